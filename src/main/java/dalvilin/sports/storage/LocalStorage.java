/*
 * Keeps the app's user settings in Android SharedPreferences, using the parent storage class's
 * inherited sharedPreferences and gson fields. Flags and numbers are stored as primitives. Maps
 * and lists are turned into JSON strings with Gson and rebuilt from scratch on every read, so each
 * change loads the whole map, alters one entry and writes the whole string back. A single shared
 * instance comes from from(Context), and every write uses apply(), which updates the in-memory
 * preferences at once and saves to disk in the background.
 */
package dalvilin.sports.storage;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import dalvilin.sports.viewmodels.GamesLayoutStyle;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.utilities.JSONObjectCreator;

import org.joda.time.DateTime;

/**
 * Adds app-specific typed accessors to the parent storage class; each value lives under exactly
 * one preference key, and the key string, not the constant name, is what on-disk data is found by.
 */
public class LocalStorage extends dalvilin.sportsdata.storage.LocalStorage {

    /**
     * Public so other code can address these entries directly, for example through contains,
     * remove or put.
     */
    public static final String KEY_DETAILED_GAME = "detailedGame";
    public static final String KEY_AUTO_UPDATES = "autoUpdates_key";
    public static final String KEY_ALERT_SOUND = "sound_key";
    public static final String KEY_ALERT_VIBRATE = "vibrate_key";
    public static final String KEY_CLEAR_ALERTS = "clearAlerts";

    /**
     * Each stored string is the real on-disk key, so changing a value here makes previously saved
     * data unreachable under the new key.
     */
    private static final String KEY_USER_CALENDAR_GAMES = "KEY_USER_CALENDAR_GAMES";
    private static final String KEY_CUSTOM_TEAM_ID_FOR_LEAGUES = "KEY_CUSTOM_TEAM_ID_FOR_LEAGUES";

    private static final String KEY_VIEWED_WALKTHROUGH = "KEY_VIEWED_WALKTHROUGH";
    private static final String KEY_VIEWED_UPDATE_INTRO = "KEY_VIEWED_UPDATE_INTRO";
    private static final String KEY_LAST_VERSION_RUN = "KEY_LAST_VERSION_RUN";
    /**
     * The stored strings say MATCHES and CLUBS while the constants say GAMES and TEAMS; keep the
     * strings as they are so existing saved maps are still found.
     */
    private static final String KEY_NOTIFICATIONS_GAMES = "KEY_NOTIFICATIONS_MATCHES";
    private static final String KEY_NOTIFICATIONS_TEAMS = "KEY_NOTIFICATIONS_CLUBS";
    private static final String KEY_NOTIFICATIONS_LEAGUES = "KEY_NOTIFICATIONS_LEAGUES";
    private static final String KEY_NOTIFICATIONS_COMBAT_EVENTS = "KEY_NOTIFICATIONS_COMBAT_EVENTS";
    private static final String KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES = "KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES";
    private static final String KEY_CUSTOM_TEAM_NOTIFICATIONS = "KEY_CUSTOM_TEAM_NOTIFICATIONS";
    private static final String KEY_COUNT_LAST_UPDATE_FOR_LEAGUES = "KEY_COUNT_LAST_UPDATE_FOR_LEAGUES";
    private static final String KEY_FAVORITE_GAMES_SELECTED = "KEY_FAVORITE_GAMES_SELECTED";
    private static final String KEY_FAVORITE_TEAMS_SELECTED = "KEY_FAVORITE_TEAMS_SELECTED";
    private static final String KEY_FAVORITE_TEAMS_MAP = "KEY_FAVORITE_TEAMS_MAP";
    private static final String KEY_CUSTOM_TEAMS_MAP = "KEY_CUSTOM_TEAMS_MAP";
    private static final String KEY_GAMES_LAYOUT_STYLE = "KEY_GAMES_LAYOUT_STYLE";
    private static final String KEY_VIEWED_WALKTHROUGH_COMBAT = "KEY_VIEWED_WALKTHROUGH_COMBAT";

    private static final String KEY_TEAM_NOTIFICATION_LINE_TYPES = "KEY_TEAM_NOTIFICATION_LINE_TYPES";
    private static final String KEY_TEAM_NOTIFICATION_LINE_SUBTYPES = "KEY_TEAM_NOTIFICATION_LINE_SUBTYPES";
    private static final String KEY_GAME_NOTIFICATION_LINE_TYPES = "KEY_GAME_NOTIFICATION_LINE_TYPES";
    private static final String KEY_GAME_NOTIFICATION_LINE_SUBTYPES = "KEY_GAME_NOTIFICATION_LINE_SUBTYPES";

    private static final String KEY_START_DATE = "key_start_date";
    private static final String KEY_LEAGUE_SELECTOR_HEIGHT = "key_league_selector";

    private static final String KEY_GAMES_OFFSET = "key_games_offset";
    private static final String KEY_GAMES_OFFSET_NFL = "key_games_offset_nfl";
    private static final String KEY_GAMES_OFFSET_NCAAFB = "key_games_offset_ncaafb";
    private static final String KEY_GAMES_OFFSET_CFL = "key_games_offset_cfl";
    private static final String KEY_GAMES_HEADER_AD_ID = "KEY_GAMES_HEADER_AD_ID";
    private static final String KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM = "KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM";

    private static final String KEY_SELECTED_NEWS_SOURCES = "KEY_SELECTED_NEWS_SOURCES";

    private static final String KEY_TENNIS_MATCH_NOTIFICATIONS = "KEY_TENNIS_MATCH_NOTIFICATIONS";

    /**
     * Lazily created by from and kept for the life of the process.
     */
    private static LocalStorage sInstance = null;

    /**
     * Synchronized so two threads calling at the same time cannot each build an instance. Only the
     * context from the first call reaches the parent constructor; later context arguments are
     * ignored.
     */
    public synchronized static LocalStorage from(final Context context) {
        if (sInstance == null) {
            sInstance = new LocalStorage(context);
        }

        return sInstance;
    }

    private LocalStorage(final Context context) {
        super(context);
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * Checks contains first so no editor is opened when the key is absent.
     */
    public void remove(String key) {
        if (contains(key)) sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Like the other onboarding and selection flags below, reads false until a value has been
     * stored.
     */
    public boolean isFavoriteGamesSelected() {
        return sharedPreferences.getBoolean(KEY_FAVORITE_GAMES_SELECTED, false);
    }

    public void setFavoriteGamesSelected(boolean favoriteGamesSelected) {
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_GAMES_SELECTED, favoriteGamesSelected).apply();
    }

    public boolean isFavoriteTeamsSelected() {
        return sharedPreferences.getBoolean(KEY_FAVORITE_TEAMS_SELECTED, false);
    }

    public void setFavoriteTeamsSelected(boolean favoriteTeamsSelected) {
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_TEAMS_SELECTED, favoriteTeamsSelected).apply();
    }

    public void setKeyViewedWalkthrough(boolean viewed) {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_WALKTHROUGH, viewed).apply();
    }

    public boolean isViewedWalkthrough() {
        return sharedPreferences.getBoolean(KEY_VIEWED_WALKTHROUGH, false);
    }

    public void setKeyViewedNewFeaturesDesc(boolean viewed) {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_UPDATE_INTRO, viewed).apply();
    }

    public boolean isViewedNewFeaturesDesc() {
        return sharedPreferences.getBoolean(KEY_VIEWED_UPDATE_INTRO, false);
    }

    public void setKeyLastVersionRun(String version) {
        sharedPreferences.edit().putString(KEY_LAST_VERSION_RUN, version).apply();
    }

    /**
     * Returns an empty string when no version has ever been saved.
     */
    public String getLastVersionRun() {
        return sharedPreferences.getString(KEY_LAST_VERSION_RUN, "");
    }

    public boolean isViewedCombatWalkthrough() {
        return sharedPreferences.getBoolean(KEY_VIEWED_WALKTHROUGH_COMBAT, false);
    }

    public void setViewedCombatWalkthrough(boolean viewed) {
        sharedPreferences.edit().putBoolean(KEY_VIEWED_WALKTHROUGH_COMBAT, viewed).apply();
    }

    /**
     * The value is a JSON object mapping an id to a list of ints. Gson rebuilds the Integer keys
     * from the JSON string keys through the TypeToken, and the "{}" default gives an empty map on
     * first use, not null.
     */
    public HashMap<Integer, LinkedList<Integer>> getNotificationsGames() {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_GAMES, "{}"), new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    /**
     * Stores the string as given, so it must already be JSON in the same id-to-list shape, or the
     * getter above will fail to parse it.
     */
    public void setNotificationsGames(String notifications) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_GAMES, notifications).apply();
    }

    public void setNotificationsGames(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_GAMES, gson.toJson(map)).apply();
    }

    /**
     * Same map shape and empty-map default as getNotificationsGames, under a separate key.
     */
    public HashMap<Integer, LinkedList<Integer>> getTennisMatchNotifications() { return gson.fromJson(sharedPreferences.getString(KEY_TENNIS_MATCH_NOTIFICATIONS, "{}"), new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType()); }

    public void setTennisMatchNotifications(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_TENNIS_MATCH_NOTIFICATIONS, gson.toJson(map)).apply();
    }

    /**
     * The team, league, combat-event and custom-team notification getters below all follow this
     * same pattern, each under its own key.
     */
    public HashMap<Integer, LinkedList<Integer>> getNotificationsTeams() {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_TEAMS, "{}"), new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setNotificationsTeams(String notifications) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_TEAMS, notifications).apply();
    }

    public void setNotificationsTeams(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_TEAMS, gson.toJson(map)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsLeagues() {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_LEAGUES, "{}"), new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setNotificationsLeagues(String notifications) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_LEAGUES, notifications).apply();
    }

    public void setNotificationsLeagues(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_LEAGUES, gson.toJson(map)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsCombatEvents() {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_COMBAT_EVENTS, "{}"), new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setNotificationsCombatEvents(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_COMBAT_EVENTS, gson.toJson(map)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getNotificationsCombatEventsMatches() {
        return gson.fromJson(sharedPreferences.getString(KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES, "{}"), new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setNotificationsCombatEventsMatches(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_NOTIFICATIONS_COMBAT_EVENTS_MATCHES, gson.toJson(map)).apply();
    }

    public HashMap<Integer, LinkedList<Integer>> getCustomTeamNotifications() {
        return gson.fromJson(sharedPreferences.getString(KEY_CUSTOM_TEAM_NOTIFICATIONS, "{}"), new TypeToken<HashMap<Integer, LinkedList<Integer>>>() {}.getType());
    }

    public void setCustomTeamNotifications(HashMap<Integer, LinkedList<Integer>> map) {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAM_NOTIFICATIONS, gson.toJson(map)).apply();
    }

    /**
     * Maps one int to one int rather than to a list; an empty map is returned when nothing is
     * stored.
     */
    public HashMap<Integer, Integer> getCustomTeamIdsForLeague() {
        return gson.fromJson(sharedPreferences.getString(KEY_CUSTOM_TEAM_ID_FOR_LEAGUES, "{}"), new TypeToken<HashMap<Integer, Integer>>() {}.getType());
    }

    public void setCustomTeamIdsForLeagues(HashMap<Integer, Integer> customTeams) {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAM_ID_FOR_LEAGUES, gson.toJson(customTeams)).apply();
    }

    /**
     * Values are Long; Gson turns the JSON numbers back into Long because of the TypeToken.
     */
    public HashMap<Integer, Long> getGamesCountLastUpdateForLeagues() {
        return gson.fromJson(sharedPreferences.getString(KEY_COUNT_LAST_UPDATE_FOR_LEAGUES, "{}"), new TypeToken<HashMap<Integer, Long>>() {}.getType());
    }

    public void setGamesCountLastUpdateForLeagues(HashMap<Integer, Long> countLastUpdateForLeagues) {
        sharedPreferences.edit().putString(KEY_COUNT_LAST_UPDATE_FOR_LEAGUES, gson.toJson(countLastUpdateForLeagues)).apply();
    }

    /**
     * Unlike the other flags, this one defaults to true when unset.
     */
    public boolean isIncludeGameDetails() {
        return sharedPreferences.getBoolean(KEY_DETAILED_GAME, true);
    }

    public void setIncludeGameDetails(boolean value) {
        sharedPreferences.edit().putBoolean(KEY_DETAILED_GAME, value).apply();
    }

    /**
     * Returns 0 until a height has been stored.
     */
    public int getLeagueSelectorHeight() {
        return sharedPreferences.getInt(KEY_LEAGUE_SELECTOR_HEIGHT, 0);
    }

    public void setLeagueSelectorHeight(int height) {
        sharedPreferences.edit().putInt(KEY_LEAGUE_SELECTOR_HEIGHT, height).apply();
    }

    public void setGamesOffset(int offset) {
        sharedPreferences.edit().putInt(KEY_GAMES_OFFSET, offset).apply();
    }

    /**
     * Defaults to 0, while the league-specific offsets below default to -1.
     */
    public int getGamesOffset() {
        return  sharedPreferences.getInt(KEY_GAMES_OFFSET, 0);
    }

    public void setGamesOffsetNFL(int offset) { sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_NFL, offset).apply(); }

    /**
     * Returns -1 when nothing has been stored, so callers can tell "never saved" apart from a
     * stored 0.
     */
    public int getGamesOffsetNFL() {
        return  sharedPreferences.getInt(KEY_GAMES_OFFSET_NFL, -1);
    }

    public void setGamesOffsetNCAAFB(int offset) { sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_NCAAFB, offset).apply(); }

    public int getGamesOffsetNCAAFB() {
        return  sharedPreferences.getInt(KEY_GAMES_OFFSET_NCAAFB, -1);
    }

    public void setGamesOffsetCFL(int offset) { sharedPreferences.edit().putInt(KEY_GAMES_OFFSET_CFL, offset).apply(); }

    public int getGamesOffsetCFL() {
        return  sharedPreferences.getInt(KEY_GAMES_OFFSET_CFL, -1);
    }

    /**
     * The XFL key is an inline literal instead of a constant; the setter and getter must spell it
     * identically.
     */
    public void setGamesOffsetXFL(int offset) { sharedPreferences.edit().putInt("KEY_GAMES_OFFSET_XFL", offset).apply(); }

    public int getGamesOffsetXFL() { return  sharedPreferences.getInt("KEY_GAMES_OFFSET_XFL", -1); }

    public void setGamesHeaderAdID(int id) {
        sharedPreferences.edit().putInt(KEY_GAMES_HEADER_AD_ID, id).apply();
    }

    public int getGamesHeaderAdID() {
        return  sharedPreferences.getInt(KEY_GAMES_HEADER_AD_ID, 0);
    }

    /**
     * Writes a string under any key at all, including the keys that hold JSON above, so a value
     * written here replaces whatever the typed accessors stored.
     */
    public void put(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * A null date is ignored and leaves any earlier saved date in place.
     */
    public void setStartDate(DateTime date) {
        if (date != null) sharedPreferences.edit().putLong(KEY_START_DATE, date.getMillis()).apply();
    }

    public DateTime getStartDate() {
        // A stored -1 is treated as unset. A date exactly one millisecond before the epoch would
        // therefore read back as null.
        long millis = sharedPreferences.getLong(KEY_START_DATE, -1);
        if (millis == -1) return null;

        return new DateTime(millis);
    }

    /**
     * Read-modify-write of a JSON map from nav item to level. For example, with {"3":2} stored,
     * setTopBarLevelForNavItem(1, 5) saves {"3":2,"5":1}. Note that the argument order is level
     * first, then nav item.
     */
    public void setTopBarLevelForNavItem(int level, int navItem) {
        String json = sharedPreferences.getString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM, null);
        HashMap<Integer, Integer> levels = null;

        try {
            // Gson returns null for a null string, and any parse exception is swallowed. In both
            // cases the map is rebuilt from empty, which drops any unreadable earlier entries.
            levels = new Gson().fromJson(json, new TypeToken<HashMap<Integer, Integer>>() {}.getType());
        } catch (Exception ex) { }

        if (levels == null) levels = new HashMap<>();
        levels.put(navItem, level);

        // Writes through JSONObjectCreator rather than Gson, while both methods read the string
        // back with Gson.
        sharedPreferences.edit().putString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM, JSONObjectCreator.createJson(levels)).apply();
    }

    /**
     * Returns 1 when nothing is stored, when the JSON cannot be parsed, or when the nav item has
     * no entry. For example, with {"3":2} stored, item 3 gives 2 and item 5 gives 1.
     */
    public int getTopBarLevelForNavItem(int navItem) {
        String json = sharedPreferences.getString(KEY_TOP_BAR_LEVEL_FOR_NAV_ITEM, null);
        HashMap<Integer, Integer> levels = null;

        try {
            levels = new Gson().fromJson(json, new TypeToken<HashMap<Integer, Integer>>() {}.getType());
        } catch (Exception ex) { }

        if (levels == null) return 1;

        Integer level = levels.get(navItem);
        return level == null ? 1 : level;
    }

    /**
     * A missing key gives a null string, which Gson turns into null; that is replaced by an empty
     * map so callers never see null.
     */
    private HashMap<Integer, List<Integer>> getSelectedNewsSources() {
        String json = sharedPreferences.getString(KEY_SELECTED_NEWS_SOURCES, null);
        HashMap<Integer, List<Integer>> sources = new Gson().fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>() {}.getType());

        if (sources == null) {
            sources = new HashMap<>();
        }

        return sources;
    }

    private void setSelectedNewsSources(HashMap<Integer, List<Integer>> selectedSources) {
        sharedPreferences.edit().putString(KEY_SELECTED_NEWS_SOURCES, new Gson().toJson(selectedSources)).apply();
    }

    /**
     * Each call deserializes a fresh list, so changes a caller makes to the returned list persist
     * only if it is passed back to setTeamNewsSources.
     */
    public List<Integer> getTeamNewsSources(int teamId) {
        HashMap<Integer, List<Integer>> selectedSources = getSelectedNewsSources();
        return selectedSources.containsKey(teamId) ? selectedSources.get(teamId) : new ArrayList<Integer>();
    }

    /**
     * Argument order is list then id, the reverse of the notification-line setters. Other teams'
     * entries are kept because the whole map is reloaded before this one entry is replaced.
     */
    public void setTeamNewsSources(List<Integer> sourceIDs, int key) {
        HashMap<Integer, List<Integer>> selectedSources = getSelectedNewsSources();
        selectedSources.put(key, sourceIDs);
        setSelectedNewsSources(selectedSources);
    }

    /**
     * Stores many per-id int lists in one preference key as a single JSON map. For example, stored
     * {"7":[1,2]} gives [1,2] for id 7 and a new empty list for any other id.
     */
    private List<Integer> getSparseIntList(String key, int teamId) {
        String json = sharedPreferences.getString(key, null);
        HashMap<Integer, List<Integer>> teamMap = new Gson().fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>() {}.getType());

        // A missing key makes Gson return null, so the lookup works on an empty map.
        if (teamMap == null) teamMap = new HashMap<>();
        if (teamMap.containsKey(teamId)) {
            return teamMap.get(teamId);
        }

        return new ArrayList<>();
    }

    /**
     * Loads the whole map, replaces only this id's list and writes everything back, so entries for
     * other ids survive. For example, saving [3] for id 9 over {"7":[1,2]} stores
     * {"7":[1,2],"9":[3]}.
     */
    private void saveSparseIntList(String key, int teamId, List<Integer> array) {
        String json = sharedPreferences.getString(key, null);
        HashMap<Integer, List<Integer>> teamMap = new Gson().fromJson(json, new TypeToken<HashMap<Integer, List<Integer>>>() {}.getType());

        if (teamMap == null) teamMap = new HashMap<>();
        teamMap.put(teamId, array);

        sharedPreferences.edit().putString(key, new Gson().toJson(teamMap)).apply();
    }

    /**
     * Team and game line types and subtypes each use a separate key, so a team and a game with the
     * same numeric id never overwrite each other's lists.
     */
    public List<Integer> getTeamNotificationLineTypes(int teamId) {
        return getSparseIntList(KEY_TEAM_NOTIFICATION_LINE_TYPES, teamId);
    }

    public void setTeamNotificationLineTypes(int teamId, List<Integer> alertTypes) {
        saveSparseIntList(KEY_TEAM_NOTIFICATION_LINE_TYPES, teamId, alertTypes);
    }

    public List<Integer> getTeamNotificationLineSubTypes(int teamId) {
        return getSparseIntList(KEY_TEAM_NOTIFICATION_LINE_SUBTYPES, teamId);
    }

    public void setTeamNotificationLineSubTypes(int teamId, List<Integer> alertSubTypes) {
        saveSparseIntList(KEY_TEAM_NOTIFICATION_LINE_SUBTYPES, teamId, alertSubTypes);
    }

    public List<Integer> getGameNotificationLineTypes(int gameId) {
        return getSparseIntList(KEY_GAME_NOTIFICATION_LINE_TYPES, gameId);
    }

    public void setGameNotificationLineTypes(int gameId, List<Integer> alertTypes) {
        saveSparseIntList(KEY_GAME_NOTIFICATION_LINE_TYPES, gameId, alertTypes);
    }

    public List<Integer> getGameNotificationLineSubTypes(int gameId) {
        return getSparseIntList(KEY_GAME_NOTIFICATION_LINE_SUBTYPES, gameId);
    }

    public void setGameNotificationLineSubTypes(int gameId, List<Integer> alertSubTypes) {
        saveSparseIntList(KEY_GAME_NOTIFICATION_LINE_SUBTYPES, gameId, alertSubTypes);
    }

    /**
     * Teams keyed by league id. When no map has ever been stored, a default is built instead of
     * returning null.
     */
    public HashMap<Integer, Team> getFavoriteTeamsMap() {
        HashMap<Integer, Team> teams = gson.fromJson(sharedPreferences.getString(KEY_FAVORITE_TEAMS_MAP, null), new TypeToken<HashMap<Integer, Team>>() {}.getType());
        // The default is only returned, not saved, so it is rebuilt on every read until
        // setFavoriteTeamsMap stores a map. Once any map is stored, even an empty one, no default
        // entries are added again.
        if (teams == null) {
            // initialize favorite teams with favorite players. only do this if teams not already created
            teams = new HashMap<>();
            // One placeholder entry is created per listed league id, so the default map has
            // exactly four entries.
            int leagues[] = new int[] { 1, 2, 4, 6 };
            for (int i = 0; i < leagues.length; i++) {

                int leagueId = leagues[i];
                final Team favoritePlayers = new Team();
                // The placeholder uses team id 0 and is marked DefaultTeam, which separates it
                // from a real team.
                favoritePlayers.TeamID = 0;
                favoritePlayers.League = leagueId;
                favoritePlayers.TeamName = "favorite players";
                favoritePlayers.DefaultTeam = true;

                teams.put(leagueId, favoritePlayers);
            }
        }

        return teams;
    }

    public void setFavoriteTeamsMap(HashMap<Integer, Team> favoriteTeamsMap) {
        sharedPreferences.edit().putString(KEY_FAVORITE_TEAMS_MAP, gson.toJson(favoriteTeamsMap)).apply();
    }

    /**
     * Unlike getFavoriteTeamsMap, this returns null when nothing has been stored, so callers must
     * check for null.
     */
    public HashMap<Integer, List<Team>> getCustomTeamsMap() {
        return gson.fromJson(sharedPreferences.getString(KEY_CUSTOM_TEAMS_MAP, null), new TypeToken<HashMap<Integer, List<Team>>>() {}.getType());
    }

    public void setCustomTeamsMap(HashMap<Integer, List<Team>> customTeamsMap) {
        sharedPreferences.edit().putString(KEY_CUSTOM_TEAMS_MAP, gson.toJson(customTeamsMap)).apply();
    }

    /**
     * Returns null when no calendar map exists or when the game has no saved event id.
     */
    public Long getGameCalendarEvent(int gameId) {
        String allGamesInUserCalendar = sharedPreferences.getString(KEY_USER_CALENDAR_GAMES, null);
        HashMap<Integer, Long> gameCalendarIds = gson.fromJson(allGamesInUserCalendar, new TypeToken<HashMap<Integer, Long>>() {}.getType());
        if (gameCalendarIds != null) {
            return gameCalendarIds.get(gameId);
        }

        return null;
    }

    /**
     * Passing a non-null id adds or replaces the game's entry, and passing null removes it. For
     * example, setGameCalendarEvent(12, null) on {"12":55,"13":60} saves {"13":60}.
     */
    public void setGameCalendarEvent(int gameId, Long deviceCalendarEventId) {
        String allGamesInUserCalendar = sharedPreferences.getString(KEY_USER_CALENDAR_GAMES, null);
        HashMap<Integer, Long> gameCalendarIds = gson.fromJson(allGamesInUserCalendar, new TypeToken<HashMap<Integer, Long>>() {}.getType());
        if (gameCalendarIds == null) {
            gameCalendarIds = new HashMap<>();
        }

        if (deviceCalendarEventId != null) {
            gameCalendarIds.put(gameId, deviceCalendarEventId);
        } else {
            gameCalendarIds.remove(gameId);
        }

        String stringCalendarMap = gson.toJson(gameCalendarIds);
        sharedPreferences.edit().putString(KEY_USER_CALENDAR_GAMES, stringCalendarMap).apply();
    }

    public GamesLayoutStyle getGamesLayoutStyle() {
        // When nothing is stored, -1 is passed to fromValue. Whenever fromValue yields null, the
        // list layout is used.
        GamesLayoutStyle gamesLayoutStyle = GamesLayoutStyle.Companion.fromValue(sharedPreferences.getInt(KEY_GAMES_LAYOUT_STYLE, -1));
        return gamesLayoutStyle == null ? GamesLayoutStyle.GAMES_LAYOUT_LIST : gamesLayoutStyle;
    }

    public void setGamesLayoutStyle(GamesLayoutStyle gamesLayoutStyle) {
        // Stores the enum's int value rather than its name; a null argument throws
        // NullPointerException when getValue is called.
        sharedPreferences.edit().putInt(KEY_GAMES_LAYOUT_STYLE, gamesLayoutStyle.getValue()).apply();
    }

    public int getGamePlaysScoringType() {
        // Defaults to 0; the setter only ever stores 0 or 1.
        return sharedPreferences.getInt("key_game_plays_scoring_type", 0);
    }

    public void setGamePlaysScoringType(int scoringType) {
        // Values outside 0..1 are stored as 0, so 2 becomes 0 and -1 becomes 0.
        if(scoringType < 0 || scoringType > 1) {
            scoringType = 0;
        }
        sharedPreferences.edit().putInt("key_game_plays_scoring_type", scoringType).apply();
    }

    public int getGamePlaysSortType() {
        return sharedPreferences.getInt("key_game_plays_sort_type", 0);
    }

    public void setGamePlaysSortType(int sortType) {
        // Same clamping as the scoring type: anything other than 0 or 1 is saved as 0.
        if(sortType < 0 || sortType > 1) {
            sortType = 0;
        }
        sharedPreferences.edit().putInt("key_game_plays_sort_type", sortType).apply();
    }
}
