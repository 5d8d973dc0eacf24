/*
 * Wraps a third-party calendar widget behind a header with an arrow toggle, previous-month, today
 * and next-month buttons, and a date label. initBinding wires the buttons. All of them share the
 * imported isClickLocked flag, so an accepted tap on any button blocks taps on every button for
 * 500 ms. setOnCalendarSelectListener keeps tvTime in step with each selection and passes only
 * user taps to the caller. setScheme passes marked dates straight to the widget.
 */
package com.tordetra.galnovan.medication

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import com.tordetra.galnovan.base.BaseView
import app.base.anim.ViewRotator
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.logD
import com.tordetra.galnovan.base.utils.setVisibleIf as visibleIf
import com.tordetra.galnovan.databinding.MedicationManangerCalandarBinding
import com.haibin.calendarview.Calendar

class CalendarView(context: Context, set: AttributeSet?) :
    BaseView<MedicationManangerCalandarBinding>(context, set) {

    override fun MedicationManangerCalandarBinding.initBinding(context: Context) {
        ivSelect.setOnClickListener {
            // Ignore further clicks until the lock is released 500 ms later
            if (!isClickLocked) {
                isClickLocked = true
                // Each accepted click starts its own HandlerThread just to run the delayed unlock,
                // and that same task quits the thread afterwards.
                val thread = HandlerThread("doClick")
                thread.start()
                Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quit() }, 500L)
                try {
                    ivSelect.isSelected = !ivSelect.isSelected
                    // clTop's visibility follows the arrow's new selected state, so the top bar
                    // and the arrow always flip together on each accepted tap.
                    clTop.visibleIf { ivSelect.isSelected }
                    // Toggle between month and week mode, turning the arrow accordingly
                    if (calendarLayout.isExpand) {
                        ViewRotator.rotateTo(ivSelect, 360.0f)
                        calendarLayout.shrink(100)
                    } else {
                        ViewRotator.rotateTo(ivSelect, 180.0f)
                        calendarLayout.expand(100)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The position in this array sets the index used by the when below, so reordering the
        // views changes which button does what.
        arrayOf(tvPreMoth, tvToday, tvNextMoth).forEachIndexed { index, view ->
            view.setOnClickListener {
                if (!isClickLocked) {
                    isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quit() }, 500L)
                    try {
                        // 0: previous month, 1: today, 2: next month
                        when (index) {
                            0 -> calendarView.scrollToPre()
                            1 -> calendarView.scrollToCurrent()
                            2 -> calendarView.scrollToNext()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun setOnCalendarSelectListener(select: (Calendar) -> Unit) {
        mBinding.calendarView.setOnCalendarSelectListener(object :
            com.haibin.calendarview.CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                logD(isClick.toString(), "onCalendarSelect")
                // tvTime is updated on every selection callback, whether or not isClick is true.
                mBinding.tvTime.text = formatDate(calendar.timeInMillis)
                // Only forward selections made by the user
                if (isClick) {
                    select(calendar)
                }
            }

            // Out-of-range dates are ignored: tvTime stays unchanged and select is not called.
            override fun onCalendarOutOfRange(calendar: Calendar) {
            }
        })
    }

    fun setScheme(schemes: Map<String, Calendar>) {
        mBinding.calendarView.setSchemeDate(schemes)
    }
}
