/*
 * Handles taps on push notifications that open this screen. About 500 ms after the activity
 * receives an intent, it passes that intent to the Umeng notifyClick helper. The helper's
 * onMessage callback then runs handleMessage on the UI thread. handleMessage saves the message's
 * "extra" into shared settings, opens one of three screens depending on user type and login
 * status, and closes this activity.
 */
package com.tordetra.galnovan.umeng

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.net.SettingsHolder.settings
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.Router
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage

class MfrMessageActivity: Activity() {

    companion object

    /**
     * If the activity is already finishing, the message is dropped. Any exception from
     * handleMessage is caught and printed, so it does not crash the app.
     */
    val notifyClick = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            if (!isFinishing) {
                runOnUiThread {
                    try {
                        handleMessage(msg)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun onMessageReceived(data: Intent) {

        }
    }

    /**
     * Routing rules: if cUser is true and loginStatus is "1", open the personal screen; if cUser
     * is true with any other status, open the QR scan screen with argument 0; if cUser is false,
     * open homeToB.
     */
    fun handleMessage(msg: UMessage) {
        logError("MfrMessageActivity${msg.raw}","MfrMessageActivity")
        // PushHelper.ClickHandler.launchApp writes to this same settings field.
        settings.notificationInfo = msg.raw.get("extra")
        if (settings.cUser) {
            if (settings.loginStatus == "1") {
                Router.personalIntent().launchWithContext(this)
            } else {
                Router.qrScanIntent(0).launchWithContext(this)
            }
        } else {
            Router.homeToBIntent().launchWithContext(this)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mfr)
        Handler(Looper.getMainLooper()).postDelayed({
            notifyClick.onCreate(this@MfrMessageActivity, intent)
        }, 500)
    }


    /**
     * Only the newly delivered intent is passed on; the activity's stored intent is not replaced.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Handler(Looper.getMainLooper()).postDelayed({
            notifyClick.onNewIntent(intent)
        }, 500)
    }
}
