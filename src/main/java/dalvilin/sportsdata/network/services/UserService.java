/*
 * Declares the user endpoints for Retrofit: looking up a user ID, fetching startup values, and two
 * form-encoded POSTs that validate or create an account.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.Parameter;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {
    /**
     * create is an int sent as is; the response decodes as a single Integer.
     */
    @GET("user/getUserId")
    Call<Integer> getUserId(@Query("userUID") String userUID, @Query("create") int create);

    @GET("user/getStartupValues")
    Call<List<Parameter>> getStartupValues(@Query("platform") String platform, @Query("osRelease") String osRelease, @Query("appID") String appID, @Query("appVersion") String appVersion, @Query("userUID") String userUID);

    /** The password goes in the form body, so that no address that servers and proxies log holds it. */
    @FormUrlEncoded
    @POST("user/validateUser")
    Call<String> validateUser(@Query("userUID") String userUID, @Query("email") String email, @Field("password") String password, @Query("facebookID") String facebookID, @Query("twitterID") String twitterID);

    @FormUrlEncoded
    @POST("user/createAuthUser")
    Call<String> createAuthUser(@Query("userUID") String userUID, @Query("leagueID") int leagueID, @Query("name") String name, @Query("email") String email, @Field("password") String password, @Query("facebookID") String facebookID, @Query("userName") String userName, @Query("twitterID") String twitterID, @Query("pictureURL") String pictureURL);
}
