/*
 * Declares the player and custom-team endpoints for Retrofit, each a GET whose arguments become
 * query parameters, including the calls that add, remove and rename a user's custom teams.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.Player;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PlayersService {
    /**
     * leagueID is a boxed Integer here and is left out of the query when null; getSoccerPlayer
     * takes a primitive int, so its league ID is always sent.
     */
    @GET("players/getPlayer")
    Call<Player> getPlayer(@Query("playerID") int playerID, @Query("leagueID") Integer leagueID);

    @GET("players/getSoccerPlayer")
    Call<Player> getSoccerPlayer(@Query("playerID") int playerID, @Query("leagueID") int leagueID);

    @GET("players/getPlayersByName")
    Call<List<Player>> getPlayersByName(@Query("leagueID") int leagueID, @Query("name") String name);

    @GET("players/getCustomTeamPlayerIDList")
    Call<List<Integer>> getCustomTeamPlayerIDList(@Query("customTeamID") int customTeamID);

    @GET("players/getCustomTeamPlayers")
    Call<List<Player>> getCustomTeamPlayers(@Query("customTeamID") int customTeamID);

    /**
     * defaultTeam is boxed, so null omits it; the response is decoded as a single Integer.
     */
    @GET("players/addCustomTeam")
    Call<Integer> addCustomTeam(@Query("userUID") String userUID, @Query("leagueID") int leagueID, @Query("teamName") String teamName, @Query("defaultTeam") Boolean defaultTeam);

    @GET("players/addCustomTeamPlayer")
    Call<Void> addCustomTeamPlayer(@Query("userUID") String userUID, @Query("customTeamID") int customTeamID, @Query("playerID") int playerID);

    /**
     * playerIDs is one string holding all the IDs, sent unchanged; the Void calls return no body,
     * so only the HTTP status shows success.
     */
    @GET("players/deleteCustomTeamPlayers")
    Call<Void> deleteCustomTeamPlayers(@Query("userUID") String userUID, @Query("customTeamID") int customTeamID, @Query("playerIDs") String playerIDs);

    @GET("players/deleteCustomTeam")
    Call<Void> deleteCustomTeam(@Query("userUID") String userUID, @Query("customTeamID") int customTeamID);

    @GET("players/updateCustomTeamName")
    Call<Void> updateCustomTeamName(@Query("userUID") String userUID, @Query("customTeamID") int customTeamID, @Query("teamName") String teamName);
}
