package ui.workout.detail;

import android.content.Context;

import app.presenter.BasePresenter;
import app.presenter.Presenter;

/**
 * Adds nothing to BasePresenter; implements Presenter as a raw type.
 */
public class WorkoutDetailPresenter
        extends BasePresenter<WorkoutDetailContract>
        implements Presenter {

    public WorkoutDetailPresenter(Context context,
                                  WorkoutDetailContract view) {
        super(context, view);
    }

}
