/*
 * Walks the betting sign-up, sign-in and forgot-password screens with Robolectric, building each
 * screen from the intent the previous one recorded. Each test starts in a new process. fill types
 * an email and password, taps submit and drains the main looper, so the screen's response is
 * handled before the assertions. Login state is read from Settings.isLoggedIn, and screen results
 * from the activities' shadows.
 */
package dalvilin.sportslib.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lunoapps.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dalvilin.sports.AppHost;
import dalvilin.sports.R;
import dalvilin.sports.activities.settings.SettingsActivity;
import dalvilin.sportslib.registration.ui.activities.ForgotPasswordActivity;
import dalvilin.sportslib.registration.ui.activities.RegistrationActivity;
import dalvilin.sportslib.registration.ui.activities.SignInActivity;

/** Betting registration from the settings' sign-up button: sign up, sign in, forgot password. */
@RunWith(RobolectricTestRunner.class)
public class BetRegistrationTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.newProcess();
    }

    /**
     * A null password leaves the field empty, since TextView treats null text as empty; idling the
     * main looper runs the work the submit posted.
     */
    private static void fill(Activity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.txt_email)).setText(email);
        ((EditText) activity.findViewById(R.id.txt_password)).setText(password);
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signingUpFromSettingsLeadsToASignInThatReturnsToSettings() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView rows = settings.findViewById(R.id.recycler_view);
        // Scrolls to the last settings row so the sign-up button is laid out and can be found
        // before the click.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.btn_sign_up).performClick();
        Intent fromSettings = shadowOf(settings).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), fromSettings.getComponent().getClassName());
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, fromSettings).setup().get();
        fill(registration, "fan@example.com", "secret1");

        Intent signInIntent = shadowOf(registration).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signInIntent.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, signInIntent).setup().get();
        // The sign-in screen arrives with the registered email already filled in from its intent.
        assertEquals("fan@example.com", ((EditText) signIn.findViewById(R.id.txt_email)).getText().toString());
        // A wrong password leaves the user logged out with the entry form still shown; the right
        // one then logs in and finishes with RESULT_OK.
        fill(signIn, "fan@example.com", "wrong");
        assertFalse(Settings.isLoggedIn(app));
        assertTrue(signIn.findViewById(R.id.entry_layout).isShown());
        fill(signIn, "fan@example.com", "secret1");

        assertTrue(Settings.isLoggedIn(app));
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).getResultCode());
    }

    @Test
    public void forgotPasswordReturnsTheEmailAndTheServicesMessageToSignIn() {
        // Registers the address first so the reset below is for an existing account; the sign-in
        // screen is then built with no intent.
        fill(Robolectric.buildActivity(RegistrationActivity.class).setup().get(), "reset@example.com", "secret2");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        signIn.findViewById(R.id.tv_forgot_password).performClick();
        // Forgot password is started for a result, so its intent is taken from the for-result
        // record.
        Intent forgot = shadowOf(signIn).getNextStartedActivityForResult().intent;
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());

        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
        // Only the email is submitted, and the screen must finish with RESULT_OK, returning the
        // email and a "response" extra.
        fill(activity, "reset@example.com", null);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("reset@example.com", shadowOf(activity).getResultIntent().getStringExtra("email"));
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("response"));
    }
}
