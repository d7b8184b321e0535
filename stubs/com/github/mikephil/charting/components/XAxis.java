// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart is not served): the
// horizontal axis, drawn with its labels below the drawing area, the position the app sets.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
