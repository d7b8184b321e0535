// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart is not served): the
// chart draws no legend, as the app turns it off.
package com.github.mikephil.charting.components;

public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
