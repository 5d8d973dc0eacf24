/*
 * Drives the home screen's meal section, which has a grid of menu entries, a horizontal strip of
 * meal types and a list of dishes with nutrient values. Setup binds the three lists and puts the
 * empty view into its first tip state. The data flows one way through the activity-scoped
 * HomeViewModel: resh() asks for today's statistics, and their observer fills the meal strip. It
 * then picks a meal and calls switchMeal(). The dish observer or the error observer then sets the
 * final tip state. The mealType field holds the current meal; gotoMealDetail() and the statistics
 * observer write it, and MealItemAdapter gets this fragment.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.core.LoadingTip
import android.graphics.Color
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.dp as dpToPx
import com.tordetra.galnovan.base.utils.dpi as dpToPxInt
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.setSafeClickListener as setClickAction
import com.tordetra.galnovan.base.utils.setOnSafeClickListener
import com.tordetra.galnovan.base.utils.setVisibilityByIndex
import com.tordetra.galnovan.databinding.FragmentHomeMealBinding
import com.tordetra.galnovan.databinding.ItemHome4MenuBinding
import com.tordetra.galnovan.databinding.RvItemHomeMealBinding
import com.tordetra.galnovan.databinding.RvItemHomeMealVBinding
import com.tordetra.galnovan.home.updateRedPointMessages
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.http.model.MealItemVOSDTO
import com.tordetra.galnovan.http.model.NutrientsDTO
import app.home.buildHomeJumpUrl as appendQueryParams
import app.home.clearCache
import app.home.loadImage
import app.home.loadImageRes as loadResource
import app.net.SessionInfo
import app.home.buildUrl as toWebUrl
import app.core.common.ui.text.RichTextBuilder
import lib.base.app.ui.helper.cornerRadius
import app.feature.home.core.util.navigate
import lib.base.app.ui.helper.setBackgroundDrawable
import org.joda.time.DateTime
import kotlin.LazyThreadSafetyMode

class HomeMealFragment : BaseFragment<FragmentHomeMealBinding>() {
    /**
     * Current meal type, replaced by gotoMealDetail() and by the statistics observer.
     */
    var mealType: String = "10"
    /**
     * Taken from the activity's ViewModelProvider, so the model is shared with the activity; the
     * lazy delay matters because requireActivity() throws before the fragment is attached.
     */
    val homeModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[HomeViewModel::class.java] }
    val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity())[DialogViewModel::class.java] }

    /**
     * 顶部 菜单 项
     */
    var mMenuAdapter: BaseBindingQuickAdapter<ListDTO?, ItemHome4MenuBinding> =
        object : BaseBindingQuickAdapter<ListDTO?, ItemHome4MenuBinding>() {
            // Binding errors are only printed, and the click listener after the runCatching block
            // is still set, even for a null item.
            override fun convert(holder: BaseBindingHolder<ItemHome4MenuBinding>, item: ListDTO?) {
                runCatching {
                    holder.binding.apply {
                        item?.let {
                            // The icon URL is SessionInfo.imageHost with the item's icon path
                            // appended.
                            val iconUrl = SessionInfo.imageHost + it.icon
                            val itemName = it.name
                            ivImage.clearCache(iconUrl)
                            tvItemName.text = itemName
                        } ?: let {
                            // A null item shows the placeholder drawable.
                            ivImage.loadResource(R.drawable.ic_home_kb)
                            tvItemName.text = ""
                        }
                    }
                }.onFailure { it.printStackTrace() }

                // Each bind sets a fresh listener on the recycled item view, so a tap uses the
                // item bound last.
                holder.itemView.setOnClickListener(MenuItemClickListener(ResetClickLockTask, holder.itemView, item, this@HomeMealFragment))
            }
        }

    /**
     * 记录餐类型 列表
     */
    var mAdapter: BaseBindingQuickAdapter<MealItemVOSDTO, RvItemHomeMealBinding> = MealItemAdapter(this)

    /**
     * 膳食成分 列表
     */
    var mListAdapter: BaseBindingQuickAdapter<NutrientsDTO, RvItemHomeMealVBinding> =
        object : BaseBindingQuickAdapter<NutrientsDTO, RvItemHomeMealVBinding>() {
            override fun convert(
                holder: BaseBindingHolder<RvItemHomeMealVBinding>,
                item: NutrientsDTO,
            ) {
                kotlin.runCatching {
                    holder.binding.apply {
                        ivMealBg.loadImage(item.foodImage)
                        tvFoodName.text = item.foodName
                        // Value and unit are joined with no space, e.g. nutrientsValue 120 and
                        // unit "kcal" give "120kcal"; the weight line below works the same way.
                        tvEnergy.text = "${item.nutrientsValue}${item.nutrientsValueUnit}"
                        tvNumber.text = "${item.nutrientsWeight}${item.nutrientsWeightUnit}"
                        // The predicate is true only for the icon whose position in this array
                        // equals item.cookingType, so the array order must match the cookingType
                        // values; e.g. cookingType 2 picks ivMin.
                        arrayOf(
                            ivJi,
                            ivJian,
                            ivMin,
                            ivShen,
                            ivKl,
                            ivKh,
                            ivKm
                        ).setVisibilityByIndex { index -> index == item.cookingType }

                        // Holders are recycled, so the previous item's tags are removed first;
                        // without this, tags from earlier items would pile up.
                        flowLayout.removeAllViews()
                        // One rounded grey text tag is built in code for each foodNameDesc entry.
                        item.foodNameDesc.forEach { food ->
                            AppCompatTextView(requireContext()).apply {
                                setBackgroundDrawable(
                                    color = getColorCompat(
                                        R.color.color_F2
                                    )
                                )
                                cornerRadius(12f.dpToPx)
                                setPadding(8f.dpToPxInt, 3f.dpToPxInt, 8f.dpToPxInt, 3f.dpToPxInt)
                                textSize = 14f
                                setTextColor(getColorCompat(R.color.color_5e5e5e))
                                text = food
                            }.also { flowLayout.addView(it) }
                        }

                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }

    private fun filterHasDataThenGo() {
        // Navigation to the diet analysis page is inside the callback, so it happens only if
        // hasDataMore invokes it.
        homeModel.hasDataMore {
            navigate(R.id.webView, "url" to "dietAnalysis".appendQueryParams())
        }
    }

    /**
     * Opens the menu entry in the web view; entries other than the two special codes
     * also update their red point state.
     */
    fun goToImpl(dto: ListDTO, url: String) {
        // The two special codes are read from string resources on each call; they skip the red
        // point update and build the URL with toWebUrl instead of appendQueryParams.
        if (dto.code != getStringById(R.string.home_menu_code_1) && dto.code != getStringById(R.string.home_menu_code_2)) {
            homeModel.updateRedPointMessages(dto)
            navigate(R.id.webView, "url" to url.appendQueryParams())
        } else {
            navigate(R.id.webView, "url" to url.toWebUrl())
        }
    }

    fun switchMeal(mealType: String, meal: String) {
        // The intake request is always for today, formatted from the current time in milliseconds.
        val localDate = formatDate(DateTime().millis)
        homeModel.dietaryProposalIntake(mealType, localDate, meal)
    }

    /**
     * A tapped meal becomes the current one: its row redraws as selected, the old dishes are
     * cleared and that meal's dishes are fetched.
     */
    fun gotoMealDetail(item: MealItemVOSDTO, adapter: MealItemAdapter) {
        // The field is set before the rows are notified, so every row rebinds against the new meal
        // type; clearing the dish list stops the old meal's dishes from showing while the new ones
        // load.
        mealType = item.mealType
        adapter.notifyItemRangeChanged(0, adapter.data.size)
        mBinding?.empty?.setLoadingTip(5)
        mListAdapter.setList(mutableListOf())
        switchMeal(mealType, item.meal)
    }

    /** Reloads today's meal statistics; the meal list and dishes follow from them. */
    private fun resh() {
        mBinding?.empty?.setLoadingTip(5)
        homeModel.getStatisticsMealValue(formatDate(DateTime().millis))
    }

    /**
     * Each block has its own runCatching, so an exception in one is dropped without logging and
     * the next block still runs.
     */
    override fun FragmentHomeMealBinding.initBinding(savedInstanceState: Bundle?) {
        runCatching {
            rvList.apply {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = mAdapter
            }
        }
        runCatching {
            rvMealList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setAdapter(mListAdapter)
            }
        }
        runCatching {
            rvMenuList.apply {
                // No layout manager is set here; the menuList observer sets one when data arrives.
                setAdapter(mMenuAdapter)
            }
        }


        runCatching {
            empty.apply {
                viewBind.tvTips.setTextColor(Color.WHITE)
                centerProgress = true
                emptyLogo = R.drawable.ic_home_error
                // The empty message has two lines, and the second is shown at 0.8 of the normal
                // text size.
                emptyMsg = (
                    RichTextBuilder(getStringById(R.string.str_null_home_meal_1)).append("\n")
                        .appendSpan(
                            getStringById(R.string.str_null_home_meal_2),
                            RelativeSizeSpan(0.8f)
                        )
                )
                // A reload from the empty view runs the same refresh as the tvNext button.
                this@initBinding.empty.onReloadListener = LoadingTip.OnReloadListener { resh() }
                setLoadingTip(5)
            }
        }
    }

    override fun FragmentHomeMealBinding.initListener() {
        // One debounced listener serves both views and chooses the action by view id.
        setOnSafeClickListener(tvNext, llMealAnalysis) {
            when (it.id) {
                R.id.tvNext -> resh()
                R.id.llMealAnalysis -> filterHasDataThenGo()
            }
        }

        homeModel.menuList.observe(viewLifecycleOwner) {
            rvMenuList.apply {
                // The span count is the larger of the item count and 4: 3 entries give 4 columns,
                // 6 entries give 6 columns, and an empty list gives 4.
                layoutManager = GridLayoutManager(
                    requireContext(),
                    if (it.size > 4) it.size else 4
                )
                setClickAction { }
            }
            mMenuAdapter.setList(it)
        }

        // Order here: texts, then the meal strip, then the choice of meal, which starts the dish
        // request handled by the next observer.
        homeModel.statisticsMealValueBean.observe(viewLifecycleOwner) {
            // The observer is tied to the view lifecycle. If mBinding is null the texts are skipped,
            // but the list update below still runs.
            mBinding?.apply {
                // A missing intake shows as "0", followed by "kcal" at 0.6 of the text size.
                val value1 = it.todayEnergyIntake.intake ?: "0"
                tvTodayMealText.text = RichTextBuilder(value1)
                    .appendSpan("kcal", RelativeSizeSpan(0.6f))
                val value2 = it.todayEnergyIntake.recommendRange ?: "0"
                tvRecommendMealText.text = RichTextBuilder(value2)
                    .appendSpan("kcal", RelativeSizeSpan(0.6f))
            }
            // A null meal list returns early, so the strip keeps its old data and no dish request
            // is made.
            val results = it.todayEnergyIntake.mealItemVOS ?: return@observe
            mAdapter.setList(results)
            if (results.isNotEmpty()) {
                // The meal to load is the first meal type whose dateFlag is "1"; if there is none,
                // the first meal in the strip is used.
                homeModel.http {
                    homeModel.allMealTypes { allMealTypes ->
                        val bean = allMealTypes.firstOrNull { mealTypeBean -> mealTypeBean.dateFlag == "1" }
                        // The field takes the first meal's type even when a flagged bean decides
                        // what switchMeal loads.
                        mealType = results.first().mealType
                        switchMeal(
                            bean?.mealType ?: mealType,
                            bean?.meal ?: results.first().meal
                        )
                    }
                }
            }
        }

        homeModel.dietaryProposalIntakeBean.observe(viewLifecycleOwner) {
            // A null or empty nutrient list leaves the dish list as it was and shows tip state 4;
            // otherwise the list is replaced and tip 6 is shown. Both branches set tvNext to
            // refresh.
            if (it.nutrients.isNullOrEmpty()) {
                tvNext.setClickAction { resh() }
                empty.setLoadingTip(4)
            } else {
                mListAdapter.setList(it.nutrients)
                empty.setLoadingTip(6)
                tvNext.setClickAction { resh() }
            }
        }

        homeModel.errorEvent.observe(viewLifecycleOwner) {
            // Only errors tagged "dietaryProposalIntake" change this screen; other error keys are
            // ignored here.
            when (it.first) {
                "dietaryProposalIntake" -> {
                    tvNext.setClickAction { resh() }
                    empty.setLoadingTip(3)
                }
            }
        }
    }

}
