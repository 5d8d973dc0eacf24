/*
 * Shows a home menu page as a list of sections, each a title over a four-column grid of entries,
 * filled from the userIndexBeans extra when BaseQuickPageFragment calls onPage. onPage also has
 * the two view models reload the dialog gating values, the red-point messages and the read-message
 * flag. Each grid cell observes that LiveData to toggle its badge and, for red points, to swap in
 * the newest message's link. A cell click runs a chain of gates keyed on the item code, which may
 * show a dialog and stop or end in route. Every route call ends in goToImpl, which launches the
 * web activity and then navigates to home4Fragment.
 */
package com.tordetra.galnovan.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.base.utils.appContext
import com.tordetra.galnovan.base.utils.getDrawable as getDrawableCompat
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.setVisibleIf as setVisibleWhen
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import com.tordetra.galnovan.databinding.ItemHome4MenuBinding
import com.tordetra.galnovan.databinding.ItemHome4MenuListBinding
import com.tordetra.galnovan.dialog.ChinaFlagFDialog
import com.tordetra.galnovan.dialog.DietaryPatternDialog
import com.tordetra.galnovan.dialog.MonthlyAnalysisReportDialog
import com.tordetra.galnovan.dialog.MotionDialog
import com.tordetra.galnovan.dialog.PowerConversionDialog
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.dialog.SportsNotificationDialog
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.http.model.UserIndexBean
import app.home.buildHomeJumpUrl
import app.home.buildUrl
import app.home.loadImage
import app.home.urlMap
import app.core.annotations.MethodKey
import app.intent.proxy.annotation.ExtraKey
import app.feature.home.core.util.navigate
import app.base.page.PageDelegate
import app.net.SessionInfo
import app.net.SettingsHolder.settings as mUser
import app.model.RecordedRedMessageBean
import java.text.SimpleDateFormat

/**
 * Rows are UserIndexBean sections bound by bindConvert; with refresh and load-more off, their data
 * comes only from the userIndexBeans extra passed to setData in onPage.
 */
class Home4MenuFragment : BaseQuickPageFragment<UserIndexBean, ItemHome4MenuListBinding>(
    isRefresh = false,
    pullLoadMore = false
) {

    /**
     * Filled from the launch extras under the key userIndexBeans; onPage drops sections whose list
     * is empty, and a null value reaches setData as null.
     */
    @ExtraKey("userIndexBeans")
    private var userIndexBeans: List<UserIndexBean>? = null

    /**
     * Fragment-scoped; the route and goWithRedirect extensions below are declared on this type.
     * LazyThreadSafetyMode.NONE adds no locking, so the first access must not race across threads.
     */
    private val userModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    /**
     * Fragment-scoped holder of the values the click handler reads, mostly with !!: medical
     * activation, button states, notice state, sport enablement, dietary flags and
     * codeSuccessState. refreshDialogStates in onPage reloads them.
     */
    private val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(DialogViewModel::class.java)
    }

    override fun BaseRecyclerViewBinding.initPage(
        layout: PageDelegate<BaseRecyclerViewBinding>
    ) {
        // Pads the top of the list by 80 dp; with clipToPadding off, rows still draw into that
        // band while scrolling, and addFoot adds a matching 80 dp spacer at the bottom.
        recycle.run {
            clipToPadding = false
            setPadding(0, 80f.dpToPxInt(), 0, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun BaseRecyclerViewBinding.onInit(bundle: Bundle?) {

        page.root.background = getDrawableCompat(R.drawable.bg_home_4)

        // The block is handed to shouldShowGuide with guide id 18; when it runs, it lays a
        // full-size overlay over the page root that stays until it is tapped.
        userModel.shouldShowGuide("18") {
            // The view is inflated with no parent, so the MATCH_PARENT sizes passed to addView are
            // the layout params it ends up with.
            val childView = View.inflate(appContext, R.layout.item_home_4_menu_title, null)
            page.root.addView(childView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Debounced click: further clicks are ignored for 500 ms
            childView.setOnClickListener {
                // isClickLocked is a shared flag from base.utils, so this lock and the grid cells'
                // lock block each other for the same 500 ms.
                if (!isClickLocked) {
                    isClickLocked = true
                    // Each click starts its own HandlerThread whose only job is to clear the lock
                    // after 500 ms and then quit itself.
                    val thread = HandlerThread("doClick")
                    thread.start()
                    Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quit() }, 500L)
                    try {
                        page.root.removeView(childView)
                        // saveUpdateGuide takes the guide id as an Int, while shouldShowGuide was
                        // given the String "18"; both refer to the same guide.
                        userModel.saveUpdateGuide("18".toInt(), 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Tracks a tap on touches delivered to the list's own listener: DOWN arms it, any MOVE
        // disarms it, and an UP while armed navigates to home4Fragment.
        var isClick = false
        recycle.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isClick = true
                MotionEvent.ACTION_MOVE -> isClick = false
                MotionEvent.ACTION_UP -> if (isClick) {
                    isClick = false
                    navigate(R.id.home4Fragment)
                }
            }
            // The return value tells the view whether this listener consumed the event. It is true
            // only between a DOWN and the next MOVE or UP; when it is false, the RecyclerView's
            // own onTouchEvent also gets the event.
            return@setOnTouchListener isClick
        }
    }

    /**
     * Adapter for one section's grid of ListDTO cells. It is inner so it can use the fragment's
     * view models, viewLifecycleOwner and childFragmentManager; bindConvert creates a new one on
     * every bind.
     */
    inner class ItemAdapter : BaseBindingQuickAdapter<ListDTO, ItemHome4MenuBinding>() {

        @SuppressLint("SimpleDateFormat")
        override fun convert(holder: BaseBindingHolder<ItemHome4MenuBinding>, item: ListDTO) {
            val binding = holder.binding
            // The icon field is appended to the session's image host to form the image address.
            val icon = SessionInfo.imageHost + item.icon
            val name = item.name
            binding.ivImage.loadImage(icon)
            binding.tvItemName.text = name

            // A holder keeps one observer, tied to this page's view: the one of its earlier item
            // goes first, and onViewRecycled drops it when the list lets the holder go.
            (holder.itemView.tag as? Runnable)?.run()
            // Cells with the self-health code show the read-message flag as their badge; every
            // other code shows red points matched by icon code.
            if (getStringById(R.string.self_health_code) == item.code) {
                val observer = Observer<Boolean> { updateUnreadBadge(binding, it) }
                userModel.isReadMessage.observe(viewLifecycleOwner, observer)
                holder.itemView.tag = Runnable { userModel.isReadMessage.removeObserver(observer) }
            } else {
                // The delivered list isn't passed on; applyLatestRedPoint reads
                // redPointBeans.value, which during a dispatch is the same list.
                val observer = Observer<List<RecordedRedMessageBean>> {
                    applyLatestRedPoint(this@Home4MenuFragment, item, binding, it)
                }
                userModel.redPointBeans.observe(viewLifecycleOwner, observer)
                holder.itemView.tag = Runnable { userModel.redPointBeans.removeObserver(observer) }
            }

            // Debounced click: further clicks are ignored for 500 ms
            holder.itemView.setOnClickListener {
                if (isClickLocked) {
                    return@setOnClickListener
                }
                isClickLocked = true
                // Same shared lock and release thread as the guide overlay click.
                val thread = HandlerThread("doClick")
                thread.start()
                Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quit() }, 500L)
                try {
                    // Taken up front because the sport branch registers codeSuccessState observers
                    // on the activity, whose lifecycle is longer than this page's view.
                    val activity = requireActivity()
                    // Branches that return handle the click themselves. A gate that passes,
                    // dietary codes with nothing to pull, and any code not listed fall out of the
                    // when to the route call after it.
                    when {
                        item.code == getStringById(R.string.health_archives_code) -> {
                            // Health archives need medical activation; without it ChinaFlagFDialog
                            // is shown and the click stops, with it the item routes normally.
                            if (!dialogViewModel.chinaMeadicalIsActived.value!!) {
                                val differentCountryDialog = ChinaFlagFDialog(dialogViewModel)
                                differentCountryDialog.show(childFragmentManager)
                                return@setOnClickListener
                            }
                        }

                        item.code == getStringById(R.string.daily_code) -> {
                            // Daily code with the staff button disabled shows the monthly report
                            // dialog instead of the page; an enabled button falls through to
                            // route.
                            if (!dialogViewModel.staffBtnState.value!!.enabled) {
                                MonthlyAnalysisReportDialog(dialogViewModel).show(childFragmentManager)
                                return@setOnClickListener
                            }
                        }

                        item.code == getStringById(R.string.exercise) -> {
                            // Exercise with the sport button disabled never routes from here. A
                            // notice whose state is false shows SportsNotificationDialog and hands
                            // its result to FilterItemCodeShowPopAction; a null notice or any
                            // other state shows MotionDialog. An enabled button falls through to
                            // route.
                            if (!dialogViewModel.sportBtnState.value!!.enabled) {
                                when {
                                    dialogViewModel.checkHasNotice.value?.state == false -> {
                                        SportsNotificationDialog(dialogViewModel.checkHasNotice.value?.content) {
                                            FilterItemCodeShowPopAction(dialogViewModel, dialogViewModel, childFragmentManager)(it)
                                        }.show(
                                            childFragmentManager
                                        )
                                    }

                                    else -> {
                                        MotionDialog(dialogViewModel).show(childFragmentManager)
                                    }
                                }

                                return@setOnClickListener
                            }
                        }
                        item.code == getStringById(R.string.steps) -> {
                            // Steps always ends at PowerConversionDialog and never routes from
                            // here.
                            PowerConversionDialog().show(childFragmentManager)
                            return@setOnClickListener
                        }
                        // The six sport codes share one flow. It runs either from the notice
                        // dialog's callback or at once when no notice is pending, and then the
                        // same codeSuccessState observer is set up.
                        item.code in listOf(
                            getStringById(R.string.sports_vf),
                            getStringById(R.string.cycling),
                            getStringById(R.string.fs_vf),
                            getStringById(R.string.vf_heart),
                            getStringById(R.string.m6_vf),
                            getStringById(R.string.swim_vf),
                        ) -> {
                            // Copied here so the callbacks below use the url the item had at click
                            // time, even if applyLatestRedPoint changes item.url later.
                            val code = item.code
                            val url = item.url
                            // A notice counts as pending only when checkHasNotice holds a value
                            // whose state is false; a null value takes the immediate path.
                            if (dialogViewModel.checkHasNotice.value?.state == false) {
                                SportsNotificationDialog(dialogViewModel.checkHasNotice.value?.content) {
                                    // Any result other than 0 ends the flow, without userOperincr,
                                    // routing or touching codeSuccessState.
                                    if (it != 0) {
                                        return@SportsNotificationDialog
                                    }
                                    dialogViewModel.userOperincr()
                                    when {
                                        // With enabled at 0 the flag picks the outcome; any other
                                        // enabled value routes straight to url.
                                        dialogViewModel.sportEnabledState.value!!.enabled == 0 -> {
                                            val data = dialogViewModel.sportEnabledState.value
                                            when (data?.flag) {
                                                // Flags 2, 5, 8 and 9 stop at SportHealthDialog.
                                                2, 5, 8, 9 -> {
                                                    SportHealthDialog(dialogViewModel).show(childFragmentManager)

                                                }

                                                3, 4 -> {
                                                    // For flags 3 and 4, a user who is not new and whose
                                                    // data changed gets SportHealthDialog; everyone else
                                                    // goes to the sports agreement page.
                                                    if (!data!!.newSportUser && data.hasChanged) {
                                                        SportHealthDialog(dialogViewModel).show(
                                                            childFragmentManager
                                                        )
                                                    } else {
                                                        // Example: flag 3 gives type=1 and flag 4 gives
                                                        // type=2. Both add source=sport, and only the swim
                                                        // code also appends fromName=subhome.
                                                        val path =
                                                            if (code == getStringById(R.string.swim_vf))
                                                                "${getStringById(R.string.sports_agreement)}?type=" +
                                                                        "${if (data.flag == 3) 1 else 2}" +
                                                                        "&source=${"sport"}" +
                                                                        "&fromName=subhome"
                                                            else
                                                                "${getStringById(R.string.sports_agreement)}?type=" +
                                                                        "${if (data.flag == 3) 1 else 2}" +
                                                                        "&source=${"sport"}"
                                                        userModel.route(this@Home4MenuFragment,
                                                            item,
                                                            path)
                                                    }
                                                }

                                                1, 6, 7 -> {
                                                    // flag is 1, 6 or 7 here, so the flag == 3 test
                                                    // never holds and type is always 2.
                                                    val flag = data!!.flag
                                                    val path =
                                                        if (code == getStringById(R.string.swim_vf))
                                                            "${getStringById(R.string.sports_agreement)}?type=" +
                                                                    "${if (flag == 3) 1 else 2}" +
                                                                    "&source=${"sport"}" +
                                                                    "&fromName=subhome"
                                                        else
                                                            "${getStringById(R.string.sports_agreement)}?type=" +
                                                                    "${if (flag == 3) 1 else 2}" +
                                                                    "&source=${"sport"}"
                                                    userModel.route(this@Home4MenuFragment,
                                                        item,
                                                        path)
                                                }

                                                else -> {
                                                    // Flags not listed above route to the item url with
                                                    // ?first:false appended.
                                                    userModel.route(this@Home4MenuFragment,
                                                        item,
                                                        "${url}?first:false")
                                                }

                                            }
                                        }
                                        else -> {
                                            userModel.route(this@Home4MenuFragment, item, url)

                                        }

                                    }
                                    // removeObservers drops every observer the activity has on
                                    // codeSuccessState, including those left by earlier clicks, so
                                    // only the one added below remains.
                                    dialogViewModel.codeSuccessState.removeObservers(activity)
                                    // LiveData replays its current value to a new observer. If
                                    // that value is already true, the flag swallows the replay, so
                                    // only a later true routes. Example: true at click means the
                                    // first callback is skipped and the next true routes; false at
                                    // click means the replay does nothing.
                                    var skipStale = dialogViewModel.codeSuccessState.value == true
                                    dialogViewModel.codeSuccessState.observe(activity) { success ->
                                        if (skipStale) {
                                            skipStale = false
                                            return@observe
                                        }
                                        if (success) {
                                            // Routes with the click-time url, whatever path the
                                            // flag table chose above.
                                            userModel.route(this@Home4MenuFragment, item, url)
                                        }
                                    }
                                }.show(childFragmentManager)
                            } else {
                                when {
                                    // Same flag table as in the notice callback, run immediately;
                                    // userOperincr is not called on this path.
                                    dialogViewModel.sportEnabledState.value!!.enabled == 0 -> {
                                        val data = dialogViewModel.sportEnabledState.value
                                        when (data?.flag) {
                                            2, 5, 8, 9 -> {
                                                SportHealthDialog(dialogViewModel).show(
                                                    childFragmentManager
                                                )

                                            }

                                            3, 4 -> {
                                                if (!data!!.newSportUser && data.hasChanged) {
                                                    SportHealthDialog(dialogViewModel).show(
                                                        childFragmentManager
                                                    )
                                                } else {
                                                    val path =
                                                        if (code == getStringById(R.string.swim_vf))
                                                            "${getStringById(R.string.sports_agreement)}?type=" +
                                                                    "${if (data.flag == 3) 1 else 2}" +
                                                                    "&source=${"sport"}" +
                                                                    "&fromName=subhome"
                                                        else
                                                            "${getStringById(R.string.sports_agreement)}?type=" +
                                                                    "${if (data.flag == 3) 1 else 2}" +
                                                                    "&source=${"sport"}"
                                                    userModel.route(this@Home4MenuFragment,
                                                        item,
                                                        path)
                                                }
                                            }

                                            1, 6, 7 -> {
                                                val flag = data!!.flag
                                                val path =
                                                    if (code == getStringById(R.string.swim_vf))
                                                        "${getStringById(R.string.sports_agreement)}?type=" +
                                                                "${if (flag == 3) 1 else 2}" +
                                                                "&source=${"sport"}" +
                                                                "&fromName=subhome"
                                                    else
                                                        "${getStringById(R.string.sports_agreement)}?type=" +
                                                                "${if (flag == 3) 1 else 2}" +
                                                                "&source=${"sport"}"
                                                userModel.route(this@Home4MenuFragment,
                                                    item,
                                                    path)
                                            }

                                            else -> {
                                                userModel.route(this@Home4MenuFragment,
                                                    item,
                                                    "${url}?first:false")

                                            }

                                        }
                                    }

                                    else -> {
                                        userModel.route(this@Home4MenuFragment, item, url)

                                    }
                                }
                                // As above: replaces the activity's observers and skips a stale
                                // true value.
                                dialogViewModel.codeSuccessState.removeObservers(activity)
                                var skipStale = dialogViewModel.codeSuccessState.value == true
                                dialogViewModel.codeSuccessState.observe(activity) { success ->
                                    if (skipStale) {
                                        skipStale = false
                                        return@observe
                                    }
                                    if (success) {
                                        userModel.route(this@Home4MenuFragment, item, url)
                                    }
                                }
                            }
                            // Sport codes always stop here, so the route at the end is never
                            // reached from this branch.
                            return@setOnClickListener
                        }
                        // Dietary codes: when isShouldPullData is false, a toast replaces the
                        // page. When it and isHasDietaryData are both true, DietaryPatternDialog
                        // defers the route to its callback. With no dietary data, the click falls
                        // through to route.
                        item.code in listOf(
                            getStringById(R.string.eating_habits),
                            getStringById(R.string.dietary_training_code),
                            getStringById(R.string.hunger),
                            getStringById(R.string.satiety)
                        ) -> {
                            if (dialogViewModel.isShouldPullData.value!!) {
                                if (dialogViewModel.isHasDietaryData.value!!) {
                                    // The callback reads item.url when it runs, not at click time.
                                    val dialog = DietaryPatternDialog {
                                        userModel.route(this@Home4MenuFragment,
                                            item,
                                            item.url)
                                    }
                                    dialog.show(childFragmentManager)
                                    return@setOnClickListener
                                }
                            } else {
                                showToast(R.string.food_model_error)
                                return@setOnClickListener
                            }
                        }
                        //判断是否需要拉取膳食数据
                        item.code in listOf(
                            getStringById(R.string.eating_m),
                            getStringById(R.string.eating_habits_code),
                            getStringById(R.string.eating_n)
                        ) -> {
                            // Same gating as the previous branch. dietary_training_code from that
                            // list and eating_habits_code from this one are also among the codes
                            // route sends through goWithRedirect.
                            if (dialogViewModel.isShouldPullData.value!!) {
                                if (dialogViewModel.isHasDietaryData.value!!) {
                                    val dialog = DietaryPatternDialog {
                                        userModel.route(this@Home4MenuFragment,
                                            item,
                                            item.url)
                                    }
                                    dialog.show(childFragmentManager)
                                    return@setOnClickListener
                                }
                            } else {
                                showToast(R.string.food_model_error)
                                return@setOnClickListener
                            }
                        }

                    }
                    // Fallback for gates that passed and for codes that no branch lists.
                    userModel.route(this@Home4MenuFragment, item, item.url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Paired with the tag Runnable set in convert: running it detaches the cell's LiveData
         * observer, so a recycled holder stops updating the binding of an item it no longer shows.
         */
        override fun onViewRecycled(holder: BaseBindingHolder<ItemHome4MenuBinding>) {
            super.onViewRecycled(holder)
            (holder.itemView.tag as? Runnable)?.run()
            holder.itemView.tag = null
        }

        private fun updateUnreadBadge(
            binding: ItemHome4MenuBinding,
            it: Boolean,
        ) {
            // The badge follows the flag as delivered; true shows it, with nothing inverted here.
            binding.tvItemMsg.setVisibleWhen { it }
        }

        /**
         * Picks the newest red-point message for this cell. The badge shows only when one exists,
         * and its androidUrl, when not null, replaces item.url for later clicks.
         */
        private fun applyLatestRedPoint(
            fragment: Home4MenuFragment,
            item: ListDTO,
            binding: ItemHome4MenuBinding,
            it: List<RecordedRedMessageBean>?
        ) {
            var newestRedPointBean: RecordedRedMessageBean? = null
            // Matches by iconCode equal to item.code; a null redPointBeans value leaves beanList
            // null, so the badge is hidden and the url kept.
            val beanList =
                fragment.userModel.redPointBeans.value?.filter { it.iconCode == item.code }
            if (beanList.isNullOrEmpty().not()) {
                // Seeded with the first match so the comparison always has a sendTime. The
                // empty-string fallback below is never used, because the loop runs only when a
                // match exists.
                newestRedPointBean = beanList!![0]
            }

            beanList?.forEach {
                // Both times are parsed with this pattern. Because the test is >=, a tie goes to
                // the later element: among messages sharing the latest sendTime, the last in the
                // list wins, and the seed compared with itself passes.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                if (simpleDateFormat.parse(it.sendTime).time >=
                    simpleDateFormat.parse(newestRedPointBean?.sendTime ?: "").time
                ) {
                    newestRedPointBean = it
                }
            }

            binding.tvItemMsg.setVisibleWhen { newestRedPointBean != null }
            // The change stays on the ListDTO, so click paths that read item.url, including the
            // route fallback, use the red point's link.
            item.url = newestRedPointBean?.androidUrl ?: item.url

        }
    }

    override fun addFoot() {
        // A blank footer 80 dp high, matching the 80 dp top padding set in initPage.
        mAdapter?.addFooterView(TextView(requireContext()).apply {
            height = 80f.dpToPxInt()
        })
    }

    override fun BaseBindingHolder<ItemHome4MenuListBinding>.bindConvert(item: UserIndexBean) {
        binding.run {
            tvTitle.text = item.name
            rv.run {
                // Every bind builds a new four-column layout manager and ItemAdapter for the row's
                // inner list, so the cells are rebound and their observers registered again
                // through convert. A null list leaves the new adapter empty.
                layoutManager = GridLayoutManager(requireContext(), 4)
                val itemAdapter = ItemAdapter()
                adapter = itemAdapter
                item.list?.let { itemAdapter.setList(it) }
            }
        }
    }

    override fun onPage(page: Int) {
        // Sections whose list is empty are dropped before display.
        quickPage?.setData(userIndexBeans?.filter { it.list.isNotEmpty() })

        // Reloads the gating values the click handler reads.
        dialogViewModel.refreshDialogStates()

        // Fetches red points for the logged-in user's id from the settings holder; results reach
        // the cells through redPointBeans, and the read flag through isReadMessage.
        userModel.getRedPointMessage(mUser.loginInfo.id)
        userModel.getIsReadMessage()
    }

    /**
     * Registered under the key updateRedPointMsg; it refetches red points for the current user,
     * and the cells get the results through redPointBeans.
     */
    @MethodKey(key = "updateRedPointMsg")
    fun updateRedPointMsg() {
        userModel.getRedPointMessage(mUser.loginInfo.id)
    }


    /**
     * Asks the server for the user's disease, allergen and taboo data before opening a page, and
     * chooses the destination from the reply.
     */
    private fun HomeViewModel.goWithRedirect(
        fragment: Home4MenuFragment,
        item: ListDTO,
        url: String
    ) {
        http {
            flowHttp(HomeApi) { getCurDiseaseAllergensTaboo() }.collect {
                // If any of the three lists is empty, the user goes to the urlMap entry for the
                // 膳食画像 key instead of url. Example: disease and allergens filled but taboo empty
                // means a redirect.
                if (it.disease.isEmpty() || it.allergens.isEmpty() || it.taboo.isEmpty()) {
                    fragment.goToImpl(item, urlMap["膳食画像"]!!)
                } else {
                    fragment.goToImpl(item, url)
                }
            }
        }
    }

    // Only these codes need the server check before jumping
    private fun HomeViewModel.route(
        fragment: Home4MenuFragment,
        item: ListDTO,
        url: String
    ) {
        // Example: a dietary_training_code item goes through goWithRedirect, while a cycling item
        // goes straight to goToImpl.
        if (item.code != getStringById(R.string.dietary_training_code)
            && item.code != getStringById(R.string.eating_habits_code)
            && item.code != getStringById(R.string.basic_health_code)
        ) {
            fragment.goToImpl(item, url)
        } else {
            goWithRedirect(fragment, item, url)
        }

    }


    /**跳转URL*/
    private fun goToImpl(item: ListDTO, url: String) {
        // Both self-health codes build the link with buildUrl and leave red points alone. Every
        // other code first calls updateRedPointMessages for the item, then builds the link with
        // buildHomeJumpUrl.
        when {
            item.code == getStringById(R.string.self_health_code)
                    || item.code == getStringById(R.string.self_health_code_1) -> {
                Router.goWebActivity(url = url.buildUrl()).launchFromFragment(this@Home4MenuFragment)
            }
            else -> {
                userModel.updateRedPointMessages(item)
                Router.goWebActivity(url = url.buildHomeJumpUrl()).launchFromFragment(this@Home4MenuFragment)
            }
        }
        // Runs on every call, right after the web activity is launched.
        navigate(R.id.home4Fragment)
    }
}
