/*
 * Wires the report screen's views into a ReportFragment: the constructor looks up each required
 * view in the inflated layout by id, casts it where a type is given, and stores it in the
 * fragment's fields. The BMI and weight edit buttons both send clicks to the fragment's single
 * onViewClicked(View), which must tell them apart by the view it receives. The two buttons are
 * also kept here so unbind can detach their listeners, so the constructor has to run before
 * unbind.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.applandeo.materialcalendarview.CalendarView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.BmiView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.FieldReport;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.ads.nativetemplates.TemplateView;

public class ReportFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can remove the click listener set on the BMI edit button; the weight
     * field below does the same for its button.
     */
    public View viewEditBmi;
    public View viewEditWeight;

    public ReportFragment_ViewBinding(final ReportFragment target, View view) {
        // Each lookup throws at once, quoting the field name, if the id is absent from the layout
        // or the view is not of the requested class. A layout change therefore fails here rather
        // than as a null later.
        target.tvCountWork = Utils.findRequiredViewAsType(view, R.id.tvCountWork, "field 'tvCountWork'", TextView.class);
        target.tvCountExercise = Utils.findRequiredViewAsType(view, R.id.tvCountExercise, "field 'tvCountExercise'", TextView.class);
        target.tvCountTime = Utils.findRequiredViewAsType(view, R.id.tvCountTime, "field 'tvCountTime'", TextView.class);
        target.tvBmi = Utils.findRequiredViewAsType(view, R.id.tvBmi, "field 'tvBmi'", TextView.class);
        target.bmiChart = Utils.findRequiredViewAsType(view, R.id.bmiChart, "field 'bmiChart'", BmiView.class);
        target.fieldHeight = Utils.findRequiredViewAsType(view, R.id.fieldHeight, "field 'fieldHeight'", FieldReport.class);
        target.fieldWeight = Utils.findRequiredViewAsType(view, R.id.fieldWeight, "field 'fieldWeight'", FieldReport.class);
        target.calendarView = Utils.findRequiredViewAsType(view, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvWeight = Utils.findRequiredViewAsType(view, R.id.tvWeight, "field 'tvWeight'", TextView.class);
        target.lineChartWeight = Utils.findRequiredViewAsType(view, R.id.lineChartWeight, "field 'lineChartWeight'", LineChart.class);
        target.loadingView = Utils.findRequiredViewAsType(view, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
        // nestedScrollView, calendarLoading, tvDay and chartWeightLoading are fetched as plain
        // View without a cast, so a view of any type with those ids satisfies them.
        target.nestedScrollView = Utils.findRequiredView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
        target.tvUnitWeight = Utils.findRequiredViewAsType(view, R.id.tvUnitWeight, "field 'tvUnitWeight'", TextView.class);
        target.calendarLoading = Utils.findRequiredView(view, R.id.calendarViewLoading, "field 'calendarLoading'");
        target.tvDay = Utils.findRequiredView(view, R.id.tvDay, "field 'tvDay'");
        target.chartWeightLoading = Utils.findRequiredView(view, R.id.chartWeightLoading, "field 'chartWeightLoading'");
        target.tvStatusBMI = Utils.findRequiredViewAsType(view, R.id.tvStatusBMI, "field 'tvStatusBMI'", TextView.class);
        target.tvWeightCurrent = Utils.findRequiredViewAsType(view, R.id.tvWeightCurrent, "field 'tvWeightCurrent'", TextView.class);
        target.tvWeightMax = Utils.findRequiredViewAsType(view, R.id.tvWeightMax, "field 'tvWeightMax'", TextView.class);
        target.tvWeightMin = Utils.findRequiredViewAsType(view, R.id.tvWeightMin, "field 'tvWeightMin'", TextView.class);
        target.cv_ads = Utils.findRequiredViewAsType(view, R.id.cv_ads, "field 'cv_ads'", CardView.class);
        target.my_template = Utils.findRequiredViewAsType(view, R.id.my_template, "field 'my_template'", TemplateView.class);
        // The description names the target method rather than a field, so a missing button reports
        // which handler could not be bound.
        View button = Utils.findRequiredView(view, R.id.buttonEditBmi, "method 'onViewClicked'");
        viewEditBmi = button;
        // The debouncing listener drops a repeat click that lands before the first is handled, so
        // a double tap does not call onViewClicked twice.
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        button = Utils.findRequiredView(view, R.id.buttonEditWeight, "method 'onViewClicked'");
        this.viewEditWeight = button;
        button.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Only the two stored buttons are released; the fragment fields assigned in the
        // constructor are left as they are.
        this.viewEditBmi.setOnClickListener(null);
        this.viewEditBmi = null;
        this.viewEditWeight.setOnClickListener(null);
        this.viewEditWeight = null;
    }
}
