package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise;

import common.app.util.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.database.entity.Exercise;
import app.database.entity.ExerciseCategory;
import app.database.entity.ParcelableItem;
import app.database.entity.WorkoutItem;
import app.workout.detail.DetailPresenter;
import app.workout.detail.DetailPresenterImpl;
import app.workout.detail.DetailView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ConfirmDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.DetailExerciseDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.AddRountineActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.start.StartExerciseActivity;

import java.util.List;

/**
 * A workout before it starts: a plan day ("data" is a DayProgress) or a routine ("data" is an
 * ExerciseCategory). Shows the header, the exercises (a tap shows one in DetailExerciseDialog) and
 * the start button; a custom routine can also be edited and deleted here.
 */
public class DetailExerciseActivity extends BaseActivity<DetailPresenter> implements DetailView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.imageBackground)
    public ImageView imageBackground;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvExTime)
    public TextView tvExTime;
    @BindView(R.id.tvExCount)
    public TextView tvExCount;
    @BindView(R.id.tvDesc)
    public TextView tvDesc;
    @BindView(R.id.tvWarning)
    public TextView tvWarning;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.buttonEdit)
    public View buttonEdit;
    @BindView(R.id.buttonDelete)
    public View buttonDelete;
    @BindView(R.id.buttonStart)
    public Button buttonStart;

    public ParcelableItem item;
    public ExerciseAdapter exerciseAdapter;

    /**
     * The item goes in the "data" extra, read back in initViews.
     */
    public static void start(Context context, ParcelableItem item) {
        Intent intent = new Intent(context, DetailExerciseActivity.class);
        intent.putExtra("data", item);
        context.startActivity(intent);
    }

    @Override
    public DetailPresenter createPresenter() {
        return new DetailPresenterImpl(this, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_exercise;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupToolbar(toolbar);
        item = getIntent().getParcelableExtra("data");
        // Only a custom routine (one that may be deleted) offers edit and delete.
        boolean custom = item instanceof ExerciseCategory && ((ExerciseCategory) item).isEnableDelete();
        buttonEdit.setVisibility(custom ? View.VISIBLE : View.GONE);
        buttonDelete.setVisibility(custom ? View.VISIBLE : View.GONE);
        presenter.loadWorkout(item);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        tvTitle.setText(title);
    }

    @Override
    public void showExercises(List<Exercise> exercises, int currentExercise) {
        exerciseAdapter = new ExerciseAdapter(this, exercises, currentExercise,
                (adapter, position, exercise) -> new DetailExerciseDialog(this, exercise).show());
        recyclerView.setAdapter(exerciseAdapter);
    }

    @Override
    public void showHeader(String imgUrl, String time, String count, String description) {
        Utils.loadImage(imageBackground, imgUrl, R.drawable.sample_routine);
        tvExTime.setText(time);
        tvExCount.setText(count);
        tvDesc.setText(description);
    }

    /**
     * The player takes over; this screen closes, so quitting or finishing the workout does not
     * come back to a stale list.
     */
    @Override
    public void showWorkout(WorkoutItem workout) {
        StartExerciseActivity.start(this, workout);
        finish();
    }

    @Override
    public void hideDescription() {
        tvDesc.setVisibility(View.GONE);
    }

    @Override
    public void showWarning() {
        tvWarning.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExpiredDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.title = getString(R.string.workout_expired_title);
        builder.message = getString(R.string.workout_expired_message);
        builder.create();
    }

    /**
     * Opens the routine editor with this routine; the editor saves it in place, so this screen
     * closes rather than keep showing the old routine.
     */
    @Override
    public void showRoutineEditor(ExerciseCategory item) {
        AddRountineActivity.startWithData(this, item);
        finish();
    }

    /**
     * The routine's name and description in a dialog.
     */
    @Override
    public void showPreview(ExerciseCategory item) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.title = item.getName();
        builder.message = item.getDescription();
        builder.create();
    }

    public void confirmDelete() {
        ExerciseCategory category = (ExerciseCategory) item;
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.title = getString(R.string.title_delete_routine);
        builder.message = getString(R.string.message_delete_routine);
        builder.listener = () -> {
            presenter.deleteRecord(category.getId());
            finish();
        };
        builder.create();
    }

    @OnClick({R.id.buttonStart, R.id.buttonEdit, R.id.buttonDelete, R.id.imageBackground})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonStart:
                presenter.startWorkout();
                break;
            case R.id.buttonEdit:
                presenter.editRoutine();
                break;
            case R.id.buttonDelete:
                confirmDelete();
                break;
            case R.id.imageBackground:
                presenter.openPreview();
                break;
        }
    }
}
