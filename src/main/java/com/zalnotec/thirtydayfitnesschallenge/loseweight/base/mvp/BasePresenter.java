/*
 * Base for presenters: the constructor stores the context and view, then builds the preferences
 * and purchase helpers from that same context, so subclasses find them ready on construction.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.mvp;

import android.content.Context;

import app.billing.PurchaseStore;
import app.ui.AppPreferences;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the context, the view, the subscriptions, the preferences and the purchase state.
 */
public class BasePresenter<V> implements Presenter<V> {
    public Context context;
    public V view;
    public CompositeDisposable disposables = new CompositeDisposable();
    public AppPreferences preferences;
    public PurchaseStore billing;

    public BasePresenter(Context context, V view) {
        this.context = context;
        this.view = view;
        this.preferences = AppPreferences.getInstance(context);
        // Each presenter gets its own PurchaseStore, while preferences come through getInstance.
        this.billing = new PurchaseStore(context);
    }
}
