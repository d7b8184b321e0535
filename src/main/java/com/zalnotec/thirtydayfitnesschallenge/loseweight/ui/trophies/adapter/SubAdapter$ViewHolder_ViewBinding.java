/*
 * Fills a SubAdapter row holder's icon and name views from the row view by id. Construction fails
 * if either view is missing or has the wrong type.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.trophies.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class SubAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SubAdapter$ViewHolder_ViewBinding(SubAdapter.ViewHolder target, View source) {
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.imageIcon, "field 'imageIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  /**
   * No reference to the holder is kept, so there is nothing to release.
   */
  @Override
  public void unbind() {
  }
}
