/*
 * Binds the activity's toolbar, bottom navigation and reset button from its inflated view, and
 * sends reset taps to a confirmation dialog. The constructor writes straight into the activity's
 * fields. unbind clears those fields and this binding's references, so the binding can't be used
 * again.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ui.main.actions.ResetConfirmListener;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.dialog.ConfirmDialog;

import it.sephiroth.android.library.bottomnavigation.BottomNavigation;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View view;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarMain, "field 'toolbar'", Toolbar.class);
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigation.class);

       // Fails with the quoted description if the layout lacks btnReset; the message names both
       // the field and its click handler.
       View view =Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onReset'");
        target.btnReset = view;
        this.view = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Title and message come from string resources, and ResetConfirmListener, given
                // the activity, decides what confirming does.
                ConfirmDialog.Builder dialog = new ConfirmDialog.Builder(target);
                dialog.title = target.getString(R.string.title_reset);
                dialog.message = target.getString(R.string.message_reset);
                dialog.listener = new ResetConfirmListener(target);
                dialog.create();
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.bottomNavigation = null;
        // Clears the activity's view fields and this binding's references to the reset button and
        // the activity, so a second call throws.
        view = null;
        target = null;
    }
}
