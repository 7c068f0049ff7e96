package com.talraren.p406.ble.dfu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.talraren.p406.activities.MainActivity

/** Opened from the DFU notification: brings the app up (starting it if needed) and closes. */
class NotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTaskRoot) {
            startActivity(Intent(this, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.extras?.let { putExtras(it) }
            })
        }
        finish()
    }
}
