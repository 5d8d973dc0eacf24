/*
 * Shows progress with a rounded background whose colour follows a selected flag. The rounded
 * gradient fill changes colour depending on whether progress is below, at or above the maximum.
 * The fill is wrapped in a horizontal ClipDrawable, so ProgressBar's level updates reveal it from
 * the start edge.
 */
package com.tordetra.galnovan.view.stripeprogressbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar

class CustomProgressBar : ProgressBar {

    constructor(context: Context) : super(context) {
        // myGrad and progressClip are declared below, but Kotlin runs property initialisers before
        // any secondary constructor body, so they are ready here.
        setBackground(myGrad)
        progressDrawable = progressClip
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackground(myGrad)
        progressDrawable = progressClip
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setBackground(myGrad)
        progressDrawable = progressClip
    }

    private var selected: Boolean = false

    fun updateColor() {
        if (selected)
            myGrad.setColor(Color.parseColor("#7269F6"))
        else
            myGrad.setColor(Color.parseColor("#DEDCEE"))
    }

    fun setCustomProgress(progress: Int, max: Int) {
        if (max > 0)
            this.max = max
        // This compares progress with the max argument, not the stored max. For example, (5, 10)
        // is blue, (10, 10) is green and (12, 10) is orange, and ProgressBar clamps 12 to 10 so
        // the bar shows full.
        if (progress < max)
            myGradProgress.colors = intArrayOf(
                Color.parseColor("#5CB6FF"),
                Color.parseColor("#038DFD")
            )
        else if (progress == max)
            myGradProgress.colors = intArrayOf(
                Color.parseColor("#28D47C"),
                Color.parseColor("#6AFF61")
            )
        else
            myGradProgress.colors = intArrayOf(
                Color.parseColor("#FA6400"),
                Color.parseColor("#FA6400")
            )
        super.setProgress(progress)
    }

    fun setSelect(select: Boolean) {
        // Recolours the background drawable in place.
        selected = select
        updateColor()
    }

    val myGrad = GradientDrawable().apply {
        cornerRadius = 8f
        setColor(Color.parseColor("#DEDCEE"))
    }

    val myGradProgress = GradientDrawable().apply {
        cornerRadius = 8f
        colors = intArrayOf(
            Color.parseColor("#5CB6FF"),
            Color.parseColor("#038DFD")
        )
    }

    val progressClip = ClipDrawable(myGradProgress, Gravity.START,
        ClipDrawable.HORIZONTAL)
}
