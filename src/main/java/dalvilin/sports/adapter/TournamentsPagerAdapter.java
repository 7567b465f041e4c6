/*
 * Supplies a fixed two-page pager of schedule fragments: page 0 is
 * TournamentsScheduleFragment.newInstance(true) titled Live & Completed, and page 1 is
 * newInstance(false) titled Scheduled.
 */
package dalvilin.sports.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import dalvilin.sports.fragments.TournamentsScheduleFragment;

public class TournamentsPagerAdapter extends FragmentStatePagerAdapter {

    public TournamentsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return TournamentsScheduleFragment.newInstance(true);
            case 1:
                return TournamentsScheduleFragment.newInstance(false);
            default:
                // Not reached by the pager, because getCount reports only positions 0 and 1.
                return null;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Live & Completed";

            case 1:
                return "Scheduled";
        }
        return "";
    }
}
