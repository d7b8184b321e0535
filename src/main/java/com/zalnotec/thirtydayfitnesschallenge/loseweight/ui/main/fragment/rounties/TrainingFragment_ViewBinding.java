/*
 * Binds the fragment's recycler list and loading view from the inflated layout, and unbind clears
 * both fields again.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class TrainingFragment_ViewBinding implements Unbinder {
  public TrainingFragment target;

  public TrainingFragment_ViewBinding(TrainingFragment target, View source) {
    this.target = target;
    // ButterKnife's required lookup throws, naming the field, when the id is missing or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    TrainingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
  }
}
