/*
 * Contract for a presenter that loads the list of steps.
 */
package app.ui.exercise.select.detail.steps;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;

public interface StepsPresenter extends Presenter<StepsView> {
    void loadSteps();
}
