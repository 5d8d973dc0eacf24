// Stand-in for CalendarView's month page (com.haibin.calendarview.MonthView, not served): six weeks from the
// Sunday before the 1st; each day is drawn through the subclass's hooks, the background first (its result says
// whether a selected day still gets its scheme marks), then the marks, then the text.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelected);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                       boolean isSelected);

    @Override
    void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean marks = onDrawSelected(canvas, calendar, x, y, hasScheme, isSelected) || !isSelected;
        if (hasScheme && marks) onDrawScheme(canvas, calendar, x, y);
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
