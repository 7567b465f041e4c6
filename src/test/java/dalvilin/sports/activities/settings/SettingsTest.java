/*
 * Exercises the settings screen in Robolectric: setUp builds SettingsActivity, idles the main
 * looper so the preference fragment is attached, and finds that fragment by its class's canonical
 * name as the tag. Tests click preferences, menu items and dialog rows, idling the looper after
 * each so transactions and dialogs take effect. Each test then checks LocalStorage, summaries,
 * started intents, or, through push, the notification channel the FCM service posts a delivered
 * message in.
 */
package dalvilin.sports.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.activities.StartupActivity;
import dalvilin.sports.fragments.settings.MainScreenPreferenceFragment;
import dalvilin.sports.fragments.settings.SoundPreferenceFragment;
import dalvilin.sports.service.SportsFcmListenerService;
import dalvilin.sports.storage.LocalStorage;

/** The settings screen's alert sound, vibration and game style, app info's contact link, and "Remove ads" while billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity activity;
    private PreferenceFragmentCompat fragment;

    @Before
    public void setUp() throws Exception {
        AppHost.server();
        AppHost.newProcess();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Lets the pending fragment transaction run, so the tag lookup below finds the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentByTag(MainScreenPreferenceFragment.class.getCanonicalName());
    }

    /** Plays a push as the system delivers it and returns the channel its notification was posted in. */
    private NotificationChannel push(String alert) {
        // The intent is built the way the system delivers a message: the messaging action, with
        // the text in the "alert" extra.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("alert", alert);
        // create() then startCommand(0, 1) runs the service on that intent as a delivery would.
        Robolectric.buildService(SportsFcmListenerService.class, push).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Picks the notification whose text is the alert and returns the channel it was posted in;
        // an AssertionError names the alert when none matches.
        for (Notification posted : shadowOf(manager).getAllNotifications())
            if (alert.equals(posted.extras.getString(Notification.EXTRA_TEXT)))
                return manager.getNotificationChannel(posted.getChannelId());
        throw new AssertionError("no notification for " + alert);
    }

    @Test
    public void theSoundAndVibrationChosenAreStoredShownAndUsedByTheNextPush() {
        // Before any change, a push posts in a channel that has a sound.
        assertNotNull(push("Final: Boston 101, Miami 99").getSound());

        ((SwitchPreferenceCompat) fragment.findPreference("vibrate_key")).performClick();
        Preference sound = fragment.findPreference("sound_key");
        sound.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) fragment.getParentFragmentManager()
                .findFragmentByTag(SoundPreferenceFragment.class.getSimpleName());
        ListView sounds = dialog.getDialog().findViewById(R.id.soundsListView);
        // Picks the row at position 1 of the sounds list.
        sounds.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", LocalStorage.from(activity).getAlertSound());
        assertEquals(activity.getString(R.string.settings_activity_sound_silent), sound.getSummary().toString());
        // A later push must post in a channel with no sound and with vibration on, following both
        // choices.
        NotificationChannel next = push("Final: Denver 88, Utah 90");
        assertNull(next.getSound());
        assertTrue(next.shouldVibrate());
    }

    @Test
    public void theDetailedGameSwitchShowsTheStoredStyleAndTheMainScreenFollowsATap() throws Exception {
        // Goes through startup to the main screen so that the settings are opened from it, as in
        // the app.
        StartupActivity startup = Robolectric.buildActivity(StartupActivity.class).setup().get();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                AppHost.waitFor("the main screen", () -> shadowOf(startup).getNextStartedActivity())).setup();
        main.get().findViewById(R.id.btnSettings).performClick();
        // The main screen is paused and stopped while settings is in front, as it would be in the
        // app.
        main.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        SwitchPreferenceCompat detailed = ((PreferenceFragmentCompat) settings.getSupportFragmentManager()
                .findFragmentByTag(MainScreenPreferenceFragment.class.getCanonicalName())).findPreference("detailedGame");
        // The switch starts on, reflecting the stored style.
        assertTrue(detailed.isChecked());

        detailed.performClick();
        // Bringing the main screen back must show the basic style's divider after the switch was
        // tapped off.
        main.restart().start().resume();

        assertEquals(View.VISIBLE, main.get().findViewById(R.id.bottomDividerGameStyleBasic).getVisibility());
        main.pause().stop().destroy();
    }

    @Test
    public void contactUsInAppInfoOpensAMailToTheSupportAddress() {
        // Opens app info from the menu; idling lets its view appear before the contact button is
        // clicked.
        shadowOf(activity).clickMenuItem(R.id.actionAppInfo);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnContactUs).performClick();

        Uri mail = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("mailto", mail.getScheme());
        // The mail URI's scheme-specific part must start with the support address followed by
        // "?subject=".
        assertTrue(mail.toString(), mail.getSchemeSpecificPart().startsWith(activity.getString(R.string.contactAddress) + "?subject="));
    }

    @Test
    public void removeAdsWhileBillingAnswersUnpaidLeavesTheAppWithAds() throws Exception {
        // The row is waited for, since it is looked up again after the click below.
        Preference removeAds = AppHost.waitFor("the remove-ads row", () -> fragment.findPreference("remove_ads"));
        removeAds.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With billing answering unpaid, the app must not be marked premium and the remove-ads row
        // must stay.
        assertFalse(LocalStorage.from(activity).isPremium());
        assertNotNull(fragment.findPreference("remove_ads"));
    }
}
