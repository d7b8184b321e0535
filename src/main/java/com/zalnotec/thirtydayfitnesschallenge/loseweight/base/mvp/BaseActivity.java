/*
 * Gives every screen activity the same startup order and the same up-arrow handling. A
 * PurchaseStore exists before the presenter and initViews run.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.billing.PurchaseStore;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, creates the presenter, then runs initViews and setupAppBar.
 */
public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity {
    public P presenter;
    public PurchaseStore premiumHelper;

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public void initViews(Bundle savedInstanceState) {
    }

    public void setupAppBar() {
    }

    /**
     * The toolbar becomes the action bar with a back arrow.
     */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks views up in the inflated
        // layout. The bound fields are then ready in createPresenter and initViews.
        ButterKnife.bind(this);
        // Created before createPresenter, so the presenter and initViews can already check premium
        // status.
        premiumHelper = new PurchaseStore(this);
        presenter = createPresenter();
        initViews(savedInstanceState);
        setupAppBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow that setupToolbar shows is treated like the back key. Returning true
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
