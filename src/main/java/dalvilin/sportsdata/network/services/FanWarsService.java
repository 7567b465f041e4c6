/*
 * Retrofit endpoints of the Fan Wars picking game: teams, a user's chosen team, game picks, weekly
 * and season totals, standings, team fans and leaders. Nearly every call is keyed by league, and
 * many also by user or week. setTeamForUser and saveUserGamePicks also send authToken alongside
 * authUserID; the other user calls send only authUserID.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.FWGamePick;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.data.FWUser;
import dalvilin.sportsdata.data.FWWeeklyTotals;
import java.util.List;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FanWarsService {
    @GET("fanwars/getTeams")
    Call<List<FWTeam>> getTeams(@Query("leagueID") int leagueID);

    /**
     * A GET that takes teamID together with the auth pair and returns an FWTeam.
     */
    @GET("fanwars/setTeamForUser")
    Call<FWTeam> setTeamForUser(@Query("authUserID") String authUserID, @Query("authToken") String authToken, @Query("leagueID") int leagueID, @Query("teamID") int teamID);

    @GET("fanwars/getUserCompletedPicks")
    Call<List<FWGamePick>> getUserCompletedPicks(@Query("authUserID") String authUserID, @Query("leagueID") int leagueID, @Query("weekID") int weekID);

    /**
     * teamIDs is one String, so several IDs travel in a single query value whose format the caller
     * builds.
     */
    @GET("fanwars/getTeamsSeasonTotals")
    Call<List<FWTeam>> getTeamsSeasonTotals(@Query("leagueID") int leagueID, @Query("teamIDs") String teamIDs);

    @GET("fanwars/getFWUserGamePick")
    Call<FWGamePick> getFWUserGamePick(@Query("authUserID") String authUserID, @Query("gameID") int gameID);

    /**
     * The picks travel in the RequestBody, whose content and media type the caller sets; leagueID
     * and the auth pair go in the query string.
     */
    @POST("fanwars/saveUserGamePicks")
    Call<List<Integer>> saveUserGamePicks(@Query("authUserID") String authUserID, @Query("leagueID") int leagueID, @Query("authToken") String authToken, @Body RequestBody body);

    @GET("fanwars/getUserWeekGamePicks")
    Call<List<FWGamePick>> getUserWeekGamePicks(@Query("authUserID") String authUserID, @Query("leagueID") int leagueID, @Query("weekID") int weekID);

    @GET("fanwars/getLeaders")
    Call<List<FWUser>> getLeaders(@Query("leagueID") int leagueID, @Query("weekID") Integer weekID);

    @GET("fanwars/getTeamFans")
    Call<List<FWUser>> getTeamFans(@Query("leagueID") int leagueID, @Query("teamID") int teamID);

    @GET("fanwars/getTeamsStandings")
    Call<List<FWTeam>> getTeamsStandings(@Query("leagueID") int leagueID);

    @GET("fanwars/getUserWeeklyTotals")
    Call<List<FWWeeklyTotals>> getUserWeeklyTotals(@Query("authUserID") String authUserID, @Query("leagueID") int leagueID);

    @GET("fanwars/getUser")
    Call<FWUser> getUser(@Query("authUserID") String authUserID, @Query("leagueID") int leagueID);
}
