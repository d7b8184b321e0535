/*
 * Adapter for the exercise list before a workout starts. The base adapter holds the items and the
 * click listener. This class supplies the row layout, creates holders and fills each row with the
 * exercise's image, name and description. The done tick is driven by currentExercise.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.detail.exercise;

import common.app.util.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.database.entity.Exercise;
import app.media.VideoPlayer;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;

import java.util.List;

/**
 * The exercises of a workout. Rows before currentExercise (the exercises already finished on a
 * plan day) show a tick; -1 means none.
 */
public class ExerciseAdapter extends BaseAdapter<Exercise, ExerciseAdapter.ViewHolder> {
    /**
     * Compared only with the row position and read on every bind; changing it later shows only
     * after the rows are bound again.
     */
    public int currentExercise;

    public ExerciseAdapter(Context context, List<Exercise> items, int currentExercise, OnItemClickListener<Exercise> listener) {
        super(context, items, listener);
        this.currentExercise = currentExercise;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_exercise;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position, Exercise exercise) {
        // The exercise's image value is passed through VideoPlayer.rawUri with the adapter's
        // context before loading.
        Utils.loadImage(holder.imagePreview, VideoPlayer.rawUri(context, exercise.getImage()));
        holder.tvName.setText(exercise.getName());
        holder.tvDesc.setText(exercise.getDescription());
        // Strictly less than: with currentExercise 3, rows 0 to 2 show the tick and row 3 does
        // not; with 0 or -1, no row shows it.
        holder.imDone.setVisibility(position < currentExercise ? View.VISIBLE : View.GONE);
    }

    /**
     * Its fields are set by ExerciseAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imagePreview)
        public ImageView imagePreview;
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvDesc)
        public TextView tvDesc;
        @BindView(R.id.imDone)
        public View imDone;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
