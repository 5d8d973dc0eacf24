package app.base.layout

import android.content.Context
import android.content.res.ColorStateList
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat

/**
 * 视图测量工具类，集中管理所有View尺寸相关的工具方法
 */
object ViewMetrics {
    
    /**
     * 获取View的结束边界位置（LTR为右边界，RTL为左边界）
     * @param view 目标视图
     * @return 结束边界坐标，若view为null则返回0
     */
    fun getLeftEdge(view: View?): Int {
        return getLeftEdgeInset(view, false)
    }
    
    /**
     * 获取View的结束边界位置，可选是否扣除结束内边距
     * @param view 目标视图
     * @param withInsets 是否扣除结束内边距
     * @return 结束边界坐标，若view为null则返回0
     */
    fun getLeftEdgeInset(view: View?, withInsets: Boolean): Int {
        if (view == null) return 0
        return if (isRtl(view)) {
            // withInsets moves the edge inward by the end padding. In LTR, right 300 with
            // paddingEnd 16 gives 284. In RTL, left 20 with paddingEnd 16 gives 36.
            if (withInsets) view.left + getPaddingEnd(view) else view.left
        } else {
            if (withInsets) view.right - getPaddingEnd(view) else view.right
        }
    }
    
    /**
     * 获取View的结束边距
     * @param view 目标视图
     * @return 结束边距，若view为null则返回0
     */
    fun getMarginEnd(view: View?): Int {
        if (view == null) return 0
        return view.run {
            // Throws when layoutParams is null or is not MarginLayoutParams.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            MarginLayoutParamsCompat.getMarginEnd(params)
        }
    }
    
    /**
     * 获取View的水平边距总和
     * @param view 目标视图
     * @return 水平边距总和，若view为null则返回0
     */
    fun getHorizontalMargins(view: View?): Int {
        if (view == null) return 0
        return view.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Uses start and end, so the sum is the same in LTR and RTL; margins of 8 and 12 give
            // 20.
            MarginLayoutParamsCompat.getMarginStart(params) + MarginLayoutParamsCompat.getMarginEnd(params)
        }
    }
    
    /**
     * 获取View的起始边距
     * @param view 目标视图
     * @return 起始边距，若view为null则返回0
     */
    fun getMarginStart(view: View?): Int {
        if (view == null) return 0
        return view.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            MarginLayoutParamsCompat.getMarginStart(params)
        }
    }
    
    /**
     * 获取View的测量宽度
     * @param view 目标视图
     * @return 测量宽度，若view为null则返回0
     */
    fun getMeasuredWidth(view: View?): Int {
        return view?.measuredWidth ?: 0
    }
    
    /**
     * 获取View的结束内边距
     * @param view 目标视图
     * @return 结束内边距，若view为null则返回0
     */
    fun getPaddingEnd(view: View?): Int {
        return if (view == null) 0 else ViewCompat.getPaddingEnd(view)
    }
    
    /**
     * 计算View的水平内边距总和
     * @param view 目标视图
     * @return 水平内边距总和，若view为null则返回0
     */
    fun getHorizontalPadding(view: View?): Int {
        if (view == null) return 0
        // Sums left and right padding, so the total does not depend on layout direction.
        return view.paddingLeft + view.paddingRight
    }
    
    /**
     * 获取View的起始内边距
     * @param view 目标视图
     * @return 起始内边距，若view为null则返回0
     */
    fun getPaddingStart(view: View?): Int {
        return if (view == null) 0 else ViewCompat.getPaddingStart(view)
    }
    
    /**
     * 获取屏幕宽度
     * @param context 上下文环境
     * @return 屏幕宽度（像素）
     */
    fun getScreenWidth(context: Context): Int {
        context.getSystemService(Context.WINDOW_SERVICE).let { service ->
            return (service as WindowManager).defaultDisplay.run {
                // Reads the width in pixels of the default display through a fresh DisplayMetrics.
                DisplayMetrics().apply(::getMetrics).widthPixels
            }
        }
    }
    
    /**
     * 获取View的起始边界位置（LTR为左边界，RTL为右边界）
     * @param view 目标视图
     * @return 起始边界坐标，若view为null则返回0
     */
    fun getRightEdge(view: View?): Int {
        return getRightEdgeInset(view, false)
    }
    
    /**
     * 获取View的起始边界位置，可选是否计入起始内边距
     * @param view 目标视图
     * @param withInsets 是否计入起始内边距
     * @return 起始边界坐标，若view为null则返回0
     */
    fun getRightEdgeInset(view: View?, withInsets: Boolean): Int {
        if (view == null) return 0
        return if (isRtl(view)) {
            // withInsets moves the edge inward by the start padding. In RTL, right 300 with
            // paddingStart 16 gives 284.
            if (withInsets) view.right - getPaddingStart(view) else view.right
        } else {
            if (withInsets) view.left + getPaddingStart(view) else view.left
        }
    }
    
    /**
     * 以不限制尺寸的方式测量View并返回其测量宽度
     * @param view 目标视图
     * @return 测量宽度
     */
    fun measureWidth(view: View): Int {
        // UNSPECIFIED ignores the parent's limits, so the result is the width the view asks for,
        // and it replaces any earlier measured size.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredWidth
    }
    
    /**
     * 获取View的实际宽度
     * @param view 目标视图
     * @return 实际宽度，若view为null则返回0
     */
    fun getViewWidth(view: View?): Int {
        // This is the laid-out width, which is 0 before the first layout pass.
        return if (view == null) 0 else view.width
    }

    /**
     * 获取View的外部总宽度（包括边距）
     * @param view 目标视图
     * @return 外部总宽度，包括实际宽度和水平边距
     */
    fun getOuterWidth(view: View?): Int {
        // Follows the same margin cast rule, so a view without MarginLayoutParams throws.
        return getViewWidth(view) + getHorizontalMargins(view)
    }
    
    /**
     * 检查视图是否使用RTL布局
     * @param view 目标视图
     * @return 是否为RTL布局
     */
    fun isRtl(view: View?): Boolean {
        // Unlike the other helpers, a null view throws here.
        return ViewCompat.getLayoutDirection(view!!) == ViewCompat.LAYOUT_DIRECTION_RTL
    }

    /** 设置仿粗体。 */
    fun setBold(tx: TextView, bold: Boolean) {
        tx.paint.isFakeBoldText = bold
    }

    /** 根据状态切换文字颜色。 */
    fun setTextColorState(tx: TextView, onColors: ColorStateList?, offColors: ColorStateList?, enabled: Boolean) {
        // TextView rejects a null list, so the list chosen for the state must be non-null.
        tx.setTextColor(if(enabled) onColors else offColors)
    }

    /** 根据状态切换文字大小（像素）。 */
    fun setTextSizeState(tx: TextView, onSize: Float, offSize: Float, enabled: Boolean) {
        // Sizes are raw pixels, not sp, so callers must pass converted values.
        tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (enabled) onSize else offSize)
    }
}
