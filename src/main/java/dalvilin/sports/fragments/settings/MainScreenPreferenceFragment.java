/*
 * Builds the main settings screen in code and keeps each choice in LocalStorage. onAttach must run
 * first: it takes the host as both the settings activity and the purchase listener, and it loads
 * the storage that the screen builder reads for starting values. Changes to sound, vibration,
 * refresh interval and dark theme come back through onPreferenceChange, which writes them to
 * storage. Clicks on clearing alerts and removing ads come through onPreferenceClick. Clearing
 * alerts asks the server first and wipes the local notification maps only on success, and a
 * pending request is cancelled when the fragment stops or a new one starts.
 */
package dalvilin.sports.fragments.settings;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.takisoft.fix.support.v7.preference.PreferenceCategory;
import com.takisoft.fix.support.v7.preference.PreferenceFragmentCompat;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.settings.SettingsActivity;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sports.utilities.SportsUIUtils;
import dalvilin.sports.views.preference.OddsStylePreference;
import dalvilin.sports.views.preference.SoundPreference;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.registration.ui.views.PremiumSignUpPreference;

import retrofit2.Call;
import retrofit2.Response;

public class MainScreenPreferenceFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, retrofit2.Callback<Void>, PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    /**
     * Key of the nested screen that onPreferenceStartScreen turns into a call to show the leagues
     * editor.
     */
    private static final String KEY_EDIT_LEAGUES = "edit_leagues";

    /**
     * Shared by the preference built in onCreatePreferencesFix and the case in onPreferenceClick.
     */
    private static final String KEY_REMOVE_ADS = "remove_ads";

    private static final String KEY_SIGN_UP = "sign_up";

    /**
     * Set in onAttach. The cast throws ClassCastException if the host is not a SettingsActivity,
     * and the same holds for the purchase listener.
     */
    private SettingsActivity activity;
    private LocalStorage localStorage;

    private OnPurchaseInitiatedListener onPurchaseInitiatedListener;

    /**
     * prefAds is built only in the all-sports app, so it stays null elsewhere, and
     * updatePreferenceAds checks for that.
     */
    private Preference prefAds;
    private PreferenceCategory prefCatActions;
    /**
     * Non-null only in the all-sports app, where its summary shows the active league count.
     */
    private PreferenceScreen leaguesPreference;

    public MainScreenPreferenceFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (SettingsActivity)context;
        onPurchaseInitiatedListener = (OnPurchaseInitiatedListener)context;
        localStorage = LocalStorage.from(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the app info action never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey) {
        // Preferences are created with the theme that the activity's preferenceTheme attribute
        // points to, so rows get that styling rather than the bare activity theme.
        TypedValue typedValue = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.preferenceTheme, typedValue, true);
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, typedValue.resourceId);

        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(contextThemeWrapper);
        setPreferenceScreen(screen);

        PreferenceCategory catGeneral = new PreferenceCategory(contextThemeWrapper);
        catGeneral.setTitle(R.string.settings_activity_general);
        screen.addPreference(catGeneral);

        if (SportsApplicationUtils.isAllSportsApp()) {
            // A nested screen rather than a plain preference, so a tap on it goes through
            // onPreferenceStartScreen. It holds a single category child.
            leaguesPreference = getPreferenceManager().createPreferenceScreen(contextThemeWrapper);
            leaguesPreference.setKey(KEY_EDIT_LEAGUES);
            leaguesPreference.setTitle(R.string.settings_activity_edit_leagues);
            catGeneral.addPreference(leaguesPreference);

            PreferenceCategory leaguesCategory = new PreferenceCategory(contextThemeWrapper);
            leaguesCategory.setTitle(R.string.settings_activity_edit_leagues);
            leaguesPreference.addPreference(leaguesCategory);
        }

        ListPreference autoUpdate = new ListPreference(contextThemeWrapper);
        autoUpdate.setKey("autoUpdates_key");
        autoUpdate.setOnPreferenceChangeListener(this);
        autoUpdate.setEntries(R.array.autoUpdateDisplay);
        autoUpdate.setEntryValues(R.array.autoUpdateValues);
        autoUpdate.setDialogTitle(R.string.settings_activity_auto_updates);
        autoUpdate.setTitle(R.string.settings_activity_auto_updates);
        // With no negative button, picking an entry is the way to close the dialog.
        autoUpdate.setNegativeButtonText(null);
        // A stored value of 30 selects the entry whose value is "30", and getAutoUpdateText turns
        // it into the summary.
        int autoRefresh = localStorage.getUpdateInterval();
        autoUpdate.setValue(String.valueOf(autoRefresh));
        autoUpdate.setSummary(getAutoUpdateText(autoRefresh));
        catGeneral.addPreference(autoUpdate);

        OddsStylePreference odds = new OddsStylePreference(contextThemeWrapper);
        odds.setTitle(R.string.settings_activity_match_odds_title);
        String oddsSummary = getString(R.string.settings_activity_match_odds_description);
        SpannableString ss = new SpannableString(oddsSummary);
        // The whole summary is coloured status blue with no underline. The span's own click does
        // nothing; taps on the row open the explanation dialog below instead.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(activity, R.color.status_blue));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {

            }
        }, 0, oddsSummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        odds.setSummary(ss);
        odds.setOnPreferenceClickListener(preference -> {

            MaterialAlertDialogBuilder ab = new MaterialAlertDialogBuilder(activity);
            ab.setTitle(R.string.settings_activity_odds_format);
            String summaryText = getString(R.string.settings_activity_odds_format_description);
            // FROM_HTML_MODE_LEGACY exists only from API 24, so older versions use the
            // one-argument overload.
            ab.setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? Html.fromHtml(summaryText, Html.FROM_HTML_MODE_LEGACY)
                    : Html.fromHtml(summaryText));
            ab.show();

            return true;
        });
        catGeneral.addPreference(odds);

        SwitchPreferenceCompat darkTheme = new SwitchPreferenceCompat(contextThemeWrapper);
        // Unlike the switches below, its initial checked state is not taken from LocalStorage.
        darkTheme.setKey("key_dark_theme");
        darkTheme.setOnPreferenceChangeListener(this);
        darkTheme.setTitle(R.string.settings_activity_dark_theme);
        darkTheme.setSummary(R.string.settings_activity_dark_theme_summary);
        catGeneral.addPreference(darkTheme);

        SwitchPreferenceCompat detailedGame = new SwitchPreferenceCompat(contextThemeWrapper);
        detailedGame.setKey("detailedGame");
        detailedGame.setOnPreferenceChangeListener(this);
        detailedGame.setTitle(R.string.settings_activity_detailed_game_style);
        detailedGame.setSummary(R.string.settings_activity_detailed_game_style_summary);
        detailedGame.setChecked(localStorage.isIncludeGameDetails());
        catGeneral.addPreference(detailedGame);




        PreferenceCategory catAlerts = new PreferenceCategory(contextThemeWrapper);
        catAlerts.setTitle(R.string.settings_activity_alerts);
        screen.addPreference(catAlerts);

        // This preference does not use the library's default dialog. onDisplayPreferenceDialog
        // shows a SoundPreferenceFragment for its key instead.
        SoundPreference sound = new SoundPreference(contextThemeWrapper, null);
        sound.setKey("sound_key");
        sound.setOnPreferenceChangeListener(this);
        sound.setTitle(R.string.settings_activity_alert_sound);
        sound.setDialogTitle(R.string.settings_activity_alert_sound);
        sound.setSummary(localStorage.getAlertTitle());
        catAlerts.addPreference(sound);

        SwitchPreferenceCompat vibrate = new SwitchPreferenceCompat(contextThemeWrapper);
        vibrate.setKey("vibrate_key");
        vibrate.setOnPreferenceChangeListener(this);
        vibrate.setTitle(R.string.settings_activity_vibrate);
        vibrate.setChecked(localStorage.isAlertVibrate());
        catAlerts.addPreference(vibrate);



        // Kept in a field so updatePreferenceAds can later remove the ads row from it.
        prefCatActions = new PreferenceCategory(contextThemeWrapper);
        prefCatActions.setTitle(R.string.settings_activity_actions);
        screen.addPreference(prefCatActions);

        Preference clearAlerts = new Preference(contextThemeWrapper);
        clearAlerts.setKey("clearAlerts");
        clearAlerts.setTitle(R.string.settings_activity_clear_all_set_alerts);
        clearAlerts.setOnPreferenceClickListener(this);
        prefCatActions.addPreference(clearAlerts);

        if (SportsApplicationUtils.isAllSportsApp()) {
            prefAds = new Preference(contextThemeWrapper);
            prefAds.setKey(KEY_REMOVE_ADS);
            prefAds.setTitle(R.string.settings_activity_remove_ads);
            prefAds.setOnPreferenceClickListener(this);
            prefCatActions.addPreference(prefAds);
        }

        PremiumSignUpPreference signUp = new PremiumSignUpPreference(contextThemeWrapper);
        signUp.setKey(KEY_SIGN_UP);
        prefCatActions.addPreference(signUp);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionAppInfo) {
            // The app info item is handled by the activity, and any other item goes to the default
            // handling.
            activity.showInfoFragment();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This override and setDividerHeight ignore the values passed in and use a fully transparent
     * drawable and a height of zero, so the list shows no dividers.
     */
    @Override
    public void setDivider(Drawable divider) {
        super.setDivider(new ColorDrawable(0));
    }

    @Override
    public void setDividerHeight(int height) {
        super.setDividerHeight(0);
    }

    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        // Only the sound preference gets the custom dialog, with this fragment as its target. If
        // there is no fragment manager, nothing is shown.
        if (preference.getKey().equals("sound_key")) {
            if (getFragmentManager() != null) {
                DialogFragment dialogFragment = SoundPreferenceFragment.newInstance("sound_key");
                dialogFragment.setTargetFragment(this, 0);
                dialogFragment.show(getFragmentManager(), SoundPreferenceFragment.class.getSimpleName());
            }
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {

        // Each case casts the new value to the type its preference sends, so any other type would
        // throw ClassCastException.
        switch (preference.getKey()) {
            case "sound_key":
                // The sound value is a pair: index 0 is the sound stored for alerts, and index 1
                // is its title, which is also shown as the summary.
                String[] sounds = (String[])o;
                localStorage.setAlertSound(sounds[0]);
                localStorage.setAlertTitle(sounds[1]);
                preference.setSummary(sounds[1]);
                break;
            case "vibrate_key":
                Boolean vibrate = (Boolean)o;
                localStorage.setAlertVibrate(vibrate);
                break;
            case "autoUpdates_key":
                // List entry values arrive as strings, so "30" is parsed to 30 before it is
                // stored.
                int selectedInterval = Integer.parseInt((String)o);
                localStorage.setUpdateInterval(selectedInterval);
                preference.setSummary(getAutoUpdateText(selectedInterval));
                break;
            case "key_dark_theme":
                Boolean isDarkTheme = (Boolean)o;
                localStorage.setDarkTheme(isDarkTheme);
                // The night mode is applied app-wide right away through AppCompatDelegate.
                if (isDarkTheme)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                else
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            default:
                break;
        }

        // Returning true accepts every change, including keys with no case here such as
        // detailedGame.
        return true;
    }

    @Override
    public boolean onPreferenceStartScreen(androidx.preference.PreferenceFragmentCompat preferenceFragmentCompat, PreferenceScreen preferenceScreen) {
        // The library never opens a nested screen here, because true is returned for every screen.
        // The leagues key instead asks the activity to show its leagues view.
        if (preferenceScreen.getKey().equals(KEY_EDIT_LEAGUES)) {
            activity.showActiveLeagues(true);
        }
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey()) {
            case "clearAlerts":
                // Nothing is deleted until the user confirms, and the positive button is what
                // starts the server request.
                MaterialAlertDialogBuilder ab1 = new MaterialAlertDialogBuilder(activity);
                ab1.setTitle(R.string.settings_activity_clear_alerts)
                        .setMessage(R.string.settings_activity_clear_alerts_message)
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setPositiveButton(R.string.settings_activity_clear_alerts_confirmation, (di, i) -> deleteNotifications())
                        .setNegativeButton(R.string.settings_activity_clear_alerts_denial, null);
                ab1.show();
                return true;
            case KEY_REMOVE_ADS:
                // The listener is the host activity, set in onAttach.
                if (onPurchaseInitiatedListener != null) {
                    onPurchaseInitiatedListener.onPurchaseInitiated();
                }
                return true;
        }
        // Any other key reports the click as not handled.
        return false;
    }

    /**
     * Maps a refresh interval to its summary: 0 gives the off text, and values below 60 fill the
     * seconds pattern, so 15 fills it with 15. Exactly 60 gives the minute text, and anything
     * above 60 returns null.
     */
    private String getAutoUpdateText(int autoUpdate) {
        String result = null;

        if (autoUpdate == 0) {
            result = getString(R.string.settings_activity_off);
        }
        else if (autoUpdate < 60) {
            result = String.format(getString(R.string.settings_activity_seconds), autoUpdate);
        } else if (autoUpdate == 60) {
            result = getString(R.string.settings_activity_minute);
        }

        return result;
    }

    /**
     * Created on the first clear request and reused after that.
     */
    private PushNotificationsService pushNotificationsService;
    /**
     * Holds the latest delete call so that onStop or a repeated clear can cancel it.
     */
    private Call<Void> deleteRequest;

    private void deleteNotifications() {
        // The first call only builds the service. On later calls any earlier request is cancelled
        // before a new one replaces it, and onFailure ignores that cancellation.
        if (pushNotificationsService == null) {
            pushNotificationsService = RestClient.getRetrofit(getContext()).create(PushNotificationsService.class);
        }
        else {if (deleteRequest != null) {
            deleteRequest.cancel();
        }}

        String userUID = localStorage.getUserUID();
        // The request names the app by its appID metadata value and the user by the stored UID.
        String api = Functions.getMetaStringValue(getContext(), "appID");
        deleteRequest = pushNotificationsService.deleteAllNotifications(api, userUID);

        // Runs asynchronously, and this fragment receives the outcome in onResponse or onFailure.
        deleteRequest.enqueue(this);
    }

    private void deleteNotificationFiles() {
        // Each of the five notification maps in storage is replaced with an empty one: teams,
        // leagues, games, tennis matches and custom teams.
        localStorage.setNotificationsTeams(new HashMap<Integer, LinkedList<Integer>>());
        localStorage.setNotificationsLeagues(new HashMap<Integer, LinkedList<Integer>>());
        localStorage.setNotificationsGames(new HashMap<Integer, LinkedList<Integer>>());
        localStorage.setTennisMatchNotifications(new HashMap<>());
        localStorage.setCustomTeamNotifications(new HashMap<>());
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Local notification data is wiped only after a 2xx answer. Any other status shows the
        // failure message and keeps the local data.
        if (response.isSuccessful()) {
            deleteNotificationFiles();
        } else {
            SportsUIUtils.showMessage(getActivity(), R.string.settings_activity_clear_alerts_fail);
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        // Cancelled calls, from onStop or a repeated clear, also end here and are not reported.
        if (!call.isCanceled())
            SportsUIUtils.showMessage(getActivity(), R.string.settings_activity_clear_alerts_fail);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Premium status and the league count are read again each time the screen resumes.
        updatePreferenceAds();
        updateLeaguesSummary();
    }

    @Override
    public void onStop() {
        if (deleteRequest != null) {
            deleteRequest.cancel();
        }
        super.onStop();
    }

    private void updateLeaguesSummary() {
        // Applies only in the all-sports app and only when a selection exists. Three selected
        // leagues give "(3 active)", formatted in the default locale.
        if (leaguesPreference != null && localStorage.getSelectedLeagues() != null)
            leaguesPreference.setSummary(String.format(Locale.getDefault(),
                    "(%d active)", localStorage.getSelectedLeagues().size()));
    }

    /**
     * Removes the ads row from the actions category once storage reports premium. It does nothing
     * if the row was never built.
     */
    public void updatePreferenceAds() {
        if (prefAds != null) {
            LocalStorage storage = LocalStorage.from(getActivity());
            if (storage.isPremium()) {
                if (prefCatActions != null)
                    prefCatActions.removePreference(prefAds);
            }
        }
    }

    @Override
    protected RecyclerView.Adapter onCreateAdapter(PreferenceScreen preferenceScreen) {
        // Changes row layout after the normal binding. Category headers lose their start padding,
        // and other rows hide the icon frame when the preference has no icon, so no blank icon
        // space is left.
        return new PreferenceGroupAdapter(preferenceScreen) {
            @Override
            public void onBindViewHolder(PreferenceViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                Preference preference = getItem(position);
                if (preference instanceof PreferenceCategory) {
                    setZeroPaddingToLayoutChildren(holder.itemView);
                }
                else {
                    View iconFrame = holder.itemView.findViewById(R.id.icon_frame);
                    if (iconFrame != null) {
                        iconFrame.setVisibility(preference.getIcon() == null ? View.GONE : View.VISIBLE);
                    }
                }
            }

            private void setZeroPaddingToLayoutChildren(View view) {
                // Walks the view tree depth first and leaves non-group views alone. Each group
                // with at least one child gets its start padding set to zero, while top, end and
                // bottom padding keep their values.
                if (!(view instanceof ViewGroup))
                    return;

                ViewGroup vg = (ViewGroup) view;
                int childCount = vg.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    setZeroPaddingToLayoutChildren(vg.getChildAt(i));
                    vg.setPaddingRelative(0, vg.getPaddingTop(), vg.getPaddingEnd(), vg.getPaddingBottom());
                }
            }
        };
    }

    @Override
    public Fragment getCallbackFragment() {
        // Makes this fragment, not its activity, the receiver of callbacks such as
        // onPreferenceStartScreen.
        return this;
    }

    /**
     * Implemented by the host activity. onAttach casts the context to this type, and a tap on the
     * remove ads row calls it.
     */
    public interface OnPurchaseInitiatedListener {
        void onPurchaseInitiated();
    }
}
