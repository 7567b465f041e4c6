package dalvilin.sportsdata.network;

import android.content.Context;

import dalvilin.sportsdata.R;
import retrofit2.Retrofit;

/**
 * The Retrofit instance of the IP-location host (base URL R.string.apiIPLocationBaseURL), built
 * like RestClient's.
 */
public class APIIPLocationClient {
    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            retrofit = RestClient.build(context.getString(R.string.apiIPLocationBaseURL));
        }
        return retrofit;
    }
}
