/*
 * Declares two Retrofit GETs that list VideoItem objects, one keyed by game ID and one by team ID.
 */
package dalvilin.sportsdata.network.services;

import dalvilin.sportsdata.model.VideoItem;
import java.util.List;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideosService {
    @GET("videos/getVideosForGame")
    Call<List<VideoItem>> getVideosForGame(@Query("gameID") int gameID);

    @GET("videos/getVideosForTeam")
    Call<List<VideoItem>> getVideosForTeam(@Query("teamID") int teamID);
}
