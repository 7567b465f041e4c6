/*
 * Signs a user in or up with email and password, Facebook or Twitter, stores the user id and auth
 * token the server returns, and then opens the main screen. The intent's team id picks the mode.
 * Each path runs the same way: a button starts a login, and the SDK callback fetches the profile
 * or account. The matching authorizeUser or email handler then calls sendLoginRequest or
 * sendSignupRequest. A successful sign-up then saves the favourite team through setUserTeam before
 * authenticationCompleted runs. The auth call in flight and the progress dialog are held in
 * fields, and onStop cancels the calls and dismisses the dialog.
 */
package dalvilin.fanwars.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalvilin.fanwars.R;
import dalvilin.fanwars.events.EventClose;
import dalvilin.fanwars.storage.LocalStorage;
import dalvilin.sportsdata.data.FWTeam;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.FanWarsService;
import dalvilin.sportsdata.network.services.UserService;
import dalvilin.sportslib.common.model.FacebookData;
import dalvilin.sportslib.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class FWRegistrationLoginActivity extends AppCompatActivity {

    /**
     * Both services are built from RestClient on first use by the request methods and reused after
     * that.
     */
    private UserService userService;
    private FanWarsService fanWarsService;
    private LocalStorage localStorage;

    /**
     * Holds -1 when no team was passed. In sign-up mode it is the team sent to setTeamForUser once
     * the account exists.
     */
    private int favoriteTeamId;
    private boolean isLogin;

    /**
     * Only one progress dialog is shown at a time, because showProgress dismisses the old one
     * before it stores the new one.
     */
    private AlertDialog progressDialog;
    /**
     * Holds the latest login or sign-up call. Starting a new one cancels this one, so only the
     * newest response is acted on.
     */
    private Call<String> requestAuth;
    private Call<FWTeam> requestSetUserTeam;

    private AppCompatButton btnConnectTwitter;
    private AppCompatButton btnConnectFacebook;
    private AppCompatButton btnConnectEmail;

    private CallbackManager callbackManager;
    /**
     * The on-screen Twitter button forwards its clicks to this SDK button, whose callback receives
     * the session.
     */
    private TwitterLoginButton twitterLoginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fw_registration_login);

        // Without a team id the screen signs in; with one it signs up for that team
        favoriteTeamId = getIntent().getIntExtra("teamID", -1);
        // For example, an extra of 7 gives sign-up for team 7, while a missing extra gives -1 and
        // login.
        isLogin = favoriteTeamId == -1;
        localStorage = LocalStorage.from(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.baseline_arrow_back_white_24);
            getSupportActionBar().setTitle(isLogin ? R.string.sign_in : R.string.sign_up);
        }

        this.btnConnectTwitter = findViewById(R.id.btnConnectTwitter);
        this.btnConnectFacebook = findViewById(R.id.btnConnectFacebook);
        this.btnConnectEmail = findViewById(R.id.btnConnectEmail);

        setupFacebookAndTwitterCallbacks();

        setupButtons();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The cancelled calls reach onFailure with isCanceled set and stay silent there, so the
     * progress dialog has to be dismissed here instead.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (this.requestAuth != null)
            this.requestAuth.cancel();
        if (this.requestSetUserTeam != null)
            this.requestSetUserTeam.cancel();
        dismissProgress();
    }

    /**
     * Each result is passed to both the Facebook callback manager and the Twitter button, because
     * their login callbacks fire only once they receive it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.callbackManager.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);

        this.twitterLoginButton.onActivityResult(requestCode, resultCode, data);
    }

    private void setupFacebookAndTwitterCallbacks() {
        // Clearing any stored Twitter session and Facebook login first means each button press
        // runs a fresh login rather than reusing an old account.
        TwitterCore.getInstance().getSessionManager().clearActiveSession();
        LoginManager.getInstance().logOut();

        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The Graph request needs both a profile and a valid token. When the
                        // profile has not loaded yet, the tracker waits for it instead.
                        if (Profile.getCurrentProfile() != null && AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
                            loginFacebook();
                        } else {
                            startFacebookProfileTracker();
                        }
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        showFacebookError();
                    }

                    // A cancelled Facebook login leaves the screen as it is, with no message.
                    @Override
                    public void onCancel() {
                    }

                });

        this.twitterLoginButton = findViewById(R.id.twitterLoginButton);
        this.twitterLoginButton.setCallback(new Callback<TwitterSession>() {

            @Override
            public void success(Result<TwitterSession> result) {
                requestTwitterUser(result.data);
            }

            @Override
            public void failure(TwitterException exception) {
                showTwitterError();
            }

        });
    }

    /**
     * Only login mode changes the labels. Sign-up mode keeps the texts the layout gives the
     * buttons.
     */
    private void setupButtons() {
        if (isLogin) {
            this.btnConnectTwitter.setText(R.string.sign_in_twitter);
            this.btnConnectFacebook.setText(R.string.sign_in_facebook);
            this.btnConnectEmail.setText(R.string.sign_in_email);
        }

        this.btnConnectTwitter.setOnClickListener(v -> this.twitterLoginButton.performClick());

        this.btnConnectFacebook.setOnClickListener(v -> LoginManager.getInstance().logInWithReadPermissions(
                this, Arrays.asList("email", "public_profile")
        ));

        this.btnConnectEmail.setOnClickListener(v -> showEmailLoginDialog());

    }

    /**
     * The OK button checks the email first, then the password, then in sign-up mode both names. It
     * stops at the first failure with a message and leaves the dialog open. On success the dialog
     * also stays open while the request runs.
     */
    private void showEmailLoginDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View loginView = View.inflate(this, R.layout.dialog_email_login, null);
        dialogBuilder.setTitle(R.string.fill_fields_msg)
                .setView(loginView);

        final EditText txtFirstName = loginView.findViewById(R.id.first_name);
        final EditText txtLastName = loginView.findViewById(R.id.last_name);
        final EditText txtEmail = loginView.findViewById(R.id.edit_email);
        final EditText txtPassword = loginView.findViewById(R.id.edit_password);

        if (isLogin) {
            txtFirstName.setVisibility(View.GONE);
            txtLastName.setVisibility(View.GONE);
        } else {
            txtFirstName.setVisibility(View.VISIBLE);
            txtLastName.setVisibility(View.VISIBLE);
        }
        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(false);

        loginView.findViewById(R.id.email_btn_ok).setOnClickListener(view -> {
            String email = txtEmail.getText().toString();
            String password = txtPassword.getText().toString();
            if (!validateEmail(email)) {
                UIUtils.showMessage(FWRegistrationLoginActivity.this, R.string.invalid_email);
                return;
            }
            if (TextUtils.isEmpty(password)) {
                UIUtils.showMessage(FWRegistrationLoginActivity.this, R.string.require_fields);
                return;
            }
            if (isLogin) {
                sendLoginRequest(email, password, null, null);
            } else {
                String firstName = txtFirstName.getText().toString();
                String lastName = txtLastName.getText().toString();
                if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
                    UIUtils.showMessage(FWRegistrationLoginActivity.this, R.string.require_fields);
                    return;
                }
                // The names are joined with one space, so "Ann" and "Lee" are sent as "Ann Lee".
                sendSignupRequest(String.format("%s %s", firstName, lastName), email, password, null, null, null);
            }
        });
        loginView.findViewById(R.id.email_btn_cancel).setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * A null profile or an empty profile id counts as a Facebook failure. Login sends only the
     * profile id. Sign-up also sends the full name, the email parsed from the Graph response, and
     * a picture URL built from the same id.
     */
    private void authorizeUserFacebook(Profile profile, FacebookData facebookData) {
        if (profile == null || TextUtils.isEmpty(profile.getId())) {
            showFacebookError();
            return;
        }

        if (isLogin) {
            sendLoginRequest(null, null, profile.getId(), null);
        }  else {
            String name = String.format("%s %s", profile.getFirstName(), profile.getLastName());
            String pictureUri = String.format("https://graph.facebook.com/%s/picture?type=large", profile.getId());
            sendSignupRequest(name, facebookData.getEmail(), null, profile.getId(), null, pictureUri);
        }
    }

    /**
     * The numeric Twitter id is sent as a string. Sign-up sends no email or password, only the
     * display name and the profile image URL.
     */
    private void authorizeUserTwitter(User user) {
        if (isLogin) {
            sendLoginRequest(null, null, null, String.valueOf(user.id));
        } else {
            sendSignupRequest(user.name, null, null, null, String.valueOf(user.id), user.profileImageUrl);
        }
    }

    private boolean validateEmail(String email) {
        Pattern pattern;
        Matcher matcher;

        final String EMAIL_PATTERN = "[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,}";

        pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
        matcher = pattern.matcher(email);
        return matcher.matches();

    }

    /**
     * The session is used to fetch the signed-in account's user record. Only that record's id,
     * name and image are used afterwards.
     */
    private void requestTwitterUser(TwitterSession session) {
        AccountService accountService = TwitterCore.getInstance().getApiClient(session).getAccountService();
        accountService.verifyCredentials(true, true, false).enqueue(new Callback<User>() {

            @Override
            public void success(Result<User> result) {
                authorizeUserTwitter(result.data);
            }

            @Override
            public void failure(TwitterException exception) {
                showTwitterError();
            }

        });
    }

    /**
     * The tracker stops itself on the first profile change, stores the new profile as current and
     * goes on to loginFacebook. If that profile is null, loginFacebook does nothing.
     */
    private void startFacebookProfileTracker() {
        new ProfileTracker() {

            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                stopTracking();
                Profile.setCurrentProfile(currentProfile);
                loginFacebook();
            }

        }.startTracking();
    }

    /**
     * Does nothing without a current profile. Otherwise it asks the Graph API for the listed
     * fields of the signed-in user, parses the raw JSON with Gson into FacebookData, and hands it
     * on with the profile.
     */
    private void loginFacebook() {
        final Profile profile = Profile.getCurrentProfile();
        if (profile != null) {
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    (graphObject, response) -> {
                        if (response != null) {
                            Gson gson = new Gson();
                            FacebookData facebookData = gson.fromJson(response.getRawResponse(), FacebookData.class);
                            authorizeUserFacebook(profile, facebookData);
                        }
                    }
            );
            Bundle parameters = new Bundle();
            parameters.putString("fields", "email,locale,location,birthday,gender");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    /**
     * Any earlier dialog is dismissed first, so repeated requests never stack progress dialogs.
     */
    private void showProgress(String title) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.progressDialog = UIUtils.showProgressDialog(this, title);
    }

    /**
     * The reference is kept after dismissing, so calling this again simply dismisses the same
     * dialog again.
     */
    private void dismissProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    private void showLoginError() {
        UIUtils.showSimpleAlert(this, R.string.error, R.string.auth_page_login_error);
    }

    private void showNoAccountError() {
        UIUtils.showSimpleAlert(this, R.string.auth_page_no_account, R.string.auth_page_no_account_message);
    }

    private void showCreateAccountError() {
        UIUtils.showSimpleAlert(this, R.string.error, R.string.auth_page_signup_error);
    }

    private void showFacebookError() {
        UIUtils.showSimpleAlert(this, R.string.error, R.string.auth_page_facebook_error);
    }

    private void showTwitterError() {
        UIUtils.showSimpleAlert(this, R.string.error, R.string.auth_page_twitter_error);
    }

    /**
     * Retry runs setUserTeam again with the id and token already stored, so the account is not
     * created a second time.
     */
    private void showSetUserTeamError() {
        new AlertDialog.Builder(FWRegistrationLoginActivity.this)
                .setTitle(R.string.error)
                .setMessage("Saving team error")
                .setPositiveButton("Retry", (dialog, which) -> setUserTeam())
                .show();
    }

    /**
     * Each caller fills one credential set and passes null for the rest: email and password, a
     * Facebook id, or a Twitter id. A null service means no call has been made yet, so there is
     * nothing to cancel.
     */
    private void sendLoginRequest(String email, String password, String facebookId, String twitterId) {
        if (this.userService == null)
            this.userService = RestClient.getRetrofit(this).create(UserService.class);
        else if (this.requestAuth != null)
            this.requestAuth.cancel();

        showProgress("Login...");

        this.requestAuth = userService.validateUser(localStorage.getUserUID(), email, password, facebookId, twitterId);
        this.requestAuth.enqueue(new retrofit2.Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();

                // A 2xx response with a body is a known user. A 2xx response without a body and
                // with code 204 means no such account. Any other result is a login error.
                if (response.isSuccessful()) {
                    String user = response.body();
                    String token = response.headers().get("Auth-Token");
                    if (user != null) {  // user exists
                        localStorage.setAuthUserId(user);
                        // The stored token comes from the Auth-Token response header, and
                        // setUserTeam later reads it back with the user id.
                        localStorage.setAuthToken(token);
                        authenticationCompleted();
                    } else if (response.code() == 204) { // user not exists
                        showNoAccountError();
                    } else {
                        showLoginError();
                    }
                } else {
                    showLoginError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Cancelled calls, whether from a newer request or from onStop, show nothing.
                if (!call.isCanceled()) {
                    dismissProgress();
                    showLoginError();
                }
            }

        });
    }

    /**
     * Uses the same call field and cancel rules as sendLoginRequest. The server answer decides
     * what follows: store the credentials and save the team, report that the account exists, or
     * show an error.
     */
    private void sendSignupRequest(String name, String email, String password, String facebookId, String twitterId, String pictureUri) {
        if (this.userService == null)
            this.userService = RestClient.getRetrofit(this).create(UserService.class);
        else if (this.requestAuth != null)
            this.requestAuth.cancel();

        showProgress("Signup...");

        this.requestAuth = userService.createAuthUser(localStorage.getUserUID(),
                2,
                name,
                email,
                password,
                facebookId,
                email,
                twitterId,
                pictureUri);
        this.requestAuth.enqueue(new retrofit2.Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    String user = response.body();
                    String token = response.headers().get("Auth-Token");
                    if (user != null) { // auth succeeded
                        localStorage.setAuthUserId(user);
                        localStorage.setAuthToken(token);
                        setUserTeam();
                    } else if (response.code() == 204) { // user exists
                        if (facebookId == null && twitterId == null)
                            UIUtils.showSimpleAlert(FWRegistrationLoginActivity.this, R.string.auth_page_user_exists, R.string.auth_page_user_exists_message_for_email);
                        else
                            showUserExitsConfirm(facebookId, twitterId);
                    } else {
                        showCreateAccountError();
                    }
                } else {
                    showCreateAccountError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                    showCreateAccountError();
                }
            }
        });
    }

    /**
     * Answering yes logs in with the same social id that failed to sign up. Answering no just
     * closes the dialog.
     */
    private void showUserExitsConfirm(String facebookId, String twitterId) {
        new AlertDialog.Builder(FWRegistrationLoginActivity.this)
                .setTitle(R.string.auth_page_user_exists)
                .setMessage(R.string.auth_page_user_exists_message_for_social)
                .setPositiveButton(R.string.yes, (dialog, which) -> sendLoginRequest(null, null, facebookId, twitterId))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /**
     * Must run only after sign-up has stored the auth user id and token, because the request reads
     * both from LocalStorage.
     */
    private void setUserTeam() {
        if (this.fanWarsService == null)
            this.fanWarsService = RestClient.getRetrofit(this).create(FanWarsService.class);
        else if (this.requestSetUserTeam != null)
            this.requestSetUserTeam.cancel();

        showProgress("Saving team...");

        this.requestSetUserTeam = this.fanWarsService.setTeamForUser(localStorage.getAuthUserId(),
                localStorage.getAuthToken(),
                2,
                this.favoriteTeamId);
        this.requestSetUserTeam.enqueue(new retrofit2.Callback<FWTeam>() {

            @Override
            public void onResponse(Call<FWTeam> call, Response<FWTeam> response) {
                dismissProgress();

                if (response.isSuccessful()) {
                    authenticationCompleted();
                } else {
                    showSetUserTeamError();
                }
            }

            @Override
            public void onFailure(Call<FWTeam> call, Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                    showSetUserTeamError();
                }
            }

        });
    }

    /**
     * Opens the main screen and closes this one. It then posts EventClose on the default EventBus
     * for any subscribers.
     */
    private void authenticationCompleted() {
        startActivity(new Intent(this, FWMainActivity.class));
        finish();
        EventBus.getDefault().post(new EventClose());
    }

}
