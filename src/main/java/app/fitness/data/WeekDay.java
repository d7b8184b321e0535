/*
 * Weekdays pairing a short label with the matching java.util.Calendar day constant.
 * labelForCalendarDay maps a Calendar day back to its label, or to an empty string when no
 * constant matches.
 */
package app.fitness.data;

import java.util.Calendar;

public enum WeekDay {
    MON("Mon", Calendar.MONDAY),
    TUE("Tue", Calendar.TUESDAY),
    WED("Wed", Calendar.WEDNESDAY),
    THU("Thu", Calendar.THURSDAY),
    FIR("Fri", Calendar.FRIDAY),
    SAT("Sat", Calendar.SATURDAY),
    SUN("Sun", Calendar.SUNDAY);

    public String label;
    public int calendarDay;

    WeekDay(String label, int calendarDay) {
        this.label = label;
        this.calendarDay = calendarDay;
    }

    public static String labelForCalendarDay(int calendarDay) {
        for (int i = 0; i < WeekDay.values().length; i++) {
            WeekDay weekDay = WeekDay.values()[i];
            if (weekDay.calendarDay == calendarDay) return weekDay.label;
        }
        return "";
    }
}
