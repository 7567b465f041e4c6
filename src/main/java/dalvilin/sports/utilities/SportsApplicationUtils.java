package dalvilin.sports.utilities;

import dalvilin.sportslib.utils.ApplicationUtils;

/**
 * The app's name for the library's application helpers; every static of ApplicationUtils is
 * reached through it.
 */
public class SportsApplicationUtils extends ApplicationUtils {
}
