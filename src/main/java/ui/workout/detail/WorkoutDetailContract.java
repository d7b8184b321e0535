/*
 * Empty view contract; it only types WorkoutDetailPresenter's view as a BaseView.
 */
package ui.workout.detail;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;

public interface WorkoutDetailContract
        extends BaseView {

}
