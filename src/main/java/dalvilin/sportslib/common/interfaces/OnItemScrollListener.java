package dalvilin.sportslib.common.interfaces;

/**
 * Told when the row at targetItemPosId has scrolled sideways to scrollX, so the other rows can follow.
 */
public interface OnItemScrollListener {
    void onItemScroll(int targetItemPosId, int scrollX);
}
