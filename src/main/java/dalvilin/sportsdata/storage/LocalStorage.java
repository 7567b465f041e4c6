/*
 * Persists the app's user settings, cached server data and per-widget state in the default
 * SharedPreferences, and every caller shares one instance obtained with from(). Scalar values are
 * stored directly under fixed keys. Lists and maps are stored as JSON strings, written either with
 * the gson field built in the constructor or with JSONObjectCreator. Keyed collections, such as
 * per-league, per-widget or per-tout values, are each kept as one JSON map under a single key.
 * Each such setter reads the whole map, changes one entry and writes the whole map back, and each
 * getter parses the map and returns one entry or a fallback. Every write uses apply(), so the
 * in-memory preferences change at once and the disk write happens in the background.
 */
package dalvilin.sportsdata.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.GamesAppwidgetUpdateInterval;
import dalvilin.sportsdata.data.TeamFavorite;
import dalvilin.sportsdata.model.Event;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.TennisMatch;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportsdata.utilities.RuntimeTypeAdapterFactory;

/**
 * Most settings are a getter and setter pair over one key, and the two must agree on the value
 * type. SharedPreferences throws ClassCastException when a key written as one type, such as an
 * int, is read back as another, such as a String.
 */
public class LocalStorage {

    /**
     * Created lazily by from() and then reused for the life of the process.
     */
    private static LocalStorage sInstance;
    /**
     * The default preferences of the application. All accessors read and write this same object,
     * so a value set through one call is visible to the next getter without waiting for the
     * background disk write.
     */
    protected final SharedPreferences sharedPreferences;
    /**
     * Used for the map-valued keys and for the stored widget events. It carries the Event type
     * adapter registered in the constructor, so lists of Game and TennisMatch can be written and
     * read back as their concrete classes.
     */
    protected final Gson gson;

    /**
     * The string values of these constants, not the constant names, are what is stored on disk.
     * Changing a value leaves data under the old key unreachable, and the matching getter falls
     * back to its default.
     */
    private static final String KEY_USER_ID = "userID";
    public static final String KEY_USER_UID = "userUID";
    private static final String KEY_AUTH_USER_TOKEN = "AUTH_TOKEN";
    private static final String KEY_AUTH_USER_UID = "AUTH_USER_ID";
    private static final String KEY_APP_RUN = "appRun";
    private static final String KEY_WIDGET_MESSAGE_SHOWN = "KEY_WIDGET_MESSAGE_SHOWN";
    private static final String KEY_TEAM_DETAILS_MESSAGE_SHOWN = "KEY_TEAM_DETAILS_MESSAGE_SHOWN";
    private static final String KEY_SHOW_PREGAME_AD = "showPreGameAd";
    private static final String KEY_SHOW_BET_BUTTON = "showPlaceBetButton";
    private static final String KEY_PLACE_BET_URL = "placeBetURL";
    private static final String KEY_SHOW_TICKETS_BUTTON = "SHOW_TICKETS_BUTTON";
    private static final String KEY_TICKETNETWORK_URL = "TICKETNETWORK_URL";
    private static final String KEY_TICKET_NETWORKS_PCT = "TICKET_NETWORKS_PCT";
    private static final String KEY_GAMETIME_URL = "GAMETIME_URL";
    private static final String KEY_GAME_BET_PROMO_PCT = "GAME_BET_PROMO_PCT";
    private static final String KEY_REGID_CACHE_TIME = "regIDCacheTime";
    private static final String KEY_CONFERENCES_CACHE_TIME = "CONFERENCES_CACHE_TIME";
    private static final String KEY_LEAGUE_DATA = "KEY_LEAGUE_DATA";
    private static final String KEY_CONFERENCES_DATA = "KEY_CONFERENCES_DATA";
    private static final String KEY_TEAM_FAVORITES = "KEY_TEAM_FAVORITES";
    private static final String KEY_TEAM_TRACKED_GAMES = "KEY_TEAM_TRACKED_GAMES";
    private static final String KEY_CUSTOM_TEAM_ID = "KEY_CUSTOM_TEAM_ID";
    private static final String KEY_FAVORITE_PLAYERS_NEWS_ALERTS_ON = "KEY_FAVORITE_PLAYERS_NEWS_ALERTS_ON";
    private static final String KEY_LAST_INTERSTITIAL_TIME = "LAST_INTERSTITIAL_TIME";
    private static final String KEY_BET_REGISTRATION_COMPLETED = "BET_REGISTRATION_COMPLETED";

    private static final String KEY_GAMES_COUNT_LAST_UPDATE = "KEY_GAMES_COUNT_LAST_UPDATE";

    private static final String KEY_CONTINUED_AS_GUEST = "continued_as_guest";
    private static final String LAST_TIME_CONTINUED_AS_GUEST = "LAST_TIME_CONTINUED_AS_GUEST";

    private static final String IS_PREMIUM = "is_premium";

    private static final String KEY_LEAGUES = "KEY_LEAGUES";

    private static final String KEY_SELECTED_LEAGUES = "SELECTED_LEAGUES_KEY";
    private static final String KEY_APPWIDGET_DATA_TIMESTAMP = "KEY_APPWIDGET_DATA_TIMESTAMP";

    private static final String KEY_GAMES_APPWIDGET_DATA = "KEY_GAMES_APPWIDGET_DATA_NEW_2";
    private static final String KEY_LEAGUE_SELECTED_WIDGET = "KEY_LEAGUE_SELECTED_FOR_WIDGET";
    private static final String KEY_GAMES_APPWIDGET_UPDATE = "KEY_GAMES_APPWIDGET_UPDATE";

    private static final String KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE = "KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE";
    private static final String KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_WIDGET = "KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_FOR_WIDGET";

    private static final String KEY_GAMES_APPWIDGET_ACTIVE = "KEY_GAMES_APPWIDGET_ACTIVE";

    private static final String KEY_CONFERENCES = "KEY_CONFERENCES";

    private static final String KEY_USE_TEAM_LOGOS = "useTeamLogos";
    private static final String KEY_TOUT_PICK_CREDITS = "toutPickCredits";
    private static final String KEY_DEFAULT_TEAM_TAB = "defaultTeamTab";
    private static final String KEY_DEFAULT_CONFERENCE_TAB = "KEY_DEFAULT_CONFERENCE_TAB";
    private static final String KEY_DEFAULT_PLAYERS_TAB = "DEFAULT_PLAYERS_TAB";
    private static final String KEY_DEFAULT_GAME_TAB = "defaultGameTab";
    private static final String KEY_GAME_TAB_COUNT = "gameTabCount";
    private static final String KEY_UPDATE_INTERVAL = "updateInterval";
    private static final String KEY_SHOW_PLAYS = "showPlays";
    private static final String KEY_DEFAULT_CONFERENCE_INDEX = "KEY_DEFAULT_CONFERENCE_INDEX";
    private static final String KEY_DEFAULT_CONFERENCE_ID = "KEY_DEFAULT_CONFERENCE_ID";
    private static final String KEY_ALERT_SOUND_TITLE = "alertSoundTitle";
    private static final String KEY_ALERT_SOUND = "alertSound";
    private static final String KEY_ALERT_VIBRATE = "alertVibrate";
    private static final String KEY_ODDS_FORMAT = "KEY_ODDS_FORMAT";

    /**
     * Each of these two keys holds a JSON map from league ID to stat type ID, not a single value.
     */
    private static final String kDefaultLeadersStatTypes = "kDefaultLeadersStatTypes";
    private static final String kDefaultTeamsLeadersStatTypes = "kDefaultTeamsLeadersStatTypes";

    private static final String KEY_TOUT_PICK_NOTIFICATIONS = "KEY_TOUT_PICK_NOTIFICATIONS";


    public static final String KEY_DARK_THEME = "key_dark_theme";


    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two instances. Every later call returns the first instance and does not use its context
     * argument.
     */
    public static synchronized LocalStorage from(final Context context) {
        if (sInstance == null) {
            sInstance = new LocalStorage(context);
        }
        return sInstance;
    }

    /**
     * Protected, with construction normally going through from(), so the whole app shares one gson
     * and one preferences handle. Only the SharedPreferences obtained from the context is kept,
     * not the context itself.
     */
    protected LocalStorage(final Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Events are stored polymorphically; the "type" field holds the concrete class name.
        RuntimeTypeAdapterFactory<Event> event =
                RuntimeTypeAdapterFactory.of(Event.class, "type")
                        .registerSubtype(Game.class, Game.class.getName())
                        .registerSubtype(TennisMatch.class, TennisMatch.class.getName());



        // Pretty printing only adds whitespace to the stored JSON. The type label for each Event
        // is the fully qualified class name, so moving or renaming Game or TennisMatch makes
        // widget events stored under the old name stop matching a registered subtype when they are
        // read.
        gson = new GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapterFactory(event)
                .create();
    }

    public boolean isDarkTheme(){
        return sharedPreferences.getBoolean(KEY_DARK_THEME, false);
    }

    public void setDarkTheme(boolean darkTheme){
        sharedPreferences.edit().putBoolean(KEY_DARK_THEME, darkTheme).apply();
    }

    /**
     * Returns -1 until a value has been stored, which marks that no update time was recorded.
     */
    public long getGamesCountLastUpdate(){
        return sharedPreferences.getLong(KEY_GAMES_COUNT_LAST_UPDATE, -1);
    }

    public void setGamesCountLastUpdate(long l){
        sharedPreferences.edit().putLong(KEY_GAMES_COUNT_LAST_UPDATE, l).apply();
    }

    /**
     * Like the other tab getters below, this returns -1 when no tab was ever stored, so callers
     * can tell "unset" apart from the valid tab index 0.
     */
    public int getDefaultGameTab(){
        return sharedPreferences.getInt(KEY_DEFAULT_GAME_TAB, -1);
    }

    public void setDefaultGameTab(int defaultGameTab){
        sharedPreferences.edit().putInt(KEY_DEFAULT_GAME_TAB, defaultGameTab).apply();
    }

    public int getGameTabCount(){
        return sharedPreferences.getInt(KEY_GAME_TAB_COUNT, -1);
    }

    public void setGameTabCount(int gameTabCount){
        sharedPreferences.edit().putInt(KEY_GAME_TAB_COUNT, gameTabCount).apply();
    }

    public int getDefaultTeamTab(){
        return sharedPreferences.getInt(KEY_DEFAULT_TEAM_TAB, -1);
    }

    public void setDefaultTeamTab(int defaultTeamTab){
        sharedPreferences.edit().putInt(KEY_DEFAULT_TEAM_TAB, defaultTeamTab).apply();
    }

    public int getDefaultConferenceTab(){
        return sharedPreferences.getInt(KEY_DEFAULT_CONFERENCE_TAB, -1);
    }

    public void setDefaultConferenceTab(int defaultConferenceTab){
        sharedPreferences.edit().putInt(KEY_DEFAULT_CONFERENCE_TAB, defaultConferenceTab).apply();
    }

    public int getDefaultPlayersTab(){
        return sharedPreferences.getInt(KEY_DEFAULT_PLAYERS_TAB, -1);
    }

    public void setDefaultPlayersTab(int defaultPlayersTab){
        sharedPreferences.edit().putInt(KEY_DEFAULT_PLAYERS_TAB, defaultPlayersTab).apply();
    }

    /**
     * Returns 0 when never set.
     */
    public int getUpdateInterval(){
        return sharedPreferences.getInt(KEY_UPDATE_INTERVAL, 0);
    }

    public void setUpdateInterval(int updateInterval){
        sharedPreferences.edit().putInt(KEY_UPDATE_INTERVAL, updateInterval).apply();
    }

    public boolean isShowPlays(){
        return  sharedPreferences.getBoolean(KEY_SHOW_PLAYS, false);
    }

    public void setShowPlays(boolean showPlays){
        sharedPreferences.edit().putBoolean(KEY_SHOW_PLAYS, showPlays).apply();
    }

    /**
     * Defaults to 0, the first position. The conference ID below uses Integer.MIN_VALUE as its
     * unset marker instead, because conference IDs can be zero or negative, as the filter in
     * getConferencesForLeagueWidget shows.
     */
    public int getDefaultConferenceIndex(){
        return  sharedPreferences.getInt(KEY_DEFAULT_CONFERENCE_INDEX, 0);
    }

    public void setDefaultConferenceIndex(int index){
        sharedPreferences.edit().putInt(KEY_DEFAULT_CONFERENCE_INDEX, index).apply();
    }

    public int getDefaultConferenceID(){
        return  sharedPreferences.getInt(KEY_DEFAULT_CONFERENCE_ID, Integer.MIN_VALUE);
    }

    public void setDefaultConferenceID(int conferenceId){
        sharedPreferences.edit().putInt(KEY_DEFAULT_CONFERENCE_ID, conferenceId).apply();
    }



    public String getAlertTitle(){
        return sharedPreferences.getString(KEY_ALERT_SOUND_TITLE, "");
    }

    public void setAlertTitle(String alertSoundTitle){
        sharedPreferences.edit().putString(KEY_ALERT_SOUND_TITLE, alertSoundTitle).apply();
    }

    /**
     * Falls back to the literal "default" when no sound was chosen.
     */
    public String getAlertSound(){
        return sharedPreferences.getString(KEY_ALERT_SOUND, "default");
    }

    public void setAlertSound(String alertSound){
        sharedPreferences.edit().putString(KEY_ALERT_SOUND, alertSound).apply();
    }

    public boolean isAlertVibrate(){
        return sharedPreferences.getBoolean(KEY_ALERT_VIBRATE, false);
    }

    public void setAlertVibrate(boolean alertVibrate){
        sharedPreferences.edit().putBoolean(KEY_ALERT_VIBRATE, alertVibrate).apply();
    }

    public int getUserID(){
        return sharedPreferences.getInt(KEY_USER_ID, 0);
    }

    public void setUserID(int userID){
        sharedPreferences.edit().putInt(KEY_USER_ID, userID).apply();
    }

    /**
     * Returns null when no UID is stored.
     */
    public String getUserUID(){
        return sharedPreferences.getString(KEY_USER_UID, null);
    }

    /**
     * SharedPreferences treats putString with null as removing the key, so setUserUID(null) makes
     * getUserUID return null again. The same holds for the other String setters in this class.
     */
    public void setUserUID(String userUID){
        sharedPreferences.edit().putString(KEY_USER_UID, userUID).apply();
    }

    public String getAuthUserId(){ return  sharedPreferences.getString(KEY_AUTH_USER_UID, null); }

    public void setAuthUserId(String uid){
        sharedPreferences.edit().putString(KEY_AUTH_USER_UID, uid).apply();
    }

    /**
     * A null token removes the key, so getAuthToken then returns its default instead of null.
     */
    public void setAuthToken(String token){
        sharedPreferences.edit().putString(KEY_AUTH_USER_TOKEN, token).apply();
    }

    public String getAuthToken(){
        return sharedPreferences.getString(KEY_AUTH_USER_TOKEN, "");
    }

    /**
     * Returns 0 when no cache time was ever recorded.
     */
    public long getRegIdCacheTime(){
        return sharedPreferences.getLong(KEY_REGID_CACHE_TIME, 0);
    }

    public void setRegIdCacheTime(long cacheTime){
        sharedPreferences.edit().putLong(KEY_REGID_CACHE_TIME, cacheTime).apply();
    }

    public long getConferencesCacheTime(){
        return sharedPreferences.getLong(KEY_CONFERENCES_CACHE_TIME, 0);
    }

    public void setConferencesCacheTime(long cacheTime){
        sharedPreferences.edit().putLong(KEY_CONFERENCES_CACHE_TIME, cacheTime).apply();
    }

    /**
     * Despite its name, this records that the first run is over by writing false. Until this has
     * been called once, isFirstRun returns true.
     */
    public void setFirstRun(){
        sharedPreferences.edit().putBoolean(KEY_APP_RUN, false).apply();
    }

    public boolean isFirstRun(){
        return sharedPreferences.getBoolean(KEY_APP_RUN, true);
    }

    /**
     * A one-way flag: the shown code only sets it to true, and the getter returns false until
     * then.
     */
    public void setWidgetMessageShown(){
        sharedPreferences.edit().putBoolean(KEY_WIDGET_MESSAGE_SHOWN, true).apply();
    }

    public boolean getWidgetMessageShown(){
        return sharedPreferences.getBoolean(KEY_WIDGET_MESSAGE_SHOWN, false);
    }

    public void setTeamDetailsMessageShown(){
        sharedPreferences.edit().putBoolean(KEY_TEAM_DETAILS_MESSAGE_SHOWN, true).apply();
    }

    public boolean getTeamDetailsMessageShown(){
        return sharedPreferences.getBoolean(KEY_TEAM_DETAILS_MESSAGE_SHOWN, false);
    }


    public int getToutPicksCredit(){
        return this.sharedPreferences.getInt(KEY_TOUT_PICK_CREDITS, 0);
    }

    public void setToutPicksCredit(int credits){
        sharedPreferences.edit().putInt(KEY_TOUT_PICK_CREDITS, credits).apply();
    }

    /**
     * Parses the whole league-to-stat map on each call. Returns null, not a default, when nothing
     * is stored or the league has no entry, so callers must check the value before unboxing it to
     * int. For example, with a stored map {"3": 12}, league 3 gives 12 and league 4 gives null.
     */
    public Integer getDefaultLeadersStatType(int leagueID){
        String json = sharedPreferences.getString(kDefaultLeadersStatTypes, null);

        Type type = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
        HashMap<Integer, Integer> defaultLeadersStatTypes = gson.fromJson(json, type);

        return defaultLeadersStatTypes != null ? defaultLeadersStatTypes.get(leagueID) : null;
    }

    /**
     * Read-modify-write. It loads the map, or starts an empty one when nothing is stored. It then
     * overwrites only this league's entry, so a second call for the same league replaces the
     * earlier value, and writes the whole map back, keeping every other league's choice.
     */
    public void setDefaultLeadersStatType(int leagueID, int statTypeID){
        String json = sharedPreferences.getString(kDefaultLeadersStatTypes, null);

        Type type = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
        HashMap<Integer, Integer> defaultLeadersStatTypes = gson.fromJson(json, type);
        if(defaultLeadersStatTypes == null){
            defaultLeadersStatTypes = new HashMap<>();
        }

        defaultLeadersStatTypes.put(leagueID, statTypeID);

        json = gson.toJson(defaultLeadersStatTypes);
        sharedPreferences.edit().putString(kDefaultLeadersStatTypes, json).apply();
    }



    /**
     * Same scheme as the leaders stat pair above but under its own key, so team and player stat
     * choices for a league are stored independently.
     */
    public Integer getDefaultTeamsLeadersStatType(int leagueID){
        String json = sharedPreferences.getString(kDefaultTeamsLeadersStatTypes, null);

        Type type = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
        HashMap<Integer, Integer> defaultLeadersStatTypes = gson.fromJson(json, type);

        return defaultLeadersStatTypes != null ? defaultLeadersStatTypes.get(leagueID) : null;
    }

    /**
     * Adds or replaces this league's entry and rewrites the whole map. A map missing from storage
     * is started empty, so the first call for any league still succeeds.
     */
    public void setDefaultTeamsLeadersStatType(int leagueID, int statTypeID){
        String json = sharedPreferences.getString(kDefaultTeamsLeadersStatTypes, null);

        Type type = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
        HashMap<Integer, Integer> defaultLeadersStatTypes = gson.fromJson(json, type);
        if(defaultLeadersStatTypes == null){
            defaultLeadersStatTypes = new HashMap<>();
        }

        defaultLeadersStatTypes.put(leagueID, statTypeID);

        json = gson.toJson(defaultLeadersStatTypes);
        sharedPreferences.edit().putString(kDefaultTeamsLeadersStatTypes, json).apply();
    }

    public boolean isShowPreGameAd(){
        return sharedPreferences.getBoolean(KEY_SHOW_PREGAME_AD, false);
    }

    public void setShowPreGameAd(boolean showPreGameAd){
        sharedPreferences.edit().putBoolean(KEY_SHOW_PREGAME_AD, showPreGameAd).apply();
    }

    public boolean isShowBetButton() {
        return sharedPreferences.getBoolean(KEY_SHOW_BET_BUTTON, false);
    }

    public void setShowBetButton(boolean showBetButton) {
        sharedPreferences.edit().putBoolean(KEY_SHOW_BET_BUTTON, showBetButton).apply();
    }

    public String getPlaceBetURL(){ return sharedPreferences.getString(KEY_PLACE_BET_URL, null); }

    public void setPlaceBetURL(String url){
        sharedPreferences.edit().putString(KEY_PLACE_BET_URL, url).apply();
    }

    public boolean isShowTicketsButton() {
        return sharedPreferences.getBoolean(KEY_SHOW_TICKETS_BUTTON, false);
    }

    public void setShowTicketsButton(boolean showTicketsButton) {
        sharedPreferences.edit().putBoolean(KEY_SHOW_TICKETS_BUTTON, showTicketsButton).apply();
    }


    public String getGametimeURL(){ return sharedPreferences.getString(KEY_GAMETIME_URL, null); }

    public void setGametimeURL(String url){
        sharedPreferences.edit().putString(KEY_GAMETIME_URL, url).apply();
    }

    public String getTicketNetworkURL(){ return sharedPreferences.getString(KEY_TICKETNETWORK_URL, null); }

    public void setTicketNetworkURL(String url){
        sharedPreferences.edit().putString(KEY_TICKETNETWORK_URL, url).apply();
    }

    /**
     * Kept as a String that is null when never set, unlike the bet promo percentage below, which
     * is an int defaulting to 0. Any numeric use has to parse this value.
     */
    public String getTicketNetworksPct(){ return sharedPreferences.getString(KEY_TICKET_NETWORKS_PCT, null); }

    public void setTicketNetworksPct(String ticketNetworksPct){
        sharedPreferences.edit().putString(KEY_TICKET_NETWORKS_PCT, ticketNetworksPct).apply();
    }

    public int getGameBetPromoPct(){ return sharedPreferences.getInt(KEY_GAME_BET_PROMO_PCT, 0); }

    public void setGameBetPromoPct(int gameBetPromoPct){
        sharedPreferences.edit().putInt(KEY_GAME_BET_PROMO_PCT, gameBetPromoPct).apply();
    }

    public boolean isUseTeamLogos() {
        return sharedPreferences.getBoolean(KEY_USE_TEAM_LOGOS, false);
    }

    public void setUseTeamLogos(boolean useTeamLogos){
        sharedPreferences.edit().putBoolean(KEY_USE_TEAM_LOGOS, useTeamLogos).apply();
    }

    /**
     * Checks for a missing value before parsing and returns null in that case. Both directions go
     * through JSONObjectCreator rather than the gson field.
     */
    public League getLastLeague(){
        String json = sharedPreferences.getString(KEY_LEAGUE_DATA, null);
        return json != null ? JSONObjectCreator.createObject(json, League.class) : null;
    }

    public void setLastLeague(League league){
        String json = JSONObjectCreator.createJson(league);
        sharedPreferences.edit().putString(KEY_LEAGUE_DATA, json).apply();
    }

    /**
     * The stored string is passed on even when it is null, so what an empty store yields here is
     * decided by JSONObjectCreator.
     */
    public List<Conference> getConferences() {
        return  JSONObjectCreator.createObjectCollection(sharedPreferences.getString(KEY_CONFERENCES_DATA, null), new TypeToken<List<Conference>>() {}.getType());
    }

    /**
     * Replaces the whole stored list. This key is separate from the per-league conference map
     * under KEY_CONFERENCES used further down.
     */
    public void setConferences(List<Conference> conferences){
        String json = JSONObjectCreator.createJson(conferences);
        sharedPreferences.edit().putString(KEY_CONFERENCES_DATA, json).apply();
    }

    public List<TeamFavorite> getTeamFavorites() {
        return  JSONObjectCreator.createObjectCollection(sharedPreferences.getString(KEY_TEAM_FAVORITES, null), new TypeToken<List<TeamFavorite>>() {}.getType());
    }

    public void setTeamFavorites(List<TeamFavorite> teamFavorites){
        String json = JSONObjectCreator.createJson(teamFavorites);
        sharedPreferences.edit().putString(KEY_TEAM_FAVORITES, json).apply();
    }

    /**
     * Stored as a JSON list of integers. As with the other JSONObjectCreator-based getters, the
     * case where nothing is stored is handled by that helper.
     */
    public List<Integer> getTeamTrackedGames() {
        return  JSONObjectCreator.createObjectCollection(sharedPreferences.getString(KEY_TEAM_TRACKED_GAMES, null), new TypeToken<List<Integer>>() {}.getType());
    }

    public void setTeamTrackedGames(List<Integer> teamTrackedGames) {
        String json = JSONObjectCreator.createJson(teamTrackedGames);
        sharedPreferences.edit().putString(KEY_TEAM_TRACKED_GAMES, json).apply();
    }

    /**
     * -1 marks that no custom team ID was stored.
     */
    public int getCustomTeamId(){
        return sharedPreferences.getInt(KEY_CUSTOM_TEAM_ID, -1);
    }

    public void setCustomTeamId(int customTeamId){
        sharedPreferences.edit().putInt(KEY_CUSTOM_TEAM_ID, customTeamId).apply();
    }


    public boolean getFavoritePlayersNewsAlertsOn(){
        return sharedPreferences.getBoolean(KEY_FAVORITE_PLAYERS_NEWS_ALERTS_ON, false);
    }

    public void setFavoritePlayersNewsAlertsOn(boolean on) {
        sharedPreferences.edit().putBoolean(KEY_FAVORITE_PLAYERS_NEWS_ALERTS_ON, on).apply();
    }

    /**
     * Returns 0 when nothing was recorded.
     */
    public long getLastInterstitialTime() {
        return sharedPreferences.getLong(KEY_LAST_INTERSTITIAL_TIME, 0);
    }

    public void setLastInterstitialTime(long time){
        sharedPreferences.edit().putLong(KEY_LAST_INTERSTITIAL_TIME, time).apply();
    }

    public boolean getBetRegistrationCompleted(){
        return sharedPreferences.getBoolean(KEY_BET_REGISTRATION_COMPLETED, false);
    }

    public void setBetRegistrationCompleted(boolean completed){
        sharedPreferences.edit().putBoolean(KEY_BET_REGISTRATION_COMPLETED, completed).apply();
    }

    public void setContinuedAsGuest(boolean continuedAsGuest){
        sharedPreferences.edit().putBoolean(KEY_CONTINUED_AS_GUEST, continuedAsGuest).apply();
    }

    public boolean continuedAsGuest() {
        return sharedPreferences.getBoolean(KEY_CONTINUED_AS_GUEST, false);
    }

    /**
     * Returns 0 when the time was never stored.
     */
    public long getLastTimeContinuedAsGuest(){
        return sharedPreferences.getLong(LAST_TIME_CONTINUED_AS_GUEST, 0);
    }

    public void setLastTimeContinuedAsGuest(long timeInMillis){
        sharedPreferences.edit().putLong(LAST_TIME_CONTINUED_AS_GUEST, timeInMillis).apply();
    }

    public boolean isPremium(){
        return sharedPreferences.getBoolean(IS_PREMIUM, false);
    }

    public void setPremium(boolean isPremium){
        sharedPreferences.edit().putBoolean(IS_PREMIUM, isPremium).apply();
    }

    /**
     * Written through JSONObjectCreator in setLeagues but parsed here with the gson field, so the
     * two must produce and accept the same JSON shape for League. Gson returns null for a null
     * string, so this returns null when nothing is stored.
     */
    public List<League> getLeagues(){
        String json = sharedPreferences.getString(KEY_LEAGUES, null);
        Type type = new TypeToken<List<League>>(){}.getType();
        return gson.fromJson(json, type);
    }

    public void setLeagues(List<League> leagues) {
        String json = JSONObjectCreator.createJson(leagues);
        sharedPreferences.edit().putString(KEY_LEAGUES, json).apply();
    }

    /**
     * Returns null, not an empty list, when nothing is stored. Gson writes a null argument to
     * setSelectedLeagues as the JSON literal null, which also reads back as null.
     */
    public ArrayList<Integer> getSelectedLeagues() {
        return gson.fromJson(sharedPreferences.getString(KEY_SELECTED_LEAGUES, null), new TypeToken<ArrayList<Integer>>() {}.getType());
    }

    public void setSelectedLeagues(List<Integer> selectedLeagues){
        sharedPreferences.edit().putString(KEY_SELECTED_LEAGUES, gson.toJson(selectedLeagues)).apply();
    }

    /**
     * Each widget's chosen league is one entry in a map keyed by app widget ID. The result falls
     * back to 0 when no map can be parsed or the widget has no entry, so a widget never configured
     * reads as league 0.
     */
    public int getActiveLeagueForWidget(int appWidgetID){
        String json = sharedPreferences.getString(KEY_LEAGUE_SELECTED_WIDGET, "");
        Type t = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
        HashMap<Integer, Integer> leagues = gson.fromJson(json, t);

        Integer league = leagues != null ? leagues.get(appWidgetID) : null;

        return league != null ? league : 0;
    }

    /**
     * Adds or replaces only this widget's entry. Selections of other widgets stay in the map
     * untouched.
     */
    public void setActiveLeagueForWidget(int appWidgetID, int leagueID){
        String json = sharedPreferences.getString(KEY_LEAGUE_SELECTED_WIDGET, "");
        Type t = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
        HashMap<Integer, Integer> leagues = gson.fromJson(json, t);

        if(leagues == null){
            leagues = new HashMap<>();
        }

        leagues.put(appWidgetID, leagueID);
        json = gson.toJson(leagues);
        sharedPreferences.edit().putString(KEY_LEAGUE_SELECTED_WIDGET, json).apply();
    }

    /**
     * The enum is persisted by its ordinal, and the default 1 selects the second declared
     * constant. Reordering, inserting or removing constants changes what already-stored numbers
     * mean. A stored ordinal beyond the current constants makes the values() index throw
     * ArrayIndexOutOfBoundsException.
     */
    public GamesAppwidgetUpdateInterval getDefaultGamesAppwidgetUpdateInterval(){
        return GamesAppwidgetUpdateInterval.values()[sharedPreferences.getInt(KEY_GAMES_APPWIDGET_UPDATE, 1)];
    }

    /**
     * Stores the ordinal, the position of the constant in declaration order, which the getter
     * above turns back into a constant.
     */
    public void setDefaultGamesAppwidgetUpdateInterval(GamesAppwidgetUpdateInterval gamesAppwidgetUpdateInterval){
        sharedPreferences.edit().putInt(KEY_GAMES_APPWIDGET_UPDATE, gamesAppwidgetUpdateInterval.ordinal()).apply();
    }


    /**
     * The default "{}" is an empty JSON object, so on a fresh install the lookup yields null for
     * any widget, the same as for a widget with no stored list. The type labels written with each
     * element let the registered factory rebuild it as Game or TennisMatch, so one returned list
     * can mix both.
     */
    public List<? extends Event> getActiveEventsForWidget(int appWidgetID){
        String json = sharedPreferences.getString(KEY_GAMES_APPWIDGET_DATA, "{}");
        Type t = new TypeToken<HashMap<Integer, List<? extends Event>>>(){}.getType();
        HashMap<Integer, List<? extends Event>> events = gson.fromJson(json, t);

        return events != null ? events.get(appWidgetID) : null;
    }

    /**
     * A null list removes this widget's entry instead of storing a null value. Other widgets'
     * event lists are kept as parsed.
     */
    public void setActiveEventsForWidget(int appWidgetID, List<? extends Event> events){
        String json = sharedPreferences.getString(KEY_GAMES_APPWIDGET_DATA, "{}");
        Type t = new TypeToken<HashMap<Integer, List<? extends Event>>>(){}.getType();
        HashMap<Integer, List<? extends Event>> eventHashMap = gson.fromJson(json, t);

        if(eventHashMap == null){
            eventHashMap = new HashMap<>();
        }

        if(events == null){
            eventHashMap.remove(appWidgetID);
        }
        else{
            eventHashMap.put(appWidgetID, events);
        }

        // Serializing with the explicit type t makes Gson treat the map values as lists of Event.
        // The registered factory then writes the type label that getActiveEventsForWidget needs to
        // rebuild each element.
        json = gson.toJson(eventHashMap, t);
        sharedPreferences.edit().putString(KEY_GAMES_APPWIDGET_DATA, json).apply();
    }

    public boolean isGamesAppWidgetActive(){
        return sharedPreferences.getBoolean(KEY_GAMES_APPWIDGET_ACTIVE, false);
    }

    public void setGamesAppWidgetActive(boolean active){
        sharedPreferences.edit().putBoolean(KEY_GAMES_APPWIDGET_ACTIVE, active).apply();
    }

    /**
     * Whole-map counterpart of getDefaultConferenceIndexForLeague(int) below, using the same key.
     * A map stored here is what that overload reads single entries from, and the reverse also
     * holds.
     */
    public HashMap<Integer, Integer> getDefaultConferenceIndexForLeague() {
        return gson.fromJson(sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, ""), new TypeToken<HashMap<Integer, Integer>>() {}.getType());
    }

    /**
     * Replaces the entire map, so leagues missing from the argument lose their stored index and
     * read back as 0 through the int overload.
     */
    public void setDefaultConferenceIndexForLeague(HashMap<Integer, Integer> map) {
        sharedPreferences.edit().putString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, gson.toJson(map)).apply();
    }

    /**
     * The whole map from league ID to conference list. The per-league methods below read and
     * change entries of this same map.
     */
    public HashMap<Integer, List<Conference>> getConferencesForLeagues(){
        String json = sharedPreferences.getString(KEY_CONFERENCES, null);
        Type t = new TypeToken<HashMap<Integer, List<Conference>>>(){}.getType();
        return gson.fromJson(json, t);
    }

    public void setConferencesForLeagues(HashMap<Integer, List<Conference>> conferencesForLeagues){
        sharedPreferences.edit().putString(KEY_CONFERENCES, gson.toJson(conferencesForLeagues)).apply();
    }


    /**
     * Returns null when nothing is stored or when the league has no entry.
     */
    public List<Conference> getConferencesForLeague(int leagueID){
        String json = sharedPreferences.getString(KEY_CONFERENCES, null);
        Type t = new TypeToken<HashMap<Integer, List<Conference>>>(){}.getType();
        HashMap<Integer, List<Conference>> conferencesForLeagues = gson.fromJson(json, t);

        return conferencesForLeagues != null ? conferencesForLeagues.get(leagueID) : null;
    }

    /**
     * Never returns null: it returns an empty list when nothing is stored, when the league is
     * missing or when its list is empty. Widget indexes are positions in this filtered list, so
     * they differ from unfiltered positions whenever a -1 or -2 entry is present. For example,
     * stored IDs [-1, 10, -2, 20] become [10, 20], and index 1 means 20 here but 10 in the
     * unfiltered list.
     */
    public List<Conference> getConferencesForLeagueWidget(int leagueID){
        String json = sharedPreferences.getString(KEY_CONFERENCES, null);
        Type t = new TypeToken<HashMap<Integer, List<Conference>>>(){}.getType();
        HashMap<Integer, List<Conference>> conferencesForLeagues = gson.fromJson(json, t);
        List<Conference> result = new ArrayList<>();
        if(conferencesForLeagues != null){
            List<Conference> conferences = conferencesForLeagues.get(leagueID);
            if(conferences != null && conferences.size() > 0){
                for(Conference conference : conferences){
                    // conferences with ID -1 and -2 are left out of the widget
                    if(conference.ConferenceID >= 0 || conference.ConferenceID <= -3){
                        result.add(conference);
                    }
                }
            }
        }
        return result;
    }

    /**
     * A null list removes the league's entry. Otherwise the list replaces any earlier one for this
     * league, and other leagues' lists are kept.
     */
    public void setConferencesForLeague(int leagueID, List<Conference> conferences){
        String json = sharedPreferences.getString(KEY_CONFERENCES, null);
        Type t = new TypeToken<HashMap<Integer, List<Conference>>>(){}.getType();
        HashMap<Integer, List<Conference>> conferencesForLeagues = gson.fromJson(json, t);

        if(conferencesForLeagues == null){
            conferencesForLeagues = new HashMap<>();
        }

        if(conferences == null){
            conferencesForLeagues.remove(leagueID);
        }
        else{
            conferencesForLeagues.put(leagueID, conferences);
        }

        json = gson.toJson(conferencesForLeagues);
        sharedPreferences.edit().putString(KEY_CONFERENCES, json).apply();
    }

    /**
     * Returns 0 when nothing is stored or the league has no entry, which
     * getSelectedConferenceForLeague then treats as the first conference.
     */
    public int getDefaultConferenceIndexForLeague(int leagueID){
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, null);
        Type t = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
        HashMap<Integer, Integer> map = gson.fromJson(json, t);

        Integer index = map != null ? map.get(leagueID) : null;
        return index != null ? index : 0;
    }

    /**
     * A null index removes only this league's entry, so the getter falls back to 0 for it.
     */
    public void setDefaultConferenceIndexForLeague(int leagueID, Integer conferenceIndex){
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, null);
        Type t = new TypeToken<HashMap<Integer, Integer>>(){}.getType();
        HashMap<Integer, Integer> map = gson.fromJson(json, t);
        if(map == null){
            map = new HashMap<>();
        }

        if(conferenceIndex != null){
            map.put(leagueID, conferenceIndex);
        }
        else{
            map.remove(leagueID);
        }

        json = gson.toJson(map);
        sharedPreferences.edit().putString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE, json).apply();
    }

    /**
     * Reads a two-level map: app widget ID, then league ID, then conference index. A missing map,
     * a missing widget or a missing league gives 0.
     */
    public int getDefaultConferenceIndexForLeagueWidget(int appWidgetID, int leagueID){
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_WIDGET, null);
        Type t = new TypeToken<HashMap<Integer, HashMap<Integer, Integer>>>(){}.getType();
        HashMap<Integer, HashMap<Integer, Integer>> map = gson.fromJson(json, t);

        Integer index = null;
        if(map != null){
            HashMap<Integer, Integer> widgetMap = map.get(appWidgetID);
            if(widgetMap != null){
                index = widgetMap.get(leagueID);
            }
        }
        return index != null ? index : 0;
    }

    /**
     * Updates one index inside the two-level map and writes the whole structure back.
     */
    public void setDefaultConferenceIndexForLeagueWidget(int appWidgetID, int leagueID, Integer conferenceIndex){
        String json = sharedPreferences.getString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_WIDGET, null);
        Type t = new TypeToken<HashMap<Integer, HashMap<Integer, Integer>>>(){}.getType();
        HashMap<Integer, HashMap<Integer, Integer>> map = gson.fromJson(json, t);
        if(map == null){
            map = new HashMap<>();
        }
        // A new inner map is put into the outer map only in the non-null branch below, so clearing
        // an index never creates an entry for this widget.
        HashMap<Integer, Integer> widgetMap = map.get(appWidgetID);
        if(widgetMap == null){
            widgetMap = new HashMap<>();
        }

        if(conferenceIndex != null){
            widgetMap.put(leagueID, conferenceIndex);
            map.put(appWidgetID, widgetMap);
        }
        else{
            // A null index drops the whole inner map for this widget. That clears its stored
            // indexes for every league, not only leagueID.
            map.remove(appWidgetID);
        }

        json = gson.toJson(map);
        sharedPreferences.edit().putString(KEY_DEFAULT_CONFERENCE_INDEX_FOR_LEAGUE_WIDGET, json).apply();
    }


    /**
     * Combines the stored index with the stored list for the league. With three conferences
     * stored, index 2 returns the third. An index of 3 or more, or a missing list, returns null.
     * An unset index reads as 0, so the first conference is returned whenever the list is
     * non-empty.
     */
    public Conference getSelectedConferenceForLeague(int leagueID) {
        int conferenceIndex = getDefaultConferenceIndexForLeague(leagueID);
        List<Conference> conferences = getConferencesForLeague(leagueID);
        return conferences != null && conferenceIndex >= 0 && conferenceIndex < conferences.size() ? conferences.get(conferenceIndex) : null;
    }

    /**
     * Uses the widget's own index together with the filtered list from
     * getConferencesForLeagueWidget. That list is never null, so null comes back only for an
     * out-of-range index, which includes any index when the list is empty.
     */
    public Conference getSelectedConferenceForLeagueWidget(int appWidgetID, int leagueID) {
        int conferenceIndex = getDefaultConferenceIndexForLeagueWidget(appWidgetID, leagueID);
        List<Conference> conferences = getConferencesForLeagueWidget(leagueID);
        return conferences != null && conferenceIndex >= 0 && conferenceIndex < conferences.size() ? conferences.get(conferenceIndex) : null;
    }

    /**
     * Returns 1 when never set.
     */
    public int getOddsFormat(){
        return sharedPreferences.getInt(KEY_ODDS_FORMAT, 1);
    }

    public void setOddsFormat(int oddsFormat){
        sharedPreferences.edit().putInt(KEY_ODDS_FORMAT, oddsFormat).apply();
    }

    /**
     * Returns -1 when nothing is stored for this widget, so callers can tell that no widget data
     * was ever timestamped.
     */
    public long getTimestampForWidgetData(int appWidgetID){
        String json = sharedPreferences.getString(KEY_APPWIDGET_DATA_TIMESTAMP, null);
        Type t = new TypeToken<HashMap<Integer, Long>>(){}.getType();
        HashMap<Integer, Long> eventHashMap = gson.fromJson(json, t);

        Long timestamp = eventHashMap != null ? eventHashMap.get(appWidgetID) : null;
        return timestamp != null ? timestamp : -1;
    }

    /**
     * A null timestamp removes the widget's entry, after which the getter reports -1 again.
     */
    public void setTimestampForWidgetData(int appWidgetID, Long timestamp){
        String json = sharedPreferences.getString(KEY_APPWIDGET_DATA_TIMESTAMP, null);
        Type t = new TypeToken<HashMap<Integer, Long>>(){}.getType();
        HashMap<Integer, Long> eventHashMap = gson.fromJson(json, t);

        if(eventHashMap == null){
            eventHashMap = new HashMap<>();
        }

        if(timestamp == null){
            eventHashMap.remove(appWidgetID);
        }
        else{
            eventHashMap.put(appWidgetID, timestamp);
        }

        json = gson.toJson(eventHashMap);
        sharedPreferences.edit().putString(KEY_APPWIDGET_DATA_TIMESTAMP, json).apply();
    }

    /**
     * Returns a new empty list rather than null when nothing is stored for the tout. The list is
     * parsed fresh on each call, so changes to it are stored only once it is passed to
     * setPickNotificationsForTout.
     */
    public List<Integer> getPickNotificationsForTout(int toutID){
        String json = sharedPreferences.getString(KEY_TOUT_PICK_NOTIFICATIONS, null);
        Type t = new TypeToken<HashMap<Integer, List<Integer>>>(){}.getType();
        HashMap<Integer, List<Integer>> eventHashMap = gson.fromJson(json, t);

        List<Integer> leagues = eventHashMap != null ? eventHashMap.get(toutID) : null;
        return leagues != null ? leagues : new ArrayList<Integer>();
    }

    /**
     * A null or empty list removes the tout's entry, so the stored map never holds empty lists. In
     * both cases the getter's empty-list fallback returns the same result.
     */
    public void setPickNotificationsForTout(int toutID, List<Integer> leagues){
        String json = sharedPreferences.getString(KEY_TOUT_PICK_NOTIFICATIONS, null);
        Type t = new TypeToken<HashMap<Integer, List<Integer>>>(){}.getType();
        HashMap<Integer, List<Integer>> eventHashMap = gson.fromJson(json, t);

        if(eventHashMap == null){
            eventHashMap = new HashMap<>();
        }

        if(leagues != null && leagues.size() > 0){
            eventHashMap.put(toutID, leagues);
        }
        else{
            eventHashMap.remove(toutID);
        }

        json = gson.toJson(eventHashMap);
        sharedPreferences.edit().putString(KEY_TOUT_PICK_NOTIFICATIONS, json).apply();
    }



}
