package com.tordetra.galnovan.view.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.tordetra.galnovan.base.utils.dpToPx
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * 简约|月视图使用-实现类，核心在改写绘制样式
 */
class SimpleMonthView(context: Context) : MonthView(context) {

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
        // With mItemWidth = 100, descent = 5 and bottom - top = 30, mTextBaseLine = 50 - 5 + 15 = 60.
        // onDrawText draws text at y + mTextBaseLine, so this offset is worked out once here rather than per cell.
        mTextBaseLine = (mItemWidth / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2).toFloat()
    }

    /**
     * 绘制标记
     * */
    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        // 绘制圆
        val paint = Paint()
        calendar.run {
            val schemes = calendar.schemes
            schemes?.forEachIndexed { index, scheme ->
                val cx = x + mItemWidth / 2f
                // Dots sit three quarters of the way down from y, all on one row.
                val cy = (y + mItemWidth / 4f * 3)

                val radius = 3f.dpToPx()
                val offset = 4f.dpToPx()
                // 确定圆的X轴坐标
                val contentX = if (index == 0) {
                    // 如果只有一个圆点
                    cx - if (calendar.schemes.size == 1) 0f else offset
                } else {
                    cx + offset
                }
                paint.color = scheme.shcemeColor
                // 绘制圆.
                canvas.drawCircle(contentX, cy, radius, paint)
            }
        }
    }

    /**
     * 绘制日期的圆角背景
     * */
    override fun onDrawSelected(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ): Boolean {
        // 四周各间隔3dp
        val strokeWidth = 3f.dpToPx()
        // Inset by 3dp on each side. At density 3 that is 9px, so a cell with mItemWidth = 60 gets a rect
        // from x + 9 to x + 51.
        canvas.drawRoundRect(
            x + strokeWidth, y + strokeWidth,
            x + mItemWidth - strokeWidth, y + mItemWidth - strokeWidth,
            cornerRadius, cornerRadius,
            when (hasScheme) {
                // The fill depends only on hasScheme. isSelected does not change the background
                // here.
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
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        var cy = y + mTextBaseLine
        //选中了
        if (isSelected) {
            // Selection wins over scheme and current-day styling: the text paint is mSelectTextPaint whenever
            // isSelected is true.
            canvas.drawText(
                calendar.day.toString(), (x + mItemWidth / 2).toFloat(), cy,
                mSelectTextPaint
            )
        } else if (hasScheme) {
            //有scheme
            canvas.drawText(
                calendar.day.toString(), (x + mItemWidth / 2).toFloat(), cy,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                calendar.day.toString(), (x + mItemWidth / 2).toFloat(), cy,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
