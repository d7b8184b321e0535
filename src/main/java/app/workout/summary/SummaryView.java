/*
 * Screen calls SummaryPresenterImpl makes after a workout: preview days, result screens, failure
 * mark.
 */
package app.workout.summary;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseView;

public interface SummaryView extends BaseView {
    void showPreviewDays(String previewDays);

    void showSuccess();
    void showFailure();

    void markFailed();
}
