/*
 * Retrofit endpoints under games/: game lists by schedule with date, week or day, favorite-team
 * games, tennis matches, single games, ads, game tracking, stat leaders, per-game and season
 * statistics by sport, Inside Edge reason counts, news, drives and plays, playoff series, game
 * counts and podcasts. Several calls return a raw ResponseBody that the caller reads itself.
 * getRegionAdSegment returns Integer, which RestClient's scalars-first converter order reads as
 * plain text.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.MatchEvents;
import dalvilin.sportsdata.data.MatchLineupItem;
import dalvilin.sportsdata.data.MatchStatsItem;
import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.TeamReasonsCounts;
import dalvilin.sportsdata.model.BaseballDailyStatLeaders;
import dalvilin.sportsdata.model.BaseballGameStartingPitchers;
import dalvilin.sportsdata.model.BaseballGameStats;
import dalvilin.sportsdata.model.BaseballSeasonTeamStats;
import dalvilin.sportsdata.model.BasketballDailyStatLeaders;
import dalvilin.sportsdata.model.BasketballGameStats;
import dalvilin.sportsdata.model.BasketballGameTeamStats;
import dalvilin.sportsdata.model.BasketballSeasonTeamStats;
import dalvilin.sportsdata.model.FootballGameStats;
import dalvilin.sportsdata.model.FootballGameTeamStats;
import dalvilin.sportsdata.model.FootballSeasonTeamStats;
import dalvilin.sportsdata.model.FootballWeeklyStatLeaders;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.model.GameDrive;
import dalvilin.sportsdata.model.GameDrivesPlays;
import dalvilin.sportsdata.model.GameHeaderAd;
import dalvilin.sportsdata.model.GameOdds;
import dalvilin.sportsdata.model.GamezopGame;
import dalvilin.sportsdata.model.HockeyGameStats;
import dalvilin.sportsdata.model.HockeySeasonTeamStats;
import dalvilin.sportsdata.model.Podcast;
import dalvilin.sportsdata.model.TennisMatch;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GamesService {
    /**
     * The live flag is an int, so it is always sent.
     */
    @GET("games/getGames")
    Call<List<Game>> getGames(@Query("schedule") String schedule, @Query("leagueID") int leagueID, @Query("live") int live);

    @GET("games/getGamesWithDate")
    Call<List<Game>> getGamesWithDate(@Query("schedule") String schedule, @Query("leagueID") int leagueID, @Query("date") String date);

    /**
     * This overload shares its path with the one above and adds conferenceID as an int, so the
     * first form sends no conferenceID and this one always sends it. getGamesWithWeek is paired
     * the same way.
     */
    @GET("games/getGamesWithDate")
    Call<List<Game>> getGamesWithDate(@Query("schedule") String schedule, @Query("leagueID") int leagueID, @Query("date") String date, @Query("conferenceID") int conferenceID);

    @GET("games/getGamesWithWeek")
    Call<List<Game>> getGamesWithWeek(@Query("schedule") String schedule, @Query("leagueID") int leagueID, @Query("week") int week);

    @GET("games/getGamesWithWeek")
    Call<List<Game>> getGamesWithWeek(@Query("schedule") String schedule, @Query("leagueID") int leagueID, @Query("week") int week, @Query("conferenceID") int conferenceID);

    @GET("games/getGamesWithDay")
    Call<List<Game>> getGamesWithDay(@Query("schedule") String schedule, @Query("leagueID") int leagueID, @Query("day") Integer day, @Query("conferenceID") Integer conferenceID);

    @GET("games/getFavoriteTeamsGames")
    Call<List<Game>> getFavoriteTeamsGames(@Query("userUID") String userUID, @Query("date") String date, @Query("includeDetails") int includeDetails);

    @GET("games/getFavoriteTeamsGamesWithDay")
    Call<List<Game>> getFavoriteTeamsGamesWithDay(@Query("userUID") String userUID, @Query("day") int day);

    /**
     * live is nullable here, unlike getGames, and gmtOffset is always sent as an int.
     */
    @GET("games/getTennisMatchesWithDate")
    Call<List<TennisMatch>> getTennisMatchesWithDate(@Query("leagueID") int leagueID, @Query("gmtOffset") int gmtOffset, @Query("date") String date, @Query("includeDetails") int includeDetails, @Query("live") Integer live);

    @GET("games/getTennisMatchesForTournament")
    Call<List<TennisMatch>> getTennisMatchesForTournament(@Query("tournamentID") int tournamentID, @Query("includeDetails") int includeDetails);

    @GET("games/getGameDetails")
    Call<Game> getGameDetails(@Query("leagueID") int leagueID, @Query("gameID") int gameID, @Query("includeDetails") int includeDetails);

    /**
     * getGameDetails requires every parameter; here leagueID and includeDetails are Integer and
     * are omitted when null.
     */
    @GET("games/getGame")
    Call<Game> getGame(@Query("gameID") int gameID, @Query("leagueID") Integer leagueID, @Query("includeDetails") Integer includeDetails);

    @GET("games/getGameHeaderAd")
    Call<GameHeaderAd> getGameHeaderAd(@Query("segmentID") int segmentID);

    /**
     * Call<Integer>: made through RestClient's Retrofit, the scalars converter reads the body as a
     * plain-text number before Gson is tried.
     */
    @GET("games/getRegionAdSegment")
    Call<Integer> getRegionAdSegment();

    /**
     * Call<Void> discards any body, so the caller sees only success or failure; deleteTrackedGame
     * below takes the same two parameters.
     */
    @GET("games/addTrackedGame")
    Call<Void> addTrackedGame(@Query("userUID") String userUID, @Query("gameID") int gameID);

    @GET("games/deleteTrackedGame")
    Call<Void> deleteTrackedGame(@Query("userUID") String userUID, @Query("gameID") int gameID);

    @GET("games/getGamezopGames")
    Call<List<GamezopGame>> getGamezopGames();

    /**
     * Baseball and basketball leaders go by date and football leaders by week, the same split as
     * League.supportsDayWeekLeaders. In all three a null conferenceID is left out of the query,
     * while count is always sent.
     */
    @GET("games/getBaseballDailyLeaders")
    Call<BaseballDailyStatLeaders> getBaseballDailyLeaders(@Query("leagueID") int leagueID, @Query("date") String date, @Query("conferenceID") Integer conferenceID, @Query("count") int count);

    @GET("games/getBasketballDailyLeaders")
    Call<BasketballDailyStatLeaders> getBasketballDailyLeaders(@Query("leagueID") int leagueID, @Query("date") String date, @Query("conferenceID") Integer conferenceID, @Query("count") int count);

    @GET("games/getFootballWeeklyLeaders")
    Call<FootballWeeklyStatLeaders> getFootballWeeklyLeaders(@Query("leagueID") int leagueID, @Query("week") int week, @Query("conferenceID") Integer conferenceID, @Query("count") int count);

    @GET("games/getGameBasketballTeamStats")
    Call<BasketballGameTeamStats> getGameBasketballTeamStats(@Query("gameID") int gameID);

    @GET("games/getGameFootballTeamStats")
    Call<FootballGameTeamStats> getGameFootballTeamStats(@Query("gameID") int gameID);

    /**
     * The result type is the nested RawStats class of MatchStatsItem.
     */
    @GET("games/getMatchStats")
    Call<MatchStatsItem.RawStats> getMatchStats(@Query("gameID") int gameID);

    @GET("games/getMatchLineups")
    Call<MatchLineupItem> getMatchLineups(@Query("gameID") int gameID, @Query("leagueID") int leagueID);

    @GET("games/getMatchEvents")
    Call<MatchEvents> getMatchEvents(@Query("gameID") int gameID);

    @GET("games/getGameStartingPitchers")
    Call<BaseballGameStartingPitchers> getGameStartingPitchers(@Query("gameID") int gameID);

    /**
     * ResponseBody hands over the raw response; per OkHttp's rules the caller must close it once
     * read.
     */
    @GET("games/getGameLineupAvailable")
    Call<ResponseBody> getGameLineupAvailable(@Query("gameID") int gameID);

    @GET("games/getBaseballGameLineups")
    Call<BaseballGameStats> getBaseballGameLineups(@Query("gameID") int gameID);

    @GET("games/getGameOdds")
    Call<GameOdds> getGameOdds(@Query("gameID") int gameID, @Query("leagueID") int leagueID);

    /**
     * Each season-stats call takes its team IDs as one String. The hockey one returns
     * HockeySeasonTeamStats, which has only the SeasonTeamStats fields.
     */
    @GET("games/getFootballSeasonTeamStats")
    Call<List<FootballSeasonTeamStats>> getFootballSeasonTeamStats(@Query("teamIDs") String teamIDs, @Query("leagueID") int leagueID);

    @GET("games/getBaseballSeasonTeamStats")
    Call<List<BaseballSeasonTeamStats>> getBaseballSeasonTeamStats(@Query("teamIDs") String teamIDs, @Query("leagueID") int leagueID);

    @GET("games/getBasketballSeasonTeamStats")
    Call<List<BasketballSeasonTeamStats>> getBasketballSeasonTeamStats(@Query("teamIDs") String teamIDs, @Query("leagueID") int leagueID);

    @GET("games/getHockeySeasonTeamStats")
    Call<List<HockeySeasonTeamStats>> getHockeySeasonTeamStats(@Query("teamIDs") String teamIDs, @Query("leagueID") int leagueID);

    @GET("games/getInsideEdgeReasonsCounts")
    Call<List<Parameter>> getInsideEdgeReasonsCounts(@Query("gameID") int gameID);

    @GET("games/getInsideEdgeReasonsCountsForGame")
    Call<List<TeamReasonsCounts>> getInsideEdgeReasonsCountsForGame(@Query("gameID") int gameID);

    /**
     * Unlike the two calls above, this one is keyed by season and week rather than by game.
     */
    @GET("games/getInsideEdgeReasonsCountsForWeek")
    Call<List<TeamReasonsCounts>> getInsideEdgeReasonsCountsForWeek(@Query("season") String season, @Query("week") int week);

    @GET("games/getGameNewsItems")
    Call<List<NewsItem>> getGameNewsItems(@Query("gameID") int gameID, @Query("count") int count);

    /**
     * This one takes a dayOffset rather than the day of getGamesWithDay. All four WithStringBody
     * calls return a ResponseBody, so the caller parses and closes the text itself.
     */
    @GET("games/getGamesWithDayWithStringBody")
    Call<ResponseBody> getGamesWithDayWithStringBody(@Query("leagueID") int leagueID, @Query("dayOffset") int dayOffset);

    @GET("games/getGameDetailsWithStringBody")
    Call<ResponseBody> getGameDetailsWithStringBody(@Query("leagueID") int leagueID, @Query("gameID") int gameID);

    @GET("games/getFootballGameStatLeadersWithStringBody")
    Call<ResponseBody> getFootballGameStatLeadersWithStringBody(@Query("gameID") int gameID);

    @GET("games/getGameStartingPitchersWithStringBody")
    Call<ResponseBody> getGameStartingPitchersWithStringBody(@Query("gameID") int gameID);

    /**
     * Each GameDrive carries its own Plays list, which findScoringPlays filters. getGamePlays
     * below returns a game's plays as one flat list.
     */
    @GET("games/getGameDrives")
    Call<List<GameDrive>> getGameDrives(@Query("gameID") int gameID);

    @GET("games/getGamePlays")
    Call<List<GameDrivesPlays>> getGamePlays(@Query("gameID") int gameID);

    @GET("games/getBaseballGameStats")
    Call<BaseballGameStats> getBaseballGameStats(@Query("gameID") int gameID);

    @GET("games/getBasketballGameStats")
    Call<BasketballGameStats> getBasketballGameStats(@Query("gameID") int gameID);

    @GET("games/getFootballGameStats")
    Call<FootballGameStats> getFootballGameStats(@Query("gameID") int gameID);

    @GET("games/getHockeyGameStats")
    Call<HockeyGameStats> getHockeyGameStats(@Query("gameID") int gameID);

    /**
     * PlayoffSerie holds Team1ID and Team2ID as Integer, so passing them here unboxes them, and a
     * null throws before any request is made.
     */
    @GET("games/getPlayoffSeriesGames")
    Call<List<Game>> getPlayoffSeriesGames(@Query("leagueID") int leagueID, @Query("season") String season, @Query("team1ID") int team1ID, @Query("team2ID") int team2ID);

    /**
     * Dates go as Strings in a format the caller builds, and the count comes back as a raw
     * ResponseBody.
     */
    @GET("games/getGamesCount")
    Call<ResponseBody> getGamesCount(@Query("leagueID") int leagueID, @Query("startDate") String startDate, @Query("endDate") String endDate);

    @GET("games/getGamePodcasts")
    Call<List<Podcast>> getGamePodcasts(@Query("gameID") int gameID);
}
