package app.media.touch;

/**
 * Adapter side of drag and swipe: ItemTouchHelperCallback reports a move or a swipe-away here.
 */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
