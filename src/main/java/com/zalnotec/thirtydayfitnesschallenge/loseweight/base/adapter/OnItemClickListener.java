package com.zalnotec.thirtydayfitnesschallenge.loseweight.base.adapter;

/**
 * Told when a row of a BaseAdapter is tapped.
 */
public interface OnItemClickListener<T> {
    void onItemClick(BaseAdapter adapter, int position, T item);
}
