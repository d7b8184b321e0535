package ui.workout.detail;

import app.presenter.BaseView;

/**
 * View contract for the workout detail screen; it adds no methods.
 */
public interface WorkoutDetailContract
        extends BaseView {

}
