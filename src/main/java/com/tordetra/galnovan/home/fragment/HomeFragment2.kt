/*
 * Runs a two-tab home screen (meal and sports pages) with a profile header, a medal button and a
 * mode-switch button. The initPage hook fills titles and listFragment, and the adapter built in
 * initBinding wraps those same list objects. The initData hook and onHiddenChanged call
 * refreshData, whose view-model results come back through the LiveData observers registered in
 * initListener and are drawn by setUserInfo. Both button listeners share the global isClickLocked
 * flag: a click sets it, and a release task posted on a short-lived HandlerThread clears it 500 ms
 * later.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.home.HomeConfig
import app.core.annotations.MethodKey
import app.base.page.PageDelegate
import app.feature.home.core.util.NavControllerProvider
import app.core.statistics.StatisticsLogger
import app.home.loadAvatarRes
import app.home.loadAvatarUrl
import app.net.SessionInfo
import app.net.SettingsHolder
import coil.load
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.runIf
import com.tordetra.galnovan.base.utils.runUnless
import com.tordetra.galnovan.base.utils.setSafeClickListener
import com.tordetra.galnovan.base.utils.setVisibleIf as setVisibleByCondition
import com.tordetra.galnovan.base.view.BaseViewPagerAdapter
import com.tordetra.galnovan.databinding.DialogHomeModeListBinding
import com.tordetra.galnovan.databinding.FragmentHome2Binding
import com.tordetra.galnovan.dialog.HomeModeListDialog
import com.tordetra.galnovan.home.refreshDialogStates
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.LoginInfo
import com.tordetra.galnovan.R
import org.joda.time.DateTime
import kotlin.LazyThreadSafetyMode

class HomeFragment2 : BaseFragment<FragmentHome2Binding>() {
    lateinit var viewPagerAdapter: BaseViewPagerAdapter<Fragment>
    /**
     * Scoped to the activity, so every fragment of that activity gets the same model;
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     */
    private val homeModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }
    private val dialogViewModel: DialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity()).get(DialogViewModel::class.java)
    }
    var titles = mutableListOf<String>()
    var listFragment = mutableListOf<Fragment>()
    /**
     * Only starts the requests; results reach the screen through the observers set up in
     * initListener.
     */
    private fun refreshData() {
        homeModel.getUserInfo(true)
        dialogViewModel.refreshDialogStates()
        homeModel.getIsReadMessage()

    }

    /**
     * Does nothing once mBinding is null; an empty province leaves the previous location text on
     * screen rather than clearing it.
     */
    private fun LoginInfo.setUserInfo(){
        mBinding?.let {
            it.tvNick.text = userName
            if (!TextUtils.isEmpty(provinceName)) {
                it.tvLocation.text = provinceName
            }

            // With no area image the default icon is shown. Otherwise the path is appended to
            // SessionInfo.imageHost.
            areaValImage.isNullOrEmpty().runIf {
                it.ivLocation.load(R.drawable.icon_home_default)
            }.runUnless {
                it.ivLocation.load("${SessionInfo.imageHost}$areaValImage")
            }
            headImg.isNullOrEmpty().runIf {
                it.ivHeader.loadAvatarRes(
                    if (gender == "M") {
                        R.drawable.default_avatar
                    } else {
                        R.drawable.default_avatar_f
                    }
                )
            }.runUnless {
                // Reload the avatar only when its path without the query part has changed
                val old = it.ivHeader.getTag(R.id.img_tag)?.toString() ?: ""
                // For "a/b.jpg?t=9" the key becomes "a/b.jpg", so changing just the query does not
                // reload; indexOf > 0 means a "?" at index 0 is kept.
                val md5 = if (headImg.indexOf("?") > 0) {
                    headImg.substring(0, headImg.indexOf("?"))
                } else {
                    headImg
                }
                // The view tag caches the last loaded key; updateHeadImg clears it to force the
                // next load.
                if (old != md5) {
                    it.ivHeader.setTag(R.id.img_tag, md5)
                    it.ivHeader.loadAvatarUrl("${SessionInfo.imageHost}$headImg")
                }
            }
            it.ivSex.load(
                if (gender == "M") {
                    R.drawable.ic_male
                } else {
                    R.drawable.ic_female
                }
            )
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        "onHiddenChanged$hidden".logError("home2")
        // Refreshes only when the fragment becomes visible and a non-empty token exists.
        if (!hidden) {
            if (!TextUtils.isEmpty(SettingsHolder.settings.token)) {
                refreshData()
            }
        }

    }

    @MethodKey(key = "updateHeadImg")
    fun updateHeadImg() {
        mBinding?.let {
            it.ivHeader.setTag(R.id.img_tag, null)
        }
    }

    /**
     * Clears the shared lock; it is run on the background HandlerThread, not the main thread.
     */
    object ClickLockReleaseTask : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    class MedalClickListener(
        private val releaseTask: Runnable,
        private val view: View,
        private val homeFragment: HomeFragment2
    ) : View.OnClickListener {
        /**
         * Clicks within 500 ms of an accepted one are dropped, including clicks on the other
         * buttons that share isClickLocked.
         */
        override fun onClick(v: View) {
            if (!isClickLocked) {
                isClickLocked = true
                // A new thread per accepted click; it quits itself after running the release task,
                // and the release is posted before navigating, so the lock clears even if
                // navigation throws.
                val thread = HandlerThread("doClick")
                thread.start()
                Handler(thread.looper).postDelayed({
                    releaseTask.run()
                    thread.quitSafely()
                }, 500L)
                try {
                    NavControllerProvider.navigate(
                        homeFragment, R.id.webView,
                        "url" to HomeConfig.urlMap["勋章墙"]?.let {
                            HomeConfig.buildHomeJumpUrl(it)
                        }
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun FragmentHome2Binding.initBinding(savedInstanceState: Bundle?) {
        viewPagerAdapter = BaseViewPagerAdapter(childFragmentManager, listFragment, titles)
        mViewPager.adapter = viewPagerAdapter
        // A limit of 2 keeps both pages alive when either is selected.
        mViewPager.offscreenPageLimit = 2
        tabLayout.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Two backgrounds matching the two pages; a third page would make position 2 throw
                // an index error here.
                clRoot.setBackgroundResource(arrayOf(R.drawable.background,R.drawable.bg)[position])

            }

        })
        // Binds the tabs after the listener is set, so tab changes drive the background swap.
        tabLayout.setViewPager(mViewPager)
    }

    /**
     * Same release behaviour as ClickLockReleaseTask, used by the mode-switch listeners.
     */
    object TabClickLockReleaseTask : Runnable {
        override fun run() {
            isClickLocked = false
        }

    }

    override fun FragmentHome2Binding.initData() {
        refreshData()
    }

    class ModeSwitchClickListener(
        private val releaseTask: Runnable,
        private val view: View,
        private val homeFragment: HomeFragment2
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!isClickLocked) {
                isClickLocked = true
                val thread = HandlerThread("doClick")
                thread.start()
                Handler(thread.looper).postDelayed({
                    releaseTask.run()
                    thread.quitSafely()
                }, 500L)
                try {
                    // The callback logs two events only when the chosen value differs from the 4
                    // passed to the dialog.
                    var dialog: BaseDialogFragment<DialogHomeModeListBinding> = HomeModeListDialog(4) {
                        if (it != 4) {
                            StatisticsLogger.log("home_mode_changed",it)
                            StatisticsLogger.log("onModelChanged",it)
                        }
                    }
                    // Shown on the activity's fragment manager, so the dialog is not tied to this
                    // fragment's child manager.
                    dialog.show(homeFragment.requireActivity().supportFragmentManager)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


    override fun FragmentHome2Binding.initListener() {
        ivMedal.setOnClickListener(
            MedalClickListener(
                ClickLockReleaseTask,
                ivMedal,
                this@HomeFragment2
            )
        )
        ivHeader.setSafeClickListener(R.id.user_info_card_view)
        // Icon and label each get their own listener, but the shared lock makes a tap on one block
        // the other for 500 ms.
        arrayOf(
            ivSwitch,tvSwitch
        ).forEach {
            it.setOnClickListener(
                ModeSwitchClickListener(
                    TabClickLockReleaseTask,
                    it,
                    this@HomeFragment2
                )
            )
        }

        homeModel.run {
            // Observers use the activity as lifecycle owner, so they stay active while this
            // fragment is hidden and still update its views.
            userInfoBean.observe(requireActivity()) {
                it.setUserInfo()
            }
            isReadMessage.observe(requireActivity()){
                // The unread flag is copied into HomeConfig before the badge visibility is
                // updated.
                HomeConfig.shouldRefresh = it
                StatisticsLogger.log("onMessageNotify",it)
                tvReadMsg.setVisibleByCondition {
                    it
                }
            }
        }
        dialogViewModel.run {
            // Any emission, whatever its value, requests meal statistics for the current date
            // string.
            isShouldPullData.observe(requireActivity()) {
                homeModel.getStatisticsMealValue(DateTime().millis.formatDate())
            }
        }
    }

    override fun FragmentHome2Binding.initPage(layout: PageDelegate<FragmentHome2Binding>) {
        // Titles and fragments are appended in matching order; the tab labels, pages and
        // backgrounds rely on index 0 being meal and index 1 being sports.
        titles.add("膳食数据")
        titles.add("运动数据")
        listFragment.add(HomeMealFragment())
        listFragment.add(HomeSportsFragment())
    }

}
