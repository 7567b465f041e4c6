/*
 * Lists the players behind one stat leader category and serves as the inner adapter of each
 * DayWeekLeadersAdapter row. Each of the three update methods replaces all rows with one sport's
 * players and tags every row with the same stat type constant from DayWeekLeadersAdapter. At bind
 * time the view holder picks the sport from the class of the row's content and the stat to show
 * from that type, so the type passed in must belong to the same sport as the list.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportsdata.model.FootballPlayerStat;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class DayWeekLeaderStatsAdapter extends BaseHeaderFooterAdapter {

    /**
     * Package-private, so it is created by DayWeekLeadersAdapter's view holders.
     */
    DayWeekLeaderStatsAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Each call clears the old rows first, so calls replace rows rather than add them; an empty
     * list leaves no rows, and a null list throws in the loop.
     */
    public void updateWithBaseballStats(List<BaseballGameStats.Stats> stats, int statsType) {
        items.clear();

        for (BaseballGameStats.Stats stat : stats) {
            items.add(new Item(statsType, stat));
        }

        notifyDataSetChanged();
    }

    public void updateWithBasketballStats(List<BasketballStats> stats, int statsType) {
        items.clear();

        for (BasketballStats stat : stats) {
            items.add(new Item(statsType, stat));
        }

        notifyDataSetChanged();
    }

    public void updateWithFootballStats(List<FootballPlayerStat> stats, int statsType) {
        items.clear();

        for (FootballPlayerStat stat : stats) {
            items.add(new Item(statsType, stat));
        }

        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever its view type, because rows differ only in which
        // fields bindItem writes.
        return new PlayerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_basketball_stat_leader, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates a PlayerViewHolder.
        PlayerViewHolder h = (PlayerViewHolder) holder;
        h.bindItem(getItem(position));
    }

    private static class PlayerViewHolder extends ViewHolder {
        private TextView tvRank;
        private TextView tvName;
        private TextView tvStat;

        private PlayerViewHolder(View itemView) {
            super(itemView);

            tvRank = (TextView) itemView.findViewById(R.id.tvRank);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvStat = (TextView) itemView.findViewById(R.id.tvStat);
        }

        /**
         * This type is the stat type given to the update method, not a sport; the sport comes from
         * the instanceof checks below.
         */
        private void bindItem(Item item) {
            int itemType = item.getType();

            if (item.getContent() instanceof BaseballGameStats.Stats) {
                BaseballGameStats.Stats player = (BaseballGameStats.Stats) item.getContent();
                // Baseball rows hide the rank, and the basketball and football branches set it
                // visible again, which a recycled view needs.
                tvRank.setVisibility(View.GONE);

                StringBuilder nameBuilder = new StringBuilder();

                // FirstName must not be null. Example: "Jane", "Doe" and abbrev "XYZ" give "J. Doe
                // (XYZ)"; an empty first name gives ". Doe", and a missing team or abbrev drops
                // the brackets.
                if (player.FirstName.length() > 0) {
                    nameBuilder.append(player.FirstName.substring(0, 1));
                }

                nameBuilder.append(". ");
                nameBuilder.append(player.LastName);

                if (player.Team != null && player.Team.TeamAbbrev != null) {
                    nameBuilder.append(" (");
                    nameBuilder.append(player.Team.TeamAbbrev);
                    nameBuilder.append(")");
                }

                tvName.setText(nameBuilder.toString());

                // A type not listed here sets no stat text, so the view keeps what it showed
                // before.
                switch (itemType) {
                    case DayWeekLeadersAdapter.BASEBALL_STAT_HITS:
                        // Example: 2 hits in 4 at bats shows "2 - 4".
                        tvStat.setText(String.format(Locale.getDefault(), "%d - %d", player.Hits, player.AtBats));
                        break;
                    case DayWeekLeadersAdapter.BASEBALL_STAT_HOMERUNS:
                        tvStat.setText(String.valueOf(player.Homeruns));
                        break;
                    case DayWeekLeadersAdapter.BASEBALL_STAT_RBI:
                        tvStat.setText(String.valueOf(player.RBIs));
                        break;
                    case DayWeekLeadersAdapter.BASEBALL_STAT_TOTALBASES:
                        tvStat.setText(String.valueOf(player.TotalBases));
                        break;
                    case DayWeekLeadersAdapter.BASEBALL_STAT_STRIKEOUTS:
                        tvStat.setText(String.valueOf(player.Strikeouts));
                        break;
                }
            } else if (item.getContent() instanceof BasketballStats) {
                BasketballStats player = (BasketballStats) item.getContent();
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText(player.Rank);

                StringBuilder nameBuilder = new StringBuilder();

                if (player.FirstName.length() > 0) {
                    nameBuilder.append(player.FirstName.substring(0, 1));
                }

                nameBuilder.append(". ");
                nameBuilder.append(player.LastName);

                if (player.Team != null && player.Team.TeamAbbrev != null) {
                    nameBuilder.append(" (");
                    nameBuilder.append(player.Team.TeamAbbrev);
                    nameBuilder.append(")");
                }

                tvName.setText(nameBuilder.toString());

                switch (itemType) {
                    case DayWeekLeadersAdapter.BASKETBALL_STAT_POINTS:
                        // Example: 27 points shows "27 pts"; rebounds and assists use "reb" and
                        // "ast" the same way.
                        tvStat.setText(String.format(Locale.getDefault(), "%d pts", player.Points));
                        break;
                    case DayWeekLeadersAdapter.BASKETBALL_STAT_REBOUNDS:
                        tvStat.setText(String.format(Locale.getDefault(), "%d reb", player.Rebounds));
                        break;
                    case DayWeekLeadersAdapter.BASKETBALL_STAT_ASSISTS:
                        tvStat.setText(String.format(Locale.getDefault(), "%d ast", player.Assists));
                        break;
                }
            } else if (item.getContent() instanceof FootballPlayerStat) {
                FootballPlayerStat player = (FootballPlayerStat) item.getContent();
                tvRank.setVisibility(View.VISIBLE);
                tvRank.setText(player.Rank);

                StringBuilder nameBuilder = new StringBuilder();

                if (player.FirstName.length() > 0) {
                    nameBuilder.append(player.FirstName.substring(0, 1));
                }

                nameBuilder.append(". ");
                nameBuilder.append(player.LastName);

                if (player.Team != null && player.Team.TeamAbbrev != null) {
                    nameBuilder.append(" (");
                    nameBuilder.append(player.Team.TeamAbbrev);
                    nameBuilder.append(")");
                }

                tvName.setText(nameBuilder.toString());

                // Football shows yards for every stat type; here the type does not pick a
                // different field.
                tvStat.setText(String.format(Locale.getDefault(), "%d yds", player.Yards));
            }
        }
    }
}
