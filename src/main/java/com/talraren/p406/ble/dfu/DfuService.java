/*
 * Nordic DFU service subclass that turns on debug mode and opens NotificationActivity when its
 * notification is pressed. On Android 8.0 and later it also registers the "dfu" notification
 * channel before the library handles each DFU intent.
 */
package com.talraren.p406.ble.dfu;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import no.nordicsemi.android.dfu.DfuBaseService;

public class DfuService extends DfuBaseService {

    @Override
    protected boolean isDebug() {
        // The base service reads this flag to decide whether to produce its debug output.
        return true;
    }

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        /*
         * The NotificationActivity is the activity opened when the user presses the notification.
         */
        return NotificationActivity.class;
    }

    @Override
    protected void onHandleIntent(final Intent intent){
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        /* CHANNELS MANAGEMENT
           mandatory after, target API 26 (oreo => 8.0)
         */

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            /* NOTIFICATION CHANNEL */
            String dfuChannelId = "dfu";
            CharSequence systemServiceName = "Talraren notification channel";
            /* IMPORTANCE LEVEL: default */
            NotificationChannel systemServiceChannel = new NotificationChannel(dfuChannelId, systemServiceName, notificationManager.IMPORTANCE_DEFAULT);
            // This runs on every intent. Registering a channel whose id already exists does not
            // create a second one, so repeated calls still leave a single "dfu" channel.
            notificationManager.createNotificationChannel(systemServiceChannel);

        }

        // The DFU work is handed to the library only after the channel has been set up.
        super.onHandleIntent(intent);
    }


}
