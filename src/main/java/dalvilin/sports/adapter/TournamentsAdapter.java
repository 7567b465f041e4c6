/*
 * Turns a list of tournaments into a flat RecyclerView list of header rows and tournament rows,
 * grouped by the month and year each one starts. updateWith walks the input in order and hands
 * each run of tournaments with the same month-year label to createTournamentGroups. That method
 * appends one header item, then the group's tournaments with status 2 or 4 first. The inherited
 * items list is the shared state: updateWith clears and rebuilds it, then notifies.
 * onBindViewHolder reads it by view type, showing the label for headers and binding each
 * tournament subtype through TournamentViewHolder.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.CollectionsUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.TennisTournament;
import dalvilin.sportsdata.model.Tournament;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class TournamentsAdapter extends BaseHeaderFooterAdapter {

    /**
     * Needed by DateUtils.formatDateTime when building the month-year group labels in updateWith.
     */
    private final Context context;
    /**
     * Stays null until setItemClickListener is called, and row clicks are ignored while it is
     * null.
     */
    private BaseItemClickListener<Tournament> itemClickListener;

    public TournamentsAdapter(Context context) {
        this.context = context;
        // The inherited items list starts empty so getItemCount returns 0 before the first
        // updateWith.
        this.items = new ArrayList<>();
    }

    @Override
    public BaseHeaderFooterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header rows get the plain base holder with the section header layout; every other view
        // type gets a TournamentViewHolder, which the cast in onBindViewHolder relies on.
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_section, parent, false);
            return new BaseHeaderFooterAdapter.ViewHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_tournament, parent, false);
        return new TournamentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if(holder.getItemViewType() == TYPE_CONTENT){
            ((TournamentViewHolder)holder).bindItem(getItem(position));
            // The position is read again at click time rather than captured from the bind, so a
            // row that has shifted since binding still reports its current tournament; -1 means
            // the holder no longer has an adapter position, and the click is dropped.
            holder.itemView.setOnClickListener(view -> {
                if(itemClickListener != null && holder.getAdapterPosition() != -1){
                    itemClickListener.onItemClicked((Tournament)getItem(holder.getAdapterPosition()).getContent());
                }
            });
        }
        else if(holder.getItemViewType() == TYPE_HEADER){
            TextView headerTextView = (TextView)holder.itemView.findViewById(R.id.headerTextView);
            // Header items hold the formatted month-year label as their content, as added in
            // createTournamentGroups.
            String date = (String) getItem(position).getContent();
            headerTextView.setText(date);
        }
    }

    @Override
    public int getItemCount() {
        // Counts header rows as well as tournaments, so two groups of three tournaments give 8.
        return this.items.size();
    }

    /**
     * Synchronized so two concurrent calls cannot interleave their clear and rebuild of items.
     * Only consecutive tournaments share a group, so the input should already be ordered by start;
     * otherwise one month can get several headers.
     */
    public synchronized  <T extends Tournament> void updateWith(List<T> tournaments){

        this.items.clear();

        String workingFormattedStartDate = "";
        List<Tournament> filteredTournaments = new ArrayList<>();
        for(Tournament t : tournaments){
            String formattedStartDate = "";
            // Combat and auto racing events are grouped by getStartTime, every other tournament by
            // getStartDate; the flags give a month and year label with no day.
            if(t instanceof CombatEvent || t instanceof AutoRacingEvent){
                formattedStartDate = DateUtils.formatDateTime(context, t.getStartTime().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
            }
            else{
                formattedStartDate = DateUtils.formatDateTime(context, t.getStartDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
            }

            // A new label closes the buffered group. For labels A, A, B the third tournament
            // flushes the first two under header A, then starts buffering under B.
            if(!workingFormattedStartDate.equals(formattedStartDate)){
                if(filteredTournaments.size() > 0){
                    createTournamentGroups(filteredTournaments, workingFormattedStartDate);
                    filteredTournaments.clear();
                }

                workingFormattedStartDate = formattedStartDate;
            }

            filteredTournaments.add(t);
        }

        // handle last group
        if(filteredTournaments.size() > 0){
            // The loop only flushes when the label changes, so the final run is still buffered
            // here and must be written out.
            createTournamentGroups(filteredTournaments, workingFormattedStartDate);
            filteredTournaments.clear();
        }

        // Whole-list refresh, since items was rebuilt rather than edited in place.
        notifyDataSetChanged();
    }

    private void createTournamentGroups(List<Tournament> tournaments, String date){
        // A null list adds nothing, not even a header.
        if(tournaments == null){
            return;
        }
        if(items == null){
            items = new ArrayList<>();
        }

        // A header is added only for a non-empty group; updateWith never passes an empty one.
        if(tournaments.size() > 0){
            items.add(new Item(TYPE_HEADER, date)); // header item
        }

        // tournaments with status 2 or 4 are listed ahead of the rest
        List<Tournament> liveTournaments = new ArrayList<>();
        List<Tournament> scheduledTournaments = new ArrayList<>();
        // Stable split: each sublist keeps input order, so statuses 1, 2, 4, 1 yield the second
        // and third tournaments first, then the first and fourth.
        for(Tournament tournament : tournaments){
            if(tournament.Status == 2 || tournament.Status == 4){
                liveTournaments.add(tournament);
            }
            else{
                scheduledTournaments.add(tournament);
            }
        }

        if(!CollectionsUtils.isEmpty(liveTournaments)){
            for(Tournament tournament : liveTournaments){
                items.add(new Item(TYPE_CONTENT, tournament));
            }
        }

        if(!CollectionsUtils.isEmpty(scheduledTournaments)){
            for(Tournament tournament : scheduledTournaments){
                items.add(new Item(TYPE_CONTENT, tournament));
            }
        }

    }

    public void setItemClickListener(BaseItemClickListener<Tournament> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Uses one row layout for every tournament subtype and shows only the fields that subtype
     * fills in.
     */
    private static class TournamentViewHolder extends BaseHeaderFooterAdapter.ViewHolder{

        private final TextView tvTournamentName;
        private final TextView tvLocation;
        private final TextView tvTrackName;
        private final TextView tvDate;
        private final TextView tvPar;
        private final TextView tvCourtType;
        private final TextView tvPlayersCount;

        TournamentViewHolder(View itemView) {
            super(itemView);

            tvTournamentName = itemView.findViewById(R.id.tvTournamentName);
            tvLocation = itemView.findViewById(R.id.tvTournamentLocation);
            tvTrackName = itemView.findViewById(R.id.tvTrackName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvPar = itemView.findViewById(R.id.tvPar);
            tvCourtType = itemView.findViewById(R.id.tvCourtType);
            tvPlayersCount = itemView.findViewById(R.id.tvPlayersCount);
        }

        void bindItem(BaseHeaderFooterAdapter.Item item) {

            // Optional fields are hidden first because holders are recycled; without this, a row
            // that last showed a tennis court type would keep it when rebound to a golf
            // tournament.
            this.tvTrackName.setVisibility(View.GONE);
            this.tvLocation.setVisibility(View.GONE);
            this.tvPar.setVisibility(View.GONE);
            this.tvCourtType.setVisibility(View.GONE);
            this.tvPlayersCount.setVisibility(View.GONE);

            if(item.getContent() instanceof TennisTournament){
                TennisTournament tournament = (TennisTournament)item.getContent();
                tvTournamentName.setText(tournament.Name);

                // Tennis and golf rows show a start - end range of month and day without the year,
                // formatted in UTC.
                String startDate = DateUtils.formatDateTime(itemView.getContext(), tournament.getStartDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_UTC);

                String endDate = DateUtils.formatDateTime(itemView.getContext(), tournament.getEndDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_UTC);

                tvDate.setText(String.format(Locale.getDefault(), "%s - %s", startDate, endDate));

                tvCourtType.setVisibility(View.VISIBLE);
                tvCourtType.setText(tournament.CourtType);

                tvPlayersCount.setVisibility(View.VISIBLE);
                tvPlayersCount.setText(String.format(Locale.getDefault(), "%d players", tournament.ParticipantCount));
            }
            else if(item.getContent() instanceof GolfTournament){
                GolfTournament tournament = (GolfTournament)item.getContent();
                tvTournamentName.setText(tournament.Name);

                String startDate = DateUtils.formatDateTime(itemView.getContext(), tournament.getStartDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_UTC);

                String endDate = DateUtils.formatDateTime(itemView.getContext(), tournament.getEndDate().getTime(),
                        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_UTC);

                tvDate.setText(String.format(Locale.getDefault(), "%s - %s", startDate, endDate));

                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(tournament.Location);

                tvPar.setVisibility(View.VISIBLE);

                // A par of zero or less leaves the par view visible but empty.
                if (tournament.Par > 0){
                    tvPar.setText(String.format(Locale.getDefault(), "par: %d", tournament.Par));
                }
                else{
                    tvPar.setText("");
                }
            }
            else if(item.getContent() instanceof CombatEvent){
                CombatEvent combatEvent = (CombatEvent)item.getContent();
                tvTournamentName.setText(combatEvent.Name);

                String formattedDateTime = combatEvent.getFormattedStartTime();

                tvDate.setText(formattedDateTime);

                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(combatEvent.Location);

                // The par view is reused here to show the combat event's match count.
                tvPar.setVisibility(View.VISIBLE);
                tvPar.setText(String.format(Locale.getDefault(), "%d matches", combatEvent.TotalMatches));
            }
            else if(item.getContent() instanceof AutoRacingEvent){
                AutoRacingEvent autoRacingEvent = (AutoRacingEvent)item.getContent();

                tvTournamentName.setText(autoRacingEvent.Name);

                tvLocation.setVisibility(View.VISIBLE);
                tvLocation.setText(autoRacingEvent.Location);
                tvTrackName.setVisibility(View.VISIBLE);
                tvTrackName.setText(autoRacingEvent.TrackName);

                // Status 2 shows the fixed text Live Now in bold green; the else branch restores
                // the primary color and normal typeface so a recycled row does not keep that
                // styling.
                if (autoRacingEvent.Status == 2){
                    tvDate.setText("Live Now");
                    tvDate.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.greenTextColor));
                    tvDate.setTypeface(Typeface.DEFAULT_BOLD);
                }
                else{
                    tvDate.setText(autoRacingEvent.getFormattedStartTime());
                    int color = SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.primaryTextColor);
                    tvDate.setTextColor(color);
                    tvDate.setTypeface(Typeface.DEFAULT);
                }
            }

        }
    }
}
