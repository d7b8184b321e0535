package ui.workout.detail.sub;

import android.content.Context;

import app.presenter.BasePresenter;
import app.presenter.Presenter;

/**
 * Adds nothing to BasePresenter; implements Presenter as a raw type.
 */
public class WorkoutDetailSubPresenter
        extends BasePresenter<WorkoutDetailSubContract>
        implements Presenter {

    public WorkoutDetailSubPresenter(Context context,
                                     WorkoutDetailSubContract view) {
        super(context, view);
    }

}
