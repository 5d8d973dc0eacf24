/*
 * Handles a selected index: index 0 calls userOperincr on the judge model and then shows a
 * MotionDialog bound to the pop model in the given fragment manager, while any other index does
 * nothing.
 */
package com.tordetra.galnovan.home

import androidx.fragment.app.FragmentManager
import com.tordetra.galnovan.dialog.MotionDialog
import com.tordetra.galnovan.http.dialog.DialogViewModel

class FilterItemCodeShowPopAction(
    private val judgeModel: DialogViewModel,
    private val popModel: DialogViewModel,
    private val fragmentManager: FragmentManager
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                judgeModel.userOperincr()
            }
            else -> {
                // do nothing
            }
        }
        if (index == 0) {
            MotionDialog(popModel).show(fragmentManager)
        }
    }
}
