/*
 * Retrofit declaration of the single GET that returns the conferences of the league passed as the
 * leagueID query parameter.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.data.Conference;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ConferencesService {
    @GET("conferences/getConferences")
    Call<List<Conference>> getConferences(@Query("leagueID") int leagueID);
}
