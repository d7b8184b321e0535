/*
 * Wires the four views of one select-step row into a SelectStepAdapter.ViewHolder and can later
 * clear them. The constructor looks up each view by id in the row and stores it on the holder.
 * unbind drops the holder and nulls those fields.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class SelectStepAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectStepAdapter.ViewHolder target;

    public SelectStepAdapter$ViewHolder_ViewBinding(SelectStepAdapter.ViewHolder holder, View view) {
        this.target = holder;
        holder.imagePreview = Utils.findRequiredViewAsType(view, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        holder.chk = Utils.findRequiredViewAsType(view, R.id.chk, "field 'chk'", CheckBox.class);
    }

    @Override
    public void unbind() {
        SelectStepAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here, so each binding can be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imagePreview = null;
        target.tvName = null;
        target.tvDesc = null;
        target.chk = null;
    }
}
