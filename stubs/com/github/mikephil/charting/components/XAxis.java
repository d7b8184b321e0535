// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart is not served): the
// horizontal axis, with its labels above (TOP, the default) or below (BOTTOM) the drawing area.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
