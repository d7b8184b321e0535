/*
 * Rest-day screen built on the workout summary presenter. The DayProgress arrives in the "data"
 * extra, and its preview-days text becomes both the toolbar title and the heading. The presenter
 * answers through showSuccess or showFailure, each of which shows a toast and closes the screen.
 * It can also answer through markFailed, which only rewrites the message and leaves the screen
 * open.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.rest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import app.database.entity.DayProgress;
import app.workout.summary.SummaryPresenter;
import app.workout.summary.SummaryPresenterImpl;
import app.workout.summary.SummaryView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;

/**
 * A rest day of the plan ("data" is its DayProgress). The user marks it done with the button,
 * which stores the day through the presenter and closes the screen.
 */
public class RestActivity extends BaseActivity<SummaryPresenter> implements SummaryView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.buttonDone)
    public Button buttonDone;

    /**
     * Requires the "data" extra: initViews calls getPreviewDays on it directly, and the done
     * button passes it on to the presenter.
     */
    public DayProgress dayProgress;

    /**
     * Pairs with initViews, which reads the same "data" key back.
     */
    public static void start(Activity activity, DayProgress dayProgress) {
        Intent intent = new Intent(activity, RestActivity.class);
        intent.putExtra("data", dayProgress);
        activity.startActivity(intent);
    }

    @Override
    public SummaryPresenter createPresenter() {
        return new SummaryPresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rest;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        dayProgress = getIntent().getParcelableExtra("data");
        showPreviewDays(dayProgress.getPreviewDays());
    }

    @Override
    public void showPreviewDays(String previewDays) {
        // setTitle sets the activity title and tvTitle the on-screen heading, both to the same
        // text.
        setTitle(previewDays);
        tvTitle.setText(previewDays);
    }

    /**
     * Both outcomes close the screen after the toast; only markFailed keeps it open.
     */
    @Override
    public void showSuccess() {
        Toast.makeText(this, getString(R.string.rest_day_done), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showFailure() {
        Toast.makeText(this, getString(R.string.rest_day_missed), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Unlike showFailure, this leaves the screen open and changes only the message text.
     */
    @Override
    public void markFailed() {
        tvMessage.setText(getString(R.string.rest_day_missed));
    }

    @OnClick(R.id.buttonDone)
    public void onViewClicked(View view) {
        // completeWorkout runs first with this day, then continueWorkout; the screen closes only
        // if the presenter then calls showSuccess or showFailure.
        presenter.completeWorkout(dayProgress);
        presenter.continueWorkout();
    }
}
