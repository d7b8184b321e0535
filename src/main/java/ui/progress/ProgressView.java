package ui.progress;

import app.presenter.BaseView;
import app.trophies.TrophyType;

import c.d.a.e_2;
import c.g.a.a.e.h_2;

import java.util.List;

public interface ProgressView
        extends BaseView {

    void showAchievements(List<TrophyType> trophyList);

    void showLoading();

    void hideLoading();

    void showCalendar(List<e_2> days);

    /**
     * ys1 is the flat average line, ys2 the positive weights; labels hold one dd/MM string per
     * entry.
     */
    void showChart(
            List<h_2> ys1,
            List<h_2> ys2,
            List<String> labels,
            float yMinimum,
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
