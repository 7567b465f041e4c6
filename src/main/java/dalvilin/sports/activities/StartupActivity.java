/*
 * Runs the startup screen. It seeds and migrates local settings, shows the version and build text,
 * and then chains network calls that choose the current league before handing off to the main
 * screen. onCreate does its local storage work synchronously, starts a background user-ID lookup
 * when none is stored, and starts the startup-values request. On success that request leads to
 * getLeagues in the all-sports build, or to getLeague otherwise, and getLeague may add a
 * conferences fetch. Each step of that chain reposts itself on retryHandler after a failure, and
 * launchGamesActivity ends the chain by opening MainActivity and finishing this screen.
 */
package dalvilin.sports.activities;

import android.app.backup.BackupManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amazon.device.messaging.ADM;
import com.google.firebase.crash.FirebaseCrash;
import com.google.gson.Gson;
import com.lunoapps.main.AsyncResponse;
import com.lunoapps.main.UserAdd;
import com.lunoapps.settings.Settings;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.service.GamesCountUpdateService;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.data.BaseballStatType;
import dalvilin.sportsdata.data.BasketballStatType;
import dalvilin.sportsdata.data.BetPromotion;
import dalvilin.sportsdata.data.Conference;
import dalvilin.sportsdata.data.FootballStatType;
import dalvilin.sportsdata.data.HockeyStatType;
import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Team;
import dalvilin.sportsdata.model.League;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.ConferencesService;
import dalvilin.sportsdata.network.services.LeagueService;
import dalvilin.sportsdata.network.services.UserService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.utils.ApplicationUtils;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StartupActivity extends AppCompatActivity{
    /**
     * Value in seconds; onCreate multiplies it by 1000 to compare it with millisecond timestamps,
     * giving 21,600,000 ms.
     */
    private static final int REGID_CACHE_EXPIRATION = 21600;    // 6 hours

    private LocalStorage localStorage;
    /**
     * The getLeagues response iterates this list, so it must be non-null by then; onCreate creates
     * it before getStartupValues starts the chain.
     */
    private ArrayList<Integer> leaguesToAdd;
    private LeagueService leagueService;
    private ConferencesService conferencesService;
    private UserService userService;
    /**
     * Kept so a repeated getUserID can cancel the earlier in-flight lookup before it starts a new
     * one.
     */
    private Call<Integer> userIdRequest;
    /**
     * Kept so a retry cancels the previous call and onDestroy can cancel it. A canceled Retrofit
     * call reaches onFailure with isCanceled() true, and the callbacks skip that case.
     */
    private Call<List<Parameter>> startupValuesRequest;
    /**
     * Same cancel-on-retry and cancel-on-destroy role as startupValuesRequest, for the
     * single-league request.
     */
    private Call<League> leagueRequest;
    private Call<List<Conference>> conferencesRequest;
    /**
     * Built with the activity on the main thread, so it uses the main looper. Every retry runnable
     * goes through this one Handler, so onDestroy can drop all of them with a single call.
     */
    private final Handler retryHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startup);

        ApplicationUtils.isLollipopOrHigher();
        FirebaseCrash.setCrashCollectionEnabled(true);

        // Reset on every launch: the start date becomes now, the general games offset becomes 0
        // and each named per-league offset becomes -1, whatever was stored before.
        localStorage = LocalStorage.from(this);
        localStorage.setStartDate(DateTime.now());
        localStorage.setGamesOffset(0);
        localStorage.setGamesOffsetNFL(-1);
        localStorage.setGamesOffsetNCAAFB(-1);
        localStorage.setGamesOffsetCFL(-1);
        localStorage.setGamesOffsetXFL(-1);

        // Only a value above 0 is used, as a drawable resource for the whole layout background;
        // the text image is then hidden so it doesn't sit on top of the splash art.
        int splashFileID = Functions.getMetaIntValue(this, "splashFile");
        if (splashFileID > 0) {
            View view = findViewById(R.id.mainLayout);
            view.setBackgroundResource(splashFileID);
            findViewById(R.id.appTextImageView).setVisibility(View.INVISIBLE);
        }

        TextView versionTextView = (TextView) findViewById(R.id.versionTextView);
        // Example: an app version of "2.3" shows as "version 2.3".
        String versionString = String.format(Locale.getDefault(),"version %s", SportsApplicationUtils.getAppVersion(this));
        versionTextView.setText(versionString);

        TextView buildTextView = (TextView) findViewById(R.id.buildTextView);
        // %d takes the integer build number, so build 57 shows as "build #57".
        String buildString = String.format(Locale.getDefault(),"build #%d",SportsApplicationUtils.getAppBuild(this));
        buildTextView.setText(buildString);

        // Runs before the null checks below, so notification data imported from cache files is
        // already stored when those checks decide whether empty maps are needed.
        updateStoredNotifications();

        // create empty notifications structures if necessary
        if (localStorage.getNotificationsGames() == null) {
            localStorage.setNotificationsGames(new HashMap<Integer, LinkedList<Integer>>());
        }
        if (localStorage.getNotificationsLeagues() == null) {
            localStorage.setNotificationsLeagues(new HashMap<Integer, LinkedList<Integer>>());
        }
        if (localStorage.getNotificationsTeams() == null) {
            localStorage.setNotificationsTeams(new HashMap<Integer, LinkedList<Integer>>());
        }

        // update favorite team TeamID with CustomTeamID if it exists
        if (localStorage.getCustomTeamIdsForLeague() != null) {
            // Values must be Integer, because each one is cast when it is copied into TeamID. Keys
            // are matched against the boxed league IDs of the favorites map.
            Map applicableCustomTeamIDs =  localStorage.getCustomTeamIdsForLeague();
            HashMap<Integer,Team> favoriteTeams = localStorage.getFavoriteTeamsMap();
            // put replaces the value under a key that already exists, so it doesn't change the key
            // set; that is why calling put while iterating keySet is allowed here. Example:
            // favorites {3: team with TeamID 10} and custom IDs {3: 99} leave team 3 with TeamID
            // 99.
            for (int lid : favoriteTeams.keySet()) {
                if (applicableCustomTeamIDs.containsKey(lid)) {
                    Team favoriteTeam = favoriteTeams.get(lid);
                    favoriteTeam.TeamID = (Integer) applicableCustomTeamIDs.get(lid);
                    favoriteTeams.put(lid, favoriteTeam);
                }
            }

            localStorage.setFavoriteTeamsMap(favoriteTeams);
            // Setting this to null is what stops later launches from applying the substitution
            // again, provided the getter then returns null.
            localStorage.setCustomTeamIdsForLeagues(null);
        }

        // setFirstRun is called only after all four defaults are written: update interval 30,
        // sound "default", vibration off, plays shown.
        if (localStorage.isFirstRun()) {
            localStorage.setUpdateInterval(30);
            localStorage.setAlertSound("default");
            localStorage.setAlertVibrate(false);
            localStorage.setShowPlays(true);
            localStorage.setFirstRun();
        }

        if (localStorage.getUserUID() == null) {
            // Random and upper-cased. It is created once per install and then sent as the user
            // identifier in getUserID and getStartupValues.
            String uuid = UUID.randomUUID().toString().toUpperCase();
            localStorage.setUserUID(uuid);
            // Tells the platform backup service that app data changed, so the new UID is included
            // in its next backup pass.
            new BackupManager(this).dataChanged();
        }

        // 0 means no server ID is stored yet. The lookup runs in the background and its result is
        // only saved, so the startup chain never waits for it.
        if (localStorage.getUserID() == 0) {
            getUserID();
        }

        // Must be set before getStartupValues below, because the getLeagues callback it leads to
        // iterates this list.
        leaguesToAdd = new ArrayList<>();

        String lastVersionChecked = LocalStorage.from(this).getLastVersionRun();
        String appVersion = SportsApplicationUtils.getAppVersion(this);
        lastVersionChecked.equals(appVersion);

        // Runs before any network call, so the leaders stat-type defaults exist even if startup
        // never reaches the main screen.
        setDefaultLeadersStatTypes();

        getStartupValues();
        long regIDCacheTime = localStorage.getRegIdCacheTime();
        // Registration runs when no cache time is stored (0 or less) or when the stored time is
        // 21,600,000 ms old or more. Example: a time stored two hours ago gives 7,200,000 ms
        // elapsed, which is below the limit, so registration is skipped.
        boolean forceGCMRegistration =  regIDCacheTime > 0 && (System.currentTimeMillis() - regIDCacheTime) < (REGID_CACHE_EXPIRATION * 1000);
        if (!forceGCMRegistration) {
            // Does anything only on Amazon devices; see registerForNotifications.
            registerForNotifications();
        }
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending message, so all queued retries are dropped first;
        // otherwise a retry could fire after destruction and start a fresh request.
        retryHandler.removeCallbacksAndMessages(null);
        if (startupValuesRequest != null) {
            startupValuesRequest.cancel();
        }
        if (leagueRequest != null) {
            leagueRequest.cancel();
        }
        if (conferencesRequest != null) {
            conferencesRequest.cancel();
        }
        super.onDestroy();
    }

    /**
     * Asks the server for the numeric user ID that matches the stored UID and saves it. A failed
     * call or an empty body leaves the stored ID at 0, so onCreate tries again on the next launch.
     */
    private void getUserID() {
        // The service is built lazily and shared with getStartupValues. An earlier request can
        // only exist once the service exists, which is why the cancel sits in the else branch.
        if (userService == null) {
            Retrofit retrofit = RestClient.getRetrofit(SportsApplication.getContext());
            userService = retrofit.create(UserService.class);
        } else if (userIdRequest != null) {
            userIdRequest.cancel();
        }

        userIdRequest = userService.getUserId(localStorage.getUserUID(), 1);

        userIdRequest.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call,Response<Integer> response) {
                // response.body() is unboxed into an int, so the null check prevents a
                // NullPointerException on an empty body.
                if (response.isSuccessful() && response.body() != null) {
                    int userID = response.body();
                    localStorage.setUserID(userID);
                }
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {

            }
        });
    }


    /**
     * Sends the platform name, OS release, appID meta-data, a combined version string and the UID.
     * A successful reply is stored by readParameters and then moves the chain on to league
     * loading.
     */
    private void getStartupValues() {
        if (userService == null) {
            Retrofit retrofit = RestClient.getRetrofit(SportsApplication.getContext());
            userService = retrofit.create(UserService.class);
        } else if (startupValuesRequest != null) {
            startupValuesRequest.cancel();
        }

        String appVersion = SportsApplicationUtils.getAppVersion(this);
        int appBuild = SportsApplicationUtils.getAppBuild(this);
        String userUID = localStorage.getUserUID();

        // Because onCreate calls getUserID first, userService already exists when this runs at
        // startup, and startupValuesRequest is null until this assignment.
        startupValuesRequest = userService.getStartupValues(
                "Android",
                Build.VERSION.RELEASE,
                Functions.getMetaStringValue(this,"appID"),
                String.format(Locale.getDefault(),"%s (%d)", appVersion, appBuild),
                userUID
        );

        startupValuesRequest.enqueue(new Callback<List<Parameter>>() {
            @Override
            public void onResponse(Call<List<Parameter>> call,Response<List<Parameter>> response) {
                if (response.isSuccessful()) {
                    List<Parameter> parameters = response.body();
                    readParameters(parameters);

                    // The all-sports build downloads the full league list; any other build loads
                    // only the league named by its leagueID meta-data.
                    if (SportsApplicationUtils.isAllSportsApp()) {
                        getLeagues();
                    } else {
                        getLeague();
                    }
                }
                else {
                    // The error text stays on screen until a retry succeeds and this activity
                    // moves on.
                    TextView loadingTextView = (TextView) findViewById(R.id.loadingTextView);
                    loadingTextView.setText(R.string.startup_activity_error);
                    Runnable task = new Runnable(){
                        public void run() {
                            getStartupValues();
                        }
                    };
                    // Retrofit on Android delivers callbacks on the main thread, so this Handler
                    // posts the retry back to the main looper. Retries repeat every 2 seconds with
                    // no limit until the server answers successfully or the activity is destroyed.
                    retryHandler.postDelayed(task, 2000);
                }
            }

            @Override
            public void onFailure(Call<List<Parameter>> call, Throwable t) {
                // A call canceled by a retry or by onDestroy also lands here. Skipping it stops a
                // canceled request from scheduling another retry after the activity is gone.
                if (!call.isCanceled()) {
                    TextView loadingTextView = (TextView) findViewById(R.id.loadingTextView);
                    loadingTextView.setText(R.string.startup_activity_error);
                    Runnable task = new Runnable(){
                        public void run() {
                            getStartupValues();
                        }
                    };
                    retryHandler.postDelayed(task, 2000);
                }
            }
        });
    }

    /**
     * Downloads every league, seeds or extends the saved selection, picks a current league if none
     * is set, caches the list and opens the main screen. A failure shows the league error text and
     * retries every 2 seconds.
     */
    private void getLeagues() {
        if (leagueService == null) {
            Retrofit leagueRetrofit = RestClient.getRetrofit(this);
            leagueService = leagueRetrofit.create(LeagueService.class);
        }
        leagueService.getLeagues(
                Functions.getMetaStringValue(this,"appID"),
                SportsApplicationUtils.getAppVersion(this),
                SportsApplicationUtils.getAppBuild(this)).enqueue(new Callback<List<League>>() {
            @Override
            public void onResponse(Call<List<League>> call, Response<List<League>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<League> leagues = response.body();

                    // is this the app's first run?
                    if (localStorage.getSelectedLeagues() == null) {
                        // A null selection is treated as first use: the selection becomes the IDs
                        // of the leagues flagged DefaultSelected, in the order the server sent
                        // them.
                        ArrayList<Integer> defaultSelectedLeagues = new ArrayList<>();
                        for (League league : leagues) {
                            if (league.DefaultSelected) {
                                defaultSelectedLeagues.add(league.LeagueID);
                            }
                        }
                        localStorage.setSelectedLeagues(defaultSelectedLeagues);
                    }
                    else {

                        // add any new leagues to the front of the current selection
                        ArrayList<Integer> currentLeagues = localStorage.getSelectedLeagues();
                        // Each ID is inserted at index 0, so several new IDs end up in reverse
                        // order. Adding [7, 8] to [1, 2] gives [8, 7, 1, 2], and an ID already
                        // present is skipped.
                        for (Integer newLeagueID : leaguesToAdd) {
                            if (!currentLeagues.contains(newLeagueID)) {
                                currentLeagues.add(0, newLeagueID);
                            }
                        }
                        localStorage.setSelectedLeagues(currentLeagues);
                    }

                    // A current league is chosen only when none is set yet, so a league already
                    // held by SportsApplication is kept.
                    if (SportsApplication.getLeague() == null) {
                        if (SportsApplicationUtils.isAllSportsApp()) {
                            // default to appropriate league based on current month
                            DateTime now = new DateTime(System.currentTimeMillis());
                            // Joda months run from 1 to 12.
                            int month = now.getMonthOfYear();
                            int leagueID;
                            // Months 10 to 12 and month 1 give ID 2, months 2 and 3 give ID 4, and
                            // months 4 to 9 give ID 1; a launch in March, for example, picks 4.
                            switch (month) {
                                case 10:
                                case 11:
                                case 12:
                                case 1:
                                    leagueID = 2;
                                    break;
                                case 2:
                                case 3:
                                    leagueID = 4;
                                    break;
                                default:
                                    leagueID = 1;
                                    break;
                            }

                            League currentLeague = SportsApplicationUtils.getLeagueById(leagues, leagueID);
                            // If the month's league ID is not in the downloaded list, the first
                            // league in the list becomes current.
                            if (currentLeague != null) {
                                SportsApplication.setLeague(currentLeague);
                            }
                            else {
                                SportsApplication.setLeague(leagues.get(0));
                            }
                        }
                        else {
                            SportsApplication.setLeague(leagues.get(0));
                        }
                    }

                    // The list is cached after the current league is chosen, so it is stored
                    // before the update service and the main screen start.
                    localStorage.setLeagues(leagues);

                    // Unlike getLeague, this path starts the games count service no matter what
                    // type of league is current.
                    GamesCountUpdateService.launch(StartupActivity.this);

                    launchGamesActivity();
                }
                else {
                    TextView loadingTextView = (TextView) findViewById(R.id.loadingTextView);
                    loadingTextView.setText(getString(R.string.startup_activity_league_error));
                    Runnable task = new Runnable(){
                        public void run() {
                            getLeagues();
                        }
                    };
                    retryHandler.postDelayed(task, 2000);
                }
            }

            @Override
            public void onFailure(Call<List<League>> call, Throwable t) {
                if (!call.isCanceled()) {
                    TextView loadingTextView = (TextView) findViewById(R.id.loadingTextView);
                    loadingTextView.setText(getString(R.string.startup_activity_league_error));
                    Runnable task = new Runnable() {
                        public void run() {
                            getLeagues();
                        }
                    };
                    retryHandler.postDelayed(task, 2000);
                }
            }
        });
    }

    private void readParameters(List<Parameter> parameters) {
        for (Parameter param : parameters) {
            if (param.Key.equals("showPreGameAd")) {
                localStorage.setShowPreGameAd("1".equals(param.Value));
            }
            else if (param.Key.equals("useTeamLogos")) {
                localStorage.setUseTeamLogos("1".equals(param.Value));
            }
            else if (param.Key.equals("showPlaceBetButton")) {
                localStorage.setShowBetButton("1".equals(param.Value));
            }
            else if (param.Key.equals("placeBetURL")) {
                localStorage.setPlaceBetURL(param.Value);
            }
            else if (param.Key.equals("showTicketsButton")) {
                localStorage.setShowTicketsButton("1".equals(param.Value));
            }
            else if (param.Key.equals("gametimeURL")) {
                localStorage.setGametimeURL(param.Value);
            }
            else if (param.Key.equals("ticketNetworkURL")) {
                localStorage.setTicketNetworkURL(param.Value);
            }
            else if (param.Key.equals("ticketNetworksPct")) {
                localStorage.setTicketNetworksPct(param.Value);
            }
            else if(param.Key.equals("gameBetPromoPct")){
                localStorage.setGameBetPromoPct(Integer.parseInt(param.Value));
            }
        }
    }

    /**
     * Loads the single league named by the leagueID meta-data and makes it current. It then
     * decides whether conferences must be fetched before the main screen opens. A failure shows
     * the league error text and retries every 2 seconds.
     */
    private void getLeague() {
        if (leagueService == null) {
            Retrofit retrofit = RestClient.getRetrofit(SportsApplication.getContext());
            leagueService = retrofit.create(LeagueService.class);
        }
        else if (leagueRequest != null) {
            leagueRequest.cancel();
        }

        leagueRequest = leagueService.getLeague(Functions.getMetaIntValue(SportsApplication.getContext(),"leagueID"));
        leagueRequest.enqueue(new Callback<League>() {
            @Override
            public void onResponse(Call<League> call, Response<League> response) {
                if (response.isSuccessful() & response.body() != null) {
                    SportsApplication.setLeague(response.body());

                    // Football leagues do not start the games count service on this path.
                    if (!SportsApplication.getLeague().isFootballLeague()) {
                        // kick off games count update service
                        GamesCountUpdateService.launch(StartupActivity.this);
                    }

                    // Conferences are fetched only for an NCAA league in a single-league build,
                    // and only when none are cached for that league ID. Every other case opens the
                    // main screen at once.
                    if (SportsApplication.getLeague().isNCAALeague()) {
                        if (SportsApplicationUtils.isAllSportsApp()) {
                            launchGamesActivity();
                        }
                        else {
                            if (localStorage.getConferencesForLeague(SportsApplication.getLeague().LeagueID) == null) {
                                getConferences();
                            }
                            else {
                                launchGamesActivity();
                            }
                        }
                    }
                    else {
                        launchGamesActivity();
                    }
                }
                else {
                    TextView loadingTextView = (TextView) findViewById(R.id.loadingTextView);
                    loadingTextView.setText(getString(R.string.startup_activity_league_error));
                    Runnable task = new Runnable(){
                        public void run() {
                            getLeague();
                        }
                    };
                    retryHandler.postDelayed(task, 2000);
                }
            }

            @Override
            public void onFailure(Call<League> call, Throwable t) {
                if (!call.isCanceled()) {
                    TextView loadingTextView = (TextView) findViewById(R.id.loadingTextView);
                    loadingTextView.setText(getString(R.string.startup_activity_league_error));
                    Runnable task = new Runnable(){
                        public void run() {
                            getLeague();
                        }
                    };
                    retryHandler.postDelayed(task, 2000);
                }
            }
        });
    }

    /**
     * Fetches the conferences of the current league and passes them through
     * ApplicationUtils.getUpdatedConferencesWithDefault. The result is cached under the league ID
     * before the main screen opens.
     */
    private void getConferences() {
        if (conferencesService == null) {
            Retrofit retrofit = RestClient.getRetrofit(this);
            conferencesService = retrofit.create(ConferencesService.class);
        }
        else if (conferencesRequest != null) {
            conferencesRequest.cancel();
        }

        // Reads the league that getLeague has already set, so this must only run after getLeague
        // has stored a league in SportsApplication.
        conferencesRequest = conferencesService.getConferences(SportsApplication.getLeague().LeagueID);
        conferencesRequest.enqueue(new Callback<List<Conference>>() {
            @Override
            public void onResponse(Call<List<Conference>> call, Response<List<Conference>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<Conference> conferences = ApplicationUtils.getUpdatedConferencesWithDefault(SportsApplication.getLeague().LeagueID, response.body());
                    localStorage.setConferencesForLeague(SportsApplication.getLeague().LeagueID, conferences);

                    launchGamesActivity();
                }
                else {
                    // Unlike the other steps, a retry here leaves the loading text unchanged.
                    Runnable task = new Runnable(){
                        public void run() {
                            getConferences();
                        }
                    };
                    retryHandler.postDelayed(task, 2000);
                }
            }

            @Override
            public void onFailure(Call<List<Conference>> call, Throwable t) {
                // Canceled calls are ignored, the same as in the other steps, so onDestroy or a
                // retry does not trigger another request.
                if (!call.isCanceled()) {
                    Runnable task = new Runnable() {
                        public void run() {
                            getConferences();
                        }
                    };
                    retryHandler.postDelayed(task, 2000);
                }
            }
        });
    }

    private void addUserToBetRegistration() {
        Integer betRegistrationAppId = Functions.getMetaIntValue(this, "betRegistrationAppID");
        if (betRegistrationAppId > 0) {
            UserAdd useradd = new UserAdd(this, betRegistrationAppId.toString(), "EN");
            useradd.delegate = new AsyncResponse() {
                @Override
                public String processFinish(String result) {
                    Log.i("betReg userAdd", result);
                    String notifications = Settings.getNotifications(StartupActivity.this);
                    Log.i("betReg notifications", notifications);

                    // check the notifications returned from betReg and build a Promotion object to pass to the app
                    if (notifications != null) {
                        try {
                            Gson gson = new Gson();
                            Map mp = gson.fromJson(notifications, Map.class);
                            if (mp.size() > 0) {
                                BetPromotion betPromo = new BetPromotion();
                                for (Object value : mp.values()) {
                                    Map item = (Map) value;
                                    if (item.containsKey("TypeID")) {
                                        int typeID = Integer.parseInt((String) item.get("TypeID"));
                                        switch (typeID) {
                                            case 1:
                                                betPromo.HeadlineMap = item;
                                                break;
                                            case 2:
                                                betPromo.GamePromoMap = item;
                                                break;
                                            case 3:
                                                betPromo.RegistrationMap = item;
                                                break;
                                            case 4:
                                                betPromo.RegistrationCompleteMap = item;
                                                break;
                                        }
                                    }
                                }

                                SportsApplication.setBetPromotion(betPromo);
                            }
                        } catch (Exception ex) {
                            Log.e("betReg exception", ex.getMessage());
                        }
                    }

                    return null;
                }
            };

            useradd.execute();
        }
    }

    private void registerForNotifications() {
        // Non-Amazon devices do nothing in this method.
        if (Functions.isAmazonDevice()) {
            try {
                ADM adm = new ADM(StartupActivity.this);
                adm.startRegister();
            }
            catch (Exception ex) {
                // Any exception while creating or starting ADM is caught here. The user sees a
                // long toast and startup carries on without notifications.
                Toast.makeText(StartupActivity.this, getString(R.string.startup_activity_unable_to_received_notifications),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Moves notification JSON left in the cache directory (games, teams and leagues files) into
     * LocalStorage and deletes each file once it is stored. Each file has its own try block, so an
     * I/O error on one file doesn't stop the other two.
     */
    private void updateStoredNotifications() {
        try {
            File gameTmpNotificationsFile = new File(getCacheDir(), "gameNotifications.json");
            if (gameTmpNotificationsFile.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(gameTmpNotificationsFile));
                StringBuilder notificationsBuilder = new StringBuilder();

                String readLine = null;
                // readLine drops line breaks, so the lines are joined with no separator. JSON
                // cannot hold a raw newline inside a string, so the joined text stays valid.
                while ((readLine = reader.readLine()) != null) {
                    notificationsBuilder.append(readLine);
                }

                reader.close();
                localStorage.setNotificationsGames(notificationsBuilder.toString());
                // Reached only after a complete read and store, so a file whose read throws stays
                // in place for the next launch.
                gameTmpNotificationsFile.delete();
            }
        }
        catch (IOException e) {
            Log.e("Game_Notifications", e.getMessage());
        }
        try {
            // Same read, store and delete sequence as the games file, stored as team
            // notifications.
            File gameTmpNotificationsFile = new File(getCacheDir(), "teamNotifications.json");
            if (gameTmpNotificationsFile.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(gameTmpNotificationsFile));
                StringBuilder notificationsBuilder = new StringBuilder();

                String readLine = null;
                while ((readLine = reader.readLine()) != null) {
                    notificationsBuilder.append(readLine);
                }

                reader.close();
                localStorage.setNotificationsTeams(notificationsBuilder.toString());
                gameTmpNotificationsFile.delete();
            }
        }
        catch (IOException e) {
            Log.e("Team_Notifications", e.getMessage());
        }
        try {
            // Same sequence again, stored as league notifications.
            File gameTmpNotificationsFile = new File(getCacheDir(), "leagueNotifications.json");
            if (gameTmpNotificationsFile.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(gameTmpNotificationsFile));
                StringBuilder notificationsBuilder = new StringBuilder();

                String readLine = null;
                while ((readLine = reader.readLine()) != null) {
                    notificationsBuilder.append(readLine);
                }

                reader.close();
                localStorage.setNotificationsLeagues(notificationsBuilder.toString());
                gameTmpNotificationsFile.delete();
            }
        }
        catch (IOException e) {
            Log.e("League_Notifications", e.getMessage());
        }
    }

    /**
     * Final step of every successful startup path: getLeagues, getLeague, or getConferences after
     * its fetch.
     */
    private void launchGamesActivity() {
        dalvilin.sportsdata.storage.LocalStorage.from(this).getLastTimeContinuedAsGuest();
        Settings.isLoggedIn(this);
        Intent intent = new Intent(this, MainActivity.class);
        // REORDER_TO_FRONT brings a MainActivity already in the task to the front instead of
        // stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing Back on the main screen
        // doesn't return here.
        finish();
    }

    private void setDefaultLeadersStatTypes() {
        // If any one of keys 1, 2, 4 and 6 has no stored value, all four are rewritten, including
        // any choice already saved under another key. Example: with key 6 missing and key 1 set to
        // some other stat, key 1 goes back to the batting-average ID.
        if (localStorage.getDefaultLeadersStatType(1) == null ||
                localStorage.getDefaultLeadersStatType(2) == null ||
                localStorage.getDefaultLeadersStatType(4) == null ||
                localStorage.getDefaultLeadersStatType(6) == null) {
            localStorage.setDefaultLeadersStatType(1, BaseballStatType.BASEBALL_STAT_BATTINGAVG.getId());
            localStorage.setDefaultLeadersStatType(2, FootballStatType.FOOTBALL_STAT_PASSINGYARDS.getId());
            localStorage.setDefaultLeadersStatType(4, BasketballStatType.BASKETBALL_STAT_POINTS.getId());
            localStorage.setDefaultLeadersStatType(6, HockeyStatType.HOCKEY_STAT_GOALS.getId());
        }

        // The teams version checks the six keys 1 to 6 and also rewrites all six when any one is
        // missing. Keys 2 and 3 share the football points-scored stat, and keys 4 and 5 share the
        // basketball points stat.
        if (localStorage.getDefaultTeamsLeadersStatType(1) == null ||
                localStorage.getDefaultTeamsLeadersStatType(2) == null ||
                localStorage.getDefaultTeamsLeadersStatType(3) == null ||
                localStorage.getDefaultTeamsLeadersStatType(4) == null ||
                localStorage.getDefaultTeamsLeadersStatType(5) == null ||
                localStorage.getDefaultTeamsLeadersStatType(6) == null) {
            localStorage.setDefaultTeamsLeadersStatType(1, BaseballStatType.BASEBALL_STAT_RUNSSCORED.getId());
            localStorage.setDefaultTeamsLeadersStatType(2, FootballStatType.FOOTBALL_STAT_POINTSSCORED.getId());
            localStorage.setDefaultTeamsLeadersStatType(3, FootballStatType.FOOTBALL_STAT_POINTSSCORED.getId());
            localStorage.setDefaultTeamsLeadersStatType(4, BasketballStatType.BASKETBALL_STAT_POINTS.getId());
            localStorage.setDefaultTeamsLeadersStatType(5, BasketballStatType.BASKETBALL_STAT_POINTS.getId());
            localStorage.setDefaultTeamsLeadersStatType(6, HockeyStatType.HOCKEY_STAT_GOALS.getId());
        }
    }
}
