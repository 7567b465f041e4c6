/*
 * Supplies the rows of a home-screen widget list. onDataSetChanged loads the active events stored
 * for this widget id into the events field, getCount reports how many there are, and getViewAt
 * builds one row layout per position. Only Game events get a row: bindGame fills in team names,
 * logos, scores or start time, and status text. It then attaches a fill-in intent carrying the
 * widget id, the game id and the game as JSON. Slot 1 holds the home team for soccer and the away
 * team otherwise, and names, logos, scores and the A/H side markers all follow that order.
 */
package dalvilin.sports.appwidget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportslib.appwidget.SportsAppRemoteViewsFactory;

public class AlertsAppRemoteViewsFactory extends SportsAppRemoteViewsFactory {

    /**
     * Snapshot of the stored events, replaced on every onDataSetChanged call; it stays null until
     * the first such call, which getCount guards against.
     */
    private List<? extends Event> events;

    AlertsAppRemoteViewsFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void onDataSetChanged() {
        // Reloads from LocalStorage on each refresh; a null result becomes an empty list so
        // getCount and getViewAt can call size() directly.
        events = LocalStorage.from(context).getActiveEventsForWidget(appWidgetId);
        if (events == null) {
            events = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return events != null ? events.size() : 0;
    }

    @Override
    public RemoteViews getViewAt(int position) {

        Event event = null;
        // An empty list or a position at or past the end leaves event null, which also fails the
        // instanceof test below, so the method returns null for that row.
        if (events.size() > 0 && position < events.size()) {

            event = events.get(
                    position
            );
        }

        RemoteViews view = null;
        // Any Event that is not a Game yields a null row rather than a layout.
        if (event instanceof Game) {
            Game game = (Game)event;

            view = new RemoteViews(context.getPackageName(), R.layout.list_item_widget_game);
            bindGame(view, game);
        }
        return view;
    }

    private void bindGame(RemoteViews view, Game game) {

        // Hides all four side markers first, so only the ones the status logic below chooses
        // become visible.
        view.setViewVisibility(R.id.ivTeam1Football, View.GONE);
        view.setViewVisibility(R.id.ivTeam2Football, View.GONE);
        view.setViewVisibility(R.id.tvTeam1StatusIndicator, View.GONE);
        view.setViewVisibility(R.id.tvTeam2StatusIndicator, View.GONE);

        // Soccer puts the home team in slot 1 and every other sport puts the away team there. The
        // full names set here are replaced by abbreviations whenever the status switch takes its
        // first branch.
        if (League.sportIDFromID(game.League) == League.SPORT_SOCCER) {
            view.setTextViewText(R.id.tvTeam1Name, game.HomeTeamName);
            view.setTextViewText(R.id.tvTeam2Name, game.AwayTeamName);

            view.setImageViewBitmap(R.id.ivTeam1Logo, getTeamLogo(game.HomeTeamID));
            view.setImageViewBitmap(R.id.ivTeam2Logo, getTeamLogo(game.AwayTeamID));
        }

        else {
            view.setTextViewText(R.id.tvTeam1Name, game.AwayTeamName);
            view.setTextViewText(R.id.tvTeam2Name, game.HomeTeamName);

            view.setImageViewBitmap(R.id.ivTeam1Logo, getTeamLogo(game.AwayTeamID));
            view.setImageViewBitmap(R.id.ivTeam2Logo, getTeamLogo(game.HomeTeamID));
        }

        // Status values outside 1 through 7 match no case, leaving score and status text as the
        // layout defines them.
        switch (game.Status) {
            case 2:
            case 3:
            case 4:
            case 7:

                // Abbreviations and scores use the same home-first or away-first order as the full
                // names, so each score sits beside its own team.
                if (League.isSoccerLeague(game.League)) {
                    view.setTextViewText(R.id.tvTeam1Name, game.HomeTeamAbbrev);
                    view.setTextViewText(R.id.tvTeam2Name, game.AwayTeamAbbrev);

                    view.setTextViewText(R.id.tvTeam1Score, String.valueOf(game.HomeScore));
                    view.setTextViewText(R.id.tvTeam2Score, String.valueOf(game.AwayScore));
                }
                else {
                    view.setTextViewText(R.id.tvTeam1Name, game.AwayTeamAbbrev);
                    view.setTextViewText(R.id.tvTeam2Name, game.HomeTeamAbbrev);

                    view.setTextViewText(R.id.tvTeam1Score, String.valueOf(game.AwayScore));
                    view.setTextViewText(R.id.tvTeam2Score, String.valueOf(game.HomeScore));
                }

                // Period may be null; starting from an empty builder keeps the appends below from
                // failing.
                StringBuilder periodText = new StringBuilder(game.Period != null ? game.Period : "");

                // Only status 2 gets extra period detail; for 3, 4 and 7 the stored period text is
                // shown unchanged.
                if (game.Status == 2) {
                    if (game.League == 1) {
                        if (periodText.toString().startsWith("Top") || periodText.toString().startsWith("Bot")) {
                            // For league 1, a period starting with "Top" or "Bot" gets the out
                            // count appended, e.g. "Top 5" with 2 outs becomes "Top 5, 2 Out".
                            periodText.append(String.format(Locale.getDefault(), ", %d Out", game.getOuts()));
                        }
                    }
                    else if (game.League == 6 && "SO".equals(game.Period)) {
                        // A league 6 period of exactly "SO" is replaced wholesale rather than
                        // appended to.
                        periodText.delete(0, periodText.length());
                        periodText.append("Shoot Out");
                    }
                    else if (periodText.toString().startsWith("Half") || periodText.toString().startsWith("End")) {
                        // do nothing
                    }
                    else {
                        // GameTime is split into minutes and zero-padded seconds: with period
                        // "2nd" and GameTime 754, 754 / 60 = 12 and 754 % 60 = 34, giving "2nd,
                        // 12:34". Periods starting with "Half" or "End" skip this.
                        periodText.append(String.format(Locale.getDefault(), ", %d:%02d", game.GameTime / 60, game.GameTime % 60));
                    }
                }

                view.setTextViewText(R.id.tvStatus, periodText);

                int sportID = League.sportIDFromID(game.League);

                // Side markers are drawn only for statuses 2 and 4, not for 3 or 7.
                if (game.Status == 2 || game.Status == 4) {

                    if (sportID == League.SPORT_FOOTBALL) {
                        // A non-null status indicator takes priority, and the possession football
                        // is shown only when there is none. Codes 1, 3, 5 and 7 mark slot 1 and
                        // codes 2, 4, 6 and 8 mark slot 2; unlisted codes show nothing.
                        if (game.getStatusIndicator() != null) {

                            switch (game.getStatusIndicator()) {
                                case 5:
                                    view.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE);
                                    view.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark));
                                    view.setTextViewText(R.id.tvTeam1StatusIndicator, "FG");
                                    break;
                                case 6:
                                    view.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE);
                                    view.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark));
                                    view.setTextViewText(R.id.tvTeam2StatusIndicator, "FG");
                                    break;
                                case 1:
                                case 3:
                                    view.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE);
                                    view.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark));
                                    view.setTextViewText(R.id.tvTeam1StatusIndicator, "TD");
                                    break;
                                case 2:
                                case 4:
                                    view.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE);
                                    view.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_green_dark));
                                    view.setTextViewText(R.id.tvTeam2StatusIndicator, "TD");
                                    break;
                                case 7:
                                    view.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE);
                                    view.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.football_status_red_dark));
                                    view.setTextViewText(R.id.tvTeam1StatusIndicator, "RZ");
                                    break;
                                case 8:
                                    view.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE);
                                    view.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.football_status_red_dark));
                                    view.setTextViewText(R.id.tvTeam2StatusIndicator, "RZ");
                                    break;
                            }
                        }
                        else {
                            // Possession "A" shows the slot-1 football and "H" the slot-2 one; any
                            // other value, including null, leaves both hidden.
                            if (game.getPossession() != null && game.getPossession().equals("A")) {
                                view.setViewVisibility(R.id.ivTeam1Football, View.VISIBLE);
                            }
                            else if (game.getPossession() != null && game.getPossession().equals("H")) {
                                view.setViewVisibility(R.id.ivTeam2Football, View.VISIBLE);
                            }
                        }
                    }
                    else if (sportID == League.SPORT_HOCKEY) {
                        // Power play uses the same mapping of "A" to slot 1 and "H" to slot 2,
                        // with a blue PP label.
                        if (game.PowerPlay != null && game.PowerPlay.equals("A")) {
                            view.setViewVisibility(R.id.tvTeam1StatusIndicator, View.VISIBLE);
                            view.setTextColor(R.id.tvTeam1StatusIndicator, ContextCompat.getColor(context, R.color.blue_text_dark));
                            view.setTextViewText(R.id.tvTeam1StatusIndicator, "PP");
                        }
                        else if (game.PowerPlay != null && game.PowerPlay.equals("H")) {
                            view.setViewVisibility(R.id.tvTeam2StatusIndicator, View.VISIBLE);
                            view.setTextColor(R.id.tvTeam2StatusIndicator, ContextCompat.getColor(context, R.color.blue_text_dark));
                            view.setTextViewText(R.id.tvTeam2StatusIndicator, "PP");
                        }
                    }
                }

                break;

            case 1:

                String statusString;

                // Leagues other than 2 and 3 show only the time, or the to-be-defined text when
                // StartTimeTBD is set. Leagues 2 and 3 prefix a numeric date with an abbreviated
                // weekday. With TBD set, the to-be-defined text follows that date with no
                // separator; otherwise two spaces and the time follow it.
                if (game.League != 2 && game.League != 3) {
                    if (game.StartTimeTBD) {
                        statusString = context.getString(R.string.game_details_fragment_to_be_defined);
                    }
                    else {
                        statusString = DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                    }
                }
                else {
                    if (game.StartTimeTBD) {
                        statusString = DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE) +
                                context.getString(R.string.game_details_fragment_to_be_defined);
                    }
                    else {
                        statusString = DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_NUMERIC_DATE) +
                                "  " + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                    }
                }

                // Empty strings blank both score slots, so only the start text shows for this
                // status.
                view.setTextViewText(R.id.tvTeam1Score, "");
                view.setTextViewText(R.id.tvTeam2Score, "");

                view.setTextViewText(R.id.tvStatus, statusString);
                break;

            case 5:
            case 6:

                // Null text clears both score slots for statuses 5 and 6.
                view.setTextViewText(R.id.tvTeam1Score, null);
                view.setTextViewText(R.id.tvTeam2Score, null);

                String postponedText = "";
                if (game.Status == 5) {
                    postponedText = context.getResources().getString(R.string.games_adapter_postponed);
                }
                else if (game.Status == 6) {
                    postponedText = context.getResources().getString(R.string.games_adapter_cancelled);
                }

                view.setTextViewText(R.id.tvStatus, postponedText);
                break;
        }

        // The host combines these per-row extras with the collection's pending intent template
        // when the row container is tapped.
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("appWidgetId", appWidgetId);
        fillInIntent.putExtra("gameID", game.GameID);
        fillInIntent.putExtra("EXTRA_EVENT", game.toJson());

        // Stores the intent's own URI form as its data. Intent equality ignores extras, so this
        // makes each row's intent differ by game and widget id.
        fillInIntent.setData(Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME)));
        view.setOnClickFillInIntent(R.id.container_content, fillInIntent);
    }
}
