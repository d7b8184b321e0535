package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import b.b.c_2;

import butterknife.Unbinder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

public class SelectStepAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectStepAdapter$ViewHolder_ViewBinding(SelectStepAdapter.ViewHolder holder, View view) {
        holder.imagePreview = c_2.c(view, R.id.imagePreview, "field 'imagePreview'", ImageView.class);
        holder.tvName = c_2.c(view, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvDesc = c_2.c(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        holder.chk = c_2.c(view, R.id.chk, "field 'chk'", CheckBox.class);
    }
}
