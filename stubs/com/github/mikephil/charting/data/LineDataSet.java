// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart is not served): the
// points of one line with how LineChart draws them (colour, width, circles, values).
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Color;

import java.util.List;

public class LineDataSet {

    private static float dp(float value) {
        return value * Resources.getSystem().getDisplayMetrics().density;
    }

    public final List<Entry> entries;
    public final String label;
    public int color = Color.rgb(140, 234, 255);
    public float lineWidth = dp(2.5f);
    public int circleColor = Color.rgb(140, 234, 255);
    public float circleRadius = dp(8f);
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean drawValues = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Width in dp, kept between 0.2 and 10. */
    public void setLineWidth(float width) {
        lineWidth = dp(Math.max(0.2f, Math.min(width, 10f)));
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    /** Radius in dp; values under 1 are ignored. */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) {
            circleRadius = dp(radius);
        }
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
