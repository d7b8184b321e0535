// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart is not served): the
// settings of one chart axis that LineChart reads when it draws the axis, its labels and grid.
package com.github.mikephil.charting.components;

import android.content.res.Resources;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {

    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public int textColor;
    public float textSize;
    public float axisMinimum;
    public ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        textSize = size * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
