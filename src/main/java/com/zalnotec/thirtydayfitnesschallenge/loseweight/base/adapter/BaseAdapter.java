package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows are inflated from getLayoutId, wrapped by createViewHolder, set up once by setupViewHolder
 * and filled by bindViewHolder. A tap on a row goes to the listener, when there is one.
 */
public abstract class BaseAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public Context context;
    public List<T> items;
    public OnItemClickListener<T> listener;

    public BaseAdapter(Context context, List<T> items, OnItemClickListener<T> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public abstract int getLayoutId();

    public abstract VH createViewHolder(View view);

    public abstract void bindViewHolder(VH holder, int position, T item);

    public void setupViewHolder(VH holder) {
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void insertItem(int position, T item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // Set before the holder is made, so a holder that sets its own click listener keeps it.
        if (listener != null) {
            view.setOnClickListener(v -> {
                int position = ((RecyclerView) parent).getChildAdapterPosition(v);
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(this, position, getItem(position));
                }
            });
        }
        VH holder = createViewHolder(view);
        setupViewHolder(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindViewHolder(holder, position, getItem(position));
    }

    // Declared here so subclasses can override it with the holder type.
    @Override
    public void onViewRecycled(VH holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
