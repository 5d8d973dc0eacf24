/*
 * Opens the dialog's shared time picker for one row in edit mode. When a time is chosen, it is
 * written as HH:mm into the row's item, its text view and the matching field of lparamBean.
 */
package com.tordetra.galnovan.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.formatDateTimeWithPattern
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.DialogLifeWorkItemBinding
import com.tordetra.galnovan.home.bean.LifeWorkTime
import org.joda.time.LocalTime

class TimePickClickListener(
    private val releaseRunnable: Runnable,
    private val target: View,
    private val item: LifeWorkTime,
    private val dialog: LifeWorkDialog,
    private val binding: DialogLifeWorkItemBinding,
    private val holder: BaseBindingHolder<DialogLifeWorkItemBinding>
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (isClickLocked.not()) {
            // Ignore further clicks until the lock is released 500 ms later
            isClickLocked = true
            // Unlike the other buttons, the release is posted to the main looper, so no extra
            // thread is started.
            Handler(Looper.getMainLooper()).postDelayed(releaseRunnable, 500)
            try {
                // The row's tip becomes today's date at that time, which gives the picker its
                // starting milliseconds.
                val time = LocalTime(item.tip).toDateTimeToday()
                dialog.showTimeDialog(time.millis) {
                    val timeString = it.formatDateTimeWithPattern("HH:mm")
                    item.tip = timeString
                    binding.tvTime.text = timeString
                    // The position is read when the time is picked. Positions 0 to 4 follow the
                    // row order built in applyLifeTime, and any other value, such as -1 for an
                    // unbound holder, updates only the row.
                    when (holder.bindingAdapterPosition) {
                        0 -> {
                            dialog.lparamBean.wakeupTime = timeString
                        }
                        1 -> {
                            dialog.lparamBean.breakfastTime = timeString
                        }
                        2 -> {
                            dialog.lparamBean.lunchTime = timeString
                        }
                        3 -> {
                            dialog.lparamBean.dinnerTime = timeString
                        }
                        4 -> {
                            dialog.lparamBean.sleepTime = timeString
                        }
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
