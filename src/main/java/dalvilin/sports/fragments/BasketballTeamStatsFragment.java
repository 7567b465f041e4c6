/*
 * Shows one basketball game's team statistics in a swipe-to-refresh list, loading them over
 * Retrofit from GamesService by the game's ID. The game enters the fragment as JSON in its
 * arguments, and the first load starts once the activity is created. The single in-flight call is
 * kept in requestStats so it can be cancelled in onStop, restarted in onStart, or replaced by a
 * pull-to-refresh. Each successful response builds a new TeamStatsAdapter, which lays out a fixed
 * sequence of dividers, comparison bars, team headers and text rows, each bound by view type to
 * its own holder class.
 */
package dalvilin.sports.fragments;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BasketballGameTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasketballTeamStatsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key under which newInstance stores the game JSON and onCreate reads it back.
     */
    private static final String EXTRA_EVENT = "EXTRA_EVENT";

    private Game game;
    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    private GamesService gamesService;
    /**
     * The current stats request, or null once its response or non-cancel failure has been handled;
     * a cancelled call is left here on purpose so onStart can tell that a load was interrupted.
     */
    private Call<BasketballGameTeamStats> requestStats;

    /**
     * Stores the game as a JSON string in the arguments bundle, which the framework keeps when it
     * recreates the fragment, so onCreate can rebuild the Game from it.
     */
    public static BasketballTeamStatsFragment newInstance(Game game) {
        BasketballTeamStatsFragment fragment = new BasketballTeamStatsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_EVENT, game.toJson());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was made through newInstance; without those arguments
        // getArguments() is null and this line throws.
        game = Game.fromJson(getArguments().getString(EXTRA_EVENT));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout = view.findViewById(R.id.swipe_container);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);
    }

    /**
     * Runs after onViewCreated, so the views used here and in getTeamStats are already bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);

        // The first load shows the full-screen progress bar rather than the swipe spinner.
        getTeamStats(false);
    }

    /**
     * Cancelling here makes Retrofit report onFailure with a cancelled call, which deliberately
     * leaves requestStats set so onStart can restart it.
     */
    @Override
    public void onStop() {
        super.onStop();

        if (requestStats != null) {
            requestStats.cancel();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A load that was cancelled in onStop is started again, keeping the kind of load shown.
        if (requestStats != null && requestStats.isCanceled()) {
            // If the user was pulling to refresh when the load stopped, the spinner is still
            // showing, so the reload stays a refresh and the progress bar stays hidden.
            getTeamStats(swipeLayout.isRefreshing());
        }
    }

    /**
     * Called by the SwipeRefreshLayout on a pull; the swipe spinner is the loading indicator, so
     * the progress bar is not shown.
     */
    @Override
    public void onRefresh() {
        getTeamStats(true);
    }

    /**
     * Starts a new stats request and shows results when it succeeds; isRefresh only chooses
     * whether the progress bar appears.
     */
    private void getTeamStats(boolean isRefresh) {
        if (!isRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The service is created lazily on the first load; on later loads any earlier request
        // still in the field is cancelled so only the newest call can update the screen.
        if (gamesService == null) {
            gamesService = RestClient.getRetrofit(getContext()).create(GamesService.class);
        } else if (requestStats != null) {
            requestStats.cancel();
        }

        requestStats = gamesService.getGameBasketballTeamStats(game.GameID);
        requestStats.enqueue(new Callback<BasketballGameTeamStats>() {
            @Override
            public void onResponse(Call<BasketballGameTeamStats> call, Response<BasketballGameTeamStats> response) {
                // Both loading indicators are hidden whatever the HTTP status, so an error
                // response just leaves the list as it was.
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                // A response from a call that has already been replaced must not clear the newer
                // call held in requestStats.
                if (call == requestStats) {
                    requestStats = null;
                }

                if (response.isSuccessful()) {
                    // A new adapter per response rebuilds the whole list from the fresh stats.
                    recyclerView.setAdapter(new TeamStatsAdapter(game, response.body()));
                }
            }

            @Override
            public void onFailure(Call<BasketballGameTeamStats> call, Throwable t) {
                // Cancelled calls change nothing here, so the indicators stay up and requestStats
                // still points at the cancelled call for onStart to restart.
                if (!call.isCanceled()) {
                    progressBar.setVisibility(View.GONE);
                    swipeLayout.setRefreshing(false);
                    if (call == requestStats) {
                        requestStats = null;
                    }
                }
            }
        });
    }

    /**
     * Turns one BasketballGameTeamStats into a fixed list of rows: divider, field-goal and
     * three-point percentage bars, header, three shooting rows, divider, rebounds bar, header,
     * rebounds row, divider, header, five count rows and a closing divider.
     */
    private static class TeamStatsAdapter extends BaseHeaderFooterAdapter {

        /**
         * View type ids; each also tells onBindViewHolder which holder class to cast to.
         */
        private static final int VIEW_TYPE_HEADER = 1;
        private static final int VIEW_TYPE_CONTENT = 2;
        private static final int VIEW_TYPE_BAR_FIELD_GOAL = 3;
        private static final int VIEW_TYPE_BAR_THREE_POINTER = 4;
        private static final int VIEW_TYPE_BAR_REBOUNDS = 5;
        private static final int VIEW_TYPE_DIVIDER = 6;

        private Game game;
        private BasketballGameTeamStats teamStats;

        TeamStatsAdapter(Game game, BasketballGameTeamStats teamStats) {
            this.game = game;
            this.teamStats = teamStats;

            // Fills the inherited items list; the order of additions is the on-screen order.
            items = new ArrayList<>();

            items.add(new Item(VIEW_TYPE_DIVIDER, null));
            items.add(new Item(VIEW_TYPE_BAR_FIELD_GOAL, null));
            items.add(new Item(VIEW_TYPE_BAR_THREE_POINTER, null));
            items.add(new Item(VIEW_TYPE_HEADER, null));
            // Shooting rows show made-attempts, away first; for example 30 made of 60 tried
            // appears as "30-60".
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Field Goals",
                    String.format(Locale.getDefault(), "%d-%d", teamStats.AwayFieldGoalsMade, teamStats.AwayFieldGoalAttempts),
                    String.format(Locale.getDefault(), "%d-%d", teamStats.HomeFieldGoalsMade, teamStats.HomeFieldGoalAttempts))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "3-Pointers",
                    String.format(Locale.getDefault(), "%d-%d", teamStats.AwayThreePointersMade, teamStats.AwayThreePointerAttempts),
                    String.format(Locale.getDefault(), "%d-%d", teamStats.HomeThreePointersMade, teamStats.HomeThreePointerAttempts))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "Free Throws",
                    String.format(Locale.getDefault(), "%d-%d", teamStats.AwayFreeThrowsMade, teamStats.AwayFreeThrowAttempts),
                    String.format(Locale.getDefault(), "%d-%d", teamStats.HomeFreeThrowsMade, teamStats.HomeFreeThrowAttempts))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));

            items.add(new Item(VIEW_TYPE_BAR_REBOUNDS, null));
            items.add(new Item(VIEW_TYPE_HEADER, null));
            // Shows offensive-total, so 12 offensive out of 45 rebounds reads "12-45".
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent(
                    "offensive - total",
                    String.format(Locale.getDefault(), "%d-%d", teamStats.AwayOffensiveRebounds, teamStats.AwayRebounds),
                    String.format(Locale.getDefault(), "%d-%d", teamStats.HomeOffensiveRebounds, teamStats.HomeRebounds))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));

            items.add(new Item(VIEW_TYPE_HEADER, null));
            // Count rows show the plain integer for each side with no format.
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Assists", String.valueOf(teamStats.AwayAssists), String.valueOf(teamStats.HomeAssists))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Steals", String.valueOf(teamStats.AwaySteals), String.valueOf(teamStats.HomeSteals))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Blocked Shots", String.valueOf(teamStats.AwayBlocks), String.valueOf(teamStats.HomeBlocks))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Turnovers", String.valueOf(teamStats.AwayTurnovers), String.valueOf(teamStats.HomeTurnovers))));
            items.add(new Item(VIEW_TYPE_CONTENT, new TeamStatsContent("Personal Fouls", String.valueOf(teamStats.AwayPersonalFouls), String.valueOf(teamStats.HomePersonalFouls))));

            items.add(new Item(VIEW_TYPE_DIVIDER, null));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // The else branch serves all three bar types, which share one layout and holder.
            if (viewType == VIEW_TYPE_HEADER) {
                View view = inflater.inflate(R.layout.list_item_team_stats_header, parent, false);
                return new TeamStatsHeaderViewHolder(view);
            } else if (viewType == VIEW_TYPE_CONTENT) {
                View view = inflater.inflate(R.layout.list_item_team_stats, parent, false);
                return new TeamStatsViewHolder(view);
            } else if (viewType == VIEW_TYPE_DIVIDER) {
                View view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
                return new ViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.list_item_team_stats_bar, parent, false);
                return new TeamStatsBarViewHolder(view);
            }

        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Dispatch here must match onCreateViewHolder, or the casts below fail.
            int type = getItemViewType(position);

            if (type == VIEW_TYPE_CONTENT) {
                ((TeamStatsViewHolder)holder).bindItem((TeamStatsContent)getItem(position).getContent());
            } else if (type == VIEW_TYPE_HEADER) {
                TeamStatsHeaderViewHolder headerHolder = (TeamStatsHeaderViewHolder)holder;
                headerHolder.tvAwayTeam.setText(game.AwayTeamAbbrev);
                headerHolder.tvHomeTeam.setText(game.HomeTeamAbbrev);
            } else if (type != VIEW_TYPE_DIVIDER) {
                // Reaching here means one of the three bar types; dividers have nothing to bind.
                TeamStatsBarViewHolder barHolder = (TeamStatsBarViewHolder)holder;
                barHolder.tvAwayTeamName.setText(game.AwayTeamAbbrev);
                barHolder.tvHomeTeamName.setText(game.HomeTeamAbbrev);

                // Both values start at 0 so a side with no attempts draws an empty bar.
                float awayStat = 0;
                float homeStat = 0;

                if (type == VIEW_TYPE_BAR_FIELD_GOAL) {
                    barHolder.tvCaption.setText("Field Goal %");

                    // With zero attempts the text is "-" and no percentage is computed, avoiding a
                    // division by zero.
                    if (teamStats.AwayFieldGoalAttempts > 0) {
                        // The cast to float keeps the fraction; 30 made of 60 tried gives 50.0,
                        // shown as "50.0".
                        awayStat = (float)teamStats.AwayFieldGoalsMade / teamStats.AwayFieldGoalAttempts * 100f;
                        barHolder.tvAwayTeamStat.setText(String.format(Locale.getDefault(), "%.1f", awayStat));
                    } else {
                        barHolder.tvAwayTeamStat.setText("-");
                    }

                    if (teamStats.HomeFieldGoalAttempts > 0) {
                        homeStat = (float)teamStats.HomeFieldGoalsMade / teamStats.HomeFieldGoalAttempts * 100f;
                        barHolder.tvHomeTeamStat.setText(String.format(Locale.getDefault(), "%.1f", homeStat));
                    } else {
                        barHolder.tvHomeTeamStat.setText("-");
                    }

                    // Scales both bars so the leader fills its bar: away 50.0 and home 40.0 become
                    // 1.0 and 0.8, later 100 and 80; the guard skips 0/0 when neither side has a
                    // percentage.
                    if (awayStat + homeStat != 0) {
                        float max = Math.max(awayStat, homeStat);
                        awayStat /= max;
                        homeStat /= max;
                    }

                } else if (type == VIEW_TYPE_BAR_THREE_POINTER) {
                    barHolder.tvCaption.setText("3-Pointer %");

                    // Same as the field-goal bar: "-" and an empty bar when a side has no
                    // attempts.
                    if (teamStats.AwayThreePointerAttempts > 0) {
                        awayStat = (float)teamStats.AwayThreePointersMade / teamStats.AwayThreePointerAttempts * 100f;
                        barHolder.tvAwayTeamStat.setText(String.format(Locale.getDefault(),"%.1f", awayStat));
                    } else {
                        barHolder.tvAwayTeamStat.setText("-");
                    }

                    if (teamStats.HomeThreePointerAttempts > 0) {
                        homeStat = (float)teamStats.HomeThreePointersMade / teamStats.HomeThreePointerAttempts * 100f;
                        barHolder.tvHomeTeamStat.setText(String.format(Locale.getDefault(),"%.1f", homeStat));
                    } else {
                        barHolder.tvHomeTeamStat.setText("-");
                    }

                    // Same scaling as the field-goal bar, with the same guard against dividing by
                    // a zero maximum.
                    if (awayStat + homeStat != 0) {
                        float max = Math.max(awayStat, homeStat);
                        awayStat /= max;
                        homeStat /= max;
                    }

                } else if (type == VIEW_TYPE_BAR_REBOUNDS) {
                    barHolder.tvCaption.setText("Rebounds");
                    barHolder.tvAwayTeamStat.setText(String.valueOf(teamStats.AwayRebounds));
                    barHolder.tvHomeTeamStat.setText(String.valueOf(teamStats.HomeRebounds));

                    // Both totals zero would mean dividing by zero, so both bars stay empty;
                    // otherwise away 40 and home 50 give 0.8 and 1.0.
                    if (teamStats.AwayRebounds + teamStats.HomeRebounds != 0) {
                        awayStat = (float) teamStats.AwayRebounds / (float) Math.max(teamStats.AwayRebounds, teamStats.HomeRebounds);
                        homeStat = (float) teamStats.HomeRebounds / (float) Math.max(teamStats.AwayRebounds, teamStats.HomeRebounds);
                    }
                }

                // Scaled values from 0 to 1 become whole percentages, truncated: 0.837 becomes 83.
                barHolder.progressAwayStat.setProgress((int)(awayStat * 100));
                barHolder.progressHomeStat.setProgress((int)(homeStat * 100));

                // For a color below 0x1000000, adding 0xff000000 sets the top alpha byte, so
                // 0x1D428A becomes the opaque 0xFF1D428A; SRC_IN then tints the bar drawable with
                // it.
                barHolder.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColor + 0xff000000, PorterDuff.Mode.SRC_IN);
                barHolder.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColor + 0xff000000, PorterDuff.Mode.SRC_IN);
            }
        }

        /**
         * Text row with a caption and the away and home values.
         */
        private static class TeamStatsViewHolder extends ViewHolder {

            private TextView tvCaption;
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsViewHolder(View itemView) {
                super(itemView);

                tvCaption = itemView.findViewById(R.id.tvCaption);
                tvAwayTeam = itemView.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = itemView.findViewById(R.id.tvHomeTeam);
            }

            /**
             * statTeam1 is the away value and statTeam2 the home value, matching the order the
             * adapter constructor passes them in.
             */
            void bindItem(TeamStatsContent item) {
                tvCaption.setText(item.caption);
                tvAwayTeam.setText(item.statTeam1);
                tvHomeTeam.setText(item.statTeam2);
            }
        }

        /**
         * Holds the views of the shared bar layout; the adapter fills caption, team names, values,
         * bar levels and tints on each bind.
         */
        private static class TeamStatsBarViewHolder extends ViewHolder {

            private TextView tvCaption, tvAwayTeamStat, tvHomeTeamStat;
            private TextView tvAwayTeamName, tvHomeTeamName;
            private ProgressBar progressAwayStat, progressHomeStat;

            private TeamStatsBarViewHolder(View itemView) {
                super(itemView);

                tvCaption = itemView.findViewById(R.id.tvCaption);
                tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
                tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
                tvAwayTeamStat = itemView.findViewById(R.id.tvAwayTeamStat);
                tvHomeTeamStat = itemView.findViewById(R.id.tvHomeTeamStat);
                progressAwayStat = itemView.findViewById(R.id.progressAwayStat);
                progressHomeStat = itemView.findViewById(R.id.progressHomeStat);
            }
        }

        /**
         * Header row; onBindViewHolder puts the away and home team abbreviations in the same
         * left-right order as the rows beneath.
         */
        private static class TeamStatsHeaderViewHolder extends ViewHolder {
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsHeaderViewHolder(View itemView) {
                super(itemView);

                tvAwayTeam = itemView.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = itemView.findViewById(R.id.tvHomeTeam);
            }
        }

        /**
         * Caption plus pre-formatted away and home strings for one text row, built once in the
         * adapter constructor.
         */
        private static class TeamStatsContent {
            private String caption;
            private String statTeam1;
            private String statTeam2;

            private TeamStatsContent(String caption, String statTeam1, String statTeam2) {
                this.caption = caption;
                this.statTeam1 = statTeam1;
                this.statTeam2 = statTeam2;
            }
        }
    }
}
