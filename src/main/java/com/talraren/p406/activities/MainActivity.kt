/*
 * Inflates the main layout, starts the device id lookup when Firebase has an app, and registers
 * two receivers that live from onCreate to onDestroy. Adapter state changes and the result of an
 * enable request both go through notifyBluetoothState, which reaches only the nav host's primary
 * navigation fragment, and only if it implements BluetoothStateInterface. App broadcasts are told
 * apart by action: no connection shows a dialog, unauthorised navigates to the main destination
 * with true, and plant locked shows an error dialog.
 */
package com.talraren.p406.activities

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.talraren.p406.NavGraphXmlDirections
import com.talraren.p406.R
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.ActivityMainBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.DialogUtils
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogFragment

/**
 * The one activity: hosts the navigation graph, tells the current screen when Bluetooth is
 * switched on or off, and answers the app's no-internet, unauthorised and plant-locked broadcasts.
 */
class MainActivity : AppCompatActivity() {

    /** Implemented by the screens that react to Bluetooth being switched on or off. */
    interface BluetoothStateInterface {
        fun onBluetoothStateChanged(bluetoothEnabled: Boolean)
    }

    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra reads as ERROR, and the turning-on, turning-off and error states
            // match no branch, so the screen hears only the final on or off.
            when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                BluetoothAdapter.STATE_ON -> notifyBluetoothState(true)
                BluetoothAdapter.STATE_OFF -> notifyBluetoothState(false)
            }
        }
    }

    private val appStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Constants.NO_INTERNET_CONNECTION -> DialogUtils.showNoConnectionDialog(
                    getString(R.string.check_connection), null, true, false, supportFragmentManager
                )
                Constants.TALRAREN_UNAUTH_FILTER ->
                    navHost().navController.navigate(NavGraphXmlDirections.actionGlobalMain(true))
                Constants.TALRAREN_PLANT_LOCKED_FILTER ->
                    if (!DialogUtils.isDialogShown(Constants.PLANT_LOCKED_DIALOG_TAG, supportFragmentManager)) {
                        ErrorDialogFragment.newInstance(getString(R.string.locked_plant_message))
                            .show(supportFragmentManager, Constants.PLANT_LOCKED_DIALOG_TAG)
                    }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
        // The device id comes from Firebase messaging, when Firebase is configured.
        if (FirebaseApp.getApps(this).isNotEmpty()) {
            Utils.getDUIDAndroid(PreferencesRepository(this)) {}
        }
        // The adapter's state broadcast comes from the system, so this receiver is registered with
        // no export flag.
        registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        val appFilter = IntentFilter().apply {
            addAction(Constants.NO_INTERNET_CONNECTION)
            addAction(Constants.TALRAREN_UNAUTH_FILTER)
            addAction(Constants.TALRAREN_PLANT_LOCKED_FILTER)
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(this, appStateReceiver, appFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // Both receivers registered in onCreate are removed here, before the super call;
        // unregistering one that was never registered throws IllegalArgumentException.
        unregisterReceiver(bluetoothStateReceiver)
        unregisterReceiver(appStateReceiver)
        super.onDestroy()
    }

    /** Result of the Bluetooth activation request that the screens launch with [Constants.REQ_ENABLE_BT]. */
    fun onActivityResult(requestCode: Int, result: ActivityResult) {
        // Any other request code is ignored.
        if (requestCode == Constants.REQ_ENABLE_BT) {
            notifyBluetoothState(result.resultCode == Activity.RESULT_OK)
        }
    }

    /**
     * The cast is not nullable, so this throws if the layout has no NavHostFragment under that id.
     */
    private fun navHost() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * A null primary fragment, or one that does not implement the interface, makes the safe cast
     * yield null and nothing is called.
     */
    private fun notifyBluetoothState(enabled: Boolean) {
        (navHost().childFragmentManager.primaryNavigationFragment as? BluetoothStateInterface)
            ?.onBluetoothStateChanged(enabled)
    }
}
