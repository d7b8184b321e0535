/*
 * Presenter for the workout detail sub screen, typed to WorkoutDetailSubContract; the constructor
 * passes context and view straight to BasePresenter, which supplies all of its behavior.
 */
package ui.workout.detail.sub;

import android.content.Context;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BasePresenter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;

/**
 * Adds nothing to BasePresenter.
 */
public class WorkoutDetailSubPresenter
        extends BasePresenter<WorkoutDetailSubContract>
        implements Presenter<WorkoutDetailSubContract> {

    public WorkoutDetailSubPresenter(Context context,
                                     WorkoutDetailSubContract view) {
        super(context, view);
    }

}
