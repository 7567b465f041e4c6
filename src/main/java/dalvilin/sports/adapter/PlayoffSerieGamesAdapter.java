/*
 * Lists the games of one playoff series, one row per game, with a teams line and a colored status
 * line chosen from the game's numeric Status. Status 1 shows the matchup and the start date, plus
 * the time unless the start is marked TBD. Statuses 2, 4 and 7 show scores, the period and a
 * clock. Status 3 shows the scores with the higher side in bold, and statuses 5 and 6 show the
 * matchup with the period text. The league ID given to the constructor is passed into every bind,
 * where it decides whether the clock is appended. Taps forward the game at the row's current
 * position to an optional click listener.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportslib.common.ui.adapters.base.BaseItemClickListener;

public class PlayoffSerieGamesAdapter extends RecyclerView.Adapter<PlayoffSerieGamesAdapter.ViewHolder> {
    private BaseItemClickListener<Game> itemClickListener;
    /**
     * Held by reference from the constructor and from updateWith. getItemCount and getItem read it
     * directly, so it must not be null.
     */
    private List<Game> items;
    /**
     * Passed into every bind. For league 1 the game clock is never appended to the period.
     */
    private final int leagueId;

    public PlayoffSerieGamesAdapter(int leagueId, List<Game> items) {
        this.leagueId = leagueId;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.list_item_playoff_serie_game, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The league ID is passed in because the holder is a static class and cannot read the
        // adapter's fields.
        holder.bindItem(leagueId, getItem(position));
        holder.itemView.setOnClickListener(view -> {
            // The position is read at tap time so a row that moved since binding reports its
            // current game. NO_POSITION means the row is not bound and the tap is dropped.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                final Game game = getItem(adapterPosition);
                // The listener is optional, so taps made before setItemClickListener do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClicked(game);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public Game getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the list reference and redraws all rows, with no diff of old and new items.
     */
    public void updateWith(List<Game> rows) {
        this.items = rows;
        notifyDataSetChanged();
    }

    public void setItemClickListener(BaseItemClickListener<Game> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvResult;
        private final TextView tvStatus;

        private ViewHolder(View itemView) {
            super(itemView);
            this.tvResult = itemView.findViewById(R.id.tv_teams_result);
            this.tvStatus = itemView.findViewById(R.id.tv_status);
        }

        private void bindItem(int leagueId, Game game) {
            Context context = itemView.getContext();
            switch (game.Status) {
                case 1:
                    tvResult.setText(String.format(Locale.getDefault(), "%s @ %s", game.AwayTeamName, game.HomeTeamName));
                    // A TBD start shows the numeric date without a year, then a space and the
                    // to-be-defined string, on one line. Otherwise the date and the time go on two
                    // lines.
                    if (game.StartTimeTBD) {
                        tvStatus.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY |
                                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE)
                                + " " +context.getString(R.string.game_details_fragment_to_be_defined));
                    } else {
                        tvStatus.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY
                                | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE) + "\n" +
                                DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                    }
                    // Status 1 uses the primaryTextColor attribute. The other branches use green,
                    // blue or red attributes.
                    tvStatus.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.primaryTextColor));
                    break;
                case 2:
                case 7:
                case 4:
                    tvResult.setText(String.format(Locale.getDefault(), "%s %d, %s %d", game.AwayTeamName, game.AwayScore, game.HomeTeamName, game.HomeScore));
                    // A null Period becomes an empty string, so the prefix checks and the append
                    // below still work.
                    StringBuilder stringBuilder = new StringBuilder(game.Period != null ? game.Period : "");
                    // The clock is appended unless the league is 1 or the period text starts with
                    // "Half" or "End". GameTime is split by 60 into minutes and two-digit seconds,
                    // so 754 gives "\n12:34" and 65 gives "\n1:05".
                    if (leagueId != 1 && !stringBuilder.toString().startsWith("Half") && !stringBuilder.toString().startsWith("End"))
                        stringBuilder.append(String.format(Locale.getDefault(), "\n%d:%02d", game.GameTime / 60, game.GameTime % 60));
                    tvStatus.setText(stringBuilder.toString());
                    tvStatus.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.greenTextColor));
                    break;
                case 3:
                    SpannableString spannableString;
                    StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
                    // The two halves are formatted separately only to measure where each one sits
                    // in the combined text.
                    String awayString = String.format(Locale.getDefault(), "%s %d", game.AwayTeamName, game.AwayScore);
                    String homeString = String.format(Locale.getDefault(), "%s %d", game.HomeTeamName, game.HomeScore);
                    spannableString = new SpannableString(String.format(Locale.getDefault(), "%s %d, %s %d", game.AwayTeamName, game.AwayScore, game.HomeTeamName, game.HomeScore));
                    // Bold the winning side's name and score
                    if(game.AwayScore > game.HomeScore) {
                        // The away name and score occupy the range from 0 to awayString.length().
                        spannableString.setSpan(boldStyle, 0, awayString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    } else if(game.HomeScore > game.AwayScore){
                        // The home part starts after the away part and the two-character ", "
                        // separator. With an away part "A 3" of length 3, the home part begins at
                        // index 5. Equal scores bold nothing.
                        spannableString.setSpan(boldStyle, awayString.length() + 2, awayString.length() + 2 + homeString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                    tvResult.setText(spannableString);
                    // The period text is shown as is, in the blueTextColor attribute.
                    tvStatus.setText(game.Period);
                    tvStatus.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.blueTextColor));
                    break;
                case 5:
                case 6:
                    // Statuses 5 and 6 show the matchup without scores and the period text in the
                    // redTextColor attribute.
                    tvResult.setText(String.format(Locale.getDefault(), "%s @ %s", game.AwayTeamName, game.HomeTeamName));
                    tvStatus.setText(game.Period);
                    tvStatus.setTextColor(SportsUIUtils.getAttributeColor(itemView.getContext(), R.attr.redTextColor));
                    break;
            }
        }
    }
}
