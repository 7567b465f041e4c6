/*
 * Shows one team's football box score as a flat scrolling list: a header row for each stat
 * category, followed by one row per player. The constructor picks the home or away lists from
 * FootballGameStats and flattens them into items, tagging each entry with a header or content view
 * type. onCreateViewHolder maps that type to a layout and a holder class, and onBindViewHolder
 * casts the holder back to that class to fill its text views. The league id is fixed at
 * construction and decides whether the receiving targets column appears, in both the header and
 * the rows. Taps on player rows go to the listener set through setItemClickListener.
 */
package dalvilin.sports.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sportsdata.model.FootballGameStats;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class FootballGameStatsAdapter extends BaseHeaderFooterAdapter {
    /**
     * Header view types run from 1 to 6. The keys also set the section order, since the
     * constructor walks them in ascending order. onBindViewHolder treats any type above
     * VIEW_TYPE_HEADER_DEFENSE as a player row, so header types must stay at or below it and
     * content types above it.
     */
    private static final int VIEW_TYPE_HEADER_PASSING = 1;
    private static final int VIEW_TYPE_HEADER_RUSHING = 2;
    private static final int VIEW_TYPE_HEADER_RECEIVING = 3;
    private static final int VIEW_TYPE_HEADER_KICKING = 4;
    private static final int VIEW_TYPE_HEADER_PUNTING = 5;
    private static final int VIEW_TYPE_HEADER_DEFENSE = 6;

    /**
     * Each content type pairs with one header type through getContentTypeForHeader. All six values
     * are above the highest header type, which the click check in onBindViewHolder relies on.
     */
    private static final int VIEW_TYPE_CONTENT_PASSING = 7;
    private static final int VIEW_TYPE_CONTENT_RUSHING = 8;
    private static final int VIEW_TYPE_CONTENT_RECEIVING = 9;
    private static final int VIEW_TYPE_CONTENT_KICKING = 16;
    private static final int VIEW_TYPE_CONTENT_PUNTING = 17;
    private static final int VIEW_TYPE_CONTENT_DEFENSE = 18;

    /**
     * Read when a row is tapped rather than when it is bound, so it can be set or replaced after
     * rows are bound. While it is null, taps do nothing.
     */
    private BaseItemClickListener<FootballGameStats.Stats> itemClickListener;

    /**
     * Compared against 2 in two places, the receiving header and the receiving rows, so the
     * targets column shows or hides in both together.
     */
    private final int leagueId;

    /**
     * isAwayPlayersList selects the Away or Home set of six lists. Every list must be non-null,
     * since the loop below iterates each one.
     */
    public FootballGameStatsAdapter(FootballGameStats gameStats, boolean isAwayPlayersList, int leagueId) {
        this.leagueId = leagueId;
        items = new ArrayList<>();
        // Keyed by header type. SparseArray keeps its keys sorted, so keyAt walks them from 1 to 6
        // and the sections come out as passing, rushing, receiving, kicking, punting, defense.
        SparseArray<List<FootballGameStats.Stats>> itemMap = new SparseArray<>();

        if(isAwayPlayersList) {
            itemMap.append(VIEW_TYPE_HEADER_PASSING, gameStats.AwayPassingStats);
            itemMap.append(VIEW_TYPE_HEADER_RUSHING, gameStats.AwayRushingStats);
            itemMap.append(VIEW_TYPE_HEADER_RECEIVING, gameStats.AwayReceivingStats);
            itemMap.append(VIEW_TYPE_HEADER_KICKING, gameStats.AwayKickingStats);
            itemMap.append(VIEW_TYPE_HEADER_PUNTING, gameStats.AwayPuntingStats);
            itemMap.append(VIEW_TYPE_HEADER_DEFENSE, gameStats.AwayDefensiveStats);
        } else {
            itemMap.append(VIEW_TYPE_HEADER_PASSING, gameStats.HomePassingStats);
            itemMap.append(VIEW_TYPE_HEADER_RUSHING, gameStats.HomeRushingStats);
            itemMap.append(VIEW_TYPE_HEADER_RECEIVING, gameStats.HomeReceivingStats);
            itemMap.append(VIEW_TYPE_HEADER_KICKING, gameStats.HomeKickingStats);
            itemMap.append(VIEW_TYPE_HEADER_PUNTING, gameStats.HomePuntingStats);
            itemMap.append(VIEW_TYPE_HEADER_DEFENSE, gameStats.HomeDefensiveStats);
        }

        // For example, two passers and one rusher, with the other lists empty, give: passing
        // header, two passing rows, rushing header, one rushing row, then four headers with no
        // rows. An empty list still produces its header.
        for(int i=0; i<itemMap.size(); i++) {
            int headerType = itemMap.keyAt(i);
            List<FootballGameStats.Stats> statsList = itemMap.get(headerType);
            // Header items carry null content. Only content items hold a Stats object, which the
            // bind and click code cast.
            items.add(new Item(headerType, null));
            // Every player row gets the content type paired with its section's header, so its
            // layout and holder follow the section it sits in.
            for(FootballGameStats.Stats stats : statsList) {
                items.add(new Item(getContentTypeForHeader(headerType), stats));
            }
        }
    }

    /**
     * Only the twelve declared types have layouts. Any other value returns -1, which
     * onCreateViewHolder passes straight to the inflater.
     */
    private int getLayoutForViewType(int viewType) {
        switch(viewType) {
            case VIEW_TYPE_HEADER_PASSING:
                return R.layout.list_header_stats_football_passing;
            case VIEW_TYPE_HEADER_RUSHING:
                return R.layout.list_header_stats_football_rushing;
            case VIEW_TYPE_HEADER_RECEIVING:
                return R.layout.list_header_stats_football_receiving;
            case VIEW_TYPE_HEADER_PUNTING:
                return R.layout.list_header_stats_football_punting;
            case VIEW_TYPE_HEADER_DEFENSE:
                return R.layout.list_header_stats_football_defense;
            case VIEW_TYPE_HEADER_KICKING:
                return R.layout.list_header_stats_football_kicking;

            case VIEW_TYPE_CONTENT_PASSING:
                return R.layout.list_item_stats_football_passing;
            case VIEW_TYPE_CONTENT_RUSHING:
                return R.layout.list_item_stats_football_rushing;
            case VIEW_TYPE_CONTENT_RECEIVING:
                return R.layout.list_item_stats_football_receiving;
            case VIEW_TYPE_CONTENT_PUNTING:
                return R.layout.list_item_stats_football_punting;
            case VIEW_TYPE_CONTENT_DEFENSE:
                return R.layout.list_item_stats_football_defense;
            case VIEW_TYPE_CONTENT_KICKING:
                return R.layout.list_item_stats_football_kicking;
        }

        return -1;
    }

    /**
     * Returns -1 for a type that isn't a header. The constructor only calls it with the six header
     * keys.
     */
    private int getContentTypeForHeader(int headerType) {
        switch(headerType) {
            case VIEW_TYPE_HEADER_PASSING:
                return VIEW_TYPE_CONTENT_PASSING;
            case VIEW_TYPE_HEADER_RUSHING:
                return VIEW_TYPE_CONTENT_RUSHING;
            case VIEW_TYPE_HEADER_RECEIVING:
                return VIEW_TYPE_CONTENT_RECEIVING;
            case VIEW_TYPE_HEADER_PUNTING:
                return VIEW_TYPE_CONTENT_PUNTING;
            case VIEW_TYPE_HEADER_KICKING:
                return VIEW_TYPE_CONTENT_KICKING;
            case VIEW_TYPE_HEADER_DEFENSE:
                return VIEW_TYPE_CONTENT_DEFENSE;
        }

        return -1;
    }

    /**
     * Lists the same six types as the header constants. onBindViewHolder uses a numeric comparison
     * instead, so the two checks must agree.
     */
    private boolean isHeaderType(int viewType) {
        switch(viewType) {
            case VIEW_TYPE_HEADER_PASSING:
            case VIEW_TYPE_HEADER_RUSHING:
            case VIEW_TYPE_HEADER_RECEIVING:
            case VIEW_TYPE_HEADER_KICKING:
            case VIEW_TYPE_HEADER_PUNTING:
            case VIEW_TYPE_HEADER_DEFENSE:
                return true;
        }

        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = getLayoutForViewType(viewType);
        // attachToRoot is false because the list adds the row itself. The parent is still passed
        // so the layout's own size parameters apply.
        View itemView = inflater.inflate(layoutId, parent, false);

        // Header rows need no bound data apart from the receiving header's targets column, so they
        // get the base holder.
        if(isHeaderType(viewType)) {
            return new ViewHolder(itemView);
        } else {
            // Each content type has its own holder class that looks up that layout's text views.
            if(viewType == VIEW_TYPE_CONTENT_PASSING) {
                return new PassingViewHolder(itemView);
            } else if(viewType == VIEW_TYPE_CONTENT_RUSHING) {
                return new RushingViewHolder(itemView);
            } else if(viewType == VIEW_TYPE_CONTENT_RECEIVING) {
                return new ReceivingViewHolder(itemView);
            } else if(viewType == VIEW_TYPE_CONTENT_KICKING) {
                return new KickingViewHolder(itemView);
            } else if(viewType == VIEW_TYPE_CONTENT_PUNTING) {
                return new PuntingViewHolder(itemView);
            } else {
                // Any non-header type not matched above lands here, so this branch covers
                // VIEW_TYPE_CONTENT_DEFENSE and any unmapped type alike.
                return new DefenseViewHolder(itemView);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Each case casts the holder to the class that onCreateViewHolder built for the same view
        // type. The two methods must keep the same type-to-class mapping, or the cast throws
        // ClassCastException.
        int viewType = getItemViewType(position);
        switch(viewType) {
            case VIEW_TYPE_CONTENT_PASSING:
                ((PassingViewHolder)holder).bindItem(items.get(position));
                break;

            case VIEW_TYPE_CONTENT_RUSHING:
                ((RushingViewHolder)holder).bindItem(items.get(position));
                break;

            // Only receiving rows need the league id, which decides the targets column.
            case VIEW_TYPE_CONTENT_RECEIVING:
                ((ReceivingViewHolder)holder).bindItem(items.get(position), leagueId);
                break;

            case VIEW_TYPE_CONTENT_KICKING:
                ((KickingViewHolder)holder).bindItem(items.get(position));
                break;

            case VIEW_TYPE_CONTENT_PUNTING:
                ((PuntingViewHolder)holder).bindItem(items.get(position));
                break;

            case VIEW_TYPE_CONTENT_DEFENSE:
                ((DefenseViewHolder)holder).bindItem(items.get(position));
                break;

            // The other header types have no case here, so their layouts are shown as inflated.
            case VIEW_TYPE_HEADER_RECEIVING:
                // targets column is shown only for league 2
                if(leagueId == 2) {
                    // Both branches set visibility explicitly, so the header never depends on the
                    // layout's default and always matches the rows bound by ReceivingViewHolder.
                    holder.itemView.findViewById(R.id.tvTargetsHeader).setVisibility(View.VISIBLE);
                } else {
                    holder.itemView.findViewById(R.id.tvTargetsHeader).setVisibility(View.GONE);
                }
                break;

        }

        // Only player rows get a listener, since every content type is above
        // VIEW_TYPE_HEADER_DEFENSE.
        if(viewType > VIEW_TYPE_HEADER_DEFENSE) {
            holder.itemView.setOnClickListener(view -> {
                // getAdapterPosition is read at tap time instead of using the bound position, so
                // the row's current place is used even after items shift. A value of -1 means the
                // holder no longer has a position, and the tap is dropped.
                if (itemClickListener != null && holder.getAdapterPosition() != -1) {
                    // Content items hold Stats objects, which is what this cast expects. Header
                    // items, with null content, never get a listener.
                    itemClickListener.onItemClicked((FootballGameStats.Stats) items.get(holder.getAdapterPosition()).getContent());
                }
            });
        }
    }

    /**
     * Binds one passer's row. The text views are looked up once here and reused each time the
     * holder is rebound.
     */
    private static class PassingViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvCompletions;
        private final TextView tvAttempts;
        private final TextView tvYards;
        private final TextView tvTouchdowns;
        private final TextView tvInterceptions;
        private final TextView tvRating;

        PassingViewHolder(final View itemView) {
            super(itemView);

            tvPlayer = itemView.findViewById(R.id.tvPlayer);
            tvCompletions = itemView.findViewById(R.id.tvCompletions);
            tvAttempts = itemView.findViewById(R.id.tvAttempts);
            tvYards = itemView.findViewById(R.id.tvYards);
            tvTouchdowns = itemView.findViewById(R.id.tvTouchdowns);
            tvInterceptions = itemView.findViewById(R.id.tvInterceptions);
            tvRating = itemView.findViewById(R.id.tvRating);
        }

        void bindItem(final Item item) {
            // Cast without a check. Binding relies on this holder only being created for the
            // passing content type.
            FootballGameStats.Stats content = (FootballGameStats.Stats)item.getContent();
            // The name shows as first initial plus last name, e.g. FirstName "Ann", LastName "Roe"
            // gives "A. Roe". A null or empty first name falls back to the last name alone, and a
            // null LastName prints as "null" through %s.
            if(content.FirstName != null && content.FirstName.length() > 0) {
                tvPlayer.setText(String.format("%s. %s", content.FirstName.substring(0, 1), content.LastName));
            } else {
                tvPlayer.setText(String.format("%s", content.LastName));
            }
            tvCompletions.setText(String.valueOf(content.Completions));
            tvAttempts.setText(String.valueOf(content.Attempts));
            tvYards.setText(String.valueOf(content.Yards));
            tvTouchdowns.setText(String.valueOf(content.Touchdowns));
            tvInterceptions.setText(String.valueOf(content.Interceptions));
            // A rating of exactly 0 shows "-" rather than "0.0". Otherwise it shows one decimal in
            // the device locale, so 95.83 shows as "95.8", or "95,8" where the locale uses a
            // decimal comma.
            if(content.Rating == 0) {
                tvRating.setText("-");
            } else {
                tvRating.setText(String.format(Locale.getDefault(), "%.1f", content.Rating));
            }
        }
    }

    /**
     * Uses the same player-name rule as PassingViewHolder, followed by four columns written with
     * String.valueOf.
     */
    private static class RushingViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvAttempts;
        private final TextView tvYards;
        private final TextView tvTouchdowns;
        private final TextView tvLong;

        RushingViewHolder(final View itemView) {
            super(itemView);

            tvPlayer = itemView.findViewById(R.id.tvPlayer);
            tvAttempts = itemView.findViewById(R.id.tvAttempts);
            tvYards = itemView.findViewById(R.id.tvYards);
            tvTouchdowns = itemView.findViewById(R.id.tvTouchdowns);
            tvLong = itemView.findViewById(R.id.tvLong);
        }

        void bindItem(final Item item) {
            FootballGameStats.Stats content = (FootballGameStats.Stats)item.getContent();
            if(content.FirstName != null && content.FirstName.length() > 0) {
                tvPlayer.setText(String.format("%s. %s", content.FirstName.substring(0, 1), content.LastName));
            } else {
                tvPlayer.setText(String.format("%s", content.LastName));
            }
            tvAttempts.setText(String.valueOf(content.Attempts));
            tvYards.setText(String.valueOf(content.Yards));
            tvTouchdowns.setText(String.valueOf(content.Touchdowns));
            tvLong.setText(String.valueOf(content.Long));
        }
    }

    /**
     * Unlike the other holders, its bind method takes the league id from the adapter, because the
     * targets column depends on it.
     */
    private static class ReceivingViewHolder extends ViewHolder {

        private final TextView tvPlayer;
        private final TextView tvReceptions;
        private final TextView tvYards;
        private final TextView tvTouchdowns;
        private final TextView tvLong;
        private final TextView tvTargets;

        ReceivingViewHolder(final View itemView) {
            super(itemView);

            tvPlayer = itemView.findViewById(R.id.tvPlayer);
            tvReceptions = itemView.findViewById(R.id.tvReceptions);
            tvYards = itemView.findViewById(R.id.tvYards);
            tvTouchdowns = itemView.findViewById(R.id.tvTouchdowns);
            tvLong = itemView.findViewById(R.id.tvLong);
            tvTargets = itemView.findViewById(R.id.tvTargets);
        }

        void bindItem(final Item item, int leagueId) {
            FootballGameStats.Stats content = (FootballGameStats.Stats)item.getContent();
            if(content.FirstName != null && content.FirstName.length() > 0) {
                tvPlayer.setText(String.format("%s. %s", content.FirstName.substring(0, 1), content.LastName));
            } else {
                tvPlayer.setText(String.format("%s", content.LastName));
            }
            tvReceptions.setText(String.valueOf(content.Receptions));
            tvYards.setText(String.valueOf(content.Yards));
            tvTouchdowns.setText(String.valueOf(content.Touchdowns));
            tvLong.setText(String.valueOf(content.Long));

            // targets are shown only for league 2
            if(leagueId == 2) {
                tvTargets.setText(String.valueOf(content.Targets));
                tvTargets.setVisibility(View.VISIBLE);
            } else {
                tvTargets.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Binds a kicker's row. Field goals and extra points each get separate made and attempted
     * columns.
     */
    private static class KickingViewHolder extends ViewHolder {
        private final TextView tvPlayer;
        private final TextView tvFieldGoals;
        private final TextView tvFieldGoalAttempts;
        private final TextView tvFieldGoalLong;
        private final TextView tvExtraPoints;
        private final TextView tvExtraPointAttempts;

        KickingViewHolder(final View itemView) {
            super(itemView);

            tvPlayer = itemView.findViewById(R.id.tvPlayer);
            tvFieldGoals = itemView.findViewById(R.id.tvFieldGoals);
            tvFieldGoalAttempts = itemView.findViewById(R.id.tvFieldGoalAttempts);
            tvFieldGoalLong = itemView.findViewById(R.id.tvFieldGoalLong);
            tvExtraPoints = itemView.findViewById(R.id.tvExtraPoints);
            tvExtraPointAttempts = itemView.findViewById(R.id.tvExtraPointAttempts);

        }

        void bindItem(final Item item) {
            FootballGameStats.Stats content = (FootballGameStats.Stats)item.getContent();
            if(content.FirstName != null && content.FirstName.length() > 0) {
                tvPlayer.setText(String.format("%s. %s", content.FirstName.substring(0, 1), content.LastName));
            } else {
                tvPlayer.setText(String.format("%s", content.LastName));
            }
            tvFieldGoals.setText(String.valueOf(content.FieldGoals));
            tvFieldGoalAttempts.setText(String.valueOf(content.FieldGoalAttempts));
            // With no made field goals, the long column shows "-" whatever FieldGoalLong holds.
            // For example, 0 made of 2 attempts gives "0", "2", "-".
            if(content.FieldGoals > 0) {
                tvFieldGoalLong.setText(String.valueOf(content.FieldGoalLong));
            } else {
                // player has no field goals
                tvFieldGoalLong.setText("-");
            }
            tvExtraPoints.setText(String.valueOf(content.ExtraPoints));
            tvExtraPointAttempts.setText(String.valueOf(content.ExtraPointAttempts));
        }
    }

    /**
     * Binds a punter's row. Only the average is formatted with a decimal; the other columns go
     * through String.valueOf.
     */
    private static class PuntingViewHolder extends ViewHolder {
        private final TextView tvPlayer;
        private final TextView tvPunts;
        private final TextView tvAvgPunts;
        private final TextView tvLongPunt;
        private final TextView tvTouchbacks;
        private final TextView tvInside20;
        private final TextView tvBlocked;

        PuntingViewHolder(final View itemView) {
            super(itemView);

            tvPlayer = itemView.findViewById(R.id.tvPlayer);
            tvPunts = itemView.findViewById(R.id.tvPunts);
            tvAvgPunts = itemView.findViewById(R.id.tvAvgPunts);
            tvLongPunt = itemView.findViewById(R.id.tvLongPunt);
            tvTouchbacks = itemView.findViewById(R.id.tvTouchbacks);
            tvInside20 = itemView.findViewById(R.id.tvInside20);
            tvBlocked = itemView.findViewById(R.id.tvBlocked);
        }

        void bindItem(final Item item) {
            FootballGameStats.Stats content = (FootballGameStats.Stats)item.getContent();
            if(content.FirstName != null && content.FirstName.length() > 0) {
                tvPlayer.setText(String.format("%s. %s", content.FirstName.substring(0, 1), content.LastName));
            } else {
                tvPlayer.setText(String.format("%s", content.LastName));
            }
            tvPunts.setText(String.valueOf(content.Punts));
            // Shows one decimal in the device locale, e.g. 44.27 gives "44.3". Unlike the passing
            // rating, 0 is shown as "0.0" rather than "-".
            tvAvgPunts.setText(String.format(Locale.getDefault(),"%.1f", content.AvgPunt));
            tvLongPunt.setText(String.valueOf(content.LongPunt));
            tvTouchbacks.setText(String.valueOf(content.Touchbacks));
            tvInside20.setText(String.valueOf(content.Inside20));
            tvBlocked.setText(String.valueOf(content.Blocked));
        }
    }

    /**
     * Binds a defender's row. Sacks is the only column formatted with a possible fraction.
     */
    private static class DefenseViewHolder extends ViewHolder {
        private final TextView tvPlayer;
        private final TextView tvTackles;
        private final TextView tvAssists;
        private final TextView tvSacks;
        private final TextView tvForcedFumbles;
        private final TextView tvPassesDefensed;
        private final TextView tvInterceptions;
        private final TextView tvInterceptionTouchdowns;

        DefenseViewHolder(final View itemView) {
            super(itemView);

            tvPlayer = itemView.findViewById(R.id.tvPlayer);
            tvTackles = itemView.findViewById(R.id.tvTackles);
            tvAssists = itemView.findViewById(R.id.tvAssists);
            tvSacks = itemView.findViewById(R.id.tvSacks);
            tvForcedFumbles = itemView.findViewById(R.id.tvForcedFumbles);
            tvPassesDefensed = itemView.findViewById(R.id.tvPassesDefensed);
            tvInterceptions = itemView.findViewById(R.id.tvInterceptions);
            tvInterceptionTouchdowns = itemView.findViewById(R.id.tvInterceptionTouchdowns);
        }

        void bindItem(final Item item) {
            FootballGameStats.Stats content = (FootballGameStats.Stats)item.getContent();
            if(content.FirstName != null && content.FirstName.length() > 0) {
                tvPlayer.setText(String.format("%s. %s", content.FirstName.substring(0, 1), content.LastName));
            } else {
                tvPlayer.setText(String.format("%s", content.LastName));
            }
            tvTackles.setText(String.valueOf(content.Tackles));
            tvAssists.setText(String.valueOf(content.Assists));

            // The cast truncates, so it equals the original only for whole numbers. For example,
            // 2.0 shows "2", while 1.5 fails the check and shows "1.5" through the locale format.
            if(content.Sacks == (int)content.Sacks) {
                tvSacks.setText(String.valueOf((int)content.Sacks));
            } else {
                tvSacks.setText(String.format(Locale.getDefault(), "%.1f", content.Sacks));
            }

            tvForcedFumbles.setText(String.valueOf(content.ForcedFumbles));
            tvPassesDefensed.setText(String.valueOf(content.PassesDefended));
            tvInterceptions.setText(String.valueOf(content.Interceptions));
            tvInterceptionTouchdowns.setText(String.valueOf(content.InterceptionTouchdowns));
        }
    }

    /**
     * Can be called before or after rows are bound, since row listeners read the field when
     * tapped. Passing null turns row taps off.
     */
    public void setItemClickListener(BaseItemClickListener<FootballGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
