/*
 * Launch screen that holds navigation behind privacy consent. beforeJump shows an agreement dialog
 * until consent is stored, and two refusal dialogs follow a rejection. onResume reruns the check
 * after the user returns from the policy page. toActivity picks the first screen from the stored
 * login state.
 */
package com.tordetra.galnovan

import android.text.TextUtils
import app.net.SettingsHolder
import app.image.updateUtils
import com.tordetra.galnovan.base.BaseLaunchActivity
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.dialog.UDialog
import com.tencent.mmkv.MMKV

class SplashActivity : BaseLaunchActivity(R.layout.activity_splash) {
    /**
     * Set when a dialog is shown and in onStop; it tells onResume to run beforeJump again.
     */
    var isReset = false
    /**
     * True while a dialog is on screen, so onResume does not stack a second dialog over it.
     */
    private var dialogOpen = false
    var kv: MMKV = MMKV.defaultMMKV()

    /**
     * Calls the base beforeJump directly, skipping this class's consent check, after clearing
     * updateUtils' checking flag and callback.
     */
    private fun jump() {
        updateUtils.checking = false
        updateUtils.callback = null
        super.beforeJump()
    }

    /**
     * Neither refusal dialog can be dismissed; the right button opens the policy page and clears
     * dialogOpen so the check reruns on return.
     */
    private fun showStep1() {
        isReset = true
        dialogOpen = true
        UDialog.IosDialog(
            this,
            "您需要同意隐私政策才能继续使用" + getStringById(R.string.app_name),
            "若您不同意隐私政策，很遗我们将无法您提供服务",
            "仍不同意",
            "查看协议",
            cancelableOutside = false,
            cancelable = false,
            leftClick = { showStep2() },
            rightClick = {
                dialogOpen = false
                Router.goWebActivity(title = "隐私政策", url = "https://m.company.example/agreement/")
                    .launchWithContext(this)
            }).show()
    }

    /**
     * Left button closes the activity; the right button behaves as in showStep1.
     */
    private fun showStep2() {
        isReset = true
        dialogOpen = true
        UDialog.IosDialog(
            this,
            "要不要在想想？",
            "若您不同意隐私政策，很遗我们将无法为您提供服务",
            "退出应用",
            "再次查看",
            cancelableOutside = false,
            cancelable = false,
            leftClick = { finish() },
            rightClick = {
                dialogOpen = false
                Router.goWebActivity(title = "隐私政策", url = "https://m.company.example/agreement/")
                    .launchWithContext(this)
            }).show()
    }


    override fun beforeJump() {
        if (SettingsHolder.settings.agreed) {
            jump()
            if (application is FTApplication) {
                (application as FTApplication).initX5WebView()
                (application as FTApplication).initJPush()
            }
        } else {
            dialogOpen = true
            // On ok, agreed is saved before initX5WebView and initJPush, because both do nothing
            // without it.
            UDialog.AgreeDialog(this, ok = {
                dialogOpen = false
                SettingsHolder.settings.agreed = true
                jump()
                if (application is FTApplication) {
                    (application as FTApplication).initX5WebView()
                    (application as FTApplication).initJPush()
                }
            }, reject = {
                showStep1()
            }).show()
        }
    }

    override fun initFirst(): Boolean {
        kv.sync()
        // Reads "isGuide" and returns it, so an install that never stored it gets true.
        val d = kv.decodeBool("isGuide", true)
        // The stored versionCode is rewritten only when it differs from 173.
        val code = 173
        if (code != kv.decodeInt("versionCode", -1)) {
            kv.encode("versionCode", code)
        }
        return d
    }

    override fun onResume() {
        super.onResume()
        // Example: the user opens the policy, onStop sets isReset, and on return dialogOpen is
        // false, so the agreement dialog shows again.
        if (isReset && !dialogOpen) {
            isReset = false
            beforeJump()
        }
    }

    override fun onStop() {
        super.onStop()
        isReset = true
    }

    override fun toActivity(index: Int) {


        // Routing order: no token goes to login; a token with a pending application goes to
        // personal for loginStatus "1" and to the C-side home otherwise; everything else goes home.
        if (TextUtils.isEmpty(SettingsHolder.settings.token)) {
            Router.loginIntent().launchWithContext(this)
        } else if (SettingsHolder.settings.cUser) {
            if (SettingsHolder.settings.loginStatus == "1") {
                Router.personalIntent().launchWithContext(this)
            } else {
                Router.goMain().launchWithContext(this)
            }
        } else {
            Router.homeToBIntent().launchWithContext(this)
        }
    }
}
