/*
 * Binds PremiumActivity's toolbar. The constructor keeps the activity in target and writes the
 * Toolbar found by its id into it, and fails at once if the layout lacks that id.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.premium.act;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class PremiumActivity_ViewBinding implements Unbinder {
    public PremiumActivity target;

    @Override
    public void unbind() {
    }

    public PremiumActivity_ViewBinding(PremiumActivity target, View view) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
