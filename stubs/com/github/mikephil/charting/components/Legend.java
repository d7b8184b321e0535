// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart is not served): whether
// the chart draws the colour and label of each data set under the drawing area.
package com.github.mikephil.charting.components;

public class Legend {

    public boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
