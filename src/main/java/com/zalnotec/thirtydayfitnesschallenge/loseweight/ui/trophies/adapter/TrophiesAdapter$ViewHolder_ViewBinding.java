/*
 * Fills a TrophiesAdapter group holder's title and nested list from the row view by id.
 * Construction fails if either view is missing or has the wrong type.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class TrophiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TrophiesAdapter$ViewHolder_ViewBinding(TrophiesAdapter.ViewHolder target, View source) {
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.subRecycler = Utils.findRequiredViewAsType(source, R.id.subRecyclerView, "field 'subRecycler'", RecyclerView.class);
  }

  /**
   * No reference is kept, so unbinding does nothing.
   */
  @Override
  public void unbind() {
  }
}
