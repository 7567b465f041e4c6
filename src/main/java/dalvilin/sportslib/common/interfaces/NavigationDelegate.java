/*
 * Navigation hooks for opening game, lines, widget-launched game and main screens; every method
 * defaults to a no-op, so implementers override only what they handle.
 */
package dalvilin.sportslib.common.interfaces;

import android.content.Context;
import android.os.Bundle;

public interface NavigationDelegate {
    default void startGameActivityWithGameID(Context context, int gameID) { }
    default void startLinesActivityWithGameIDLineSubType(Context context, int gameID, int lineSubType) { }
    default void startGameActivityFromWidget(Context context, Bundle extras) { }
    default void startMainActivity(Context context) { }
}
