/*
 * Declares the team endpoints for Retrofit, each a GET with query parameters: team lists, a user's
 * favourite and custom teams, rosters, schedules, news, injuries, recent games and notes.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.NewsItem;
import dalvilin.sportsdata.data.Player;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.Game;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TeamsService {
    @GET("teams/getTeams")
    Call<List<Team>> getTeams(@Query("leagueID") int leagueID);

    @GET("teams/getTeamsWithConference")
    Call<List<Team>> getTeamsWithConference(@Query("leagueID") int leagueID, @Query("conferenceID") int conferenceID);

    /**
     * Favourite and custom team calls are keyed only by userUID, with no league parameter.
     */
    @GET("teams/getFavoriteTeams")
    Call<List<Team>> getFavoriteTeams(@Query("userUID") String userUID);

    @GET("teams/addFavoriteTeam")
    Call<Void> addFavoriteTeam(@Query("userUID") String userUID, @Query("teamID") int teamID);

    @GET("teams/deleteFavoriteTeam")
    Call<Void> deleteFavoriteTeam(@Query("userUID") String userUID, @Query("teamID") int teamID);

    @GET("teams/getCustomTeams")
    Call<List<Team>> getCustomTeams(@Query("userUID") String userUID);

    /**
     * positionGroup is boxed; null leaves it out, so a roster request can be sent without it.
     */
    @GET("teams/getTeamRoster")
    Call<List<Player>> getTeamRoster(@Query("leagueID") int leagueID, @Query("teamID") int teamID, @Query("positionGroup") Integer positionGroup);

    @GET("teams/getSoccerTeamRoster")
    Call<List<Player>> getSoccerTeamRoster(@Query("leagueID") int leagueID, @Query("teamID") int teamID);

    /**
     * season is sent as given; year and month are boxed Integers, each omitted from the query when
     * null.
     */
    @GET("teams/getTeamSchedule")
    Call<List<Game>> getTeamSchedule(@Query("teamID") int teamID, @Query("season") String season, @Query("year") Integer year, @Query("month") Integer month);

    @GET("teams/teamsNotPlayingOnWeek")
    Call<List<Team>> teamsNotPlayingOnWeek(@Query("leagueID") int leagueID, @Query("week") int week);

    /**
     * count is a primitive int and so always sent, as is the count of getTeamRecentGames.
     */
    @GET("teams/getTeamNews")
    Call<List<NewsItem>> getTeamNews(@Query("leagueID") int leagueID, @Query("teamID") int teamID, @Query("count") int count);

    @GET("teams/getTeamInfo")
    Call<Team> getTeamInfo(@Query("teamID") int teamID);

    @GET("teams/getTeamInjuries")
    Call<List<Player>> getTeamInjuries(@Query("teamID") int teamID);

    @GET("teams/getTeamPrevNextGames")
    Call<List<Game>> getTeamPrevNextGames(@Query("teamID") int teamID);

    @GET("teams/getTeamRecentGames")
    Call<List<Game>> getTeamRecentGames(@Query("teamID") int teamID, @Query("count") int count);

    /**
     * Decodes the response as a plain list of strings rather than a model type.
     */
    @GET("teams/getTeamInsideEdgeNotes")
    Call<List<String>> getTeamInsideEdgeNotes(@Query("teamID") int teamID);
}
