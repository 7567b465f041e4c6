/*
 * Lists the current league's tournaments or events, either completed or upcoming as chosen by a
 * constructor argument, in one shared TournamentsAdapter. loadTournaments picks one of four
 * Retrofit calls by the league's sport and feeds the result to the adapter. A click opens a detail
 * activity chosen by the item's type, with the item sent as JSON. For league 61 with settings,
 * tabs are built from series titles, and the cached auto-racing list is filtered on the device by
 * the selected tab's text. Pull-to-refresh reloads, onStop cancels every call, and onStart reloads
 * if a canceled call left a spinner up.
 */
package dalvilin.sports.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.activities.AutoRacingEventActivity;
import dalvilin.sports.activities.CombatMatchesActivity;
import dalvilin.sports.activities.LeaderboardActivity;
import dalvilin.sports.activities.TournamentActivity;
import dalvilin.sports.adapter.TournamentsAdapter;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisTournament;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TournamentsScheduleFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read from the arguments. It selects the flag sent to every endpoint, and it also decides
     * whether tennis and golf items can be opened.
     */
    private boolean isCompleted;
    private LeagueService leagueService;
    /**
     * The full, unfiltered auto-racing response. It is kept so a tab change can re-filter without
     * a new request, and it is null until the first successful load.
     */
    private List<AutoRacingEvent> autoRacingEvents;
    /**
     * One call field per sport. loadTournaments assigns only the one that matches the league's
     * sport on each run, and onStop and onStart check all four.
     */
    private Call<List<TennisTournament>> requestTennis;
    private Call<List<GolfTournament>> requestGolf;
    private Call<List<CombatEvent>> requestCombat;
    private Call<List<AutoRacingEvent>> requestAutoRacing;
    private TournamentsAdapter adapter;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeLayout;
    private TextView tvNoTournaments;

    /**
     * The completed flag goes into the arguments, which onActivityCreated reads with no null
     * check. The fragment must therefore be created through this method.
     */
    public static TournamentsScheduleFragment newInstance(boolean completed) {
        TournamentsScheduleFragment fragment = new TournamentsScheduleFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("completed", completed);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tournaments, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tab_layout);
        recyclerView = view.findViewById(R.id.rv_tournaments);
        progressBar = view.findViewById(R.id.progress_circular);
        swipeLayout = view.findViewById(R.id.swipe_container);
        tvNoTournaments = view.findViewById(R.id.tv_no_tournaments);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        isCompleted = getArguments().getBoolean("completed");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
        adapter = new TournamentsAdapter(getActivity());
        // Tennis and golf items open only when showing completed tournaments, so clicks on
        // upcoming ones do nothing. Combat and auto-racing items open in both modes. The
        // auto-racing activity receives its JSON under a different extra key than the other three.
        adapter.setItemClickListener(tournament -> {
            if (tournament instanceof TennisTournament && isCompleted) {
                Intent launchIntent = new Intent(getActivity(), TournamentActivity.class);
                launchIntent.putExtra("extra_tournament", JSONObjectCreator.createJson(tournament));
                startActivity(launchIntent);
            } else
            if (tournament instanceof GolfTournament && isCompleted) {
                Intent launchIntent = new Intent(getActivity(), LeaderboardActivity.class);
                launchIntent.putExtra("extra_tournament", JSONObjectCreator.createJson(tournament));
                startActivity(launchIntent);
            } else
            if (tournament instanceof CombatEvent) {
                Intent launchIntent = new Intent(getActivity(), CombatMatchesActivity.class);
                launchIntent.putExtra("extra_tournament", JSONObjectCreator.createJson(tournament));
                startActivity(launchIntent);
            } else
            if (tournament instanceof AutoRacingEvent) {
                Intent intent = new Intent(getActivity(), AutoRacingEventActivity.class);
                intent.putExtra("EXTRA_EVENT", JSONObjectCreator.createJson(tournament));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
        // The league's display name fills the placeholder in the empty-list text.
        tvNoTournaments.setText(String.format(getString(R.string.tennis_activity_no_tournaments), SportsApplication.getLeague().DisplayName));
        // Tabs are created before the first load, so the selected tab exists when the auto-racing
        // response is filtered.
        setupTabs();
        loadTournaments();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads when onStop canceled the request before it finished, which leaves a spinner up.
        if ((progressBar.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing())
                && ((requestTennis != null && requestTennis.isCanceled())
                || (requestGolf != null && requestGolf.isCanceled())
                || (requestCombat != null && requestCombat.isCanceled())
                || (requestAutoRacing != null && requestAutoRacing.isCanceled()))) {
            loadTournaments();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requestTennis != null) {
            requestTennis.cancel();
        }
        if (requestGolf != null) {
            requestGolf.cancel();
        }
        if (requestCombat != null) {
            requestCombat.cancel();
        }
        if (requestAutoRacing != null) {
            requestAutoRacing.cancel();
        }
    }

    private void setupTabs() {
        League league = SportsApplication.getLeague();
        // league 61 shows one tab per racing series
        if (league.LeagueID == 61 && league.Settings != null) {
            // The series titles are split on commas only, and each piece becomes tab text as is.
            // For example, "A, B" gives the tabs "A" and " B", and filterRacingEvents matches that
            // text exactly.
            String[] groups = league.Settings.seriesTitles.split(",");
            if (groups.length > 0) {
                tabLayout.setVisibility(View.VISIBLE);
                for (String cupName : groups) {
                    tabLayout.addTab(tabLayout.newTab().setText(cupName));
                }
                // A tab change only re-filters the cached list; it never sends a request.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        List<AutoRacingEvent> events = filterRacingEvents();
                        if (events != null && events.size() > 0) {
                            adapter.updateWith(events);
                            tvNoTournaments.setVisibility(View.GONE);
                        } else {
                            // An empty list clears rows left from the previous tab before the
                            // no-tournaments text is shown.
                            adapter.updateWith(new ArrayList<AutoRacingEvent>());
                            tvNoTournaments.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
            }
        } else {
            // Leagues without series tabs hide the strip, and filterRacingEvents returns their
            // list unfiltered.
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The central spinner is skipped when the swipe indicator is already showing. The branches are
     * checked in order tennis, golf, combat, then auto racing, and the first match wins.
     * isCompleted true sends 0 and false sends 1.
     */
    private void loadTournaments() {
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        tvNoTournaments.setVisibility(View.GONE);
        // The service is built once. Later calls cancel any pending requests first, so a reply
        // from an older request does not overwrite a newer one.
        if (leagueService == null) {
            leagueService = RestClient.getRetrofit(getContext()).create(LeagueService.class);
        } else {
            if (requestTennis != null) {
                requestTennis.cancel();
            }
            if (requestGolf != null) {
                requestGolf.cancel();
            }
            if (requestCombat != null) {
                requestCombat.cancel();
            }
            if (requestAutoRacing != null) {
                requestAutoRacing.cancel();
            }
        }
        if (SportsApplication.getLeague().isTennis()) {
            requestTennis = leagueService.getTennisTournaments(SportsApplication.getLeague().LeagueID, isCompleted ? 0 : 1);
            requestTennis.enqueue(new Callback<List<TennisTournament>>() {
                @Override
                public void onResponse(@NonNull Call<List<TennisTournament>> call, @NonNull Response<List<TennisTournament>> response) {
                    // Both indicators stop on any HTTP response. On a non-success code the adapter
                    // and the empty text are left as they were.
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        List<TennisTournament> tournaments = response.body();
                        // With a null or empty body, the adapter is not updated and only the
                        // no-tournaments text is shown.
                        if (tournaments != null && tournaments.size() > 0) {
                            adapter.updateWith(tournaments);
                        } else {
                            tvNoTournaments.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<TennisTournament>> call, @NonNull Throwable t) {
                    // A cancel leaves both indicators on so onStart can detect the cut-off load;
                    // any other failure stops them.
                    if (!call.isCanceled()) {
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        } else
        if (SportsApplication.getLeague().isGolf()) {
            requestGolf = leagueService.getGolfTournaments(SportsApplication.getLeague().LeagueID, isCompleted ? 0 : 1);
            requestGolf.enqueue(new Callback<List<GolfTournament>>() {
                @Override
                public void onResponse(@NonNull Call<List<GolfTournament>> call, @NonNull Response<List<GolfTournament>> response) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        List<GolfTournament> tournaments = response.body();
                        if (tournaments != null && tournaments.size() > 0) {
                            adapter.updateWith(tournaments);
                        } else {
                            tvNoTournaments.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<GolfTournament>> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        } else
        if (SportsApplication.getLeague().isCombat()) {
            requestCombat = leagueService.getCombatEvents(SportsApplication.getLeague().LeagueID, isCompleted ? 0 : 1);
            requestCombat.enqueue(new Callback<List<CombatEvent>>() {
                @Override
                public void onResponse(@NonNull Call<List<CombatEvent>> call, @NonNull Response<List<CombatEvent>> response) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    if (response.isSuccessful()) {
                        List<CombatEvent> events = response.body();
                        if (events != null && events.size() > 0) {
                            adapter.updateWith(events);
                        } else {
                            tvNoTournaments.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<CombatEvent>> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        } else
        if (SportsApplication.getLeague().SportID == League.SPORT_AUTO_RACING) {
            requestAutoRacing = leagueService.getAutoRacingEvents(SportsApplication.getLeague().LeagueID, isCompleted ? 0 : 1);
            requestAutoRacing.enqueue(new Callback<List<AutoRacingEvent>>() {
                @Override
                public void onResponse(@NonNull Call<List<AutoRacingEvent>> call, @NonNull Response<List<AutoRacingEvent>> response) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    // The cache is replaced only by a non-null successful body, and then filtered
                    // for the selected tab before display.
                    if (response.isSuccessful() && response.body() != null) {
                        autoRacingEvents = response.body();
                        List<AutoRacingEvent> events = filterRacingEvents();
                        if (events != null && events.size() > 0) {
                            adapter.updateWith(events);
                        } else {
                            tvNoTournaments.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<List<AutoRacingEvent>> call, @NonNull Throwable t) {
                    if (!call.isCanceled()) {
                        progressBar.setVisibility(View.GONE);
                        swipeLayout.setRefreshing(false);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        loadTournaments();
    }

    /**
     * For league 61 it returns a new list of the cached events whose CupName equals the selected
     * tab's text. If there is no tab, no text or no cache, that list is empty. For example, with
     * tab "Y" selected and cached cups X, Y, Y, it returns two events. For other leagues it
     * returns the cached list itself, which is null before the first load.
     */
    private List<AutoRacingEvent> filterRacingEvents() {
        if (SportsApplication.getLeague().LeagueID == 61) {
            List<AutoRacingEvent> events = new ArrayList<>();
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getSelectedTabPosition());
            if (tab != null && tab.getText() != null && autoRacingEvents != null) {
                String cupName = tab.getText().toString();
                for (AutoRacingEvent event : autoRacingEvents) {
                    if (event.CupName.equals(cupName)) {
                        events.add(event);
                    }
                }
            }
            return events;
        } else {
            return autoRacingEvents;
        }
    }
}
