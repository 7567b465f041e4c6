/*
 * Turns lists of Game or TennisMatch events into RecyclerView rows. The rows are an optional ad
 * row first, then section header rows each followed by that section's events, and an optional
 * bye-teams row appended at the end. Callers set the layout style and listener, then call
 * updateWithGames or updateWithTennisMatches; these clear and rebuild the shared items list
 * through createItemsForGames or createItemsForTennisMatches and createGroup, then notify the
 * view. onCreateViewHolder and onBindViewHolder map each row's view type to a view holder, which
 * resets and fills its views from the event's status, league and stored user settings. Clicks on
 * event rows and on the ad go out through ItemActionListener.
 */
package dalvilin.sports.adapter;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.adapter.viewholders.GameGridViewHolder;
import dalvilin.sports.adapter.viewholders.TennisMatchGridViewHolder;
import dalvilin.sports.databinding.ListItemGameBinding;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.viewmodels.GamesLayoutStyle;
import dalvilin.sports.views.FootballFieldView;
import dalvilin.sports.views.NotificationCountView;
import dalvilin.sports.views.RunnersBaseView;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.BasketballStats;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameHeaderAd;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.ui.adapters.base.BaseHeaderFooterAdapter;

public class GamesAdapter extends BaseHeaderFooterAdapter {

    /**
     * View type codes stored in each Item and matched in onCreateViewHolder and onBindViewHolder;
     * section header rows use TYPE_HEADER from the base adapter instead. createGroup picks the
     * plain or _GRID variant of the game and tennis types from gamesLayoutStyle, and the build
     * methods pick one of the two ad types from GameHeaderAd.isSBAppAd.
     */
    private static final int VIEW_TYPE_GAME = 8;
    private static final int VIEW_TYPE_TENNIS_MATCH = 9;
    private static final int VIEW_TYPE_BYE_TEAMS = 16;
    private static final int VIEW_TYPE_HEADER_AD = 17;
    private static final int VIEW_TYPE_HEADER_SB_APP_AD = 18;
    private static final int VIEW_TYPE_GAME_GRID = 20;
    private static final int VIEW_TYPE_TENNIS_MATCH_GRID = 21;

    /**
     * Fixed for the adapter's life. When true, tennis matches are grouped by round number instead
     * of by tournament and round title, and TennisMatchViewHolder puts the date in front of start
     * and final texts.
     */
    private final boolean isTournament;
    /**
     * Read only while rows are built, so a change through setGamesLayoutStyle has no effect until
     * the next updateWith call. While it is still null, no ad row is added and events get the grid
     * view types, because only GAMES_LAYOUT_LIST selects the ad and list rows.
     */
    private GamesLayoutStyle gamesLayoutStyle;

    /**
     * Used to resolve the section header strings in createItemsForGames.
     */
    private final Context context;
    /**
     * Read on every rebuild for the favorite-games mode, the league list used for league section
     * names, team favorites and tracked game IDs.
     */
    private final LocalStorage localStorage;
    /**
     * The ad for the first row, kept so that later rebuilds re-add it and so the ad click
     * listeners can read its adID and adLink; removeHeaderAd sets it back to null.
     */
    private GameHeaderAd headerAd;
    /**
     * May be null; event row clicks and long clicks then do nothing.
     */
    private ItemActionListener actionListener;
    /**
     * Minimum width in pixels given to each of the five set columns of a list tennis row; it stays
     * 0 when the window service is not available.
     */
    private int tennisSetWidth;

    /**
     * Measures a sample set score once, a "7" followed by "10" as a superscript scaled to 0.7, so
     * that every tennis row gets the same minimum set column width. The value that
     * SportsUIUtils.getHeight returns for that text at size 16 within the display width becomes
     * tennisSetWidth.
     */
    public GamesAdapter(Context context, boolean isTournament) {
        super();

        this.context = context;
        this.localStorage = LocalStorage.from(context);
        this.isTournament = isTournament;
        // items is the row list held by the base adapter; every build and update method writes
        // into it, and getItem reads from it.
        this.items = new ArrayList<>();
        SpannableStringBuilder tennisTest = new SpannableStringBuilder("10");
        tennisTest.setSpan(new SuperscriptSpan(), 0, tennisTest.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tennisTest.setSpan(new RelativeSizeSpan(0.7f), 0, tennisTest.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 0.7 is ratio
        SpannableStringBuilder tennisTest2 = new SpannableStringBuilder("7");
        tennisTest2.append(tennisTest);

        // getDefaultDisplay().getSize fills size with the display size in pixels, and size.x is
        // passed as the available width for the measurement.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            tennisSetWidth = SportsUIUtils.getHeight(context, tennisTest2, 16, size.x, Typeface.DEFAULT, 0);
        }
    }

    /**
     * Inflates the layout for the row's view type. Both ad types share HeaderAdViewHolder over
     * different layouts, so each bound holder only touches the fields of its own layout, as chosen
     * by isSBAppAd. An unknown view type gets a holder around an empty View instead of an
     * exception.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_games_ad, parent, false);
            return new HeaderAdViewHolder(v);
        } else if (viewType == VIEW_TYPE_HEADER_SB_APP_AD) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_games_sb_app_ad, parent, false);
            return new HeaderAdViewHolder(v);
        } else if (viewType == TYPE_HEADER) { // section header
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_section, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == VIEW_TYPE_BYE_TEAMS) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bye_teams, parent, false);
            return new ByeTeamsViewHolder(v);
        } else if (viewType == VIEW_TYPE_TENNIS_MATCH) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_match_tennis, parent, false);
            // Only the list tennis holder receives the measured set width; the grid holder is
            // built without it.
            return new TennisMatchViewHolder(v, tennisSetWidth);
        } else if (viewType == VIEW_TYPE_TENNIS_MATCH_GRID) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tennis_match_grid, parent, false);
            return new TennisMatchGridViewHolder(v);
        } else if (viewType == VIEW_TYPE_GAME) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_game, parent, false);
            return new GameViewHolder(v);
        } else if (viewType == VIEW_TYPE_GAME_GRID) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_game_grid, parent, false);
            return new GameGridViewHolder(v);
        }
        return new ViewHolder(new View(parent.getContext()));
    }

    /**
     * Ad, section header and bye-team rows bind and return early, so only event rows get the click
     * and long-click listeners at the end. Each row's content is cast to the type its view type
     * implies. This holds because the build methods pair the game types only with Game, the tennis
     * types with TennisMatch, TYPE_HEADER and VIEW_TYPE_BYE_TEAMS with String, and the ad types
     * with GameHeaderAd.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);

        if (itemViewType == VIEW_TYPE_HEADER_AD || itemViewType == VIEW_TYPE_HEADER_SB_APP_AD) {
            HeaderAdViewHolder viewHolder = (HeaderAdViewHolder) holder;
            viewHolder.bindItem((GameHeaderAd) getItem(position).getContent());
            // The ad listeners read the headerAd field at click time, not the ad stored in the
            // row. On a plain ad the whole row opens the link; on the other layout only the
            // install button does. Both layouts wire btnAdClose to onClickAdClose.
            viewHolder.btnAdClose.setOnClickListener(v -> actionListener.onClickAdClose(headerAd.adID));
            if (itemViewType == VIEW_TYPE_HEADER_AD) {
                viewHolder.itemView.setOnClickListener(v -> actionListener.onClickAd(headerAd.adLink));
            } else {
                viewHolder.btnSbAppAdInstall.setOnClickListener(v -> actionListener.onClickAd(headerAd.adLink));
            }
            return;
        }
        if (itemViewType == TYPE_HEADER) {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.bindItem((String) getItem(position).getContent());
            return;
        }
        if (itemViewType == VIEW_TYPE_BYE_TEAMS) {
            final ByeTeamsViewHolder viewHolder = (ByeTeamsViewHolder) holder;
            viewHolder.bindItem((String) getItem(position).getContent());
            return;
        }

        if (itemViewType == VIEW_TYPE_GAME) {
            GameViewHolder viewHolder = (GameViewHolder) holder;
            viewHolder.bindGame((Game) getItem(position).getContent());
        } else if (itemViewType == VIEW_TYPE_GAME_GRID) {
            GameGridViewHolder viewHolder = (GameGridViewHolder) holder;
            viewHolder.bind((Game) getItem(position).getContent());
        } else if (itemViewType == VIEW_TYPE_TENNIS_MATCH) {
            TennisMatchViewHolder viewHolder = (TennisMatchViewHolder) holder;
            viewHolder.bindMatch((TennisMatch) getItem(position).getContent(), isTournament);
        } else if (itemViewType == VIEW_TYPE_TENNIS_MATCH_GRID) {
            TennisMatchGridViewHolder viewHolder = (TennisMatchGridViewHolder) holder;
            viewHolder.bind((TennisMatch) getItem(position).getContent());
        }

        // The listeners look up the row at click time through getAdapterPosition instead of
        // capturing position. A row that moved after binding therefore reports its current event,
        // and a row being removed, which reports NO_POSITION, is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (actionListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                actionListener.onClickEvent((Event) getItem(holder.getAdapterPosition()).getContent());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (actionListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                actionListener.onLongClickEvent((Event) getItem(holder.getAdapterPosition()).getContent());
            }
            // Returning true marks the long click as handled even when no listener is set, so it
            // does not also fire the normal click listener.
            return true;
        });
    }

    /**
     * Rebuilds items from scratch, so a bye-teams row added earlier is dropped. With favorite
     * games selected in storage, games are grouped per league; otherwise they are split into a
     * favorites section and three status sections. Within each section, games keep their order
     * from eventList.
     */
    private void createItemsForGames(final List<Game> eventList) {
        items.clear();

        // The ad row is placed only in the list layout and always as the first row, which
        // updateWithHeaderAd and removeHeaderAd rely on because they only look at index 0.
        if (headerAd != null && gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            if (headerAd.isSBAppAd) {
                items.add(new Item(VIEW_TYPE_HEADER_SB_APP_AD, headerAd));
            } else {
                items.add(new Item(VIEW_TYPE_HEADER_AD, headerAd));
            }
        }

        if (localStorage.isFavoriteGamesSelected()) {
            // League IDs are collected in first-seen order, so sections follow the order in which
            // each league first appears in eventList; for example, games from leagues 3, 1, 3 give
            // a section for 3 and then one for 1.
            List<Integer> leagueIDList = new ArrayList<>();
            for (Game game : eventList) {
                if (!leagueIDList.contains(game.League)) {
                    leagueIDList.add(game.League);
                }
            }

            for (int league : leagueIDList) {
                List<Game> leagueGames = new ArrayList<>();
                for (Game game : eventList) {
                    if (game.League == league) {
                        leagueGames.add(game);
                    }
                }

                // A league missing from the stored league list is skipped entirely: its games get
                // neither a header nor rows.
                League leagueObject = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), league);
                if (leagueObject != null) {
                    createGroup(leagueGames, leagueObject.DisplayName);
                }
            }
        } else {
            // Null favorite or tracked lists from storage are replaced with empty lists so the
            // loops below simply match nothing.
            ArrayList<TeamFavorite> teamFavorites = (ArrayList<TeamFavorite>) localStorage.getTeamFavorites();
            ArrayList<Integer> trackedGameIds = (ArrayList<Integer>) localStorage.getTeamTrackedGames();

            if (teamFavorites == null) {
                teamFavorites = new ArrayList<>();
            }
            if (trackedGameIds == null) {
                trackedGameIds = new ArrayList<>();
            }

            List<Game> inProgressGames = new ArrayList<>();
            List<Game> upcomingGames = new ArrayList<>();
            List<Game> completedGames = new ArrayList<>();
            List<Game> favoriteTeamsGames = new ArrayList<>();

            // Each game lands in one list. A home or away team found in teamFavorites wins first;
            // failing that, a GameID found in trackedGameIds. Only games matching neither are
            // sorted by Status: 1 and 7 go to upcoming, 2 and 4 to in progress, and every other
            // status, including 5 and 6, to completed.
            for (Game game : eventList) {
                boolean didAddFavorite = false;
                for (TeamFavorite favorite : teamFavorites) {
                    if ((favorite.getTeamID() == game.HomeTeamID) || favorite.getTeamID() == game.AwayTeamID) {
                        didAddFavorite = true;
                        // The contains check keeps a game that appears twice in eventList from
                        // being listed twice among favorites; the status lists have no such check.
                        if (!favoriteTeamsGames.contains(game)) {
                            favoriteTeamsGames.add(game);
                        }
                        break;
                    }
                }

                if (!didAddFavorite) {
                    for (int tracked : trackedGameIds) {
                        if (tracked == game.GameID) {
                            if (!favoriteTeamsGames.contains(game)) {
                                favoriteTeamsGames.add(game);
                            }
                            didAddFavorite = true;
                            break;
                        }
                    }
                }

                if (!didAddFavorite) {
                    switch (game.Status) {
                        case 1:
                        case 7:
                            upcomingGames.add(game);
                            break;
                        case 2:
                        case 4:
                            inProgressGames.add(game);
                            break;
                        default:
                            completedGames.add(game);
                            break;
                    }
                }
            }

            // Sections come in the order favorites, in progress, upcoming, completed. createGroup
            // adds nothing for an empty list, so an empty status section gets no header either.
            if (favoriteTeamsGames.size() > 0) {
                createGroup(favoriteTeamsGames, context.getString(R.string.games_adapter_favorite_teams));
            }
            createGroup(inProgressGames, context.getString(R.string.games_adapter_in_progress));
            createGroup(upcomingGames, context.getString(R.string.games_adapter_upcoming));
            createGroup(completedGames, context.getString(R.string.games_adapter_completed));
        }
    }

    /**
     * Sorts eventList in place, so the caller's list is reordered too. It then builds one section
     * per tournament-and-round key, or one per round number when isTournament is set. Sections
     * appear in the order of their first match in the sorted list.
     */
    private void createItemsForTennisMatches(final List<TennisMatch> eventList) {
        items.clear();

        if (headerAd != null && gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            if (headerAd.isSBAppAd) {
                items.add(new Item(VIEW_TYPE_HEADER_SB_APP_AD, headerAd));
            } else {
                items.add(new Item(VIEW_TYPE_HEADER_AD, headerAd));
            }
        }

        // Orders by TournamentID ascending, then puts Status 2 matches ahead of the others within
        // a tournament, then orders by start time. For example, in one tournament a status 3 match
        // at 10:00 and a status 2 match at 12:00 sort with the status 2 match first; two status 3
        // matches fall through to start time.
        Collections.sort(eventList, (o1, o2) -> {
            int nCompare;

            // sort by tournament
            if (o1.TournamentID != o2.TournamentID) {
                return o1.TournamentID - o2.TournamentID;
            }

            // if same tournament, sort by CurrentStatus
            if (o1.Status == 2 && o2.Status != 2) {
                return -1;
            }
            if (o2.Status == 2 && o1.Status != 2) {
                return 1;
            }

            // if same tournament and same CurrentStatus, sort by start time
            nCompare = o1.getStartTime().compareTo(o2.getStartTime());

            return nCompare;
        });

        // group by tournament
        if (!isTournament) {
            // The key is "TournamentName - RoundTitle", or only TournamentName when the round
            // title is null, and it doubles as the section header text. For example, tournament
            // "Open" with round "Final" gives the header "Open - Final".
            List<String> groupByList = new ArrayList<>();
            for (TennisMatch m : eventList) {
                String key;
                if (m.RoundTitle != null) {
                    key = String.format(Locale.getDefault(), "%s - %s", m.TournamentName, m.RoundTitle);
                } else {
                    key = m.TournamentName;
                }
                if (!groupByList.contains(key)) {
                    groupByList.add(key);
                }
            }

            // Matches are gathered per key by building the key again, so this key expression must
            // stay identical to the one above, or matches would drop out of their sections.
            for (String group : groupByList) {
                List<TennisMatch> tournamentGroup = new ArrayList<>();
                for (TennisMatch m : eventList) {
                    String key;
                    if (m.RoundTitle != null) {
                        key = String.format(Locale.getDefault(), "%s - %s", m.TournamentName, m.RoundTitle);
                    } else {
                        key = m.TournamentName;
                    }
                    if (key.equals(group)) {
                        tournamentGroup.add(m);
                    }
                }

                createGroup(tournamentGroup, group);
            }
        } else { // tournament is selected, so group by round
            // Round numbers are gathered in the order of their first match in the sorted list, so
            // rounds are not necessarily in numeric order.
            List<Integer> groupByList = new ArrayList<>();
            for (TennisMatch m : eventList) {
                if (!groupByList.contains(m.RoundNumber)) {
                    groupByList.add(m.RoundNumber);
                }
            }
            for (int group : groupByList) {
                List<TennisMatch> roundGroup = new ArrayList<>();
                // The header is the RoundTitle of the last match seen in that round. String.format
                // turns a null title into the text "null", which createGroup then shows as a
                // header instead of skipping it.
                String key = null;
                for (TennisMatch m : eventList) {
                    if (m.RoundNumber == group) {
                        roundGroup.add(m);
                        key = String.format(Locale.getDefault(), "%s", m.RoundTitle);
                    }
                }

                createGroup(roundGroup, key);
            }
        }
    }

    /**
     * Appends an optional header row and then one row per event, choosing the list or grid view
     * type from gamesLayoutStyle. A null or empty list adds nothing, not even its header, and a
     * null header adds the events without a header row. Events that are neither Game nor
     * TennisMatch are skipped.
     */
    private <T extends Event> void createGroup(List<T> eventList, String sectionHeader) {
        if (eventList == null || eventList.size() <= 0) {
            return;
        }

        if (sectionHeader != null) {
            items.add(new Item(TYPE_HEADER, sectionHeader));
        }

        for (T game : eventList) {
            if (game instanceof Game) {
                if (gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                    items.add(new Item(VIEW_TYPE_GAME, game));
                } else {
                    items.add(new Item(VIEW_TYPE_GAME_GRID, game));
                }
            } else if (game instanceof TennisMatch) {
                if (gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
                    items.add(new Item(VIEW_TYPE_TENNIS_MATCH, game));
                } else {
                    items.add(new Item(VIEW_TYPE_TENNIS_MATCH_GRID, game));
                }
            }
        }
    }

    /**
     * Empties every row, the ad row included, but leaves headerAd set, so the next updateWith call
     * in list layout brings the ad back.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Does not rebuild or notify; set the style before updateWithGames or updateWithTennisMatches
     * for it to take effect.
     */
    public void setGamesLayoutStyle(GamesLayoutStyle gamesLayoutStyle) {
        this.gamesLayoutStyle = gamesLayoutStyle;
    }

    /**
     * Full rebuild followed by notifyDataSetChanged, so the whole list redraws and every earlier
     * row, a bye-teams row included, is replaced.
     */
    public void updateWithGames(List<Game> eventList) {
        createItemsForGames(eventList);
        notifyDataSetChanged();
    }

    public void updateWithTennisMatches(List<TennisMatch> eventList) {
        createItemsForTennisMatches(eventList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows without clearing, so it must be called after updateWithGames
     * for the row to survive; calling it twice adds two bye-teams rows.
     */
    public void updateWithByeTeams(String byeTeams) {
        items.add(new Item(VIEW_TYPE_BYE_TEAMS, byeTeams));
        notifyDataSetChanged();
    }

    /**
     * Stores the ad for later rebuilds. Only in list layout does it also replace any ad row at
     * index 0 with the new one and notify; in any other layout the list is left unchanged until
     * the next rebuild, which also adds no ad there.
     */
    public void updateWithHeaderAd(GameHeaderAd headerAd) {
        this.headerAd = headerAd;

        if (gamesLayoutStyle == GamesLayoutStyle.GAMES_LAYOUT_LIST) {
            if (items.size() > 0 && (items.get(0).getType() == VIEW_TYPE_HEADER_SB_APP_AD || items.get(0).getType() == VIEW_TYPE_HEADER_AD)) {
                items.remove(0);
            }
            if (headerAd.isSBAppAd) {
                items.add(0, new Item(VIEW_TYPE_HEADER_SB_APP_AD, headerAd));
            } else {
                items.add(0, new Item(VIEW_TYPE_HEADER_AD, headerAd));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the stored ad so rebuilds leave it out, and removes the first row only when that row
     * is an ad. notifyItemRemoved(0) tells the view that just that one row went away.
     */
    public void removeHeaderAd() {
        headerAd = null;
        if (items.size() > 0 && (items.get(0).getType() == VIEW_TYPE_HEADER_AD || items.get(0).getType() == VIEW_TYPE_HEADER_SB_APP_AD)) {
            items.remove(0);
            notifyItemRemoved(0);
        }
    }

    public void setItemActionListener(ItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * True only for section header rows; ad, bye-teams and event rows all return false.
     */
    public boolean isFullWidth(int position) {
        return items.get(position).getType() == TYPE_HEADER;
    }

    /**
     * Binds one tennis match in the list layout: player names and flags, a status text,
     * notification counts, serve or winner markers, the current game score and up to five set
     * columns. Player 1 fills the views whose IDs say away, and player 2 those that say home.
     */
    private static class TennisMatchViewHolder extends ViewHolder {

        private final TextView tvPlayer1Name, tvPlayer2Name;
        private final ImageView ivPlayer1Country, ivPlayer2Country;
        private final TextView tvPreStatus, tvMatchStatus;
        private final NotificationCountView countView, countMatchView;
        /**
         * Index i holds set i + 1 for each player; all three arrays have five slots, matching the
         * five set columns looked up below.
         */
        private final TextView[] tvPlayer1Sets = new TextView[5];
        private final TextView[] tvPlayer2Sets = new TextView[5];
        private final View[] viewSets = new View[5];
        private final ImageView ivPlayer1MatchWinner;
        private final ImageView ivPlayer2MatchWinner;
        private final View viewGameScores;
        private final TextView tvPlayer1GameScore;
        private final TextView tvPlayer2GameScore;

        TennisMatchViewHolder(View itemView, int tennisSetWidth) {
            super(itemView);
            tvPlayer1Name = itemView.findViewById(R.id.tvAwayTeamName);
            tvPlayer2Name = itemView.findViewById(R.id.tvHomeTeamName);
            ivPlayer1Country = itemView.findViewById(R.id.ivAwayTeamLogo);
            ivPlayer2Country = itemView.findViewById(R.id.ivHomeTeamLogo);

            tvPreStatus = itemView.findViewById(R.id.tvStatus);
            tvMatchStatus = itemView.findViewById(R.id.tv_match_status);
            countView = itemView.findViewById(R.id.countView);
            countMatchView = itemView.findViewById(R.id.matchAlertCountView);

            tvPlayer1Sets[0] = itemView.findViewById(R.id.tv_set_away_1);
            tvPlayer2Sets[0] = itemView.findViewById(R.id.tv_set_home_1);
            tvPlayer1Sets[1] = itemView.findViewById(R.id.tv_set_away_2);
            tvPlayer2Sets[1] = itemView.findViewById(R.id.tv_set_home_2);
            tvPlayer1Sets[2] = itemView.findViewById(R.id.tv_set_away_3);
            tvPlayer2Sets[2] = itemView.findViewById(R.id.tv_set_home_3);
            tvPlayer1Sets[3] = itemView.findViewById(R.id.tv_set_away_4);
            tvPlayer2Sets[3] = itemView.findViewById(R.id.tv_set_home_4);
            tvPlayer1Sets[4] = itemView.findViewById(R.id.tv_set_away_5);
            tvPlayer2Sets[4] = itemView.findViewById(R.id.tv_set_home_5);

            viewSets[0] = itemView.findViewById(R.id.view_set_1);
            viewSets[1] = itemView.findViewById(R.id.view_set_2);
            viewSets[2] = itemView.findViewById(R.id.view_set_3);
            viewSets[3] = itemView.findViewById(R.id.view_set_4);
            viewSets[4] = itemView.findViewById(R.id.view_set_5);

            ivPlayer1MatchWinner = itemView.findViewById(R.id.iv_away_winner);
            ivPlayer2MatchWinner = itemView.findViewById(R.id.iv_home_winner);
            viewGameScores = itemView.findViewById(R.id.view_game_score);
            tvPlayer1GameScore = itemView.findViewById(R.id.tv_game_score_1);
            tvPlayer2GameScore = itemView.findViewById(R.id.tv_game_score_2);

            // Every set column gets the same minimum width, so the columns line up from row to
            // row.
            for (int i = 0; i < 5; i++) {
                viewSets[i].setMinimumWidth(tennisSetWidth);
            }
        }

        /**
         * Starts by hiding or resetting every view that a later branch may show, since a recycled
         * holder still carries the previous match's state. The Status switch then fills the status
         * text and markers, and the set columns are drawn last, for every status except 1, 5 and
         * 6.
         */
        void bindMatch(final TennisMatch tennisMatch, boolean isTournament) {
            Context context = itemView.getContext();
            LocalStorage localStorage = LocalStorage.from(context);
            // Both count views start hidden. They are shown with the number of stored notification
            // types for this MatchID only when that list exists and is not empty.
            countView.setVisibility(View.INVISIBLE);
            countMatchView.setVisibility(View.GONE);

            HashMap<Integer, LinkedList<Integer>> tennisNotifications = localStorage.getTennisMatchNotifications();
            if (tennisNotifications != null) {
                LinkedList<Integer> notificationTypes = localStorage.getTennisMatchNotifications().get(tennisMatch.MatchID);

                if (notificationTypes != null) {
                    if (notificationTypes.size() > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setCount(notificationTypes.size());
                        countMatchView.setVisibility(View.VISIBLE);
                        countMatchView.setCount(notificationTypes.size());
                    }
                }
            }

            // Only the first letter of a first name is kept, e.g. "Abc" gives "A. <last name>". A
            // null or empty first name leaves the text starting with ". ".
            String player1FirstName = "";
            if (tennisMatch.Player1AFirstName != null && !tennisMatch.Player1AFirstName.isEmpty()) {
                player1FirstName += tennisMatch.Player1AFirstName.charAt(0);
            }
            String player2FirstName = "";
            if (tennisMatch.Player2AFirstName != null && !tennisMatch.Player2AFirstName.isEmpty()) {
                player2FirstName += tennisMatch.Player2AFirstName.charAt(0);
            }

            tvPlayer1Name.setText(String.format(Locale.getDefault(), "%s. %s", player1FirstName, tennisMatch.Player1ALastName));
            tvPlayer2Name.setText(String.format(Locale.getDefault(), "%s. %s", player2FirstName, tennisMatch.Player2ALastName));

            // Flag URLs are built from the country ID with Locale.US, so the digits in the file
            // name stay ASCII whatever the device locale.
            String url1 = context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", tennisMatch.Player1ACountryID);
            SportsUIUtils.displayImage(ivPlayer1Country, url1);
            String url2 = context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", tennisMatch.Player2ACountryID);
            SportsUIUtils.displayImage(ivPlayer2Country, url2);

            ivPlayer1MatchWinner.setVisibility(View.INVISIBLE);
            ivPlayer2MatchWinner.setVisibility(View.INVISIBLE);
            viewGameScores.setVisibility(View.GONE);
            tvMatchStatus.setVisibility(View.GONE);
            for (int i = 0; i < 5; i++) {
                viewSets[i].setVisibility(View.GONE);
            }

            // defaultTextColor is passed to ContextCompat.getColor below as a resource ID, while
            // greenTextColor and blueTextColor go straight to setTextColor and setColorFilter.
            int defaultTextColor = SportsUIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor);
            int greenTextColor = SportsUIUtils.getAttributeColor(context, R.attr.greenTextColor);
            int blueTextColor = SportsUIUtils.getAttributeColor(context, R.attr.blueTextColor);

            // The status color is reset first because only Status 2 recolors it green.
            tvMatchStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), defaultTextColor));
            // Status 1 shows the start time or TBD text; 2, 4 and 7 show a status word with the
            // game score and serve marker; 3 shows a final label with the winner checkmark; 5 and
            // 6 show postponed or cancelled. Any other status keeps only the reset state.
            switch (tennisMatch.Status.intValue()) {
                case 1:
                    tvPreStatus.setVisibility(View.VISIBLE);
                    if (tennisMatch.StartTimeTBD) {
                        tvPreStatus.setText(R.string.game_details_fragment_to_be_defined);
                    } else {
                        String startTime;
                        // In tournament view the abbreviated month and day without a year come
                        // before the time, joined by " @ "; otherwise only the time is shown.
                        if (isTournament) {
                            startTime = String.format(Locale.getDefault(), "%s @ %s",
                                    DateUtils.formatDateTime(context, tennisMatch.getStartTime().getTime(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR),
                                    DateUtils.formatDateTime(context, tennisMatch.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                        } else {
                            startTime = DateUtils.formatDateTime(context, tennisMatch.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME);
                        }
                        tvPreStatus.setText(startTime);
                    }
                    ivPlayer1MatchWinner.setVisibility(View.INVISIBLE);
                    ivPlayer2MatchWinner.setVisibility(View.INVISIBLE);
                    countMatchView.setVisibility(View.GONE);
                    break;
                case 2:
                case 4:
                case 7:
                    tvPreStatus.setVisibility(View.GONE);
                    tvMatchStatus.setVisibility(View.VISIBLE);
                    countView.setVisibility(View.GONE);
                    switch (tennisMatch.Status.intValue()) {
                        case 2:
                            tvMatchStatus.setText("Live");
                            tvMatchStatus.setTextColor(greenTextColor);
                            break;
                        case 4:
                            tvMatchStatus.setText("Delayed");
                            break;
                        case 7:
                            tvMatchStatus.setText(String.format(Locale.getDefault(), "%s (to finish)",
                                    DateUtils.formatDateTime(context, tennisMatch.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME)));
                            break;
                    }
                    viewGameScores.setVisibility(View.VISIBLE);
                    tvPlayer1GameScore.setText(tennisMatch.Player1GameScore);
                    tvPlayer2GameScore.setText(tennisMatch.Player2GameScore);
                    tvPlayer1GameScore.setTextColor(greenTextColor);
                    tvPlayer2GameScore.setTextColor(greenTextColor);
                    // The winner icon views double as serve markers: ServingCode 1 or 2 shows the
                    // ic_sport_tennis icon in green beside that player, and any other value leaves
                    // both hidden.
                    if(tennisMatch.ServingCode == 1) {
                        ivPlayer1MatchWinner.setVisibility(View.VISIBLE);
                        ivPlayer1MatchWinner.setImageResource(R.drawable.ic_sport_tennis);
                        ivPlayer1MatchWinner.setColorFilter(greenTextColor);
                    }
                    else if(tennisMatch.ServingCode == 2) {
                        ivPlayer2MatchWinner.setVisibility(View.VISIBLE);
                        ivPlayer2MatchWinner.setImageResource(R.drawable.ic_sport_tennis);
                        ivPlayer2MatchWinner.setColorFilter(greenTextColor);
                    }
                    break;
                case 3:
                    tvMatchStatus.setVisibility(View.VISIBLE);
                    tvPreStatus.setVisibility(View.GONE);
                    countView.setVisibility(View.GONE);
                    StringBuilder status = new StringBuilder();
                    // In tournament view the final text gets a date prefix, so SubStatus 1 gives
                    // "<date> - Final (retired)". Any SubStatus other than 1 or 2 gives plain
                    // "Final".
                    if (isTournament) {
                        status.append(String.format(Locale.getDefault(), "%s - ",
                                DateUtils.formatDateTime(context, tennisMatch.getStartTime().getTime(), DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR)));
                    }
                    switch (tennisMatch.SubStatus) {
                        case 1:
                            status.append("Final (retired)");
                            break;
                        case 2:
                            status.append("Walkover");
                            break;
                        default:
                            status.append("Final");
                            break;
                    }
                    tvMatchStatus.setText(status.toString());

                    // WinnerCode 1 or 2 marks that player with a blue checkmark; other values mark
                    // no one.
                    if (tennisMatch.WinnerCode == 1) {
                        ivPlayer1MatchWinner.setVisibility(View.VISIBLE);
                        ivPlayer1MatchWinner.setImageResource(R.drawable.ic_checkmark);
                        ivPlayer1MatchWinner.setColorFilter(blueTextColor);
                    } else if (tennisMatch.WinnerCode == 2) {
                        ivPlayer2MatchWinner.setVisibility(View.VISIBLE);
                        ivPlayer2MatchWinner.setImageResource(R.drawable.ic_checkmark);
                        ivPlayer2MatchWinner.setColorFilter(blueTextColor);
                    }

                    break;
                // These statuses only set the pre-status text. tvMatchStatus stays hidden from the
                // reset, and the set columns are skipped below.
                case 5:
                case 6:
                    tvPreStatus.setVisibility(View.VISIBLE);
                    if (tennisMatch.Status.intValue() == 5) {
                        tvPreStatus.setText(R.string.games_adapter_postponed);
                    } else if (tennisMatch.Status.intValue() == 6) {
                        tvPreStatus.setText(R.string.games_adapter_cancelled);
                    }
                    break;
            }

            // Sets are drawn only when the list is present and the status is not 1, 5 or 6.
            // completedSets is the number of sets either player has won, for example 2 when the
            // sets stand at 1-1. setupTennisSet uses it to decide which columns may show a bold
            // winner.
            if(tennisMatch.Sets != null && tennisMatch.Status.intValue() != 1 && tennisMatch.Status.intValue() != 5 && tennisMatch.Status.intValue() != 6) {
                int completedSets = tennisMatch.Player1SetsWon + tennisMatch.Player2SetsWon;
                for (int i = 0; i < 5; i++) {
                    // Slots beyond Sets.size() are made INVISIBLE, keeping their width, and are
                    // still bound to a zero set so that text and typeface left from a previous
                    // match are overwritten. A null entry inside the list leaves that slot GONE
                    // from the reset.
                    if (i < tennisMatch.Sets.size()) {
                        TennisMatch.TennisMatchSet tennisSet = tennisMatch.Sets.get(i);
                        if (tennisSet != null) {
                            viewSets[i].setVisibility(View.VISIBLE);
                            setupTennisSet(i, completedSets, tennisSet);
                        }
                    } else {
                        viewSets[i].setVisibility(View.INVISIBLE);
                        TennisMatch.TennisMatchSet tennisSet = new TennisMatch.TennisMatchSet();
                        tennisSet.Player1Score = 0;
                        tennisSet.Player2Score = 0;
                        tennisSet.Player1SubScore = 0;
                        tennisSet.Player2SubScore = 0;
                        setupTennisSet(i, completedSets, tennisSet);
                    }
                }
            }
        }

        /**
         * Writes one set column for both players. Each shows the games score, followed by the sub
         * score as a 0.7-size superscript when it is above 0; for example, 6 with sub score 4
         * shows 6 with a small raised 4. A column counts as finished when completedSets >=
         * setNumber + 1. In a finished set a player is bold when their sub score is higher, or
         * else when their games score is higher, so 6-3 bolds player 1 and leaves player 2 plain.
         * Unfinished sets are always plain.
         */
        private void setupTennisSet(int setNumber, int completedSets, TennisMatch.TennisMatchSet tennisSet) {
            SpannableStringBuilder score = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", tennisSet.Player1Score));
            if (tennisSet.getPlayer1SubScore() > 0) {
                SpannableStringBuilder subScore = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", tennisSet.getPlayer1SubScore()));
                subScore.setSpan(new SuperscriptSpan(), 0, subScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subScore.setSpan(new RelativeSizeSpan(0.7f), 0, subScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 0.7 is ratio
                score.append(subScore);
            }
            tvPlayer1Sets[setNumber].setText(score);
            if (completedSets >= (setNumber + 1)) {
                if (tennisSet.getPlayer1SubScore() > tennisSet.getPlayer2SubScore()) {
                    tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    if (tennisSet.Player1Score > tennisSet.Player2Score) {
                        tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD);
                    } else { // P2 is bold
                        tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT);
                    }
                }
            } else {
                tvPlayer1Sets[setNumber].setTypeface(Typeface.DEFAULT);
            }

            score = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", tennisSet.Player2Score));
            if (tennisSet.getPlayer2SubScore() > 0) {
                SpannableStringBuilder subScore = new SpannableStringBuilder(String.format(Locale.getDefault(), "%d", tennisSet.getPlayer2SubScore()));
                subScore.setSpan(new SuperscriptSpan(), 0, subScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                subScore.setSpan(new RelativeSizeSpan(0.7f), 0, subScore.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 0.7 is ratio
                score.append(subScore);
            }
            tvPlayer2Sets[setNumber].setText(score);
            if (completedSets >= (setNumber + 1)) {
                if (tennisSet.getPlayer2SubScore() > tennisSet.getPlayer1SubScore()) {
                    tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    if (tennisSet.Player2Score > tennisSet.Player1Score) {
                        tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT_BOLD);
                    } else { // P1 is bold
                        tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT);
                    }
                }
            } else {
                tvPlayer2Sets[setNumber].setTypeface(Typeface.DEFAULT);
            }
        }
    }

    /**
     * Binds one game in the list layout for every sport, choosing what to show from the league's
     * sport, the Status and the stored setting for extra game details. Views are looked up once
     * here; runnersBaseView is the one view created in code, on the first bind that needs it.
     */
    private static class GameViewHolder extends ViewHolder {

        private final ListItemGameBinding binding;
        private final TextView tvAwayTeamName, tvHomeTeamName, tvTeam1Record, tvTeam2Record, tvAwayTeamScore, tvHomeTeamScore;
        private final ImageView ivAwayTeamLogo, ivHomeTeamLogo, ivPossessionAway, ivPossessionHome;
        private final ImageView ivBaseBallBatHome, ivBaseballBatAway; // these are means to show if its top or bottom inning for Baseball
        private final TextView tvStatus, tvBaseballDetailPreAway, tvBaseballDetailPreHome, tvSubDetailCaption, tvSubDetail;
        private final TextView tvTopDetailCaption, tvTopDetail, tvBottomDetailCaption, tvBottomDetail;
        private final TextView tvHalftimeLineCaption, tvOverUnderCaption, tvOverUnder;
        private final TextView tvBalls, tvStrikes, tvOuts;
        private final TextView tvStatusIndicatorAway, tvStatusIndicatorHome;
        private final NotificationCountView countView;
        /**
         * Not final because it is created lazily inside bindGame and then reused for every later
         * game bound to this holder.
         */
        private RunnersBaseView runnersBaseView;
        private final TextView tvPlayoffStatus;
        private final LinearLayout viewStatus;
        private final View bsoLayout;
        private final FootballFieldView footballFieldView;
        private final TextView tvDownBallSpot;

        GameViewHolder(View itemView) {
            super(itemView);
            binding = ListItemGameBinding.bind(itemView);
            tvAwayTeamName = itemView.findViewById(R.id.tvAwayTeamName);
            tvHomeTeamName = itemView.findViewById(R.id.tvHomeTeamName);
            tvTeam1Record = itemView.findViewById(R.id.tvTeam1Record);
            tvTeam2Record = itemView.findViewById(R.id.tvTeam2Record);
            tvAwayTeamScore = itemView.findViewById(R.id.tvAwayTeamScore);
            tvHomeTeamScore = itemView.findViewById(R.id.tvHomeTeamScore);
            ivAwayTeamLogo = itemView.findViewById(R.id.ivAwayTeamLogo);
            ivHomeTeamLogo = itemView.findViewById(R.id.ivHomeTeamLogo);
            ivPossessionAway = itemView.findViewById(R.id.ivPossessionAway);
            ivPossessionHome = itemView.findViewById(R.id.ivPossessionHome);

            tvStatus = itemView.findViewById(R.id.tvStatus);
            countView = itemView.findViewById(R.id.countView);
            tvStatusIndicatorAway = itemView.findViewById(R.id.tv_status_away);
            tvStatusIndicatorHome = itemView.findViewById(R.id.tv_status_home);

            tvPlayoffStatus = itemView.findViewById(R.id.tvPlayoffStatus);
            tvBaseballDetailPreAway = itemView.findViewById(R.id.tvBaseballPreAway);
            tvBaseballDetailPreHome = itemView.findViewById(R.id.tvBaseballPreHome);

            tvHalftimeLineCaption = itemView.findViewById(R.id.tv_extra_detail_halftime_line_caption);
            tvTopDetailCaption = itemView.findViewById(R.id.tv_extra_detail_top_caption);
            tvBottomDetailCaption = itemView.findViewById(R.id.tv_extra_detail_bottom_caption);
            tvSubDetailCaption = itemView.findViewById(R.id.tv_extra_detail_sub_caption);
            tvTopDetail = itemView.findViewById(R.id.tv_extra_detail_top);
            tvBottomDetail = itemView.findViewById(R.id.tv_extra_detail_bottom);
            tvSubDetail = itemView.findViewById(R.id.tv_extra_detail_sub);

            tvOverUnderCaption = itemView.findViewById(R.id.tv_extra_detail_over_under_caption);
            tvOverUnder = itemView.findViewById(R.id.tv_extra_detail_over_under);

            ivBaseBallBatHome = itemView.findViewById(R.id.iv_baseball_bat_home);
            ivBaseballBatAway = itemView.findViewById(R.id.iv_baseball_bat_away);
            viewStatus = itemView.findViewById(R.id.view_status);
            bsoLayout = itemView.findViewById(R.id.bso_layout);
            tvBalls = itemView.findViewById(R.id.tv_balls);
            tvOuts = itemView.findViewById(R.id.tv_outs);
            tvStrikes = itemView.findViewById(R.id.tv_strikes);

            footballFieldView = itemView.findViewById(R.id.footballFieldView);
            tvDownBallSpot = itemView.findViewById(R.id.tvDownBallSpot);
        }

        /**
         * Works in stages: notification count, team names and logos, a reset of every optional
         * view, a Status switch for records, scores, clocks, odds and indicators, and last the
         * baseball detail block. The reset must stay before the switch, because the branches only
         * turn on what they need and rely on everything else already being hidden.
         */
        void bindGame(final Game game) {
            boolean isSoccer = League.isSoccerLeague(game.League);

            LocalStorage localStorage = LocalStorage.from(itemView.getContext());
            // includeGameDetails gates the odds, series line, scoring leaders, shots on goal,
            // field view, possession detail and the whole baseball detail block below.
            boolean includeGameDetails = localStorage.isIncludeGameDetails();

            countView.setVisibility(View.INVISIBLE);

            if (localStorage.getNotificationsGames() != null) {
                LinkedList<Integer> notificationTypes = localStorage.getNotificationsGames().get(game.GameID);

                if (notificationTypes != null) {
                    if (notificationTypes.size() > 0) {
                        countView.setVisibility(View.VISIBLE);
                        countView.setCount(notificationTypes.size());
                    }
                }
            }

            if (isSoccer) { // soccer shows the home team on top
                // Every soccer branch in this method keeps this mirroring: home data goes into the
                // views named away and away data into those named home, for names, logos, scores,
                // the bold winner and possession. A rank above 0 is put in front of the name, so
                // rank 3 gives "(3)" followed by the name.
                if (game.AwayTeamRank > 0) {
                    tvHomeTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.AwayTeamRank, game.AwayTeamName));
                } else {
                    tvHomeTeamName.setText(game.AwayTeamName);
                }
                if (game.HomeTeamRank > 0) {
                    tvAwayTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.HomeTeamRank, game.HomeTeamName));
                } else {
                    tvAwayTeamName.setText(game.HomeTeamName);
                }
            } else {
                if (game.AwayTeamRank > 0) {
                    tvAwayTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.AwayTeamRank, game.AwayTeamName));
                } else {
                    tvAwayTeamName.setText(game.AwayTeamName);
                }
                if (game.HomeTeamRank > 0) {
                    tvHomeTeamName.setText(String.format(Locale.getDefault(), "(%d)%s", game.HomeTeamRank, game.HomeTeamName));
                } else {
                    tvHomeTeamName.setText(game.HomeTeamName);
                }
            }

            Context context = itemView.getContext();

            // Images are loaded when the team logo setting is on, or for any league that is not
            // NCAA, which gets jersey images when the setting is off. For NCAA leagues with the
            // setting off, both image views keep whatever they showed before.
            if (localStorage.isUseTeamLogos() || !League.isNCAALeague(game.League)) {
                String urlAwayTeam = localStorage.isUseTeamLogos() ?
                        Functions.getTeamLogoUrlForTheme(context, game.AwayTeamID, SportsUIUtils.isMaterialDarkTheme(context)) :
                        Functions.getTeamJerseyURL(context, game.AwayTeamID);
                if (isSoccer) {
                    SportsUIUtils.displayImage(ivHomeTeamLogo, urlAwayTeam);
                } else {
                    SportsUIUtils.displayImage(ivAwayTeamLogo, urlAwayTeam);
                }

                String urlHomeTeam = localStorage.isUseTeamLogos() ?
                        Functions.getTeamLogoUrlForTheme(context, game.HomeTeamID, SportsUIUtils.isMaterialDarkTheme(context)) :
                        Functions.getTeamJerseyURL(context, game.HomeTeamID);
                if (isSoccer) {
                    SportsUIUtils.displayImage(ivAwayTeamLogo, urlHomeTeam);
                } else {
                    SportsUIUtils.displayImage(ivHomeTeamLogo, urlHomeTeam);
                }
            }

            // Reset for a recycled holder: bold names, records, scores and every optional detail,
            // indicator, baseball and football view go back to plain, empty or GONE before the
            // status branches run.
            tvAwayTeamName.setTypeface(Typeface.DEFAULT);
            tvHomeTeamName.setTypeface(Typeface.DEFAULT);
            tvTeam1Record.setText(null);
            tvTeam2Record.setText(null);
            tvAwayTeamScore.setText(null);
            tvHomeTeamScore.setText(null);
            ivPossessionAway.setVisibility(View.GONE);
            ivPossessionHome.setVisibility(View.GONE);
            tvStatusIndicatorAway.setVisibility(View.GONE);
            tvStatusIndicatorHome.setVisibility(View.GONE);
            tvPlayoffStatus.setVisibility(View.GONE);

            tvBaseballDetailPreAway.setVisibility(View.GONE);
            tvBaseballDetailPreHome.setVisibility(View.GONE);

            tvHalftimeLineCaption.setVisibility(View.GONE);
            tvTopDetailCaption.setVisibility(View.GONE);
            tvTopDetail.setVisibility(View.GONE);
            tvBottomDetailCaption.setVisibility(View.GONE);
            tvBottomDetail.setVisibility(View.GONE);
            tvSubDetailCaption.setVisibility(View.GONE);
            tvSubDetail.setVisibility(View.GONE);

            tvOverUnderCaption.setVisibility(View.GONE);
            tvOverUnder.setVisibility(View.GONE);
            ivBaseballBatAway.setVisibility(View.GONE);
            ivBaseBallBatHome.setVisibility(View.GONE);
            if (runnersBaseView != null) {
                runnersBaseView.setVisibility(View.GONE);
            }
            bsoLayout.setVisibility(View.GONE);
            footballFieldView.setVisibility(View.GONE);
            tvDownBallSpot.setVisibility(View.GONE);

            binding.layoutOdds.setVisibility(View.GONE);

            // Status 1 shows records, odds and start time. Statuses 2, 7, 3 and 4 share one block
            // for scores and period, in which Status 2 adds clocks and indicators and Status 3 the
            // bold winner. Statuses 5 and 6 show postponed or cancelled, and other values keep
            // only the reset state.
            switch (game.Status.intValue()) {
                case 1:
                    // For soccer, record visibility follows the swapped slots, with tvTeam1Record
                    // for the home team and tvTeam2Record for the away team. A record is shown
                    // when wins, losses or non-null ties is above 0, so a team at 0-0 shows none.
                    if ((League.sportIDFromID(game.League) == League.SPORT_SOCCER)) {
                        if (game.HomeTeamWins > 0 || game.HomeTeamLosses > 0 || (game.HomeTeamTies != null && game.HomeTeamTies > 0)) {
                            tvTeam1Record.setVisibility(View.VISIBLE);
                        } else {
                            tvTeam1Record.setVisibility(View.GONE);
                        }
                        if (game.AwayTeamWins > 0 || game.AwayTeamLosses > 0 || (game.AwayTeamTies != null && game.AwayTeamTies > 0)) {
                            tvTeam2Record.setVisibility(View.VISIBLE);
                        } else {
                            tvTeam2Record.setVisibility(View.GONE);
                        }
                    } else {
                        if (game.AwayTeamWins > 0 || game.AwayTeamLosses > 0 || (game.AwayTeamTies != null && game.AwayTeamTies > 0)) {
                            tvTeam1Record.setVisibility(View.VISIBLE);
                        } else {
                            tvTeam1Record.setVisibility(View.GONE);
                        }
                        if (game.HomeTeamWins > 0 || game.HomeTeamLosses > 0 || (game.HomeTeamTies != null && game.HomeTeamTies > 0)) {
                            tvTeam2Record.setVisibility(View.VISIBLE);
                        } else {
                            tvTeam2Record.setVisibility(View.GONE);
                        }
                    }

                    if (League.isSoccerLeague(game.League)) {
                        // Soccer records read wins-ties-losses with null ties as 0; for example, 5
                        // wins, 2 ties and 1 loss give "5-2-1". Other leagues use
                        // wins-losses-ties, or wins-losses when ties is null.
                        tvTeam1Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", game.HomeTeamWins, game.HomeTeamTies == null ? 0 : game.HomeTeamTies, game.HomeTeamLosses));
                        tvTeam2Record.setText(String.format(Locale.getDefault(), "%d-%d-%d", game.AwayTeamWins, game.AwayTeamTies == null ? 0 : game.AwayTeamTies, game.AwayTeamLosses));
                    } else {
                        // For leagues 4 and 6 in season type 3 with details on, the records are
                        // cleared and a series line is shown instead. For example, 3 away wins
                        // against 1 home win gives "<away name> leads series 3-1", and equal
                        // counts give "series tied 2-2".
                        if (includeGameDetails && game.SeasonType == 3 && (game.League == 4 || game.League == 6)) {
                            tvTeam1Record.setText(null);
                            tvTeam2Record.setText(null);
                            tvPlayoffStatus.setVisibility(View.VISIBLE);
                            if (game.AwayTeamWins > game.HomeTeamWins) {
                                tvPlayoffStatus.setText(String.format("%s leads series %d-%d", game.AwayTeamName, game.AwayTeamWins, game.HomeTeamWins));
                            } else if (game.HomeTeamWins > game.AwayTeamWins) {
                                tvPlayoffStatus.setText(String.format("%s leads series %d-%d", game.HomeTeamName, game.HomeTeamWins, game.AwayTeamWins));
                            } else {
                                tvPlayoffStatus.setText(String.format("series tied %d-%d", game.AwayTeamWins, game.HomeTeamWins));
                            }
                        } else {
                            if (game.AwayTeamTies != null) {
                                tvTeam1Record.setText(String.format("%d-%d-%d", game.AwayTeamWins, game.AwayTeamLosses, game.AwayTeamTies));
                            } else {
                                tvTeam1Record.setText(String.format("%d-%d", game.AwayTeamWins, game.AwayTeamLosses));
                            }
                            if (game.HomeTeamTies != null) {
                                tvTeam2Record.setText(String.format("%d-%d-%d", game.HomeTeamWins, game.HomeTeamLosses, game.HomeTeamTies));
                            } else {
                                tvTeam2Record.setText(String.format("%d-%d", game.HomeTeamWins, game.HomeTeamLosses));
                            }
                        }

                        // Odds lines appear only with details on and a favorite or over-under
                        // value present.
                        if ((game.Favorite != null || game.OverUnder != null) && includeGameDetails) {
                            // This condition is true unless the sport is baseball and at least one
                            // starting pitcher ID is set; in that baseball case, the league 1
                            // block further down may show the odds in binding.layoutOdds instead.
                            if (!(League.sportIDFromID(game.League) == League.SPORT_BASEBALL && (League.sportIDFromID(game.League) != League.SPORT_BASEBALL || game.AwayStartingPitcherID != null || game.HomeStartingPitcherID != null))) {
                                if (game.Favorite != null) {
                                    tvTopDetailCaption.setVisibility(View.VISIBLE);
                                    tvTopDetailCaption.setText("line:");
                                    tvTopDetail.setVisibility(View.VISIBLE);
                                    tvTopDetail.setText(game.getLineText(false, localStorage.getOddsFormat() == 2));
                                } else {
                                    tvTopDetailCaption.setVisibility(View.GONE);
                                    tvTopDetail.setVisibility(View.GONE);
                                }

                                if (game.OverUnder != null) {
                                    tvOverUnderCaption.setVisibility(View.VISIBLE);
                                    tvOverUnder.setVisibility(View.VISIBLE);
                                    tvOverUnder.setText(game.getOverUnderText(false));
                                } else {
                                    tvOverUnderCaption.setVisibility(View.GONE);
                                    tvOverUnder.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // Football start text puts the short weekday and numeric date above the time;
                    // with a TBD start, the TBD string follows the date on the same line. Other
                    // sports show only the time, or only the TBD string.
                    if (League.sportIDFromID(game.League) == League.SPORT_FOOTBALL) {
                        if (game.StartTimeTBD) {
                            tvStatus.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR) + " " + context.getString(R.string.game_details_fragment_to_be_defined));
                        } else {
                            tvStatus.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_ABBREV_WEEKDAY | DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR) + "\n" + DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                        }
                    } else {
                        if (game.StartTimeTBD) {
                            tvStatus.setText(R.string.game_details_fragment_to_be_defined);
                        } else {
                            tvStatus.setText(DateUtils.formatDateTime(context, game.getStartTime().getTime(), DateUtils.FORMAT_SHOW_TIME));
                        }
                    }

                    if (game.League == 1 && game.Favorite != null) { // Baseball
                        // Shown only when the baseball details check passes, which for Status 1
                        // needs a known starting pitcher. The over-under part is hidden separately
                        // when OverUnder is null.
                        if (shouldDisplayBaseballDetails(game, includeGameDetails)) {
                            binding.layoutOdds.setVisibility(View.VISIBLE);
                            binding.tvLine.setText(game.getLineText(false, localStorage.getOddsFormat() == 2));
                            if (game.OverUnder != null) {
                                binding.tvOverUnderCaption.setVisibility(View.VISIBLE);
                                binding.tvOverUnder.setVisibility(View.VISIBLE);
                                binding.tvOverUnder.setText(game.getOverUnderText(false));
                            } else {
                                binding.tvOverUnderCaption.setVisibility(View.GONE);
                                binding.tvOverUnder.setVisibility(View.GONE);
                            }
                        }
                    }

                    break;
                case 2:  // no break
                case 7:  // no break
                case 3:  // no break
                case 4:
                    // Soccer scores go into the swapped views and include the sub score in
                    // parentheses when both sides have one, for example "1 (4)" against "1 (3)".
                    if (isSoccer) {
                        if (game.AwaySubScore != null && game.HomeSubScore != null) {
                            tvHomeTeamScore.setText(String.format("%d (%d)", game.AwayScore, game.AwaySubScore));
                            tvAwayTeamScore.setText(String.format("%d (%d)", game.HomeScore, game.HomeSubScore));
                        } else {
                            tvHomeTeamScore.setText(String.valueOf(game.AwayScore));
                            tvAwayTeamScore.setText(String.valueOf(game.HomeScore));
                        }
                        // For Status 2 the soccer clock rounds up to whole minutes: GameTimeFrac
                        // 2710 gives ceil(45.17) = 46, shown as 46', and ExtraTime 130 adds "
                        // +3'". Periods starting with Half or End are shown as text instead of a
                        // clock.
                        if (game.Status.intValue() == 2) {
                            if (game.Period != null && (game.Period.startsWith("Half") || game.Period.startsWith("End"))) {
                                tvStatus.setText(game.Period);
                            } else {
                                StringBuilder timeString = new StringBuilder();
                                timeString.append(String.format("%d'", (int) Math.ceil(game.GameTimeFrac / 60.0)));
                                if (game.ExtraTime > 0) {
                                    timeString.append(" +").append(String.format("%d'", (int) Math.ceil(game.ExtraTime / 60.0)));
                                }
                                tvStatus.setText(timeString);
                            }
                        } else {
                            tvStatus.setText(game.Period);
                        }
                    } else {
                        tvAwayTeamScore.setText(String.valueOf(game.AwayScore));
                        tvHomeTeamScore.setText(String.valueOf(game.HomeScore));
                        if (game.Period != null) {
                            StringBuilder period = new StringBuilder(game.Period);
                            // Only Status 2 appends detail to the period text; the other statuses
                            // in this block show the period as it is.
                            if (game.Status.intValue() == 2) {
                                if (game.League == 1) {
                                    // For example, "Top 5th" with 2 outs becomes "Top 5th" and "2
                                    // Out" on a second line when the balls, strikes and outs panel
                                    // will not be shown.
                                    if (period.toString().startsWith("Top") || period.toString().startsWith("Bot")) {
                                        if (!shouldDisplayBaseballDetails(game, includeGameDetails)) { // always show alternative of outs if not showing bso
                                            period.append(String.format("\n%d Out", game.getOuts()));
                                        }
                                    }
                                } else if (game.League == 6 && game.Period.equals("SO")) {
                                    period.delete(0, period.length());
                                    period.append("Shoot\nOut");
                                } else {
                                    if (!period.toString().startsWith("Half") && !period.toString().startsWith("End")) {
                                        // Below 60, leagues 4 and 5 show tenths, so 7.4 gives
                                        // ":07.4"; otherwise minutes and seconds are shown, so
                                        // 754.0 gives "12:34". The int cast binds before the
                                        // division, so both parts use integer arithmetic.
                                        if ((game.League == 4 || game.League == 5) && game.GameTimeFrac < 60) {
                                            period.append(String.format(Locale.getDefault(), "\n:%04.1f", game.GameTimeFrac));
                                        } else {
                                            period.append(String.format(Locale.getDefault(), "\n%d:%02d", (int) game.GameTimeFrac / 60, (int) game.GameTimeFrac % 60));
                                        }
                                    }
                                }
                            }
                            tvStatus.setText(period);
                        }
                    }

                    // Only a Status 3 game bolds a winner. A tied score leaves both names plain,
                    // except that soccer then compares the sub scores when both are present.
                    if (game.Status.intValue() == 3) {
                        if (isSoccer) {
                            if (game.AwayScore > game.HomeScore) {
                                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            } else if (game.HomeScore > game.AwayScore) {
                                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            } else {
                                // do tie breaker here
                                if (game.AwaySubScore != null && game.HomeSubScore != null) {
                                    if (game.AwaySubScore > game.HomeSubScore) {
                                        tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                                    } else if (game.HomeSubScore > game.AwaySubScore) {
                                        tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                                    }
                                }
                            }
                        } else {
                            if (game.AwayScore > game.HomeScore) {
                                tvAwayTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            } else if (game.HomeScore > game.AwayScore) {
                                tvHomeTeamName.setTypeface(Typeface.DEFAULT_BOLD);
                            }
                        }
                    }

                    // The detail rows hold one of three things, each needing details on: halftime
                    // odds for Status 2 football, scoring leaders for leagues 4, 5 and 9, or shots
                    // on goal for league 6.
                    if (League.sportIDFromID(game.League) == League.SPORT_FOOTBALL && game.Status.intValue() == 2 && includeGameDetails) { // Football in progress
                        if (game.Period != null && game.Period.startsWith("Half") && (game.HalftimeFavorite != null || game.HalftimeOverUnder != null)) {
                            if (game.HalftimeFavorite != null) {
                                tvHalftimeLineCaption.setVisibility(View.VISIBLE);
                                tvTopDetailCaption.setVisibility(View.VISIBLE);
                                tvTopDetailCaption.setText("line:");
                                tvTopDetail.setVisibility(View.VISIBLE);
                                tvTopDetail.setText(game.getLineText(true, localStorage.getOddsFormat() == 2));
                            } else {
                                tvHalftimeLineCaption.setVisibility(View.GONE);
                                tvTopDetailCaption.setVisibility(View.GONE);
                                tvTopDetail.setVisibility(View.GONE);
                            }

                            if (game.HalftimeOverUnder != null) {
                                tvOverUnderCaption.setVisibility(View.VISIBLE);
                                tvOverUnder.setVisibility(View.VISIBLE);
                                tvOverUnder.setText(game.getOverUnderText(true));
                            } else {
                                tvOverUnderCaption.setVisibility(View.GONE);
                                tvOverUnder.setVisibility(View.GONE);
                            }
                        }
                    } else if (game.League == 4 || game.League == 5 || game.League == 9) {
                        if (includeGameDetails) {
                            tvTopDetailCaption.setVisibility(View.VISIBLE);
                            tvTopDetailCaption.setText(String.format("%s:", game.AwayTeamAbbrev));
                            tvBottomDetailCaption.setVisibility(View.VISIBLE);
                            tvBottomDetailCaption.setText(String.format("%s:", game.HomeTeamAbbrev));

                            StringBuilder awayStat = new StringBuilder();
                            // Only the first entry of each scoring leader list is used, formatted
                            // as "<name> -- 31 pts" for 31 points; a null or empty list shows
                            // "n/a".
                            BasketballStats awayLeader = (game.AwayScoringLeaders == null || game.AwayScoringLeaders.size() <= 0) ? null : game.AwayScoringLeaders.get(0);
                            if (awayLeader != null) {
                                awayStat.append(String.format("%s -- %d pts", awayLeader.PlayerName, awayLeader.Points));
                                tvTopDetail.setText(awayStat);
                            } else {
                                tvTopDetail.setText("n/a");
                            }
                            tvTopDetail.setVisibility(View.VISIBLE);

                            StringBuilder homeStat = new StringBuilder();
                            BasketballStats homeLeader = (game.HomeScoringLeaders == null || game.HomeScoringLeaders.size() <= 0) ? null : game.HomeScoringLeaders.get(0);
                            if (homeLeader != null) {
                                homeStat.append(String.format("%s -- %d pts", homeLeader.PlayerName, homeLeader.Points));
                                tvBottomDetail.setText(homeStat);
                            } else {
                                tvBottomDetail.setText("n/a");
                            }
                            tvBottomDetail.setVisibility(View.VISIBLE);
                        }
                    } else if (game.League == 6) {
                        if (includeGameDetails) {
                            tvTopDetailCaption.setVisibility(View.VISIBLE);
                            tvTopDetailCaption.setText("shots on goal:\t\t\t");
                            tvTopDetail.setText(String.format("%s: %d\t\t%s: %d", game.AwayTeamAbbrev, game.AwayShotsOnGoal, game.HomeTeamAbbrev, game.HomeShotsOnGoal));
                            tvTopDetail.setVisibility(View.VISIBLE);
                        }
                    }

                    // Runs only for Status 2. With details on, the raw Possession field is used;
                    // otherwise the value of getPossession(). "A" marks the away team and "H" the
                    // home team, mirrored for soccer, and any other value shows no marker.
                    if (game.Status.intValue() == 2 && (game.getPossession() != null || (includeGameDetails && game.Possession != null))) {
                        String posession = game.getPossession();

                        if (includeGameDetails) {
                            posession = game.Possession;
                        }
                        tvStatusIndicatorAway.setVisibility(View.GONE);
                        tvStatusIndicatorHome.setVisibility(View.GONE);
                        if (posession != null) {
                            if (posession.equals("A")) {
                                if (isSoccer) {
                                    ivPossessionHome.setVisibility(View.VISIBLE);
                                } else {
                                    ivPossessionAway.setVisibility(View.VISIBLE);
                                }
                            } else if (posession.equals("H")) {
                                if (isSoccer) {
                                    ivPossessionAway.setVisibility(View.VISIBLE);
                                } else {
                                    ivPossessionHome.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    // A status indicator hides both possession markers, so when both are present
                    // the indicator wins. Its parity picks the side and its value the label: 3 is
                    // odd, so the away side shows "TD", and 8 is even, so the home side shows
                    // "RZ". 0 and any value outside 1 to 8 leave colorResID at 0 and both
                    // indicators hidden.
                    if (game.Status.intValue() == 2 && (game.getStatusIndicator() != null || (includeGameDetails && game.StatusIndicator != null))) {
                        Integer statusIndicator = game.getStatusIndicator();
                        if (includeGameDetails) {
                            statusIndicator = game.StatusIndicator;
                        }
                        ivPossessionAway.setVisibility(View.GONE);
                        ivPossessionHome.setVisibility(View.GONE);
                        if (statusIndicator != null) {
                            // even values belong to the home team
                            boolean showIndicatorHome = (statusIndicator % 2) == 0;
                            int colorResID = 0;
                            String text = "";
                            switch (statusIndicator) {
                                case 0: {
                                    break;
                                }
                                case 1:
                                case 2:
                                case 3:
                                case 4: {
                                    if (SportsUIUtils.isMaterialDarkTheme(context)) {
                                        colorResID = R.color.football_status_green_dark;
                                    } else {
                                        colorResID = R.color.football_status_green_light;
                                    }
                                    text = "TD";
                                    break;
                                }
                                case 5:
                                case 6: {
                                    if (SportsUIUtils.isMaterialDarkTheme(context)) {
                                        colorResID = R.color.football_status_green_dark;
                                    } else {
                                        colorResID = R.color.football_status_green_light;
                                    }
                                    text = "FG";
                                    break;
                                }
                                case 7:
                                case 8: {
                                    if (SportsUIUtils.isMaterialDarkTheme(context)) {
                                        colorResID = R.color.football_status_red_dark;
                                    } else {
                                        colorResID = R.color.football_status_red_light;
                                    }
                                    text = "RZ";
                                    break;
                                }
                            }

                            if (colorResID == 0) {
                                tvStatusIndicatorAway.setVisibility(View.GONE);
                                tvStatusIndicatorHome.setVisibility(View.GONE);
                            } else if (showIndicatorHome) {
                                tvStatusIndicatorHome.setText(text);
                                tvStatusIndicatorHome.setTextColor(ContextCompat.getColor(context, colorResID));
                                tvStatusIndicatorHome.setVisibility(View.VISIBLE);
                                tvStatusIndicatorAway.setVisibility(View.GONE);
                            } else {
                                tvStatusIndicatorAway.setText(text);
                                tvStatusIndicatorAway.setTextColor(ContextCompat.getColor(context, colorResID));
                                tvStatusIndicatorAway.setVisibility(View.VISIBLE);
                                tvStatusIndicatorHome.setVisibility(View.GONE);
                            }
                        }
                    }

                    // shouldDisplayFootballDetails already requires a possession and a non-zero
                    // down and yards to go; the inner check also rejects negative values, which
                    // hides the spot text.
                    if (shouldDisplayFootballDetails(game, includeGameDetails)) {
                        if (game.Possession != null && game.Down > 0 && game.YardsToGo > 0) {
                            int fontColorResource = SportsUIUtils.getResourceByAttribute(context, R.attr.secondaryTextColor);
                            footballFieldView.setStrokeColor(ContextCompat.getColor(context, fontColorResource));
                            footballFieldView.setGame(game);
                            footballFieldView.setVisibility(View.VISIBLE);
                            tvDownBallSpot.setVisibility(View.VISIBLE);

                            // Builds the down-and-distance line. For example, possession "A", down
                            // 3, 7 yards to go and the ball on "H" at 35 give "<away name> 3rd & 7
                            // on <home abbrev> 35". When yards to go equal the ball spot yard on
                            // the opponent's side, "GOAL" replaces the number, and at yard 50 no
                            // team abbreviation is added, giving "on 50".
                            StringBuilder builder = new StringBuilder();

                            if (game.Possession.equals("A")) {
                                builder.append(game.AwayTeamName);
                            } else if (game.Possession.equals("H")) {
                                builder.append(game.HomeTeamName);
                            }

                            builder.append(" ");

                            // Downs outside 1 to 4 add no label, leaving only the space before " &
                            // ".
                            switch (game.Down) {
                                case 1:
                                    builder.append("1st");
                                    break;
                                case 2:
                                    builder.append("2nd");
                                    break;
                                case 3:
                                    builder.append("3rd");
                                    break;
                                case 4:
                                    builder.append("4th");
                                    break;
                            }

                            builder.append(" & ");

                            if (game.YardsToGo == game.BallSpotYard && ((game.Possession.equals("A") && game.BallSpotField.equals("H")) || (game.Possession.equals("H") && game.BallSpotField.equals("A")))) {
                                builder.append("GOAL");
                            } else {
                                builder.append(game.YardsToGo);
                            }

                            if (game.BallSpotYard > 0) {
                                builder.append(" on ");
                                if (game.BallSpotYard != 50) {
                                    if (game.BallSpotField != null && game.BallSpotField.equals("A")) {
                                        builder.append(game.AwayTeamAbbrev);
                                    } else if (game.BallSpotField != null && game.BallSpotField.equals("H")) {
                                        builder.append(game.HomeTeamAbbrev);
                                    }
                                    builder.append(" ");
                                }
                                builder.append(game.BallSpotYard);
                            }

                            tvDownBallSpot.setText(builder.toString());
                        } else {
                            tvDownBallSpot.setVisibility(View.GONE);
                        }
                    }

                    // The football post-game layout is looked up on every bind rather than kept in
                    // a field, and it is hidden first so a recycled row does not keep it. It is
                    // shown only for a Status 3 football game with both total yard values.
                    LinearLayout layoutFootballPostGameDetails = itemView.findViewById(R.id.layoutFootballPostDetails);
                    layoutFootballPostGameDetails.setVisibility(View.GONE);
                    if (game.Status.intValue() == 3 && League.sportIDFromID(game.League) == League.SPORT_FOOTBALL && game.AwayTotalYards != null && game.HomeTotalYards != null) {
                        layoutFootballPostGameDetails.setVisibility(View.VISIBLE);
                        TextView tvAwayYards = itemView.findViewById(R.id.tvAwayYards);
                        TextView tvHomeYards = itemView.findViewById(R.id.tvHomeYards);

                        tvAwayYards.setText(String.format("%s: %d", game.AwayTeamAbbrev, game.AwayTotalYards));
                        tvHomeYards.setText(String.format("%s: %d", game.HomeTeamAbbrev, game.HomeTotalYards));
                    }

                    break;
                case 5:
                case 6:
                    tvTeam1Record.setVisibility(View.GONE);
                    tvTeam2Record.setVisibility(View.GONE);
                    if (game.Status.intValue() == 5) {
                        tvStatus.setText(R.string.games_adapter_postponed);
                    } else if (game.Status.intValue() == 6) {
                        tvStatus.setText(R.string.games_adapter_cancelled);
                    }
                    break;
            }

            // Baseball
            if (shouldDisplayBaseballDetails(game, includeGameDetails)) {
                // Runs after the status switch and may overwrite the detail rows that switch set,
                // so for baseball these texts take over. Status 1, 5 and 6 show starting pitchers;
                // 2, 7 and 4 show the current batter, pitcher, count and bases; 3 shows the
                // winning, losing and save pitchers.
                switch (game.Status.intValue()) {
                    case 1:
                    case 5:
                    case 6: {
                        tvBaseballDetailPreAway.setVisibility(View.VISIBLE);
                        tvBaseballDetailPreHome.setVisibility(View.VISIBLE);
                        // Pitcher records show null wins or losses as 0, for example "<name>
                        // (0-2)"; a missing pitcher ID shows "-".
                        if (game.AwayStartingPitcherID != null) {
                            tvBaseballDetailPreAway.setText(String.format("%s (%d-%d)", game.AwayStartingPitcherName,
                                    game.AwayStartingPitcherWins != null ? game.AwayStartingPitcherWins : 0,
                                    game.AwayStartingPitcherLosses != null ? game.AwayStartingPitcherLosses : 0));
                        } else {
                            tvBaseballDetailPreAway.setText("-");
                        }
                        if (game.HomeStartingPitcherID != null) {
                            tvBaseballDetailPreHome.setText(String.format("%s (%d-%d)", game.HomeStartingPitcherName,
                                    game.HomeStartingPitcherWins != null ? game.HomeStartingPitcherWins : 0,
                                    game.HomeStartingPitcherLosses != null ? game.HomeStartingPitcherLosses : 0));
                        } else {
                            tvBaseballDetailPreHome.setText("-");
                        }
                        break;
                    }
                    case 2:
                    case 7:
                    case 4:
                        if (game.Period != null) {
                            StringBuilder txtPeriod = new StringBuilder(game.Period);
                            if (txtPeriod.toString().startsWith("Top")) {
                                ivBaseBallBatHome.setVisibility(View.GONE);
                                ivBaseballBatAway.setVisibility(View.VISIBLE);
                            } else if (txtPeriod.toString().startsWith("Bot")) {
                                ivBaseBallBatHome.setVisibility(View.VISIBLE);
                                ivBaseballBatAway.setVisibility(View.GONE);
                            }
                        }

                        // Batter and pitcher rows are hidden with INVISIBLE rather than GONE, so
                        // they keep their space when one side is missing. Hits and at-bats are
                        // appended only when either is above 0, for example " (2-3)".
                        if (game.CurrentBatterID != null) {
                            StringBuilder batter = new StringBuilder();
                            batter.append(game.CurrentBatterName);
                            if (game.CurrentBatterHits > 0 || game.CurrentBatterAtBats > 0) {
                                batter.append(String.format(" (%d-%d)", game.CurrentBatterHits, game.CurrentBatterAtBats));
                            }
                            tvTopDetailCaption.setText("Bat:");
                            tvTopDetailCaption.setVisibility(View.VISIBLE);
                            tvTopDetail.setVisibility(View.VISIBLE);
                            tvTopDetail.setText(batter);
                        } else {
                            tvTopDetailCaption.setVisibility(View.INVISIBLE);
                            tvTopDetail.setVisibility(View.INVISIBLE);
                        }
                        if (game.CurrentPitcherID != null) {
                            StringBuilder pitcher = new StringBuilder();
                            pitcher.append(game.CurrentPitcherName);
                            if (game.CurrentPitcherPitchCount > 0) {
                                pitcher.append(String.format(" (%d pit)", game.CurrentPitcherPitchCount));
                            }
                            tvBottomDetailCaption.setVisibility(View.VISIBLE);
                            tvBottomDetailCaption.setText("Pit:");
                            tvBottomDetail.setVisibility(View.VISIBLE);
                            tvBottomDetail.setText(pitcher);
                        } else {
                            tvBottomDetailCaption.setVisibility(View.INVISIBLE);
                            tvBottomDetail.setVisibility(View.INVISIBLE);
                        }

                        // The balls, strikes and outs panel is made INVISIBLE for periods starting
                        // with End or Mid, or equal to "Delay Start". A null period counts as
                        // empty text and shows the panel.
                        StringBuilder period = new StringBuilder(game.Period != null ? game.Period : "");
                        if (period.toString().startsWith("End") || period.toString().startsWith("Mid") || period.toString().equals("Delay Start")) {
                            bsoLayout.setVisibility(View.INVISIBLE);
                        } else {
                            bsoLayout.setVisibility(View.VISIBLE);
                            tvBalls.setText(game.Balls + "");
                            tvStrikes.setText(game.Strikes + "");
                            tvOuts.setText(game.Outs + "");
                        }

                        // The bases view is created once per holder, sized 100 by 100 pixels with
                        // a top margin of 20 pixels, and appended to viewStatus; later binds only
                        // pass the new RunnersOnBase value. The reset block hides it again for
                        // games that do not reach this branch.
                        if (runnersBaseView == null) {
                            runnersBaseView = new RunnersBaseView(context, game.RunnersOnBase, ContextCompat.getColor(context, R.color.green));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, 100);
                            params.topMargin = 20;
                            runnersBaseView.setLayoutParams(params);
                            viewStatus.addView(runnersBaseView);
                        } else {
                            runnersBaseView.setRunnersOnBase(game.RunnersOnBase);
                        }
                        runnersBaseView.setVisibility(View.VISIBLE);
                        break;
                    // Winning and losing pitcher rows show "-" for a missing ID, and a record only
                    // when wins or losses are above 0. If neither pitcher is known, both rows are
                    // hidden. The save row appears only with a save pitcher and adds the save
                    // count when it is above 0.
                    case 3:
                        tvTopDetailCaption.setVisibility(View.VISIBLE);
                        tvTopDetailCaption.setText("WP:");

                        StringBuilder builder = new StringBuilder();
                        if (game.WinningPitcherID != null) {
                            builder.append(game.WinningPitcherName);
                            if (game.WinningPitcherWins > 0 || game.WinningPitcherLosses > 0) {
                                builder.append(String.format(" (%d-%d)", game.WinningPitcherWins, game.WinningPitcherLosses));
                            }
                        } else {
                            builder.append("-");
                        }
                        tvTopDetail.setVisibility(View.VISIBLE);
                        tvTopDetail.setText(builder);

                        tvBottomDetailCaption.setVisibility(View.VISIBLE);
                        tvBottomDetailCaption.setText("LP:");
                        builder = new StringBuilder();
                        if (game.LosingPitcherID != null) {
                            builder.append(game.LosingPitcherName);
                            if (game.LosingPitcherWins > 0 || game.LosingPitcherLosses > 0) {
                                builder.append(String.format(" (%d-%d)", game.LosingPitcherWins, game.LosingPitcherLosses));
                            }
                        } else {
                            builder.append("-");
                        }
                        tvBottomDetail.setVisibility(View.VISIBLE);
                        tvBottomDetail.setText(builder);
                        if (game.WinningPitcherID == null && game.LosingPitcherID == null) {
                            tvBottomDetailCaption.setVisibility(View.GONE);
                            tvBottomDetail.setVisibility(View.GONE);
                            tvTopDetail.setVisibility(View.GONE);
                            tvTopDetailCaption.setVisibility(View.GONE);
                        }

                        if (game.SavePitcherID != null) {
                            StringBuilder svStringBuilder = new StringBuilder(game.SavePitcherName);
                            tvSubDetailCaption.setVisibility(View.VISIBLE);
                            tvSubDetailCaption.setText("SV:");
                            if (game.SavePitcherSaves > 0) {
                                svStringBuilder.append(String.format(" (%d)", game.SavePitcherSaves));
                            }
                            tvSubDetail.setVisibility(View.VISIBLE);
                            tvSubDetail.setText(svStringBuilder);
                        } else {
                            tvSubDetailCaption.setVisibility(View.GONE);
                            tvSubDetail.setVisibility(View.GONE);
                        }

                        break;
                }
            }
        }

        /**
         * Requires the baseball sport and details on. It then also needs at least one starting
         * pitcher for Status 1, 5 and 6, or a batter, a pitcher or a runners value for 2, 7 and 4.
         * Any other status, 3 included, stays true once the first check passes.
         */
        private boolean shouldDisplayBaseballDetails(Game game, boolean includeGameDetails) {
            boolean shouldDisplay = League.sportIDFromID(game.League) == League.SPORT_BASEBALL && includeGameDetails;
            if (!shouldDisplay) {
                return false;
            }

            switch (game.Status.intValue()) {
                case 1:
                case 5:
                case 6: {
                    shouldDisplay = game.AwayStartingPitcherID != null || game.HomeStartingPitcherID != null;
                    break;
                }
                case 2:
                case 7:
                case 4:
                    shouldDisplay = game.CurrentBatterID != null || game.CurrentPitcherID != null || game.RunnersOnBase != null;
                    break;
                default:
                    break;
            }

            return shouldDisplay;
        }

        /**
         * True only for a Status 2 football game with details on, outside a period starting with
         * Half, with a possession and a non-zero down and yards to go. A null period counts as not
         * Half.
         */
        private boolean shouldDisplayFootballDetails(Game game, boolean includeGameDetails) {
            boolean shouldDisplay = League.sportIDFromID(game.League) == League.SPORT_FOOTBALL && includeGameDetails
                    && game.Status.intValue() == 2
                    && (game.Period == null || !game.Period.startsWith("Half"))
                    && game.Possession != null
                    && game.Down != 0
                    && game.YardsToGo != 0;
            return shouldDisplay;
        }
    }

    /**
     * Holds the single text view of a section header row; bindItem receives the header string that
     * createGroup stored in the row.
     */
    private static class HeaderViewHolder extends ViewHolder {
        private final TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.headerTextView);
        }

        void bindItem(String header) {
            tvHeader.setText(header);
        }
    }

    /**
     * Serves both ad layouts. bindItem fills only the title and text views of the layout picked by
     * isSBAppAd, the same flag the build methods used to choose the view type.
     */
    private static class HeaderAdViewHolder extends ViewHolder {
        private final TextView tvAdTitle;
        private final TextView tvAdText;
        private final ImageView btnAdClose;
        private final TextView tvSbAppAdTitle;
        private final TextView tvSbAppAdText;
        private final TextView btnSbAppAdInstall;

        HeaderAdViewHolder(View itemView) {
            super(itemView);
            tvAdTitle = itemView.findViewById(R.id.tvAdTitle);
            tvAdText = itemView.findViewById(R.id.tvAdText);
            btnAdClose = itemView.findViewById(R.id.btnAdClose);

            tvSbAppAdTitle = itemView.findViewById(R.id.tvSbAppAdTitle);
            tvSbAppAdText = itemView.findViewById(R.id.tvSbAppAdText);
            btnSbAppAdInstall = itemView.findViewById(R.id.btnSbAppAdInstall);
        }

        void bindItem(GameHeaderAd adItem) {
            if (adItem.isSBAppAd) {
                tvSbAppAdTitle.setText(adItem.adTitle);
                tvSbAppAdText.setText(adItem.adText);
            } else {
                tvAdTitle.setText(adItem.adTitle);
                tvAdText.setText(adItem.adText);
            }
        }
    }

    /**
     * Holds the text view of the bye-teams row that updateWithByeTeams appends.
     */
    private static class ByeTeamsViewHolder extends ViewHolder {
        private final TextView tvByeTeams;

        ByeTeamsViewHolder(View itemView) {
            super(itemView);
            tvByeTeams = itemView.findViewById(R.id.tvByeTeams);
        }

        void bindItem(String byeTeams) {
            tvByeTeams.setText(byeTeams);
        }
    }

    /**
     * Callbacks from the rows. onClickEvent and onLongClickEvent receive the Game or TennisMatch
     * of an event row; onClickAd receives the stored ad's link, and onClickAdClose its adID.
     */
    public interface ItemActionListener {
        void onClickEvent(Event event);

        void onLongClickEvent(Event event);

        void onClickAd(String link);

        void onClickAdClose(int adID);
    }
}
