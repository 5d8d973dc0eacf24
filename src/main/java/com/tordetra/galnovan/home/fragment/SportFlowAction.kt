/*
 * Receives an Int result; SportClickListener hands this action to SportsNotificationDialog, and
 * only 0 acts. For 0 it calls userOperincr on noticeViewModel, then routes by viewModel's
 * sportEnabledState to SportHealthDialog or a webView destination. Finally it re-registers a
 * JudgeUrlObserver on codeSuccessState for owner. The routing matches SportClickListener's, except
 * that the fromName choice compares code instead of a fixed literal.
 */
package com.tordetra.galnovan.home.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.home.HomeConfig
import app.feature.home.core.util.NavControllerProvider
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.R

class SportFlowAction(
    private val noticeViewModel: DialogViewModel,
    private val viewModel: DialogViewModel,
    private val url: String,
    private val owner: LifecycleOwner,
    private val supportFragmentManager: FragmentManager,
    private val code: String,
    private val fragment: HomeSportsFragment
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 0) {
            noticeViewModel.userOperincr()
            // No try wraps this, so a null sportEnabledState value throws out of invoke.
            if (viewModel.sportEnabledState.value!!.enabled == 0) {
                val state = viewModel.sportEnabledState.value
                val flag = state?.flag
                // Flags 2, 5, 8 and 9 show SportHealthDialog, and 3 and 4 depend on newSportUser
                // and hasChanged. Flags 1, 6 and 7 open the sport page, and the rest open url with
                // ?first:false.
                if (flag == 2 || flag == 5
                    || flag == 8 || flag == 9
                ) {
                    SportHealthDialog(viewModel).show(supportFragmentManager)
                } else if (flag == 3 || flag == 4) {
                    if (state!!.newSportUser || !state.hasChanged) {
                        // The fromName=subhome suffix depends on code matching the string
                        // resource. Flag 3 gives type=1 and flag 4 gives type=2.
                        val typeSport = if (code == getStringById(2131886517)) {
                            "${getStringById(2131886633)}?type=${if (state.flag == 3) 1 else (2)}&source=sport&fromName=subhome"
                        } else {
                            "${getStringById(2131886633)}?type=${if (state.flag == 3) 1 else 2}&source=sport"
                        }
                        NavControllerProvider.navigate(fragment, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl(typeSport))
                    } else {
                        SportHealthDialog(viewModel).show(supportFragmentManager)
                    }
                } else if (flag == 1 || flag == 6
                    || flag == 7
                ) {
                    // 类型只被读取，结果未使用
                    if (state!!.flag != 1) {
                        state.flag
                    }
                    // With flag 1, 6 or 7 the check against 3 fails, so type is always 2.
                    val typeSport = if (code == getStringById(2131886517)) {
                        "${getStringById(2131886633)}?type=${if (state.flag == 3) 1 else (2)}&source=sport&fromName=subhome"
                    } else {
                        "${getStringById(2131886633)}?type=${if (state.flag == 3) 1 else 2}&source=sport"
                    }
                    NavControllerProvider.navigate(fragment, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl(typeSport))
                } else {
                    NavControllerProvider.navigate(fragment, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl("$url?first:false"))
                }
            } else {
                // An enabled value other than 0 skips every flag check.
                NavControllerProvider.navigate(fragment, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl(url))
            }

            // A later true codeSuccessState, not one already stored, opens the base url; this
            // replaces the previous observer for owner.
            viewModel.codeSuccessState.removeObservers(owner)
            val inner = JudgeUrlObserver(url, fragment)
            var skipStale = viewModel.codeSuccessState.value == true
            val observer = Observer<Boolean> { v ->
                if (skipStale) skipStale = false else inner.onChanged(v)
            }
            viewModel.codeSuccessState.observe(owner, observer)

        }
    }
}
