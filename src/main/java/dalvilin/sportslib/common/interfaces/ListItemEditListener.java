package dalvilin.sportslib.common.interfaces;

/**
 * Told when an editable list has added or removed an item.
 */
public interface ListItemEditListener {
    void onAddedItem();
    void onDeletedItem();
}
