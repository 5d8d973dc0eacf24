/*
 * Binds sport type rows for HomeSportsFragment, giving types 1 to 4 a title and an icon. A row is
 * disabled when its type matches the fragment's current sportType. Each bind installs a fresh
 * MealItemClickListener holding the fragment, the item and this adapter.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.databinding.RvItemHomeSportsBinding
import com.tordetra.galnovan.http.model.SportListDTO

class SportTypeAdapter(
    private val fragment: HomeSportsFragment
) : BaseBindingQuickAdapter<SportListDTO, RvItemHomeSportsBinding>() {

    override fun convert(holder: BaseBindingHolder<RvItemHomeSportsBinding>, item: SportListDTO) {
        kotlin.runCatching {
            holder.binding.apply {
                // Disabling the row of the selected type keeps it from being chosen again; for
                // example, when fragment.sportType is 2, only the type 2 row is disabled.
                val canClick = fragment.sportType != item.sportType
                holder.itemView.isEnabled = canClick
                tvTitle.isEnabled = canClick
                // Types outside 1 to 4 leave the title and icon as they were.
                when (item.sportType) {
                    1 -> {
                        tvTitle.text = "有氧运动"
                        ivIcon.setImageResource(R.drawable.home_ic_sport_1)
                    }
                    2 -> {
                        tvTitle.text = "抗阻运动"
                        ivIcon.setImageResource(R.drawable.home_ic_sport_2)
                    }
                    3 -> {
                        tvTitle.text = "热身运动"
                        ivIcon.setImageResource(R.drawable.home_ic_sport_3)
                    }
                    4 -> {
                        tvTitle.text = "拉伸运动"
                        ivIcon.setImageResource(R.drawable.home_ic_sport_4)
                    }
                }
            }
        }.onFailure { it.printStackTrace() }
        // This is set outside runCatching, so the listener is still attached even when binding
        // throws.
        holder.itemView.setOnClickListener(MealItemClickListener(AdapterClickLockResetTask, holder.itemView,
            fragment, item, this))
    }
}
