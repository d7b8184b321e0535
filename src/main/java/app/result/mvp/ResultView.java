/*
 * Screen contract for the result page. Its presenter fills it with totals, weight in its unit, a
 * BMI value with its status text, and trophies.
 */
package app.result.mvp;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;
import app.fitness.data.WeightUnit;
import app.trophies.TrophyType;

import java.util.List;

public interface ResultView extends BaseView{
    void showResult(int totalExercise, float totalKcal, String time);

    void showWeight(String weight, WeightUnit unitWeight);

    void showBmi(float bmi, String bmiStatus);

    void showTrophies(List<TrophyType> trophies);
}
