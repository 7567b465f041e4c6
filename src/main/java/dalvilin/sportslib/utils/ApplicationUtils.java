/*
 * Static helpers shared across the library: build and version queries, EventBus registration that
 * can be repeated, and league lookup that depends on whether the manifest "leagueID" meta value is
 * 0. It also formats odds according to the stored format preference and puts synthetic conference
 * entries in front of a list for some league IDs. Several helpers take their context from
 * SportsLibraryApplication instead of a parameter.
 */
package dalvilin.sportslib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;

import org.greenrobot.eventbus.EventBus;

public class ApplicationUtils {

    public static boolean isDebugBuild() {
        // Tests the FLAG_DEBUGGABLE bit of the installed application's flags.
        return (SportsLibraryApplication.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isLollipopOrHigher() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void registerEventBus(Object object) {
        // The isRegistered check lets callers register from a callback that runs many times, since
        // EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(object))
            EventBus.getDefault().register(object);
    }

    public static void unregisterEventBus(Object object) {
        if (EventBus.getDefault().isRegistered(object))
            EventBus.getDefault().unregister(object);
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns null when the package lookup fails, so callers must expect a null version
            // name.
            return pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int getAppBuild(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Falls back to 0 when the lookup fails.
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static League getLeagueById(List<League> allLeagues, int leagueId) {
        // A single-league app returns the application league whatever list or ID is given. The
        // all-sports app does a linear scan and returns null for a null or empty list, or when no
        // league matches.
        if (!isAllSportsApp()) {
            return SportsLibraryApplication.getLeague();
        } else {
            if (allLeagues != null && allLeagues.size() > 0) {
                for (League league : allLeagues) {
                    if (league.LeagueID == leagueId) {
                        return league;
                    }
                }
            }
        }
        return null;
    }

    public static boolean isAllSportsApp() {
        // A "leagueID" meta value of 0 marks the app that covers all sports.
        return Functions.getMetaIntValue(SportsLibraryApplication.getContext(), "leagueID") == 0;
    }

    public static boolean isOddsApp(Context context) {
        String appID = Functions.getMetaStringValue(context, "appID");
        // The constant comes first so that a null appID gives false instead of throwing.
        return "android.scoresandodds".equals(appID);
    }

    public static String formatOdds(Context context, Integer odds) {
        if (odds == null) return "";
        // odds format 1 is the American (US) format
        if (LocalStorage.from(context).getOddsFormat() == 1) {
            // US format puts a plus sign only on positive values: 150 becomes "+150", -110 stays
            // "-110", and 0 becomes "0".
            return String.format(Locale.getDefault(), "%s%d", odds > 0 ? "+" : "", odds);
        } else {
            // Any other format value shows the decimal form from decimalLineFromUS with two
            // places. The default locale may use a comma as the separator.
            return String.format(Locale.getDefault(), "%.2f", Float.valueOf(Functions.decimalLineFromUS(odds)));
        }
    }

    /**
     * Populates conferences/divisions list with default ones if needed
     *
     * @param leagueID   ID of the current selected sport
     * @param conference Conferences list of which the default one to add to
     * @return Conferences list with default ones added to it
     */
    public static List<Conference> getUpdatedConferencesWithDefault(int leagueID, List<Conference> conference) {
        Context context = SportsLibraryApplication.getContext();
        // Working on a copy leaves the caller's list unchanged. "Top 25" with ID 0 always goes to
        // index 0.
        List<Conference> updatedConferences = new ArrayList<>(conference);
        updatedConferences.add(0, new Conference(0, context.getString(R.string.startup_activity_conference_top_25), context.getString(R.string.startup_activity_conference_top_25)));
        // Each synthetic entry gets a distinct non-positive ID. For league 5, [A, B] becomes [Top
        // 25 (0), All Division 1 (-1), NCAA (-3), NIT (-4), A, B]. League 3 adds FBS (-1) and FCS
        // (-2), league 10 adds only Division 1 (-1), and other IDs get just Top 25.
        switch (leagueID) {
            case 10:
                updatedConferences.add(1, new Conference(-1, context.getString(R.string.startup_activity_conference_all_division_1), context.getString(R.string.startup_activity_conference_all_div_1)));
                break;
            case 3:
                updatedConferences.add(1, new Conference(-1, context.getString(R.string.startup_activity_conference_all_fbs_1a), context.getString(R.string.startup_activity_conference_all_fbs)));
                updatedConferences.add(2, new Conference(-2, context.getString(R.string.startup_activity_conference_all_fcs_1aa), context.getString(R.string.startup_activity_conference_all_fcs)));
                break;
            case 5:
                updatedConferences.add(1, new Conference(-1, context.getString(R.string.startup_activity_conference_all_division_1), context.getString(R.string.startup_activity_conference_all_div_1)));
                updatedConferences.add(2, new Conference(-3, context.getString(R.string.startup_activity_conference_ncaa_tournament), context.getString(R.string.startup_activity_conference_ncaa_tour)));
                updatedConferences.add(3, new Conference(-4, context.getString(R.string.startup_activity_conference_nit_tournament), context.getString(R.string.startup_activity_conference_nit_tour)));
                break;
        }
        return updatedConferences;
    }
}
