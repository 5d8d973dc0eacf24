package com.tordetra.galnovan.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.common.core.util.wheel.model.WheelItem
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialog
import com.tordetra.galnovan.base.wheel.base.WheelItemView
import com.tordetra.galnovan.databinding.AppDtDialogTimePickerBinding
import java.util.Calendar

/**
 * Date and time picker: one wheel per entry of the display list (YEAR, MONTH, DAY, HOUR, MINUTE,
 * SECOND), starting at the default time. Confirming hands the picked time in milliseconds to the
 * positive button's callback. Made through [builder], which keeps its settings, so one builder
 * can create a dialog for every pick.
 */
class AppDatePickerDialog private constructor(private val options: Builder) :
    BaseDialog<AppDtDialogTimePickerBinding>(
        options.context,
        gravity = if (options.mode == 0) Gravity.BOTTOM else Gravity.CENTER,
        dialogWidth = if (options.mode == 0) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT,
        cancelableOutside = options.canceledOnTouchOutside,
        enabledBack = options.cancelable
    ) {

    private class Entry(val value: Int, override val showText: String) : WheelItem

    private val calendar = Calendar.getInstance().apply {
        timeInMillis = options.defaultMillis ?: System.currentTimeMillis()
        set(Calendar.MILLISECOND, 0)
        options.maxDate?.let { if (timeInMillis > it) timeInMillis = it }
    }
    private val wheels = LinkedHashMap<Int, WheelItemView>()

    /** The wheel types shown, in the order of the display list. */
    private val shownTypes: List<Int>
        get() = options.displayList.filter { type ->
            when {
                type !in YEAR..SECOND -> false
                options.timeOnly && type < HOUR -> false
                type == DAY -> options.showDaySelection
                type == SECOND -> options.showSeconds
                else -> true
            }
        }

    override fun AppDtDialogTimePickerBinding.initBinding(context: Context) {
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val selectedColor = ContextCompat.getColor(context, R.color.colorMain)
        shownTypes.forEachIndexed { index, type ->
            val wheel = WheelItemView(context)
            wheel.cyclic = options.cyclic
            if (!options.showDivider) wheel.setMaskLineColor(0)
            if (index == options.selectedIndex) wheel.setSelectedTextColor(selectedColor)
            wheel.onSelectedChanged = { onWheelChanged(type, it) }
            wheels[type] = wheel
            row.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        dateTimePicker.addView(row)
        syncWheels(true)
        dialogSubmit.text = options.positiveText
        dialogSubmit.setOnClickListener {
            options.positiveCallback?.invoke(calendar.timeInMillis)
            if (options.autoDismiss) dismiss()
        }
        dialogCancel.contentDescription = options.negativeText
        dialogCancel.setOnClickListener { dismiss() }
    }

    private fun onWheelChanged(type: Int, index: Int) {
        val value = (wheels[type]?.let { entriesOf(type)[index].value }) ?: return
        if (type == DAY) {
            calendar.set(Calendar.DAY_OF_MONTH, value)
        } else {
            // Keeps the day inside the new month: 31 March turned to February becomes its last day.
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(FIELDS[type], value)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        options.maxDate?.let { if (calendar.timeInMillis > it) calendar.timeInMillis = it }
        syncWheels(false)
    }

    /**
     * Puts every wheel on the calendar's value and shows the picked date and time in the title.
     * Only the day wheel's items change with the month, so later calls refill only that one.
     */
    private fun syncWheels(initial: Boolean) {
        wheels.forEach { (type, wheel) ->
            val entries = entriesOf(type)
            if (initial || type == DAY) wheel.setItems(entries.toTypedArray())
            val value = calendar.get(FIELDS[type])
            wheel.setSelectedIndex(entries.indexOfFirst { it.value == value }.coerceAtLeast(0), false)
        }
        val summary = listOfNotNull(
            if (options.showDateSection && wheels.keys.any { it < HOUR }) String.format("%tF", calendar) else null,
            if (options.showTimeSection && wheels.keys.any { it >= HOUR }) String.format("%tR", calendar) else null
        ).joinToString(" ")
        viewBind.tvTitle.text = if (summary.isEmpty()) options.title else "${options.title}\n$summary"
    }

    private fun entriesOf(type: Int): List<Entry> {
        val range = when (type) {
            YEAR -> MIN_YEAR..(options.maxDate?.let { yearOf(it) } ?: (yearOf(System.currentTimeMillis()) + 50))
            MONTH -> 1..12
            DAY -> 1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            HOUR -> 0..23
            else -> 0..59
        }
        val label = if (options.showLabel) LABELS[type] else ""
        // Calendar counts months from 0; the wheel shows them from 1.
        return range.map { Entry(if (type == MONTH) it - 1 else it, String.format("%02d", it) + label) }
    }

    private fun yearOf(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)

    class Builder(val context: Context) {
        internal var title = ""
        internal var displayList: List<Int> = listOf(YEAR, MONTH, DAY)
        internal var selectedIndex = -1
        internal var mode = 0
        internal var defaultMillis: Long? = null
        internal var maxDate: Long? = null
        internal var showDaySelection = true
        internal var showDivider = true
        internal var timeOnly = false
        internal var showSeconds = true
        internal var cyclic = false
        internal var showLabel = true
        internal var autoDismiss = true
        internal var positiveText = "确认"
        internal var positiveCallback: ((Long) -> Unit)? = null
        internal var negativeText = "取消"

        /** Whether the back key closes the dialog. */
        var cancelable = true
        var canceledOnTouchOutside = true

        /** Whether the title also shows the picked date (when a date wheel is shown). */
        var showDateSection = true

        /** Whether the title also shows the picked time (when a time wheel is shown). */
        var showTimeSection = true

        fun setTitle(title: String) = apply { this.title = title }

        /** Wheels to show, by type: YEAR, MONTH, DAY, HOUR, MINUTE, SECOND. */
        fun setDisplayList(list: List<Int>) = apply { displayList = list }

        /** Position in the display list of the wheel whose picked value is highlighted. */
        fun setSelectedIndex(index: Int) = apply { selectedIndex = index }

        /** 0: the dialog spans the bottom of the screen; any other mode centres it. */
        fun setMode(mode: Int) = apply { this.mode = mode }

        fun setDefaultMillis(millis: Long) = apply { defaultMillis = millis }

        /** Latest time that can be picked. */
        fun maxDate(millis: Long) = apply { maxDate = millis }

        fun showDaySelection(show: Boolean) = apply { showDaySelection = show }

        /** Lines above and below the picked values. */
        fun showDivider(show: Boolean) = apply { showDivider = show }

        /** Only the HOUR, MINUTE and SECOND wheels of the display list. */
        fun setTimeOnly(timeOnly: Boolean) = apply { this.timeOnly = timeOnly }

        fun setShowSeconds(show: Boolean) = apply { showSeconds = show }

        /** Wheels run on from their last value to their first. */
        fun setCyclic(cyclic: Boolean) = apply { this.cyclic = cyclic }

        /** Unit after each value: 年 月 日 时 分 秒. */
        fun setShowLabel(show: Boolean) = apply { showLabel = show }

        /** Whether confirming also closes the dialog. */
        fun setAutoDismiss(autoDismiss: Boolean) = apply { this.autoDismiss = autoDismiss }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun setPositiveButton(text: String, callback: ((Long) -> Unit)?) = apply {
            positiveText = text
            positiveCallback = callback
        }

        fun setNegativeButton(text: String) = apply { negativeText = text }

        fun create() = AppDatePickerDialog(this)
    }

    companion object {
        const val YEAR = 0
        const val MONTH = 1
        const val DAY = 2
        const val HOUR = 3
        const val MINUTE = 4
        const val SECOND = 5
        private const val MIN_YEAR = 1900
        private val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
        private val LABELS = arrayOf("年", "月", "日", "时", "分", "秒")

        fun builder(context: Context) = Builder(context)
    }
}
