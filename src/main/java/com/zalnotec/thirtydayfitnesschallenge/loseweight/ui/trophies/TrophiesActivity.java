/*
 * Trophies screen that lists achievement groups. The presenter comes from createPresenter, and
 * initViews sets up the toolbar and asks that presenter to load trophies. Results come back
 * through the TrophySummaryView callbacks: showTitle fills the finish label, and showTrophies
 * installs a TrophiesAdapter whose trophy-type taps open a detail dialog. The three view fields
 * are filled by TrophiesActivity_ViewBinding.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.Presenter;
import app.database.entity.Achievement;
import app.trophy.summary.Loadable;
import app.trophy.summary.TrophySummaryPresenter;
import app.trophy.summary.TrophySummaryView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.DetailTrophiesDialog;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies.adapter.TrophiesAdapter;

import java.util.List;

public class TrophiesActivity extends BaseActivity implements TrophySummaryView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tvFinish)
    public TextView tvFinish;

    /**
     * Starts the screen from any context with no extras, so all shown data comes from the
     * presenter.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, TrophiesActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trophies;
    }

    @Override
    public Presenter createPresenter() {
        // The activity fills both constructor slots. initViews later casts the presenter field to
        // Loadable.
        return new TrophySummaryPresenter(this, this);
    }

    @Override
    public void initViews(Bundle bundle) {
        // If the presenter does not implement Loadable, the cast on the next line throws
        // ClassCastException. Loaded data arrives through showTitle and showTrophies.
        setupToolbar(toolbar);
        ((Loadable) presenter).loadTrophies();
    }

    @Override
    public void showTitle(String title) {
        tvFinish.setText(title);
    }

    @Override
    public void showTrophies(List<Achievement> trophies) {
        // Each call builds a new adapter and replaces the previous one. The click lambda ignores
        // the view and position and opens the dialog for the tapped TrophyType.
        TrophiesAdapter adapter = new TrophiesAdapter(this, trophies, (itemView, position, item) -> DetailTrophiesDialog.showDetail(this, item));
        recyclerView.setAdapter(adapter);
    }
}
