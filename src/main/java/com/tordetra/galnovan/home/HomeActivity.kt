/*
 * Hosts the app's navigation graph and the floating controls drawn over it: a draggable assistant
 * icon (ivKf), a voice button and a bottom view. A destination-change listener hides those
 * controls and closes the push socket on the web and download-time pages, and restores them and
 * reconnects once the user leaves. Each visit to the home destination and each onResume calls
 * refreshFunc, which reloads dialog state, medals and meal types. Other code reaches some methods
 * through their MethodKey names to open settings, show guide overlays or toggle the assistant
 * icon.
 */
package com.tordetra.galnovan.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.tordetra.galnovan.FTApplication
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.navigation.fragment.NavHostFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.runIf
import com.tordetra.galnovan.base.utils.runUnless as unless
import com.tordetra.galnovan.base.utils.setVisibleIf as visibilityIf
import com.tordetra.galnovan.databinding.ActivityHomeViewV2Binding
import com.tordetra.galnovan.dialog.ActivityStrengthDialog
import com.tordetra.galnovan.dialog.MedalDialog
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.model.AllMealTypesBean
import com.tordetra.galnovan.view.VoiceTouchListener
import com.tordetra.galnovan.web.WebFragment
import app.home.buildHomeJumpUrl
import app.home.dataLoaded
import app.net.SettingsHolder
import app.core.annotations.MethodKey
import app.intent.proxy.annotation.ExtraKey
import lib.base.core.framework.ui.DragTouchListener
import app.feature.home.core.util.navigate
import app.image.updateUtils
import app.home.urlMap
import app.core.common.utils.account.PhoneEncryptor

/**
 * Binding-based home screen; initBinding creates the touch listeners that initListener later
 * attaches, so those two hooks must run in that order.
 */
class HomeActivity : B2CHomeActivity<ActivityHomeViewV2Binding>() {
    /**
     * Created on first access and cached, without synchronization, for the rest of the activity's
     * life.
     */
    private val homeModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    private val dialogViewModel: DialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(DialogViewModel::class.java)
    }

    /**
     * Holds the "url" argument while the web destination is shown and is reset to null on any
     * other destination.
     */
    private var routerUrl: String? = null

    /**
     * Drags the assistant icon; created in initBinding and reset on every resume.
     */
    var listener: DragTouchListener? = null

    var voiceTouchListener: VoiceTouchListener? = null

    /**
     * The meal-type entry whose dateFlag is "1", or null until refreshFunc loads one or when none
     * matches.
     */
    var allMealTypesBean: AllMealTypesBean? = null

    @MethodKey(key = "goSetting")
    fun goSetting() {
        // Posted to the UI thread so callers on other threads can trigger navigation.
        runOnUiThread {
            navigate(R.id.my_nav_host_fragment, R.id.settingsFragment)
        }
    }

    /**
     * On the web destination the back press goes to the WebFragment alone, so the activity itself
     * is never finished from there.
     */
    override fun onBackPressed() {
        try {
            // Throws if the host fragment is missing or of another type; the catch below then
            // falls back to plain navigateUp.
            val fragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment
            if (fragment.navController.currentDestination?.id == R.id.webView) {
                val currentFragment = fragment.childFragmentManager.findFragmentById(fragment.id)
                if (currentFragment is WebFragment) {
                    currentFragment.onBack()
                }
            } else if (!Navigation.findNavController(this@HomeActivity, R.id.my_nav_host_fragment).navigateUp()) {
                super.onBackPressed()
            }
        } catch (e: Exception) {
            if (!Navigation.findNavController(this@HomeActivity, R.id.my_nav_host_fragment).navigateUp()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Filled from the launching intent's "from" extra; any value above zero opens the record page
     * once, on the next resume.
     */
    @ExtraKey("from")
    var from: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure while reading the user name, encrypting it or uploading is swallowed, so it
        // cannot stop creation; a null name skips the upload.
        kotlin.runCatching {
            SettingsHolder.settings.userName?.let {
                homeModel.loginStateUpload(PhoneEncryptor.encrypt(it))
            }
        }
    }

    @MethodKey(key = "GuideChange")
    fun showGuidePage(pageTypeId: String, currentStep: Int) {
        // The block runs only when the model decides the guide for this page type should appear.
        homeModel.shouldShowGuide(pageTypeId) {
            var viewToAdd: View? = null
            // Only page types "17" and "19" have a layout; any other id leaves viewToAdd null and
            // nothing is shown.
            when (pageTypeId) {
                "17" -> viewToAdd = View.inflate(applicationContext, R.layout.layout_guide_1, null)
                "19" -> viewToAdd = View.inflate(applicationContext, R.layout.layout_guide_2, null)
            }
            if (viewToAdd != null) {
                mBinding?.run {
                    // The guide covers the whole screen.
                    root.addView(viewToAdd, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                viewToAdd.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Ignore further clicks for 500 ms
                        if (isClickLocked.not()) {
                            isClickLocked = true
                            // Runs on the HandlerThread, so myLooper is that thread's looper and
                            // quitting it ends the thread once the lock is cleared.
                            val doClick = Runnable {
                                isClickLocked = false
                                Looper.myLooper()?.quitSafely()
                            }
                            // A new thread is started per accepted click and lives only for the
                            // 500 ms delay.
                            val handlerThread = HandlerThread("doClick")
                            handlerThread.start()
                            Handler(handlerThread.looper).postDelayed(doClick, 500)
                            try {
                                mBinding?.run {
                                    root.removeView(viewToAdd)
                                }
                                // toInt cannot fail here because only "17" or "19" reach this
                                // point.
                                homeModel.saveUpdateGuide(pageTypeId.toInt(), currentStep)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        listener?.reset()
        refreshFunc()

        // Cleared before launching so later resumes do not reopen the page.
        if (from > 0) {
            from = 0
            // The non-null assertion throws if urlMap has no entry under that key.
            Router.goWebActivity(
                url = urlMap["健康档案"]!!.buildHomeJumpUrl()
            ).launchWithContext(this)
        }
    }

    @MethodKey(key = "showXiaoRen")
    fun showXiaoRen(visible: Boolean) {
        // Posted to the UI thread because view visibility must change there.
        runOnUiThread {
            mBinding?.ivKf?.visibilityIf {
                visible
            }
        }
    }

    override fun ActivityHomeViewV2Binding.initBinding(savedInstanceState: Bundle?) {
        initService()

        // Both listeners are created here and attached in initListener; if that ran first it would
        // attach null and no touch handling.
        listener = DragTouchListener(ivKf)
        voiceTouchListener = VoiceTouchListener(this@HomeActivity)
        listener?.callback = object : DragTouchListener.Callback {
            override fun onDragStart(view: View?) {
                // Any drag start shows the open image; gender "M" picks the pig set, any other
                // value the sheep set.
                mBinding?.ivKf?.setImageResource(
                    if (SettingsHolder.settings.loginInfo.gender == "M") {
                        R.mipmap.left_open_pig
                    } else {
                        R.mipmap.left_open_sheep
                    }
                )
            }

            override fun onDragFinish(view: View?, isScrolling: Boolean) {
                if (view != null) {
                    // Right-edge zone: with a 1080 px screen and a 100 px icon, x above 930 gives
                    // 930 + 100 > 1030.
                    if (view.x + view.width > getScreenWidth() - view.width / 2) {
                        mBinding?.ivKf?.run {
                            isScrolling.runIf({
                                // Same example: runIf branch puts x at 1080 − 200 + 20 = 900,
                                // keeping the icon open and clear of the edge.
                                view.x = (getScreenWidth() - view.width * 2 + 20).toFloat()
                                this.setImageResource(
                                    if (SettingsHolder.settings.loginInfo.gender == "M") {
                                        R.mipmap.left_open_pig
                                    } else {
                                        R.mipmap.left_open_sheep
                                    }
                                )
                            }).unless {
                                // Same example: unless branch puts x at 980 so the icon sits flush
                                // on the right edge with the closed image.
                                view.x = (getScreenWidth() - view.width).toFloat()
                                this.setImageResource(
                                    if (SettingsHolder.settings.loginInfo.gender == "M") {
                                        R.mipmap.right_pig_close
                                    } else {
                                        R.mipmap.right_sheep_close
                                    }
                                )
                            }
                        }
                    } else if (view.x < view.width / 2) {
                        mBinding?.ivKf?.run {
                            isScrolling.runIf({
                                // runIf branch sets x to 80 for a 100 px icon, open image shown.
                                view.x = (view.width - 20).toFloat()
                                this@initBinding.ivKf.setImageResource(
                                    if (SettingsHolder.settings.loginInfo.gender == "M") {
                                        R.mipmap.left_open_pig
                                    } else {
                                        R.mipmap.left_open_sheep
                                    }
                                )
                            }).unless {
                                // unless branch snaps to the left edge and shows the left-closed
                                // image.
                                view.x = 0F
                                this.setImageResource(
                                    if (SettingsHolder.settings.loginInfo.gender == "M") {
                                        R.mipmap.left_pig_close
                                    } else {
                                        R.mipmap.left_sheep_close
                                    }
                                )
                            }
                        }
                    } else {
                        // Middle of the screen: the runIf branch opens the download-time page, the
                        // unless branch only fixes the image.
                        isScrolling.runIf({
                            // Skips navigation when already on that page so it is not pushed
                            // twice.
                            if (Navigation.findNavController(this@HomeActivity, R.id.my_nav_host_fragment).currentDestination?.id != R.id.downloadTimeFragment) {
                                this@HomeActivity.navigate(
                                    R.id.my_nav_host_fragment,
                                    R.id.downloadTimeFragment,
                                    Pair(
                                        "url", urlMap["我的画像"]?.buildHomeJumpUrl()
                                    )
                                )
                            }
                        }).unless {
                            // Changes the image only when the icon sits at x 0 with no
                            // translation.
                            if (mBinding != null && mBinding?.run { ivKf != null } == true && (view.x == 0f && view.translationX == 0f)) {
                                this@initBinding.ivKf.setImageResource(if (SettingsHolder.settings.loginInfo.gender == "M") R.mipmap.right_pig_close else R.mipmap.right_sheep_close)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun ActivityHomeViewV2Binding.initData() {
        // onResume also calls refreshFunc, so each start can request the same data twice.
        refreshFunc()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun ActivityHomeViewV2Binding.initListener() {
        (supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController.addOnDestinationChangedListener { _, destination, arguments ->
            when (destination.id) {
                // Full-screen destinations hide all floating controls and pause the push
                // connection.
                R.id.webView -> {
                    mBinding?.run {
                        ivKf.visibilityIf { false }
                        buttomView.visibilityIf { false }
                        ivVoice.visibilityIf {
                            false
                        }
                    }
                    routerUrl = arguments?.getString("url")
                    // dataLoaded is shared state that records the socket was closed, so the else
                    // branch reconnects exactly once afterwards.
                    dataLoaded = true
                    (application as FTApplication).pushClientBinder?.closeSocket()
                }
                R.id.downloadTimeFragment -> {
                    mBinding?.run {
                        ivKf.visibilityIf { false }
                        buttomView.visibilityIf { false }
                        ivVoice.visibilityIf {
                            false
                        }
                    }
                    dataLoaded = true
                    (application as FTApplication).pushClientBinder?.closeSocket()
                }
                else -> {
                    // Reconnects only if a full-screen page closed the socket; moving between
                    // other pages leaves it untouched.
                    if (dataLoaded) {
                        dataLoaded = false
                        (application as FTApplication).pushClientBinder?.reconnect()
                    }
                    routerUrl = null
                    mBinding?.buttomView?.visibilityIf {
                        true
                    }
                    mBinding?.ivVoice?.visibilityIf {
                        true
                    }
                    mBinding?.ivKf?.visibilityIf {
                        true
                    }
                    // Tells the voice listener which page is active when it is pressed.
                    voiceTouchListener?.viewId = destination.id
                    if (destination.id != R.id.home) {
                        ivVoice.setImageResource(R.mipmap.voice)
                    } else {
                        ivVoice.setImageResource(R.mipmap.voice_new)
                        // Returning to home reloads dialogs, medals and meal types.
                        refreshFunc()
                    }
                }
            }
            // Runs after every destination change, whichever branch was taken.
            updateUtils.updateVersion(this@HomeActivity)
        }
        ivVoice.setOnTouchListener(voiceTouchListener)
        ivKf.setOnTouchListener(listener)

        dialogViewModel.run {
            // Results of the isShowStrength request in refreshFunc land here; true shows the
            // dialog, false does nothing.
            isShowActivityStrength.observe(activity) {
                if (it) {
                    ActivityStrengthDialog().show(supportFragmentManager)
                }
            }
            currentMode.observe(activity) {
                mCurrentMode = it
            }
        }

    }

    /**
     * Each call starts requests whose results come back asynchronously through the observers in
     * initListener or the collect blocks below.
     */
    private fun refreshFunc() {
        dialogViewModel.run {
            getCurrentMode()
            isShowStrength()
        }
        homeModel.run {
            http {
                flowHttp(HomeApi) { getReachMedal() }.collect {
                    // One dialog is shown when the medal list has any entry; an empty list shows
                    // nothing.
                    if (it.isNotEmpty()) {
                        MedalDialog().show(supportFragmentManager)
                    }
                }
            }
            http {
                flowHttp(HomeApi) { allMealTypes() }.collect {
                    // Takes the first item flagged "1"; when none matches, an earlier value is
                    // replaced with null.
                    allMealTypesBean = it.find { i -> i.dateFlag == "1" }
                }
            }
        }
    }

    /**
     * Stays "0" until the currentMode observer delivers a value.
     */
    var mCurrentMode = "0"
}
