/*
 * Empty view contract; it only types WorkoutDetailSubPresenter's view as a BaseView.
 */
package ui.workout.detail.sub;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;

public interface WorkoutDetailSubContract
        extends BaseView {

}
