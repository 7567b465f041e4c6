/*
 * Shows a game's football team statistics in a pull-to-refresh list fetched over the network. The
 * Game given to newInstance travels as JSON in the fragment arguments and is parsed back in
 * onCreate. Once the views are bound, getTeamStats enqueues an asynchronous request, and a
 * successful reply builds a TeamStatsAdapter. That adapter flattens the stats into a fixed
 * sequence of typed rows (dividers, comparison bars, team header rows and caption rows) and picks
 * a layout and binding for each type. The one outstanding Call is kept in a field so it can be
 * canceled on stop, replaced on refresh, or reissued when the screen comes back before any list
 * was shown.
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
import dalvilin.sportsdata.model.FootballGameTeamStats;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.GamesService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FootballTeamStatsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Parsed from the arguments in onCreate; it supplies the id for the request and the team
     * abbreviations and colors used by the adapter.
     */
    private Game game;

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView recyclerView;
    private GamesService gamesService;
    /**
     * Holds the latest enqueued request only, so onStop and a new getTeamStats call can cancel it;
     * it stays set after the call finishes.
     */
    private Call<FootballGameTeamStats> requestStats;
    private ProgressBar progressBar;

    /**
     * The game is stored as a JSON string in the arguments, which Android keeps across fragment
     * recreation, rather than in a field set directly.
     */
    public static FootballTeamStatsFragment newInstance(Game game) {
        FootballTeamStatsFragment fragment = new FootballTeamStatsFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_EVENT", game.toJson());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built through newInstance; the key
        // must match the one written there.
        game = Game.fromJson(getArguments().getString("EXTRA_EVENT"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_stats, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_container);
        recyclerView = (RecyclerView)view.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar)view.findViewById(R.id.progress_circular);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onViewCreated, so recyclerView, swipeLayout and progressBar are already bound
        // when the first load starts here.
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark, android.R.color.holo_red_dark);

        getTeamStats(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-fetches only when onStop canceled a request and no adapter was ever set, so a list
        // that already loaded is not reloaded each time the screen returns.
        if (requestStats != null && requestStats.isCanceled() && recyclerView.getAdapter() == null) {
            getTeamStats(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Canceling keeps a reply that arrives while stopped from being applied; onStart uses the
        // canceled state to decide whether to reload.
        if (requestStats != null) {
            requestStats.cancel();
        }
    }

    @Override
    public void onRefresh() {
        getTeamStats(true);
    }

    /**
     * isRefresh is true for a pull-to-refresh, where the swipe layout already shows its own
     * spinner, so the centered progress bar is shown only for the initial or restart load.
     */
    private void getTeamStats(boolean isRefresh) {
        if (!isRefresh) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // The service is created lazily on the first call; on later calls a service already
        // exists, and any earlier request is canceled so two replies cannot race to set the
        // adapter.
        if (gamesService == null) {
            Retrofit retrofit = RestClient.getRetrofit(getContext());
            gamesService = retrofit.create(GamesService.class);
        } else {
            if (requestStats != null) {
                //cancel any previous request
                requestStats.cancel();
            }
        }

        requestStats = gamesService.getGameFootballTeamStats(game.GameID);
        requestStats.enqueue(new Callback<FootballGameTeamStats>() {
            @Override
            public void onResponse(Call<FootballGameTeamStats> call, Response<FootballGameTeamStats> response) {
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
                // A non-successful HTTP reply leaves the current adapter unchanged, so an earlier
                // list or an empty view stays on screen; both spinners are still hidden above.
                if (response.isSuccessful()) {
                    recyclerView.setAdapter(new TeamStatsAdapter(game, response.body()));
                }
            }

            @Override
            public void onFailure(Call<FootballGameTeamStats> call, Throwable t) {
                // A network error or a canceled call ends here: the spinners stop and no adapter
                // is set.
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Builds its whole row list once from a single stats snapshot; a refresh replaces the adapter
     * instead of updating this one.
     */
    private static class TeamStatsAdapter extends BaseHeaderFooterAdapter {
        private static final int VIEW_TYPE_TEAM_STATS_HEADER = 1;
        private static final int VIEW_TYPE_TEAM_STATS_CONTENT = 2;
        private static final int VIEW_TYPE_TEAM_STATS_BAR_POSSESSION = 3;
        private static final int VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS = 4;
        private static final int VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS = 5;
        private static final int VIEW_TYPE_DIVIDER = 6;

        private Game game;
        private FootballGameTeamStats teamStats;

        TeamStatsAdapter(Game game, FootballGameTeamStats teamStats) {
            this.game = game;
            this.teamStats = teamStats;

            // Row order is fixed here, and position alone decides what is drawn. With League_2
            // equal to 2 there are 21 rows; otherwise the possession bar and its divider are left
            // out, giving 19.
            items = new ArrayList<>();
            items.add(new Item(VIEW_TYPE_DIVIDER, null));

            if (game.League_2 == 2) {
                //the possession bar is only shown for this league
                items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_POSSESSION, null));
                items.add(new Item(VIEW_TYPE_DIVIDER, null));
            }

            items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS, null));

            items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
            // In every content row the away value comes first and the home value second, matching
            // statTeam1 and statTeam2 in bindItem.
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Passing", String.valueOf(teamStats.AwayPassingYards), String.valueOf(teamStats.HomePassingYards))));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Rushing", String.valueOf(teamStats.AwayRushingYards), String.valueOf(teamStats.HomeRushingYards))));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));

            items.add(new Item(VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS, null));

            items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
            // Paired stats are joined as made-attempts, so 5 of 12 third downs reads "5-12".
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("3rd downs", teamStats.AwayThirdDownsMade + "-" + teamStats.AwayThirdDownAttempts,
                    teamStats.HomeThirdDownsMade + "-" + teamStats.HomeThirdDownAttempts)));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("4th downs", teamStats.AwayFourthDownsMade + "-" + teamStats.AwayFourthDownAttempts,
                    teamStats.HomeFourthDownsMade + "-" + teamStats.HomeFourthDownAttempts)));
            items.add(new Item(VIEW_TYPE_DIVIDER, null));

            items.add(new Item(VIEW_TYPE_TEAM_STATS_HEADER, null));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Penalties-Yards", teamStats.AwayPenalties + "-" + teamStats.AwayPenaltyYards,
                    teamStats.HomePenalties + "-" + teamStats.HomePenaltyYards)));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Sacked-Yards Lost", teamStats.AwayTimesSacked + "-" + teamStats.AwaySackYardsLost,
                    teamStats.HomeTimesSacked + "-" + teamStats.HomeSackYardsLost)));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Fumbles Lost", String.valueOf(teamStats.AwayFumblesLost), String.valueOf(teamStats.HomeFumblesLost))));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Interceptions Thrown", String.valueOf(teamStats.AwayInterceptionsThrown), String.valueOf(teamStats.HomeInterceptionsThrown))));
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Punts", String.valueOf(teamStats.AwayPunts), String.valueOf(teamStats.HomePunts))));
            // A zero or negative average shows "-", while a positive one gets one decimal in the
            // device locale, so 42.666 becomes "42.7" or "42,7".
            items.add(new Item(VIEW_TYPE_TEAM_STATS_CONTENT, new TeamStatsContent("Avg Punt",
                    teamStats.AwayAvgPunt > 0 ? String.format(Locale.getDefault(), "%.1f", teamStats.AwayAvgPunt) : "-",
                    teamStats.HomeAvgPunt > 0 ? String.format(Locale.getDefault(), "%.1f", teamStats.HomeAvgPunt) : "-")));

            items.add(new Item(VIEW_TYPE_DIVIDER, null));
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // The header, content and divider types each get their own layout.
            if (viewType == VIEW_TYPE_TEAM_STATS_HEADER) {
                View view = inflater.inflate(R.layout.list_item_team_stats_header, parent, false);
                return new TeamStatsHeaderViewHolder(view);
            }

            if (viewType == VIEW_TYPE_TEAM_STATS_CONTENT) {
                View view = inflater.inflate(R.layout.list_item_team_stats, parent, false);
                return new TeamStatsViewHolder(view);
            }

            if (viewType == VIEW_TYPE_DIVIDER) {
                View view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
                return new ViewHolder(view);
            }

            // Every other type, which here means the three bar types, shares one bar layout;
            // onBindViewHolder fills in its caption and values.
            View view = inflater.inflate(R.layout.list_item_team_stats_bar, parent, false);
            return new TeamStatsBarViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The casts below rely on this type matching the one that chose the holder in
            // onCreateViewHolder.
            int viewType = getItemViewType(position);

            if (viewType == VIEW_TYPE_TEAM_STATS_CONTENT) {
                ((TeamStatsViewHolder)holder).bindItem((TeamStatsContent)getItem(position).getContent());
            } else if (viewType == VIEW_TYPE_TEAM_STATS_HEADER) {
                TeamStatsHeaderViewHolder vh = (TeamStatsHeaderViewHolder)holder;
                vh.tvAwayTeam.setText(game.AwayTeamAbbrev);
                vh.tvHomeTeam.setText(game.HomeTeamAbbrev);
            } else if (viewType != VIEW_TYPE_DIVIDER) {
                TeamStatsBarViewHolder vh = (TeamStatsBarViewHolder)holder;

                vh.tvAwayTeamName.setText(game.AwayTeamAbbrev);
                vh.tvHomeTeamName.setText(game.HomeTeamAbbrev);

                float awayProgress = 0;
                float homeProgress = 0;

                if (viewType == VIEW_TYPE_TEAM_STATS_BAR_POSSESSION) {
                    vh.tvCaption.setText("Time of Possession");

                    int awayPossession = teamStats.AwayPossessionTime;
                    int homePossession = teamStats.HomePossessionTime;

                    // Possession is held in seconds and shown as minutes:seconds, so 1830 reads
                    // "30:30" and 125 reads "2:05".
                    vh.tvAwayTeamStat.setText(String.format(Locale.getDefault(),"%d:%02d", awayPossession / 60, awayPossession % 60));
                    vh.tvHomeTeamStat.setText(String.format(Locale.getDefault(),"%d:%02d", homePossession / 60, homePossession % 60));

                    // Guards the division below: with both times zero, the larger value would be
                    // zero.
                    if (awayPossession + homePossession == 0) {
                        awayProgress = 0f;
                        homeProgress = 0f;
                    } else {
                        // Each bar is scaled against the larger team, so the leader fills the bar.
                        // For away 1800 and home 1200 this gives 1.0 and 0.667, which become
                        // progress values 100 and 66.
                        awayProgress = awayPossession / (float)Math.max(awayPossession, homePossession);
                        homeProgress = homePossession / (float)Math.max(awayPossession, homePossession);
                    }
                } else if (viewType == VIEW_TYPE_TEAM_STATS_BAR_TOTAL_YARDS) {
                    vh.tvCaption.setText("Total Yards");

                    float awayYards = teamStats.AwayTotalYards;
                    float homeYards = teamStats.HomeTotalYards;

                    vh.tvAwayTeamStat.setText(String.valueOf((int)awayYards));
                    vh.tvHomeTeamStat.setText(String.valueOf((int)homeYards));

                    // Yards can be negative. With no positive side both bars stay empty; otherwise
                    // the larger value is positive, so the division is safe.
                    if (awayYards > 0 || homeYards > 0) {
                        // The int cast truncates fractional yards, and the result is clamped at
                        // zero so a negative total draws an empty bar. For away 350 and home 280
                        // this gives 1.0 and 0.8; for away -5 and home 100 the away bar gets 0.
                        awayProgress = Math.max((int) awayYards / Math.max(awayYards, homeYards), 0);
                        homeProgress = Math.max((int) homeYards / Math.max(awayYards, homeYards), 0);
                    } else {
                        awayProgress = 0f;
                        homeProgress = 0f;
                    }
                } else if (viewType == VIEW_TYPE_TEAM_STATS_BAR_FIRST_DOWNS) {
                    vh.tvCaption.setText("First Downs");

                    float awayDowns = teamStats.AwayFirstDowns;
                    float homeDowns = teamStats.HomeFirstDowns;

                    vh.tvAwayTeamStat.setText(String.valueOf((int)awayDowns));
                    vh.tvHomeTeamStat.setText(String.valueOf((int)homeDowns));

                    // Both counts are compared as ints so that zero for both skips the division by
                    // the larger value.
                    if ((int) awayDowns != 0 || (int) homeDowns != 0) {
                        awayProgress = (int) awayDowns / (float)Math.max(awayDowns, homeDowns);
                        homeProgress = (int) homeDowns / (float)Math.max(awayDowns, homeDowns);
                    } else {
                        awayProgress = 0;
                        homeProgress = 0;
                    }
                }

                // The bars take whole percentages, so a ratio of 0.667 is truncated to 66.
                vh.progressAwayStat.setProgress((int)(awayProgress * 100));
                vh.progressHomeStat.setProgress((int)(homeProgress * 100));

                vh.progressAwayStat.getProgressDrawable().setColorFilter(game.AwayTeamColor - 0x01000000, PorterDuff.Mode.SRC_IN);
                vh.progressHomeStat.getProgressDrawable().setColorFilter(game.HomeTeamColor - 0x01000000, PorterDuff.Mode.SRC_IN);
            }
        }

        /**
         * Holds a caption row's preformatted text; statTeam1 is the away value and statTeam2 the
         * home value, as set by the adapter constructor.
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

        private static class TeamStatsHeaderViewHolder extends ViewHolder {
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsHeaderViewHolder(View itemView) {
                super(itemView);
                tvAwayTeam = (TextView)itemView.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = (TextView)itemView.findViewById(R.id.tvHomeTeam);
            }
        }

        private static class TeamStatsViewHolder extends ViewHolder {
            private TextView tvCaption;
            private TextView tvAwayTeam;
            private TextView tvHomeTeam;

            TeamStatsViewHolder(View itemView) {
                super(itemView);
                tvCaption = (TextView)itemView.findViewById(R.id.tvCaption);
                tvAwayTeam = (TextView)itemView.findViewById(R.id.tvAwayTeam);
                tvHomeTeam = (TextView)itemView.findViewById(R.id.tvHomeTeam);
            }

            /**
             * Copies the strings built in the adapter constructor; no formatting happens at bind
             * time.
             */
            void bindItem(TeamStatsContent stat) {
                tvCaption.setText(stat.caption);
                tvAwayTeam.setText(stat.statTeam1);
                tvHomeTeam.setText(stat.statTeam2);
            }
        }

        private static class TeamStatsBarViewHolder extends ViewHolder {
            private TextView tvCaption;
            private TextView tvAwayTeamName;
            private TextView tvHomeTeamName;
            private TextView tvAwayTeamStat;
            private TextView tvHomeTeamStat;
            private ProgressBar progressAwayStat;
            private ProgressBar progressHomeStat;

            /**
             * Looks up the seven views once per holder so that binding each recycled bar row only
             * sets values.
             */
            private TeamStatsBarViewHolder(View itemView) {
                super(itemView);
                tvCaption = (TextView) itemView.findViewById(R.id.tvCaption);
                tvAwayTeamName = (TextView) itemView.findViewById(R.id.tvAwayTeamName);
                tvHomeTeamName = (TextView) itemView.findViewById(R.id.tvHomeTeamName);
                tvAwayTeamStat = (TextView)itemView.findViewById(R.id.tvAwayTeamStat);
                tvHomeTeamStat = (TextView)itemView.findViewById(R.id.tvHomeTeamStat);
                progressAwayStat = (ProgressBar)itemView.findViewById(R.id.progressAwayStat);
                progressHomeStat = (ProgressBar)itemView.findViewById(R.id.progressHomeStat);
            }
        }
    }
}
