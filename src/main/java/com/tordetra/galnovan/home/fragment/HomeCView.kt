/*
 * Lists the user's home module groups one below the other. Each group is a four-column grid of its
 * big entries plus, when it has small entries, one folder cell that shows them in a two-column
 * grid. Groups arrive from homeModel.menuListAll, pass through showRules inside
 * loginViewModel.http, and then go to groupAdapter. Red point messages requested in initData
 * redraw the groups whenever they change. A tap on a big entry or a folder entry reaches
 * onItemClick with the list it came from and its position, which may stop at a dialog first or
 * else open the entry through FilterItemCodeShowPopObserver.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.home.core.util.NavControllerProvider
import app.home.buildHomeJumpUrl
import app.home.buildUrl
import app.home.loadImage
import app.net.SessionInfo
import app.net.SettingsHolder
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.getStringById as t
import com.tordetra.galnovan.base.utils.setSafeClickListener
import com.tordetra.galnovan.base.utils.setVisibleIf
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.HomeViewCBinding
import com.tordetra.galnovan.databinding.ItemHomeViewCBinding
import com.tordetra.galnovan.databinding.ItemSubImgHomeViewCBinding
import com.tordetra.galnovan.databinding.ItemSubRvImageHomeViewCBinding
import com.tordetra.galnovan.dialog.ChinaFlagFDialog
import com.tordetra.galnovan.dialog.DietaryPatternDialog
import com.tordetra.galnovan.dialog.MonthlyAnalysisReportDialog
import com.tordetra.galnovan.dialog.MotionDialog
import com.tordetra.galnovan.dialog.PowerConversionDialog
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.dialog.SportsNotificationDialog
import com.tordetra.galnovan.home.FilterItemCodeShowPopAction
import com.tordetra.galnovan.home.updateRedPointMessages
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.login.LoginViewModel
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.http.model.UserIndexBean

/**
 * Home mode 3 (icons): the user's module groups, each showing its first three visible entries as
 * big icons and the rest as small icons in one folder cell. Taps go through the same notice,
 * sport and diet checks as the services menu.
 */
class HomeCView : BaseFragment<HomeViewCBinding>() {

    /**
     * The view models are scoped to the activity, so this page shares menu, red point and dialog
     * state with the activity's other fragments. Each is created on first use.
     */
    val homeModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[HomeViewModel::class.java] }
    val loginViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[LoginViewModel::class.java] }
    private val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[DialogViewModel::class.java] }

    /**
     * The layout manager and ItemAdapter are rebuilt on every bind, so a rebind after a red point
     * change re-evaluates each cell.
     */
    private val groupAdapter = object : BaseBindingQuickAdapter<UserIndexBean, ItemHomeViewCBinding>() {
        override fun convert(holder: BaseBindingHolder<ItemHomeViewCBinding>, item: UserIndexBean) {
            holder.binding.run {
                rvItemName.text = item.name
                if (!item.backImage.isNullOrEmpty()) backBj.loadImage(SessionInfo.imageHost + item.backImage)
                // The big entries, then one folder cell carrying the small ones.
                val all = ArrayList(item.bigList.orEmpty())
                // The folder cell is a ListDTO holding only a copy of smallList, and ItemAdapter
                // recognises it by a non-null smallList. For example, three big and five small
                // entries give four cells, the last being a folder of five.
                if (!item.smallList.isNullOrEmpty()) all.add(ListDTO(smallList = ArrayList(item.smallList)))
                rvItem.layoutManager = GridLayoutManager(requireContext(), 4)
                rvItem.adapter = ItemAdapter(all).apply { setList(all) }
            }
        }
    }

    /** One group's cells; a cell with a small list is a folder of small icons. */
    inner class ItemAdapter(private val all: ArrayList<ListDTO>) :
        BaseBindingQuickAdapter<ListDTO, ItemSubImgHomeViewCBinding>() {
        /**
         * Holders are recycled, so a folder cell drops any click listener left from an entry cell
         * bound there before. Its small icons take their own clicks.
         */
        override fun convert(holder: BaseBindingHolder<ItemSubImgHomeViewCBinding>, item: ListDTO) {
            holder.binding.run {
                ivImage.setVisibleIf(block = ItemAdapterNoSmallList(item))
                rvItem.setVisibleIf(block = ItemAdapterHasSmallList(item))
                ivStar.setVisibleIf(block = ItemAdapterShowStar(item))
                tvItemMsg.setVisibleIf { hasRedPoint(item) }
                val small = item.smallList
                if (small != null) {
                    rvItem.layoutManager = GridLayoutManager(requireContext(), 2)
                    rvItem.adapter = ItemFolderAdapter(small).apply { setList(small) }
                    holder.itemView.setOnClickListener(null)
                } else {
                    ivImage.loadImage(SessionInfo.imageHost + item.icon)
                    // The position is read at tap time. A holder without a position gives -1,
                    // which the range check in onItemClick drops.
                    holder.itemView.setSafeClickListener { onItemClick(all, holder.bindingAdapterPosition) }
                }
            }
        }
    }

    /** The small icons inside a folder cell. */
    inner class ItemFolderAdapter(private val all: ArrayList<ListDTO>) :
        BaseBindingQuickAdapter<ListDTO, ItemSubRvImageHomeViewCBinding>() {
        override fun convert(holder: BaseBindingHolder<ItemSubRvImageHomeViewCBinding>, item: ListDTO) {
            holder.binding.run {
                ivImage.loadImage(SessionInfo.imageHost + item.icon)
                ivStar.setVisibleIf(block = ItemFolderAdapterShowStar(item))
                tvItemMsg.setVisibleIf { hasRedPoint(item) }
            }
            // Positions here index the folder's own small list, so onItemClick and what it opens
            // see that list rather than the group's cells.
            holder.itemView.setSafeClickListener { onItemClick(all, holder.bindingAdapterPosition) }
        }
    }

    private fun hasRedPoint(item: ListDTO) =
        homeModel.redPointBeans.value?.any { it.iconCode == item.code } == true

    override fun HomeViewCBinding.initBinding(savedInstanceState: Bundle?) {
        cRv.layoutManager = LinearLayoutManager(requireContext())
        cRv.adapter = groupAdapter
    }

    /**
     * groups is a copy, so the iterator given to showRules works on it rather than on the list
     * menuListAll holds. The adapter gets it only after showRules returns inside the http block.
     */
    override fun HomeViewCBinding.initListener() {
        // HomeMainFragment loads the big-grid index; this page keeps the groups the show rules leave.
        homeModel.menuListAll.observe(viewLifecycleOwner) { list ->
            val groups = list.toMutableList()
            loginViewModel.http {
                showRules(loginViewModel, groups.iterator(), this@HomeCView)
                groupAdapter.setList(groups)
            }
        }
        // Rebinds every shown group, which rebuilds its inner grids so red points are looked up
        // again.
        homeModel.redPointBeans.observe(viewLifecycleOwner) { groupAdapter.notifyDataSetChanged() }
    }

    override fun HomeViewCBinding.initData() {
        homeModel.getRedPointMessage(SettingsHolder.settings.loginInfo.id)
    }

    /**
     * Each checked branch either shows a dialog and returns, or falls out of the when to the plain
     * open at the end. The checks use == false, so a null state falls through as well: health
     * archives opens ChinaFlagFDialog only when chinaMeadicalIsActived is false.
     */
    private fun onItemClick(all: ArrayList<ListDTO>, position: Int) {
        if (position !in all.indices) return
        val item = all[position]
        val code = item.code
        val fm = childFragmentManager
        when (code) {
            t(R.string.health_archives_code) -> if (dialogViewModel.chinaMeadicalIsActived.value == false) {
                ChinaFlagFDialog(dialogViewModel).show(fm)
                return
            }
            t(R.string.daily_code) -> if (dialogViewModel.staffBtnState.value?.enabled == false) {
                MonthlyAnalysisReportDialog(dialogViewModel).show(fm)
                return
            }
            // A notice with state false is shown first. Any other notice, null included, goes
            // straight to MotionDialog.
            t(R.string.exercise) -> if (dialogViewModel.sportBtnState.value?.enabled == false) {
                val notice = dialogViewModel.checkHasNotice.value
                if (notice?.state == false) SportsNotificationDialog(notice.content) { FilterItemCodeShowPopAction(dialogViewModel, dialogViewModel, fm)(it) }.show(fm)
                else MotionDialog(dialogViewModel).show(fm)
                return
            }
            t(R.string.steps) -> {
                PowerConversionDialog().show(fm)
                return
            }
            in listOf(t(R.string.sports_vf), t(R.string.cycling), t(R.string.fs_vf), t(R.string.vf_heart),
                t(R.string.m6_vf), t(R.string.swim_vf)) -> {
                // Sport codes always stop here. A notice with state false gets choice, which
                // carries the same list and position; otherwise goSport decides.
                val choice = ItemCodeShowPopChoice(dialogViewModel, dialogViewModel, item.url, this, fm, code, this, all, position)
                val notice = dialogViewModel.checkHasNotice.value
                if (notice != null && !notice.state) SportsNotificationDialog(notice.content, choice).show(fm)
                else goSport(all, position)
                return
            }
            in listOf(t(R.string.eating_habits), t(R.string.dietary_training_code), t(R.string.hunger),
                t(R.string.satiety)) -> if (dietaryBlocked(ItemCodeOpenUrlAction(item, this, all, position))) return
            in listOf(t(R.string.eating_m), t(R.string.eating_habits_code), t(R.string.eating_n)) ->
                if (dietaryBlocked(ItemCodeOpenUrlAction2(item, this, all, position))) return
        }
        // Unmatched entries, and checked entries whose check passed, open here by feeding true to
        // the observer.
        FilterItemCodeShowPopObserver<Unit>(item.url, this, all, position).onChanged(true)
    }

    /** Diet entries ask for the diet mode first, or are refused while diet data is not pulled. */
    private fun dietaryBlocked(open: () -> Unit): Boolean {
        // A true result means the caller stops. If diet data is not pulled, it shows the toast and
        // returns true. If data is pulled but isHasDietaryData is not true, it returns false and
        // the entry opens normally. If both are true, it shows DietaryPatternDialog holding open
        // and returns true.
        if (dialogViewModel.isShouldPullData.value != true) {
            showToast(R.string.food_model_error)
            return true
        }
        if (dialogViewModel.isHasDietaryData.value != true) return false
        DietaryPatternDialog(open).show(childFragmentManager)
        return true
    }

    /** A sport entry whose notice is already agreed: the sport state picks the dialog or the page. */
    private fun goSport(all: ArrayList<ListDTO>, position: Int) {
        val item = all[position]
        // Without a sport state nothing happens, not even the observer set-up below.
        val state = dialogViewModel.sportEnabledState.value ?: return
        val open = FilterItemCodeShowPopObserver<Unit>(item.url, this, all, position)
        val certUrl = "${t(R.string.web_health_cert)}?type=${if (state.flag == 3) 1 else 2}&source=sport" +
                if (t(R.string.fragment_home_category_sub_name) == item.code) "&fromName=subhome" else ""
        // Branches are tried in order, so enabled != 0 opens the entry whatever the flag. Flag 4
        // with newSportUser true opens the cert url with type=2, while flag 3 gives type=1. Flag 0
        // or 10 opens the entry's url with ?first:false appended.
        when {
            state.enabled != 0 -> open.onChanged(true)
            state.flag == 2 || state.flag == 5 || state.flag == 8 || state.flag == 9 ->
                SportHealthDialog(dialogViewModel).show(childFragmentManager)
            (state.flag == 3 || state.flag == 4) && !state.newSportUser && state.hasChanged ->
                SportHealthDialog(dialogViewModel).show(childFragmentManager)
            state.flag in 1..7 -> FilterItemCodeShowPopObserver<Unit>(certUrl, this, all, position).onChanged(true)
            else -> FilterItemCodeShowPopObserver<Unit>("${item.url}?first:false", this, all, position).onChanged(true)
        }
        // Earlier observers of this fragment are dropped, so repeated taps do not stack them. A
        // value that is already true is replayed at observe and skipped, so only a later change
        // reaches open.
        dialogViewModel.codeSuccessState.removeObservers(this)
        var skipStale = dialogViewModel.codeSuccessState.value == true
        dialogViewModel.codeSuccessState.observe(this) { if (skipStale) skipStale = false else open.onChanged(it) }
    }

    /** Opens url for all[position]; entries other than the two self-health codes clear their red point. */
    fun goToImpl(all: ArrayList<ListDTO>, position: Int, url: String) {
        // position must be an index of all, as nothing checks it here. The self-health codes also
        // differ by using buildUrl instead of buildHomeJumpUrl.
        val item = all[position]
        if (item.code == t(R.string.self_health_code) || item.code == t(R.string.self_health_code_1)) {
            NavControllerProvider.navigate(this, R.id.webView, "url" to url.buildUrl())
        } else {
            homeModel.updateRedPointMessages(item)
            NavControllerProvider.navigate(this, R.id.webView, "url" to url.buildHomeJumpUrl())
        }
    }
}
