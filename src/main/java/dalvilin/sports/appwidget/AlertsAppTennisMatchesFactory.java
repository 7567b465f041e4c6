/*
 * Supplies the rows of a tennis widget list, grouped under two headers. onDataSetChanged reloads
 * the stored active events for this widget id and flattens them into items. Events with status 2
 * or 4 go under an in-progress header and all other events go under an upcoming-and-completed
 * header; each header appears only when its group is non-empty. getViewAt turns each item into
 * either a header layout or, for TennisMatch events, a match row filled in by bindTennisMatch.
 * bindTennisMatch also attaches a fill-in intent with the widget id, the match id and the match
 * JSON.
 */
package dalvilin.sports.appwidget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.SpannableString;
import android.text.format.DateUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportslib.appwidget.SportsAppRemoteViewsFactory;

public class AlertsAppTennisMatchesFactory extends SportsAppRemoteViewsFactory {

    /**
     * Row kinds stored in Item.type; the two header kinds share one layout and differ only in
     * title and in whether layoutTennisMatches is visible.
     */
    private static final int VIEW_TYPE_EVENT = 1;
    private static final int VIEW_TYPE_HEADER_IN_PROGRESS = 2;
    private static final int VIEW_TYPE_HEADER_UPCOMING_COMPLETED = 3;

    /**
     * Flattened list of headers and events, rebuilt in place by onDataSetChanged and indexed
     * directly by getViewAt positions.
     */
    private List<Item> items = new ArrayList<>();

    AlertsAppTennisMatchesFactory(Context context, Intent intent) {
        super(context, intent);
    }

    @Override
    public void onDataSetChanged() {

        List<? extends Event> events = LocalStorage.from(context).getActiveEventsForWidget(appWidgetId);
        if (events == null) {
            events = new ArrayList<>();
        }

        // Clearing before refilling keeps headers and events from piling up across refreshes.
        items.clear();

        List<Event> inProgress = new ArrayList<>();
        List<Event> upcoming = new ArrayList<>();
        // The split keeps the stored order within each group. For example, statuses [1, 2, 3, 4]
        // become the in-progress header, 2, 4, the upcoming/completed header, 1, 3, which is six
        // items.
        for (Event event : events) {
            if (event.Status == 2 ||
                    event.Status == 4) {
                inProgress.add(event);
            }
            else {
                upcoming.add(event);
            }
        }

        if (inProgress.size() > 0) {
            items.add(new Item(VIEW_TYPE_HEADER_IN_PROGRESS, null));
            for (Event event : inProgress) {
                items.add(new Item(VIEW_TYPE_EVENT, event));
            }
        }

        if (upcoming.size() > 0) {
            items.add(new Item(VIEW_TYPE_HEADER_UPCOMING_COMPLETED, null));
            for (Event event : upcoming) {
                items.add(new Item(VIEW_TYPE_EVENT, event));
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Three, one per Item type constant.
        return 3;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {

        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }

        Item item = items.get(position);

        if (item.type == VIEW_TYPE_HEADER_IN_PROGRESS) {

            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.list_header_widget_events);
            view.setTextViewText(R.id.tvTitle, context.getString(R.string.games_adapter_in_progress));
            view.setViewVisibility(R.id.layoutTennisMatches, View.VISIBLE);
            return view;
        }
        else if (item.type == VIEW_TYPE_HEADER_UPCOMING_COMPLETED) {
            RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.list_header_widget_events);
            view.setTextViewText(R.id.tvTitle, context.getString(R.string.games_adapter_completed_and_upcoming));
            view.setViewVisibility(R.id.layoutTennisMatches, View.GONE);
            return view;
        }

        // Header items have already returned above, so only event items reach this cast; an event
        // that is not a TennisMatch yields a null row.
        Event event = (Event)item.content;

        RemoteViews remoteViews = null;
        if (event instanceof TennisMatch) {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.list_item_widget_tennis_match);

            TennisMatch match = (TennisMatch)event;
            bindTennisMatch(remoteViews, match);
        }

        return remoteViews;
    }

    private void bindTennisMatch(RemoteViews view, TennisMatch match) {

        view.setImageViewBitmap(R.id.ivPlayer1Flag, getPlayerFlag(match.Player1ACountryID));
        view.setImageViewBitmap(R.id.ivPlayer2Flag, getPlayerFlag(match.Player2ACountryID));

        String player1Name;
        String player2Name;

        // A non-empty first name is shortened to its initial, e.g. first name "Sam" and last name
        // "Reed" give "S. Reed". Otherwise the last name is used alone, and it may be null.
        if (match.Player1AFirstName != null && !match.Player1AFirstName.isEmpty()) {
            player1Name = String.format("%s. %s", match.Player1AFirstName.charAt(0), match.Player1ALastName);
        }
        else {
            player1Name = match.Player1ALastName;
        }

        if (match.Player2AFirstName != null && !match.Player2AFirstName.isEmpty()) {
            player2Name = String.format("%s. %s", match.Player2AFirstName.charAt(0), match.Player2ALastName);
        }
        else {
            player2Name = match.Player2ALastName;
        }

        view.setTextViewText(R.id.tvPlayer1Name, player1Name);
        view.setTextViewText(R.id.tvPlayer2Name, player2Name);

        // Statuses 2, 4, 7 and any value not listed elsewhere show the score columns; 1, 5 and 6
        // show only a status line; 3 shows the final result.
        switch (match.Status) {
            case 7:
            case 2:
            case 4:
            default:

                // Shows the score columns and hides the indicators and status line; the inner
                // switch below re-shows whichever of these a status needs.
                view.setViewVisibility(R.id.layoutPlayerGames, View.VISIBLE);
                view.setViewVisibility(R.id.layoutPlayerGameScores, View.VISIBLE);
                view.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE);
                view.setViewVisibility(R.id.tvMatchStatus, View.GONE);
                view.setTextViewText(R.id.tvPlayer1Sets, String.valueOf(match.Player1SetsWon));
                view.setTextViewText(R.id.tvPlayer2Sets, String.valueOf(match.Player2SetsWon));

                // The total of sets won gives the index of the set being played. With 1 and 1 sets
                // won the index is 2, so games come from Sets.get(2), but only when Sets holds
                // exactly 3 entries; any other size blanks the games.
                int gameNum = match.Player1SetsWon + match.Player2SetsWon;
                if (match.Sets != null && match.Sets.size() == gameNum + 1) {
                    TennisMatch.TennisMatchSet gameSet = match.Sets.get(gameNum);
                    view.setTextViewText(R.id.tvPlayer1Games, String.valueOf(gameSet.Player1Score));
                    view.setTextViewText(R.id.tvPlayer2Games, String.valueOf(gameSet.Player2Score));
                }
                else {
                    view.setTextViewText(R.id.tvPlayer1Games, "");
                    view.setTextViewText(R.id.tvPlayer2Games, "");
                }

                view.setTextViewText(R.id.tvPlayer1GameScore, match.Player1GameScore);
                view.setTextViewText(R.id.tvPlayer2GameScore, match.Player2GameScore);

                // Only statuses 2, 7 and 4 add anything here; other statuses reaching the default
                // branch keep the plain score view.
                switch (match.Status) {
                    case 2:

                        // ServingCode 1 marks player 1 and 2 marks player 2; INVISIBLE hides the
                        // other indicator but keeps its space. Other codes leave the whole
                        // indicator column hidden from the reset above.
                        if (match.ServingCode == 1) {
                            view.setViewVisibility(R.id.layoutPlayerIndicators, View.VISIBLE);
                            view.setViewVisibility(R.id.ivPlayer1Indicator, View.VISIBLE);
                            view.setViewVisibility(R.id.ivPlayer2Indicator, View.INVISIBLE);
                        }
                        else if (match.ServingCode == 2) {
                            view.setViewVisibility(R.id.layoutPlayerIndicators, View.VISIBLE);
                            view.setViewVisibility(R.id.ivPlayer1Indicator, View.INVISIBLE);
                            view.setViewVisibility(R.id.ivPlayer2Indicator, View.VISIBLE);
                        }
                        break;

                    case 7:

                        view.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE);
                        // Status 7 shows the start time with a "(to finish)" suffix.
                        view.setTextViewText(R.id.tvMatchStatus, String.format(
                                "%s (to finish)",
                                DateUtils.formatDateTime(context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME)
                        ));
                        break;

                    case 4:

                        view.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE);
                        view.setTextViewText(R.id.tvMatchStatus, "Delayed");
                        break;
                }
                break;

            case 1:
            case 6:
            case 5:

                view.setViewVisibility(R.id.layoutPlayerGames, View.GONE);
                view.setViewVisibility(R.id.layoutPlayerGameScores, View.GONE);
                view.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE);
                view.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE);
                // Null text clears the set counts, since these statuses show no score.
                view.setTextViewText(R.id.tvPlayer1Sets, null);
                view.setTextViewText(R.id.tvPlayer2Sets, null);

                switch (match.Status) {
                    case 1:
                        // Status 1 shows only the start time.
                        view.setTextViewText(R.id.tvMatchStatus, DateUtils.formatDateTime(context, match.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                        break;

                    case 6:
                        view.setTextViewText(R.id.tvMatchStatus, "Cancelled");
                        break;

                    case 5:
                        view.setTextViewText(R.id.tvMatchStatus, "Postponed");
                        break;
                }
                break;

            case 3:

                view.setViewVisibility(R.id.layoutPlayerGames, View.GONE);
                view.setViewVisibility(R.id.layoutPlayerGameScores, View.GONE);
                view.setViewVisibility(R.id.layoutPlayerIndicators, View.GONE);
                view.setViewVisibility(R.id.tvMatchStatus, View.VISIBLE);

                // SubStatus 1 and 2 get their own labels; any other value reads "Final".
                switch (match.SubStatus) {
                    default:

                        view.setTextViewText(R.id.tvMatchStatus, "Final");
                        break;

                    case 1:

                        view.setTextViewText(R.id.tvMatchStatus, "Final\n(retired)");
                        break;

                    case 2:

                        view.setTextViewText(R.id.tvMatchStatus, "Walkover");
                        break;
                }

                view.setTextViewText(R.id.tvPlayer1Sets, String.valueOf(match.Player1SetsWon));
                view.setTextViewText(R.id.tvPlayer2Sets, String.valueOf(match.Player2SetsWon));

                // WinnerCode 1 bolds player 1 and 2 bolds player 2; any other value leaves both
                // names plain.
                if (match.WinnerCode == 1) {
                    // Re-sets the winner's name in bold over the plain text set earlier. The name
                    // is null only when the last name is null and the first name is null or empty.
                    if (player1Name != null) {
                        SpannableString text = new SpannableString(player1Name);
                        text.setSpan(new StyleSpan(Typeface.BOLD), 0, player1Name.length(), 0);
                        view.setTextViewText(R.id.tvPlayer1Name, text);
                    }
                }

                else if (match.WinnerCode == 2) {
                    if (player2Name != null) {
                        SpannableString text = new SpannableString(player2Name);
                        text.setSpan(new StyleSpan(Typeface.BOLD), 0, player2Name.length(), 0);
                        view.setTextViewText(R.id.tvPlayer2Name, text);
                    }
                }
                break;
        }

        // Same fill-in scheme as the game rows, but the id goes under EXTRA_TENNIS_MATCH_ID. The
        // data URI built from the intent itself keeps rows' intents from comparing equal, since
        // intent equality ignores extras.
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("appWidgetId", appWidgetId);
        fillInIntent.putExtra("EXTRA_TENNIS_MATCH_ID", match.MatchID);
        fillInIntent.putExtra("EXTRA_EVENT", match.toJson());

        fillInIntent.setData(Uri.parse(fillInIntent.toUri(Intent.URI_INTENT_SCHEME)));
        view.setOnClickFillInIntent(R.id.container_content, fillInIntent);
    }

    /**
     * Pairs a row kind with its payload; content is null for headers and holds the Event for event
     * rows.
     */
    private static class Item {
        int type;
        Object content;

        Item(int type, Object content) {
            this.type = type;
            this.content = content;
        }
    }
}
