/*
 * Drives the home screen. On first data load, and whenever the fragment becomes visible again
 * while a token is stored, it asks the activity-scoped HomeViewModel and DialogViewModel to fetch
 * banner, energy, user, medication-warning and unread-message data. Observers registered in
 * initListener write each result into the binding. A ViewPager2 with swiping disabled holds three
 * page fragments that are added when the first home-bar result arrives, and switchModel chooses
 * the visible page along with the switch icon level and label. Most click handlers share the
 * isClickLocked flag, and taps end in web pages opened through NavControllerProvider, sometimes
 * after a dialog decides whether to go on.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.core.LoadingTip
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.bumptech.glide.Glide
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.setVisibleIf as makeVisible
import com.tordetra.galnovan.base.utils.runIf
import com.tordetra.galnovan.base.utils.runUnless
import com.tordetra.galnovan.base.utils.setSafeClickListener
import com.tordetra.galnovan.databinding.FragmentHomeBinding
import com.tordetra.galnovan.dialog.DietaryPatternDialog
import com.tordetra.galnovan.dialog.HomeModeListDialog
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.dialog.SportsNotificationDialog
import com.tordetra.galnovan.home.refreshDialogStates
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.model.LoginInfo
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.utils.FragmentPagerAdapter
import com.tordetra.galnovan.R
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import app.core.annotations.MethodKey
import app.feature.home.core.util.NavControllerProvider
import app.core.common.ui.text.RichTextBuilder
import app.core.statistics.StatisticsLogger
import app.home.ActivityRouter
import app.home.urlMap as homeJumpUrls
import app.home.loadAvatarRes
import app.home.loadAvatarUrl
import app.home.shouldRefresh
import app.home.buildHomeJumpUrl as toJumpUrl
import app.net.SessionInfo
import app.net.SettingsHolder
import app.model.SportEnabledStateBean
import org.joda.time.DateTime

// judgeFlowGo's names for the sport state: status is enabled, type is flag, completed is newSportUser.
private val SportEnabledStateBean.status get() = enabled
private val SportEnabledStateBean.type get() = flag
private val SportEnabledStateBean.completed get() = newSportUser

/**
 * Implements OnBannerListener so banner taps reach OnBannerClick. The page list, adapter, link
 * list and current mode index are fields shared by the observers and click handlers.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), OnBannerListener {
    /**
     * Both view models come from the activity's ViewModelProvider, so they are the same instances
     * other fragments of that activity get. The unsynchronized lazy expects first access on the
     * main thread while the fragment is attached, because requireActivity throws otherwise.
     */
    private val homeModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity()).get(HomeViewModel::class.java) }
    private val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity()).get(DialogViewModel::class.java) }
    /**
     * Backs the pager adapter and is filled in place, so the adapter built in initBinding sees
     * later additions through this same list once it is notified.
     */
    private val videoFragmentList: MutableList<Fragment> =
        ArrayList()
    var mAdapter: FragmentPagerAdapter? = null
    /**
     * Link targets parallel to the banner pictures, looked up by banner position in OnBannerClick;
     * each banner emission replaces the whole list.
     */
    var imgList: List<String> = ArrayList()
    /**
     * One-based mode index handed to HomeModeListDialog; set by switchModel and reset to 1 when
     * switchModel fails.
     */
    var aBIndex = 1

    override fun FragmentHomeBinding.initBinding(savedInstanceState: Bundle?) {
        // The loading tip stays in state 5 until the home-bar observer switches it to 6.
        empty.setLoadingTip(5)
        mAdapter = FragmentPagerAdapter(this@HomeFragment, videoFragmentList)
        viewPaper.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPaper.adapter = mAdapter
        // A limit of 3 keeps all three pages alive across mode switches, and with user input off
        // the page changes only through setCurrentItem in switchModel.
        viewPaper.offscreenPageLimit = 3
        viewPaper.isUserInputEnabled = false
        // bannerSetting goes through mBinding?, so it configures nothing if mBinding is still null
        // at this point.
        bannerSetting()
    }

    override fun FragmentHomeBinding.initData() {
        refreshData()
    }

    override fun FragmentHomeBinding.initListener() {
        // A reload only re-requests home-bar data; the other sections are fetched by refreshData.
        empty.onReloadListener = LoadingTip.OnReloadListener {
            homeModel.getHomeBarData()
        }

        rlDietHealthData.setOnClickListener {
            if (!isClickLocked) {
                // Lock pattern used by these handlers: the flag is set, a fresh HandlerThread
                // posts the unlock Runnable 500 ms later and then quits itself, so taps inside
                // that window are ignored. The unlock is posted before the try, so it still runs
                // when the action throws; exceptions are only printed.
                isClickLocked = true
                //缓冲连续点击
                val handlerThread = HandlerThread("doClick")
                handlerThread.start()
                val handler = Handler(handlerThread.looper)
                handler.postDelayed({ DietClickUnlock.run(); handlerThread.quitSafely() }, 500)
                try {
                    // judgeIsShowDietary takes two callbacks, and the view model decides which one
                    // runs. The first shows the dietary dialog, whose own callback then calls
                    // filterHasDataThenGo; the second calls it directly.
                    dialogViewModel.judgeIsShowDietary({
                        DietaryPatternDialog { filterHasDataThenGo() }.show(requireActivity().supportFragmentManager)
                    }, {
                        filterHasDataThenGo()
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        ivMedal.setOnClickListener {
            if (!isClickLocked) {
                isClickLocked = true
                //缓冲连续点击
                val handlerThread = HandlerThread("doClick")
                handlerThread.start()
                val handler = Handler(handlerThread.looper)
                handler.postDelayed({ MedalClickUnlock.run(); handlerThread.quitSafely() }, 500)
                try {
                    // The key is looked up in homeJumpUrls; if it is missing, the "url" argument
                    // is passed as null.
                    NavControllerProvider.navigate(this@HomeFragment,
                        R.id.webView,
                        "url" to homeJumpUrls["勋章墙"]?.toJumpUrl())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        rlExerciseHealthData.setOnClickListener {
            if (!isClickLocked) {
                isClickLocked = true
                //缓冲连续点击
                val handlerThread = HandlerThread("doClick")
                handlerThread.start()
                val handler = Handler(handlerThread.looper)
                handler.postDelayed({ ExerciseClickUnlock.run(); handlerThread.quitSafely() }, 500)
                try {
                    // When the map has no entry for this key, nothing opens, though the lock is
                    // still held for 500 ms.
                    homeJumpUrls["运动"]?.let { url ->
                        val model = dialogViewModel
                        val manager = childFragmentManager
                        // The notice dialog appears only when the state is exactly false. A null
                        // LiveData value makes the comparison false and goes straight to
                        // judgeFlowGo. In the dialog, only callback code 0 counts the operation
                        // and continues; any other code stops there.
                        if (model.checkHasNotice.value?.state == false) {
                            SportsNotificationDialog(model.checkHasNotice.value?.content) { code ->
                                if (code == 0) {
                                    model.userOperincr()
                                    judgeFlowGo(model, url, "首页运动顶部", manager)
                                }
                            }.show(manager)
                        } else {
                            judgeFlowGo(model, url, "首页运动顶部", manager)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        ivHeader.setSafeClickListener(2131296901)
        // The icon and the text open the same mode list, seeded with the current aBIndex; the
        // picked mode goes through switchModel and is logged.
        listOf(ivSwitch,
            tvSwitch).forEach {
            it.setOnClickListener {
                if (!isClickLocked) {
                    isClickLocked = true
                    //缓冲连续点击
                    val handlerThread = HandlerThread("doClick")
                    handlerThread.start()
                    val handler = Handler(handlerThread.looper)
                    handler.postDelayed({ ModeClickUnlock.run(); handlerThread.quitSafely() }, 500)
                    try {
                        HomeModeListDialog(aBIndex) {
                            switchModel(it)
                            StatisticsLogger.log("home_mode_changed", it)
                        }.show(requireActivity().supportFragmentManager)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // This observer uses the fragment as owner, while the later ones use the activity, so
        // those stay active while the activity is started; their mBinding? guards cover a null
        // binding.
        homeModel.drugVaccinationWran.observe(this@HomeFragment) {
            warnIcon.makeVisible {
                // The payload is read as a map and needWarn is compared as text, which covers a
                // number arriving as Double. For example, 1.0 gives "1.0" and shows the icon, 0.0
                // hides it, and a missing key gives "null" and hides it.
                val needWarn = (it as Map<*, *>)["needWarn"].toString()
                needWarn == "1.0" || needWarn == "1"
            }
            // The listener is reattached on every emission and replaces the previous one.
            warnIcon.setOnClickListener {
                if (!isClickLocked) {
                    isClickLocked = true
                    //缓冲连续点击
                    val handlerThread = HandlerThread("doClick")
                    handlerThread.start()
                    val handler = Handler(handlerThread.looper)
                    handler.postDelayed({ WarnClickUnlock.run(); handlerThread.quitSafely() }, 500)
                    try {
                        NavControllerProvider.navigate(this@HomeFragment,
                            R.id.webView,
                            "url" to homeJumpUrls["用药记录"]?.toJumpUrl())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        homeModel.bannerBean.observe(requireActivity()) {
            // Links and pictures are mapped from the same list, so banner position i matches
            // imgList[i].
            imgList = it.map {
                it.url
            }
            mBinding?.banner?.run {
                val pics = it.map {
                    it.pic
                }
                // An empty picture list leaves the banner showing what it had before, such as the
                // single placeholder entry set in bannerSetting.
                if (pics.isNotEmpty()) {
                    setImages(pics).start()
                }
            }
        }

        homeModel.userRecordRecommendBean.observe(requireActivity()) {
            mBinding?.run {
                // Null fields display as "0"; a null userRecommendCount gives "0天".
                tvEnergyRightDay.text = "${it.userRecommendCount ?: "0"}天"
                // Only the first part is enlarged 1.5 times. For example, recordNutrientsValue
                // "320" with recommendRange "1800" renders "320/1800千卡", with 320 larger.
                tvEnergyLeftDesc.text = RichTextBuilder(it.recordNutrientsValue ?: "0", RelativeSizeSpan(1.5f))
                    .append("/${it.recommendRange ?: "0"}千卡")
            }
        }

        homeModel.frontPageInfoBean.observe(requireActivity()) {
            mBinding?.run {
                tvExerciseEnergyRightDay.text = "${it.days ?: "0"}天"
                tvExerciseDesc.text = RichTextBuilder(it.burnKcal ?: "0", RelativeSizeSpan(1.5f))
                    .append("/${it.reBurnKcal ?: "0"}千卡")
            }
        }

        homeModel.userInfoBean.observe(requireActivity()) {
            setUserInfo(it)
        }
        homeModel.isReadMessage.observe(requireActivity()) {
            // Stores the latest unread flag in the shared shouldRefresh, and tvReadMsg is shown
            // only while it is true.
            shouldRefresh = it
            StatisticsLogger.log("onMessageNotify", it)
            apply {
                tvReadMsg.makeVisible { it }
            }
        }
        homeModel.homeBarNowBean.observe(requireActivity()) {
            val homePageModel = it.homePageModel
            empty.setLoadingTip(6)
            // Pages are added only while the list is empty, so later emissions never duplicate
            // them. A2, B2 and C land at pager indices 0, 1 and 2, which switchModel reaches as
            // modes 1, 2 and 3.
            if (videoFragmentList.isEmpty()) {
                videoFragmentList.add(HomeA2View())
                videoFragmentList.add(HomeB2View())
                videoFragmentList.add(HomeCView())
                mAdapter?.notifyItemRangeInserted(0, videoFragmentList.size)
            }

            // Modes 4 and above leave the page as it is and skip logging.
            if (homePageModel >= 4) {
                return@observe
            }
            switchModel(homePageModel)
            // switchModel logs GuideChange itself, so a home-bar emission with a mode below 4
            // records the event twice.
            StatisticsLogger.log("GuideChange", if (homePageModel == 2) "19" else "17", 1)
        }
    }

    // Opens the sport page, or the sport health dialog when the sport state asks for it
    private fun judgeFlowGo(model: DialogViewModel, url: String, code: String, manager: FragmentManager) {
        // The type-based branching applies only when status is 0; any other status opens the given
        // url directly.
        if (model.sportEnabledState.value!!.status == 0) {
            val state = model.sportEnabledState.value
            when (state?.type) {
                2, 5, 8, 9 -> SportHealthDialog(model).show(manager)
                3, 4 -> {
                    // Types 3 and 4 show the dialog only for a sport state not yet completed that
                    // hasChanged. Otherwise they open the sport page with type=1 for 3 and type=2
                    // for 4, adding fromName=subhome when code equals that string resource.
                    if (!state!!.completed && state.hasChanged) {
                        SportHealthDialog(model).show(manager)
                    } else {
                        val sportUrl = if (code == getStringById(2131886517)) {
                            "${getStringById(2131886633)}?type=${if (state.type == 3) 1 else 2}&source=sport&fromName=subhome"
                        } else {
                            "${getStringById(2131886633)}?type=${if (state.type == 3) 1 else 2}&source=sport"
                        }
                        NavControllerProvider.navigate(this, R.id.webView, "url" to sportUrl.toJumpUrl())
                    }
                }
                1, 6, 7 -> {
                    if (state!!.type != 1) {
                        state.type
                    }
                    val sportUrl = if (code == getStringById(2131886517)) {
                        "${getStringById(2131886633)}?type=${if (state.type == 3) 1 else 2}&source=sport&fromName=subhome"
                    } else {
                        "${getStringById(2131886633)}?type=${if (state.type == 3) 1 else 2}&source=sport"
                    }
                    NavControllerProvider.navigate(this, R.id.webView, "url" to sportUrl.toJumpUrl())
                }
                else -> {
                    // Any other type opens the given url with the "?first:false" suffix.
                    NavControllerProvider.navigate(this, R.id.webView, "url" to "$url?first:false".toJumpUrl())
                }
            }
        } else {
            NavControllerProvider.navigate(this, R.id.webView, "url" to url.toJumpUrl())
        }
        // Removing earlier observers from this owner keeps repeated taps from stacking callbacks.
        // skipCurrent drops the value LiveData replays on registration when one already exists, so
        // only a later true emission opens the plain url. For example, with a stored false, the
        // replay is skipped and a following true navigates.
        model.codeSuccessState.removeObservers(this)
        var skipCurrent = model.codeSuccessState.value != null
        model.codeSuccessState.observe(this) {
            if (skipCurrent) {
                skipCurrent = false
                return@observe
            }
            if (it) {
                NavControllerProvider.navigate(this, R.id.webView, "url" to url.toJumpUrl())
            }
        }
    }

    /**
     * Fetches the current disease, allergens and taboo lists. If any of the three is empty it
     * opens the first mapped page; only when all three hold data does it open the second.
     */
    private fun filterHasDataThenGo() {
        homeModel.http {
            homeModel.flowHttp(HomeApi) {
                getCurDiseaseAllergensTaboo()
            }.collect { data ->
                if (data.disease.isEmpty() || data.allergens.isEmpty() || data.taboo.isEmpty()) {
                    NavControllerProvider.navigate(this@HomeFragment,
                        R.id.webView,
                        "url" to homeJumpUrls["膳食画像"]?.toJumpUrl())
                } else {
                    NavControllerProvider.navigate(this@HomeFragment,
                        R.id.webView,
                        "url" to homeJumpUrls["膳食推荐"]?.toJumpUrl())
                }
            }
        }
    }

    /**
     * All five Runnables clear the same shared flag; each handler posts its own, with the same
     * effect.
     */
    private val ModeClickUnlock = Runnable { isClickLocked = false }
    private val WarnClickUnlock = Runnable { isClickLocked = false }
    private val MedalClickUnlock = Runnable { isClickLocked = false }
    private val ExerciseClickUnlock = Runnable { isClickLocked = false }
    private val DietClickUnlock = Runnable { isClickLocked = false }

    @MethodKey(key = "onModelChanged")
    fun switchModel(i: Int) {
        runCatching {
            if (i != 4) {
                aBIndex = if (i > videoFragmentList.size) videoFragmentList.size else i
                val index = if (i - 1 < 0) 0 else i - 1
                mBinding?.let {
                    it.ivSwitch.setImageLevel(index)
                    val tips =
                        arrayOf(getStringById(2131886586),
                            getStringById(2131886587),
                            getStringById(2131886588))
                    it.tvSwitch.text = tips[index]
                    if (videoFragmentList.size > index) {
                        it.viewPaper.setCurrentItem(index, false)
                    }
                }
                StatisticsLogger.log("GuideChange", if (aBIndex == 3) "19" else "17", 1)
            }
        }.onFailure {
            // runCatching covers any exception in the block, including string lookups, and this
            // fallback returns the screen to the first mode.
            aBIndex = 1
            mBinding?.let {
                it.viewPaper.setCurrentItem(0, false)
            }
        }
    }

    private fun bannerSetting() {
        mBinding?.run {
            // The banner starts with one empty-string image and auto-plays every 5000 ms. The
            // listener is chained onto setIndicatorGravity's return value, then start shows the
            // placeholder until real pictures arrive.
            banner.run {
                setBannerStyle(1)
                setImageLoader(MyLoader())
                setBannerAnimation(Transformer.Default)
                setDelayTime(5000)
                isAutoPlay(true)
                setImages(listOf(""))
                setIndicatorGravity(6)
                    .setOnBannerListener(this@HomeFragment)
                start()
            }
        }
    }

    override fun OnBannerClick(position: Int) {
        // While imgList is empty, as with the initial placeholder, taps do nothing. Otherwise
        // position indexes imgList directly, which depends on it matching the picture list in
        // length.
        if (imgList.isNotEmpty()) {
            Router.goWebActivity(
                title = getStringById(R.string.app_name),
                url = imgList[position]).launchFromFragment(this)
        }
    }

    /**
     * Banner loader: every path is cast to String, so non-string banner items would throw here.
     * Images are stretched with FIT_XY, with a placeholder shown while Glide loads.
     */
    class MyLoader() : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            Glide.with(context)
                .load(path as String)
                .placeholder(2131623936)
                .into(imageView)
        }

        override fun createImageView(context: Context): ImageView {
            val inflate = View.inflate(context, 2131493025, null)
            // The inflated layout's root must be an ImageFilterView, otherwise this cast throws.
            return inflate as ImageFilterView
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logError("onHiddenChanged$hidden", "home")
        // Refreshes only when the fragment becomes visible and a non-empty token is stored.
        if (hidden || TextUtils.isEmpty(SettingsHolder.settings.token)) return
        refreshData()
    }

    @MethodKey(key = "loginOk")
    fun onLoginSuccess() {
        // Reuses the visibility path, so the login handler refreshes only if a token is stored by
        // now.
        onHiddenChanged(false)
    }

    private fun refreshData() {
        val millis = DateTime().millis
        // Today's date from the current time is passed to the record and medication-warning
        // requests, so both cover the same day.
        val today = millis.formatDate()

        homeModel.run {
            getBannerData()
            frontPageInfo()
            getUserInfo(true)
            getUserRecordRecommend(today)
            getDrugVaccinationWran(today)
            getIsReadMessage()
        }
        dialogViewModel.refreshDialogStates()
    }

    private fun setUserInfo(it: LoginInfo) {
        mBinding?.apply {
            tvNick.text = it.userName
            // An empty or null province keeps whatever text tvLocation already had.
            if (!it.provinceName.isNullOrEmpty()) tvLocation.text = it.provinceName
            it.areaValImage.isNullOrEmpty().runIf {
                ivLocation.run {
                    load(2131624225)
                }
            }.runUnless {
                ivLocation.run {
                    load("${SessionInfo.imageHost}${it.areaValImage}")
                }
            }
            it.headImg.isNullOrEmpty().runIf {
                ivHeader.loadAvatarRes(if (it.gender == "M") 2131624034 else 2131624035)
            }.runUnless {
                // The tag holds the last loaded avatar path without its query, and the image
                // reloads only when that path changes. For example, "a/b.jpg?v=2" stores
                // "a/b.jpg", and a later "a/b.jpg?v=3" does not reload. indexOf must be greater
                // than 0, so a "?" in the first position is kept. The full URL, query included, is
                // what gets loaded.
                val oldTag = ivHeader.getTag(R.id.ivHeader) ?: ""
                val urlTag = oldTag.toString()
                val headImg = if (it.headImg.indexOf("?") > 0) {
                    it.headImg.substring(0, it.headImg.indexOf("?"))
                } else {
                    it.headImg
                }
                if (oldTag != headImg) {
                    ivHeader.setTag(R.id.ivHeader, headImg)
                    ivHeader.loadAvatarUrl("${SessionInfo.imageHost}${it.headImg}")
                }
            }

            // Gender "M" selects one icon; any other value, including null, selects the other.
            ivSex.load(if (it.gender == "M") 2131624183 else 2131624182)
        }
    }

    @MethodKey(key = "updateHeadImg")
    fun updateHeadImg() {
        mBinding?.apply {
            // Clearing the tag makes the next setUserInfo reload the avatar even when the path is
            // unchanged.
            ivHeader.setTag(R.id.ivHeader, null)
        }
    }
}
