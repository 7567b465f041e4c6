/*
 * Application subclass that keeps process-wide statics: itself as a context, the current League
 * and the current BetPromotion. The static accessors need onCreate to have set instance first.
 * getLeague loads lazily from LocalStorage, and setLeague writes to storage before updating
 * memory.
 */
package dalvilin.sportslib;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import dalvilin.sportsdata.data.BetPromotion;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportslib.common.interfaces.NavigationDelegate;
import dalvilin.sportslib.utils.ApplicationUtils;

import timber.log.Timber;

public class SportsLibraryApplication extends MultiDexApplication implements NavigationDelegate {

    private static SportsLibraryApplication instance;

    private static BetPromotion betPromotion;
    private static League league;

    public static SportsLibraryApplication getContext() {
        return instance;
    }

    public static League getLeague() {
        if ( league == null ) {
            // If storage returns null, the field stays null and the load is tried again on the
            // next call.
            league = LocalStorage.from(getContext()).getLastLeague();
        }
        return league;
    }

    public static void setLeague(League league) {
        // Persisting first means a later process start can restore the same league through
        // getLeague.
        LocalStorage.from(getContext()).setLastLeague(league);
        SportsLibraryApplication.league = league;
    }

    public static BetPromotion getBetPromotion() {
        return betPromotion;
    }

    public static void setBetPromotion(BetPromotion betPromotion) {
        SportsLibraryApplication.betPromotion = betPromotion;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        // The Timber debug tree is planted only when ApplicationUtils reports a debug build.
        if ( ApplicationUtils.isDebugBuild() )
            Timber.plant(new Timber.DebugTree());
    }

    @Override
    protected void attachBaseContext( Context base ) {
        super.attachBaseContext(base);
        // This runs in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load by the time app code runs.
        MultiDex.install( this );
    }
}
