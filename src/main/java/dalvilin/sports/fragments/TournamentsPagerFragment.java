/*
 * Hosts a tab strip over a ViewPager whose pages come from TournamentsPagerAdapter;
 * setupWithViewPager makes one tab per page and keeps tab and page selection in step.
 */
package dalvilin.sports.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dalvilin.sports.adapter.TournamentsPagerAdapter;
import dalvilin.sports.databinding.FragmentTournamentsPagerBinding;

/**
 * The tournaments section of the main screen: "Live & Completed" and "Scheduled" pages of the
 * current league's tournaments or events.
 */
public class TournamentsPagerFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTournamentsPagerBinding binding = FragmentTournamentsPagerBinding.inflate(inflater, container, false);
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        binding.viewPager.setAdapter(new TournamentsPagerAdapter(getChildFragmentManager()));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }
}
