// Stand-in for com.applandeo.materialcalendarview.CalendarView (Material-Calendar-View is not
// served): a month page (title, weekday names, six weeks of days, today in the accent colour, other
// months' days greyed) with each EventDay's icon under its day; the arrows page to the previous or
// next month and tell the matching page-change listener.
package com.applandeo.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CalendarView extends LinearLayout {

    private final Calendar currentPage = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout weeks;
    private final int accentColor;
    private List<EventDay> events = new ArrayList<>();
    private OnCalendarPageChangeListener onForwardPageChangeListener;
    private OnCalendarPageChangeListener onPreviousPageChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedValue accent = new TypedValue();
        accentColor = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true)
                && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT ? accent.data : 0xFF228B22;
        currentPage.set(Calendar.DAY_OF_MONTH, 1);
        currentPage.set(Calendar.HOUR_OF_DAY, 0);
        currentPage.set(Calendar.MINUTE, 0);
        currentPage.set(Calendar.SECOND, 0);
        currentPage.set(Calendar.MILLISECOND, 0);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(arrow("\u2039", -1), new LayoutParams(dp(40), dp(40)));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(arrow("\u203A", 1), new LayoutParams(dp(40), dp(40)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout dayNames = new LinearLayout(context);
        String[] shortWeekdays = new DateFormatSymbols().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setText(shortWeekdays[(currentPage.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            dayNames.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(dayNames, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showPage();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView arrow(String text, final int months) {
        TextView arrow = new TextView(getContext());
        arrow.setText(text);
        arrow.setGravity(Gravity.CENTER);
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // In this stub, pages change only through these arrows; the library's calendar also pages
        // by swiping.
        arrow.setOnClickListener(v -> changePage(months));
        return arrow;
    }

    private void changePage(int months) {
        currentPage.add(Calendar.MONTH, months);
        showPage();
        OnCalendarPageChangeListener listener = months > 0 ? onForwardPageChangeListener : onPreviousPageChangeListener;
        if (listener != null) {
            listener.onChange();
        }
    }

    private void showPage() {
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(currentPage.getTime()));
        weeks.removeAllViews();
        Calendar today = Calendar.getInstance();
        Calendar day = (Calendar) currentPage.clone();
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                row.addView(dayCell(day, today), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            weeks.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private LinearLayout dayCell(Calendar day, Calendar today) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setPadding(0, dp(4), 0, dp(4));
        TextView number = new TextView(getContext());
        number.setGravity(Gravity.CENTER);
        number.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        if (day.get(Calendar.MONTH) != currentPage.get(Calendar.MONTH)) {
            number.setTextColor(Color.LTGRAY);
        } else if (sameDay(day, today)) {
            number.setTextColor(accentColor);
            number.setTypeface(Typeface.DEFAULT_BOLD);
        }
        cell.addView(number, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        ImageView icon = new ImageView(getContext());
        for (EventDay event : events) {
            // Only icons given as resource ids are drawn here; an EventDay whose image is a
            // Drawable shows no icon in this stub, while the library draws both.
            if (sameDay(event.getCalendar(), day) && event.getImageDrawable() instanceof Integer) {
                icon.setImageResource((Integer) event.getImageDrawable());
            }
        }
        cell.addView(icon, new LayoutParams(dp(14), dp(14)));
        return cell;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public void setOnForwardPageChangeListener(OnCalendarPageChangeListener listener) {
        onForwardPageChangeListener = listener;
    }

    public void setOnPreviousPageChangeListener(OnCalendarPageChangeListener listener) {
        onPreviousPageChangeListener = listener;
    }

    /** The first day of the month shown. */
    public Calendar getCurrentPageDate() {
        return (Calendar) currentPage.clone();
    }

    /** Shows these events in place of the ones before. */
    public void setEvents(List<EventDay> events) {
        this.events = new ArrayList<>(events);
        showPage();
    }
}
