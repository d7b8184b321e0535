// Stand-in for com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
// (Material-Calendar-View is not served): told after the calendar has moved to another month.
package com.applandeo.materialcalendarview.listeners;

public interface OnCalendarPageChangeListener {

    void onChange();
}
