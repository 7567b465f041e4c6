/*
 * Receives the item behind a clicked row, typed by the adapter.
 */
package dalvilin.sportslib.common.ui.adapters.base;

public interface BaseItemClickListener<T> {
    void onItemClicked(T item);
}
