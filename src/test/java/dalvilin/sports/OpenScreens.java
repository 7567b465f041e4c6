package dalvilin.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;

/**
 * Opens activities as the system would and destroys them after the test, so that no screen of a
 * test outlives its process (a night-mode change of a later test would recreate it).
 */
final class OpenScreens {

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    MainActivity main() throws InterruptedException {
        StartupActivity startup = open(StartupActivity.class, null);
        Intent main = AppHost.waitFor("the main screen to be started", () -> shadowOf(startup).getNextStartedActivity());
        return open(MainActivity.class, main);
    }

    void closeAll() {
        for (int i = controllers.size() - 1; i >= 0; i--)
            controllers.get(i).pause().stop().destroy();
        controllers.clear();
    }
}
