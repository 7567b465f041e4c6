/*
 * Turns a game's skater and goaltender stat lists into one sectioned list for a RecyclerView
 * adapter, with a header row before each non-empty section. updateWith rebuilds the items,
 * onCreateViewHolder picks a layout from each item's view type, and onBindViewHolder fills the row
 * and wires clicks and horizontal scrolling. Every row, headers included, shares one horizontal
 * offset. A user scroll in any row is reported through onScrollChanged and stored, and binding or
 * attaching a row reapplies that offset. isBindingScrollView marks these code-driven scrolls so
 * they are not reported back as user scrolls.
 */
package dalvilin.sports.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.HockeyGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class HockeyGameStatsAdapter extends BaseHeaderFooterAdapter {
    /**
     * These values are stored as Item types by updateWith and matched in onCreateViewHolder, whose
     * final else turns any value other than 1, 2 or 3 into a goaltender row.
     */
    private static final int VIEW_TYPE_HEADER_SKATERS = 1;
    private static final int VIEW_TYPE_HEADER_GOALTENDERS = 2;
    private static final int VIEW_TYPE_CONTENT_SKATERS = 3;
    private static final int VIEW_TYPE_CONTENT_GOALTENDERS = 4;

    /**
     * Holds the last user-driven offset shared by all rows; onScrollChanged updates it only while
     * a scroll listener is set, so without one every bound row is reset to 0.
     */
    private int scrollOffset = 0;
    private OnItemScrollListener itemScrollListener;
    private BaseItemClickListener<HockeyGameStats.Stats> itemClickListener;
    /**
     * This is true only around the adapter's own setScrollX calls, so a scroll callback fired
     * during them is ignored by onScrollChanged instead of being stored and forwarded.
     */
    private boolean isBindingScrollView;

    public HockeyGameStatsAdapter() {
        super();
        // The items list is inherited, and it starts empty so the list shows nothing until
        // updateWith runs.
        this.items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers carry no data and use the plain BaseViewHolder, but their layouts still hold the
        // horizontal scroll view, so column titles scroll with the rows.
        if(viewType == VIEW_TYPE_HEADER_SKATERS)
            return new BaseballGameStatsAdapter.BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_stats_hockey_skaters, parent, false));
        else if(viewType == VIEW_TYPE_HEADER_GOALTENDERS)
            return new BaseballGameStatsAdapter.BaseViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_stats_hockey_goaltenders, parent, false));
        else if(viewType == VIEW_TYPE_CONTENT_SKATERS)
            return new SkatersViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_stats_hockey_skaters, parent, false));
        else
            return new GoalTendersViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_stats_hockey_goaltenders, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The cast holds because every branch of onCreateViewHolder returns a BaseViewHolder;
        // header holders skip both branches below and get only the scroll wiring.
        BaseballGameStatsAdapter.BaseViewHolder baseViewHolder = (BaseballGameStatsAdapter.BaseViewHolder) holder;
        if(baseViewHolder instanceof SkatersViewHolder) {
            ((SkatersViewHolder)baseViewHolder).bindItem(getItem(position));
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at bind time, because rows
                    // can shift after binding; -1 means the holder no longer has a position in the
                    // adapter.
                    if (holder.getAdapterPosition() != -1) {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((HockeyGameStats.Stats) item.getContent());
                    }
                }
            });
        }
        else if(baseViewHolder instanceof GoalTendersViewHolder) {
            ((GoalTendersViewHolder)baseViewHolder).bindItem(getItem(position));
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.getAdapterPosition() != -1) {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((HockeyGameStats.Stats) item.getContent());
                    }
                }
            });
        }

        // Each scroll reports this holder's current adapter position together with its new offset.
        baseViewHolder.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int newOffset) {
                HockeyGameStatsAdapter.this.onScrollChanged(holder.getAdapterPosition(), newOffset);
            }
        });
        // Setting the flag first means a scroll callback raised by this programmatic setScrollX is
        // not taken as a user scroll.
        isBindingScrollView = true;
        baseViewHolder.horizontalScrollView.setScrollX(scrollOffset);
        isBindingScrollView = false;
    }

    @Override
    public void onViewAttachedToWindow(final ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if(holder instanceof BaseballGameStatsAdapter.BaseViewHolder) {
            final BaseballGameStatsAdapter.BaseViewHolder viewHolder = (BaseballGameStatsAdapter.BaseViewHolder) holder;
            // A row can be bound, then scrolled away and attached again after another row changed
            // the offset. Posting reapplies the current offset on a later UI-thread pass, after
            // the attach finishes.
            viewHolder.horizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    isBindingScrollView = true;
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        }
    }

    /**
     * The offset is stored only when it is also forwarded, so scrolls made while binding or with
     * no listener set leave scrollOffset unchanged.
     */
    private void onScrollChanged (int position, int newOffset) {
        if (!isBindingScrollView) {
            if(itemScrollListener != null) {
                itemScrollListener.onItemScroll(position, newOffset);
                this.scrollOffset = newOffset;
            }
        }
    }

    /**
     * Two skaters and no goaltenders give three items: a skater header, then both skaters. A null
     * or empty list drops its header too, so two empty lists leave no items at all.
     */
    public void updateWith(List<HockeyGameStats.Stats> skaters, List<HockeyGameStats.Stats> goalTenders) {
        items.clear();
        if(skaters != null && skaters.size() > 0) {
            items.add(new Item(VIEW_TYPE_HEADER_SKATERS, null));
            for(HockeyGameStats.Stats stats : skaters) {
                items.add(new Item(VIEW_TYPE_CONTENT_SKATERS, stats));
            }
        }
        if(goalTenders != null && goalTenders.size() > 0) {
            items.add(new Item(VIEW_TYPE_HEADER_GOALTENDERS, null));
            for (HockeyGameStats.Stats stats : goalTenders) {
                items.add(new Item(VIEW_TYPE_CONTENT_GOALTENDERS, stats));
            }
        }
        // Each call replaces the whole list, so every visible row is rebound and picks up the
        // stored offset again.
        notifyDataSetChanged();
    }

    public void setScrollListener(OnItemScrollListener scrollListener) {
        this.itemScrollListener = scrollListener;
    }

    public void setItemClickListener(BaseItemClickListener<HockeyGameStats.Stats> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private static class SkatersViewHolder extends BaseballGameStatsAdapter.BaseViewHolder {
        private TextView tvPlayerName;
        private TextView tvGoals;
        private TextView tvAssists;
        private TextView tvShotsOnGoal;
        private TextView tvPlusMinus;
        private TextView tvPenaltyMinutes;
        private TextView tvPlayTime;
        private TextView tvHits;
        private TextView tvBlocks;
        private TextView tvFaceoffsWon;
        private TextView tvFaceoffsLost;

        private SkatersViewHolder(View itemView) {
            super(itemView);
            tvPlayerName = (TextView) itemView.findViewById(R.id.tvPlayerName);
            tvGoals = (TextView) itemView.findViewById(R.id.tvGoals);
            tvAssists = (TextView) itemView.findViewById(R.id.tvAssists);
            tvShotsOnGoal = (TextView) itemView.findViewById(R.id.tvShotsOnGoal);
            tvPlusMinus = (TextView) itemView.findViewById(R.id.tvPlusMinus);
            tvPenaltyMinutes = (TextView) itemView.findViewById(R.id.tvPenaltyMinutes);
            tvPlayTime = (TextView) itemView.findViewById(R.id.tvPlayTime);
            tvHits = (TextView) itemView.findViewById(R.id.tvHits);
            tvBlocks = (TextView) itemView.findViewById(R.id.tvBlocks);
            tvFaceoffsWon = (TextView) itemView.findViewById(R.id.tvFaceoffsWon);
            tvFaceoffsLost = (TextView) itemView.findViewById(R.id.tvFaceoffsLost);
        }

        /**
         * Reads the Stats object that updateWith stored in the item, so only items of a skater
         * content type may reach this method.
         */
        private void bindItem(Item item) {
            HockeyGameStats.Stats stats = (HockeyGameStats.Stats) item.getContent();
            // A first name "Jane" with last name "Doe" shows "J. Doe"; a null or empty first name
            // shows only the last name.
            if(stats.FirstName != null && stats.FirstName.length() > 0)
                tvPlayerName.setText(String.format("%s. %s", stats.FirstName.substring(0, 1), stats.LastName));
            else
                tvPlayerName.setText(stats.LastName);
            tvGoals.setText(String.valueOf(stats.Goals));
            tvAssists.setText(String.valueOf(stats.Assists));
            tvShotsOnGoal.setText(String.valueOf(stats.ShotsOnGoal));
            // Only positive values get an explicit sign: 2 shows "+2", while 0 shows "0" and -1
            // shows "-1" through valueOf's own minus sign.
            if(stats.PlusMinus > 0)
                tvPlusMinus.setText(String.format(Locale.getDefault(), "+%d", stats.PlusMinus));
            else
                tvPlusMinus.setText(String.valueOf(stats.PlusMinus));
            tvPenaltyMinutes.setText(String.valueOf(stats.PenaltyMinutes));
            tvPlayTime.setText(stats.getPlayTime());
            tvHits.setText(String.valueOf(stats.Hits));
            tvBlocks.setText(String.valueOf(stats.Blocks));
            tvFaceoffsWon.setText(String.valueOf(stats.FaceoffsWon));
            tvFaceoffsLost.setText(String.valueOf(stats.FaceoffsLost));
        }
    }

    private static class GoalTendersViewHolder extends BaseballGameStatsAdapter.BaseViewHolder {
        private TextView tvPlayerName;
        private TextView tvShotsAgainst;
        private TextView tvGoalsAgainst;
        private TextView tvSaves;
        private TextView tvSavePercent;
        private TextView tvPlayTime;
        /**
         * Each holder keeps one formatter and reuses it across binds; the pattern is set again on
         * every bind before formatting.
         */
        private DecimalFormat formatter = new DecimalFormat();

        private GoalTendersViewHolder(View itemView) {
            super(itemView);
            tvPlayerName = (TextView) itemView.findViewById(R.id.tvPlayerName);
            tvShotsAgainst = (TextView) itemView.findViewById(R.id.tvShotsAgainst);
            tvGoalsAgainst = (TextView) itemView.findViewById(R.id.tvGoalsAgainst);
            tvSaves = (TextView) itemView.findViewById(R.id.tvSaves);
            tvSavePercent = (TextView) itemView.findViewById(R.id.tvSavePercent);
            tvPlayTime = (TextView) itemView.findViewById(R.id.tvPlayTime);
        }

        private void bindItem(Item item) {
            HockeyGameStats.Stats stats = (HockeyGameStats.Stats) item.getContent();
            // The name is built the same way as for skaters: an initial with a period when there
            // is a first name, otherwise the last name alone.
            if(stats.FirstName != null && stats.FirstName.length() > 0)
                tvPlayerName.setText(String.format("%s. %s", stats.FirstName.substring(0, 1), stats.LastName));
            else
                tvPlayerName.setText(stats.LastName);
            tvShotsAgainst.setText(String.valueOf(stats.ShotsAgainst));
            tvGoalsAgainst.setText(String.valueOf(stats.GoalsAgainst));
            tvSaves.setText(String.valueOf(stats.Saves));
            // The check skips the division when no shots were faced, which would otherwise produce
            // NaN.
            if(stats.ShotsAgainst > 0) {
                // The pattern keeps at least one integer digit and exactly three decimals, using
                // the default locale's decimal separator.
                formatter.applyPattern("#0.000");
                // For example, 28 saves on 30 shots give 0.9333, which formats to "0.933" and then
                // displays as ".933"; 30 of 30 gives "1.000", which keeps its digit.
                float savePercent = ((float) stats.Saves / (float) stats.ShotsAgainst);
                String savePercentFormatted = formatter.format(savePercent);
                // Save percentage is shown without the leading zero, e.g. ".915"
                if(savePercentFormatted.startsWith("0"))
                    savePercentFormatted = savePercentFormatted.replaceFirst("0", "");
                tvSavePercent.setText(savePercentFormatted);
            }
            else {
                // A dash marks a goaltender who faced no shots, in place of a percentage.
                tvSavePercent.setText("-");
            }
            tvPlayTime.setText(stats.getPlayTime());
        }
    }
}
