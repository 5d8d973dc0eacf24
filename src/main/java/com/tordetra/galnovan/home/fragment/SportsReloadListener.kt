/*
 * On reload from the LoadingTip, it passes ReloadFalseLambda, which always returns false, as the
 * condition for tvNext's setClickableIf, then asks dialogViewModel to refresh its dialog states.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.core.LoadingTip
import com.tordetra.galnovan.databinding.FragmentHomeSportsBinding
import com.tordetra.galnovan.base.utils.setClickableIf
import com.tordetra.galnovan.home.refreshDialogStates

class SportsReloadListener(
    private val binding: FragmentHomeSportsBinding,
    private val fragment: HomeSportsFragment
) : LoadingTip.OnReloadListener {
    override fun reload() {
        with(fragment) {
            binding.tvNext.setClickableIf(condition = ReloadFalseLambda)
            dialogViewModel.refreshDialogStates()
        }
    }
}
