/*
 * Assigns the title text and carousel of a TrainingAdapter.PagerViewHolder, which the adapter then
 * configures on every bind. A missing or mistyped id throws with the field name, and unbind has no
 * references to clear.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.synnapps.carouselview.CarouselView;

public class TrainingAdapter$PagerViewHolder_ViewBinding implements Unbinder {

    public TrainingAdapter$PagerViewHolder_ViewBinding(TrainingAdapter.PagerViewHolder holder, View view) {
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.carouselView = Utils.findRequiredViewAsType(view, R.id.carouselView, "field 'carouselView'", CarouselView.class);
    }

    @Override
    public void unbind() {
        // No references are held here, so there is nothing to clear.
    }
}
