/*
 * Binds each MealItemVOSDTO into a meal row and sends taps on the row to the fragment's meal
 * detail; the fragment's mealType decides which row is set apart from the others.
 */
package com.tordetra.galnovan.home.fragment

import android.text.style.RelativeSizeSpan
import app.core.common.ui.text.RichTextBuilder
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.setSafeClickListener
import com.tordetra.galnovan.databinding.RvItemHomeMealBinding
import com.tordetra.galnovan.http.model.MealItemVOSDTO

class MealItemAdapter(private val fragment: HomeMealFragment) : BaseBindingQuickAdapter<MealItemVOSDTO, RvItemHomeMealBinding>() {
    override fun convert(holder: BaseBindingHolder<RvItemHomeMealBinding>, item: MealItemVOSDTO) {
        val binding = holder.binding
        // Parse errors are caught and printed, for example toInt on an intake of "350.5". The
        // views that come after the failing step keep their previous state, but the click listener
        // below is still attached.
        try {
            binding.tvTitle.text = item.meal


            val recommendString = RichTextBuilder("推荐${item.recommend}").setTextSpan("kcal", RelativeSizeSpan(0.6f))
            binding.tvRecommendTip.text = recommendString


            val intakeString = RichTextBuilder(item.intake).setTextSpan("kcal", RelativeSizeSpan(0.6f))
            binding.tvIntake.text = intakeString

            // The flag is inverted: it is true for rows of other meals. It is false only for the
            // row matching fragment.mealType, which is disabled while its progress is set
            // selected.
            val isSelect = fragment.mealType != item.mealType
            holder.itemView.isEnabled = isSelect
            binding.tvTitle.isEnabled =isSelect
            binding.tvRecommendTip.isEnabled = isSelect
            binding.tvIntake.isEnabled = isSelect
            binding.progress.setSelect(!isSelect)
            // An intake of "350" and a recommend of "600" give setCustomProgress(350, 600).
            binding.progress.setCustomProgress(item.intake.toInt(),item.recommend.toInt())
        } catch (t: Throwable) {
            t.printStackTrace()
        }

        holder.itemView.setSafeClickListener {
            fragment.gotoMealDetail(item, this)
        }
    }

}
