package dalvilin.sportslib.common.interfaces;

/**
 * An adapter whose rows can be moved by drag and dismissed.
 */
public interface ListItemTouchHelper {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDismiss(int position);
}
