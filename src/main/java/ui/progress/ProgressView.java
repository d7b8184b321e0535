/*
 * Callbacks the progress presenter uses to show results: summary counts, calendar flags, the
 * weight chart, BMI and goal text, and achievements. showLoading and hideLoading frame a full
 * refresh, while showProgressLoading marks a single month's calendar load. Counts, times, heights
 * and weights arrive as ready-made strings; only bmi, chart points and chart bounds come as
 * numbers.
 */
package ui.progress;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.trophies.TrophyType;

import com.applandeo.materialcalendarview.EventDay;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ProgressView
        extends BaseView {

    void showAchievements(List<TrophyType> trophyList);

    void showLoading();

    void hideLoading();

    void showCalendar(List<EventDay> days);

    /**
     * averagePoints is the flat average line, weightPoints the positive weights; labels hold one
     * dd/MM string per entry.
     */
    void showChart(
            List<Entry> averagePoints,
            List<Entry> weightPoints,
            List<String> labels,
            float yMinimum,
            float visibleX,
            String unit,
            String currentWeight,
            String maxWeight,
            String minWeight);

    void showSummary(String countDays,
                     String countExercise,
                     String totalTime);

    void showProgressLoading();

    void showGoal(float bmi,
                  String bmiStatus,
                  String height,
                  String weight);

}
