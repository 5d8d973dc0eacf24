/*
 * Handles taps on the settings rows. A shared lock drops repeat taps, and a background thread runs
 * the supplied Runnable after 500 ms to release it. The tapped view's id then picks the target.
 * Twelve rows navigate, either by a navigation action or to a web view whose url comes from
 * urlMap. The two agreement rows launch a web activity, the bind row may start authorization, and
 * the logout row only logs a statistics event.
 */
package com.tordetra.galnovan.mine

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.core.statistics.StatisticsLogger
import app.feature.home.core.util.navigate
import app.home.buildHomeJumpUrl
import app.home.urlMap
import com.tordetra.galnovan.R
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked

class MineClickListener(
    private val runnable: Runnable,
    private val targetView: View,
    private val fragment: SettingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // isClickLocked is shared with ClickUnlocker and every listener SettingFragment creates,
        // so while it is set a tap on any row returns here without acting.
        if (isClickLocked) return
        isClickLocked = true
        // The unlock is scheduled before any navigation runs, so it still happens if navigation
        // throws. For example, a second tap 300 ms after the first is ignored, while one at 600 ms
        // is handled.
        val thread = HandlerThread("doClick")
        thread.start()
        Handler(thread.looper).postDelayed({
            runnable.run()
            // quitSafely ends the per-tap thread once the unlock has run, so each tap's thread
            // stops after its single job.
            thread.quitSafely()
        }, 500)

        // Navigation errors, including requireContext throwing on a detached fragment, are caught
        // and printed, so the tap does not crash the screen.
        try {
            when (targetView.id) {
                R.id.ll_account -> {
                    targetView.apply {
                        navigate(R.id.action_mineFragment_to_userFragment)
                    }
                }

                R.id.ll_life_routine -> {
                    //生命体征
                    targetView.navigate(R.id.action_mineFragment_to_prescriptionFragment)
                }

                // If urlMap lacks the key, the safe call passes a null url argument instead of
                // throwing.
                R.id.ll_order -> {
                    //我的订单
                    targetView.navigate(com.tordetra.galnovan.R.id.webView, "url" to urlMap["我的订单"]?.buildHomeJumpUrl())
                }

                R.id.ll_operator -> {
                    //运营商
                    targetView.navigate(R.id.action_mineFragment_to_operatorFragment)
                }

                R.id.ll_message -> {
                    //设置消息
                    targetView.navigate(com.tordetra.galnovan.R.id.webView, "url" to urlMap["设置消息"]?.buildHomeJumpUrl())
                }

                R.id.ll_modify_password -> {
                    //修改密码
                    targetView.navigate(R.id.action_mineFragment_to_changePwdFragment)
                }

                R.id.ll_replace_phone -> {
                    //更换手机
                    targetView.navigate(R.id.action_mineFragment_to_replacePhoneFragment)
                }

                R.id.ll_mail -> {
                    targetView.navigate(R.id.action_mineFragment_to_bindEmailFragment)
                }

                R.id.ll_argee -> {
                    //用户协议
                    Router.goWebActivity(title = getStringById(R.string.str_agreement_user), url = "https://m.health-portal.example/agreement/#/getConsent").launchWithContext(fragment.requireContext())
                }

                R.id.ll_evaluate -> {
                    //去评价
                    targetView.navigate(com.tordetra.galnovan.R.id.webView, "url" to urlMap["评价"]?.buildHomeJumpUrl())
                }

                R.id.ll_cancellation_account -> {
                    //注销账号
                    targetView.navigate(R.id.action_mineFragment_to_closeAccountFragment)
                }

                // This row only records a statistics event and does not navigate.
                R.id.tv_login_out -> {
                    StatisticsLogger.log("goLogin", "登录已退出")
                }

                R.id.ll_about -> {
                    //关于我们
                    targetView.navigate(R.id.action_mineFragment_to_aboutFragment)
                }

                R.id.rl_manager -> {
                    //版本管理
                    targetView.navigate(com.tordetra.galnovan.R.id.webView, "url" to urlMap["版本管理"]?.buildHomeJumpUrl())
                }

                R.id.ll_privacy -> {
                    //隐私协议
                    Router.goWebActivity(title = getStringById(R.string.str_agreement_privacy), url = "https://m.health-portal.example/agreement/").launchWithContext(fragment.requireContext())
                }

                R.id.ll_bind -> {
                    // Authorization is started only while the fragment reports the phone as
                    // unbound; once bound, tapping does nothing.
                    if (!fragment.isBindPhone) fragment.goAuthorization()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
