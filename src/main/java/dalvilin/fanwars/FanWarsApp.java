package dalvilin.fanwars;

import dalvilin.sportslib.SportsLibraryApplication;

/**
 * The application layer of the fan game, between the library's application and the app's.
 */
public class FanWarsApp extends SportsLibraryApplication {
}
