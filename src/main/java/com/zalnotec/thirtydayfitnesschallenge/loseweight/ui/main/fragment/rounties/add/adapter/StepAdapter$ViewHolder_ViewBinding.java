/*
 * Wires the five views of one routine-exercise row, including the drag handle and the swipe
 * overlay, into a StepAdapter.ViewHolder, and clears them on unbind. viewSwipe is fetched as a
 * plain View with no type check; the others are cast to their declared classes.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class StepAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StepAdapter.ViewHolder target;

    public StepAdapter$ViewHolder_ViewBinding(StepAdapter.ViewHolder holder, View view) {
        this.target = holder;
        // Each lookup fails at bind time if the id is missing from the row layout, and the message
        // names the field.
        holder.imagePreview = Utils.findRequiredViewAsType(view, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        holder.llDrag = Utils.findRequiredViewAsType(view, R.id.llDrag, "field 'llDrag'", LinearLayout.class);
        holder.viewSwipe = Utils.findRequiredView(view, R.id.viewSwipe, "field 'viewSwipe'");
    }

    @Override
    public void unbind() {
        StepAdapter.ViewHolder target = this.target;
        // Unbinding a second time fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imagePreview = null;
        target.tvName = null;
        target.tvDesc = null;
        target.llDrag = null;
        target.viewSwipe = null;
    }
}
