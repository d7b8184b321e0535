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
     * ys1 is the flat average line, ys2 the positive weights; labels hold one dd/MM string per
     * entry.
     */
    void showChart(
            List<Entry> ys1,
            List<Entry> ys2,
            List<String> labels,
            float yMinimum,
            float visibleX,
            String unit,
            String description,
            String maxWeight,
            String minWeight);

    void showSummary(String countDays,
                     String countExercise,
                     String totalTime);

    void showProgressLoading();

    void showGoal(float height,
                  String startWeight,
                  String currentWeight,
                  String goalWeight);

}
