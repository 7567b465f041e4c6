/*
 * Reuses the sign-in layout as a password-reset form: onCreate hides the password field and the
 * forgot-password link, relabels the submit button and wires it to sendReset. sendReset checks the
 * email and swaps the form for the spinner. It then sends a UserForgotPassword request. That
 * request's delegate either hands the result back to the caller and finishes, or shows the
 * service's reply as an error and brings the form back.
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

import com.lunoapps.main.UserForgotPassword;
import com.lunoapps.settings.Utils;

import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.R;
import dalvilin.sportslib.utils.UIUtils;

/**
 * Asks the betting-registration service to reset the password of an email; on success returns
 * RESULT_OK with "email" and the service's message under "response".
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    private EditText txtEmail;
    private View progressBar;
    private View entryLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.forgot_password);

        txtEmail = findViewById(R.id.txt_email);
        progressBar = findViewById(R.id.progress_circular);
        entryLayout = findViewById(R.id.entry_layout);
        // The spinner starts hidden; sendReset shows it only while a request is out.
        progressBar.setVisibility(View.INVISIBLE);
        findViewById(R.id.txt_password).setVisibility(View.GONE);
        findViewById(R.id.tv_forgot_password).setVisibility(View.GONE);
        Button btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setText(R.string.forgot_password_reset);
        btnSubmit.setOnClickListener(v -> sendReset());
    }

    private void sendReset() {
        final String email = txtEmail.getText().toString();
        // A blank or whitespace-only email never reaches the service; a toast asks for the field
        // instead. The text is sent untrimmed when it passes.
        if (email.trim().isEmpty()) {
            UIUtils.showMessage(this, R.string.require_fields);
            return;
        }
        UIUtils.hideKeyboard(this);
        progressBar.setVisibility(View.VISIBLE);
        // Hiding the form while the request is out keeps it from being submitted twice. Only the
        // failure branch of the delegate shows it again.
        entryLayout.setVisibility(View.INVISIBLE);

        // The service's app id is read as an int meta-data value named betRegistrationAppID and
        // sent as text, with the language fixed to EN.
        Integer betRegistrationAppID = Functions.getMetaIntValue(this, "betRegistrationAppID");
        UserForgotPassword request = new UserForgotPassword(this, betRegistrationAppID.toString(), email, "EN");
        request.delegate = response -> {
            progressBar.setVisibility(View.INVISIBLE);
            // Success needs a non-null split reply whose first part is exactly OK. The second
            // part, if present, goes back as the message; a reply that splits to just ["OK"] gives
            // a null response extra. Any other reply is shown whole in an error dialog.
            String[] parsedResponse = Utils.explode(response);
            if (parsedResponse != null && parsedResponse[0].equals("OK")) {
                Intent data = new Intent();
                data.putExtra("email", email);
                data.putExtra("response", parsedResponse.length > 1 ? parsedResponse[1] : null);
                setResult(RESULT_OK, data);
                finish();
            } else {
                UIUtils.showLunoAppsErrorDialog(this, response);
                entryLayout.setVisibility(View.VISIBLE);
            }
            return null;
        };
        request.execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, acts as back. The activity then closes
        // without the RESULT_OK that only a successful reset sets.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
