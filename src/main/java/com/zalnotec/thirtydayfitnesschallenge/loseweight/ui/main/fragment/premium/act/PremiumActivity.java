/*
 * Opens the premium purchase screen as its own activity. start launches it with a plain intent,
 * and initViews sets up the toolbar and shows a new PremiumFragment, which does the billing work.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.act;

import common.app.util.Utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp.BaseActivity;
import ui.workout.detail.sub.WorkoutDetailSubContract;
import ui.workout.detail.sub.WorkoutDetailSubPresenter;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.PremiumFragment;

public class PremiumActivity extends BaseActivity<WorkoutDetailSubPresenter> implements WorkoutDetailSubContract {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * Any Context can be passed, and the intent carries no extras, so the screen always opens the
     * same way.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, PremiumActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_premium;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The toolbar is set up first. Then a fresh PremiumFragment is handed to
        // Utils.replaceFragment on every initViews.
        setupToolbar(toolbar);
        Utils.replaceFragment(this, PremiumFragment.newInstance());
    }

    @Override
    public WorkoutDetailSubPresenter createPresenter() {
        // The activity is passed twice, once as the context and once as the
        // WorkoutDetailSubContract view.
        return new WorkoutDetailSubPresenter(this, this);
    }
}
