/*
 * Handles the save button: under the shared click lock it runs the fragment's cascade, uploads the
 * stored statuses with the login id and, on success, shows a toast and navigates back.
 */
package com.tordetra.galnovan.info

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.navigation.Navigation
import app.net.SettingsHolder
import app.model.UpdateDatasBean
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.login.getLoginApi

internal class SaveShowRulesClickListener(
    private val runnable: Runnable,
    private val targetView: View,
    private val fragment: PersonalInfo5Fragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Clicks are dropped while any listener holds the global lock. A throwaway HandlerThread
        // runs the runnable after 500 ms to clear the lock and then quits, whatever happens to the
        // request.
        if (isClickLocked) return
        isClickLocked = true
        HandlerThread("doClick").apply {
            start()
        }.let { thread ->
            Handler(thread.looper).postDelayed({
                try {
                    runnable.run()
                } finally {
                    thread.quitSafely()
                }
            }, 500L)
        }

        try {
            //保存数据接口，回传服务器
            val tmpTargetView = targetView
            fragment.handleData()

            SettingsHolder.settings.run {
                val functionStatuses = functionStatuses
                val id = loginInfo.id
                // Built after handleData, so it carries the cascaded statuses that were just
                // saved.
                val c = UpdateDatasBean(functionStatuses, id)
                with(fragment.loginViewModel) {
                    http {
                        flowHttp(getLoginApi()) {
                            saveShowRule(c)
                        }.collect {
                            showToast("保存成功")
                            //弹出返回键
                            Navigation.findNavController(tmpTargetView).navigateUp()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Errors thrown while starting the save are only logged; the lock still clears on its
            // timer.
            e.printStackTrace()
        }
    }
}
