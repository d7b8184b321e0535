/*
 * Screen that lists exercises with checkboxes so the user can pick some and return them to the
 * screen that opened it. start opens it for a result under the given request code. initViews asks
 * the presenter to load steps, and showSteps, the StepsView callback, puts them in a
 * SelectStepAdapter. That adapter is kept in selectAdapter, where the view binding's start button
 * reads it to build the result.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.list;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.CustomExercise;
import app.ui.exercise.select.detail.steps.StepsPresenter;
import app.ui.exercise.select.detail.steps.StepsPresenterImpl;
import app.ui.exercise.select.detail.steps.StepsView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter.SelectStepAdapter;

import java.util.List;

public class ListStepActivity extends BaseActivity implements StepsView {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    public SelectStepAdapter selectAdapter;

    public static void start(androidx.fragment.app.FragmentActivity activity, int code) {
        Intent starter = new Intent(activity, ListStepActivity.class);
        activity.startActivityForResult(starter, code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_rountine_list_exercise;
    }

    @Override
    public Presenter createPresenter() {
        return new StepsPresenterImpl(this, this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The list stays empty until the presenter delivers exercises to showSteps, since the
        // adapter is created only there.
        setupToolbar(toolbar);
        ((StepsPresenter) presenter).loadSteps();
    }

    @Override
    public void showSteps(List<CustomExercise> exercises) {
        // Row clicks do nothing; selection happens only through each row's checkbox.
        SelectStepAdapter adapter = new SelectStepAdapter(
                this, (List) exercises, (view1, i, item) -> {
        }
        );
        // Each call builds a fresh adapter, so any earlier checked positions are lost.
        selectAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }
}
