/*
 * Presenter for the workout detail screen, typed to WorkoutDetailContract; the constructor passes
 * context and view straight to BasePresenter, which supplies all of its behavior.
 */
package ui.workout.detail;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;

/**
 * Adds nothing to BasePresenter.
 */
public class WorkoutDetailPresenter
        extends BasePresenter<WorkoutDetailContract>
        implements Presenter<WorkoutDetailContract> {

    public WorkoutDetailPresenter(Context context,
                                  WorkoutDetailContract view) {
        super(context, view);
    }

}
