// Stand-in for com.github.mikephil.charting.components.AxisBase (MPAndroidChart is not served): the
// settings of one chart axis that LineChart reads when it draws the axis, its labels and grid.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase {

    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public boolean drawLabels = true;
    public int textColor = Color.BLACK;
    public float textSize = 10f * Resources.getSystem().getDisplayMetrics().density;
    public boolean customAxisMin = false;
    public float axisMinimum = 0f;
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

    /** Size in dp, kept between 6 and 24. */
    public void setTextSize(float size) {
        textSize = Math.max(6f, Math.min(size, 24f)) * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
