/*
 * Application object that sets up shared services at process start and, through
 * NavigationDelegate, opens this app's main and game screens for library code. onCreate runs its
 * steps once, in this order: parent setup, the local database, image loader defaults, Flurry
 * analytics with a key read from manifest metadata, the Retrofit client, and then the night-mode
 * choice from stored settings. The league service is built from that Retrofit client on the first
 * request and reused for later calls.
 */
package dalvilin.sports;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import dalvilin.fanwars.FanWarsApp;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sportsdata.db.Database;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.interfaces.NavigationDelegate;

public class SportsApplication extends FanWarsApp implements NavigationDelegate {

    private LeagueService leagueService;

    @Override
    public void onCreate() {
        super.onCreate();

        Database.initialize(this);

        // Images decode to RGB_565, two bytes a pixel instead of four for ARGB_8888, scale to
        // exactly the target size and are cached on disk. Every ImageLoader display call that has
        // no options of its own uses these.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(defaultOptions)
                .build();
        ImageLoader.getInstance().init(config);

        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, Functions.getMetaStringValue(getContext(), "flurryKey"));

        // Ensure and Initialize retrofit instance
        RestClient.getRetrofit(this);

        // Set here, before any activity is created, so the first screen already opens in the
        // stored theme.
        if (LocalStorage.from(this).isDarkTheme()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void startMainActivity(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
    }

    @Override
    public void startGameActivityFromWidget(Context context, Bundle extras) {
        Intent gameIntent = new Intent(context, GameActivity.class);
        // The intent is started through the application rather than the given context. Android
        // needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context, and
        // CLEAR_TASK drops any screens already in that task so the game opens alone.
        gameIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        gameIntent.putExtras(extras);
        startActivity(gameIntent);
    }

    @Override
    public void startGameActivityWithGameID(Context context, int gameID) {
        Intent gameIntent = new Intent(context, GameActivity.class);
        gameIntent.putExtra("gameID", gameID);
        context.startActivity(gameIntent);
    }

    public LeagueService getLeagueService() {
        if (leagueService == null) {
            leagueService = RestClient.getRetrofit(this).create(LeagueService.class);
        }
        return leagueService;
    }

}
