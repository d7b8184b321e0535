// Stand-in for com.github.mikephil.charting.components.Description (MPAndroidChart is not served):
// the chart draws no description, as the app sets none.
package com.github.mikephil.charting.components;

public class Description {
}
