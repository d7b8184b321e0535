/*
 * Looks up the activity's toolbar, list and finish label by id in the source view and stores them
 * in the activity's public fields. A missing view or one of the wrong type makes construction
 * fail. unbind clears those fields and the held target.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class TrophiesActivity_ViewBinding implements Unbinder {
  public TrophiesActivity target;

  public TrophiesActivity_ViewBinding(TrophiesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tvFinish, "field 'tvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    TrophiesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the null check above and
    // throw.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.tvFinish = null;
  }
}
