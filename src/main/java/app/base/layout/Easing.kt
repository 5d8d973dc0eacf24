/*
 * Maps animation progress f through paired curves: getInterpolation gives the ease-in value,
 * getInterpolationOut gives the ease-out value, and getSpeedFactor combines them, defaulting to 1.
 * LinearEasing returns f for both. AccelerateDecelerateEasing delegates to Android's accelerate
 * and decelerate interpolators. The companion keeps one shared instance of each and returns it by
 * getter or by integer id.
 */
package app.base.layout

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

/**
 * 动画缓动函数，用于控制动画的加速和减速效果
 */
abstract class Easing {
    
    /**
     * 获取插值（In）。
     * @param f 动画完成度，0.0-1.0
     * @return 插值结果，0.0-1.0
     */
    abstract fun getInterpolation(f: Float): Float
    
    /**
     * 获取插值（Out）。
     * @param f 动画完成度，0.0-1.0
     * @return 插值结果，0.0-1.0
     */
    abstract fun getInterpolationOut(f: Float): Float
    
    /**
     * 动画速度因子，默认为1.0。
     * @param f 动画完成度，0.0-1.0
     * @return 速度因子
     */
    open fun getSpeedFactor(f: Float): Float {
        return 1.0f
    }

    /**
     * 线性缓动
     */
    class LinearEasing : Easing() {
        override fun getInterpolation(f: Float): Float = f
        
        override fun getInterpolationOut(f: Float): Float = f
    }
    
    /**
     * 加速-减速缓动
     */
    class AccelerateDecelerateEasing(power: Float = 3.0f) : Easing() {
        /**
         * With a factor other than 1, Android's interpolators compute f^(2·power) and
         * 1−(1−f)^(2·power), so the default power of 3 gives f^6 and 1−(1−f)^6.
         */
        private val accelerateInterpolator: Interpolator = AccelerateInterpolator(power)
        private val decelerateInterpolator: Interpolator = DecelerateInterpolator(power)
        
        override fun getInterpolation(f: Float): Float {
            return accelerateInterpolator.getInterpolation(f)
        }
        
        override fun getInterpolationOut(f: Float): Float {
            return decelerateInterpolator.getInterpolation(f)
        }
        
        override fun getSpeedFactor(f: Float): Float {
            // For example, at f=0.5 with power 3, in=0.015625 and out=0.984375, so the result is
            // 1/(1−0.015625+0.984375)=1/1.96875≈0.508. At f=0 and at f=1 the result is 1.
            return 1.0f / (1.0f - getInterpolation(f) + getInterpolationOut(f))
        }
    }
    
    companion object {
        // 静态实例
        private val LINEAR = LinearEasing()
        private val ACCELERATE_DECELERATE = AccelerateDecelerateEasing()
        
        @Suppress("unused")
        fun getLinear(): Easing = LINEAR
        
        @Suppress("unused")
        fun getAccelerateDecelerate(): Easing = ACCELERATE_DECELERATE
        
        @Suppress("unused")
        fun fromId(id: Int): Easing {
            // Ids 1 and 0 return the shared instances, so callers get the same object every time.
            // Any other id throws IllegalArgumentException.
            return when (id) {
                1 -> LINEAR
                0 -> ACCELERATE_DECELERATE
                else -> throw IllegalArgumentException("Unknown id: $id")
            }
        }
    }
}
