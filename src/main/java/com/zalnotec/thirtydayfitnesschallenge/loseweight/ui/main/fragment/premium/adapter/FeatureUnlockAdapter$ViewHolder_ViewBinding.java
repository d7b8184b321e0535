/*
 * Fills a feature row holder's text field with the TextView found by the text id in the row view;
 * a row layout without that id fails when this binding is constructed.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class FeatureUnlockAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public FeatureUnlockAdapter$ViewHolder_ViewBinding(FeatureUnlockAdapter.ViewHolder target, View view) {
        target.text = Utils.findRequiredViewAsType(view, R.id.text, "field 'text'", TextView.class);
    }
}
