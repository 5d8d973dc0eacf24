/*
 * Shows a medal dialog whose banner holds one coin drawable, with a name and tips line above three
 * buttons for close, scan and save. The banner is built once with placeholder text and rebuilt
 * whenever the view model publishes a medal list. Save turns the drawable into a Base64 PNG, posts
 * it through HomeApi, and after the reply closes the dialog and opens a web view with the reply as
 * JSON. All three buttons share the isClickLocked flag, so a tap on any of them blocks every
 * button for 500 ms.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getDrawable as getDrawableCompat
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.core.banner.WebBannerAdapter
import com.tordetra.galnovan.databinding.DialogMedalBinding
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.home.HomeViewModel
import app.home.buildHomeJumpUrl
import app.home.urlMap
import app.net.SessionInfo
import app.net.SettingsHolder
import com.tordetra.galnovan.R
import app.feature.home.core.util.navigate
import java.io.ByteArrayOutputStream
import java.util.Base64

/**
 * The width is the screen width minus 60 dp; on a 1080 px screen at density 3 that is 1080 − 180 =
 * 900 px.
 */
class MedalDialog : BaseDialogFragment<DialogMedalBinding>("MedalDialog", dialogWidth = (getScreenWidth() - 60f.dpToPx()).toInt()) {
    /**
     * Built on first access with no locking, which is enough because only main-thread callbacks
     * read it.
     */
    private val homeViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[HomeViewModel::class.java] }

    /**
     * java.util.Base64, used by the save button, needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun DialogMedalBinding.initBinding(context: Context) {
        // Each list emission swaps in a fresh adapter, replacing the banner built below.
        homeViewModel.medalListContent.observe(this@MedalDialog) { medalList ->
            val bannerList = ArrayList<Drawable>()
            // The !! throws if the drawable resource cannot be loaded.
            val bannerBg = getDrawableCompat(R.drawable.bg_coin)!!
            bannerList.add(bannerBg)
            val adapter = WebBannerAdapter(requireContext(), bannerList)
            adapter.setOnBannerItemClickListener { }
            // With one page the indicator is hidden and no change listener is set.
            rvList.setShowIndicator(bannerList.size != 1)
            if (bannerList.size != 1) {
                rvList.setOnBannerItemChangeListener {
                    // The page index indexes medalList directly, so the list needs at least as
                    // many entries as banner pages.
                    tvMedalName.setText(medalList[it].medalName)
                    tvMedalTips.setText(medalList[it].reachTime)
                }
            }
            rvList.setAdapter(adapter)
        }

        val bannerList = ArrayList<Drawable>()
        val bannerBg = getDrawableCompat(R.drawable.bg_coin)!!
        bannerList.add(bannerBg)
        val adapter = WebBannerAdapter(requireContext(), bannerList)
        adapter.setOnBannerItemClickListener { }
        // Placeholder text is shown until the view model emits a list.
        tvMedalName.setText("万卡达标" + 1)
        tvMedalTips.setText("从昨天开始" + 1)
        rvList.setShowIndicator(bannerList.size != 1)
        if (bannerList.size != 1) {
            rvList.setOnBannerItemChangeListener {
                // The digits are appended as text, so page 0 gives the suffix "20".
                tvMedalName.setText("万卡达标" + 2 + it)
                tvMedalTips.setText("从昨天开始" + 2 + it)
            }
        }
        rvList.setAdapter(adapter)
        imageClose.setOnClickListener {
            // Ignore further clicks for 500 ms
            if (!isClickLocked) {
                // The lock is set before the release is posted, so a second tap on any button
                // within 500 ms does nothing.
                isClickLocked = true
                // The main looper releases the click lock 500 ms later.
                Handler(Looper.getMainLooper())
                    .postDelayed({ isClickLocked = false }, 500L)
                try {
                    // Errors from dismiss are printed, not rethrown, so the click cannot crash the
                    // app.
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        tvScan.setOnClickListener {
            // Ignore further clicks for 500 ms
            if (!isClickLocked) {
                isClickLocked = true
                Handler(Looper.getMainLooper())
                    .postDelayed({ isClickLocked = false }, 500L)
                try {
                    dismiss()
                    // If urlMap has no entry, buildHomeJumpUrl is skipped and the url argument is
                    // null.
                    navigate(
                        R.id.webView,
                        "url" to (urlMap["勋章墙"] as String?)
                            ?.let { it.buildHomeJumpUrl() }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        tvSave.setOnClickListener {
            // Ignore further clicks for 500 ms
            if (!isClickLocked) {
                isClickLocked = true
                Handler(Looper.getMainLooper())
                    .postDelayed({ isClickLocked = false }, 500L)
                try {
                    // The same coin drawable is encoded as PNG; PNG is lossless, so the quality of
                    // 100 has no effect.
                    val bytes =
                        getDrawableCompat(R.drawable.bg_coin)!!
                            .toBitmap()
                            .let { bmp ->
                                val out = ByteArrayOutputStream()
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                                out.toByteArray()
                            }
                    val encodeToString = Base64.getEncoder().encodeToString(bytes)
                    // The request runs in the view model's http scope, and the trailing block
                    // receives the reply as it.
                    homeViewModel.http {
                        collect(
                            homeViewModel.flowHttp(HomeApi) {
                                combinePicture(
                                    mapOf(
                                        "pictureType" to "2",
                                        "sharePicture" to encodeToString,
                                        "userId" to SettingsHolder.settings.loginInfo.id,
                                    )
                                )
                            }
                        ) {
                            // The dialog closes and navigates only after a reply arrives, not when
                            // the request is sent.
                            dismiss()
                            navigate(
                                R.id.webView,
                                "data" to com.alibaba.fastjson.JSON.toJSONString(it),
                                "url" to (SessionInfo.hostUrl + (urlMap["勋章墙"] as String?)),
                                "toUrl" to (SessionInfo.hostUrl +
                                        "/interaction/#/share?route=share&type=1&callback=" +
                                        "record%2FmedalHall&moduleName=9")
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun DialogMedalBinding.initData() {
        // A tap outside the dialog closes it, and the background is dimmed by 0.8.
        isCancelableOutside = true
        dimAmount = 0.8f
    }
}
