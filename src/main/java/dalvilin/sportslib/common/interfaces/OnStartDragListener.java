/*
 * Asked to begin dragging the given row of a RecyclerView.
 */
package dalvilin.sportslib.common.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
