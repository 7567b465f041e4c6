/*
 * Shows a ranked list of either players or teams for one league and stat type, each row clickable
 * through a listener for its kind. An update call stores the league and stat ids, replaces every
 * row with Items tagged by view type, and redraws the whole list. Binding then casts each row's
 * content back by holder class and passes on the stored ids.
 */
package dalvilin.sports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dalvilin.sports.R
import dalvilin.sportsdata.data.Player
import dalvilin.sportsdata.data.Team
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener

class LeadersAdapter : BaseHeaderFooterAdapter() {
    companion object {
        const val kViewTypePlayer = 1
        const val kViewTypeTeam = 2
    }

    /**
     * Shared by every row; only the update methods set it, before the rows are rebuilt, so bind
     * always sees the ids of the current list.
     */
    private var leagueId: Int = 0
    private var statTypeId: Int = 0

    var playerClickListener: BaseItemClickListener<Player>? = null
    var teamClickListener: BaseItemClickListener<Team>? = null

    init {
        // Starts the base class's row list empty so clear and the update methods can change it in
        // place.
        items = arrayListOf()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * Clears all rows first, so calling this after updateWithTeams drops the team rows; the list
     * never mixes both kinds.
     */
    fun updateWithPlayers(players: List<Player>, leagueId: Int, statTypeId: Int) {
        this.leagueId = leagueId
        this.statTypeId = statTypeId
        items.clear()

        for (player in players) {
            items.add(Item(kViewTypePlayer, player))
        }

        notifyDataSetChanged()
    }

    fun updateWithTeams(teams: List<Team>, leagueId: Int, statTypeId: Int) {
        this.leagueId = leagueId
        this.statTypeId = statTypeId
        items.clear()

        for (team in teams) {
            items.add(Item(kViewTypeTeam, team))
        }

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder: ViewHolder
        if (viewType == kViewTypePlayer) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_leader, parent, false)
            holder = LeaderViewHolder(view)
        } else {    // kViewTypeTeam
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_leader_team, parent, false)
            holder = LeaderTeamViewHolder(view)
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is LeaderViewHolder) {
            val player = items[position].content as Player
            holder.bind(player, leagueId, statTypeId)
            holder.itemView.setOnClickListener {
                // Reads the position at click time, not the bound one, so a moved row reports its
                // current item; a position outside the list, such as -1 for a detached row, yields
                // null and the click is ignored.
                val item = items.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
                val p = item.content as Player
                playerClickListener?.onItemClicked(p)
            }
        }
        else if (holder is LeaderTeamViewHolder){
            val team = items[position].content as Team
            holder.bind(team, leagueId, statTypeId)
            holder.itemView.setOnClickListener {
                val item = items.getOrNull(holder.adapterPosition) ?: return@setOnClickListener
                val t = item.content as Team
                teamClickListener?.onItemClicked(t)
            }
        }
    }
}
