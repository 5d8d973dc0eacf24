/*
 * Handles a tap on one menu row. While the shared click lock is set, the tap is ignored. Otherwise
 * the listener sets the lock and schedules its reset 500 ms later. It then stores the row's
 * position as the menu's selection, redraws that row, passes the index to the menu's callback and
 * dismisses the menu 200 ms later.
 */
package com.tordetra.galnovan.pop

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.ItemPopViewListBinding
import com.tordetra.galnovan.http.model.UserOperators

class ItemClickListener(
    private val clickLockReset: Runnable,
    private val itemView: View,
    private val list: SelectMenuList,
    private val holder: BaseBindingHolder<ItemPopViewListBinding>,
    private val adapter: BaseBindingQuickAdapter<UserOperators, ItemPopViewListBinding>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (isClickLocked) {//全局双击检测
            return
        } else {
            isClickLocked = true
            HandlerThread("doClick").apply {
                start()
                // A new handler thread is started for each accepted tap, and it quits after
                // running the reset.
                Handler(looper).postDelayed({ clickLockReset.run(); quit() }, 500)
            }
        }
        try {
            itemView.let {
                list.selectIndex = holder.bindingAdapterPosition
                adapter.notifyItemChanged(list.selectIndex)
                list.ok(list.selectIndex)
                it.postDelayed(DismissRunnable(list),200)

            }

        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

}
