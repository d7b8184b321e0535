/*
 * Runs one workout on screen. initViews reads the WorkoutItem from the "data" extra and hands it
 * to a VoicePresenter, which then calls back through the StartExerciseView methods below. For each
 * phase, showTimer builds a one-second Rx interval on the main thread and passes every tick to
 * CountdownTimer with a ProgressListener for this screen and phase. Completion of that stream
 * calls CountdownTimer.onStepFinished. Background music is a looping MediaPlayer kept in
 * musicPlayer and musicName: onPause pauses it, onResume restarts or reloads it, and onDestroy
 * releases it with the timer, video, effects and speech.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.start;

import common.app.util.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.database.entity.Exercise;
import app.database.entity.WorkoutItem;
import app.exercise.start.StartExercisePresenterImpl;
import app.exercise.start.StartExerciseRouter;
import app.exercise.start.StartExerciseView;
import app.media.SoundPlayer;
import app.media.VideoPlayer;
import app.ui.AppPreferences;
import app.workout.ui.CountdownTimer;
import app.workout.ui.CountdownTimer.Phase;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeSoundSettingDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ConfirmDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.DetailExerciseDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.result.ResultActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.FitVideoView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import me.tankery.lib.circularseekbar.CircularSeekBar;

/**
 * The workout player ("data" is the WorkoutItem). The presenter runs the phases (get ready, each
 * exercise, a rest before the next); this screen shows the clip, counts every phase down once a
 * second through CountdownTimer, and plays the background music while it is enabled.
 */
public class StartExerciseActivity extends BaseActivity<StartExerciseActivity.VoicePresenter> implements StartExerciseView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.videoView)
    public FitVideoView videoView;
    @BindView(R.id.placeHolder)
    public View placeHolder;
    @BindView(R.id.tvTotalTime)
    public TextView tvTotalTime;
    @BindView(R.id.tvProgress)
    public TextView tvProgress;
    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvStatus)
    public TextView tvStatus;
    @BindView(R.id.tvStep)
    public TextView tvStep;
    @BindView(R.id.progressSeekBar)
    public CircularSeekBar progressSeekBar;
    @BindView(R.id.stepSeekBar)
    public SeekBar stepSeekBar;
    @BindView(R.id.buttonPause)
    public ImageView buttonPause;
    @BindView(R.id.buttonSound)
    public ImageView buttonSound;

    /**
     * True while the halfway line of the running exercise has not been spoken yet.
     */
    public boolean halfWayPending = false;
    public SoundPlayer soundPlayer = new SoundPlayer();
    public CountdownTimer countdownTimer = new CountdownTimer();
    public VideoPlayer videoPlayer = new VideoPlayer();
    /**
     * The clip last passed to showExerciseVideo; while it is null, showTimer and replayVideo leave
     * the video alone.
     */
    public String videoUrl;
    /**
     * Set together with musicName only in updateMusic and cleared together in stopMusic; a player
     * whose name matches the chosen music means that track is already loaded.
     */
    public MediaPlayer musicPlayer;
    public String musicName;

    /**
     * The extra key must stay "data", the key initViews reads back with getParcelableExtra.
     */
    public static void start(Context context, WorkoutItem workout) {
        Intent intent = new Intent(context, StartExerciseActivity.class);
        intent.putExtra("data", workout);
        context.startActivity(intent);
    }

    @Override
    public VoicePresenter createPresenter() {
        // This screen serves as both the Context and the StartExerciseView the presenter talks to.
        return new VoicePresenter(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start_exercise;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        // Locals, so the two listeners keep these exact objects instead of reading the fields when
        // they fire.
        VideoPlayer player = videoPlayer;
        View placeHolder = this.placeHolder;
        player.videoView = videoView;
        videoView.setOnPreparedListener(mediaPlayer -> VideoPlayer.onPrepared(placeHolder, mediaPlayer));
        videoView.setOnCompletionListener(mediaPlayer -> player.onCompletion(mediaPlayer));
        // The total time reads 00:00 before the presenter reports any elapsed time.
        showElapsed(0);
        // Without the "data" extra put by start this is null and the next line fails.
        WorkoutItem workout = getIntent().getParcelableExtra("data");
        setTitle(workout.getTitle());
        presenter.onPlanLoaded(workout);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        // Restarts the paused track, loads another one if the choice changed, or stops it if music
        // was turned off while away.
        updateMusic();
    }

    @Override
    public void onPause() {
        // The running phase stops with the screen and goes on when it comes back.
        presenter.setResumeOnStart(true);
        // Paused, not released, so updateMusic on resume finds the same name and only calls start
        // without reloading the file.
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The countdown stream is disposed before the players it drives are torn down.
        countdownTimer.disposeTimer();
        stopMusic();
        videoPlayer.reset();
        soundPlayer.releaseEffect();
        // Stops and shuts down the TextToSpeech engine held by VoicePresenter.
        presenter.shutdown();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super: the screen stays until the StartExerciseRouter answers the
        // dialog.
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.title = getString(R.string.title_quit_workout);
        builder.message = getString(R.string.message_quit_workout);
        builder.listener = new StartExerciseRouter(this);
        builder.create();
    }

    @Override
    public void showElapsed(long elapsed) {
        // Stored in CountdownTimer so later elapsed ticks add on from here; for example 125
        // seconds shows as "02:05".
        countdownTimer.elapsedSeconds = elapsed;
        tvTotalTime.setText(getString(R.string.format_total_time, Utils.twoDigits(elapsed / 60) + ":" + Utils.twoDigits(elapsed % 60)));
    }

    @Override
    public void showTitle(String main, String subTitle) {
        tvName.setText(main);
        tvStatus.setText(subTitle);
    }

    @Override
    public void showCurrentExercise(Exercise exercise) {
        // With no exercise given, nothing is shown and the phase is not resumed here.
        if (exercise == null) {
            return;
        }
        DetailExerciseDialog dialog = new DetailExerciseDialog(this, exercise);
        // The phase stopped for the dialog runs on once it is closed.
        dialog.setOnDismissListener(d -> presenter.resume());
        dialog.show();
    }

    @Override
    public void showExerciseVideo(String url, String title, int position, int size) {
        // CountdownTimer takes a full step bar for the last exercise.
        stepSeekBar.setMax(size);
        // For example position 3 of size 10 gives a bar at 3 of 10 and the text "3/10".
        stepSeekBar.setProgress(position);
        tvStep.setText(position + "/" + size);
        videoUrl = url;
        videoPlayer.play(this, url, true);
    }

    @Override
    public void showCompleted(WorkoutItem plan, int exerciseCount, long elapsed) {
        // The countdown is disposed before leaving, so no tick reaches a finishing screen.
        countdownTimer.disposeTimer();
        ResultActivity.launch(this, plan, exerciseCount, elapsed);
        finish();
    }

    /**
     * Counts the phase down from timeLeft once a second; the bar runs over the phase's whole
     * length. Every tick also adds a second to the total time. The tick that takes the time left
     * below zero ends the phase.
     */
    @Override
    public void showTimer(long timeLeft, long duration, Phase phase, boolean reverse) {
        // Drops any previous phase's stream, so two intervals never tick at the same time.
        countdownTimer.disposeTimer();
        ProgressListener listener = new ProgressListener(this, phase);
        countdownTimer.remainingSeconds = timeLeft;
        progressSeekBar.setMax((float) duration);
        // The bar shows time already spent: duration 30 and timeLeft 20 put it at 10 of 30, with
        // "20" in the center.
        progressSeekBar.setProgress((float) (duration - timeLeft));
        tvProgress.setText(Utils.twoDigits(timeLeft));
        // Armed only when an exercise starts fresh; resuming partway keeps the flag's current
        // value, so the halfway line is not re-armed.
        if (phase == Phase.EXERCISE && timeLeft == duration) {
            halfWayPending = true;
        }
        buttonPause.setImageResource(android.R.drawable.ic_media_pause);
        if (videoUrl != null) {
            videoView.start();
        }
        // Emits 0, 1, 2 and so on each second on the main thread, so the tick handlers can touch
        // views. takeWhile ends the stream as soon as hasRemainingTime is false, and the
        // completion callback then finishes the phase. Errors are only printed.
        countdownTimer.disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnNext(tick -> {
                    countdownTimer.onElapsedTick(listener, tick);
                    countdownTimer.onCountdownTick(listener, duration, timeLeft, tick);
                })
                .takeWhile(countdownTimer::hasRemainingTime)
                .subscribe(tick -> {
                }, Throwable::printStackTrace, () -> CountdownTimer.onStepFinished(listener));
    }

    @Override
    public void showPaused() {
        // Disposing the stream leaves remainingSeconds at its last value, which is where the next
        // showTimer call picks up.
        countdownTimer.disposeTimer();
        buttonPause.setImageResource(android.R.drawable.ic_media_play);
        videoView.pause();
    }

    /**
     * Back from the background: the clip of the current exercise plays again.
     */
    @Override
    public void replayVideo() {
        // Only replays if a clip was given before.
        if (videoUrl != null) {
            videoPlayer.play(this, videoUrl, true);
        }
    }

    /**
     * Shows whether any sound (music, voice or effects) is on.
     */
    @Override
    public void showSoundEnabled(boolean enabled) {
        buttonSound.setImageResource(enabled ? android.R.drawable.ic_lock_silent_mode_off : android.R.drawable.ic_lock_silent_mode);
    }

    @Override
    public void showProgressSaved() {
        finish();
    }

    /**
     * Plays assets/sound/background/NAME.mp3 of the chosen music, looping, while the setting is
     * on; stops it when it is off.
     */
    public void updateMusic() {
        AppPreferences preferences = AppPreferences.getInstance(this);
        if (!preferences.isBackgroundMusicEnabled()) {
            stopMusic();
            return;
        }
        String name = preferences.getBackgroundMusic();
        // The same track is already loaded, so it is only restarted if paused, not read again.
        if (musicPlayer != null && name.equals(musicName)) {
            if (!musicPlayer.isPlaying()) {
                musicPlayer.start();
            }
            return;
        }
        // A different track was chosen, so the old player is released before the new one is built.
        stopMusic();
        try {
            // For example a chosen music "calm" opens sound/background/calm.mp3 from the assets.
            AssetFileDescriptor descriptor = getAssets().openFd("sound/background/" + name + ".mp3");
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The player no longer needs the descriptor once setDataSource has returned.
            descriptor.close();
            player.setLooping(true);
            player.prepare();
            player.start();
            // The fields are set only after start succeeds; a failure above leaves both null, as
            // stopMusic left them.
            musicPlayer = player;
            musicName = name;
        } catch (Exception e) {
            // Without the music file the workout goes on silently.
            e.printStackTrace();
        }
    }

    public void stopMusic() {
        if (musicPlayer != null) {
            // Both fields are cleared so the next updateMusic builds a new player rather than
            // reusing a released one.
            musicPlayer.release();
            musicPlayer = null;
            musicName = null;
        }
    }

    @OnClick({R.id.buttonPause, R.id.buttonPrev, R.id.buttonNext, R.id.buttonSound, R.id.buttonInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonPause:
                presenter.togglePause();
                break;
            case R.id.buttonPrev:
                // Prev and Next move the presenter one exercise back or forward.
                presenter.skipExercise(-1);
                break;
            case R.id.buttonNext:
                presenter.skipExercise(1);
                break;
            case R.id.buttonSound:
                // The phase is held while the sound dialog is open. Its callback updates the icon
                // and the music, then resumes the phase.
                presenter.pause();
                new ChangeSoundSettingDialog(this, isEnabled -> {
                    showSoundEnabled(isEnabled);
                    updateMusic();
                    presenter.resume();
                }).show();
                break;
            case R.id.buttonInfo:
                presenter.stop();
                break;
        }
    }

    /**
     * What CountdownTimer is handed on every tick: this screen and the phase being counted.
     */
    public static class ProgressListener implements CountdownTimer.CountdownHost {
        public StartExerciseActivity activity;
        public Phase phase;

        public ProgressListener(StartExerciseActivity activity, Phase phase) {
            this.activity = activity;
            this.phase = phase;
        }
    }

    /**
     * The player's presenter with a voice: speak reads a line aloud through TextToSpeech while
     * the voice setting is on.
     */
    public static class VoicePresenter extends StartExercisePresenterImpl implements TextToSpeech.OnInitListener {
        public TextToSpeech textToSpeech;

        public VoicePresenter(Context context, StartExerciseView view) {
            super(context, view);
            // This presenter is the engine's init listener; onInit runs once the engine is up.
            textToSpeech = new TextToSpeech(context, this);
        }

        @Override
        public void onInit(int status) {
            // On any other status the language is left as the engine's default.
            if (status == TextToSpeech.SUCCESS) {
                textToSpeech.setLanguage(Locale.ENGLISH);
            }
        }

        public void speak(String text) {
            if (preferences.isTtsEnabled()) {
                // QUEUE_ADD places the line after any that are still being spoken instead of
                // cutting them off.
                textToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            }
        }

        public void shutdown() {
            // Queued speech is stopped before the engine is released.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
