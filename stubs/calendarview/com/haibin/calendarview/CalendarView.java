// Stand-in for CalendarView (com.haibin.calendarview.CalendarView, not served): shows a month (or, shrunk, the
// week of the selected day) through the month and week view classes named by the layout's month_view and
// week_view attributes, moves by month or week, selects a day and reports it, and marks the days given schemes.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private final MonthView monthView;
    private final WeekView weekView;
    private Collection<Calendar> schemes = new ArrayList<>();
    private OnCalendarSelectListener listener;
    /** The first day of the shown month. */
    private final java.util.Calendar shownMonth = new GregorianCalendar();
    Calendar selected;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = create(attrs, "month_view");
        weekView = create(attrs, "week_view");
        monthView.owner = this;
        weekView.owner = this;
        addView(monthView);
        addView(weekView);
        weekView.setVisibility(View.GONE);
        select(Calendar.of(new GregorianCalendar()), false);
    }

    @SuppressWarnings("unchecked")
    private <T extends BaseView> T create(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                try {
                    return (T) Class.forName(attrs.getAttributeValue(i)).getConstructor(Context.class)
                            .newInstance(getContext());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(name + ": " + attrs.getAttributeValue(i), e);
                }
            }
        }
        // Without the attribute this stub throws, where the library falls back to its own default
        // month or week view class.
        throw new IllegalArgumentException("CalendarView needs the " + name + " attribute");
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The map's keys are ignored here: days are matched by each value's year, month and day,
        // where the library looks each day up by its key.
        schemes = new ArrayList<>(schemeDates.values());
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
        if (listener != null) listener.onCalendarSelect(dayAt(Calendar.of(date(selected))), false);
    }

    public void scrollToPre() {
        move(-1);
    }

    public void scrollToNext() {
        move(1);
    }

    public void scrollToCurrent() {
        select(Calendar.of(new GregorianCalendar()), false);
    }

    /** By a month, selecting its first day (today in the current month); shrunk, by a week. */
    private void move(int step) {
        java.util.Calendar date = date(selected);
        if (isMonthShown()) {
            date = (java.util.Calendar) shownMonth.clone();
            date.add(java.util.Calendar.MONTH, step);
            java.util.Calendar today = new GregorianCalendar();
            if (date.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                    && date.get(java.util.Calendar.MONTH) == today.get(java.util.Calendar.MONTH)) {
                date = today;
            }
        } else {
            date.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        }
        select(Calendar.of(date), false);
    }

    void select(Calendar day, boolean isClick) {
        selected = Calendar.of(date(day));
        shownMonth.clear();
        shownMonth.set(day.getYear(), day.getMonth() - 1, 1);
        refresh();
        if (listener != null) listener.onCalendarSelect(dayAt(Calendar.of(date(day))), isClick);
    }

    boolean isMonthShown() {
        return monthView.getVisibility() == View.VISIBLE;
    }

    void showMonth(boolean month) {
        monthView.setVisibility(month ? View.VISIBLE : View.GONE);
        weekView.setVisibility(month ? View.GONE : View.VISIBLE);
    }

    private void refresh() {
        java.util.Calendar start = (java.util.Calendar) shownMonth.clone();
        start.add(java.util.Calendar.DAY_OF_MONTH, 1 - start.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.items = days(start, 42);
        java.util.Calendar week = date(selected);
        week.add(java.util.Calendar.DAY_OF_MONTH, 1 - week.get(java.util.Calendar.DAY_OF_WEEK));
        weekView.items = days(week, 7);
        monthView.requestLayout();
        monthView.invalidate();
        weekView.requestLayout();
        weekView.invalidate();
    }

    private List<Calendar> days(java.util.Calendar start, int count) {
        List<Calendar> days = new ArrayList<>();
        java.util.Calendar date = (java.util.Calendar) start.clone();
        for (int i = 0; i < count; i++) {
            days.add(dayAt(Calendar.of(date)));
            date.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static java.util.Calendar date(Calendar day) {
        return new GregorianCalendar(day.getYear(), day.getMonth() - 1, day.getDay());
    }

    /** The given fresh day with its flags and the schemes given for that date. */
    private Calendar dayAt(Calendar day) {
        day.currentDay = day.sameDay(Calendar.of(new GregorianCalendar()));
        day.currentMonth = day.getYear() == shownMonth.get(java.util.Calendar.YEAR)
                && day.getMonth() == shownMonth.get(java.util.Calendar.MONTH) + 1;
        for (Calendar scheme : schemes) {
            if (day.sameDay(scheme)) day.getSchemes().addAll(scheme.getSchemes());
        }
        return day;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so it never calls this; the library calls it when a day
         * outside its set minimum or maximum date is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
