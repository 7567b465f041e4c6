/*
 * Adapts an injuries list into one header row followed by one row per player, and each row has its
 * own horizontally scrolling view. All rows share a single horizontal offset. When any row
 * scrolls, onScrollChanged stores the offset and reports it to itemScrollListener, and binding or
 * attaching a row applies the stored offset. The isBindingScrollView flag marks these programmatic
 * scrolls so they are neither stored nor reported.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import dalvilin.sports.R
import dalvilin.sportsdata.data.Player
import dalvilin.sportslib.common.interfaces.OnItemScrollListener
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

internal class InjuriesAdapter(injuries: List<Player>) :
        BaseHeaderFooterAdapter() {

    var itemClickListener: BaseItemClickListener<Player>? = null
    var itemScrollListener: OnItemScrollListener? = null

    /**
     * This is true only while the adapter itself assigns scrollX, so any scroll callback fired
     * during that assignment is ignored.
     */
    private var isBindingScrollView = false
    /**
     * Holds the last offset from a user scroll. It starts at 0, so every row opens unscrolled
     * until one row is scrolled.
     */
    private var scrollOffset: Int = 0

    init {
        // View type 1 is the header row, 0 a player row
        items = ArrayList()
        // The header always sits at position 0, so player n is at position n + 1. An empty
        // injuries list still yields the header row.
        items.add(Item(1, null))
        injuries.forEach { player ->
            items.add(Item(0, player))
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        var viewHolder: ViewHolder
        if (viewType == 1) {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_header_team_injuries, viewGroup, false)
            viewHolder = HeaderViewHolder(view)
        }
        else {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_team_injuries, viewGroup, false)
            viewHolder = PlayerViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        var holder = viewHolder
        if (getItemViewType(position) == 1) {
            holder = viewHolder as HeaderViewHolder
            // The position captured here at bind time is the one passed to itemScrollListener.
            holder.binding.parentScrollView.setOnScrollChangedListener { x -> onScrollChanged(position, x) }
            isBindingScrollView = true
            holder.binding.parentScrollView.scrollX = scrollOffset
            isBindingScrollView = false
        }
        else {
            holder = viewHolder as PlayerViewHolder
            val item = getItem(position)
            holder.bindItem(item.content as Player)
            holder.binding.parentScrollView.setOnScrollChangedListener { x -> onScrollChanged(position, x) }
            holder.itemView.setOnClickListener {
                // The item is looked up again at click time, using the position captured when the
                // row was bound.
                itemClickListener?.onItemClicked(getItem(position).content as Player)
            }
            holder.binding.layoutInjuryDetails.setOnClickListener {
                itemClickListener?.onItemClicked(getItem(position).content as Player)
            }
            isBindingScrollView = true
            holder.binding.parentScrollView.scrollX = scrollOffset
            isBindingScrollView = false
        }
    }

    override fun onViewAttachedToWindow(viewHolder: ViewHolder) {
        super.onViewAttachedToWindow(viewHolder)
        if (viewHolder is HeaderViewHolder) {
            // Reattached rows may skip onBindViewHolder, so the shared offset is applied again
            // here once the posted task runs.
            viewHolder.binding.parentScrollView.post {
                isBindingScrollView = true
                viewHolder.binding.parentScrollView.scrollX = scrollOffset
                isBindingScrollView = false
            }
        }
        else if (viewHolder is PlayerViewHolder) {
            viewHolder.binding.parentScrollView.post {
                isBindingScrollView = true
                viewHolder.binding.parentScrollView.scrollX = scrollOffset
                isBindingScrollView = false
            }
        }
    }

    /**
     * For example, a user scroll to 120 in row 3 reports (3, 120) and stores 120. An assignment
     * made during binding sees the flag set, so it neither reports nor stores anything.
     */
    fun onScrollChanged(position: Int, offset: Int) {
        if (!isBindingScrollView) {
            itemScrollListener?.onItemScroll(position, offset)
            scrollOffset = offset
        }
    }
}
