/*
 * Displays a basketball box score as a flat list of section headers and per-player stat rows,
 * where every row carries a horizontal scroll view that the adapter keeps aligned with the others.
 * updateWith rebuilds the item list from the starters and bench players, then onCreateViewHolder
 * and onBindViewHolder pick a layout by item type and fill it. When the user scrolls one row,
 * onScrollChanged reports it to the scroll listener and stores the offset in scrollOffset, and
 * each later bind or attach applies that offset to the row. The isBindingScrollView flag is raised
 * around those programmatic setScrollX calls so they are not reported back as user scrolls.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.widgets.CustomHorizontalScrollView;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportslib.common.interfaces.OnItemScrollListener;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class BasketballGameStatsAdapter extends BaseHeaderFooterAdapter
{
    /**
     * Receives the stats of a tapped player row. The click handler calls it without a null check,
     * so it must be set through setItemClickListener before rows can be tapped.
     */
    private BaseItemClickListener<BasketballGameStats.Stats> itemClickListener;
    private OnItemScrollListener itemScrollListener;
    /**
     * Last horizontal offset reported by a user scroll, shared by all rows so that newly bound or
     * reattached rows line up with it; it starts at 0, the left edge.
     */
    private int scrollOffset = 0;
    /**
     * True only while the adapter itself calls setScrollX, so onScrollChanged can ignore the
     * callback that call produces instead of treating it as a user scroll.
     */
    private boolean isBindingScrollView;

    public BasketballGameStatsAdapter()
    {
        // Starts empty; nothing is shown until updateWith fills the list.
        items = new ArrayList<Item>();
    }

    @Override
    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView;
        // Header rows still get a BaseViewHolder, the same base type as content rows, so
        // onBindViewHolder and onViewAttachedToWindow can cast every holder and reach its
        // horizontalScrollView.
        if (viewType == TYPE_HEADER)
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_stats_basketball, parent, false);
            return new BaseballGameStatsAdapter.BaseViewHolder(itemView);
        }
        else
        {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_stats_basketball, parent, false);
            return new ContentViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(final BaseHeaderFooterAdapter.ViewHolder holder, int position)
    {
        final BaseballGameStatsAdapter.BaseViewHolder viewHolder = (BaseballGameStatsAdapter.BaseViewHolder) holder;
        if (getItemViewType(position) == TYPE_HEADER)
        {
            TextView tvPlayerName = (TextView)viewHolder.itemView.findViewById(R.id.tvPlayerName);
            // A header item's content is the section title string that updateWith stored.
            tvPlayerName.setText((String)getItem(position).getContent());
        }
        else
        {
            ((ContentViewHolder)viewHolder).bindItem(getItem(position));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The position is read at tap time rather than captured at bind time, because
                    // rows may have moved since then; NO_POSITION means the row is being removed,
                    // so the tap is dropped.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                    {
                        Item item = getItem(holder.getAdapterPosition());
                        itemClickListener.onItemClicked((BasketballGameStats.Stats) item.getContent());
                    }
                }
            });
        }

        // The listener is replaced on every bind and asks the holder for its adapter position only
        // when the scroll happens, so the reported position follows the row after recycling.
        viewHolder.horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int t) {
                BasketballGameStatsAdapter.this.onScrollChanged(holder.getAdapterPosition(), t);
            }
        });

        // set the scroll position to match the last scrolled view
        isBindingScrollView = true;
        // Any scroll callback raised while the flag is up is discarded by onScrollChanged, so this
        // neither notifies the listener nor changes scrollOffset.
        viewHolder.horizontalScrollView.setScrollX(scrollOffset);
        isBindingScrollView = false;
    }

    @Override
    public void onViewAttachedToWindow(BaseHeaderFooterAdapter.ViewHolder holder)
    {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof BaseballGameStatsAdapter.BaseViewHolder)
        {
            final BaseballGameStatsAdapter.BaseViewHolder viewHolder = (BaseballGameStatsAdapter.BaseViewHolder) holder;
            // The offset is applied again once the row is attached, in a runnable posted to run
            // later on the UI thread rather than inside the attach call; the same flag keeps this
            // scroll from being reported.
            viewHolder.horizontalScrollView.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // set the scroll position to match the last scrolled view
                    isBindingScrollView = true;
                    viewHolder.horizontalScrollView.setScrollX(scrollOffset);
                    isBindingScrollView = false;
                }
            });
        }
    }

    /**
     * Forwards a user scroll and remembers its offset. For example, dragging the row at position 3
     * to 120 px calls onItemScroll(3, 120) and sets scrollOffset to 120, so rows bound afterwards
     * start at 120. When no scroll listener is set, the offset is not stored either, and other
     * rows keep the old offset.
     */
    private void onScrollChanged(int position, int offset)
    {
        if (!isBindingScrollView && itemScrollListener != null)
        {
            itemScrollListener.onItemScroll(position, offset);
            scrollOffset = offset;
        }
    }

    /**
     * Both lists must be non-null. Each non-empty list becomes a header followed by one row per
     * player, starters first, and an empty list adds no header. For example, 5 starters and 0
     * bench players give 6 items: a Starters header and 5 rows.
     */
    public void updateWith(List<BasketballGameStats.Stats> startingPlayers,
                           List<BasketballGameStats.Stats> benchPlayers)
    {
        items.clear();
        if (startingPlayers.size() > 0)
        {
            items.add(new Item(TYPE_HEADER, "Starters"));
            for (BasketballGameStats.Stats stats : startingPlayers)
            {
                items.add(new Item(TYPE_CONTENT, stats));
            }
        }
        if (benchPlayers.size() > 0)
        {
            items.add(new Item(TYPE_HEADER, "Bench"));
            for (BasketballGameStats.Stats stats : benchPlayers)
            {
                items.add(new Item(TYPE_CONTENT, stats));
            }
        }
        // The whole list was replaced, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<BasketballGameStats.Stats> itemClickListener)
    {
        this.itemClickListener = itemClickListener;
    }

    public void setScrollListener(OnItemScrollListener scrollListener)
    {
        this.itemScrollListener = scrollListener;
    }

    /**
     * Looks up each stat TextView once per inflated row, so bindItem only sets text and colour.
     */
    private static class ContentViewHolder extends BaseballGameStatsAdapter.BaseViewHolder
    {
        private TextView tvPlayerName;
        private TextView tvPlayTime;
        private TextView tvPoints;
        private TextView tvRebounds;
        private TextView tvAssists;
        private TextView tvSteals;
        private TextView tvBlocks;
        private TextView tvTurnovers;
        private TextView tvPersonalFouls;
        private TextView tvPlusMinus;
        private TextView tvFieldGoals;
        private TextView tvFreeThrows;
        private TextView tvThreePointers;
        private TextView tvOffensiveRebounds;
        private TextView tvDefensiveRebounds;

        private ContentViewHolder(View itemView)
        {
            super(itemView);
            tvPlayerName = (TextView)itemView.findViewById(R.id.tvPlayerName);
            tvPlayTime = (TextView)itemView.findViewById(R.id.tvPlayTime);
            tvPoints = (TextView)itemView.findViewById(R.id.tvPoints);
            tvRebounds = (TextView)itemView.findViewById(R.id.tvRebounds);
            tvAssists = (TextView)itemView.findViewById(R.id.tvAssists);
            tvSteals = (TextView)itemView.findViewById(R.id.tvSteals);
            tvBlocks = (TextView)itemView.findViewById(R.id.tvBlocks);
            tvTurnovers = (TextView)itemView.findViewById(R.id.tvTurnovers);
            tvPersonalFouls = (TextView)itemView.findViewById(R.id.tvPersonalFouls);
            tvPlusMinus = (TextView)itemView.findViewById(R.id.tvPlusMinus);
            tvFieldGoals = (TextView)itemView.findViewById(R.id.tvFieldGoals);
            tvFreeThrows = (TextView)itemView.findViewById(R.id.tvFreeThrows);
            tvThreePointers = (TextView)itemView.findViewById(R.id.tvThreePointers);
            tvFreeThrows = (TextView)itemView.findViewById(R.id.tvFreeThrows);
            tvOffensiveRebounds = (TextView)itemView.findViewById(R.id.tvOffensiveRebounds);
            tvDefensiveRebounds = (TextView)itemView.findViewById(R.id.tvDefensiveRebounds);
        }

        private void bindItem(BaseHeaderFooterAdapter.Item item)
        {
            BasketballGameStats.Stats stats = (BasketballGameStats.Stats) item.getContent();
            // With a first name, the row shows its initial and the last name, e.g. Alex and Smith
            // give "A. Smith"; an empty first name leaves the last name alone.
            if (stats.FirstName.length() > 0)
            {
                tvPlayerName.setText(String.format("%s. %s", stats.FirstName.substring(0, 1),
                        stats.LastName));
            }
            else
            {
                tvPlayerName.setText(stats.LastName);
            }
            // PlayTime is divided by 60 and shown as whole minutes with a trailing apostrophe,
            // rounding half up: 1530 gives 25.5, shown as "26'". A zero or negative time shows
            // "-".
            if (stats.PlayTime > 0)
            {
                tvPlayTime.setText(String.format(Locale.getDefault(), "%.0f'", stats.PlayTime / 60f));
            }
            else
            {
                tvPlayTime.setText("-");
            }
            tvPoints.setText(String.valueOf(stats.Points));
            tvRebounds.setText(String.valueOf(stats.Rebounds));
            tvAssists.setText(String.valueOf(stats.Assists));
            tvSteals.setText(String.valueOf(stats.Steals));
            tvBlocks.setText(String.valueOf(stats.Blocks));
            tvTurnovers.setText(String.valueOf(stats.Turnovers));
            tvPersonalFouls.setText(String.valueOf(stats.PersonalFouls));
            // Positive values get an explicit plus, e.g. 7 becomes "+7"; zero shows "0", and
            // negatives keep their own minus, e.g. "-4".
            if (stats.PlusMinus > 0)
            {
                tvPlusMinus.setText(String.format(Locale.getDefault(), "+%d", stats.PlusMinus));
            }
            else
            {
                tvPlusMinus.setText(String.valueOf(stats.PlusMinus));
            }
            // Made and attempted counts are joined with a dash, e.g. 6 made of 13 shows "6-13".
            tvFieldGoals.setText(String.format(Locale.getDefault(), "%d-%d", stats.FieldGoalsMade,
                    stats.FieldGoalAttempts));
            tvFreeThrows.setText(String.format(Locale.getDefault(), "%d-%d", stats.FreeThrowsMade,
                    stats.FreeThrowAttempts));
            tvThreePointers.setText(String.format(Locale.getDefault(), "%d-%d",
                    stats.ThreePointersMade, stats.ThreePointerAttempts));
            tvOffensiveRebounds.setText(String.valueOf(stats.OffensiveRebounds));
            // Defensive rebounds are derived as total minus offensive, floored at 0: 9 total and 3
            // offensive give 6, and an offensive count above the total shows 0 rather than a
            // negative number.
            tvDefensiveRebounds.setText(String.valueOf(Math.max(stats.Rebounds - stats
                    .OffensiveRebounds, 0)));

            Context context = itemView.getContext();
            // Players flagged InGame get the green status colour for the current dark or light
            // theme, and all others get the theme's primary text colour. Both branches set a
            // colour because the holder may be recycled from a row in the other state.
            if (stats.InGame)
            {
                if (SportsUIUtils.isMaterialDarkTheme(context))
                {
                    tvPlayerName.setTextColor(ContextCompat.getColor(context,
                            R.color.football_status_green_dark));
                }
                else
                {
                    tvPlayerName.setTextColor(ContextCompat.getColor(context,
                            R.color.football_status_green_light));
                }
            }
            else
            {
                tvPlayerName.setTextColor(ContextCompat.getColor(context, SportsUIUtils
                        .getResourceByAttribute(context, R.attr.primaryTextColor)));
            }
        }
    }
}
