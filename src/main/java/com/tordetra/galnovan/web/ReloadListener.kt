/*
 * Lets the loading tip's reload action reload the WebView held in the same ActivityWebBinding.
 */
package com.tordetra.galnovan.web

import com.tordetra.galnovan.core.LoadingTip
import com.tordetra.galnovan.databinding.ActivityWebBinding

/**
 * 描述: 刷新点击listener
 */
class ReloadListener(
    private val binding: ActivityWebBinding
) : LoadingTip.OnReloadListener {
    override fun reload() {
        binding.webView.reload()
    }
}
