package ui.workout.detail.sub;

import app.presenter.BaseView;

/**
 * View contract for the workout detail sub-screen; it adds no methods.
 */
public interface WorkoutDetailSubContract
        extends BaseView {

}
