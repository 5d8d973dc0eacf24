/*
 * Binds FunctionBean cells inside one outer row and turns taps into selection toggles. convert
 * sets each cell's look from showPage. A tap flips the selection of the card, label and check
 * mark. It then calls updateListData to record the new state in HomeConfig.healthList, and
 * updateListData2 to write showPage back for the outer row in HomeConfig.subscriptionList. Both
 * update methods read view.isSelected, so they must run after the flip, and a shared isClickLocked
 * flag drops repeat taps for 500 ms.
 */
package com.tordetra.galnovan.info.adapter

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import app.home.HomeConfig
import app.net.SessionInfo
import app.model.FunctionBean
import app.model.IconCodeStatusBean
import coil.load
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.ItemPersonalInfo5InnerBinding

/**
 * outPosition indexes HomeConfig.subscriptionList in updateListData2.
 */
class PersonalInfo5InnerAdapter(val outPosition: Int) :
    BaseBindingQuickAdapter<FunctionBean, ItemPersonalInfo5InnerBinding>() {

    override fun convert(
        holder: BaseBindingHolder<ItemPersonalInfo5InnerBinding>,
        item: FunctionBean
    ) {
        holder.binding.apply {
            // The image address is SessionInfo.imageHost followed by item.icon.
            imageView.load("${SessionInfo.imageHost}${item.icon}")
            tvName.text = item.name
            // "1" is selected and fixed with no check mark, "2" is selected and clickable with a
            // ticked check mark, and "3" is unselected; any other value leaves the views
            // unchanged.
            when (item.showPage) {
                "1" -> {
                    itemBg.isSelected = true
                    itemBg.isClickable = false
                    tvName.isSelected = true
                    ivCheck.visibility = View.GONE
                }

                "2" -> {
                    itemBg.isSelected = true
                    itemBg.isClickable = true
                    tvName.isSelected = true
                    ivCheck.visibility = View.VISIBLE
                    ivCheck.isSelected = true
                }

                "3" -> {
                    itemBg.isSelected = false
                    itemBg.isClickable = true
                    tvName.isSelected = false
                }
            }

            if (item.showPage != "1") {
                itemBg.setOnClickListener {
                    // Ignore further clicks until the lock is released 500 ms later
                    if (!isClickLocked) {
                        isClickLocked = true
                        val thread = HandlerThread("doClick")
                        thread.start()
                        // The flag is released on a short-lived background thread, which quits
                        // once the delayed reset has run.
                        Handler(thread.looper).postDelayed({
                            isClickLocked = false
                            thread.quitSafely()
                        }, 500L)
                        try {
                            itemBg.apply {
                                ivCheck.isSelected = !ivCheck.isSelected
                                isSelected = isSelected != true
                                tvName.isSelected = tvName.isSelected != true
                                updateListData(item, this)
                                updateListData2(holder, item, this)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }



    /**
     * Upserts by code: an existing entry with the same code has isShow set to "1" if the card is
     * now selected and "0" otherwise, and a missing code is appended with an empty icon.
     */
    fun updateListData(item: FunctionBean, view: View) {
        val new = IconCodeStatusBean(
            code = item.code,
            isShow = if (view.isSelected) "1" else "0",
            name = item.name,
            parentCode = item.parentCode,
            icon = ""
        )
        HomeConfig.healthList.firstOrNull {
            it.code == item.code
        }?.let {
            it.isShow = if (!view.isSelected) "0" else "1"
        } ?: run {
            HomeConfig.healthList.add(new)
        }
    }

    fun updateListData2(
        holder: BaseBindingHolder<ItemPersonalInfo5InnerBinding>,
        item: FunctionBean,
        view: View
    ) {
        // This throws if outPosition is out of range, and the catch in the click handler prints
        // the error.
        val list = HomeConfig.subscriptionList.get(outPosition).list.toMutableList()
        list.firstOrNull {
            item.code == it.code
        }?.let {
            // Selected maps to "2" and unselected to "3", matching the cases convert handles.
            it.showPage = if (view.isSelected) "2" else "3"
            list[holder.bindingAdapterPosition] = it
        }
    }
}
