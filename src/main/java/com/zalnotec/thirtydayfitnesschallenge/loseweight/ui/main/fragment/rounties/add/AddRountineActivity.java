/*
 * Screen for building or editing a routine out of exercises, backed by a detail presenter that
 * receives the category passed in the "data" extra; the view methods below are what that presenter
 * calls to show the name, image, header and step list. The user adds steps through a list screen
 * (request 10), picks a cover image from the gallery (request 11), renames it in a dialog and
 * saves. Results from those screens are handed to the presenter. Dragging and swiping rows go
 * through one ItemTouchHelper built with the adapter, and each adapter change recomputes the
 * header from the current item count.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import common.app.util.Utils;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.OnClick;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.ui.ImagePickerCallback;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.permission.Permissions;
import app.database.entity.CustomExercise;
import app.database.entity.ExerciseCategory;
import app.workout.model.EventScout;
import core.fitness.app.shared.widget.touch.ItemTouchHelperCallback;
import app.ui.exercise.select.detail.DetailPresenter;
import app.ui.exercise.select.detail.DetailPresenterImpl;
import app.ui.exercise.select.detail.DetailView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ChangeTitleDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter.StepAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.list.ListStepActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Collections;
import java.util.List;

public class AddRountineActivity extends BaseActivity implements DetailView {

    @BindView(R.id.imageBackground)
    public ImageView imageBackground;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.tvExTime)
    public TextView tvExTime;
    @BindView(R.id.tvExCount)
    public TextView tvExCount;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.collapsing)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindAnim(R.anim.shake)
    public Animation shake;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvButtonCreate)
    public TextView tvButtonCreate;

    /**
     * Null until the first showExercises call, which is why the result and save paths fall back to
     * a count of 0 or an empty list.
     */
    public StepAdapter stepAdapter;
    /**
     * Built together with the adapter and used by its callbacks to start drags and swipes.
     */
    public ItemTouchHelper itemTouchHelper;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddRountineActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts the category under the "data" key that initViews reads back.
     */
    public static void startWithData(Context context, ExerciseCategory category) {
        Intent intent = new Intent(context, AddRountineActivity.class);
        intent.putExtra("data", category);
        context.startActivity(intent);
    }

    @Override
    public Presenter createPresenter() {
        return new DetailPresenterImpl(this, this);
    }

    @Override
    public void initViews(Bundle bundle) {
        // getParcelableExtra returns null when the screen was opened with start(), so the
        // presenter gets a category only via startWithData.
        setupToolbar(toolbar);
        ((DetailPresenter) presenter).setExercise(getIntent().getParcelableExtra("data"));
    }

    @Override
    public void setHeader(String time, String exerciseCount) {
        tvExTime.setText(time);
        tvExCount.setText(exerciseCount);
    }

    @Override
    public void showExercises(List<CustomExercise> allExercises) {
        // The first list builds the adapter, attaches it and wires the touch helper; later calls
        // append to the existing items instead of replacing them.
        if (stepAdapter == null) {
            stepAdapter = new StepAdapter(this, allExercises, new StepAdapter.ItemCallback() {
                @Override
                public void onItemClick(BaseAdapter adapter, int position, CustomExercise item) {
                }

                @Override
                public void onEmpty() {
                }

                // Whenever the adapter reports a change, the header is recomputed from its new
                // item count.
                @Override
                public void onItemsChanged() {
                    ((DetailPresenter) presenter).updateHeader(stepAdapter.getItemCount());
                }

                // The row shakes before the swipe starts; itemTouchHelper is read when this fires,
                // not when the callback object is built, so it is the helper assigned just below.
                @Override
                public void onStartSwipe(RecyclerView.ViewHolder viewHolder) {
                    viewHolder.itemView.startAnimation(shake);
                    itemTouchHelper.startSwipe(viewHolder);
                }

                @Override
                public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                    viewHolder.itemView.startAnimation(shake);
                    itemTouchHelper.startDrag(viewHolder);
                }
            });
            recyclerView.setAdapter(stepAdapter);
            itemTouchHelper = new ItemTouchHelper(new ItemTouchHelperCallback(stepAdapter));
            itemTouchHelper.attachToRecyclerView(recyclerView);
        } else {
            // New exercises go after the existing rows, so rows already on screen keep their
            // order.
            stepAdapter.items.addAll(allExercises);
            stepAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_rountine;
    }

    @Override
    public void setupAppBar() {
        // The collapsing title is enabled only at offset 0, meaning the bar is fully expanded; any
        // scroll turns it off.
        appbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            collapsingToolbarLayout.setTitleEnabled(verticalOffset == 0);
        });
    }

    @Override
    public void setScoutEnabled(boolean enabled) {
        // The event is posted only when enabled, but the success toast and finish run either way,
        // so every call closes the screen.
        if (enabled) {
            Utils.postEvent(new EventScout(true));
        }
        Toast.makeText(this, getString(R.string.create_success), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored; code 10 is the result of ListStepActivity with the picked
        // exercises, code 11 the gallery pick with the image Uri.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The picked list goes to the presenter with the current item count, 0 when no
                // list has been shown yet.
                case 10:
                    ((DetailPresenter) presenter).appendExercises(data.getParcelableArrayListExtra("data"), stepAdapter != null ? stepAdapter.getItemCount() : 0);
                    break;
                case 11:
                    ((DetailPresenter) presenter).onFileSelected(data.getData());
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_create, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_pick_gallery:
                // Permissions are requested first; the picker callback is given request code 11,
                // matching the image branch of onActivityResult.
                Utils.requestPermissions(this, Permissions.galleryPermissions, new ImagePickerCallback(
                        this,
                        11
                ));
                break;
        }
        // Returns true for every item, including ones not handled above.
        return true;
    }

    @Override
    public void showExerciseInfo(String name, String thumb) {
        // An empty name keeps the title already shown; the image still loads with the sample
        // drawable as placeholder, and the button switches to the save label.
        if (!TextUtils.isEmpty(name)) {
            tvTitle.setText(name);
        }
        Utils.loadImage(imageBackground, thumb, R.drawable.sample_routine);
        tvButtonCreate.setText(getString(R.string.save));
    }

    @Override
    public void showEmptyState() {
        Toast.makeText(this, getString(R.string.error_empty_exercise), Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.buttonAdd, R.id.buttonEditTitle, R.id.buttonCreate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonAdd:
                ListStepActivity.start(AddRountineActivity.this, 10);
                break;
            case R.id.buttonEditTitle:
                // The dialog opens prefilled with the current title; the chosen name only changes
                // the on-screen text, which is read again at save time.
                ChangeTitleDialog changeTitleDialog = new ChangeTitleDialog(this, tvTitle.getText().toString(), name -> {
                    tvTitle.setText(name);
                });
                changeTitleDialog.show();
                break;
            // Saves with whatever title is displayed and the adapter's current order, or an empty
            // list when no exercises were ever shown.
            case R.id.buttonCreate:
                ((DetailPresenter) presenter).saveExercise(tvTitle.getText().toString(), stepAdapter != null ? stepAdapter.getItems() : Collections.emptyList());
                break;
        }
    }

    @Override
    public void showFilePath(String filePath) {
        // Shows the picked image as background, with the same sample drawable as placeholder.
        Utils.loadImage(imageBackground, filePath, R.drawable.sample_routine);
    }
}
