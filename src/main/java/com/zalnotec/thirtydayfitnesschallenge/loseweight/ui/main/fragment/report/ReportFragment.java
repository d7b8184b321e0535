/*
 * Shows the user's progress report: a weight line chart, a workout calendar, summary counts and
 * BMI figures. initViews styles the chart and asks the presenter to refresh, and the presenter
 * then fills the screen through the ProgressView callbacks showSummary, showCalendar, showGoal and
 * showChart. Edits go through two dialogs whose callbacks hand the new values to the presenter.
 * Paging the calendar asks the presenter for the new month. There are three separate loading
 * indicators: loadingView follows showLoading and hideLoading, the calendar one follows
 * showProgressLoading and showCalendar, and the chart one is hidden by showChart.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.report;

import common.app.util.Utils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseFragment;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.trophies.TrophyType;
import ui.progress.ProgressPresenter;
import ui.progress.ProgressPresenterContract;
import ui.progress.ProgressView;

import butterknife.BindView;
import butterknife.OnClick;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditBmiDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.EditWeightDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.TrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.MainActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.BmiView;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.FieldReport;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.List;

public class ReportFragment extends BaseFragment implements ProgressView {

    @BindView(R.id.tvWeightCurrent)
    public TextView tvWeightCurrent;

    @BindView(R.id.tvWeightMax)
    public TextView tvWeightMax;

    @BindView(R.id.tvWeightMin)
    public TextView tvWeightMin;

    @BindView(R.id.my_template)
    public TemplateView my_template;

    @BindView(R.id.tvUnitWeight)
    public TextView tvUnitWeight;

    @BindView(R.id.tvCountWork)
    public TextView tvCountWork;

    @BindView(R.id.tvCountExercise)
    public TextView tvCountExercise;

    @BindView(R.id.tvCountTime)
    public TextView tvCountTime;

    @BindView(R.id.calendarView)
    public CalendarView calendarView;

    @BindView(R.id.bmiChart)
    public BmiView bmiChart;

    @BindView(R.id.tvBmi)
    public TextView tvBmi;

    @BindView(R.id.tvStatusBMI)
    public TextView tvStatusBMI;

    @BindView(R.id.tvWeight)
    public TextView tvWeight;

    @BindView(R.id.cv_ads)
    public CardView cv_ads;

    @BindView(R.id.fieldHeight)
    public FieldReport fieldHeight;

    @BindView(R.id.fieldWeight)
    public FieldReport fieldWeight;

    @BindView(R.id.lineChartWeight)
    public LineChart lineChartWeight;

    @BindView(R.id.calendarViewLoading)
    public View calendarLoading;

    @BindView(R.id.chartWeightLoading)
    public View chartWeightLoading;

    @BindView(R.id.loadingView)
    public LinearLayout loadingView;

    @BindView(R.id.nestedScrollView)
    public View nestedScrollView;

    @BindView(R.id.tvDay)
    public View tvDay;

    @Override
    public Presenter createPresenter() {
        return new ProgressPresenter(getContext(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @OnClick({R.id.buttonEditBmi, R.id.buttonEditWeight})
    public void onViewClicked(View view) {
        // Both buttons open a dialog and pass a method reference as its save callback, so a
        // confirmed edit reaches onWeightSaved or onBmiSaved and from there the presenter.
        switch (view.getId()) {
            case R.id.buttonEditWeight:
                new EditWeightDialog(getContext(), this::onWeightSaved).show();
                break;
            case R.id.buttonEditBmi:
                new EditBmiDialog(getContext(), this::onBmiSaved).show();
                break;
        }
    }

    public static ReportFragment newInstance() {
        Bundle args = new Bundle();
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // The host must be a MainActivity, because the cast is unchecked and any other host throws
        // ClassCastException here.
        MainActivity main = (MainActivity) getActivity();
        main.toolbar.setTitle(getString(R.string.report));
        int colorText = ContextCompat.getColor(getContext(), R.color.colorText);
        XAxis xAxis = lineChartWeight.getXAxis();
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(colorText);
        xAxis.setTextSize(12.0F);
        // Axis minimum fixed at zero
        xAxis.setAxisMinimum(0.0F);
        YAxis yAxis = lineChartWeight.getAxisLeft();
        // This zero floor on the left axis lasts only until showChart replaces it with the
        // presenter's yMinimum.
        yAxis.setAxisMinimum(0.0F);
        yAxis.setTextColor(colorText);
        yAxis.setTextSize(12.0F);
        // The right axis is fully hidden, so only the left axis carries value labels.
        AxisBase yAxisRight = lineChartWeight.getAxisRight();
        yAxisRight.setDrawLabels(false);
        yAxisRight.setDrawGridLines(false);
        yAxisRight.setDrawAxisLine(false);
        lineChartWeight.setDescription(null);
        lineChartWeight.getLegend().setEnabled(false);
        // Pinch and zoom scaling is disabled. Horizontal position is set by moveViewToX in
        // showChart.
        lineChartWeight.setScaleEnabled(false);
        ((ProgressPresenterContract) presenter).refresh();
        Utils.loadNativeAd(getContext(), cv_ads, my_template);
    }

    @Override
    public void setupListeners() {
        // Paging either way asks the presenter for the month of the page now shown.
        // getCurrentPageDate is read when the listener fires, not when it is registered.
        calendarView.setOnForwardPageChangeListener(
                () -> ((ProgressPresenterContract) getPresenter()).loadMonth(calendarView.getCurrentPageDate()));
        calendarView.setOnPreviousPageChangeListener(
                () -> ((ProgressPresenterContract) getPresenter()).loadMonth(calendarView.getCurrentPageDate()));
    }

    @Override
    public void showAchievements(List<TrophyType> trophies) {
        TrophiesDialog.showTrophies(getContext(), trophies);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows only the calendar spinner; showCalendar hides it again once the events are set.
     */
    @Override
    public void showProgressLoading() {
        calendarLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCalendar(List<EventDay> events) {
        calendarView.setEvents(events);
        calendarLoading.setVisibility(View.GONE);
    }

    /**
     * All three counts arrive already formatted as strings, so units and rounding are decided by
     * the presenter.
     */
    @Override
    public void showSummary(String countWork, String countExercise, String countTime) {
        tvCountWork.setText(countWork);
        tvCountExercise.setText(countExercise);
        tvCountTime.setText(countTime);
    }

    /**
     * bmi is a raw number. It is formatted through the R.string.bmi format resource for the label
     * and passed unformatted to bmiChart, while height and weight arrive as ready strings.
     */
    @Override
    public void showGoal(float bmi, String bmiStatus, String height, String weight) {
        tvBmi.setText(getContext().getString(R.string.bmi, bmi));
        tvStatusBMI.setText(bmiStatus);
        bmiChart.setBMI(bmi);
        fieldHeight.setValue(height);
        fieldWeight.setValue(weight);
    }

    /**
     * Callback from EditBmiDialog that forwards both measurements, with their units unchanged, to
     * the presenter's saveProgress.
     */
    public void onBmiSaved(float height, float weight, LengthUnit lengthUnit, WeightUnit weightUnit) {
        ((ProgressPresenterContract) presenter).saveProgress(height, weight, lengthUnit, weightUnit);
    }

    /**
     * Callback from EditWeightDialog: only the weight and its unit go to updateGoal, and no height
     * is passed.
     */
    public void onWeightSaved(float weight, WeightUnit weightUnit) {
        ((ProgressPresenterContract) presenter).updateGoal(weight, weightUnit);
    }

    /**
     * Rebuilds the chart on each call. Two new data sets replace any earlier data, the left axis
     * floor and the x labels are reset, and the view scrolls to visibleX. The text fields take the
     * presenter's ready-made strings.
     */
    @Override
    public void showChart(List<Entry> averagePoints, List<Entry> weightPoints,
                          List<String> labels, float yMinimum, float visibleX, String weightUnit,
                          String currentWeight, String maxWeight, String minWeight) {
        // The average line is drawn in colorLock and the weight line in colorAccent, so the two
        // series stay distinct.
        LineDataSet averageDataSet = new LineDataSet(averagePoints, "");
        averageDataSet.setColor(ContextCompat.getColor(getContext(), R.color.colorLock));
        // The average line has no point markers or value labels, only a thin line one unit wide.
        averageDataSet.setDrawCircles(false);
        averageDataSet.setDrawCircleHole(false);
        averageDataSet.setLineWidth(1.0F);
        averageDataSet.setDrawValues(false);
        LineDataSet weightDataSet = new LineDataSet(weightPoints, "");
        weightDataSet.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        weightDataSet.setCircleColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        weightDataSet.setDrawCircleHole(false);
        weightDataSet.setCircleColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        // Weight points are drawn as solid 4-unit dots with no hole, on a line two units wide.
        weightDataSet.setCircleRadius(4.0F);
        weightDataSet.setLineWidth(2.0F);
        weightDataSet.setDrawValues(false);
        // The weight set is listed second, so it is drawn over the average line where the two
        // cross.
        lineChartWeight.setData(new LineData(averageDataSet, weightDataSet));
        // At most 20 x units are visible at once. Dragging still works because only scaling was
        // turned off in initViews. For example, with 35 points at x 0 to 34, 20 are shown and the
        // rest are reached by dragging.
        lineChartWeight.setVisibleXRangeMaximum(20.0F);
        // The left axis starts 10 below the last weight, so changes in weight stay visible.
        lineChartWeight.getAxisLeft().setAxisMinimum(yMinimum);
        // Move the view so that x value visibleX is its left edge; if the chart has no size yet,
        // the move applies when it is first drawn.
        lineChartWeight.moveViewToX(visibleX);
        // IndexAxisValueFormatter treats each axis x value as an index into labels, so x 3 shows
        // labels.get(3). An x with no label, such as one past the end, shows empty text.
        lineChartWeight.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        // Requests one redraw after all the setters above, so the new data, axis floor and labels
        // appear together.
        lineChartWeight.invalidate();
        // The chart spinner is hidden here, once the data is in place.
        chartWeightLoading.setVisibility(View.GONE);
        tvUnitWeight.setText(weightUnit);
        tvWeightCurrent.setText(currentWeight);
        tvWeightMax.setText(maxWeight);
        tvWeightMin.setText(minWeight);
    }
}
