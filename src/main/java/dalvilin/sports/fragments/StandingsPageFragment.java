/*
 * Shows one page of a standings pager. The page gets its standings and a native ad from a view
 * model shared with the parent fragment, and a row tap opens the team screen. Standings load only
 * when the view model's selected position equals this page's position or when the user pulls to
 * refresh. The progress bar covers the list during a load unless the pull-to-refresh spinner is
 * already showing.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.TeamActivity;
import dalvilin.sports.adapter.StandingsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.viewmodels.StandingsPageViewModel;
import dalvilin.sportsdata.data.ConferencesStandingsItem;

/**
 * A simple {@link Fragment} subclass.
 */
public class StandingsPageFragment extends Fragment {

    /**
     * Obtained from the parent fragment, so every page in the pager shares one instance and its
     * selected position.
     */
    private StandingsPageViewModel viewModel;
    /**
     * Index this page answers to; it stays 0 when no arguments were given.
     */
    private int pagePosition;
    private StandingsAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;

    public StandingsPageFragment() {}

    public static StandingsPageFragment newInstance(int pagePosition) {
        StandingsPageFragment fragment = new StandingsPageFragment();
        Bundle args = new Bundle();
        args.putInt("pagePosition", pagePosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pagePosition = getArguments().getInt("pagePosition");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standings_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        adapter = new StandingsAdapter();
        recyclerView.setAdapter(adapter);
        // Opens the team screen with the league held by SportsApplication and the tapped item's
        // team id and name.
        adapter.setItemClickListener(item -> {
            Intent intent = new Intent(getActivity(), TeamActivity.class);
            intent.putExtra("leagueID", SportsApplication.getLeague().LeagueID);
            intent.putExtra("teamID", item.getTeamID());
            intent.putExtra("teamName", item.getTeamName());
            startActivity(intent);
        });

        // A pull reloads through the same path as page selection.
        swipeRefreshLayout.setOnRefreshListener(this::getStandings);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark);

        // Each page compares the shared selection with its own index, e.g. selecting 2 loads only
        // the page built with newInstance(2).
        viewModel = new ViewModelProvider(requireParentFragment()).get(StandingsPageViewModel.class);
        viewModel.getSelectedPosition().observe(getViewLifecycleOwner(), integer -> {
            if (integer != null && pagePosition == integer) {
                getStandings();
            }
        });

        // A null ad value triggers another ad request; a non-null one is inserted into the
        // adapter.
        viewModel.getFlurryAdNative().observe(getViewLifecycleOwner(), flurryAdNative -> {
            if (flurryAdNative != null) {
                adapter.updateWith(flurryAdNative);
            }
            else {
                viewModel.requestFlurryAd();
            }
        });
        viewModel.requestFlurryAd();
    }

    /**
     * Skips the full-screen progress when the swipe spinner already shows, so the list stays
     * visible during a pull.
     */
    private void showProgress() {
        if (!swipeRefreshLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void dismissProgress() {
        swipeRefreshLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the view model returns no LiveData. An empty or null result still hides
     * the progress but leaves the previous rows in place.
     */
    private void getStandings() {
        LiveData<List<ConferencesStandingsItem>> liveData = viewModel.getStandings();
        if (liveData != null) {
            showProgress();
            adapter.setLeague(SportsApplication.getLeague(), viewModel.getSelectedConference());
            liveData.observe(getViewLifecycleOwner(), standingsItems -> {
                dismissProgress();
                if (standingsItems != null && standingsItems.size() > 0) {
                    // The second argument is true only for non-premium users.
                    adapter.updateWith(standingsItems, !LocalStorage.from(requireActivity()).isPremium());

                    // Brings the reloaded list back to the top row.
                    recyclerView.smoothScrollToPosition(0);
                }
            });
        }
    }
}
