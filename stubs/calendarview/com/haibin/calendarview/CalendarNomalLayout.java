// Stand-in for the forked CalendarView's container (com.haibin.calendarview.CalendarNomalLayout, not served): a
// vertical layout that switches the CalendarView inside it between the month (expanded) and the week (shrunk).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarNomalLayout extends LinearLayout {
    public CalendarNomalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        CalendarView calendar = find(this);
        return calendar == null || calendar.isMonthShown();
    }

    /**
     * The duration is ignored: this stub swaps the month and week views at once, where the
     * library's layout animates the change over that time.
     */
    public boolean expand(int duration) {
        return show(true);
    }

    public boolean shrink(int duration) {
        return show(false);
    }

    private boolean show(boolean month) {
        CalendarView calendar = find(this);
        if (calendar == null || calendar.isMonthShown() == month) return false;
        calendar.showMonth(month);
        return true;
    }

    private static CalendarView find(View view) {
        if (view instanceof CalendarView) return (CalendarView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CalendarView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
