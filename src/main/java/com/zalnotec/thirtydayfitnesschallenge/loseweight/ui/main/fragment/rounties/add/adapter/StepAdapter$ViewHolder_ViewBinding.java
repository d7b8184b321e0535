package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class StepAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * viewSwipe is bound with no class argument because its field is a plain View. All five ids
     * must exist in item_rountine_exercise.
     */
    public StepAdapter$ViewHolder_ViewBinding(StepAdapter.ViewHolder holder, View view) {
        holder.imagePreview = c_2.c(view, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
        holder.tvName = c_2.c(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvDesc = c_2.c(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        holder.llDrag = c_2.c(view, R.id.llDrag, "field 'llDrag'", LinearLayout.class);
        holder.viewSwipe = c_2.b(view, R.id.viewSwipe, "field 'viewSwipe'");
    }
}
