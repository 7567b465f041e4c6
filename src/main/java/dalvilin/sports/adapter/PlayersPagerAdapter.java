/*
 * Supplies the players screen's pages. A search-by-name page is always present, and a tracker page
 * is added when the league supports player tracking. Only the current page's fragment is resumed,
 * and the others are held at the started state.
 */
package dalvilin.sports.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dalvilin.sports.fragments.FindPlayersByNameFragment;
import dalvilin.sports.fragments.PlayerTrackerFragment;
import dalvilin.sportsdata.model.League;

public class PlayersPagerAdapter extends FragmentPagerAdapter {
    private League league;
    /**
     * Must have at least getCount() entries, because getPageTitle indexes it directly.
     */
    private String[] titles;

    public PlayersPagerAdapter(FragmentManager fm, League league, String[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.league = league;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 returns the tracker page. getCount allows such a position only
        // when tracking is supported.
        if (position == 0) {
            return FindPlayersByNameFragment.newInstance(1);
        } else {
            return new PlayerTrackerFragment();
        }
    }

    @Override
    public int getCount() {
        if (League.supportsPlayerTracking(league.LeagueID)) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
