// Stand-in for com.applandeo.materialcalendarview.EventDay (Material-Calendar-View is not served):
// a day of the calendar marked with an icon (a drawable resource).
package com.applandeo.materialcalendarview;

import java.util.Calendar;

public class EventDay {

    private final Calendar day;
    private final Object imageResource;

    public EventDay(Calendar day, int imageResource) {
        this.day = day;
        this.imageResource = imageResource;
    }

    public Calendar getCalendar() {
        return day;
    }

    /** The icon: the drawable resource id given to the constructor. */
    public Object getImageDrawable() {
        return imageResource;
    }
}
