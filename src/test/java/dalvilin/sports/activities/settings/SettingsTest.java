package dalvilin.sports.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.fragments.settings.MainScreenPreferenceFragment;
import dalvilin.sports.fragments.settings.SoundPreferenceFragment;
import dalvilin.sports.storage.LocalStorage;

/** J37 and J45: the settings screen's alert sound, and "Remove ads" while billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity activity;
    private PreferenceFragmentCompat fragment;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        AppHost.newProcess();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentByTag(MainScreenPreferenceFragment.class.getCanonicalName());
    }

    @Test
    public void J37_choosingSilentInTheSoundDialogStoresItAndShowsIt() {
        Preference sound = fragment.findPreference("sound_key");
        sound.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag(SoundPreferenceFragment.class.getSimpleName());
        ListView sounds = dialog.getDialog().findViewById(R.id.soundsListView);
        sounds.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", LocalStorage.from(activity).getAlertSound());
        assertEquals(activity.getString(R.string.settings_activity_sound_silent), sound.getSummary().toString());
    }

    @Test
    public void J45_removeAdsWhileBillingAnswersUnpaidLeavesTheAppWithAds() throws Exception {
        Preference removeAds = AppHost.waitFor("the remove-ads row", () -> fragment.findPreference("remove_ads"));
        removeAds.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(LocalStorage.from(activity).isPremium());
        assertNotNull(fragment.findPreference("remove_ads"));
    }
}
