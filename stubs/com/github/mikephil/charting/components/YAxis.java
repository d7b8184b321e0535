// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart is not served): a
// vertical axis (the chart has a left and a right one).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
