package app.base.anim

import android.view.View
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.view.ViewHelper

object ViewRotator {
    /**
     * 以属性动画将View从当前角度旋转到目标角度
     * @param view 需要旋转的View
     * @param targetDegrees 目标角度
     */
    fun rotateTo(view: View, targetDegrees: Float) {
        // Starts from ViewHelper.getRotation(view) and ends at targetDegrees on the "rotation" property, with
        // no duration, delay or repeat passed.
        ObjectAnimator.ofFloat(
            view,
            "rotation", 
            ViewHelper.getRotation(view), 
            targetDegrees
        ).start()
    }
    
    /**
     * 使用属性动画平滑旋转View
     * @param view 需要旋转的View
     * @param targetDegrees 目标角度
     * @param duration 动画持续时间
     * @param startDelay 延迟开始时间
     * @param repeatCount 重复次数
     */
    fun rotateAnimated(
        view: View,
        targetDegrees: Float,
        duration: Long,
        startDelay: Long,
        repeatCount: Int
    ) {
        // Uses the same start and end as rotateTo, plus duration, startDelay, repeatCount and a
        // new LinearInterpolator, all passed before start.
        ObjectAnimator.ofFloat(
            view,
            "rotation", 
            ViewHelper.getRotation(view), 
            targetDegrees
        ).setDuration(duration).apply {
            this.setStartDelay(startDelay)
            this.setRepeatCount(repeatCount)
            this.setInterpolator(android.view.animation.LinearInterpolator())
        }.start()
    }
}
