/*
 * Shows one auto racing event as a list: an event details row first, then an optional players
 * column header, then one row per player. The constructor and populateHeader seed the leading
 * rows, and whether the header row appears depends on the event's Status. updateWith(List)
 * rebuilds those leading rows and appends the players, while updateWith(AutoRacingEvent) swaps the
 * event and redraws only row 0. onCreateViewHolder picks a layout by view type, and
 * onBindViewHolder hands the event or a player to the matching holder; the header row gets no
 * data.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.AutoRacingEventPlayer;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class AutoRacingEventDetailsAdapter extends BaseHeaderFooterAdapter
{
    /**
     * These ids tag each Item, and onCreateViewHolder and onBindViewHolder compare against them to
     * pick the layout and the binding.
     */
    private static final int VIEW_TYPE_EVENT_DETAILS = 1;
    private static final int VIEW_TYPE_PLAYERS_HEADER = 2;
    private static final int VIEW_TYPE_EVENT_PLAYER = 3;

    /**
     * The event drawn in row 0 and read by populateHeader to decide on the header row;
     * updateWith(AutoRacingEvent) replaces it.
     */
    private AutoRacingEvent event;

    public AutoRacingEventDetailsAdapter(AutoRacingEvent event)
    {
        this.event = event;
        // items must exist before populateHeader, which clears it first.
        this.items = new ArrayList<>();
        populateHeader();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (viewType == VIEW_TYPE_EVENT_DETAILS)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auto_racing_event_details, parent, false);
            return new EventViewHolder(view);
        }
        else if (viewType == VIEW_TYPE_PLAYERS_HEADER)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_auto_racing_event_players, parent, false);
            // The header layout has no fields to fill, so a plain ViewHolder is enough, and
            // onBindViewHolder has no branch for this type.
            return new ViewHolder(view);
        }
        else
        {
            // Any view type other than the two above falls through to the player layout.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_auto_racing_event_player, parent, false);
            return new PlayerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        // Row 0 binds from the event field, not from its Item content, so
        // updateWith(AutoRacingEvent) takes effect without rebuilding items.
        if (getItemViewType(position) == VIEW_TYPE_EVENT_DETAILS)
        {
            ((EventViewHolder) holder).bindEvent(event);
        }
        else if (getItemViewType(position) == VIEW_TYPE_EVENT_PLAYER)
        {
            // The cast holds because player items are only created in updateWith(List) with an
            // AutoRacingEventPlayer as content.
            AutoRacingEventPlayer eventPlayer = (AutoRacingEventPlayer) getItem(position).getContent();
            ((PlayerViewHolder) holder).bindPlayer(eventPlayer);
        }
    }

    private void populateHeader()
    {
        // Clearing also drops any player rows, so the list holds only the leading rows until
        // updateWith(List) appends players again.
        items.clear();
        items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_EVENT_DETAILS, event));
        // The players header is added only for Status 2, 3, 4 or 7. For example, Status 1 gives
        // items = [details], and players would follow directly.
        if (event.Status == 2
                || event.Status == 3
                || event.Status == 4
                || event.Status == 7)
        {
            items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_PLAYERS_HEADER, null));
        }
    }

    public void updateWith(AutoRacingEvent event)
    {
        this.event = event;
        // Only row 0 is redrawn, so the header row is not re-evaluated for the new Status until
        // the next updateWith(List).
        notifyItemChanged(0);
    }

    public void updateWith(List<AutoRacingEventPlayer> eventPlayerList)
    {
        // Rebuilding from the leading rows means a repeated call replaces the player rows rather
        // than appending to them.
        populateHeader();
        for (AutoRacingEventPlayer eventPlayer : eventPlayerList)
        {
            items.add(new BaseHeaderFooterAdapter.Item(VIEW_TYPE_EVENT_PLAYER, eventPlayer));
        }
        // A full refresh is used because the row count may change and the header row may appear or
        // disappear.
        notifyDataSetChanged();
    }

    private static class PlayerViewHolder extends BaseHeaderFooterAdapter.ViewHolder
    {
        private final TextView tvCurrentPosition;
        private final TextView tvPlayerName;
        private final TextView tvCar;
        private final TextView tvStartingPosition;
        private final TextView tvPoints;

        PlayerViewHolder(View itemView)
        {
            super(itemView);
            tvCurrentPosition = itemView.findViewById(R.id.tvCurrentPosition);
            tvPlayerName = itemView.findViewById(R.id.tvPlayerName);
            tvCar = itemView.findViewById(R.id.tvCar);
            tvStartingPosition = itemView.findViewById(R.id.tvStartingPosition);
            tvPoints = itemView.findViewById(R.id.tvPoints);
        }

        void bindPlayer(AutoRacingEventPlayer eventPlayer)
        {
            tvCurrentPosition.setText(String.valueOf(eventPlayer.CurrentPosition));
            tvPlayerName.setText(String.format("%s %s", eventPlayer.getFirstName(), eventPlayer.getLastName()));
            // A null CarNumber or StartingPosition shows "-", while CurrentPosition and Points are
            // printed as given.
            if (eventPlayer.CarNumber != null)
            {
                tvCar.setText(String.valueOf(eventPlayer.CarNumber));
            }
            else
            {
                tvCar.setText("-");
            }
            if (eventPlayer.StartingPosition != null)
            {
                tvStartingPosition.setText(String.valueOf(eventPlayer.StartingPosition));
            }
            else
            {
                tvStartingPosition.setText("-");
            }
            tvPoints.setText(String.valueOf(eventPlayer.Points));
        }
    }

    private static class EventViewHolder extends BaseHeaderFooterAdapter.ViewHolder
    {
        private final TextView tvEventName;
        private final TextView tvEventLocation;
        private final TextView tvTrackName;
        private final TextView tvLaps;
        private final TextView tvMiles;
        private final TextView tvTVStations;
        private final LinearLayout layoutLapsCompleted;
        private final TextView tvLapsCompleted;

        EventViewHolder(View itemView)
        {
            super(itemView);
            tvEventName = itemView.findViewById(R.id.tvEventName);
            tvEventLocation = itemView.findViewById(R.id.tvEventLocation);
            tvTrackName = itemView.findViewById(R.id.tvTrackName);
            tvLaps = itemView.findViewById(R.id.tvLaps);
            tvMiles = itemView.findViewById(R.id.tvMiles);
            tvTVStations = itemView.findViewById(R.id.tvTVStations);
            layoutLapsCompleted = itemView.findViewById(R.id.layoutLapsCompleted);
            tvLapsCompleted = itemView.findViewById(R.id.tvLapsCompleted);
        }

        void bindEvent(AutoRacingEvent event)
        {
            tvEventName.setText(event.Name);
            tvEventLocation.setText(event.Location);
            tvTrackName.setText(event.TrackName);
            // Laps or Miles of 0 or less show the not-available string; for example, Laps 0 gives
            // abbr_not_available.
            if (event.Laps > 0)
            {
                tvLaps.setText(String.valueOf(event.Laps));
            }
            else
            {
                tvLaps.setText(R.string.abbr_not_available);
            }
            if (event.Miles > 0)
            {
                tvMiles.setText(String.valueOf(event.Miles));
            }
            else
            {
                tvMiles.setText(R.string.abbr_not_available);
            }
            if (event.TVStations != null)
            {
                tvTVStations.setText(event.TVStations);
            }
            else
            {
                tvTVStations.setText("-");
            }

            // Status 1, 5 and 6 hide the lap row, and INVISIBLE keeps its space in the layout.
            // Status 3 shows the final string. Status 2, 4, 7 and any other value show
            // "LapsCompleted of Laps"; for example, 45 and 200 give "45 of 200".
            switch (event.Status)
            {
                case 1:
                {
                    layoutLapsCompleted.setVisibility(View.INVISIBLE);
                    break;
                }
                case 2:
                {
                    layoutLapsCompleted.setVisibility(View.VISIBLE);
                    tvLapsCompleted.setText(String.format(Locale.getDefault(), "%d of %d", event.LapsCompleted, event.Laps));
                    break;
                }
                case 5:
                case 6:
                {
                    layoutLapsCompleted.setVisibility(View.INVISIBLE);
                    break;
                }
                case 4:
                case 7:
                {
                    layoutLapsCompleted.setVisibility(View.VISIBLE);
                    tvLapsCompleted.setText(String.format(Locale.getDefault(), "%d of %d", event.LapsCompleted, event.Laps));
                    break;
                }
                case 3:
                {
                    layoutLapsCompleted.setVisibility(View.VISIBLE);
                    tvLapsCompleted.setText(R.string.str_final);
                    break;
                }
                default:
                {
                    layoutLapsCompleted.setVisibility(View.VISIBLE);
                    tvLapsCompleted.setText(String.format(Locale.getDefault(), "%d of %d", event.LapsCompleted, event.Laps));
                    break;
                }
            }

            Context context = itemView.getContext();
            boolean isMaterialDarkTheme = SportsUIUtils.isMaterialDarkTheme(context);
            // Colour is set on every bind because holders are recycled and would otherwise keep a
            // previous event's colour. Status 2, 4 and 7 get green and Status 3 gets blue, each in
            // a dark or light variant chosen by the theme check.
            switch (event.Status)
            {
                case 2:
                case 4:
                case 7:
                {
                    if (isMaterialDarkTheme)
                    {
                        tvLapsCompleted.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
                    }
                    else
                    {
                        tvLapsCompleted.setTextColor(ContextCompat.getColor(context, R.color.green_light));
                    }
                    break;
                }
                case 3:
                {
                    if (isMaterialDarkTheme)
                    {
                        tvLapsCompleted.setTextColor(ContextCompat.getColor(context, R.color.blue_text_dark));
                    }
                    else
                    {
                        tvLapsCompleted.setTextColor(ContextCompat.getColor(context, R.color.blue_text_light));
                    }
                    break;
                }
                default:
                {
                    // Every other status, including those whose lap row is hidden, falls back to
                    // the colour resolved from the theme's primaryTextColor attribute.
                    tvLapsCompleted.setTextColor(ContextCompat.getColor(context, SportsUIUtils.getResourceByAttribute(context, R.attr.primaryTextColor)));
                }
            }
        }
    }
}
