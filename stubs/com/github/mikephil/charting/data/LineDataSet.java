// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart is not served): the
// points of one line with how LineChart draws them (colour, width, circles). The app draws no values
// and no circle holes.
package com.github.mikephil.charting.data;

import android.content.res.Resources;

import java.util.List;

public class LineDataSet {

    private static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public final List<Entry> entries;
    public int color;
    public float lineWidth;
    public int circleColor;
    public float circleRadius;
    public boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Width in dp. */
    public void setLineWidth(float width) {
        lineWidth = dp(width);
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Radius in dp. */
    public void setCircleRadius(float radius) {
        circleRadius = dp(radius);
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
    }

    public void setDrawValues(boolean enabled) {
    }
}
