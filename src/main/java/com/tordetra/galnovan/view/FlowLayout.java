/*
 * Lays out child views from the start edge, wrapping to a new row when the next child would pass
 * the usable width, with set gaps between items and rows. onMeasure walks the visible children to
 * find the widest row and the bottom of the last child, then resolves both against the parent's
 * specs. onLayout repeats that walk to place each child, mirrors positions in right-to-left
 * layouts, and records a row count and a row index tag on each child. Setting singleLine keeps
 * every child on one row in both passes.
 */
package com.tordetra.galnovan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.tordetra.galnovan.R;

public class FlowLayout extends ViewGroup {
    public int horizontalSpace;
    /**
     * Set only by onLayout: 0 with no children, otherwise 1 plus one per wrap, so it stays 1 even
     * when every child is GONE.
     */
    public int rowCount;
    /**
     * Not read from attributes; only the setter changes it.
     */
    public boolean singleLine = false;
    public int verticalSpace;

    public FlowLayout(@NonNull Context context) {
        this(context, null);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /** Picks the final dimension from the spec size, the spec mode and the desired size. */
    public static int resolveSize(int size, int mode, int desiredSize) {
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the desired size is capped by the spec
        // size; for example AT_MOST 300 with desired 420 gives 300.
        if (mode == Integer.MIN_VALUE) {
            return Math.min(desiredSize, size);
        }
        // 1073741824 is MeasureSpec.EXACTLY, which returns the spec size as is; the remaining
        // mode, UNSPECIFIED, takes the desired size.
        if (mode != 1073741824) {
            return desiredSize;
        }
        return size;
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    public final void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Indices 0 and 3 of the FlowLayout styleable are read as pixel sizes defaulting to 0, and
        // the TypedArray is recycled right after.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);
        this.horizontalSpace = ta.getDimensionPixelSize(0, 0);
        this.verticalSpace = ta.getDimensionPixelSize(3, 0);
        ta.recycle();
    }

    public int getHorizontalSpace() {
        return this.horizontalSpace;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public int getVerticalSpace() {
        return this.verticalSpace;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        // Layout direction 1 is RTL; positions are still computed from the start edge and mirrored
        // only when each child is placed.
        boolean isRtl = ViewCompat.getLayoutDirection(this) == 1;
        int startPadding = isRtl ? getPaddingRight() : getPaddingLeft();
        int endPadding = isRtl ? getPaddingLeft() : getPaddingRight();
        int lineBottom = getPaddingTop();
        // Right limit for children in this view's own coordinates, since r - l is its width.
        int maxRight = r - l - endPadding;
        int x = startPadding;
        int y = lineBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Visibility 8 is GONE: such children take no space and are tagged with row index -1
            // instead of a real row.
            if (child.getVisibility() == 8) {
                child.setTag(R.id.flowlayout_line_index, -1);
            } else {
                int s = 0;
                int e = 0;
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                    s = MarginLayoutParamsCompat.getMarginStart(layoutParams);
                    e = MarginLayoutParamsCompat.getMarginEnd(layoutParams);
                }
                // Wrap to a new row below the previously placed child
                if (!this.singleLine && x + s + child.getMeasuredWidth() > maxRight) {
                    x = startPadding;
                    y = lineBottom + this.verticalSpace;
                    this.rowCount++;
                }
                child.setTag(R.id.flowlayout_line_index, Integer.valueOf(this.rowCount - 1));
                int left = x + s;
                int right = left + child.getMeasuredWidth();
                lineBottom = y + child.getMeasuredHeight();
                if (isRtl) {
                    // Mirrors around maxRight: with maxRight 290, a child spanning 10 to 110 is
                    // placed at 180 to 280.
                    child.layout(maxRight - right, y, maxRight - left, lineBottom);
                } else {
                    child.layout(left, y, right, lineBottom);
                }
                // The advance includes both margins and the gap, while the wrap test above checks
                // only the start margin plus the width.
                x += s + e + child.getMeasuredWidth() + this.horizontalSpace;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int maxWidth = widthSize;
        // An UNSPECIFIED width means no limit, so rows wrap only against Integer.MAX_VALUE.
        if (!(widthMode == Integer.MIN_VALUE || widthMode == 1073741824)) {
            maxWidth = Integer.MAX_VALUE;
        }
        int measuredWidth = 0;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int measuredHeight = y;
        int widthRemaining = maxWidth - getPaddingRight();
        int childLeft = x;
        int rowTop = y;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != 8) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int leftMargin = 0;
                int rightMargin = 0;
                ViewGroup.LayoutParams params = child.getLayoutParams();
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                    leftMargin = layoutParams.leftMargin;
                    rightMargin = layoutParams.rightMargin;
                }
                // Unlike onLayout, this pass uses left and right margins rather than start and end
                // ones.
                if (childLeft + leftMargin + child.getMeasuredWidth() > widthRemaining && !isSingleLine()) {
                    childLeft = getPaddingLeft();
                    // The new row starts below the bottom of the last measured child, not the
                    // tallest child in the row.
                    rowTop = measuredHeight + this.verticalSpace;
                }
                int rowWidth = childLeft + leftMargin + child.getMeasuredWidth();
                measuredHeight = rowTop + child.getMeasuredHeight();
                // Keeps the farthest right edge reached by any child, leaving out its right
                // margin.
                if (rowWidth > measuredWidth) {
                    measuredWidth = rowWidth;
                }
                childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + this.horizontalSpace;
                // Only the child at the last index adds its right margin, so nothing is added when
                // that child is GONE.
                if (i == getChildCount() - 1) {
                    measuredWidth += rightMargin;
                }
            }
        }
        int measuredWidth2 = measuredWidth + getPaddingRight();
        setMeasuredDimension(resolveSize(widthSize, widthMode, measuredWidth2), resolveSize(heightSize, heightMode, measuredHeight + getPaddingBottom()));
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setVerticalSpace(int verticalSpace) {
        this.verticalSpace = verticalSpace;
    }
}
