package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.report;

import a.b.k.t;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.base.BaseFragment;
import app.base.Presenter;
import app.fitness.data.LengthUnit;
import app.fitness.data.WeightUnit;
import app.trophies.TrophyType;
import ui.progress.ProgressPresenter;
import ui.progress.ProgressPresenterContract;
import ui.progress.ProgressView;

import butterknife.BindView;
import butterknife.OnClick;

import c.g.a.a.m.f_2;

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

/**
 * Report screen with a weight chart, a calendar of workout days, summary counts and BMI.
 * ProgressPresenter fills it through the ProgressView callbacks.
 */
public class ReportFragment extends BaseFragment implements ProgressView {

    @BindView
    public TextView tvWeightCurrent;

    @BindView
    public TextView tvWeightMax;

    @BindView
    public TextView tvWeightMin;

    @BindView
    public TemplateView my_template;

    @BindView
    public TextView tvUnitWeight;

    @BindView
    public TextView tvCountWork;

    @BindView
    public TextView tvCountExercise;

    @BindView
    public TextView tvCountTime;

    @BindView
    public CalendarView calendarView;

    @BindView
    public BmiView bmiChart;

    @BindView
    public TextView tvBmi;

    @BindView
    public TextView tvStatusBMI;

    @BindView
    public TextView tvWeight;

    @BindView
    public CardView cv_ads;

    @BindView
    public FieldReport fieldHeight;

    @BindView
    public FieldReport fieldWeight;

    @BindView
    public LineChart lineChartWeight;

    @BindView
    public View calendarLoading;

    @BindView
    public View chartWeightLoading;

    @BindView
    public LinearLayout loadingView;

    @BindView
    public View nestedScrollView;

    @BindView
    public View tvDay;

    @Override
    public Presenter createPresenter() {
        return new ProgressPresenter(E0(), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report;
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonEditWeight:
                new EditWeightDialog(E0(), this::onWeightSaved).show();
                break;
            case R.id.buttonEditBmi:
                new EditBmiDialog(E0(), this::onBmiSaved).show();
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
    public void initialize() {
        // Unlike PremiumFragment, there is no instanceof check here. Any host other than
        // MainActivity makes this cast throw ClassCastException.
        MainActivity main = (MainActivity) A0();
        main.toolbar.setTitle(getString(R.string.report));
        int colorText = ContextCompat.getColor(E0(), R.color.colorText);
        XAxis xAxis = lineChartWeight.getXAxis();
        xAxis.t = true;
        xAxis.P = XAxis.XAxisPosition.BOTTOM;
        xAxis.f = colorText;
        xAxis.a(12.0F);
        // Axis minimum fixed at zero
        xAxis.E = true;
        xAxis.H = 0.0F;
        // Derived from G and the new minimum of 0, so it must follow the assignment to H.
        xAxis.I = Math.abs(xAxis.G - 0.0F);
        YAxis yAxis = lineChartWeight.getAxisLeft();
        // The left axis gets the same zero-minimum setup as the X axis.
        yAxis.E = true;
        yAxis.H = 0.0F;
        yAxis.I = Math.abs(yAxis.G - 0.0F);
        yAxis.f = colorText;
        yAxis.a(12.0F);
        AxisBase yAxisRight = lineChartWeight.getAxisRight();
        yAxisRight.v = false;
        yAxisRight.t = false;
        yAxisRight.u = false;
        lineChartWeight.setDescription(null);
        lineChartWeight.getLegend().a = false;
        // Pinch and zoom scaling is disabled. Horizontal position is set by the move job in
        // showChart.
        lineChartWeight.setScaleEnabled(false);
        ((ProgressPresenterContract) presenter).refresh();
        t.h1(E0(), cv_ads, my_template);
    }

    @Override
    public void setupListeners() {
        // Paging forward or back reloads whatever month the calendar now shows. Both directions
        // use the same call.
        calendarView.setOnForwardPageChangeListener(
                () -> ((ProgressPresenterContract) getPresenter()).loadMonth(calendarView.getCurrentPageDate()));
        calendarView.setOnPreviousPageChangeListener(
                () -> ((ProgressPresenterContract) getPresenter()).loadMonth(calendarView.getCurrentPageDate()));
    }

    @Override
    public void showTrophies(List<TrophyType> trophies) {
        TrophiesDialog.showTrophies(E0(), trophies);
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgressLoading() {
        calendarLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCalendar(List<EventDay> events) {
        // The new events replace the shown ones. The spinner is hidden only after they are set,
        // and showProgressLoading shows it again.
        calendarView.setEvents(events);
        calendarLoading.setVisibility(View.GONE);
    }

    @Override
    public void showSummary(String countWork, String countExercise, String countTime) {
        tvCountWork.setText(countWork);
        tvCountExercise.setText(countExercise);
        tvCountTime.setText(countTime);
    }

    @Override
    public void showGoal(float bmi, String bmiStatus, String height, String weight) {
        // The float is inserted through the R.string.bmi format string.
        tvBmi.setText(E0().getString(R.string.bmi, bmi));
        tvStatusBMI.setText(bmiStatus);
        bmiChart.setBMI(bmi);
        fieldHeight.setValue(height);
        fieldWeight.setValue(weight);
    }

    /**
     * Dialog callbacks only forward the entered values and units to the presenter.
     */
    public void onBmiSaved(float height, float weight, LengthUnit lengthUnit, WeightUnit weightUnit) {
        ((ProgressPresenterContract) presenter).saveProgress(height, weight, lengthUnit, weightUnit);
    }

    /**
     * Only the weight and its unit are forwarded. Height is not sent from this dialog.
     */
    public void onWeightSaved(float weight, WeightUnit weightUnit) {
        ((ProgressPresenterContract) presenter).updateGoal(weight, weightUnit);
    }

    @Override
    public void showChart(List<Entry> targets, List<Entry> goals,
                          List<String> labels, float visible, String weightUnit,
                          String currentWeight, String maxWeight, String minWeight) {
        // The targets line is drawn in colorLock and the goals line in colorAccent, so the two
        // series stay distinct.
        LineDataSet dataSet1 = new LineDataSet(targets, "");
        dataSet1.m0(ContextCompat.getColor(E0(), R.color.colorLock));
        dataSet1.N = false;
        dataSet1.O = false;
        dataSet1.p0(1.0F);
        dataSet1.m = false;
        LineDataSet dataSet2 = new LineDataSet(goals, "");
        dataSet2.m0(ContextCompat.getColor(E0(), R.color.colorAccent));
        dataSet2.q0(ContextCompat.getColor(E0(), R.color.colorAccent));
        dataSet2.O = false;
        dataSet2.q0(ContextCompat.getColor(E0(), R.color.colorAccent));
        dataSet2.I = c.g.a.a.m.h_2.d(4.0F);
        dataSet2.p0(2.0F);
        dataSet2.m = false;
        lineChartWeight.setData(new LineData(dataSet1, dataSet2));
        // At most 20 x units are visible at once. With scaling off, the rest can be reached only
        // by scrolling.
        lineChartWeight.setVisibleXRangeMaximum(20.0F);
        // Move the view to the given x value; if the chart has no size yet, the move waits in its job list
        c.g.a.a.m.i_2 viewPortHandler = lineChartWeight.v;
        f_2 transformer = lineChartWeight.g0;
        c.g.a.a.i.b_2 moveJob = (c.g.a.a.i.a_2) c.g.a.a.i.a_2.j.b();
        moveJob.e = viewPortHandler;
        // visible is the x value to move to. y is fixed at 0.
        moveJob.f = visible;
        moveJob.g = 0.0F;
        moveJob.h = transformer;
        moveJob.i = lineChartWeight;
        c.g.a.a.m.i_2 currentHandler = lineChartWeight.v;
        if (currentHandler.d > 0.0F && currentHandler.c > 0.0F) {
            lineChartWeight.post(moveJob);
        } else {
            lineChartWeight.G.add(moveJob);
        }
        // Labels are looked up by each entry's x value, so x values should index into labels.
        lineChartWeight.getXAxis().g = new IndexAxisValueFormatter(labels);
        // Invalidated after the data, the move and the formatter are set, so one redraw shows all
        // of them.
        lineChartWeight.invalidate();
        // The chart spinner is hidden only once chart data has arrived.
        chartWeightLoading.setVisibility(View.GONE);
        tvUnitWeight.setText(weightUnit);
        tvWeightCurrent.setText(currentWeight);
        tvWeightMax.setText(maxWeight);
        tvWeightMin.setText(minWeight);
    }
}
