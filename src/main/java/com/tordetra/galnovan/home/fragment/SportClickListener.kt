/*
 * Click handler guarded for 500 ms by the shared isClickLocked flag. It looks up the url stored
 * under 运动 in HomeConfig.urlMap. If the notice is unconfirmed, it shows SportsNotificationDialog
 * with a SportFlowAction. Otherwise it routes by dialogViewModel's sportEnabledState to
 * SportHealthDialog or the webView destination, then re-registers a SportUrlObserver on
 * codeSuccessState. Exceptions are printed and not rethrown.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.Observer
import app.home.HomeConfig
import app.feature.home.core.util.NavControllerProvider
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.dialog.SportsNotificationDialog
import com.tordetra.galnovan.R

class SportClickListener(private val runnable: Runnable,private val view: View,private val fragment: HomeSportsFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!isClickLocked) {
                // The lock is taken before the try, so the early returns below still leave its
                // release to the timer.
                isClickLocked = true
                HandlerThread("doClick").apply {
                    start()
                    Handler(looper).postDelayed({ runnable.run(); quit() }, 500)
                }
                try {
                    // With no url under 运动, the click only takes the lock.
                    val url = HomeConfig.urlMap["运动"]
                    if (url == null) {
                        return
                    }
                    with(fragment) {
                        if (dialogViewModel.checkHasNotice.value?.state == false) {//未确认运动通知时先弹出通知弹窗
                            // SportFlowAction repeats the checks below once the dialog calls it
                            // with 0, using 首页运动顶部 as its code.
                            SportsNotificationDialog(dialogViewModel.checkHasNotice.value?.content,
                                SportFlowAction(
                                    dialogViewModel,
                                    dialogViewModel,
                                    url,
                                    this@with,
                                    childFragmentManager,
                                    "首页运动顶部", this@with
                                )
                            ).show(childFragmentManager)
                            return
                        }
                        // Any enabled value other than 0 opens url unchanged; a null
                        // sportEnabledState value throws here and the catch prints it.
                        if (dialogViewModel.sportEnabledState.value!!.enabled == 0) {
                            val state = dialogViewModel.sportEnabledState.value
                            val flag = state?.flag
                            // Flags 2, 5, 8 and 9 show SportHealthDialog. Flags 3 and 4 open the
                            // sport page only for a new sport user or an unchanged state. Flags 1,
                            // 6 and 7 always open it. Any other flag opens url plus ?first:false.
                            if (flag == 2 || flag == 5
                                || flag == 8 || flag == 9
                            ) {
                                SportHealthDialog(dialogViewModel).show(childFragmentManager)
                            } else if (flag == 3 || flag == 4) {
                                if (state!!.newSportUser || !state.hasChanged) {
                                    // type is 1 for flag 3 and 2 for flag 4; fromName=subhome is
                                    // added only when the compared string resource equals 首页运动顶部.
                                    // Without a match, flag 4 gives ?type=2&source=sport.
                                    val typeSport = if ("首页运动顶部" == getStringById(2131886517)) {
                                        "${getStringById(2131886633)}?type=${if (state.flag == 3) 1 else (2)}&source=sport&fromName=subhome"
                                    } else {
                                        "${getStringById(2131886633)}?type=${if (state.flag == 3) 1 else 2}&source=sport"
                                    }
                                    NavControllerProvider.navigate(this@with, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl(typeSport))
                                } else {
                                    SportHealthDialog(dialogViewModel).show(childFragmentManager)
                                }
                            } else if (flag == 1 ||
                                flag == 6 || flag == 7
                            ) {
                                // 类型只被读取，结果未使用
                                if (state!!.flag != 1) {
                                    state.flag
                                }
                                // flag is 1, 6 or 7 here, never 3, so the query always carries
                                // type=2.
                                val typeSport = if ("首页运动顶部" == getStringById(2131886517)) {
                                    "${getStringById(2131886633)}?type=${if (state.flag == 3) 1 else (2)}&source=sport&fromName=subhome"
                                } else {
                                    "${getStringById(2131886633)}?type=${if (state.flag == 3) 1 else 2}&source=sport"
                                }
                                NavControllerProvider.navigate(this@with, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl(typeSport))
                            } else {
                                NavControllerProvider.navigate(this@with, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl("$url?first:false"))
                            }
                        } else {
                            NavControllerProvider.navigate(this@with, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl(url))
                        }
                        // Removes every codeSuccessState observer this fragment registered, so
                        // repeated clicks do not stack navigations.
                        dialogViewModel.codeSuccessState.removeObservers(this@with)
                        val inner = SportUrlObserver(url, this@with)
                        // Once the fragment is active, LiveData hands the stored value to a new
                        // observer; if that value is already true, skipStale swallows it, so only
                        // a later true navigates.
                        var skipStale = dialogViewModel.codeSuccessState.value == true
                        val observer = Observer<Boolean> { v ->
                            if (skipStale) skipStale = false else inner.onChanged(v)
                        }
                        dialogViewModel.codeSuccessState.observe(this@with, observer)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
}
