package app.media.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Screen side of drag and swipe: the rows ask it to start a drag or a swipe, and the adapter
 * reports when its items changed or ran out.
 */
public interface ItemTouchListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onStartSwipe(RecyclerView.ViewHolder viewHolder);

    void onItemsChanged();

    void onEmpty();
}
