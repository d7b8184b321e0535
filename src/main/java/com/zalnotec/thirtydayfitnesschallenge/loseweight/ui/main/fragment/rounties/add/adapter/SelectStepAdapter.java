/*
 * Lists exercises as rows with an image, name, description and checkbox, and remembers which rows
 * are checked. Each holder gets one checked-change listener when it is set up, and that listener
 * adds or removes its position in selectedPositions. Binding then sets the checkbox from that set,
 * so a recycled row shows the state of the position it now displays, not the one it showed before.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter;

import common.app.util.Utils;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;
import app.database.entity.CustomExercise;
import app.media.VideoPlayer;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.HashSet;
import java.util.List;

public class SelectStepAdapter extends BaseAdapter {

    /**
     * Holds adapter positions, not exercises; they are turned back into items with getItem when
     * the selection is read.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();

    public SelectStepAdapter(Context context, List data, OnItemClickListener<CustomExercise> listener) {
        super(context, data, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_step;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void setupViewHolder(BaseViewHolder baseHolder) {
        ViewHolder holder = (ViewHolder) baseHolder;
        // Attached once per holder rather than per bind, so it reads the holder's position at the
        // moment of the change instead of a captured one.
        holder.chk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Integer position = holder.getPosition();
            if (isChecked) {
                selectedPositions.add(position);
            } else {
                selectedPositions.remove(position);
            }
        });
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseHolder, int position, Object item) {
        ViewHolder holder = (ViewHolder) baseHolder;
        CustomExercise exercise = (CustomExercise) item;
        Utils.loadImage(holder.imagePreview, VideoPlayer.rawUri(context, exercise.getImage()));
        holder.tvName.setText(exercise.getName());
        // setChecked fires the listener from setupViewHolder, which adds or removes the same
        // position it reads here, so binding leaves the set as it was.
        holder.chk.setChecked(selectedPositions.contains(holder.getPosition()));
        holder.tvDesc.setText(exercise.getDescription());
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.chk)
        public CheckBox chk;
        @BindView(R.id.tvDesc)
        public TextView tvDesc;
        @BindView(R.id.imagePreview)
        public ImageView imagePreview;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
