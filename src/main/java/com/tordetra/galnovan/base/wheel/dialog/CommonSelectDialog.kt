/*
 * Bottom-aligned dialog fragment that shows one wheel column for each inner list in wheelItems,
 * laid out side by side. The confirm button's ConfirmClickListener reads each column's selected
 * index and passes them to ok. The close button's CloseClickListener dismisses the dialog without
 * calling ok.
 */
package com.tordetra.galnovan.base.wheel.dialog

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import app.common.core.util.helper.EmptyRunnable
import app.common.core.util.wheel.model.WheelItem
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.databinding.WheelDialogBaseBinding
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.base.utils.spToPx
import com.tordetra.galnovan.base.wheel.base.WheelItemView

class CommonSelectDialog(
    val title: String? = null,
    val wheelItems: List<List<WheelItem>>,
    val selectIndex: Int = 0,
    val titleSize: Float = 15f,
    val itemSize: Float = spToPx(16f),
    private val btnOk: String = "确认",
    val ok: (IntArray) -> Unit,
) : BaseDialogFragment<WheelDialogBaseBinding>(gravity = Gravity.BOTTOM) {

    /**
     * Internal so ConfirmClickListener can read the selections. It is filled in initBinding in the
     * same order as wheelItems, so array position i in ok maps to column i.
     */
    internal val wheelItemList = mutableListOf<WheelItemView>()

    override fun WheelDialogBaseBinding.initBinding(context: Context) {
        val binding = this
        // Title text and size are only applied when a title is given; otherwise the layout's
        // defaults stay.
        title?.let {
            binding.titleBar.tvTitle.setTextSize(titleSize)
            binding.titleBar.tvTitle.text = it
        }
        binding.titleBar.ivClose.setOnClickListener(
            CloseClickListener(
                EmptyRunnable,
                binding.titleBar.ivClose,
                this@CommonSelectDialog
            )
        )
        binding.tvNext.text = btnOk
        binding.tvNext.setOnClickListener(
            ConfirmClickListener(
                EmptyRunnable,
                binding.tvNext,
                this@CommonSelectDialog
            )
        )
        // Each inner list becomes one column. Two lists, for example, give two columns.
        wheelItems.forEach { items ->
            val wheelItemView = WheelItemView(context)
            wheelItemView.setItems(items.toTypedArray())
            wheelItemView.setItemVerticalSpace(dpToPxInt(30f))
            wheelItemView.setTextSize(itemSize)
            // A color int of 0 is fully transparent.
            wheelItemView.setMaskLineColor(0)
            wheelItemList.add(wheelItemView)

            // Every column starts at the same selectIndex.
            wheelItemView.setSelectedIndex(selectIndex,false)

            // A width of 0 with weight 1 splits the container evenly, so two columns each take
            // half the width.
            binding.wheelIdPickerContainer.addView(
                wheelItemView,
                LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        }
    }

}
