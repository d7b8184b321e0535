/*
 * Shows a list of ExerciseCategory routines as cards built from one layout, each with an image,
 * title, exercise count, duration text and lock badge. A null entry in the list is drawn as a
 * create-custom tile instead of a routine card. The ViewHolder's fields are assigned by the
 * generated binding class in this package.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties;

import common.app.util.Utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.database.entity.ExerciseCategory;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.List;

public class SubItemAdapter extends BaseAdapter {

    public SubItemAdapter(Context context, List items, OnItemClickListener listener) {
        super(context, items, listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public void bindViewHolder(BaseViewHolder holder, int position, Object item) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ExerciseCategory exerciseCategory = ((ExerciseCategory) item);
        // A null item selects the create-custom tile. INVISIBLE rather than GONE keeps the hidden
        // layer's space in the layout.
        if (exerciseCategory == null) {
            viewHolder.llCustom.setVisibility(View.VISIBLE);
            viewHolder.llExercise.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.llCustom.setVisibility(View.INVISIBLE);
            viewHolder.llExercise.setVisibility(View.VISIBLE);
            // A routine without an image gets the sample_routine drawable directly; otherwise that
            // drawable is passed to loadImage along with the image path.
            if (exerciseCategory.isEmptyImage()) {
                viewHolder.imageBackground.setImageResource(R.drawable.sample_routine);
            } else {
                Utils.loadImage(viewHolder.imageBackground, exerciseCategory.getAbsImage(), R.drawable.sample_routine);
            }
            viewHolder.tvExTitle.setText(exerciseCategory.getName());
            viewHolder.tvExCount.setText(context.getString(R.string.format_ex_count, exerciseCategory.getCount()));
            viewHolder.tvExTime.setText(context.getString(R.string.format_ex_time, Utils.formatDuration(context, exerciseCategory.getCount(), false)));
            int lock = exerciseCategory.getLock();
            // Lock values 1 and 2 show the badge, and any other value hides it. Because views are
            // recycled, both branches must set the visibility, or a reused cell would keep a stale
            // badge.
            if (lock == 1 || lock == 2) {
                viewHolder.viewLock.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewLock.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sub_training_item;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.imageBackground)
        public ImageView imageBackground;
        @BindView(R.id.imageLock)
        public View viewLock;
        @BindView(R.id.tvExTitle)
        public TextView tvExTitle;
        @BindView(R.id.tvExCount)
        public TextView tvExCount;
        @BindView(R.id.tvExTime)
        public TextView tvExTime;
        @BindView(R.id.llCreateCustom)
        public View llCustom;
        @BindView(R.id.llExercise)
        public View llExercise;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
