/*
 * Shows a routine's exercises as rows that can be reordered by dragging a handle and removed by
 * swiping, keeping the backing items list in step with each gesture. Each holder wires its own
 * touch listeners and reports the start of a drag or swipe to the shared ItemCallback. onItemMove
 * and onItemDismiss, the ItemTouchAdapter side, edit items and notify the list view. The same
 * callback hears about list changes and an emptied list.
 */
package com.zalnotec.thirtydayfitnesschallenge.loseweight.ui.main.fragment.rounties.add.adapter;

import common.app.util.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseAdapter;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.BaseViewHolder;
import com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter.OnItemClickListener;
import app.database.entity.CustomExercise;
import app.media.VideoPlayer;
import app.media.touch.ItemTouchAdapter;
import app.media.touch.ItemTouchListener;
import app.media.touch.ItemTouchViewHolder;

import com.zalnotec.thirtydayfitnesschallenge.loseweight.R;

import java.util.Collections;
import java.util.List;

public class StepAdapter extends BaseAdapter implements ItemTouchAdapter {
    /**
     * Holder that most recently began a swipe (long press) or a drag (touch on its handle);
     * written by the holder's listeners.
     */
    public ViewHolder draggedHolder;

    public StepAdapter(Context context, List<CustomExercise> data, ItemCallback callback) {
        super(context, data, callback);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_rountine_exercise;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        // The constructor takes an ItemCallback as the listener, which is what this cast relies
        // on.
        return new ViewHolder(view, (ItemCallback) listener);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseHolder, int position, Object item) {
        ViewHolder holder = (ViewHolder) baseHolder;
        CustomExercise exercise = (CustomExercise) item;
        Utils.loadImage(holder.imagePreview, VideoPlayer.rawUri(context, exercise.getImage()));
        holder.tvName.setText(exercise.getName());
        holder.tvDesc.setText(exercise.getDescription());
    }

    @Override
    public void setupViewHolder(BaseViewHolder baseHolder) {
        ViewHolder holder = (ViewHolder) baseHolder;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Collections.swap exchanges just the two entries, e.g. moving 1 to 2 in [A, B, C] gives
        // [A, C, B]; the method always returns true.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Removes the swiped row and tells the screen, which updates its header, and also when the
     * list is now empty.
     */
    @Override
    public void onItemDismiss(int position) {
        // remove(int) drops by index and shifts later entries down by one, matching what
        // notifyItemRemoved reports.
        items.remove(position);
        notifyItemRemoved(position);
        ItemCallback callback = (ItemCallback) listener;
        callback.onItemsChanged();
        if (items.isEmpty()) {
            callback.onEmpty();
        }
    }

    /**
     * One object serves as both the row-click listener and the touch listener, so a single
     * instance passed to the adapter reaches every holder.
     */
    public abstract static class ItemCallback implements OnItemClickListener<CustomExercise>, ItemTouchListener {

    }

    public class ViewHolder extends BaseViewHolder implements ItemTouchViewHolder{
        @BindView(R.id.tvName)
        public TextView tvName;
        @BindView(R.id.tvDesc)
        public TextView tvDesc;
        @BindView(R.id.imagePreview)
        public ImageView imagePreview;
        @BindView(R.id.llDrag)
        public LinearLayout llDrag;
        @BindView(R.id.viewSwipe)
        public View viewSwipe;
        public ItemCallback listener;

        /**
         * The callback is the adapter's ItemCallback (AddRountineActivity's). A null callback ends
         * in a NullPointerException.
         */
        public void onItemClick(ItemCallback callback, View view) {
            getPosition();
            // The callback is expected to be the one from AddRountineActivity
            if (callback == null) {
                throw null;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        public ViewHolder(View view, ItemCallback callback) {
            // llDrag and the other fields are used right below, so they must already be bound once
            // super(view) returns.
            super(view);
            this.listener = callback;
            view.setOnClickListener((view1 -> onItemClick(callback, view1)));
            // A long press shows the swipe overlay and starts a swipe; returning true consumes the
            // long click so no plain click follows it.
            view.setOnLongClickListener(view1 -> {
                viewSwipe.setVisibility(View.VISIBLE);
                draggedHolder = this;
                callback.onStartSwipe(this);
                return true;
            });
            llDrag.setOnTouchListener((view1, event) -> {
                // Dragging starts as soon as the handle is touched down; returning false leaves
                // the touch event to other handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    draggedHolder = this;
                    callback.onStartDrag(this);
                }
                return false;
            });
        }

        @Override
        public void onItemSelected() {
        }

        @Override
        public void onItemClear() {
            if (listener != null) {
                listener.onItemsChanged();
            }
        }
    }
}
