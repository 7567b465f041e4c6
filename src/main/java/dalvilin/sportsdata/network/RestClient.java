package dalvilin.sportsdata.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dalvilin.sportsdata.R;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit instance of the app's API (base URL R.string.apiBaseURL). Dates travel as
 * DATE_FORMAT; callbacks run on the main thread.
 */
public class RestClient {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static Retrofit retrofit;

    public static synchronized Retrofit getRetrofit(Context context) {
        if (retrofit == null) {
            retrofit = build(context.getString(R.string.apiBaseURL));
        }
        return retrofit;
    }

    static Retrofit build(String baseURL) {
        Gson gson = new GsonBuilder().setDateFormat(DATE_FORMAT).create();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        // Scalars first, so String and Integer bodies are read as plain text.
        return new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(mainHandler::post)
                .build();
    }
}
