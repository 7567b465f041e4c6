/*
 * Declares the picks endpoints for Retrofit as GET requests with query parameters: tout data, pick
 * packages with their promo text and counts, purchase completion and activation, and the picks and
 * pick history for a tout or game.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPackagePromo;
import dalvilin.sportsdata.data.ToutPick;
import dalvilin.sportsdata.data.ToutPickCount;
import dalvilin.sportsdata.data.ToutPickPackage;
import dalvilin.sportsdata.data.ToutPickPackagePurchase;
import dalvilin.sportsdata.model.PickHistory;
import java.util.List;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PicksService {
    @GET("picks/getTout")
    Call<Tout> getTout(@Query("toutID") int toutID);

    /**
     * leagueID is a boxed Integer: null leaves it out of the query, while the int toutID is always
     * sent.
     */
    @GET("picks/getPicksPackages")
    Call<List<ToutPickPackage>> getPicksPackages(@Query("toutID") int toutID, @Query("appID") String appID, @Query("leagueID") Integer leagueID);

    @GET("picks/getToutPickPackagesPromoText")
    Call<List<ToutPackagePromo>> getToutPickPackagesPromoText(@Query("toutID") int toutID);

    @GET("picks/getToutPickCountsTodayTomorrow")
    Call<List<ToutPickCount>> getToutPickCountsTodayTomorrow(@Query("toutID") int toutID);

    /**
     * leagueIDs holds every league ID in one string, passed unchanged.
     */
    @GET("picks/getStartedUpcomingGameCountsToday")
    Call<List<Parameter>> getStartedUpcomingGameCountsToday(@Query("leagueIDs") String leagueIDs);

    /**
     * All seven values, purchaseData and signature included, are query parameters; startDate and
     * test are plain strings in whatever format the caller builds.
     */
    @GET("picks/completePickPackagePurchase")
    Call<ToutPickPackagePurchase> completePickPackagePurchase(@Query("appID") String appID, @Query("userUID") String userUID, @Query("packageID") int packageID, @Query("purchaseData") String purchaseData, @Query("signature") String signature, @Query("startDate") String startDate, @Query("test") String test);

    @GET("picks/activatePickPackagePurchase")
    Call<ToutPickPackagePurchase> activatePickPackagePurchase(@Query("appID") String appID, @Query("userUID") String userUID, @Query("userKey") String userKey, @Query("activationCode") String activationCode);

    /**
     * Returns the raw ResponseBody, so the caller reads and closes it.
     */
    @GET("picks/completeProductPurchase")
    Call<ResponseBody> completeProductPurchase(@Query("appID") String appID, @Query("userUID") String userUID, @Query("purchaseData") String purchaseData, @Query("signature") String signature);

    /**
     * As in getPicksPackages and getPickHistory, a null leagueID drops that parameter from the
     * request.
     */
    @GET("picks/getToutPicks")
    Call<List<ToutPick>> getToutPicks(@Query("userUID") String userUID, @Query("toutID") int toutID, @Query("leagueID") Integer leagueID);

    @GET("picks/getGameToutPicks")
    Call<List<ToutPick>> getGameToutPicks(@Query("userUID") String userUID, @Query("gameID") int gameID);

    @GET("picks/getPickHistory")
    Call<List<PickHistory>> getPickHistory(@Query("toutID") int toutID, @Query("leagueID") Integer leagueID);
}
