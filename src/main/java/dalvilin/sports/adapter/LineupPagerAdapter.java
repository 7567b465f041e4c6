/*
 * Pages a game's two lineups: position 0 is titled with the away team and position 1 with the home
 * team, and each page fragment receives only its position.
 */
package dalvilin.sports.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import dalvilin.sports.fragments.LineupPageFragment;
import dalvilin.sportsdata.model.Game;

public class LineupPagerAdapter extends FragmentPagerAdapter {

    private Game game;
    private final static int LINEUPS_COUNT = 2;

    public LineupPagerAdapter(FragmentManager fm, Game game) {
        super(fm);
        this.game = game;
    }

    @Override
    public Fragment getItem(int position) {
        return LineupPageFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return game.AwayTeamName;
            case 1:
                return game.HomeTeamName;
            default:
                // Not reached while getCount returns 2, but it keeps a title defined for any
                // position.
                return "";
        }
    }

    @Override
    public int getCount() {
        return LINEUPS_COUNT;
    }
}
