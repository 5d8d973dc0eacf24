// Stand-in for CalendarView's day (com.haibin.calendarview.Calendar, not served): a date with its scheme marks
// and, once laid out, whether it is today and whether it lies in the shown month.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

public class Calendar {
    private int year;
    private int month;
    private int day;
    boolean currentDay;
    boolean currentMonth;
    private final List<Scheme> schemes = new ArrayList<>();

    public int getYear() { return year; }

    public void setYear(int year) { this.year = year; }

    /** 1 to 12. */
    public int getMonth() { return month; }

    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }

    public void setDay(int day) { this.day = day; }

    public void addScheme(int color, String scheme) {
        schemes.add(new Scheme(color, scheme));
    }

    public List<Scheme> getSchemes() { return schemes; }

    public boolean isCurrentDay() { return currentDay; }

    public boolean isCurrentMonth() { return currentMonth; }

    /** Local midnight at the start of this day. */
    public long getTimeInMillis() {
        return new GregorianCalendar(year, month - 1, day).getTimeInMillis();
    }

    boolean sameDay(Calendar other) {
        return other != null && year == other.year && month == other.month && day == other.day;
    }

    static Calendar of(java.util.Calendar date) {
        Calendar c = new Calendar();
        c.year = date.get(java.util.Calendar.YEAR);
        c.month = date.get(java.util.Calendar.MONTH) + 1;
        c.day = date.get(java.util.Calendar.DAY_OF_MONTH);
        return c;
    }

    public static class Scheme {
        private final int color;
        private final String scheme;

        Scheme(int color, String scheme) {
            this.color = color;
            this.scheme = scheme;
        }

        public int getShcemeColor() { return color; }
    }
}
