package dalvilin.sports.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import dalvilin.sports.R
import dalvilin.sports.fragments.NewsFragment
import dalvilin.sports.fragments.TeamInfoFragment
import dalvilin.sports.fragments.TeamInjuriesFragment
import dalvilin.sports.fragments.TeamRosterFragment
import dalvilin.sports.fragments.TeamScheduleFragment
import dalvilin.sports.fragments.VideoListFragment
import dalvilin.sportsdata.model.League

class TeamPagerAdapter(activity: FragmentActivity, leagueId: Int, teamId: Int, teamName: String)
    : FragmentStateAdapter(activity) {

    /**
     * Keyed by tab title, and mutableMapOf keeps insertion order, so the order of the puts below
     * is the tab order. Two tabs whose titles resolve to the same string would overwrite each
     * other and leave one tab. Each value makes a new page, as the pager asks for one whenever
     * it shows a page again.
     */
    private val fragmentsMap = mutableMapOf<String, () -> Fragment>()

    /**
     * Rebuilt from the map on every access, so positions always match the insertion order.
     */
    private val fragments: List<() -> Fragment>
        get() = fragmentsMap.values.toList()
    private val titles: List<String>
        get() = fragmentsMap.keys.toList()

    init {
        // Sport 5 gets three tabs with their own title strings.
        if (League.sportIDFromID(leagueId) == League.SPORT_SOCCER) {
            fragmentsMap[activity.getString(R.string.team_matches)] = { TeamScheduleFragment.newInstance(teamId, leagueId) }
            fragmentsMap[activity.getString(R.string.team_squad)] = { TeamRosterFragment.newInstance(teamId, teamName, leagueId) }
            fragmentsMap[activity.getString(R.string.team_news)] = { NewsFragment.newInstance(leagueId, teamId) }
        } else if (leagueId != 1 && leagueId != 2 && leagueId != 4 && leagueId != 6) {
            // Leagues other than 1, 2, 4 and 6 only get the basic tabs
            fragmentsMap[activity.getString(R.string.info)] = { TeamInfoFragment() }
            fragmentsMap[activity.getString(R.string.team_schedule)] = { TeamScheduleFragment.newInstance(teamId, leagueId) }
            fragmentsMap[activity.getString(R.string.team_roster)] = { TeamRosterFragment.newInstance(teamId, teamName, leagueId) }
        } else {
            // Leagues 1, 2, 4 and 6 get all six tabs.
            fragmentsMap[activity.getString(R.string.info)] = { TeamInfoFragment() }
            fragmentsMap[activity.getString(R.string.team_schedule)] = { TeamScheduleFragment.newInstance(teamId, leagueId) }
            fragmentsMap[activity.getString(R.string.team_roster)] = { TeamRosterFragment.newInstance(teamId, teamName, leagueId) }
            fragmentsMap[activity.getString(R.string.injuries)] = { TeamInjuriesFragment() }
            fragmentsMap[activity.getString(R.string.team_news)] = { NewsFragment.newInstance(leagueId, teamId) }
            fragmentsMap[activity.getString(R.string.team_videos)] = { VideoListFragment.newInstance(teamId, VideoListFragment.VideoType.TeamVideo) }
        }
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]()
    }

    fun getTitleFor(position: Int): String {
        // A position past the end gives an empty title. A negative position still throws.
        if (position < titles.size) {
            return titles[position]
        }

        return ""
    }
}
