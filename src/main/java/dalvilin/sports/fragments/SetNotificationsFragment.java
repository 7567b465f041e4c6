/*
 * Shows the alert switches for one scope (a league, a team, a game or tennis match, or custom team
 * alerts) and keeps them in step with a push-notification service and local storage.
 * onActivityCreated reads the arguments that pick the category and ids, then showData builds the
 * header and list, and loadUserNotifications marks the stored types as on. Flipping a switch or
 * returning from the settings screen sends an add, delete or update request. After a successful
 * add or delete, the stored id list for that scope is changed and written back; after a failure,
 * the switch is flipped back and a toast is shown. userNotifications and userNotificationsMap are
 * shared by loading, the request callbacks and saving, so loadUserNotifications must run before
 * any toggle.
 */
package dalvilin.sports.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import dalvilin.sports.R;
import dalvilin.sports.activities.NotificationSettingsActivity;
import dalvilin.sports.adapter.SetLeagueAlertsAdapter;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.data.Notification;
import dalvilin.sportsdata.data.SportsConstants;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.common.ui.views.DividerItemDecoration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetNotificationsFragment extends Fragment implements SetLeagueAlertsAdapter.NotificationChangedListener {
    /**
     * Passed to startActivityForResult in displayNotificationSettings; onActivityResult handles
     * only OK results that carry this code.
     */
    private static final int REQUEST_CODE_SETTINGS = 5;
    /**
     * Notification type ids that are on for the current scope; loaded from the matching storage
     * map, changed only after a successful add or delete reply, then persisted by
     * saveNotifications.
     */
    private LinkedList<Integer> userNotifications;
    private SetLeagueAlertsAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Rows given to the adapter; their On flags are set from userNotifications and changed by
     * toggles and by the error handler.
     */
    private List<Notification> notifications;
    private TextView tvHeaderTitle;
    /**
     * Chosen from the arguments; showData, loadUserNotifications, saveNotifications and
     * toggleNotification all branch on it.
     */
    private SportsConstants.NotificationCategory category;
    /**
     * gameId, teamId and tennisMatchId stay 0 when the arguments do not supply them.
     */
    private int gameId;
    private int teamId;
    private League selectedLeague;
    private String teamLeagueTitle;
    private LocalStorage localStorage;
    private PushNotificationsService pushNotificationsService;
    /**
     * Scope id to its list of type ids, as last read from local storage for the current category.
     */
    private HashMap<Integer, LinkedList<Integer>> userNotificationsMap;
    private ProgressBar pbSaving;
    /**
     * Used in place of gameId for game-category alerts when the selected league is tennis.
     */
    private int tennisMatchId;

    /**
     * The bundle is kept as arguments and read in onActivityCreated under keys such as
     * "notificationCategory", "gameID", "leagueID", "title" and "EXTRA_TEAM".
     */
    public static SetNotificationsFragment newInstance(Bundle options) {
        SetNotificationsFragment fragment = new SetNotificationsFragment();
        fragment.setArguments(options);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_set_alerts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(android.R.id.list);
        tvHeaderTitle = view.findViewById(R.id.tvHeaderTitle);
        pbSaving = view.findViewById(R.id.pbSaving);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needed before the arguments are read, because the league is looked up in the stored
        // leagues.
        localStorage = LocalStorage.from(getContext());

        Bundle options = getArguments();
        if (options != null) {
            category = (SportsConstants.NotificationCategory) options.getSerializable("notificationCategory");
            gameId = options.getInt("gameID", 0);
            tennisMatchId = options.getInt("EXTRA_TENNIS_MATCH_ID", 0);
            int leagueId = options.getInt("leagueID", 0);
            // The league found here supplies the sport for the header wording and the league id
            // used as a storage and request key.
            selectedLeague = SportsApplicationUtils.getLeagueById(localStorage.getLeagues(), leagueId);
            teamLeagueTitle = options.getString("title");
            // An explicit "title" argument wins; the league display name is used only when no
            // title was passed and a league was found.
            if (teamLeagueTitle == null  && selectedLeague != null) {
                teamLeagueTitle = selectedLeague.DisplayName;
            }
            Team team = options.getParcelable("EXTRA_TEAM");
            if (team != null) {
                teamId = team.TeamID;
            }
        }

        // Use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        // Views and arguments are in place by now, so the header and list can be filled.
        showData();
    }

    /**
     * Sets the header text for the category, then builds the rows for the league and marks the
     * user's saved choices before attaching a fresh adapter.
     */
    private void showData() {
        String headerTitle = null;
        if (category != null) {
            switch (category) {
                case NOTIFICATION_CATEGORY_LEAGUE:
                    // For a sport outside these six, headerTitle stays null and is passed to
                    // setText as is.
                    switch (selectedLeague.SportID) {
                        case League.SPORT_BASEBALL:
                        case League.SPORT_FOOTBALL:
                        case League.SPORT_BASKETBALL:
                        case League.SPORT_HOCKEY:
                        case League.SPORT_SOCCER:
                        case League.SPORT_TENNIS:
                            // Filled with the title and a plural word: the "matches" string for
                            // soccer or tennis, otherwise the "games" string.
                            headerTitle = String.format(getString(R.string.set_notifications_fragment_checked_alerts_all),
                                    teamLeagueTitle, selectedLeague.isSoccerOrTennis() ? getString(R.string.matches_substring) : getString(R.string.games_substring));
                            break;
                    }
                    break;

                case NOTIFICATION_CATEGORY_TEAM:
                    headerTitle = String.format(getString(R.string.set_notifications_fragment_checked_alerts_all),
                            teamLeagueTitle, selectedLeague.isSoccerOrTennis() ? getString(R.string.matches_substring) : getString(R.string.games_substring));
                    break;

                // Game scope uses the singular "match" or "game" string and the default locale.
                case NOTIFICATION_CATEGORY_GAME:
                    headerTitle = String.format(Locale.getDefault(), getString(R.string.set_notifications_fragment_checked_alerts),
                            selectedLeague.isSoccerOrTennis() ? getString(R.string.match_substring) : getString(R.string.game_substring));
                    break;

                case NOTIFICATION_CATEGORY_CUSTOM:
                    headerTitle = getString(R.string.set_notifications_custom_description);
                    break;
            }
        }
        tvHeaderTitle.setText(headerTitle);

        // Rebuilt on every call, so onSelectedLeague resets the rows to the new league's types;
        // loadUserNotifications must follow because it sets On on these new objects.
        notifications = Notification.notificationsByCategory(category, selectedLeague.LeagueID);
        loadUserNotifications();

        // A new adapter each time, with this fragment as listener so switch flips and settings
        // taps come back here.
        adapter = new SetLeagueAlertsAdapter(notifications);
        recyclerView.setAdapter(adapter);
        adapter.setNotificationChangedListener(this);
    }

    /**
     * Chooses the storage map for the category and reads the list under the same key that
     * saveNotifications writes: teamId for team and custom, tennisMatchId for tennis games, gameId
     * for other games, and the league id for leagues.
     */
    private void loadUserNotifications() {
        switch (category) {
            case NOTIFICATION_CATEGORY_TEAM:
                userNotificationsMap = localStorage.getNotificationsTeams();
                this.userNotifications = userNotificationsMap.get(teamId);
                break;

            case NOTIFICATION_CATEGORY_LEAGUE:
                userNotificationsMap = localStorage.getNotificationsLeagues();
                this.userNotifications = userNotificationsMap.get(selectedLeague.LeagueID);
                break;

            case NOTIFICATION_CATEGORY_GAME:
                if (selectedLeague.isTennis()) {
                    userNotificationsMap = localStorage.getTennisMatchNotifications();
                    this.userNotifications = userNotificationsMap.get(tennisMatchId);
                }
                else {
                    userNotificationsMap = localStorage.getNotificationsGames();
                    this.userNotifications = userNotificationsMap.get(gameId);
                }
                break;

            case NOTIFICATION_CATEGORY_CUSTOM:
                userNotificationsMap = localStorage.getCustomTeamNotifications();
                this.userNotifications = userNotificationsMap.get(teamId);
                break;
        }

        // With no stored list an empty one is created so later add and remove calls work;
        // otherwise each row whose type is in the list is switched on, and the other rows keep
        // their current On value.
        if (userNotifications == null) {
            this.userNotifications = new LinkedList<>();
        } else {
            // check the switches the user has enabled
            for (Notification notification : notifications) {
                if (userNotifications.contains(notification.NotificationType)) {
                    notification.On = true;
                }
            }
        }
    }

    /**
     * Reads the map again from storage, puts the current list under the same key that loading
     * used, and writes the whole map back; handleSuccessResponse is the only caller.
     */
    private void saveNotifications() {
        switch (category) {
            case NOTIFICATION_CATEGORY_TEAM:
                userNotificationsMap = localStorage.getNotificationsTeams();
                userNotificationsMap.put(teamId, userNotifications);
                localStorage.setNotificationsTeams(userNotificationsMap);
                break;

            case NOTIFICATION_CATEGORY_LEAGUE:
                userNotificationsMap = localStorage.getNotificationsLeagues();
                userNotificationsMap.put(selectedLeague.LeagueID, userNotifications);
                localStorage.setNotificationsLeagues(userNotificationsMap);
                break;

            case NOTIFICATION_CATEGORY_GAME:
                if (selectedLeague.isTennis()) {
                    userNotificationsMap = localStorage.getTennisMatchNotifications();
                    userNotificationsMap.put(tennisMatchId, userNotifications);
                    localStorage.setTennisMatchNotifications(userNotificationsMap);
                }
                else {
                    userNotificationsMap = localStorage.getNotificationsGames();
                    userNotificationsMap.put(gameId, userNotifications);
                    localStorage.setNotificationsGames(userNotificationsMap);
                }
                break;

            case NOTIFICATION_CATEGORY_CUSTOM:
                userNotificationsMap = localStorage.getCustomTeamNotifications();
                userNotificationsMap.put(teamId, userNotifications);
                localStorage.setCustomTeamNotifications(userNotificationsMap);
                break;
        }
    }

    /**
     * The adapter has already set the row's On to the new state, so that value becomes turnOn, and
     * no news-source or line lists are sent.
     */
    @Override
    public void notificationChanged(Notification notification, int position) {
        toggleNotification(notification, notification.On, null, null, null);
    }

    @Override
    public void onNotificationSettings(Notification notification) {
        displayNotificationSettings(notification);
    }

    /**
     * Sets On to the wanted state first, then picks the add or delete endpoint by category and
     * state. Extra lists are joined into comma strings only for team adds and non-tennis game
     * adds. The reply goes to handleSuccessResponse or handleErrorResponse.
     */
    private void toggleNotification(final Notification notification, boolean turnOn, @Nullable List<Integer> newsSources,
                                    @Nullable List<Integer> lineTypesEnabled, @Nullable List<Integer> lineSubTypesEnabled) {
        Context context = getContext();
        String uid = localStorage.getUserUID();
        String appID = Functions.getMetaStringValue(context, "appID");
        // Set before the request so both handlers read the attempted state; the error handler
        // inverts it again.
        notification.On = turnOn;
        Call<Void> call = null;
        String lineTypeEnabledStr = null;
        String lineSubTypesEnabledStr = null;
        String newsSourcesStr = null;

        // Created lazily and reused by later toggles and by updateNotification.
        if (pushNotificationsService == null) {
            pushNotificationsService = RestClient.getRetrofit(context).create(PushNotificationsService.class);
        }

        switch (category) {
            case NOTIFICATION_CATEGORY_LEAGUE:
                if (notification.On) {
                    call = pushNotificationsService.addLeagueNotification(appID, uid,
                            selectedLeague.LeagueID, notification.NotificationType);
                } else {
                    call = pushNotificationsService.deleteLeagueNotification(appID, uid,
                            selectedLeague.LeagueID, notification.NotificationType);
                }
                break;

            case NOTIFICATION_CATEGORY_TEAM:
                if (notification.On) {
                    // Each list becomes a comma string or null, e.g. [3, 7] gives "3,7" and null
                    // gives null.
                    newsSourcesStr = joinComponents(newsSources);
                    lineSubTypesEnabledStr = joinComponents(lineSubTypesEnabled);
                    lineTypeEnabledStr = joinComponents(lineTypesEnabled);
                    call = pushNotificationsService.addTeamNotification(appID, uid, teamId,
                            notification.NotificationType, newsSourcesStr, lineSubTypesEnabledStr, lineTypeEnabledStr);
                } else {
                    // Removal sends only the type and team; any news-source or line settings are
                    // not passed.
                    call = pushNotificationsService.deleteTeamNotification(appID, uid, teamId,
                            notification.NotificationType, null);
                }
                break;

            case NOTIFICATION_CATEGORY_GAME:
                if (notification.On) {
                    if (selectedLeague.isTennis()) {
                        call = pushNotificationsService.addTennisMatchNotification(uid, tennisMatchId, notification.NotificationType);
                    }
                    else {
                        lineSubTypesEnabledStr = joinComponents(lineSubTypesEnabled);
                        lineTypeEnabledStr = joinComponents(lineTypesEnabled);
                        call = pushNotificationsService.addGameNotification(appID, uid, gameId, notification.NotificationType,
                                lineSubTypesEnabledStr, lineTypeEnabledStr, null);
                    }
                } else {
                    if (selectedLeague.isTennis()) {
                        call = pushNotificationsService.deleteTennisMatchNotification(uid, tennisMatchId, notification.NotificationType);
                    }
                    else {
                        call = pushNotificationsService.deleteGameNotification(appID, uid, gameId, notification.NotificationType);
                    }
                }
                break;

            case NOTIFICATION_CATEGORY_CUSTOM:
                if (notification.On) {
                    call = pushNotificationsService.addCustomTeamNotification(uid, teamId, notification.NotificationType);
                } else {
                    call = pushNotificationsService.deleteCustomTeamNotification(uid, teamId, notification.NotificationType);
                }
                break;
        }

        // While a request is in flight the progress bar shows and the adapter is disabled so no
        // second flip starts; both callbacks restore these before handling the result.
        if (call != null) {
            pbSaving.setVisibility(View.VISIBLE);
            adapter.setEnabled(false);
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    pbSaving.setVisibility(View.INVISIBLE);
                    adapter.setEnabled(true);
                    // A non-successful HTTP status is handled the same way as a network failure.
                    if (!response.isSuccessful()) {
                        handleErrorResponse(notification);
                    }
                    else {
                        handleSuccessResponse(notification);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    pbSaving.setVisibility(View.INVISIBLE);
                    adapter.setEnabled(true);
                    handleErrorResponse(notification);
                }
            });
        }
    }

    /**
     * Updates the saved id list, persists it, syncs the matching list row and redraws the list.
     */
    private void handleSuccessResponse(Notification notification) {
        int notificationId = notification.NotificationType;
        if (notification.On) {
            userNotifications.add(notificationId);
        } else {
            // The cast picks remove(Object), so type 5 removes the element equal to 5 rather than
            // the element at index 5.
            userNotifications.remove((Object) Integer.valueOf(notificationId));
        }

        saveNotifications();

        // need to also toggle the switch on the list
        for (Notification item : notifications) {
            if (item.NotificationType == notification.NotificationType) {
                item.On = notification.On;
                break;
            }
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing once the activity is gone or finishing; otherwise the message uses the add or
     * remove wording from the attempted state before On is inverted.
     */
    private void handleErrorResponse(Notification notification) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            String errorMsg = String.format(getString(R.string.set_notifications_fragment_network_error),
                    notification.On ? getString(R.string.set_notifications_fragment_network_error_add) : getString(R.string.set_notifications_fragment_network_error_remove));
            Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
            // toggle the switch back
            notification.On = !notification.On;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches to another league, taking the title from its display name, and rebuilds the header,
     * rows and saved state.
     */
    public void onSelectedLeague(League league) {
        selectedLeague = league;
        teamLeagueTitle = league.DisplayName;
        showData();
    }

    /**
     * Sends the notification as JSON under the "notificationID" key, plus the scope ids; the
     * edited result comes back through onActivityResult.
     */
    private void displayNotificationSettings(Notification notification) {
        Intent intent = new Intent(getActivity(), NotificationSettingsActivity.class);
        intent.putExtra("notificationID", notification.toJson());
        intent.putExtra("gameID", gameId);
        intent.putExtra("teamID", teamId);
        intent.putExtra("leagueID", selectedLeague.LeagueID);
        startActivityForResult(intent, REQUEST_CODE_SETTINGS);
    }

    /**
     * Handles the two result shapes from the settings screen: news sources, or line types with
     * subtypes. In each case the lists are saved locally first, then a request is chosen from the
     * list size and the returned notification's On flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SETTINGS) {
            // Rebuilt from the JSON sent back; its On flag decides between updateNotification and
            // toggleNotification below.
            Notification notification = Notification.fromJson(data.getStringExtra("notificationID"));
            List<Integer> newsSources;
            List<Integer> lineTypesEnabled;
            List<Integer> lineSubTypesEnabled;
            if (data.hasExtra("EXTRA_NEWS_SOURCES")) {
                newsSources = (List<Integer>) JSONObjectCreator.createObjectCollection(data.getStringExtra("EXTRA_NEWS_SOURCES"),
                        new TypeToken<java.util.List<Integer>>() {
                        }.getType());
                // Stored under teamId whatever the category.
                localStorage.setTeamNewsSources(newsSources, teamId);
                // E.g. [2] while on gives updateNotification, [2] while off turns it on with the
                // sources, and [] turns it off only if it was on.
                if (newsSources.size() > 0) {
                    if (notification.On) {
                        // notification was already on, so use the other function
                        updateNotification(notification, newsSources, null, null);
                    } else {
                        toggleNotification(notification, true, newsSources, null, null);
                    }
                } else {
                    if (notification.On) {
                        toggleNotification(notification, false, null, null, null);
                    }
                }
            } else if (data.hasExtra("EXTRA_LINE_SUBTYPES")) {
                // Both lists are parsed with a Gson list-of-Integer type token; a missing
                // "EXTRA_LINE_TYPES" extra is passed to the parser as null.
                lineTypesEnabled = (List<Integer>) JSONObjectCreator.createObjectCollection(data.getStringExtra("EXTRA_LINE_TYPES"),
                        new TypeToken<java.util.List<Integer>>() {
                        }.getType());
                lineSubTypesEnabled = (List<Integer>) JSONObjectCreator.createObjectCollection(data.getStringExtra("EXTRA_LINE_SUBTYPES"),
                        new TypeToken<java.util.List<Integer>>() {
                        }.getType());

                // Only team and game scopes store line settings; other categories skip storage but
                // still send a request below.
                if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
                    localStorage.setTeamNotificationLineSubTypes(teamId, lineSubTypesEnabled);
                    localStorage.setTeamNotificationLineTypes(teamId, lineTypesEnabled);
                } else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME) {
                    localStorage.setGameNotificationLineSubTypes(gameId, lineSubTypesEnabled);
                    localStorage.setGameNotificationLineTypes(gameId, lineTypesEnabled);
                }
                // Only the subtype list is checked; the line-type list is passed along as it is.
                if (lineSubTypesEnabled.size() > 0) {
                    if (notification.On) {
                        // notification was already on, so use the other function
                        updateNotification(notification, null, lineTypesEnabled, lineSubTypesEnabled);
                    } else {
                        toggleNotification(notification, true, null, lineTypesEnabled, lineSubTypesEnabled);
                    }
                } else {
                    // An empty subtype list always sends a turn-off, even when the notification
                    // was already off.
                    toggleNotification(notification, false, null, null, null);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Changes settings for an alert that is already on. Only team and game categories send a
     * request. No progress bar or adapter lock is used, the reply is ignored, and neither On nor
     * the saved id list changes.
     */
    private void updateNotification(Notification notification, @Nullable List<Integer> newsSources,
                                    @Nullable List<Integer> lineTypesEnabled, @Nullable List<Integer> lineSubTypesEnabled) {
        Context context = getContext();
        String appID = Functions.getMetaStringValue(context, "appID");
        String uid = localStorage.getUserUID();
        Call<Void> call = null;
        String newsSourcesStr = null;
        String lineSubTypesEnabledStr = null;
        String lineTypeEnabledStr = null;

        if (pushNotificationsService == null) {
            pushNotificationsService = RestClient.getRetrofit(context).create(PushNotificationsService.class);
        }

        if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_TEAM) {
            newsSourcesStr = joinComponents(newsSources);
            lineSubTypesEnabledStr = joinComponents(lineSubTypesEnabled);
            lineTypeEnabledStr = joinComponents(lineTypesEnabled);
            // Argument order here is type then team id, with line types before subtypes.
            call = pushNotificationsService.updateTeamNotificationSettings(appID, uid, notification.NotificationType,
                    teamId, newsSourcesStr, lineTypeEnabledStr, lineSubTypesEnabledStr);
        } else if (category == SportsConstants.NotificationCategory.NOTIFICATION_CATEGORY_GAME) {
            lineSubTypesEnabledStr = joinComponents(lineSubTypesEnabled);
            lineTypeEnabledStr = joinComponents(lineTypesEnabled);
            call = pushNotificationsService.updateGameNotificationSettings(appID, uid, notification.NotificationType,
                    gameId, lineTypeEnabledStr, lineSubTypesEnabledStr);
        }

        if (call != null) {
            call.enqueue(new Callback<Void>() {

                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {
                    // do nothing
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    // do nothing
                }
            });
        }
    }

    /**
     * Builds a comma-separated string, e.g. [4, 9, 12] gives "4,9,12"; null or an empty list gives
     * null instead of an empty string.
     */
    private String joinComponents(List<Integer> array) {
        if (array == null || array.size() == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (Integer item : array) {
            // A comma is written before every item except the first.
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
