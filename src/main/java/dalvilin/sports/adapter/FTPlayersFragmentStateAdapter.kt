package dalvilin.sports.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.fragments.FTPlayersPageFragment
import dalvilin.sportsdata.model.League

/**
 * ViewPager adapter which creates an FTPlayersPageFragment for each page offset.
 */
class FTPlayersFragmentStateAdapter(fm: FragmentManager,
                                    lifecycle: Lifecycle) : FragmentStateAdapter(fm, lifecycle) {
    /**
     * The league whose pages are shown.
     */
    private var league: League = League()

    fun setLeague(league: League) {
        this.league = league
    }

    /**
     * Finds the actual page offset given a position in the adapter.
     * @param position The 0-index position in the adapter of the page you're viewing
     * @return The offset relative to the current page.
     */
    fun getActualOffset(position: Int): Int {
        // For sport IDs other than 2, position 400 is the current page, so position 398 gives
        // offset -2.
        return if (League.sportIDFromID(league.LeagueID) != League.SPORT_FOOTBALL) {
            position - 400
        } else {
            position
        }
    }

    /**
     * Determines the page's position in the view pager given an offset relative to the current page.
     * @param offset The offset where you want to view
     * @return The page position.
     */
    fun getAdapterPosition(offset: Int): Int {
        // Leagues 2, 3 and 12 use the offset as the position. Other leagues shift by 400, so
        // offset -1 gives position 399.
        return when (league.LeagueID) {
            2, 3, 12 -> offset
            else -> offset + 400
        }
    }

    override fun getItemCount(): Int {
        // Other leagues get Int.MAX_VALUE pages, which leaves 400 pages before the current one and
        // practically unlimited pages after.
        return when (league.LeagueID) {
            2 -> league.endWeek - league.startWeek
            3 -> league.endWeek
            12 -> league.endWeek - league.startWeek
            else -> Int.MAX_VALUE
        }
    }

    override fun createFragment(position: Int): Fragment {
        return FTPlayersPageFragment.newInstance(getActualOffset(position))
    }
}
