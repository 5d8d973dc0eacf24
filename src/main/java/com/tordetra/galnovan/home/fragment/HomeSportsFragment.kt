/*
 * Shows the home sports tab: a horizontal strip of sport categories, a vertical list of exercise
 * rows, a four-column menu grid, and a LoadingTip placeholder that stays up until sports data
 * arrives. initBinding attaches the three RecyclerViews to their adapters and sets up the
 * placeholder's action button, which reads DialogViewModel state to choose between a notice
 * dialog, a health dialog or a web-view page. initListener observes the activity-scoped
 * HomeViewModel and DialogViewModel LiveData, and their results move the placeholder between
 * states and fill the lists. The shared sportType field is written by those observers and read by
 * mListAdapter at bind time, so it must be set before rows are bound.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.core.LoadingTip
import android.graphics.Color
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.HomeConfig
import app.net.SessionInfo
import app.model.SportItem
import app.home.loadImage
import app.home.loadImageRes
import app.feature.home.core.util.NavControllerProvider
import app.core.common.ui.text.RichTextBuilder
import app.common.kit.ui.span.CenteredImageSpan
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.base.utils.getDrawable as getDrawableCompat
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.setSafeClickListener
import com.tordetra.galnovan.databinding.FragmentHomeSportsBinding
import com.tordetra.galnovan.databinding.ItemHome4MenuBinding
import com.tordetra.galnovan.databinding.RvItemHomeSportVBinding
import com.tordetra.galnovan.databinding.RvItemHomeSportsBinding
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.dialog.SportsNotificationDialog
import com.tordetra.galnovan.home.updateRedPointMessages
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.http.model.SportListDTO

class HomeSportsFragment : BaseFragment<FragmentHomeSportsBinding>() {
    /**
     * Category that every row of mListAdapter is drawn as; 1 to 4 pick the label, icon and
     * fallback background, and any other value, including the initial 0, leaves those views as an
     * earlier bind left them.
     */
    var sportType: Int = 0
    /**
     * ViewModelProvider(requireActivity()) returns the instance scoped to the host activity, so it
     * is shared with other users of that activity; requireActivity throws if the fragment is not
     * attached on first access, and NONE mode adds no locking, so access is expected on the main
     * thread only.
     */
    val homeModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[HomeViewModel::class.java]
    }
    /**
     * Same activity scope; holds the notice check, sport enabled state, sport record, error events
     * and codeSuccessState that this fragment reads and observes.
     */
    val dialogViewModel: DialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[DialogViewModel::class.java]
    }

    /**
     * Category strip adapter, filled from sportRecordBean.sportList in initListener.
     */
    var mAdapter = SportTypeAdapter(this)

    /**
     * Menu grid adapter; a null entry is drawn as the fixed "more" tile with an empty name instead
     * of a server icon.
     */
    var mMenuAdapter = object : BaseBindingQuickAdapter<ListDTO?, ItemHome4MenuBinding>() {
        override fun convert(
            holder: BaseBindingHolder<ItemHome4MenuBinding>,
            item: ListDTO?
        ) {
            runCatching {
                if (item != null) {
                    // The icon path is appended to SessionInfo.imageHost to form the image address.
                    // runCatching keeps one bad item from breaking the bind, and the click
                    // listener is still set afterwards.
                    val icon = SessionInfo.imageHost + item.icon
                    val name = item.name
                    holder.binding.ivImage.loadImage(icon)
                    holder.binding.tvItemName.text = name
                } else {
                    holder.binding.ivImage.loadImageRes(R.mipmap.icon_home_menu_more)
                    holder.binding.tvItemName.text = ""
                }
            }.exceptionOrNull()?.printStackTrace()
            // Set outside runCatching, so every tile, including a null or failed one, gets a fresh
            // listener bound to its own item on each bind.
            holder.itemView.setOnClickListener(ThrottledClickListener(ClickLockResetTask, holder.itemView, item, this@HomeSportsFragment))
        }
    }

    /**
     * Two item codes, matched against string resources, open HomeConfig.buildUrl(url) and leave
     * the red point alone; every other code first calls updateRedPointMessages and then opens
     * buildHomeJumpUrl(url, false).
     */
    fun goToImpl(
        item: ListDTO,
        url: String
    ) {
        if (item.code == getStringById(R.string.homeButton) || item.code == getStringById(R.string.homeExchange)) {
            NavControllerProvider.navigate(this, R.id.webView, "url" to HomeConfig.buildUrl(url))
        } else {
            homeModel.updateRedPointMessages(item)
            val jumpUrl = HomeConfig.buildHomeJumpUrl(url, false)
            NavControllerProvider.navigate(this, R.id.webView, "url" to jumpUrl)
        }
    }

    /**
     * Exercise row adapter; each bind builds the description text and picks images from the item
     * plus the fragment-wide sportType.
     */
    var mListAdapter = object : BaseBindingQuickAdapter<SportItem, RvItemHomeSportVBinding>() {
        override fun convert(
            holder: BaseBindingHolder<RvItemHomeSportVBinding>,
            item: SportItem
        ) {
            runCatching {
                holder.binding.flSport.setSafeClickListener {
                }
                holder.binding.tvTitle.text = item.title
                val helper = RichTextBuilder()
                // The icon is bounded to a square as wide as tvDesc's text size in pixels so it
                // sits level with the text; if the drawable resolves to null the icon is skipped
                // and the text still follows.
                getDrawableCompat(R.mipmap.icon_time)?.let {
                    it.setBounds(0, 0, holder.binding.tvDesc.paint.textSize.toInt(), holder.binding.tvDesc.paint.textSize.toInt())
                    helper.appendDrawable("", CenteredImageSpan(it))
                }
                // duration is split into whole minutes and leftover seconds with no zero padding,
                // e.g. 125 gives "2m5s" and 65 gives "1m5s".
                helper.append("${item.duration / 60}m${item.duration % 60}s")
                // Type 1 rows show only the elapsed time; other types add the total, e.g. duration
                // 90 and totalDuration 600 give "1m30s/10m0s".
                if (item.type != 1) {
                    helper.append("/${item.totalDuration / 60}m${item.totalDuration % 60}s")
                }
                // En-quad spaces around the bar split the time half from the count half.
                helper.append("\u2000|\u2000")
                getDrawableCompat(R.mipmap.icon_fire)?.let {
                    it.setBounds(0, 0, holder.binding.tvDesc.paint.textSize.toInt(), holder.binding.tvDesc.paint.textSize.toInt())
                    helper.appendDrawable("", CenteredImageSpan(it))
                }
                helper.append("${item.count}")
                // kcal follows the count only for non-type-1 rows, so type 1 shows just the count.
                if (item.type != 1) {
                    helper.append("/${item.kcal}kcal")
                }
                holder.binding.tvDesc.text = helper
                holder.binding.tvNumber.setSafeClickListener {
                }
                // Compares status to the string "1"; any other value, null included, shows the
                // false icon.
                holder.binding.ivYi.setImageResource(
                    if (item.status == "1") {
                        R.mipmap.icon_yi
                    } else {
                        R.mipmap.icon_yi_false
                    }
                )
                // Cleared on every bind because row views are recycled; only category 2 rows with
                // type 0 set it again below.
                holder.binding.tvNumber.text = ""
                // Branches on the fragment's sportType rather than a field of the item, so all
                // rows in the list carry the same category label, icon and fallback background.
                when (sportType) {
                    1 -> {
                        with(holder.binding) {
                            tvSportName.text = "有氧运动"
                            ivSportIcon.setImageResource(R.mipmap.icon_you_yang)
                            // Type 0 rows load their own image from imageHost plus item.image; any
                            // other type uses the bundled background of the category.
                            if (item.type == 0) {
                                ivMealBg.loadImage(image = SessionInfo.imageHost + item.image)
                            } else {
                                ivMealBg.loadImageRes(R.mipmap.icon_ai_yi_bg)
                            }
                        }
                    }
                    2 -> {
                        with(holder.binding) {
                            tvSportName.text = "抗阻运动"
                            ivSportIcon.setImageResource(R.mipmap.icon_tn)
                            if (item.type == 0) {
                                ivMealBg.loadImage(SessionInfo.imageHost + item.image)
                                // Only category 2 rows with type 0 fill tvNumber. The text is
                                // number, then groupCount plus "组/" at 0.6 size, then repeats,
                                // then "组" at 0.6 size. Other rows leave it empty.
                                tvNumber.text =
                                    RichTextBuilder(item.number).appendSized("${item.groupCount}组/", RelativeSizeSpan(0.6f))
                                        .append(
                                            item.repeats
                                        ).appendSized("组", RelativeSizeSpan(0.6f))
                            } else {
                                ivMealBg.loadImageRes(R.mipmap.icon_gen_yi_bg)
                            }
                        }
                    }
                    3 -> {
                        with(holder.binding) {
                            tvSportName.text = "热身运动"
                            ivSportIcon.setImageResource(R.mipmap.icon_re_shen)
                            if (item.type == 0) {
                                ivMealBg.loadImage(image = SessionInfo.imageHost + item.image)
                            } else {
                                ivMealBg.loadImageRes(R.mipmap.icon_re_shen_bg_yi)
                            }
                        }
                    }
                    4 -> {
                        with(holder.binding) {
                            tvSportName.text = "拉伸运动"
                            ivSportIcon.setImageResource(R.mipmap.icon_la_shen)
                            if (item.type == 0) {
                                ivMealBg.loadImage(image = SessionInfo.imageHost + item.image)
                            } else {
                                ivMealBg.loadImageRes(R.mipmap.icon_la_shen_bg_yi)
                            }
                        }
                    }
                }
            }.exceptionOrNull()?.printStackTrace()
        }

    }

    /**
     * Replaces every row; call it after sportType is set, since rows read sportType while binding.
     */
    fun switchMeal(sport: List<SportItem>) {
        mListAdapter.setList(sport)
    }

    /**
     * Each setup step sits in its own runCatching so a failure in one does not skip the rest;
     * thrown exceptions are dropped without logging.
     */
    override fun FragmentHomeSportsBinding.initBinding(savedInstanceState: Bundle?) {

        runCatching {
            with(rvList) {
                // Horizontal, non-reversed strip for the category adapter.
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = mAdapter
            }
        }

        runCatching {
            with(rvSportList) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = mListAdapter
            }
        }

        runCatching {
            with(rvMenuList) {
                // Four equal columns for the menu tiles.
                layoutManager = GridLayoutManager(requireContext(), 4)
                adapter = mMenuAdapter
            }
        }

        runCatching {
            //设置加载框的内容

            with(empty) {
                // Tip text is forced white on the placeholder.
                viewBind.tvTips.setTextColor(Color.WHITE)
                onOperateListener = android.view.View.OnClickListener {
                    // The target page comes from HomeConfig.urlMap under a fixed key; when it is
                    // absent the button does nothing.
                    val url = HomeConfig.urlMap["运动"]
                    if (url != null) {
                        val viewModel = dialogViewModel
                        // The notice dialog appears only when a notice value exists and its state
                        // is false; a missing notice or a true state goes straight to the same
                        // routing inside the else branch below.
                        if (viewModel.checkHasNotice.value != null && !viewModel.checkHasNotice.value!!.state) {
                            SportsNotificationDialog(viewModel.checkHasNotice.value?.content) { position ->
                                if (position == 0) {
                                    // Only position 0 records the operation with userOperincr and
                                    // goes on to routing; other positions end here.
                                    viewModel.userOperincr()
                                    // Requires sportEnabledState to already hold a value, since
                                    // the !! throws otherwise; this code runs on click, outside
                                    // the runCatching that wrapped setup.
                                    if (viewModel.sportEnabledState.value!!.enabled == 0) {
                                        val flag = viewModel.sportEnabledState.value?.flag
                                        // With enabled 0, flags 2, 5, 8 and 9 show
                                        // SportHealthDialog, 3 and 4 check the user, 1, 6 and 7
                                        // open the boards page, and any other flag opens the
                                        // mapped url with "?first:false".
                                        if (flag == 2 || flag == 5 || flag == 8 || flag == 9) {
                                            val mDialog = SportHealthDialog(viewModel)
                                            mDialog.show(childFragmentManager)
                                        }
                                        else if (flag == 3 || flag == 4) {
                                            val getSportEnabledStateBean = viewModel.sportEnabledState.value
                                            // For flags 3 and 4 the health dialog is shown only to
                                            // a user who is not new and whose state has changed;
                                            // everyone else is sent to the boards page.
                                            if (!getSportEnabledStateBean?.newSportUser!! && getSportEnabledStateBean.hasChanged) {
                                                val mDialog = SportHealthDialog(viewModel)
                                                mDialog.show(childFragmentManager)
                                            } else {
                                                val whiteBoxUrl =
                                                    if ("首页运动顶部" == getStringById(R.string.homeSportTop)) {
                                                        // type is 1 for flag 3 and 2 for flag 4, and
                                                        // fromName=subhome is added only when the
                                                        // homeSportTop resource equals that literal, e.g.
                                                        // flag 4 without a match gives boards +
                                                        // "?type=2&source=sport".
                                                        getStringById(R.string.boards) + "?type=${if (getSportEnabledStateBean.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                                                    } else {
                                                        getStringById(R.string.boards) + "?type=${if (getSportEnabledStateBean.flag == 3) 1 else 2}&source=sport"
                                                    }
                                                NavControllerProvider.navigate(
                                                    this,
                                                    R.id.webView,
                                                    "url" to HomeConfig.buildHomeJumpUrl(whiteBoxUrl, false)
                                                )
                                            }
                                        } else if (flag == 1 || flag == 6 || flag == 7) {
                                            val getSportEnabledStateBean = viewModel.sportEnabledState.value
                                            if (getSportEnabledStateBean?.flag == 1) {

                                            } else {

                                            }
                                            // Here flag is 1, 6 or 7, never 3, so the built url
                                            // always carries type=2.
                                            val whiteBoxUrl = if ("首页运动顶部" == getStringById(R.string.homeSportTop)) {
                                                getStringById(R.string.boards) + "?type=${if (getSportEnabledStateBean?.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                                            } else {
                                                getStringById(R.string.boards) + "?type=${if (getSportEnabledStateBean?.flag == 3) 1 else 2}&source=sport"
                                            }
                                            NavControllerProvider.navigate(
                                                this,
                                                R.id.webView,
                                                "url" to HomeConfig.buildHomeJumpUrl(whiteBoxUrl, false)
                                            )
                                        } else {
                                            // The suffix is appended as written, so a url that
                                            // already has a query ends up with a second "?".
                                            val boardsUrl = url + "?first:false"
                                            NavControllerProvider.navigate(
                                                this,
                                                R.id.webView,
                                                "url" to HomeConfig.buildHomeJumpUrl(boardsUrl, false)
                                            )
                                        }
                                    } else {
                                        // When the module is enabled (enabled not 0), the mapped
                                        // url opens unchanged.
                                        NavControllerProvider.navigate(
                                            this,
                                            R.id.webView,
                                            "url" to HomeConfig.buildHomeJumpUrl(url, false)
                                        )
                                    }
                                    // Drops any observer this fragment registered on an earlier
                                    // tap, so repeated taps do not stack navigations.
                                    viewModel.codeSuccessState.removeObservers(this@HomeSportsFragment)
                                    // LiveData replays its latest value to a new observer once the
                                    // owner is active; if that value is already true, the first
                                    // delivery is skipped so only a later true opens the page.
                                    var skipStale = viewModel.codeSuccessState.value == true
                                    viewModel.codeSuccessState.observe(this@HomeSportsFragment) { isTrue ->
                                        if (skipStale) { skipStale = false; return@observe }
                                        if (isTrue) {
                                            NavControllerProvider.navigate(
                                                this,
                                                R.id.webView,
                                                "url" to HomeConfig.buildHomeJumpUrl(url, false)
                                            )
                                        }
                                    }
                                }
                            }.show(childFragmentManager)
                        } else {
                            // Same flag routing as inside the notice callback, run directly when
                            // no notice needs to be shown.
                            if (viewModel.sportEnabledState.value!!.enabled == 0) {
                                val flag = viewModel.sportEnabledState.value?.flag
                                if (flag == 2 || flag == 5 || flag == 8 || flag == 9) {
                                    val mDialog = SportHealthDialog(viewModel)
                                    mDialog.show(childFragmentManager)
                                }
                                else if (flag == 3 || flag == 4) {
                                    val getSportEnabledStateBean = viewModel.sportEnabledState.value
                                    if (!getSportEnabledStateBean?.newSportUser!! && getSportEnabledStateBean.hasChanged) {
                                        val mDialog = SportHealthDialog(viewModel)
                                        mDialog.show(childFragmentManager)
                                    } else {
                                        val whiteBoxUrl = if ("首页运动顶部" == getStringById(R.string.homeSportTop)) {
                                            getStringById(R.string.boards) + "?type=${if (getSportEnabledStateBean.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                                        } else {
                                            getStringById(R.string.boards) + "?type=${if (getSportEnabledStateBean.flag == 3) 1 else 2}&source=sport"
                                        }
                                        NavControllerProvider.navigate(
                                            this,
                                            R.id.webView,
                                            "url" to HomeConfig.buildHomeJumpUrl(whiteBoxUrl, false)
                                        )
                                    }
                                }
                                else if (flag == 1 || flag == 6 || flag == 7) {
                                    val getSportEnabledStateBean = viewModel.sportEnabledState.value
                                    if (getSportEnabledStateBean?.flag == 1) {

                                    } else {

                                    }
                                    val whiteBoxUrl = if ("首页运动顶部" == getStringById(R.string.homeSportTop)) {
                                        getStringById(R.string.boards) + "?type=${if (getSportEnabledStateBean?.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                                    } else {
                                        getStringById(R.string.boards) + "?type=${if (getSportEnabledStateBean?.flag == 3) 1 else 2}&source=sport"
                                    }
                                    NavControllerProvider.navigate(
                                        this,
                                        R.id.webView,
                                        "url" to HomeConfig.buildHomeJumpUrl(whiteBoxUrl, false)
                                    )
                                } else {
                                    val boardsUrl = url + "?first:false"
                                    NavControllerProvider.navigate(
                                        this,
                                        R.id.webView,
                                        "url" to HomeConfig.buildHomeJumpUrl(boardsUrl, false)
                                    )
                                }
                            } else {
                                NavControllerProvider.navigate(
                                    this,
                                    R.id.webView,
                                    "url" to HomeConfig.buildHomeJumpUrl(url, false)
                                )
                            }
                            // Clears earlier observers for the same reason as in the notice path.
                            viewModel.codeSuccessState.removeObservers(this@HomeSportsFragment)
                            // Stays false while observe() runs, so a value replayed synchronously
                            // during registration is ignored whatever it is; it turns true right
                            // after registration, and only later true values navigate.
                            var observerReady = false
                            viewModel.codeSuccessState.observe(this@HomeSportsFragment) { isTrue ->
                                if (isTrue && observerReady) {
                                    NavControllerProvider.navigate(
                                        this,
                                        R.id.webView,
                                        "url" to HomeConfig.buildHomeJumpUrl(url, false)
                                    )
                                }
                            }
                            observerReady = true
                        }
                    }
                }
                // Placeholder look: centered progress, logo, and a two-line message whose second
                // line is drawn at 0.8 size.
                centerProgress = true
                emptyLogo = R.mipmap.icon_ai_gen_yi_ge
                emptyMsg = (RichTextBuilder(getStringById(R.string.homeYdst)).append("\n")
                    .appendSized(getStringById(R.string.homeYdsz), RelativeSizeSpan(0.8f)))
                this@initBinding.empty.onReloadListener = LoadingTip.OnReloadListener {
                }
                // Starts the placeholder in state 5; the observers in initListener later move it
                // to 3, 4 or 6.
                setLoadingTip(5)
            }
        }
    }

    /**
     * Observers all use viewLifecycleOwner, so they stop when the view is destroyed and register
     * again with a new view.
     */
    override fun FragmentHomeSportsBinding.initListener() {
        llSportAnalysis.setOnClickListener {
        }
        // Each emitted menu list replaces the grid contents whole.
        homeModel.menuList.observe(viewLifecycleOwner) {
            rvMenuList.setSafeClickListener {
            }
            mMenuAdapter.setList(it)
        }
        with(dialogViewModel) {
            // The event's first value is the failed action name; only failures of these three
            // requests switch the placeholder to state 3, and all others are only logged.
            errorEvent.observe(viewLifecycleOwner) {
                logError("action:$it", "errorEvent")
                val action = it.first
                when (action) {
                    "checkIsRestDay", "getSportRecord", "getSportEnableState" -> {
                        empty.setLoadingTip(3)
                    }
                }
            }
            //处理运动是否可以执行的情况
            sportEnabledState.observe(viewLifecycleOwner) { data ->
                val empty = this@initListener.empty
                // Module disabled: flag 2 sets the operate button text and sportType 1, any other
                // flag sets sportType 3, and both end in placeholder state 4; when enabled,
                // checkIsRestDay is called instead.
                if (data.enabled == 0) {
                    if (data.flag == 2) {
                        with(empty) {
                            emptyLogo = R.mipmap.icon_ai_gen_yi_ge
                            operateText = "立即开启运动模块"
                            emptyMsg = (RichTextBuilder(getStringById(R.string.homeZanT)).append("\n")
                                .appendSized(getStringById(R.string.homeQuXian), RelativeSizeSpan(0.8f)))
                        }
                        sportType = 1
                    } else {
                        llSportAnalysis.setSafeClickListener {
                        }
                        with(empty) {
                            emptyLogo = R.mipmap.icon_ai_gen_yi_ge
                            emptyMsg = (RichTextBuilder(getStringById(R.string.homeZanT)).append("\n")
                                .appendSized(getStringById(R.string.homeQuYan), RelativeSizeSpan(0.8f)))
                        }
                        sportType = 3
                    }
                    empty.setLoadingTip(4)
                } else {
                    // Hands the fragment, placeholder, binding and this view model to
                    // EmptyStateHandler for the checkIsRestDay call.
                    checkIsRestDay(EmptyStateHandler(this@HomeSportsFragment, empty, this@initListener, this))
                }
            }
            // A record arriving moves the placeholder to state 6 before the texts and lists are
            // filled.
            sportRecordBean.observe(viewLifecycleOwner) { bean ->
                empty.setLoadingTip(6)
                // A null burn value shows as "0", so the text reads "0kcal" with the unit at 0.6
                // size; the plan value below follows the same rule.
                val todayBurn = bean.actualBurnKcal ?: "0"
                tvTodaySportText.text = RichTextBuilder(todayBurn).appendSized("kcal", RelativeSizeSpan(0.6f))
                val exercisePlan = bean.planBurnKcal ?: "0"
                tvRecommendSportText.text = RichTextBuilder(exercisePlan).appendSized("kcal", RelativeSizeSpan(0.6f))
                bean.sportList.run {
                    if (size > 0) {
                        llSportAnalysis.setSafeClickListener {
                        }
                        // Changes the existing params object in place to give blBg a 45dp top
                        // margin only when categories exist.
                        val layoutParams = blBg.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = 45f.dpToPxInt()
                        // sportType is taken from the first category before the lists are set, so
                        // the rows from switchMeal bind with the matching label and images.
                        sportType = first().sportType
                        mAdapter.setList(this)
                        switchMeal(first().itemList)
                        tvNext.setSafeClickListener {
                        }
                    } else {
                        llSportAnalysis.setSafeClickListener {
                        }
                        // An empty category list leaves both lists unchanged and puts the
                        // placeholder in state 4.
                        empty.setLoadingTip(4)
                    }
                }
            }
        }
    }
}
