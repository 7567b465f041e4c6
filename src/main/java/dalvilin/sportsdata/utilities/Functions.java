/*
 * Static helpers that read manifest meta-data, find string indexes, and build image URLs from the
 * imageBaseURL string resource plus id-based path patterns. They also decide which navigation
 * items a league supports and convert American odds to decimal. getTeamLogoFullUrl combines the
 * night-mode configuration with a LocalStorage setting to choose a logo or jersey URL.
 */
package dalvilin.sportsdata.utilities;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Locale;

import dalvilin.sportsdata.R;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.storage.LocalStorage;

public class Functions {

    /**
     * Each pattern takes the base URL and an integer id. Formatting with Locale.US keeps the
     * digits ASCII whatever the device locale is.
     */
    private static final String PLAYER_IMAGE_URL_PATTERN = "%s/players/player_%d.png";
    private static final String PLAYER_SMALL_IMAGE_URL_PATTERN = "%s/players/small/player_%d.png";
    private static final String TEAM_LOGO_URL_PATTERN = "%s/logos/light/team_%d.png";
    private static final String TEAM_JERSEY_URL_PATTERN = "%s/jerseys/square/jersey_%d.png";

    private static final String TEAM_ALT_IMAGE_URL_PATTERN = "%s/teams/team_%d.png";
    private static final String TEAM_LOGO_DARK_URL_PATTERN = "%s/logos/team_%d.png";

    /**
     * Returns null when context is null or the package lookup throws NameNotFoundException.
     */
    public static String getMetaStringValue( Context context, String key ) {
        try {
            if ( context != null ) {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return appInfo.metaData.getString(key);
            }
            else {
                return null;
            }
        }
        catch (PackageManager.NameNotFoundException nNFE) {
            nNFE.printStackTrace();
            return null;
        }
    }

    public static int getMetaIntValue( Context context, String key ) {
        try {
            if ( context != null ) {

                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                // Bundle.getInt returns 0 for a missing key, so 0 means absent, null context or
                // failed lookup alike.
                return appInfo.metaData.getInt(key);

            }
            else {
                return 0;
            }
        }
        catch (PackageManager.NameNotFoundException nNFE) {
            nNFE.printStackTrace();
            return 0;
        }
    }

    public static boolean isAmazonDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("Amazon");
    }

    /**
     * This is a linear search with equals, so duplicates yield the first index and an absent value
     * yields -1. A null array element throws.
     */
    public static int getArrayIndex(String[] values, String value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static int getArrayListIndex(ArrayList<String> values, String value) {
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * For example, smallImage true and id 42 give the base URL followed by
     * "/players/small/player_42.png".
     */
    public static String getPlayerURL(Context context, int playerId, boolean smallImage) {

        return String.format(Locale.US, smallImage ? PLAYER_SMALL_IMAGE_URL_PATTERN : PLAYER_IMAGE_URL_PATTERN, context.getString(R.string.imageBaseURL), playerId );
    }

    public static String getTeamLogoURL(Context context, int teamID) {
        return String.format(Locale.US, TEAM_LOGO_URL_PATTERN, context.getString(R.string.imageBaseURL), teamID );
    }

    public static String getTeamJerseyURL(Context context, int teamID) {
        return String.format(Locale.US, TEAM_JERSEY_URL_PATTERN, context.getString(R.string.imageBaseURL), teamID );
    }

    public static String getTeamAltImageURL(Context context, int teamID) {
        return String.format(Locale.US, TEAM_ALT_IMAGE_URL_PATTERN, context.getString(R.string.imageBaseURL), teamID);
    }

    public static String getTeamDarkLogoURL(Context context, int teamID) {
        return String.format(Locale.US, TEAM_LOGO_DARK_URL_PATTERN, context.getString(R.string.imageBaseURL), teamID);
    }

    /**
     * On a dark theme this returns the logos/light path. Otherwise it returns the plain logos path
     * through getTeamDarkLogoURL.
     */
    public static String getTeamLogoUrlForTheme(Context context, int teamID, boolean isDarkTheme) {
        if ( isDarkTheme )
            return getTeamLogoURL(context, teamID);
        else
            return getTeamDarkLogoURL(context, teamID);
    }

    public static String getTeamLogoFullUrl(Context context, int teamID) {
        Configuration configuration = context.getResources().getConfiguration();
        int uiMode = configuration.uiMode;
        // Only the night bits are compared, so UI_MODE_NIGHT_NO and UNDEFINED both count as light.
        boolean isDarkTheme = (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

        // When the team-logo setting is off, the jersey image is used whatever the theme.
        if ( LocalStorage.from(context).isUseTeamLogos() )
            return Functions.getTeamLogoUrlForTheme( context, teamID, isDarkTheme);

        return Functions.getTeamJerseyURL(context, teamID);
    }

    public static String getCountryLogo(Context context, int countryId) {
        return context.getString(R.string.imageBaseURL) + String.format(Locale.US, "/flags/flag_%d.png", countryId);
    }

    /**
     * A null league allows only nav items 0 and 1. Any nav item value not listed in the switch
     * returns false.
     */
    public static boolean isLeagueValidInNavItem(League league, int navItem) {
        if ( league == null ) {
            switch (navItem) {
                case 0:
                case 1:
                    return true;
            }
            return false;
        }

        switch ( navItem ) {

            case 0:

                switch ( league.SportID ) {
                    case League.SPORT_GOLF:
                    case League.SPORT_COMBAT:
                    case League.SPORT_AUTO_RACING:
                        return false;
                }
                return true;

            case 1:
            case 2:
                switch ( league.SportID ) {
                    case League.SPORT_TENNIS:
                    case League.SPORT_GOLF:
                    case League.SPORT_COMBAT:
                    case League.SPORT_AUTO_RACING:
                        return false;
                }
                return true;

            case 3:

                switch ( league.SportID ) {
                    case League.SPORT_SOCCER:
                    case League.SPORT_TENNIS:
                    case League.SPORT_GOLF:
                    case League.SPORT_COMBAT:
                    case League.SPORT_AUTO_RACING:
                        return false;
                }

                // Leagues that pass the sport exclusions are still refused for these specific ids.
                switch( league.LeagueID ) {
                    case 10:
                    case 78:
                    case 79:
                    case 80:
                        return false;
                }

                return true;

            case 4:
                return league.supportsSeasonLeaders();

            case 5:
                // Soccer leagues are refused first, then the listed league ids.
                if ( league.isSoccerLeague() )
                    return false;

                if ( league.LeagueID == 3 || league.LeagueID == 5 ||
                        league.LeagueID == 12 || league.LeagueID == 9 ||
                        league.LeagueID == 10 || league.LeagueID == 79 || league.LeagueID == 80 )
                    return false;

                return true;

            // Tennis, golf and auto racing qualify by sport, and other sports qualify only for
            // league 59.
            case 10:
                switch ( league.SportID ) {
                    case League.SPORT_TENNIS:
                    case League.SPORT_GOLF:
                    case League.SPORT_AUTO_RACING:
                        return true;
                }
                return league.LeagueID == 59;

            // Tennis always qualifies, golf only for league 57, and combat only for league 59.
            case 11:
                switch (league.SportID) {
                    case League.SPORT_TENNIS:
                        return true;
                    case League.SPORT_GOLF:
                        return league.LeagueID == 57;
                    case League.SPORT_COMBAT:
                        return league.LeagueID == 59;
                }
                return false;

            case 12:
                return league.SportID == League.SPORT_GOLF;

            case 13:
                return league.LeagueID == 60;
        }

        return false;
    }

    /**
     * A positive line maps to line/100 + 1, so +150 gives 2.5. Any other value maps to 100/|line|
     * + 1, so -200 gives 1.5. Null gives 0, and 0 divides by zero in float, giving Infinity.
     */
    public static float decimalLineFromUS(Integer line) {
        if ( line != null ) {
            if ( line > 0 ) {
                return (line / 100.0F) + 1;
            }
            else {
                return (100.0F / Math.abs(line)) + 1;
            }
        }
        else {
            return 0;
        }
    }

    /**
     * Favorites are offered only on nav items 0 and 1.
     */
    public static boolean isFavoriteValidInNavItem( int navItem ) {
        switch ( navItem ) {
            case 0:
            case 1:
                return true;
        }
        return false;
    }
}
