/*
 * Fetches combat match odds for the current league through Retrofit and lists them in a
 * RecyclerView with pull-to-refresh. getMatches keeps at most one call in requestMatchOdds,
 * cancelling the previous one before starting another. onStop cancels the call and records in
 * refetchOnStart whether a load was still showing progress, so onStart starts it again. Each match
 * row holds its own horizontal list of per-sportsbook lines, filled by GameOddsAdapter.
 */
package dalvilin.sports.fragments;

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

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FightOddsFragment extends Fragment {

    private SwipeRefreshLayout swipeLayout;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    /**
     * Created lazily by the first getMatches and reused after that.
     */
    private LeagueService leagueService;
    /**
     * Latest request; cancelled when superseded by a new fetch or when the fragment stops.
     */
    private Call<List<CombatMatch>> requestMatchOdds;
    /**
     * True only when onStop interrupted a load that was still showing progress; getMatches clears
     * it.
     */
    private boolean refetchOnStart;

    @Override
    public void onStart() {
        super.onStart();
        if (refetchOnStart) {
            getMatches();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fight_odds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progress_circular);
        swipeLayout = view.findViewById(R.id.swipe_container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_dark,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_red_dark);
        swipeLayout.setOnRefreshListener(this::getMatches);

        // Initial load; later loads come from pull-to-refresh or a restart in onStart.
        getMatches();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (requestMatchOdds  != null) {
            // A progress bar or refresh spinner still showing means no response arrived yet,
            // because onResponse clears both; a cancelled call's onFailure leaves them as they
            // are, so the flag stays accurate.
            refetchOnStart = progressBar.getVisibility() == View.VISIBLE || swipeLayout.isRefreshing();
            requestMatchOdds.cancel();
        }
    }

    private void getMatches() {
        // The first call only builds the service; on that path no earlier request exists to
        // cancel.
        if (leagueService == null) {
            leagueService = RestClient.getRetrofit(getContext()).create(LeagueService.class);
        } else if (requestMatchOdds  != null) {
            requestMatchOdds.cancel();
        }

        // Cleared before the new request so that only a stop during this request sets it again.
        refetchOnStart = false;
        showProgress();

        requestMatchOdds = leagueService.getCombatMatchOdds(SportsApplication.getLeague().LeagueID);
        requestMatchOdds.enqueue(new Callback<List<CombatMatch>>() {
            @Override
            public void onResponse(Call<List<CombatMatch>> call, Response<List<CombatMatch>> response) {
                // Progress is dismissed even on an unsuccessful response; the list is replaced
                // only when a body is present, otherwise the previous rows stay.
                dismissProgress();

                if (response.isSuccessful() && response.body() != null) {
                    recyclerView.setAdapter(new FightOddsAdapter(response.body()));
                }
            }

            @Override
            public void onFailure(Call<List<CombatMatch>> call, Throwable t) {
                // It's possible for another call to get fired in
                // the middle of the current call, don't want to dismiss progress on an old request
                if (!call.isCanceled()) {
                    dismissProgress();
                }
            }
        });
    }

    private void showProgress() {
        // During a pull-to-refresh the swipe spinner already shows, so the centre progress bar
        // stays hidden.
        if (!swipeLayout.isRefreshing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void dismissProgress() {
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds rows as a blank divider, one row per match, then another blank divider; three matches
     * give five rows, and an empty list gives no rows at all.
     */
    private static class FightOddsAdapter extends BaseHeaderFooterAdapter {
        /**
         * View type of the blank spacer rows placed before and after the matches.
         */
        private static final int VIEW_TYPE_BLANK_DIVIDER = 8;

        private FightOddsAdapter(List<CombatMatch> odds) {
            items = new ArrayList<>();

            if (odds.size() > 0) {
                items.add(new Item(VIEW_TYPE_BLANK_DIVIDER, null));

                for(CombatMatch item : odds) {
                    items.add(new Item(TYPE_CONTENT, item));
                }

                items.add(new Item(VIEW_TYPE_BLANK_DIVIDER, null));
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view;

            if (viewType == VIEW_TYPE_BLANK_DIVIDER) {
                view = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
                return new ViewHolder(view);
            }

            // Any view type other than the spacer gets a match row.
            view = inflater.inflate(R.layout.list_item_fight_odds, parent, false);
            return new MatchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Spacer rows have nothing to bind.
            if (getItemViewType(position) == TYPE_CONTENT) {
                ((MatchViewHolder)holder).bindItem(getItem(position));
            }
        }

        private static class MatchViewHolder extends ViewHolder {
            private final TextView tvMatchTime;
            private final TextView tvPlayer1Name;
            private final TextView tvPlayer2Name;
            private final GameOddsAdapter adapter;

            private MatchViewHolder(View itemView) {
                super(itemView);
                tvMatchTime = itemView.findViewById(R.id.tvMatchTime);
                tvPlayer1Name = itemView.findViewById(R.id.tvPlayer1Name);
                tvPlayer2Name = itemView.findViewById(R.id.tvPlayer2Name);

                // Each match row owns a nested horizontal list; its adapter is created once per
                // holder and refilled on every bind.
                RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));

                adapter = new GameOddsAdapter();
                recyclerView.setAdapter(adapter);
            }

            private void bindItem(Item item) {
                CombatMatch match = (CombatMatch)item.getContent();

                tvMatchTime.setText(match.getFormattedStartTime());
                // First and last names are placed on separate lines.
                tvPlayer1Name.setText(String.format("%s\n%s", match.Player1.getFirstName(), match.Player1.getLastName()));
                tvPlayer2Name.setText(String.format("%s\n%s", match.Player2.getFirstName(), match.Player2.getLastName()));
                adapter.updateWith(match.Odds);
            }
        }
    }

    private static class GameOddsAdapter extends RecyclerView.Adapter<GameOddsAdapter.OddsViewHolder> {
        private List<GameOdds> items = new ArrayList<>();

        private void updateWith(List<GameOdds> items) {
            // Null odds become an empty list, so the row shows no sportsbook entries instead of
            // failing in getItemCount.
            if (items == null) {
                this.items = new ArrayList<>();
            } else {
                this.items = items;
            }

            // The whole nested list is redrawn each time a match is bound to the holder.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OddsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new OddsViewHolder(inflater.inflate(R.layout.list_item_fight_odds_child, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OddsViewHolder holder, int position) {
            holder.bindItem(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class OddsViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvSportsbookName;
            private final TextView tvAwayLine;
            private final TextView tvHomeLine;

            private OddsViewHolder(@NonNull View itemView) {
                super(itemView);

                tvSportsbookName = itemView.findViewById(R.id.tvSportsbookName);
                tvAwayLine = itemView.findViewById(R.id.tvAwayLine);
                tvHomeLine = itemView.findViewById(R.id.tvHomeLine);
            }

            private void bindItem(GameOdds odds) {
                // Each child row shows one sportsbook with its away and home lines, both formatted
                // by SportsApplicationUtils.formatOdds.
                tvSportsbookName.setText(odds.SportsbookName);

                tvAwayLine.setText(SportsApplicationUtils
                        .formatOdds(itemView.getContext(), odds.AwayLine));

                tvHomeLine.setText(SportsApplicationUtils
                        .formatOdds(itemView.getContext(), odds.HomeLine));
            }
        }
    }

}
