/*
 * Assigns the title text and nested RecyclerView of a TrainingAdapter.ItemViewHolder from its row
 * view. Binding throws with the field name if either id is missing or has another type, and unbind
 * holds nothing to release.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class TrainingAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public TrainingAdapter$ItemViewHolder_ViewBinding(TrainingAdapter.ItemViewHolder holder, View view) {
        holder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        holder.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // No references are held here, so there is nothing to clear.
    }
}
