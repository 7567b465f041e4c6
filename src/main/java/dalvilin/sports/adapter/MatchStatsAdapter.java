/*
 * Shows one row per match statistic: the home value, then a title or a card icon, then the away
 * value. The adapter keeps the caller's list and indexes into it directly, so rows follow that
 * list's order. What each row shows depends on the item's title string. "Possession" values go
 * through a format resource, the two card titles swap the label for an icon, and other known
 * titles map to string resources.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.data.MatchStatsItem;

public class MatchStatsAdapter extends RecyclerView.Adapter<MatchStatsAdapter.ViewHolder> {
    /**
     * Kept by reference, so later changes to the list show only after the caller notifies the
     * adapter.
     */
    private List<MatchStatsItem> statsItems;

    public MatchStatsAdapter(List<MatchStatsItem> statsItems) { this.statsItems = statsItems; }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView homeStat, statTitle, awayStat;
        private ImageView statIcon;

        ViewHolder(View view) {
            super(view);
            homeStat = view.findViewById(R.id.home_stat);
            statTitle = view.findViewById(R.id.stat_title);
            awayStat = view.findViewById(R.id.away_stat);
            statIcon = view.findViewById(R.id.stat_icon);
        }

        /**
         * Titles are compared exactly and case-sensitively against fixed strings, so a title that
         * differs only in case goes to the plain branches below.
         */
        void bindItem(MatchStatsItem matchStatsItem) {
            if (matchStatsItem.getStatTitle().equals("Possession")) {
                // Only possession values go through the format resource. Each value is passed as a
                // formatting argument, using the device's default locale.
                homeStat.setText(String.format(
                    Locale.getDefault(),
                    itemView.getContext().getString(R.string.match_stats_possession_value),
                    matchStatsItem.getHomeStat()
                ));
                awayStat.setText(String.format(
                    Locale.getDefault(),
                    itemView.getContext().getString(R.string.match_stats_possession_value),
                    matchStatsItem.getAwayStat()
                ));
            } else {
                // Every other statistic is shown as the item gives it.
                homeStat.setText(matchStatsItem.getHomeStat());
                awayStat.setText(matchStatsItem.getAwayStat());
            }

            // Card rows show an icon instead of a title, and statTitle is cleared on this path.
            if (matchStatsItem.getStatTitle().equals("Yellow Cards")) {
                statTitle.setText(null);
                statIcon.setVisibility(View.VISIBLE);
                statIcon.setImageResource(R.drawable.ic_match_ev_yellow_card);
            } else if (matchStatsItem.getStatTitle().equals("Red Cards")) {
                statTitle.setText(null);
                statIcon.setVisibility(View.VISIBLE);
                statIcon.setImageResource(R.drawable.ic_match_ev_red_card);
            } else {
                // INVISIBLE, rather than GONE, keeps the icon's space in the layout, just as on
                // card rows.
                statIcon.setVisibility(View.INVISIBLE);
                // A title that matches none of these six cases sets no text here.
                switch (matchStatsItem.getStatTitle()) {
                    case "Shots":
                        statTitle.setText(R.string.match_stats_shots);
                        break;
                    case "On Target":
                        statTitle.setText(R.string.match_stats_on_target);
                        break;
                    case "Fouls":
                        statTitle.setText(R.string.match_stats_fouls);
                        break;
                    case "Corner Kicks":
                        statTitle.setText(R.string.match_stats_corner_kicks);
                        break;
                    case "Offsides":
                        statTitle.setText(R.string.match_stats_offsides);
                        break;
                    case "Possession":
                        statTitle.setText(R.string.match_stats_possession);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @NonNull
    @Override
    public MatchStatsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself while the
        // parent's layout params still apply.
        return new ViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_match_stats, parent,
                    false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull MatchStatsAdapter.ViewHolder holder, int position) {
        // The position comes from RecyclerView and must fall within the list's current size.
        holder.bindItem(statsItems.get(position));
    }

    @Override
    public int getItemCount() {
        return statsItems.size();
    }
}
