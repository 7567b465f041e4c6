/*
 * Reuses the sign-in layout as a sign-up form, hiding only the forgot-password link and
 * relabelling the submit button. register checks both fields, swaps the form for the spinner and
 * sends a UserRegister request. Its delegate either opens SignInActivity with the email, the
 * password and the service's message and finishes, or shows the reply as an error and restores the
 * form.
 */
package dalvilin.sportslib.registration.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lunoapps.main.UserRegister;
import com.lunoapps.settings.Utils;

import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.utils.UIUtils;

/**
 * Betting-registration sign-up with email and password. A created account opens SignInActivity
 * filled in with the new account and the service's confirmation ("fromSettings" is passed on).
 */
public class RegistrationActivity extends AppCompatActivity {
    private EditText txtEmail;
    private EditText txtPassword;
    private View progressBar;
    private View entryLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.sign_up);

        txtEmail = findViewById(R.id.txt_email);
        txtPassword = findViewById(R.id.txt_password);
        progressBar = findViewById(R.id.progress_circular);
        entryLayout = findViewById(R.id.entry_layout);
        progressBar.setVisibility(View.INVISIBLE);
        findViewById(R.id.tv_forgot_password).setVisibility(View.GONE);
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.sign_up);
        btnSubmit.setOnClickListener(v -> register());
    }

    private void register() {
        final String email = txtEmail.getText().toString();
        final String password = txtPassword.getText().toString();
        // The email must contain a non-space character, but the password only has to be non-empty,
        // so a password of spaces passes. Both are sent exactly as typed.
        if (email.trim().isEmpty() || password.isEmpty()) {
            UIUtils.showMessage(this, R.string.require_fields);
            return;
        }
        UIUtils.hideKeyboard(this);
        progressBar.setVisibility(View.VISIBLE);
        // The form is hidden while the request is out so it cannot be submitted twice. Only the
        // failure branch shows it again, because success finishes the activity.
        entryLayout.setVisibility(View.INVISIBLE);

        // The app id is an int meta-data value named betRegistrationAppID, sent as text with the
        // language fixed to EN.
        Integer betRegistrationAppID = Functions.getMetaIntValue(this, "betRegistrationAppID");
        UserRegister register = new UserRegister(this, betRegistrationAppID.toString(), email, password, "EN");
        register.delegate = response -> {
            progressBar.setVisibility(View.INVISIBLE);
            String[] parsedResponse = Utils.explode(response);
            // Success means the split reply is non-null and starts with exactly OK. A second part,
            // when present, becomes the response extra, otherwise that extra is null. For any
            // other reply the raw text is shown as the error.
            if (parsedResponse != null && parsedResponse[0].equals("OK")) {
                Intent intent = new Intent(this, SignInActivity.class);
                intent.putExtra("email", email);
                intent.putExtra("password", password);
                intent.putExtra("response", parsedResponse.length > 1 ? parsedResponse[1] : null);
                // fromSettings is copied from this activity's own intent, defaulting to false, so
                // the sign-in screen learns how the flow began.
                intent.putExtra("fromSettings", getIntent().getBooleanExtra("fromSettings", false));
                startActivity(intent);
                // Finishing here removes the sign-up screen, so back from sign-in does not return
                // to it.
                finish();
            } else {
                UIUtils.showLunoAppsErrorDialog(this, response);
                entryLayout.setVisibility(View.VISIBLE);
            }
            return null;
        };
        register.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow, enabled in onCreate, behaves as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
