package com.tordetra.galnovan.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.tordetra.galnovan.base.utils.dpToPx
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekView

/**
 * 简约|周视图使用-实现类，核心在改写绘制样式
 */
class SimpleWeekView(context: Context) : WeekView(context) {

    var cornerRadius = 8f.dpToPx()

    /**
     * 初始化画笔
     */
    override fun o() {
        j.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 2f
            color = Color.parseColor("#f7f7f7")
        }
        h_3.run {
            style = Paint.Style.STROKE
        }
        var metrics = b.fontMetrics
        // This is the same offset as in the month view: r = 100, descent = 5 and bottom - top = 30
        // give s = 60. There is no row y here, so s alone is the baseline.
        s = (r / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2).toFloat()
    }

    /**
     * 绘制标记
     * */
    override fun u(canvas: Canvas, calendar: Calendar, x: Int) {
        // 绘制圆
        val paint = Paint()
        val schemes = calendar.schemes
        // A null schemes list draws no dots.
        schemes?.forEachIndexed { index, scheme ->
            val cx = x + r / 2f
            // There is no y term because the week has one row, so the dots sit three quarters of r
            // down from the top.
            val cy = r / 4f * 3

            val radius = 3f.dpToPx()
            val offset = 4f.dpToPx()
            // 确定圆的X轴坐标
            val contentX = if (index == 0) {
                // 如果只有一个圆点
                cx - if (calendar.schemes.size == 1) 0f else offset
            } else {
                // One dot is centred. Otherwise index 0 shifts left by offset and all later
                // indexes share cx + offset.
                cx + offset
            }
            paint.color = scheme.shcemeColor
            // 绘制圆.
            canvas.drawCircle(contentX, cy, radius, paint)
        }
    }

    /**
     * 绘制日期的圆角背景
     * */
    override fun v(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ): Boolean {
        val strokeWidth = 3f.dpToPx()
        // Top and bottom are inset from 0 and r, giving the same 3dp margin as the left and right
        // edges.
        val top: Float = strokeWidth
        val bottom: Float = r - strokeWidth
        canvas.drawRoundRect(
            x + strokeWidth,
            top * 1f,
            x + r - strokeWidth,
            bottom * 1f,
            cornerRadius, cornerRadius,
            when (hasScheme) {
                true -> i_3
                false -> j
            }
        )
        return true
    }

    override fun w(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cy = s
        val cx = x + r / 2
        //选中了
        if (isSelected) {
            // Selected text always uses l, before hasScheme or the current-day check is looked at.
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy, l)
        } else if (hasScheme) {
            //有scheme
            canvas.drawText(
                calendar.day.toString(), cx.toFloat(), cy,
                if (calendar.isCurrentDay) m else if (calendar.isCurrentMonth) k else c
            )
        } else {
            canvas.drawText(
                calendar.day.toString(), cx.toFloat(), cy,
                if (calendar.isCurrentDay) m else if (calendar.isCurrentMonth) b else c
            )
        }
    }
}
