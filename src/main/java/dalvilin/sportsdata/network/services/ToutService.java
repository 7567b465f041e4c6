/*
 * Declares the tout endpoints for Retrofit as GET requests: tout lists, per-user pick notification
 * updates and deletes, and a Parameter list of picks.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Tout;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ToutService {
    @GET("tout/getAllTouts")
    Call<List<Tout>> getAllTouts(@Query("testMode") int testMode);

    @GET("tout/getTouts")
    Call<List<Tout>> getTouts(@Query("leagueID") int leagueID);

    /**
     * leagueIDs is a single string of IDs, sent unchanged; a null one is dropped from the query.
     */
    @GET("tout/updateToutPickNotification")
    Call<Void> updateToutPickNotification(@Query("userUID") String userUID, @Query("toutID") int toutID, @Query("leagueIDs") String leagueIDs);

    @GET("tout/deleteToutPickNotification")
    Call<Void> deleteToutPickNotification(@Query("userUID") String userUID, @Query("toutID") int toutID);

    @GET("tout/getToutsPicks")
    Call<List<Parameter>> getToutsPicks(@Query("upcoming") int upcoming);
}
