/*
 * Supplies one line-moves page per entry in lineSubTypes for a ViewPager, each built by
 * LineMovesPageFragment for the same game and lineType. Page titles are taken from each sub-type:
 * 1 gets a spread title chosen by sport, 2 a money title and 3 an over/under title.
 */
package dalvilin.sports.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.fragments.LineMovesPageFragment;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;

public class LineMovesPagerAdapter extends FragmentPagerAdapter {

    private Game game;
    private int lineType;
    private List<Integer> lineSubTypes;
    private Context context;

    public LineMovesPagerAdapter(FragmentManager fm, Context context, Game game, int lineType, List<Integer> lineSubTypes) {
        super(fm);
        this.context = context;
        this.game = game;
        this.lineType = lineType;
        this.lineSubTypes = lineSubTypes;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes lineSubTypes directly, so the list must keep its size while the
        // pager shows it.
        return LineMovesPageFragment.newInstance(game, lineType, lineSubTypes.get(position));
    }

    @Override
    public int getCount() {
        return lineSubTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleByLineId(lineSubTypes.get(position));
    }

    /**
     * Any ID other than 1, 2 or 3 gives a null title.
     */
    private String titleByLineId(int lineId) {
        String title = null;
        switch (lineId) {
            case 1:
                // spread
                switch (League.sportIDFromID(game.League_2)) {
                    case League.SPORT_BASEBALL:
                        title = context.getString(R.string.line_moves_run_line);
                        break;
                    case League.SPORT_HOCKEY:
                        title = context.getString(R.string.line_moves_puck_line);
                        break;
                    default:
                        title = context.getString(R.string.line_moves_spread);
                        break;
                }
                break;
            case 2:
                // money
                title = context.getString(R.string.line_moves_money);
                break;
            case 3:
                // total
                title = context.getString(R.string.line_moves_over_under);
                break;
        }

        return title;
    }
}
