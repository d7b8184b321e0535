/*
 * Connects ReminderActivity to its layout by filling the toolbar, list and loading views. It also
 * wires the add button to open the time picker for a fresh reminder with position -1, so the new
 * item is inserted only after its time and repeats are picked. unbind clears those fields and the
 * click listener, and it may run only once.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.reminder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.database.entity.Reminder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class ReminderActivity_ViewBinding implements Unbinder {
  public ReminderActivity target;

  public View fabAddView;

  public ReminderActivity_ViewBinding(final ReminderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LinearLayout.class);
    // findRequiredView throws if the layout lacks the add button; the view is kept so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'onViewClicked'");
    fabAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showTimePicker(Reminder.createNewItem(), -1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderActivity target = this.target;
    // A second unbind call fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.loadingView = null;

    fabAddView.setOnClickListener(null);
    fabAddView = null;
  }
}
