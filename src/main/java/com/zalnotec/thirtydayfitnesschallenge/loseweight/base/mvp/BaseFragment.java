/*
 * Splits fragment setup across onCreateView and onViewCreated. initViews and setupListeners then
 * find bound views, the presenter and premiumHelper already in place.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.billing.PurchaseStore;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views and creates the presenter; initViews and setupListeners
 * run once the view exists.
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment {
    public P presenter;
    public PurchaseStore premiumHelper;

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void setupListeners() {
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated root, because the fragment has no view of its own until
        // onCreateView returns.
        ButterKnife.bind(this, view);
        // requireContext throws when the fragment is not attached. onCreateView runs while it is
        // attached, so it returns a context here.
        premiumHelper = new PurchaseStore(requireContext());
        presenter = createPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupListeners();
    }
}
