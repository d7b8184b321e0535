/*
 * Shows one exercise's name and description in a dialog and starts its video as soon as the dialog
 * is built. The constructor gives the bound FitVideoView to the VideoPlayer and hands the
 * placeholder view to the prepared callback. dismiss resets that player before the dialog closes.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.dialog.BaseDialog;
import app.media.VideoPlayer;
import app.database.entity.Exercise;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.view.FitVideoView;

public class DetailExerciseDialog extends BaseDialog {

    @BindView(R.id.videoView) public FitVideoView videoView;
    @BindView(R.id.tvDesc) public TextView tvDesc;
    @BindView(R.id.tvTitle) public TextView tvTitle;
    @BindView(R.id.placeHolder) public View placeHolder;

    public VideoPlayer player = new VideoPlayer();

    /**
     * Uses the bound views right after super(context), so they must already be set by then or
     * these calls throw.
     */
    public DetailExerciseDialog(Context context, Exercise exercise) {
        super(context);

        tvTitle.setText(exercise.getName());
        tvDesc.setText(exercise.getDescription());

        // The lambdas capture these local copies, so later changes to the fields do not reach the
        // callbacks.
        VideoPlayer videoPlayer = player;
        View placeHolder = this.placeHolder;
        videoPlayer.videoView = videoView;
        videoView.setOnPreparedListener(mediaPlayer -> VideoPlayer.onPrepared(placeHolder, mediaPlayer));
        videoPlayer.videoView.setOnCompletionListener(mediaPlayer -> videoPlayer.onCompletion(mediaPlayer));
        player.play(context, exercise.getAbsVideo(), true);
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_detail_exercise;
    }

    @Override
    public void dismiss() {
        player.reset();
        super.dismiss();
    }

    @Override public void bindViews() {

    }

}
