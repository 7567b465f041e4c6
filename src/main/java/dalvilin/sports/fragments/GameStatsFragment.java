/*
 * Shows a game's box score as two swipeable tabs, one per team. The game travels through the
 * arguments as JSON: newInstance writes it, onCreate parses it back, and the pager adapter passes
 * that game to each team page along with whether the page is the away side.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import dalvilin.sports.databinding.FragmentGameStatsBinding;
import dalvilin.sportsdata.model.Game;

/**
 * The box score: a page per team, away first.
 */
public class GameStatsFragment extends Fragment {

    private Game game;

    public static GameStatsFragment newInstance(Game game) {
        GameStatsFragment fragment = new GameStatsFragment();
        Bundle args = new Bundle();
        // Only the JSON text is stored, so the game is rebuilt when the fragment is recreated;
        // onCreate needs this key to be present.
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = Game.fromJson(requireArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentGameStatsBinding binding = FragmentGameStatsBinding.inflate(inflater, container, false);
        // The child fragment manager is used because the pages are nested in this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume, which is
        // where each team page registers for events and starts its stats request.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Page 0 is built with away = true and page 1 with away = false, which matches the
                // titles below.
                return GameStatsTeamFragment.newInstance(game, position == 0);
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? game.AwayTeamName : game.HomeTeamName;
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
