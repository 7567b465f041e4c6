/*
 * Shows one team's batting and pitching lineup, taken from lineups held by the hosting
 * LineupActivity. The page only observes that data, so it fills in whenever the activity's lineups
 * arrive or change. It must be hosted by LineupActivity, because any other activity fails the
 * cast.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import dalvilin.sports.activities.LineupActivity;
import dalvilin.sports.adapter.LineupAdapter;
import dalvilin.sports.databinding.FragmentLineupPageBinding;

/**
 * One team's lineup: position 0 is the away team, 1 the home team.
 */
public class LineupPageFragment extends Fragment {

    private FragmentLineupPageBinding binding;

    public static LineupPageFragment newInstance(int position) {
        LineupPageFragment fragment = new LineupPageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLineupPageBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any position other than 0 selects the home team.
        boolean away = requireArguments().getInt("position") == 0;
        ((LineupActivity) requireActivity()).getLineups().observe(getViewLifecycleOwner(), lineups -> {
            // A null value leaves the current list as it is; each non-null value replaces the
            // whole adapter.
            if (lineups != null)
                binding.recyclerView.setAdapter(new LineupAdapter(
                        away ? lineups.AwayBatting : lineups.HomeBatting,
                        away ? lineups.AwayPitching : lineups.HomePitching));
        });
    }
}
