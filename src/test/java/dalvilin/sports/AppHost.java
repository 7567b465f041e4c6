package dalvilin.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;
import dalvilin.sports.service.GamesCountUpdateService;
import dalvilin.sportsdata.db.Database;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.stubs.server.LocalServer;

/**
 * The host's part of a run: the local server, a fresh process, the main looper turned while the
 * app's calls reach the server, the activities and services the system starts, and what is on
 * screen.
 */
public final class AppHost {

    private AppHost() { }

    /**
     * Starts the local server, or returns the one running. It is loaded by the system class loader,
     * so that every Robolectric sandbox of the run shares the one server on its port.
     */
    public static Object server() throws Exception {
        return serverClass().getMethod("start").invoke(null);
    }

    public static void stop(Object server) throws Exception {
        serverClass().getMethod("stop").invoke(server);
    }

    private static Class<?> serverClass() throws ClassNotFoundException {
        return Class.forName(LocalServer.class.getName(), true, ClassLoader.getSystemClassLoader());
    }

    /**
     * Robolectric gives each test a new Application but keeps static fields: the app's
     * process-wide singletons are cleared and the application started again, as in a new process.
     */
    public static Application newProcess() throws Exception {
        // what an earlier test left queued (its activities' recreation) belongs to the old process
        for (int i = 0; i < 10; i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
                break;
            } catch (RuntimeException ignored) {
            }
        }
        // so are its calls still in flight: they are cancelled with its client
        Field client = dalvilin.sportsdata.network.RestClient.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        retrofit2.Retrofit retrofit = (retrofit2.Retrofit) client.get(null);
        if (retrofit != null)
            ((okhttp3.OkHttpClient) retrofit.callFactory()).dispatcher().cancelAll();
        client.set(null, null);
        clear(dalvilin.sports.storage.LocalStorage.class, "sInstance");
        clear(dalvilin.sportsdata.storage.LocalStorage.class, "sInstance");
        clear(SportsLibraryApplication.class, "league");
        clear(Database.class, "instance");
        clear(dalvilin.fanwars.storage.LocalStorage.class, "sInstance");
        // activities of an earlier test would be recreated by this process's night mode
        Field delegates = androidx.appcompat.app.AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((java.util.Collection<?>) delegates.get(null)).clear();
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        return app;
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Turns the main looper (100 ms of app time a step) until the value is non-null. */
    public static <T> T waitFor(String what, Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v))
                return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static StartupActivity launch() {
        return Robolectric.buildActivity(StartupActivity.class).setup().get();
    }

    /** Waits until the splash starts the main screen, then opens it as the system would. */
    public static MainActivity followToMain(StartupActivity startup) throws InterruptedException {
        Intent main = waitFor("the main screen to be started", () -> shadowOf(startup).getNextStartedActivity());
        if (!MainActivity.class.getName().equals(main.getComponent().getClassName()))
            throw new AssertionError("started " + main.getComponent());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /** Runs GamesCountUpdateService when the app has started it. */
    public static boolean runGamesCountService() throws InterruptedException {
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (service == null)
            return false;
        GamesCountUpdateService s = Robolectric.buildService(GamesCountUpdateService.class, service).create().get();
        s.onStartCommand(service, 0, 1);
        return true;
    }

    /** The texts of the shown TextViews, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0)
                texts.add(text.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                collect(group.getChildAt(i), texts);
        }
    }
}
