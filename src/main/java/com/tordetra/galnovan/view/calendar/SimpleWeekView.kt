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
    override fun onPreviewHook() {
        mSelectedPaint.apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 2f
            color = Color.parseColor("#f7f7f7")
        }
        mSchemePaint.run {
            style = Paint.Style.STROKE
        }
        var metrics = mCurMonthTextPaint.fontMetrics
        // This is the same offset as in the month view: mItemWidth = 100, descent = 5 and bottom - top
        // = 30 give mTextBaseLine = 60. There is no row y here, so mTextBaseLine alone is the baseline.
        mTextBaseLine = (mItemWidth / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2).toFloat()
    }

    /**
     * 绘制标记
     * */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
        // 绘制圆
        val paint = Paint()
        val schemes = calendar.schemes
        // A null schemes list draws no dots.
        schemes?.forEachIndexed { index, scheme ->
            val cx = x + mItemWidth / 2f
            // There is no y term because the week has one row, so the dots sit three quarters of mItemWidth
            // down from the top.
            val cy = mItemWidth / 4f * 3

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
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ): Boolean {
        val strokeWidth = 3f.dpToPx()
        // Top and bottom are inset from 0 and mItemWidth, giving the same 3dp margin as the left and right
        // edges.
        val top: Float = strokeWidth
        val bottom: Float = mItemWidth - strokeWidth
        canvas.drawRoundRect(
            x + strokeWidth,
            top * 1f,
            x + mItemWidth - strokeWidth,
            bottom * 1f,
            cornerRadius, cornerRadius,
            when (hasScheme) {
                true -> mSchemePaint
                false -> mSelectedPaint
            }
        )
        return true
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cy = mTextBaseLine
        val cx = x + mItemWidth / 2
        //选中了
        if (isSelected) {
            // Selected text always uses mSelectTextPaint, before hasScheme or the current-day check is looked at.
            canvas.drawText(calendar.day.toString(), cx.toFloat(), cy, mSelectTextPaint)
        } else if (hasScheme) {
            //有scheme
            canvas.drawText(
                calendar.day.toString(), cx.toFloat(), cy,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                calendar.day.toString(), cx.toFloat(), cy,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
