/*
 * Drives the per-second timers of the workout screen: one tick handler counts total elapsed time
 * up, another counts the current phase's remaining seconds down, moving the progress bar and
 * speaking cues. Every handler casts the CountdownHost it gets to
 * StartExerciseActivity.ProgressListener to reach the activity, its presenter and the current
 * phase. disposeTimer cancels the held subscription, and onStepFinished closes a phase by
 * reporting it to the presenter.
 */
package app.workout.ui;

import common.app.util.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.start.StartExerciseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.start.StartExerciseActivity.ProgressListener;

import io.reactivex.disposables.Disposable;

public class CountdownTimer {
    /**
     * Subscription cancelled by disposeTimer; it is disposed but not cleared, so the field keeps
     * its reference afterwards.
     */
    public Disposable disposable;
    /**
     * Lowered by one on each countdown tick; hasRemainingTime reads it.
     */
    public long remainingSeconds;
    public long elapsedSeconds;

    /**
     * onCountdownTick branches on ordinal(), so reordering these constants changes which spoken
     * cue each phase gets.
     */
    public enum Phase {
        READY,
        REST,
        EXERCISE
    }

    /**
     * Empty marker; callers must pass a ProgressListener, or the casts below throw
     * ClassCastException.
     */
    public interface CountdownHost {
    }

    /**
     * Counts up one second per tick and ignores the tick value. For example, 125 seconds passes 2
     * and 5 through Utils.twoDigits and joins them with ":".
     */
    public void onElapsedTick(CountdownHost countdownHost, Long tick) {
        this.elapsedSeconds++;
        StringBuilder sb = new StringBuilder();
        sb.append(Utils.twoDigits(this.elapsedSeconds / 60));
        sb.append(":");
        sb.append(Utils.twoDigits(this.elapsedSeconds % 60));
        String totalTime = sb.toString();
        // The activity gets the formatted text, while the presenter gets the raw second count.
        long elapsed = this.elapsedSeconds;
        ProgressListener progressListener = (ProgressListener) countdownHost;
        StartExerciseActivity activity = progressListener.activity;
        activity.tvTotalTime.setText(activity.getString(R.string.format_total_time, totalTime));
        progressListener.activity.presenter.setElapsed(elapsed);
    }

    /**
     * Ignores the tick and depends only on remainingSeconds, so it stays true through the tick
     * that brings the count to zero.
     */
    public boolean hasRemainingTime(Long tick) {
        return this.remainingSeconds >= 0;
    }

    public void disposeTimer() {
        Disposable currentDisposable = this.disposable;
        if (currentDisposable != null) {
            currentDisposable.dispose();
        }
    }

    public void onCountdownTick(CountdownHost countdownHost, long totalSeconds, long countFrom, Long tick) {
        boolean isHalfWay;
        this.remainingSeconds--;
        // Seconds passed, floored at zero; with totalSeconds 30 and remainingSeconds going from 30
        // to 29, passed is 1. The int cast truncates remainingSeconds to 32 bits first.
        long passed = totalSeconds - ((long) ((int) this.remainingSeconds));
        if (passed < 0) {
            passed = 0;
        }
        int progress = (int) passed;
        long remaining = this.remainingSeconds;
        // The label text comes from countFrom and the tick value, not from remainingSeconds like
        // the bar.
        String progressText = Utils.secondsLeft(countFrom, tick);
        ProgressListener progressListener = (ProgressListener) countdownHost;
        StartExerciseActivity activity = progressListener.activity;
        activity.progressSeekBar.setProgress((float) progress);
        progressListener.activity.tvProgress.setText(progressText);
        progressListener.activity.presenter.setTimeLeft(remaining);
        // Progress 1 is the first tick of a phase, so the phase cue is spoken once there.
        if (progress == 1) {
            int ordinal = progressListener.phase.ordinal();
            if (ordinal == 0) {
                activity.presenter.speak(activity.getResources().getString(R.string.tts_get_ready) + progressListener.activity.tvName.getText().toString());
            } else if (ordinal == 1) {
                activity.presenter.speak(activity.getResources().getString(R.string.tts_rest));
                activity.presenter.speak(activity.tvStatus.getText().toString());
            } else if (ordinal == 2) {
                activity.soundPlayer.playEffect(activity, "fs_whistle");
                activity.presenter.speak(activity.getResources().getString(R.string.tts_begin) + progressListener.activity.tvName.getText().toString());
            }
        }
        // Seconds left on the bar; with a max of 30 and progress 27 this is 3, so "three" is
        // spoken, then two and one.
        int max = (int) (progressListener.activity.progressSeekBar.getMax() - ((float) progress));
        if (max == 1) {
            activity.presenter.speak(activity.getResources().getString(R.string.tts_one));
        } else if (max == 2) {
            activity.presenter.speak(activity.getResources().getString(R.string.tts_two));
        } else if (max == 3) {
            activity.presenter.speak(activity.getResources().getString(R.string.tts_three));
        }
        // Halfway uses integer division of the bar's max, so a max of 30 fires at progress 15 and
        // a max of 31 also at 15.
        if (progressListener.phase.ordinal() == 2 && ((int) progressListener.activity.progressSeekBar.getProgress()) == ((int) progressListener.activity.progressSeekBar.getMax()) / 2) {
            isHalfWay = true;
        } else {
            isHalfWay = false;
        }
        if (isHalfWay) {
            // Clearing halfWayPending here keeps the halfway line from being spoken more than once.
            if (activity.halfWayPending) {
                activity.presenter.speak(activity.getResources().getString(R.string.tts_half_way_there));
                progressListener.activity.halfWayPending = false;
            }
        }
    }

    /**
     * Shows "00", plays the EXERCISE sounds and, when the step bar is full, the success sound and
     * status line; then reports the phase to the presenter in every phase.
     */
    public static void onStepFinished(CountdownHost countdownHost) {
        ProgressListener progressListener = (ProgressListener) countdownHost;
        progressListener.activity.tvProgress.setText("00");
        if (progressListener.phase == Phase.EXERCISE) {
            StartExerciseActivity activity = progressListener.activity;
            activity.soundPlayer.playEffect(activity, "fs_ting");
            if (progressListener.activity.stepSeekBar.getProgress() == progressListener.activity.stepSeekBar.getMax()) {
                int ordinal = progressListener.phase.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        activity.soundPlayer.playEffect(activity, "fs_success");
                        activity.presenter.speak(activity.tvStatus.getText().toString());
                    }
                } else {
                    activity.presenter.speak(activity.getResources().getString(R.string.tts_next) + progressListener.activity.tvName.getText().toString());
                }
            }
        }
        progressListener.activity.presenter.onPhaseFinished(progressListener.phase);
    }
}
