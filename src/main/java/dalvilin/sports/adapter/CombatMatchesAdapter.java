/*
 * Lists the matches of one combat event as card sections, each made of a header, its matches and a
 * blank divider row. Alert data for the event comes from LocalStorage as an event-level list and a
 * list of match ids, loaded by the constructor and reloaded by updateAlerts. updateWith groups
 * consecutive matches by CardType into items. onBindViewHolder fills headers with the card name
 * and fills match rows through MatchViewHolder.bindItem, which shows the fighters, flags, records
 * or result, the alert marker and the odds.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

/**
 * Adapter for combat matches.
 */
public class CombatMatchesAdapter extends BaseHeaderFooterAdapter
{
    /**
     * Third view type, for the spacer row that closes each group; it must differ from TYPE_HEADER
     * and TYPE_CONTENT so that onCreateViewHolder picks the blank layout.
     */
    private static final int VIEW_TYPE_BLANK_DIVIDER = 8;

    private final LocalStorage localStorage;
    /**
     * Event-level alerts for the event, only checked for being non-empty; null when storage has
     * none for the event.
     */
    private List<Integer> userNotifications;
    /**
     * Ids of matches with their own alert for this event, compared against MatchID while binding.
     */
    private List<Integer> matchesNotifications;

    public CombatMatchesAdapter(Context context, int eventId)
    {
        items = new ArrayList<Item>();
        localStorage = LocalStorage.from(context);
        // Loaded here so the very first bind already knows the alert state.
        loadNotifications(eventId);
    }

    /**
     * Load the user notification and matches notifications to display alerts for matches. */
    private void loadNotifications(int eventId)
    {
        HashMap<Integer, LinkedList<Integer>> combatEventAlerts = localStorage
                .getNotificationsCombatEvents();

        // A null map leaves the field as it was, while a map without this event id sets the field
        // to null.
        if (combatEventAlerts != null)
        {
            userNotifications = combatEventAlerts.get(eventId);
        }

        HashMap<Integer, LinkedList<Integer>> combatMatchesAlerts = localStorage
                .getNotificationsCombatEventsMatches();

        if (combatMatchesAlerts != null)
        {
            matchesNotifications = combatMatchesAlerts.get(eventId);
        }
    }

    /**
     * Get {@link CombatMatch} from item position.
     */
    public CombatMatch getMatchFromItemPosition(int position)
    {
        // Returns null for header and divider rows, for an empty list and for positions at or past
        // the end. The position must not be negative, since List.get would throw.
        if (items != null && items.size() > 0 && position < items.size() && items.get(position).getType() == TYPE_CONTENT)
        {
            return (CombatMatch) items.get(position).getContent();
        }
        else
        {
            return null;
        }
    }

    public void updateAlerts(int eventId)
    {
        loadNotifications(eventId);
        // Every row is rebound so the alert markers reflect the reloaded lists.
        notifyDataSetChanged();
    }

    /**
     * Groups runs of consecutive matches with the same CardType; a null CardType joins the current
     * run, and currentType starts at 0. For example, card types 1, 1, 2, null, 2 give Header 1,
     * m1, m2, divider, Header 2, m3, m4, m5, divider. Returning later to an earlier type starts a
     * new group. Leading matches without a card type fall under a header for type 0, and an empty
     * list leaves no items.
     */
    public void updateWith(List<CombatMatch> matches)
    {
        items.clear();
        int currentType = 0;
        // group consecutive matches together by card type
        List<CombatMatch> combatMatches = new ArrayList<>();
        for (CombatMatch match : matches)
        {
            if (match.CardType != null && currentType != match.CardType)
            {
                if (combatMatches.size() > 0)
                {
                    createGroups(currentType, combatMatches);
                    // createGroups has already turned each match into an item, so the buffer can
                    // be reused for the next run.
                    combatMatches.clear();
                }
                currentType = match.CardType;
            }

            combatMatches.add(match);
        }

        // create group for final card type
        if (combatMatches.size() > 0)
        {
            createGroups(currentType, combatMatches);
            combatMatches.clear();
        }

        notifyDataSetChanged();
    }

    private void createGroups(int cardType, List<CombatMatch> matches)
    {
        // The header's content is the card type as an Integer, read back by onBindViewHolder; the
        // divider has null content and is never bound.
        items.add(new Item(TYPE_HEADER, cardType));
        for (CombatMatch match : matches)
        {
            items.add(new Item(TYPE_CONTENT, match));
        }
        items.add(new Item(VIEW_TYPE_BLANK_DIVIDER, null));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only content rows get a MatchViewHolder, while headers and dividers use the plain
        // holder, which is why onBindViewHolder casts only for TYPE_CONTENT.
        if (viewType == TYPE_HEADER)
        {
            itemView = inflater.inflate(R.layout.list_header_combat_match, parent, false);
            return new ViewHolder(itemView);
        }
        else if (viewType == VIEW_TYPE_BLANK_DIVIDER)
        {
            itemView = inflater.inflate(R.layout.list_item_divider_blank, parent, false);
            return new ViewHolder(itemView);
        }
        else
        {
            itemView = inflater.inflate(R.layout.list_item_combat_match, parent, false);
            return new MatchViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        if (getItemViewType(position) == TYPE_HEADER)
        {
            TextView tvHeader = (TextView) holder.itemView.findViewById(R.id.headerTextView);
            // Card type 1 is labelled Main Card. Any other value, including the 0 used for leading
            // matches without a card type, is labelled Preliminary Card. Divider rows match
            // neither branch and stay as inflated.
            if ((Integer)getItem(position).getContent() == 1)
            {
                tvHeader.setText("Main Card");
            }
            else
            {
                tvHeader.setText("Preliminary Card");
            }
        }
        else if (getItemViewType(position) == TYPE_CONTENT)
        {
            ((MatchViewHolder) holder).bindItem(getItem(position), userNotifications, matchesNotifications);
        }
    }

    /**
     * Looks up the match row's views once, so binding only changes their text, images and
     * visibility.
     */
    private static class MatchViewHolder extends ViewHolder
    {
        private ImageView ivPlayer1Win;
        private ImageView ivPlayer2Win;
        private ImageView ivPlayer1Country;
        private ImageView ivPlayer2Country;
        private TextView tvWeightClass;
        private TextView tvVictoryDetails;
        private TextView tvPlayer1Name;
        private TextView tvPlayer2Name;
        private TextView tvPlayer1Record;
        private TextView tvPlayer2Record;
        private LinearLayout layoutMatchOdds;
        private TextView tvOdds;
        private View viewAlert;

        private MatchViewHolder(View itemView)
        {
            super(itemView);
            tvWeightClass = (TextView)itemView.findViewById(R.id.tvWeightClass);
            ivPlayer1Win = (ImageView)itemView.findViewById(R.id.ivPlayer1Win);
            ivPlayer2Win = (ImageView)itemView.findViewById(R.id.ivPlayer2Win);
            ivPlayer2Win = (ImageView)itemView.findViewById(R.id.ivPlayer2Win);
            ivPlayer1Country = (ImageView)itemView.findViewById(R.id.ivPlayer1Country);
            ivPlayer2Country = (ImageView)itemView.findViewById(R.id.ivPlayer2Country);
            tvPlayer1Name = (TextView)itemView.findViewById(R.id.tvPlayer1Name);
            tvPlayer2Name = (TextView)itemView.findViewById(R.id.tvPlayer2Name);
            tvPlayer1Record = (TextView)itemView.findViewById(R.id.tvPlayer1Record);
            tvPlayer2Record = (TextView)itemView.findViewById(R.id.tvPlayer2Record);
            tvVictoryDetails = (TextView)itemView.findViewById(R.id.tvVictoryDetails);
            layoutMatchOdds = (LinearLayout)itemView.findViewById(R.id.layoutMatchOdds);
            tvOdds = (TextView)itemView.findViewById(R.id.tvOdds);
            viewAlert = itemView.findViewById(R.id.view_alert);

            Context context = itemView.getContext();
            // The win icons are tinted with the theme's green once here, since the tint does not
            // depend on the match.
            ivPlayer1Win.setColorFilter(SportsUIUtils
                    .getAttributeColor(context, R.attr.greenTextColor));
            ivPlayer2Win.setColorFilter(SportsUIUtils
                    .getAttributeColor(context, R.attr.greenTextColor));
        }

        private void bindItem(Item item, List<Integer> userAlerts, List<Integer> matchAlerts)
        {
            CombatMatch match = (CombatMatch)item.getContent();

            tvWeightClass.setText(match.WeightClass);
            tvPlayer1Name.setText(String.format("%s %s", match.Player1.getFirstName(),
                    match.Player1.getLastName()));
            tvPlayer2Name.setText(String.format("%s %s", match.Player2.getFirstName(),
                    match.Player2.getLastName()));

            // The flag URL is the base URL resource plus the country id, formatted with Locale.US
            // so the digits stay ASCII; e.g. CountryID 12 ends in "/flags/flag_12.png". A null id
            // clears the image so a recycled row keeps no old flag.
            if (match.Player1.CountryID != null)
            {
                SportsUIUtils.displayImage(ivPlayer1Country,
                        itemView.getContext().getString(R.string.imageBaseURL) + String
                                .format(Locale.US, "/flags/flag_%d.png", match.Player1
                                        .CountryID));
            }
            else
            {
                ivPlayer1Country.setImageDrawable(null);
            }
            if (match.Player2.CountryID != null)
            {
                SportsUIUtils.displayImage(ivPlayer2Country,
                        itemView.getContext().getString(R.string.imageBaseURL) + String
                                .format(Locale.US, "/flags/flag_%d.png", match.Player2
                                        .CountryID));
            }
            else
            {
                ivPlayer2Country.setImageDrawable(null);
            }

            // Winner markers and typefaces are reset first because holders are recycled. Only a
            // completed match with winner code 1 or 2 sets one again, so any other code leaves
            // both fighters unmarked.
            ivPlayer1Win.setVisibility(View.INVISIBLE);
            ivPlayer2Win.setVisibility(View.INVISIBLE);
            tvPlayer1Name.setTypeface(null, Typeface.NORMAL);
            tvPlayer2Name.setTypeface(null, Typeface.NORMAL);

            // status 3: match completed
            if (match.Status == 3)
            {
                // A finished match shows its result text in place of the two records.
                tvVictoryDetails.setVisibility(View.VISIBLE);
                tvPlayer1Record.setVisibility(View.INVISIBLE);
                tvPlayer2Record.setVisibility(View.INVISIBLE);

                if (match.WinnerCode == 1)
                {
                    ivPlayer1Win.setVisibility(View.VISIBLE);
                    tvPlayer1Name.setTypeface(null, Typeface.BOLD);
                }
                else if (match.WinnerCode == 2)
                {
                    ivPlayer2Win.setVisibility(View.VISIBLE);
                    tvPlayer2Name.setTypeface(null, Typeface.BOLD);
                }

                // if scorecard is available, display it
                if (match.Scorecard != null)
                {
                    // A scorecard replaces the method and round, giving "VictoryType (Scorecard)".
                    tvVictoryDetails.setText(String.format("%s (%s)", match.VictoryType, match.Scorecard));
                }
                else
                {
                    // Without a scorecard, the text is built piece by piece, skipping each
                    // optional part that is null: VictoryType, then " (method)", then " - round
                    // N", with the round time added only when a round is present. For example,
                    // type KO, method Punch, round 2 and a round time give "KO (Punch) - round 2,
                    // " followed by getRoundTime().
                    StringBuilder victoryDetails = new StringBuilder();
                    victoryDetails.append(match.VictoryType);
                    if (match.VictoryMethod != null)
                    {
                        victoryDetails.append(" (");
                        victoryDetails.append(match.VictoryMethod);
                        victoryDetails.append(")");
                    }
                    if (match.VictoryRound != null)
                    {
                        victoryDetails.append(" - round ");
                        victoryDetails.append(match.VictoryRound);
                        if (match.VictoryRoundTime != null)
                        {
                            victoryDetails.append(", ");
                            victoryDetails.append(match.getRoundTime());
                        }
                    }

                    tvVictoryDetails.setText(victoryDetails.toString());
                }

                // don't display alert if match is over
                viewAlert.setVisibility(View.GONE);
            }
            else
            {
                // An unfinished match shows both records and hides the result text.
                tvVictoryDetails.setVisibility(View.GONE);
                tvPlayer1Record.setVisibility(View.VISIBLE);
                tvPlayer2Record.setVisibility(View.VISIBLE);
                tvPlayer1Record.setText(match.Player1.Record);
                tvPlayer2Record.setText(match.Player2.Record);

                // For example, with non-empty event alerts and match alerts [5, 9], match 9 shows
                // the marker and match 7 does not. With event alerts but no match list, every
                // unfinished match shows it, and with no event alerts none do.
                boolean displayAlert = false;
                if (userAlerts != null && userAlerts.size() > 0)
                {
                    // display alert if there are no match-specific alerts for the event
                    displayAlert = true;
                    if (matchAlerts != null && matchAlerts.size() > 0)
                    {
                        // only display alert if match has an alert
                        displayAlert = matchAlerts.contains(match.MatchID);
                    }
                }

                if (displayAlert)
                {
                    viewAlert.setVisibility(View.VISIBLE);
                }
                else
                {
                    viewAlert.setVisibility(View.GONE);
                }
            }

            if (match.Odds != null)
            {
                // Only the first odds entry with LineType 1 is used; when none is found, or Odds
                // is null, the odds row is hidden.
                GameOdds gameOdds = null;
                for (GameOdds odds : match.Odds)
                {
                    if (odds.LineType == 1)
                    {
                        gameOdds = odds;
                        break;
                    }
                }

                if (gameOdds != null)
                {
                    layoutMatchOdds.setVisibility(View.VISIBLE);
                    String player1Name = match.Player1.getLastName();
                    // Player 1 is paired with the away line and player 2 with the home line, and
                    // the two halves are joined by five spaces.
                    String player1Line = SportsApplicationUtils
                            .formatOdds(itemView.getContext(), gameOdds.AwayLine);
                    String player2Name = match.Player2.getLastName();
                    String player2Line = SportsApplicationUtils
                            .formatOdds(itemView.getContext(), gameOdds.HomeLine);
                    tvOdds.setText(player1Name + " " + player1Line + "     " + player2Name + " " +
                            player2Line);
                }
                else
                {
                    layoutMatchOdds.setVisibility(View.GONE);
                }
            }
            else
            {
                layoutMatchOdds.setVisibility(View.GONE);
            }
        }
    }
}
