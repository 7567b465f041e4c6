/*
 * Shows a fixed list of games as result rows, all bound from primaryTeamId's point of view. Each
 * row is inflated once per holder, filled by RecentGameViewHolder.bindGame and wired to forward
 * taps to itemClickListener.
 */
package dalvilin.sports.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dalvilin.sports.R
import dalvilin.sportsdata.model.Game
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

/**
 * The recent game results list [RecyclerView.Adapter]. This adapter uses the
 * [RecentGameViewHolder] to bind the 'list_item_team_recent_game' list item
 * layout to the recycler view.
 */
internal class RecentGamesAdapter(
    private val games: List<Game>,
    private val primaryTeamId: Int
) : RecyclerView.Adapter<RecentGameViewHolder>() {
    /**
     * The listener is read when a tap happens, so setting it after rows are bound still takes
     * effect; while it is null, taps do nothing.
     */
    var itemClickListener: BaseItemClickListener<Game>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentGameViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_team_recent_game, parent, false)
        return RecentGameViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecentGameViewHolder, position: Int) {
        holder.bindGame(games[position], primaryTeamId)
        // The click handler keeps the position from bind time and looks the game up in the list
        // when tapped.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClicked(games[position]) }
    }

    override fun getItemCount(): Int {
        return games.size
    }
}
