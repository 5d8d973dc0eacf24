package app.base.anim

import android.view.View

object ScrollChecker {
    /**
     * 检查视图是否可以向下滚动（内容下方有更多内容）
     * @param view 需要检查的视图
     * @return 如果视图可以向下滚动，返回true；否则返回false
     */
    fun canScrollDown(view: View?): Boolean {
        // Direction 1 tests downward. A null view gives false, the same as a view that cannot
        // scroll.
        return view?.canScrollVertically(1) ?: false
    }
    
    /**
     * 检查视图是否可以向上滚动（内容上方有更多内容）
     * @param view 需要检查的视图
     * @return 如果视图可以向上滚动，返回true；否则返回false
     */
    fun canScrollUp(view: View?): Boolean {
        return view?.canScrollVertically(-1) ?: false
    }
}
