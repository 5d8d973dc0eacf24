/*
 * Shows a list of operators in a dialog placed against an anchor view, with one row marked as
 * selected. showAsDropDown stores the anchor and shows the dialog. initAttr then reads the
 * anchor's position on screen to place and size the window. Each row's click listener updates
 * selectIndex, redraws the row and reports the index through ok.
 */
package com.tordetra.galnovan.pop

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.base.utils.getScreenHeight
import com.tordetra.galnovan.databinding.ItemPopViewListBinding
import com.tordetra.galnovan.databinding.PopViewListBinding
import com.tordetra.galnovan.http.model.UserOperators
import kotlin.math.min

class SelectMenuList(
    list: List<UserOperators> = mutableListOf(),
    var selectIndex: Int,
    val ok:(Int)->Unit
) :
    BaseDialogFragment<PopViewListBinding>(
        "SelectMenuList",
        gravity = Gravity.TOP or Gravity.START,
        dialogWidth = WindowManager.LayoutParams.WRAP_CONTENT
    ) {
    var authView: View? = null
    val mAdapter: BaseBindingQuickAdapter<UserOperators, ItemPopViewListBinding> =
        object : BaseBindingQuickAdapter<UserOperators, ItemPopViewListBinding>(list.toMutableList()) {
            override fun convert(
                holder: BaseBindingHolder<ItemPopViewListBinding>,
                item: UserOperators
            ) {
                holder.binding.tvMenu.apply {
                    text = item.oprName ?: item.orgName
                    // Only the row at selectIndex is enabled, and this marks the selection; every
                    // other row is drawn disabled.
                    isEnabled = selectIndex == holder.bindingAdapterPosition
                }
                val itemView = holder.itemView
                itemView.setOnClickListener(
                    ItemClickListener(ClickLockReset, itemView, this@SelectMenuList, holder, this)
                )

            }
        }
    override fun initAttr(params: WindowManager.LayoutParams) {
        //用于菜单悬浮吸附一个view
        authView?.apply {
            // When authView is null the layout params are left unchanged.
            val location = IntArray(2)
            getLocationOnScreen(location)
            viewBind.llRoot.measure(
                0,
                0
            )
            viewBind.llRoot.let {
                // After measuring with unspecified sizes, the height is the smaller of the list's
                // natural height and the space below the anchor's top minus 40 dp. For example, a
                // 2000 px screen, an anchor top at 1500 px and 40 dp = 120 px give at most 380 px.
                params?.height= min(getScreenHeight().toInt() - location[1] - dpToPxInt(40F), it.measuredHeight)
            }
            // The window's top sits halfway down the anchor, and its left edge lines up with the
            // anchor's left edge.
            params?.y =location[1] +  measuredHeight/2
            params?.x =location[0]
        }
    }
    fun showAsDropDown(view: View, childFragmentManager: FragmentManager) {
        this.authView = view
        this.show(childFragmentManager)
    }
    override fun PopViewListBinding.initBinding(context: Context) {
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = mAdapter
    }

}
