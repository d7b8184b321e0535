// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart is not served):
// the text a chart draws at its lower right corner (none once the chart's description is null).
package com.github.mikephil.charting.components;

public class Description {

    public String text = "Description Label";
}
