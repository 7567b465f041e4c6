/*
 * Declares the league endpoints of the REST API for Retrofit: each method maps to one GET on a
 * path relative to the Retrofit instance's base URL, with its arguments sent as the named query
 * parameters. Each returns a Call that runs once, by execute or enqueue, and can be cancelled. The
 * response body is decoded into the declared type by the Retrofit instance's converter. The
 * methods share no state and need no order.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.ConferencesStandingsItem;
import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.AutoRacingEvent;
import dalvilin.sportsdata.model.AutoRacingEventPlayer;
import dalvilin.sportsdata.model.CombatEvent;
import dalvilin.sportsdata.model.CombatMatch;
import dalvilin.sportsdata.model.CombatPlayer;
import dalvilin.sportsdata.model.GolfPlayer;
import dalvilin.sportsdata.model.GolfTournament;
import dalvilin.sportsdata.model.GolfTournamentPlayer;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.model.PlayoffSerie;
import dalvilin.sportsdata.model.PlayoffSettings;
import dalvilin.sportsdata.model.TennisPlayer;
import dalvilin.sportsdata.model.TennisTournament;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LeagueService {
    /**
     * appBuild is a primitive int and so always sent, while a null appID or appVersion is left out
     * of the query.
     */
    @GET("league/getLeagues")
    Call<List<League>> getLeagues(@Query("appID") String appID, @Query("appVersion") String appVersion, @Query("appBuild") int appBuild);

    @GET("league/getLeague")
    Call<League> getLeague(@Query("leagueID") int leagueID);

    /**
     * Takes the same parameter as getLeague but returns the raw ResponseBody, undecoded, so the
     * caller reads the text itself and must close the body.
     */
    @GET("league/getLeagueWithStringBody")
    Call<ResponseBody> getLeagueWithStringBody(@Query("leagueID") int leagueID);

    /**
     * season is a String sent unchanged and statType an int; the soccer variant below takes no
     * season.
     */
    @GET("league/getLeagueLeaders")
    Call<List<Player>> getLeagueLeaders(@Query("leagueID") int leagueID, @Query("season") String season, @Query("statType") int statType);

    @GET("league/getSoccerLeagueLeaders")
    Call<List<Player>> getSoccerLeagueLeaders(@Query("leagueID") int leagueID, @Query("statType") int statType);

    @GET("league/getLeagueTeamStatLeaders")
    Call<List<Team>> getLeagueTeamStatLeaders(@Query("leagueID") int leagueID, @Query("statType") int statType);

    /**
     * leagueIDs carries every league ID in one string, sent as is. beforeNewsItemID and
     * afterNewsItemID are boxed Longs, and Retrofit omits a query parameter whose value is null,
     * so a caller can pass either bound, both or neither; count is always sent.
     */
    @GET("league/getLeaguesNews")
    Call<List<NewsItem>> getLeaguesNews(@Query("leagueIDs") String leagueIDs, @Query("beforeNewsItemID") Long beforeNewsItemID, @Query("afterNewsItemID") Long afterNewsItemID, @Query("count") int count);

    @GET("league/getCombatMatchOdds")
    Call<List<CombatMatch>> getCombatMatchOdds(@Query("leagueID") int leagueID);

    @GET("league/getPlayoffSeriesForLeague")
    Call<List<PlayoffSerie>> getPlayoffSeriesForLeague(@Query("leagueID") int leagueID, @Query("season") String season);

    @GET("league/getPlayoffSettings")
    Call<PlayoffSettings> getPlayoffSettings(@Query("leagueID") int leagueID, @Query("season") String season);

    /**
     * These four event and tournament lists share one shape: a league ID and an int upcoming
     * value, both always sent.
     */
    @GET("league/getTennisTournaments")
    Call<List<TennisTournament>> getTennisTournaments(@Query("leagueID") int leagueID, @Query("upcoming") int upcoming);

    @GET("league/getGolfTournaments")
    Call<List<GolfTournament>> getGolfTournaments(@Query("leagueID") int leagueID, @Query("upcoming") int upcoming);

    @GET("league/getCombatEvents")
    Call<List<CombatEvent>> getCombatEvents(@Query("leagueID") int leagueID, @Query("upcoming") int upcoming);

    @GET("league/getAutoRacingEvents")
    Call<List<AutoRacingEvent>> getAutoRacingEvents(@Query("leagueID") int leagueID, @Query("upcoming") int upcoming);

    /**
     * The five standings calls all decode into ConferencesStandingsItem lists; they differ only in
     * path, plus a conferenceID for getLeagueStandingsForConference.
     */
    @GET("league/getLeagueStandings")
    Call<List<ConferencesStandingsItem>> getLeagueStandings(@Query("leagueID") int leagueID);

    @GET("league/getLeagueWildCardStandings")
    Call<List<ConferencesStandingsItem>> getLeagueWildCardStandings(@Query("leagueID") int leagueID);

    @GET("league/getLeagueConferenceStandings")
    Call<List<ConferencesStandingsItem>> getLeagueConferenceStandings(@Query("leagueID") int leagueID);

    @GET("league/getLeagueRankings")
    Call<List<ConferencesStandingsItem>> getLeagueRankings(@Query("leagueID") int leagueID);

    @GET("league/getLeagueStandingsForConference")
    Call<List<ConferencesStandingsItem>> getLeagueStandingsForConference(@Query("leagueID") int leagueID, @Query("conferenceID") int conferenceID);

    @GET("league/getTennisRankings")
    Call<List<TennisPlayer>> getTennisRankings(@Query("leagueID") int leagueID);

    @GET("league/getGolfRankings")
    Call<List<GolfPlayer>> getGolfRankings(@Query("leagueID") int leagueID);

    @GET("league/getCombatRankings")
    Call<List<CombatPlayer>> getCombatRankings(@Query("leagueID") int leagueID);

    /**
     * This call and the two after it are keyed by a tournament or event ID instead of a league ID.
     */
    @GET("league/getGolfLeaderboard")
    Call<List<GolfTournamentPlayer>> getGolfLeaderboard(@Query("tournamentID") int tournamentID);

    @GET("league/getCombatMatches")
    Call<List<CombatMatch>> getCombatMatches(@Query("eventID") int eventID);

    @GET("league/getAutoRacingEventPlayers")
    Call<List<AutoRacingEventPlayer>> getAutoRacingEventPlayers(@Query("eventID") int eventID);
}
