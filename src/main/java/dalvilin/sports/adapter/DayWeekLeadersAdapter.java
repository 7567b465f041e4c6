/*
 * Shows the day or week stat leaders for the current league as a list of category rows, each
 * holding its own nested list of players. An updateWith overload stores one sport's leaders object
 * and fills items with one content-free row per stat category, whose type names the category.
 * onBindViewHolder then asks SportsApplication for the current league, maps it to a sport, and
 * passes the matching stored leaders object to the holder. The holder sets the header, the
 * optional player images and the nested DayWeekLeaderStatsAdapter. The current league's sport must
 * match the last updateWith overload called, or the holder reads a leaders object that is null or
 * left over from an earlier call.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.BaseballDailyStatLeaders;
import dalvilin.sportsdata.model.BasketballDailyStatLeaders;
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class DayWeekLeadersAdapter extends BaseHeaderFooterAdapter {

    /**
     * Stat types serve both as row view types here and as the stat type handed to
     * DayWeekLeaderStatsAdapter, which switches on them; no value repeats across the three sports.
     */
    static final int BASEBALL_STAT_HITS = 1;
    static final int BASEBALL_STAT_HOMERUNS = 2;
    static final int BASEBALL_STAT_RBI = 3;
    static final int BASEBALL_STAT_TOTALBASES = 4;
    static final int BASEBALL_STAT_STRIKEOUTS = 5;

    static final int BASKETBALL_STAT_POINTS = 6;
    static final int BASKETBALL_STAT_REBOUNDS = 7;
    static final int BASKETBALL_STAT_ASSISTS = 8;

    static final int FOOTBALL_STAT_PASSING = 9;
    static final int FOOTBALL_STAT_RUSHING = 16;
    static final int FOOTBALL_STAT_RECEIVING = 17;

    /**
     * Each updateWith call sets only the field for its own sport; the other two keep whatever they
     * held.
     */
    private BaseballDailyStatLeaders baseballLeaders;
    private BasketballDailyStatLeaders basketballLeaders;
    private FootballWeeklyStatLeaders footballLeaders;

    public DayWeekLeadersAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Rows carry null content because the type alone picks the category, while the data stays in
     * the stored leaders object. Example: a baseball update gives five rows, Hits through
     * Strikeouts in that order.
     */
    public void updateWith(BaseballDailyStatLeaders leaders) {
        this.baseballLeaders = leaders;

        items.clear();

        items.add(new Item(BASEBALL_STAT_HITS, null));
        items.add(new Item(BASEBALL_STAT_HOMERUNS, null));
        items.add(new Item(BASEBALL_STAT_RBI, null));
        items.add(new Item(BASEBALL_STAT_TOTALBASES, null));
        items.add(new Item(BASEBALL_STAT_STRIKEOUTS, null));

        notifyDataSetChanged();
    }

    public void updateWith(BasketballDailyStatLeaders leaders) {
        this.basketballLeaders = leaders;

        items.clear();

        items.add(new Item(BASKETBALL_STAT_POINTS, null));
        items.add(new Item(BASKETBALL_STAT_REBOUNDS, null));
        items.add(new Item(BASKETBALL_STAT_ASSISTS, null));

        notifyDataSetChanged();
    }

    public void updateWith(FootballWeeklyStatLeaders leaders) {
        this.footballLeaders = leaders;

        items.clear();

        items.add(new Item(FOOTBALL_STAT_PASSING, null));
        items.add(new Item(FOOTBALL_STAT_RUSHING, null));
        items.add(new Item(FOOTBALL_STAT_RECEIVING, null));

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; the category changes only what bindItem writes into it.
        return new LeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_day_week_leaders, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LeaderViewHolder h = (LeaderViewHolder) holder;
        // The sport is looked up on every bind rather than stored, so it follows whichever league
        // is current at bind time.
        int sportId = League.sportIDFromID(SportsApplication.getLeague().LeagueID);

        // sport ids: 1 = baseball, 3 = basketball, 2 = football
        if (sportId == League.SPORT_BASEBALL) {
            h.bindItem(getItemViewType(position), baseballLeaders);
        } else if (sportId == League.SPORT_BASKETBALL) {
            h.bindItem(getItemViewType(position), basketballLeaders);
        } else if (sportId == League.SPORT_FOOTBALL) {
            h.bindItem(getItemViewType(position), footballLeaders);
        }

        // The last row hides its divider, and INVISIBLE, unlike GONE, keeps the space the divider
        // takes. Example: with five baseball rows, position 4 has no divider. Setting VISIBLE on
        // the other rows resets recycled holders.
        if (position == getItemCount() - 1) {
            h.divider.setVisibility(View.INVISIBLE);
        } else {
            h.divider.setVisibility(View.VISIBLE);
        }
    }

    private static class LeaderViewHolder extends ViewHolder {
        private TextView tvHeader;
        private View layoutPlayerImages;
        private ImageView ivPlayer1Image;
        private ImageView ivPlayer2Image;
        private RecyclerView recyclerView;
        private View divider;
        /**
         * Created once per holder and reused on every bind; binding only replaces its rows, so a
         * holder reused for another category shows that category's players.
         */
        private DayWeekLeaderStatsAdapter adapter;

        private LeaderViewHolder(View itemView) {
            super(itemView);

            tvHeader = (TextView) itemView.findViewById(R.id.tvHeader);
            layoutPlayerImages = itemView.findViewById(R.id.layoutPlayerImages);
            ivPlayer1Image = (ImageView) itemView.findViewById(R.id.ivPlayer1Image);
            ivPlayer2Image = (ImageView) itemView.findViewById(R.id.ivPlayer2Image);
            divider = itemView.findViewById(R.id.divider);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            // The nested list needs its own layout manager before it can lay out any rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));

            adapter = new DayWeekLeaderStatsAdapter();
            recyclerView.setAdapter(adapter);
        }

        /**
         * Every stat list in the leaders object must be non-null; a type the switch does not match
         * leaves the header and nested rows from the previous bind.
         */
        private void bindItem(int type, BaseballDailyStatLeaders leaders) {
            //baseball doesn't display player images
            layoutPlayerImages.setVisibility(View.GONE);

            switch (type) {
                case BASEBALL_STAT_HITS:
                    tvHeader.setText("Hits (2+)");
                    // Each category hands its own list and matching type to the nested adapter, so
                    // its rows format that stat.
                    adapter.updateWithBaseballStats(leaders.Hits, type);
                    break;
                case BASEBALL_STAT_HOMERUNS:
                    tvHeader.setText("Home Runs");
                    adapter.updateWithBaseballStats(leaders.Homeruns, type);
                    break;
                case BASEBALL_STAT_RBI:
                    tvHeader.setText("RBI");
                    adapter.updateWithBaseballStats(leaders.RBI, type);
                    break;
                case BASEBALL_STAT_TOTALBASES:
                    tvHeader.setText("Total Bases");
                    adapter.updateWithBaseballStats(leaders.TotalBases, type);
                    break;
                case BASEBALL_STAT_STRIKEOUTS:
                    tvHeader.setText("Strikeouts");
                    adapter.updateWithBaseballStats(leaders.Strikeouts, type);
                    break;
            }
        }

        private void bindItem(int type, BasketballDailyStatLeaders leaders) {
            // Stub images are set first so a recycled holder drops the previous category's photos;
            // a list with fewer than two players leaves the missing slots on the stub.
            if (SportsApplication.getLeague().LeagueID == 4) {
                layoutPlayerImages.setVisibility(View.VISIBLE);
                ivPlayer1Image.setImageResource(R.drawable.img_player_stub);
                ivPlayer2Image.setImageResource(R.drawable.img_player_stub);
            } else {
                //player images are only shown for league 4
                layoutPlayerImages.setVisibility(View.GONE);
            }

            //switch displays the correct player images and title

            switch (type) {
                case BASKETBALL_STAT_POINTS:
                    tvHeader.setText("Points");
                    adapter.updateWithBasketballStats(leaders.Points, type);

                    // Entries 0 and 1 of the list feed the two image slots. Example: a Points list
                    // with one player loads only the first image, and the second stays on the stub
                    // set above.
                    if (leaders.Points.size() > 0) {
                        SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Points.get(0).PlayerID), R.drawable.img_player_stub);
                    }

                    if (leaders.Points.size() > 1) {
                        SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Points.get(1).PlayerID), R.drawable.img_player_stub);
                    }
                    break;
                case BASKETBALL_STAT_REBOUNDS:
                    tvHeader.setText("Rebounds");
                    adapter.updateWithBasketballStats(leaders.Rebounds, type);

                    if (leaders.Rebounds.size() > 0) {
                        SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Rebounds.get(0).PlayerID), R.drawable.img_player_stub);
                    }

                    if (leaders.Rebounds.size() > 1) {
                        SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Rebounds.get(1).PlayerID), R.drawable.img_player_stub);
                    }
                    break;
                case BASKETBALL_STAT_ASSISTS:
                    tvHeader.setText("Assists");
                    adapter.updateWithBasketballStats(leaders.Assists, type);

                    if (leaders.Assists.size() > 0) {
                        SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Assists.get(0).PlayerID), R.drawable.img_player_stub);
                    }

                    if (leaders.Assists.size() > 1) {
                        SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Assists.get(1).PlayerID), R.drawable.img_player_stub);
                    }
                    break;
            }
        }

        private void bindItem(int type, FootballWeeklyStatLeaders leaders) {
            // The stubs reset a recycled holder before the first two players' images load, as in
            // the basketball binding.
            if (SportsApplication.getLeague().LeagueID == 2) {
                layoutPlayerImages.setVisibility(View.VISIBLE);
                ivPlayer1Image.setImageResource(R.drawable.img_player_stub);
                ivPlayer2Image.setImageResource(R.drawable.img_player_stub);
            } else {
                //player images are only shown for league 2
                layoutPlayerImages.setVisibility(View.GONE);
            }

            //switch displays the correct player images and title

            switch (type) {
                case FOOTBALL_STAT_PASSING:
                    tvHeader.setText("Passing");
                    // The nested rows all get FOOTBALL_STAT_PASSING, but DayWeekLeaderStatsAdapter
                    // shows yards for every football type.
                    adapter.updateWithFootballStats(leaders.Passing, type);

                    if (leaders.Passing.size() > 0) {
                        SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Passing.get(0).PlayerID), R.drawable.img_player_stub);
                    }

                    if (leaders.Passing.size() > 1) {
                        SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Passing.get(1).PlayerID), R.drawable.img_player_stub);
                    }
                    break;
                case FOOTBALL_STAT_RUSHING:
                    tvHeader.setText("Rushing");
                    adapter.updateWithFootballStats(leaders.Rushing, type);

                    if (leaders.Rushing.size() > 0) {
                        SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Rushing.get(0).PlayerID), R.drawable.img_player_stub);
                    }

                    if (leaders.Rushing.size() > 1) {
                        SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Rushing.get(1).PlayerID), R.drawable.img_player_stub);
                    }
                    break;
                case FOOTBALL_STAT_RECEIVING:
                    tvHeader.setText("Receiving");
                    adapter.updateWithFootballStats(leaders.Receiving, type);

                    if (leaders.Receiving.size() > 0) {
                        SportsUIUtils.displayImage(ivPlayer1Image, buildImageUrl(leaders.Receiving.get(0).PlayerID), R.drawable.img_player_stub);
                    }

                    if (leaders.Receiving.size() > 1) {
                        SportsUIUtils.displayImage(ivPlayer2Image, buildImageUrl(leaders.Receiving.get(1).PlayerID), R.drawable.img_player_stub);
                    }
                    break;
            }
        }

        /**
         * Resolves a player's image URL through Functions.getPlayerURL, using the holder's
         * context.
         */
        private String buildImageUrl(int playerId) {
            return Functions.getPlayerURL(itemView.getContext(), playerId, false);
        }
    }
}
