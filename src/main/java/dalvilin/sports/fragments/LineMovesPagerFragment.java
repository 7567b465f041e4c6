/*
 * Shows a game's line history as a toolbar, titled with both team abbreviations, above a tabbed
 * pager. The game and lineType come from the arguments. onCreateView chooses the sub-types for the
 * game's league and passes them, together with the game and lineType, to the pager adapter.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.adapter.LineMovesPagerAdapter;
import dalvilin.sports.databinding.FragmentLineMovesPagerBinding;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;

/**
 * Full-screen history of a game's lines, laid over the activity: one tab per line sub-type
 * (1 spread, 2 money, 3 total). Soccer has only the 3-way money line. lineType 3 is the halftime
 * line; any other value the whole game.
 */
public class LineMovesPagerFragment extends Fragment {

    private Game game;
    private int lineType;

    public static LineMovesPagerFragment newInstance(Game game, int lineType) {
        LineMovesPagerFragment fragment = new LineMovesPagerFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        args.putInt("lineType", lineType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = Game.fromJson(requireArguments().getString("EXTRA_EVENT"));
        lineType = requireArguments().getInt("lineType");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLineMovesPagerBinding binding = FragmentLineMovesPagerBinding.inflate(inflater, container, false);

        // For example, "BOS @ NYY" puts the away team first and the home team second.
        binding.toolbar.setTitle(game.AwayTeamAbbrev + " @ " + game.HomeTeamAbbrev);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // Back pops the parent's back stack, so it closes this screen only when the fragment was
        // added to that stack.
        binding.toolbar.setNavigationOnClickListener(v -> getParentFragmentManager().popBackStack());

        // A soccer game gets a single tab, sub-type 2; any other league gets three tabs in the
        // order 1, 2, 3.
        List<Integer> lineSubTypes = League.isSoccerLeague(game.League_2)
                ? Collections.singletonList(2)
                : Arrays.asList(1, 2, 3);
        // The child fragment manager is used because the pages are nested in this fragment.
        binding.viewPager.setAdapter(new LineMovesPagerAdapter(getChildFragmentManager(), requireContext(), game, lineType, lineSubTypes));
        // The tabs take their titles from the adapter's page titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
