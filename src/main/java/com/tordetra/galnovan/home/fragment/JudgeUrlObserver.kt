/*
 * Navigates the fragment to webView with the home jump url built from url when the observed value
 * is true; false is ignored.
 */
package com.tordetra.galnovan.home.fragment

import androidx.lifecycle.Observer
import app.home.HomeConfig
import app.feature.home.core.util.NavControllerProvider
import com.tordetra.galnovan.R

class JudgeUrlObserver(private val url: String, private val fragment: HomeSportsFragment) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        if (it) {
            NavControllerProvider.navigate(fragment, R.id.webView, "url" to HomeConfig.buildHomeJumpUrl(url))
        }
    }
}
