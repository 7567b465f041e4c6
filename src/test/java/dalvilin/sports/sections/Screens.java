package dalvilin.sports.sections;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

import org.robolectric.Robolectric;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.storage.LocalStorage;

/** The user's moves through the main screen and what a screen shows, for the section tests. */
final class Screens {

    private Screens() { }

    /**
     * The main screen after the user has added the league in "edit leagues" and picked it in the
     * league strip.
     */
    static MainActivity mainWith(int leagueId, String name) throws Exception {
        MainActivity first = AppHost.followToMain(AppHost.launch());
        ArrayList<Integer> selected = new ArrayList<>(LocalStorage.from(first).getSelectedLeagues());
        selected.remove(Integer.valueOf(leagueId));
        selected.add(0, leagueId);
        LocalStorage.from(first).setSelectedLeagues(selected);

        MainActivity main = AppHost.followToMain(AppHost.launch());
        RecyclerView strip = main.findViewById(R.id.rvLeagueSelector);
        try {
            tap(AppHost.waitFor(name + " in the strip", () -> withText(strip, name)));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + AppHost.visibleTexts(main));
        }
        return main;
    }

    /** A tap on the view, as it reaches the row or button around it. */
    static void tap(View view) {
        clickableParent(view).performClick();
    }

    /** A tap on the bottom bar's item. */
    static void section(MainActivity main, int menuId) {
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        bar.setSelectedItemId(menuId);
    }

    /** The first shown view with the id, once there is one. */
    static <T extends View> T shown(Activity activity, int id) throws InterruptedException {
        try {
            return AppHost.waitFor("a view " + activity.getResources().getResourceEntryName(id),
                    () -> Screens.<T>find(activity.getWindow().getDecorView(), id, null));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + AppHost.visibleTexts(activity));
        }
    }

    /** The shown view with the id whose text is the text, once there is one. */
    static View withText(View root, String text) {
        return find(root, 0, text);
    }

    static View shownText(Activity activity, String text) throws InterruptedException {
        try {
            return AppHost.waitFor("\"" + text + "\" on screen", () -> withText(activity.getWindow().getDecorView(), text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + ": " + AppHost.visibleTexts(activity));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, int id, String text) {
        if (!view.isShown())
            return null;
        if ((id == 0 || view.getId() == id) && (text == null || view instanceof TextView && text.contentEquals(((TextView) view).getText())))
            return (T) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** The row a text sits in, which is what the user's tap reaches. */
    private static View clickableParent(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
            if (v.hasOnClickListeners())
                return v;
        return view;
    }

    /** The activity the app has just started, opened as the system would. */
    static <A extends Activity> A started(Activity from, Class<A> type) throws InterruptedException {
        Intent intent = AppHost.waitFor(type.getSimpleName() + " started", () -> shadowOf(from).getNextStartedActivity());
        if (!type.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A fragment of the type anywhere in the activity, once there is one. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) throws InterruptedException {
        return AppHost.waitFor(type.getSimpleName(), () -> find(activity.getSupportFragmentManager(), type));
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f))
                return type.cast(f);
            F child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null)
                return child;
        }
        return null;
    }
}
