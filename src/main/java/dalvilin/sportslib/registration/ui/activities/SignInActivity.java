/*
 * Shows an email and password sign-in form and sends the credentials through an asynchronous
 * UserLogin call. On an "OK" reply it marks the user as logged in, then either opens the main
 * screen or returns RESULT_OK to its caller, depending on the "fromSettings" extra. Email,
 * password and a message can arrive in the launching intent or in the forgot-password screen's
 * result. Both go through extractDataFromIntent, which fills the fields and shows the message in a
 * dialog. While a request runs, the form is hidden behind a progress view; a failure brings the
 * form back and shows an error dialog.
 */
package dalvilin.sportslib.registration.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lunoapps.main.AsyncResponse;
import com.lunoapps.main.UserLogin;
import com.lunoapps.settings.Settings;
import com.lunoapps.settings.Utils;

import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.utils.UIUtils;

public class SignInActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private EditText txtEmail;
    private EditText txtPassword;
    private Button btnSubmit;
    private View progressBar;
    private LinearLayout entryLayout;
    private View viewForgotPassword;

    private String registeredEmail;
    private String registeredPassword;
    private String message;
    /**
     * Stays false unless the launching intent carries a true "fromSettings" boolean. It decides
     * whether a successful login starts the main activity or just finishes with a result.
     */
    private boolean fromSettings;

    /**
     * Request code for the forgot-password screen, so that onActivityResult reacts only to that
     * screen's result.
     */
    private static final int REQUEST_FORGOT_ACTIVITY_CODE = 0x227;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is read only after setSupportActionBar, so it is the toolbar-backed one.
        // Enabling home-as-up makes the arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        getDelegate().getSupportActionBar().setHomeButtonEnabled(true);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getDelegate().getSupportActionBar().setTitle("Sign in");

        // getBoolean returns false when the key is absent, so an intent with unrelated extras
        // keeps the main-activity path.
        if (getIntent() != null && getIntent().getExtras() != null)
            fromSettings = getIntent().getExtras().getBoolean("fromSettings");

        btnSubmit = (Button) findViewById(R.id.btn_submit);
        entryLayout = (LinearLayout) findViewById(R.id.entry_layout);
        txtEmail = (EditText) findViewById(R.id.txt_email);
        txtPassword = (EditText) findViewById(R.id.txt_password);
        progressBar = (View) findViewById(R.id.progress_circular);
        viewForgotPassword = findViewById(R.id.tv_forgot_password);
        // The progress view stays hidden until a submit starts a request.
        progressBar.setVisibility(View.INVISIBLE);

        // This must run after txtEmail and txtPassword are looked up, because it writes into them.
        // A message passed by the launcher is shown under the title "Confirmation".
        extractDataFromIntent(this.getIntent(), "Confirmation");

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btn) {

                //hide keyboard (if it is)
                View view = getCurrentFocus();
                // The keyboard can only be dismissed through the window token of a focused view,
                // so nothing is done when no view has focus.
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                progressBar.setVisibility(View.VISIBLE);
                // Hiding the form while the request runs keeps the button from being pressed again
                // until a reply arrives.
                entryLayout.setVisibility(View.INVISIBLE);

                Integer betRegistrationAppID = Functions.getMetaIntValue(SignInActivity.this, "betRegistrationAppID");
                // The app ID read from manifest meta-data is passed as text, together with the
                // typed email, the password and the fixed language "EN".
                UserLogin login = new UserLogin(SignInActivity.this, betRegistrationAppID.toString(), txtEmail.getText().toString(), txtPassword.getText().toString(), "EN");
                login.delegate = new AsyncResponse() {
                    @Override
                    public String processFinish(String response) {

                        progressBar.setVisibility(View.INVISIBLE);
                        // When explode returns an array, only its first element is compared with
                        // "OK" and shown on error. A null result leaves the raw response in use.
                        String[] parsedResponse = Utils.explode(response);
                        if (parsedResponse != null)
                            response = parsedResponse[0];

                        if (response.equals("OK")) {

                            Settings.setLoggedIn(getApplicationContext(), true);

                            if (!fromSettings) {
                                SportsLibraryApplication.getContext().startMainActivity(SignInActivity.this);

                                SignInActivity.this.finish();
                            } else {
                                SignInActivity.this.setResult(RESULT_OK);
                                SignInActivity.this.finish();
                            }
                        } else {
                            // The progress view was already hidden above, so showing the form
                            // again lets the user edit and retry.
                            UIUtils.showLunoAppsErrorDialog(SignInActivity.this, response);
                            entryLayout.setVisibility(View.VISIBLE);
                        }
                        return null;
                    }
                };
                login.execute();
            }
        });

        viewForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result, so that an OK return from the forgot-password screen
                // reaches onActivityResult and refills the form.
                SignInActivity.this.startActivityForResult(new Intent(SignInActivity.this, ForgotPasswordActivity.class),
                        REQUEST_FORGOT_ACTIVITY_CODE);
            }
        });
    }

    /**
     * Fields are overwritten only when the intent has extras, and a missing key reads as null.
     * With no extras, earlier values are applied to the views again and any earlier message is
     * shown again.
     */
    private void extractDataFromIntent(Intent data, String dialogTitle) {
        if (data.getExtras() != null) {
            registeredEmail = data.getExtras().getString("email");
            registeredPassword = data.getExtras().getString("password");
            message = data.getExtras().getString("response");
        }
        if (registeredEmail != null)
            txtEmail.setText(registeredEmail);
        if (registeredPassword != null)
            txtPassword.setText(registeredPassword);
        // The dialog title comes from the caller: "Confirmation" at startup and "Sent" after a
        // password reset.
        if (message != null)
            UIUtils.showLunoAppsMessageDialog(SignInActivity.this, message, dialogTitle);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_FORGOT_ACTIVITY_CODE)) {
            extractDataFromIntent(data, "Sent");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the back button, so it leaves without setting a
                // result.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * These lifecycle overrides only call super and add no behaviour.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
