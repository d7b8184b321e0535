/*
 * Fills the seven view fields of a SubItemAdapter.ViewHolder from its item view, failing with the
 * quoted field name when an id is missing or a view has the wrong class.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class SubItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SubItemAdapter$ViewHolder_ViewBinding(SubItemAdapter.ViewHolder holder, View view) {
        holder.imageBackground = Utils.findRequiredViewAsType(view, R.id.imageBackground, "field 'imageBackground'", ImageView.class);
        holder.tvExTitle = Utils.findRequiredViewAsType(view, R.id.tvExTitle, "field 'tvExTitle'", TextView.class);
        holder.tvExTime = Utils.findRequiredViewAsType(view, R.id.tvExTime, "field 'tvExTime'", TextView.class);
        holder.tvExCount = Utils.findRequiredViewAsType(view, R.id.tvExCount, "field 'tvExCount'", TextView.class);
        // The lock, exercise and create-custom views are taken as plain View, which is all the
        // adapter needs to toggle their visibility.
        holder.viewLock = Utils.findRequiredView(view, R.id.imageLock, "field 'viewLock'");
        holder.llExercise = Utils.findRequiredView(view, R.id.llExercise, "field 'llExercise'");
        holder.llCustom = Utils.findRequiredView(view, R.id.llCreateCustom, "field 'llCustom'");
    }

    @Override
    public void unbind() {
        // No references are held here, so there is nothing to clear.
    }
}
