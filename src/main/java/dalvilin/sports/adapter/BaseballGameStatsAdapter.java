/*
 * Shows a baseball game's batting and pitching box scores, where each row has a horizontally
 * scrolling stats area. All rows share one scroll offset. updateWith lays out the items in this
 * order: batting header, batting rows, pitching header, pitching rows. Binding fills the row,
 * attaches a click listener that passes the row's Stats to itemClickListener, and attaches a
 * scroll listener; the shared scrollOffset is applied on bind and again after attach. A scroll on
 * any row is forwarded with the row's position to itemScrollListener and stored as the new offset,
 * while isBindingScrollView mutes callbacks during the adapter's own setScrollX calls.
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
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BaseballGameStatsAdapter extends BaseHeaderFooterAdapter
{
    /**
     * The offset is only forwarded and stored while this is set; when it is null, scrollOffset
     * stays at its last value.
     */
    private OnItemScrollListener itemScrollListener;
    private BaseItemClickListener<BaseballGameStats.Stats> itemClickListener;
    /**
     * True only around the adapter's own setScrollX calls, so any scroll callback raised in that
     * window is ignored instead of being treated as a user scroll.
     */
    private boolean isBindingScrollView;
    /**
     * The last offset reported from a user scroll, starting at 0; it is applied to each row as it
     * is bound or attached.
     */
    private int scrollOffset = 0;

    private static final int VIEW_TYPE_HEADER_BATTING = 1;
    private static final int VIEW_TYPE_HEADER_PITCHING = 2;
    private static final int VIEW_TYPE_CONTENT_BATTING = 3;
    private static final int VIEW_TYPE_CONTENT_PITCHING = 4;

    public BaseballGameStatsAdapter()
    {
        this.items = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Every branch returns a BaseViewHolder, which the cast in onBindViewHolder relies on. The
        // header layouts therefore also need a horizontalScrollView id.
        if (viewType == VIEW_TYPE_HEADER_BATTING)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_stats_baseball_batting, parent, false);
            return new BaseViewHolder(view);
        }
        else if (viewType == VIEW_TYPE_HEADER_PITCHING)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_stats_baseball_pitching, parent, false);
            return new BaseViewHolder(view);
        }
        else if (viewType == VIEW_TYPE_CONTENT_BATTING)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stats_baseball_batting, parent, false);
            return new BatterViewHolder(view);
        }
        else
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stats_baseball_pitching, parent, false);
            return new PitcherViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        final BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // Header rows fail both instanceof checks and get no click listener, but they still
        // receive the scroll listener and offset below, so header columns scroll together with the
        // data rows.
        if (baseHolder instanceof BatterViewHolder)
        {
            ((BatterViewHolder) baseHolder).bindItem(getItem(position));
            baseHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at click time rather than captured at bind, because the
                    // row may have moved since; -1 is RecyclerView's NO_POSITION for a holder no
                    // longer tied to an item.
                    if (holder.getAdapterPosition() != -1)
                    {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((BaseballGameStats.Stats) item.getContent());
                    }
                }
            });

        }
        else if (baseHolder instanceof PitcherViewHolder)
        {
            ((PitcherViewHolder) baseHolder).bindItem(getItem(position));

            baseHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (holder.getAdapterPosition() != -1)
                    {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((BaseballGameStats.Stats) item.getContent());
                    }
                }
            });
        }
        baseHolder.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChanged(int scrollX)
            {
                // The position is likewise read when the scroll happens, so the listener receives
                // the row's current index in the combined list.
                BaseballGameStatsAdapter.this.onScrollChanged(holder.getAdapterPosition(), scrollX);
            }
        });

        // The flag wraps the call so that this programmatic scroll is not reported back as a user
        // scroll.
        isBindingScrollView = true;
        baseHolder.horizontalScrollView.setScrollX(scrollOffset);
        isBindingScrollView = false;
    }

    @Override
    public void onViewAttachedToWindow(final ViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BaseViewHolder)
        {
            final BaseViewHolder viewHolder = (BaseViewHolder) holder;
            // A row reattached from RecyclerView's cache skips onBindViewHolder, so the offset is
            // reapplied here. Posting runs the update after the current pass on the main thread.
            viewHolder.horizontalScrollView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    isBindingScrollView = true;
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        }
    }

    /**
     * Only the row being scrolled moves here; other visible rows pick up the new offset on their
     * next bind or attach, unless the listener moves them itself.
     */
    private void onScrollChanged(int position, int offset)
    {
        if (!isBindingScrollView && itemScrollListener != null)
        {
            itemScrollListener.onItemScroll(position, offset);
            scrollOffset = offset;
        }
    }

    private static class BatterViewHolder extends BaseViewHolder
    {
        private TextView txtPlayerName;
        private TextView tvAtBats;
        private TextView tvRuns;
        private TextView tvHits;
        private TextView tvRBIs;
        private TextView tvWalks;
        private TextView tvStrikeouts;
        private TextView tvBattingAvg;
        private TextView tvDoubles;
        private TextView tvTriples;
        private TextView tvHomeruns;
        private TextView tvTotalBases;
        private TextView tvStolenBases;

        /**
         * Each holder owns its formatter, and the pattern is reapplied on each bind before
         * formatting.
         */
        private DecimalFormat formatter = new DecimalFormat();

        BatterViewHolder(View itemView)
        {
            super(itemView);
            txtPlayerName = itemView.findViewById(R.id.txt_player);
            tvAtBats = itemView.findViewById(R.id.tvAtBats);
            tvRuns = itemView.findViewById(R.id.tvRuns);
            tvHits = itemView.findViewById(R.id.tvHits);
            tvRBIs = itemView.findViewById(R.id.tvRBIs);
            tvWalks = itemView.findViewById(R.id.tvWalks);
            tvStrikeouts = itemView.findViewById(R.id.tvStrikeouts);
            tvBattingAvg = itemView.findViewById(R.id.tvBattingAvg);
            tvDoubles = itemView.findViewById(R.id.tvDoubles);
            tvTriples = itemView.findViewById(R.id.tvTriples);
            tvHomeruns = itemView.findViewById(R.id.tvHomeruns);
            tvTotalBases = itemView.findViewById(R.id.tvTotalBases);
            tvStolenBases = itemView.findViewById(R.id.tvStolenBases);
        }

        void bindItem(Item item)
        {
            final BaseballGameStats.Stats stats = (BaseballGameStats.Stats) item.getContent();
            // Non-starters get a leading tab, so their "initial. last name, position" line is
            // indented under the starters.
            if (stats.Started)
            {
                txtPlayerName.setText(String.format("%s. %s, %s",
                        stats.FirstName.substring(0, 1), stats.LastName, stats.Position));
            }
            else
            {
                txtPlayerName.setText(String.format("\t%s. %s, %s",
                        stats.FirstName.substring(0, 1), stats.LastName, stats.Position));
            }

            tvAtBats.setText(String.valueOf(stats.AtBats));
            tvRuns.setText(String.valueOf(stats.Runs));
            tvHits.setText(String.valueOf(stats.Hits));
            tvRBIs.setText(String.valueOf(stats.RBIs));
            tvWalks.setText(String.valueOf(stats.Walks));
            tvStrikeouts.setText(String.valueOf(stats.Strikeouts));
            if (stats.BattingAvg != null)
            {
                // "#0.000" forces one integer digit and three decimals, and the leading zero is
                // then stripped: 0.3 becomes "0.300" and then ".300", while 1 stays "1.000". The
                // separator follows the default locale.
                formatter.applyPattern("#0.000");
                String avg = formatter.format(stats.BattingAvg);
                if(avg.startsWith("0"))
                {
                    avg = avg.replaceFirst("0", "");
                }
                tvBattingAvg.setText(avg);
            }
            else
            {
                tvBattingAvg.setText("-");
            }
            tvDoubles.setText(String.valueOf(stats.Doubles));
            tvTriples.setText(String.valueOf(stats.Triples));
            tvHomeruns.setText(String.valueOf(stats.Homeruns));
            tvTotalBases.setText(String.valueOf(stats.TotalBases));
            tvStolenBases.setText(String.valueOf(stats.StolenBases));
        }
    }

    private static class PitcherViewHolder extends BaseViewHolder
    {
        private TextView txtPlayerName;
        private TextView txtIp;
        private TextView txtHp;
        private TextView txtRp;
        private TextView txtEr;
        private TextView txtBbp;
        private TextView txtKp;
        private TextView txtHrp;
        private TextView txtPc;
        private TextView txtEra;
        private TextView tvWhip;

        private DecimalFormat formatter = new DecimalFormat();

        PitcherViewHolder(View itemView)
        {
            super(itemView);
            txtPlayerName = itemView.findViewById(R.id.txt_player);
            txtIp = itemView.findViewById(R.id.txt_ip);
            txtHp = itemView.findViewById(R.id.txt_h);
            txtRp = itemView.findViewById(R.id.txt_r);
            txtEr = itemView.findViewById(R.id.txt_er);
            txtBbp = itemView.findViewById(R.id.txt_bb);
            txtKp = itemView.findViewById(R.id.txt_k);
            txtHrp = itemView.findViewById(R.id.txt_hr);
            txtPc = itemView.findViewById(R.id.txt_pc);
            txtEra = itemView.findViewById(R.id.txt_era);
            tvWhip = itemView.findViewById(R.id.tvWhip);
        }

        void bindItem(Item item)
        {
            final BaseballGameStats.Stats stats = (BaseballGameStats.Stats) item.getContent();

            txtPlayerName.setText(String.format("%s. %s",
                    stats.FirstName.substring(0, 1), stats.LastName));
            // Innings show one decimal; for example, 7 gives "7.0" and 6.2 gives "6.2".
            formatter.applyPattern("#0.0");
            txtIp.setText(formatter.format(stats.InningsPitched));
            txtHp.setText(String.valueOf(stats.Hits));
            txtRp.setText(String.valueOf(stats.Runs));
            txtEr.setText(String.valueOf(stats.EarnedRuns));
            txtBbp.setText(String.valueOf(stats.Walks));
            txtKp.setText(String.valueOf(stats.Strikeouts));
            txtHrp.setText(String.valueOf(stats.Homeruns));
            txtPc.setText(String.valueOf(stats.PitchCount));
            if (stats.EarnedRunAvg != null)
            {
                // ERA shows two decimals, so 3.5 gives "3.50", and a null ERA shows "-".
                formatter.applyPattern("#0.00");
                String erp = formatter.format(stats.EarnedRunAvg);
                txtEra.setText(erp);
            }
            else
            {
                txtEra.setText("-");
            }
            // WHIP is formatted with the default locale to two decimals; for example, 1.234 gives
            // "1.23".
            tvWhip.setText(String.format(Locale.getDefault(), "%.2f", stats.WHIP));
        }
    }

    /**
     * Used directly for both headers and as the base of both stat holders. Every layout it
     * inflates must contain the horizontalScrollView id that the bind and attach code scroll.
     */
    public static class BaseViewHolder extends ViewHolder
    {
        public CustomHorizontalScrollView horizontalScrollView;

        BaseViewHolder(View itemView)
        {
            super(itemView);
            horizontalScrollView = itemView.findViewById(R.id.horizontalScrollView);
        }
    }

    /**
     * Both header rows are always added, so two empty lists give [batting header, pitching
     * header]. The positions reported to the scroll listener are indices into this combined list.
     */
    public void updateWith(List<BaseballGameStats.Stats> statsBatting, List<BaseballGameStats.Stats> statsPitching)
    {
        this.items.clear();
        this.items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_HEADER_BATTING, null));

        for (BaseballGameStats.Stats stats : statsBatting)
        {
            this.items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_CONTENT_BATTING, stats));
        }
        this.items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_HEADER_PITCHING, null));

        for (BaseballGameStats.Stats stats : statsPitching)
        {
            this.items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_CONTENT_PITCHING, stats));
        }
        // A full refresh is used because the list is rebuilt from scratch and the row count can
        // change arbitrarily.
        notifyDataSetChanged();
    }

    public void setScrollListener(OnItemScrollListener itemScrollListener)
    {
        this.itemScrollListener = itemScrollListener;
    }

    /**
     * The listener is read only when a row is clicked, so it may be set after rows are already
     * bound.
     */
    public void setItemClickListener(BaseItemClickListener<BaseballGameStats.Stats> itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }
}
