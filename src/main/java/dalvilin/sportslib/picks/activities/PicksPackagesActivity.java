/*
 * Lists one tout's pick packages, lets the user buy them through Play billing, has the server
 * confirm each purchase, and keeps confirmed purchases in a JSON cache file keyed by tout ID.
 * onStart builds a BillingManager; when its setup finishes, cached purchases are loaded and the
 * tout (if unknown) and then its packages are fetched, which in turn starts product-detail,
 * promo-text and pick-count requests that fill the adapter. A tap on a package records
 * purchasingPickPackage and a start date, either directly for one-day packages or after a
 * game-count request and a confirmation dialog for longer ones. Billing's onPurchase then sends
 * the purchase to the server using those two fields, so both must be set before the billing flow
 * starts. A second path activates an existing subscription from a user key and code, and onStop
 * closes billing and cancels every request still in flight.
 */
package dalvilin.sportslib.picks.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import dalvilin.sportsdata.data.Parameter;
import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPackagePromo;
import dalvilin.sportsdata.data.ToutPickCount;
import dalvilin.sportsdata.data.ToutPickPackage;
import dalvilin.sportsdata.data.ToutPickPackagePurchase;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.DateUtils;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.R;
import dalvilin.sportslib.SportsLibraryApplication;
import dalvilin.sportslib.picks.adapters.ToutPicksPackagesAdapter;
import dalvilin.sportslib.utils.ApplicationUtils;
import dalvilin.sportslib.utils.BillingManager;
import dalvilin.sportslib.utils.UIUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * All state lives in instance fields that network callbacks and billing callbacks update;
 * Retrofit's enqueue delivers its callbacks on the Android main thread, so they touch the views
 * directly.
 */
public class PicksPackagesActivity extends AppCompatActivity {

    /**
     * When true, completePickPackagePurchase receives the string "true" as its last argument; when
     * false that argument is null.
     */
    private static final boolean TEST_MODE = true;

    /**
     * Holds the "toutID" extra, or -1 when the extra is absent; only getTout reads it, to fetch
     * the tout when none was passed in.
     */
    private int toutId;
    private LocalStorage localStorage;

    /**
     * Parsed from the "tout" extra and possibly null; later code reads tout.ToutID without checks,
     * so it must be set (here or by getTout) before packages are requested.
     */
    private Tout tout;
    private ToutPicksPackagesAdapter adapter;
    private LinearLayout progressLayout;
    private TextView tvProgressMessage;

    private PicksService picksService;
    private List<ToutPickPackage> toutPickPackages;
    /**
     * Date from the "Game-Date" header of the pick-count and game-count responses, at midnight
     * GMT; purchase start and end dates are this value plus whole days of 86400 seconds.
     */
    private DateTime gameDate;
    /**
     * Tout ID to that tout's confirmed purchases; read from and written back to the cache file,
     * and replaced by an empty map when nothing could be loaded.
     */
    private HashMap<Integer, List<ToutPickPackagePurchase>> purchasedPicksPackagesMap;
    /**
     * League ID to that league's packages in server order; packages whose LeagueID is 0 sit under
     * key 0 and receive the summed pick counts.
     */
    private HashMap<Integer, List<ToutPickPackage>> packagesMap;
    private HashMap<Integer, String> promoTextMap;

    //billing
    private DateTime purchasingPackageStartDate;
    /**
     * SKU to billing details, filled by loadProducts; a package can only be bought once its
     * ProductID has an entry here, otherwise taps and startPurchase do nothing.
     */
    private HashMap<String, SkuDetails> productsMap = new HashMap<>();
    /**
     * Created in onStart and closed and set to null in onStop, so the callbacks below belong to
     * the current start of the activity.
     */
    private BillingManager billingManager;
    /**
     * The package being bought; read by getGameCounts and onPurchase to get duration, league and
     * package ID, and cleared when billing reports a cancel or error.
     */
    private ToutPickPackage purchasingPickPackage;

    /**
     * Each call is kept so that issuing the same request again cancels the previous one and onStop
     * can cancel all that are still running.
     */
    private Call<List<ToutPickPackage>> getPicksPackagesRequest;
    private Call<List<ToutPackagePromo>> getPicksPackagesPromoTextRequest;
    private Call<List<ToutPickCount>> getPicksCountsTodayTomorrowRequest;
    private Call<ToutPickPackagePurchase> completePurchaseRequest;
    private Call<List<Parameter>> getStartedUpcomingGameCountsTodayRequest;
    private Call<Tout> requestTout;
    private Call<ToutPickPackagePurchase> activateSubscriptionRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picks_packages);

        // The default of -1 marks a missing extra; the value is only used when the tout JSON is
        // missing too.
        toutId = getIntent().getIntExtra("toutID", -1);
        tout = JSONObjectCreator.createObject(getIntent().getStringExtra("tout"), Tout.class);

        localStorage = LocalStorage.from(this);
        //set up toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // With no tout yet the title stays empty until getTout sets it from the server
            // response.
            getSupportActionBar().setTitle(tout != null ? tout.ToutName : null);
        }

        //progress
        progressLayout = findViewById(R.id.progressLayout);
        tvProgressMessage = findViewById(R.id.tvProgressMessage);

        // Opens the dialog for entering a user key and activation code from another device.
        findViewById(R.id.view_activate).setOnClickListener(v -> showActivateDialog());

        //recycler view
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //set up adapter
        adapter = new ToutPicksPackagesAdapter(tout);
        adapter.setItemActionListener(new ToutPicksPackagesAdapter.ItemActionListener() {
            @Override
            public void pickPurchaseRequested(ToutPickPackage tpp, boolean tomorrow) {
                //get product
                final SkuDetails skuDetails = productsMap.get(tpp.ProductID);
                // Without product details the tap is ignored, so packages cannot be bought before
                // querySkuDetailsAsync has answered.
                if (skuDetails != null) {
                    purchasingPickPackage = tpp;
                    Timber.e("%s", purchasingPickPackage.PackageID);
                    // A one-day package starts on the date the adapter reports (today or tomorrow)
                    // and goes straight to billing without the game-count check.
                    if (tpp.Duration == 1) {
                        if (tomorrow) {
                            // Adds 86400 seconds, so midnight GMT of the game date becomes
                            // midnight GMT of the next date.
                            purchasingPackageStartDate = gameDate.plusSeconds(60 * 60 * 24);
                        } else {
                            purchasingPackageStartDate = gameDate;
                        }

                        showProgress("activating...");
                        if (billingManager != null) {
                            billingManager.initiatePurchaseFlow(skuDetails);
                        }
                    } else {
                        // Longer packages first ask the server for game counts; a LeagueID of 0
                        // means the package covers every league, so IDs 1 through 6 are sent
                        // instead.
                        List<Integer> leagueIds = new ArrayList<>();
                        if (tpp.LeagueID != 0) {
                            leagueIds.add(tpp.LeagueID);
                        } else {
                            leagueIds.add(1);
                            leagueIds.add(2);
                            leagueIds.add(3);
                            leagueIds.add(4);
                            leagueIds.add(5);
                            leagueIds.add(6);
                        }
                        getGameCounts(leagueIds);

                    }
                }
            }

            @Override
            public void pickInfoRequested(ToutPickPackagePurchase toutPickPackagePurchase) {
                // The pattern prints the full weekday name, the full month name and the day
                // number.
                DateTimeFormatter fmt = DateTimeFormat.forPattern("EEEE, MMMM d");
                fmt.withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").getID())).withLocale(Locale.getDefault());
                StringBuilder builder = new StringBuilder();
                // Equal start and end dates mean a single day, so the text names that day;
                // otherwise it names the last day covered.
                if(toutPickPackagePurchase.getStartDate().equals(toutPickPackagePurchase.getEndDate())) {
                    builder.append(String.format(Locale.getDefault(), "You have access to picks for all games playing on %s", fmt.print(toutPickPackagePurchase.getStartDate())));
                } else {
                    builder.append(String.format(Locale.getDefault(), "You have access to picks for all games playing through %s", fmt.print(toutPickPackagePurchase.getEndDate())));
                }

                // Only purchases carrying an activation code get the key and code; the key shown
                // is the first 8 characters of the user UID, which showActivateDialog expects on
                // the other device.
                if(toutPickPackagePurchase.ActivationCode != null && !toutPickPackagePurchase.ActivationCode.equals("")) {
                    builder.append(String.format(Locale.getDefault(), "\n\nYou can activate your subscription on other devices with the following:" +
                        "\nUser Key: %s" +
                        "\nActivation Code: %s", localStorage.getUserUID().substring(0, 8), toutPickPackagePurchase.ActivationCode));
                }

                new AlertDialog.Builder(PicksPackagesActivity.this)
                    .setTitle("")
                    .setMessage(builder.toString())
                    .setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                    .show();
            }

            @Override
            public void viewActivePicks(ToutPickPackagePurchase toutPickPackagePurchase) {
                // Opens the picks screen for the purchased package's league, passing the tout on
                // as JSON.
                Intent picksIntent = new Intent(PicksPackagesActivity.this, PicksActivity.class);
                picksIntent.putExtra("tout", JSONObjectCreator.createJson(tout));
                picksIntent.putExtra("leagueID", toutPickPackagePurchase.LeagueID);
                startActivity(picksIntent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The billing manager is rebuilt on every start because onStop closes it; its setup
        // callback then reloads cached purchases and all screen data.
        initBillingManager();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Registers callbacks that drive both loading (after setup) and purchase completion (after
     * billing reports a purchase).
     */
    private void initBillingManager() {
        //init billing manager
        billingManager = new BillingManager(this, new BillingManager.BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                //load saved purchased pick packages
                loadPurchasedPickPackages();
                // Loading leaves the map null when the cache file is missing or unreadable, and
                // later code calls get on it, so an empty map stands in.
                if (purchasedPicksPackagesMap == null) {
                    purchasedPicksPackagesMap = new HashMap<>();
                }
                // Packages need tout.ToutID, so a missing tout is fetched first and getTout then
                // requests the packages itself.
                if (tout != null) {
                    getToutPicksPackages();
                } else {
                    getTout();
                }
            }

            @Override
            public void onPurchasesUpdated(final List<Purchase> purchases) {
                //handle any old purchases we haven't consumed
                if (purchases != null && purchases.size() > 0) {
                    for (final Purchase purchase : purchases) {
                        //consume all purchased picks packages
                        if (!purchase.getSku().equals("android.sportsalerts.adfree")) {
                            billingManager.consumePurchase(purchase.getPurchaseToken(), (responseCode, purchaseToken)->{
                                return;
                            });

                        }
                    }
                }
            }

            @Override
            public void onPurchase(final Purchase purchase) {
                //consume purchase
                billingManager.consumePurchase(purchase.getPurchaseToken(), (responseCode, purchaseToken) -> {
                    return;
                });

                //verify purchase on server
                if (picksService == null) {
                    picksService = RestClient.getRetrofit(SportsLibraryApplication.getContext()).create(PicksService.class);
                } else if (completePurchaseRequest != null) {
                    completePurchaseRequest.cancel();
                }

                showProgress(R.string.picks_activity_activating_pick);
                Timber.e("%s", DateUtils.getServerDateFormatter().print(purchasingPackageStartDate));
                Timber.e("%s", purchasingPickPackage.PackageID);
                // Sends the app ID from the manifest metadata, the user UID, the package ID, the
                // purchase JSON and signature for server verification, and the start date in the
                // server's date format.
                completePurchaseRequest = picksService.completePickPackagePurchase(Functions.getMetaStringValue(SportsLibraryApplication.getContext(), "appID"), localStorage.getUserUID(), purchasingPickPackage.PackageID, purchase.getOriginalJson(), purchase.getSignature(), DateUtils.getServerDateFormatter().print(purchasingPackageStartDate), TEST_MODE ? "true" : null);
                completePurchaseRequest.enqueue(new Callback<ToutPickPackagePurchase>() {
                    @Override
                    public void onResponse(Call<ToutPickPackagePurchase> call, Response<ToutPickPackagePurchase> response) {
                        dismissProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            ToutPickPackagePurchase toutPickPackagePurchase = response.body();
                            // The server's record, not the billing purchase, is stored, then saved
                            // to the cache file and pushed to the adapter with the current game
                            // date.
                            addPickPackagePurchase(toutPickPackagePurchase);
                            //save
                            savePurchasedPickPackages();
                            adapter.updateWithPurchasedPackages(purchasedPicksPackagesMap.get(tout.ToutID), gameDate);
                            // A package spanning several days comes with an activation code, so
                            // the user is pointed to the info action that shows the key and code.
                            if(!toutPickPackagePurchase.getStartDate().isEqual(toutPickPackagePurchase.getEndDate())) {
                                new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("Thank you!")
                                    .setMessage("If you'd like to activate your subscription on other devices tap the info to get your key & code")
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                                    .show();
                            } else {
                                new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("Thank you!")
                                    .setMessage("Your purchase was successful!")
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                                    .show();

                            }
                        } else {
                            showPurchaseErrorContactDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<ToutPickPackagePurchase> call, Throwable t) {
                        // Calls cancelled by onStop or by a newer request end here silently,
                        // without a dialog.
                        if (!call.isCanceled()) {
                            dismissProgress();
                            showPurchaseErrorContactDialog();
                        }
                    }
                });
            }

            @Override
            public void onFailedToInitialize() {
                //issue with billing
                getSimpleAlert(R.string.picks_activity_error_loading, R.string.picks_activity_error_purchasing_message)
                        .setOnCancelListener(dialog -> finish())
                        .show();
            }

            @Override
            public void onCancelledOrError() {
                dismissProgress();
                purchasingPickPackage = null;
            }
        });
    }

    /**
     * The OK button cancels rather than dismisses, so any OnCancelListener set by the caller runs
     * on OK as well as on back; a null message leaves the dialog with a title only.
     */
    private AlertDialog.Builder getSimpleAlert(Integer title, Integer message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title);
        if (message != null) {
            builder.setMessage(message);
        }
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.cancel());

        return builder;
    }

    /**
     * Both fields must be non-empty for a request to be sent; AlertDialog buttons close the dialog
     * on click, so an empty field closes it without activating.
     */
    private void showActivateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Activate Subscription");
        final View layout = LayoutInflater.from(this).inflate(R.layout.dialog_activate_subscription, null);
        builder.setView(layout);
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel());
        builder.setPositiveButton("Confirm", (dialog, which) -> {
            final AppCompatEditText etUserKey = layout.findViewById(R.id.et_user_key);
            final AppCompatEditText etCode = layout.findViewById(R.id.et_code);
            final String userKey = etUserKey.getText().toString();
            final String code = etCode.getText().toString();
            if (!userKey.isEmpty() && !code.isEmpty()) {
                dialog.cancel();
                activateSubscription(userKey, code);
            }
        });

        builder.show();
    }

    private void activateSubscription(String userKey, String code) {
        showProgress("activating...");
        if (picksService == null) {
            picksService = RestClient.getRetrofit(SportsLibraryApplication.getContext()).create(PicksService.class);
        } else if (activateSubscriptionRequest != null) {
            activateSubscriptionRequest.cancel();
        }

        String appID = Functions.getMetaStringValue(this, "appID");
        // Sends the app ID, this device's user UID and the entered key and code with surrounding
        // spaces removed.
        activateSubscriptionRequest = picksService.activatePickPackagePurchase(appID, localStorage.getUserUID(), userKey.trim(), code.trim());
        activateSubscriptionRequest.enqueue(new Callback<ToutPickPackagePurchase>() {
            @Override
            public void onResponse(Call<ToutPickPackagePurchase> call, Response<ToutPickPackagePurchase> response) {
                dismissProgress();
                if (response.isSuccessful()) {
                    ToutPickPackagePurchase pickPackagePurchase = response.body();
                    // A missing body or a PackageID of 0 means nothing was activated, and the
                    // header below tells which failure it was.
                    if (pickPackagePurchase != null && pickPackagePurchase.PackageID != 0) {
                        List<ToutPickPackagePurchase> toutPickPackages = purchasedPicksPackagesMap.get(tout.ToutID);
                        if (toutPickPackages == null) {
                            toutPickPackages = new ArrayList<>();
                        }
                        boolean same = false;
                        // A purchase with the same PackageID already stored for this tout only
                        // gets its start and end dates refreshed, so repeated activation never
                        // duplicates an entry.
                        for (ToutPickPackagePurchase tppp : toutPickPackages) {
                            if (tppp.PackageID == pickPackagePurchase.PackageID) {
                                //adjust start end dates
                                tppp.StartDateStr = pickPackagePurchase.StartDateStr;
                                tppp.EndDateStr = pickPackagePurchase.EndDateStr;
                                same = true;
                                break;
                            }
                        }
                        if (!same) {
                            toutPickPackages.add(pickPackagePurchase);
                        }
                        purchasedPicksPackagesMap.put(tout.ToutID, toutPickPackages);
                        savePurchasedPickPackages();

                        String message = same ? "You have already activated this subscription on this device." : "Activation Sucessful";
                        new AlertDialog.Builder(PicksPackagesActivity.this)
                                .setTitle("")
                                .setMessage(message)
                                .setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                                .show();
                        adapter.updateWithPurchasedPackages(purchasedPicksPackagesMap.get(tout.ToutID), gameDate);
                    } else {
                        // A header value of "-2" shows the device-limit message with the contact
                        // address; any other value is treated as a wrong key or code.
                        if (response.headers().get("Activation-Status").equals("-2")) {
                            new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("")
                                    .setMessage(String.format(Locale.getDefault(), "This subscription has already been activated on 5 devices." +
                                            " Please contact us at %s if you need to activate on additional devices.", PicksPackagesActivity.this.getString(R.string.contactAddress)))
                                    .setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                                    .show();
                        } else {
                            new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("Error")
                                    .setMessage("invalid user key and/or activation code")
                                    .setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                                    .show();
                        }
                    }
                } else {
                    new AlertDialog.Builder(PicksPackagesActivity.this)
                            .setTitle("Error")
                            .setMessage("Unable to activate subscription. Please check your user key and activation code.")
                            .setNeutralButton(android.R.string.ok, (dialog, which) -> dialog.cancel())
                            .show();
                }

            }

            @Override
            public void onFailure(Call<ToutPickPackagePurchase> call, Throwable t) {
                dismissProgress();
            }
        });

    }

    /**
     * Both overloads show the same overlay; one takes literal text and the other a string
     * resource.
     */
    private void showProgress(String message) {
        progressLayout.setVisibility(View.VISIBLE);
        tvProgressMessage.setText(message);
    }

    private void showProgress(int resId) {
        progressLayout.setVisibility(View.VISIBLE);
        tvProgressMessage.setText(resId);
    }

    /**
     * Hides the overlay and clears its text so the next showProgress starts fresh.
     */
    private void dismissProgress() {
        progressLayout.setVisibility(View.GONE);
        tvProgressMessage.setText(null);
    }

    /**
     * Closes billing and cancels every stored call; cancelled calls reach onFailure with
     * isCanceled true, and the callbacks that check it show no error for them.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (billingManager != null) {
            billingManager.closeBillingManager();
            billingManager = null;
        }

        if (completePurchaseRequest != null) {
            completePurchaseRequest.cancel();
        }
        if (getPicksPackagesRequest != null) {
            getPicksPackagesRequest.cancel();
        }
        if (getPicksPackagesPromoTextRequest != null) {
            getPicksPackagesPromoTextRequest.cancel();
        }
        if (getPicksCountsTodayTomorrowRequest != null) {
            getPicksCountsTodayTomorrowRequest.cancel();
        }
        if (getStartedUpcomingGameCountsTodayRequest != null) {
            getStartedUpcomingGameCountsTodayRequest.cancel();
        }
        if (requestTout != null) {
            requestTout.cancel();
        }
        if (activateSubscriptionRequest != null) {
            activateSubscriptionRequest.cancel();
        }
    }

    /**
     * Fetches the tout by toutId, sets the toolbar title from it and then loads its packages.
     */
    private void getTout() {
        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else if (requestTout != null) {
            requestTout.cancel();
        }

        showProgress("loading...");
        requestTout = picksService.getTout(toutId);
        requestTout.enqueue(new Callback<Tout>() {
            @Override
            public void onResponse(Call<Tout> call, Response<Tout> response) {
                dismissProgress();
                if (response.isSuccessful() && response.body() != null) {
                    tout = response.body();
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setTitle(tout.ToutName);
                    }
                    getToutPicksPackages();
                } else {
                    UIUtils.showSimpleAlert(PicksPackagesActivity.this, "Error", "error loading");
                }
            }

            @Override
            public void onFailure(Call<Tout> call, Throwable t) {
                if (!call.isCanceled()) {
                    dismissProgress();
                    UIUtils.showSimpleAlert(PicksPackagesActivity.this, "Error", "error loading");
                }
            }
        });
    }

    /**
     * The all-sports app passes a null league so packages of every league come back; other apps
     * restrict the request to the application's current league.
     */
    private void getToutPicksPackages() {
        //call endpoint to get picks
        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else if (getPicksPackagesRequest != null) {
            getPicksPackagesRequest.cancel();
        }

        String appID = Functions.getMetaStringValue(this, "appID");
        if (tout != null) {
            if (ApplicationUtils.isAllSportsApp()) {
                getPicksPackagesRequest = picksService.getPicksPackages(tout.ToutID, appID, null);
            } else {
                getPicksPackagesRequest = picksService.getPicksPackages(tout.ToutID, appID, SportsLibraryApplication.getLeague().LeagueID);
            }
        }
        // The request stays null only when tout is null, in which case nothing is shown or loaded.
        if (getPicksPackagesRequest != null) {
            showProgress(R.string.picks_activity_loading);
            getPicksPackagesRequest.enqueue(new Callback<List<ToutPickPackage>>() {
                @Override
                public void onResponse(Call<List<ToutPickPackage>> call, Response<List<ToutPickPackage>> response) {
                    dismissProgress();
                    if (response.isSuccessful() && response.body() != null) {
                        toutPickPackages = response.body();
                        // An empty list leaves the screen without packages and starts no follow-up
                        // requests.
                        if (toutPickPackages.size() > 0) {
                            loadProducts(toutPickPackages);
                            createPackagesMap(toutPickPackages);
                            // Collects distinct league IDs in the order they first appear, which
                            // is the order the adapter gets them.
                            List<Integer> leagues = new ArrayList<>();
                            for (ToutPickPackage tpp : toutPickPackages) {
                                if (!leagues.contains(tpp.LeagueID)) {
                                    leagues.add(tpp.LeagueID);
                                }
                            }
                            adapter.updateWithPackages(packagesMap, leagues);
                            adapter.updateWithPurchasedPackages(purchasedPicksPackagesMap.get(tout.ToutID), gameDate);
                            // Promo text and pick counts are fetched independently of each other
                            // and fill in the adapter when they arrive; failures in either are
                            // ignored.
                            getPromoText();
                            getPickCounts();
                        }
                    } else {
                        showErrorLoadingPicks();
                    }
                }

                @Override
                public void onFailure(Call<List<ToutPickPackage>> call, Throwable t) {
                    if (!call.isCanceled()) {
                        dismissProgress();
                        showErrorLoadingPicks();
                    }
                }
            });
        }
    }

    private void getPromoText() {
        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else if (getPicksPackagesPromoTextRequest != null) {
            getPicksPackagesPromoTextRequest.cancel();
        }

        // Promo texts are keyed by league through createPromoTextMap before reaching the adapter.
        getPicksPackagesPromoTextRequest = picksService.getToutPickPackagesPromoText(tout.ToutID);
        getPicksPackagesPromoTextRequest.enqueue(new Callback<List<ToutPackagePromo>>() {
            @Override
            public void onResponse(Call<List<ToutPackagePromo>> call, Response<List<ToutPackagePromo>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<ToutPackagePromo> promos = response.body();
                    createPromoTextMap(promos);
                    if (adapter != null) {
                        adapter.updateWithPromoText(promoTextMap);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ToutPackagePromo>> call, Throwable t) {

            }
        });
    }

    private void getPickCounts() {
        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else if (getPicksCountsTodayTomorrowRequest != null) {
            getPicksCountsTodayTomorrowRequest.cancel();
        }

        // The response's Game-Date header sets gameDate, which the purchase paths need to compute
        // start dates.
        getPicksCountsTodayTomorrowRequest = picksService.getToutPickCountsTodayTomorrow(tout.ToutID);
        getPicksCountsTodayTomorrowRequest.enqueue(new Callback<List<ToutPickCount>>() {
            @Override
            public void onResponse(Call<List<ToutPickCount>> call, Response<List<ToutPickCount>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String header = response.headers().get("Game-Date");
                    gameDate = dateFromString(header);
                    // Counts are written into the package objects themselves, so a plain
                    // notifyDataSetChanged is enough for the adapter to show them.
                    setPackagePickCounts(response.body());
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ToutPickCount>> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the league IDs as one comma-separated string, so [1, 2, 3] becomes "1,2,3".
     */
    private void getGameCounts(List<Integer> leagueIds) {
        if (picksService == null) {
            picksService = RestClient.getRetrofit(this).create(PicksService.class);
        } else if (getStartedUpcomingGameCountsTodayRequest != null) {
            getStartedUpcomingGameCountsTodayRequest.cancel();
        }

        StringBuilder builder = new StringBuilder();
        for (Integer leagueId : leagueIds) {
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(leagueId);
        }

        getStartedUpcomingGameCountsTodayRequest = picksService.getStartedUpcomingGameCountsToday(builder.toString());
        getStartedUpcomingGameCountsTodayRequest.enqueue(new Callback<List<Parameter>>() {
            @Override
            public void onResponse(Call<List<Parameter>> call, Response<List<Parameter>> response) {
                if (response.isSuccessful()) {
                    String header = response.headers().get("Game-Date");
                    gameDate = dateFromString(header);
                    List<Parameter> parameters = response.body();
                    // Exactly two parameters are expected; any other number is reported as an
                    // activation error.
                    if (parameters != null && parameters.size() == 2) {
                        // Starting at 2 means a key missing from the response counts as nonzero.
                        int started = 2;
                        int upcoming = 2;
                        for (Parameter param : parameters) {
                            if (param.Key.equals("started")) {
                                started = Integer.parseInt(param.Value);
                            } else if (param.Key.equals("upcoming")) {
                                upcoming = Integer.parseInt(param.Value);
                            }
                        }
                        // With games both started and still upcoming today, the user chooses the
                        // start day. For a 3-day package on game date D, the today option runs D
                        // through D+2 and the tomorrow option D+1 through D+3.
                        if (started != 0 && upcoming != 0) {
                            DateTime tomorrow = gameDate.plusSeconds(60 * 60 * 24 * (purchasingPickPackage.Duration - 1));
                            DateTime tomorrowpluspackageDuration = gameDate.plusSeconds(60 * 60 * 24).plusSeconds(60 * 60 * 24 * (purchasingPickPackage.Duration - 1));
                            new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("")
                                    .setMessage("Would you like your picks package to start with today's games or tomorrow's games?")
                                    .setPositiveButton("Today thru " + displayStringForDate(tomorrow, true), (dialog, which) -> {
                                        purchasingPackageStartDate = gameDate;
                                        startPurchase();
                                        dialog.cancel();
                                    })
                                    .setNegativeButton("Tomorrow thru " + displayStringForDate(tomorrowpluspackageDuration, true), (dialog, which) -> {
                                        purchasingPackageStartDate = gameDate.plusSeconds(60 * 60 * 24);
                                        startPurchase();
                                        dialog.cancel();
                                    })
                                    .setNeutralButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                                    .show();

                        } else  {
                            // Otherwise one count is zero: no upcoming games today moves the start
                            // to tomorrow, while no started games keeps today. The end is start
                            // plus Duration minus 1 days, so a 1-day span ends on its start.
                            DateTime start = upcoming == 0 ? gameDate.plusSeconds(60 * 60 * 24) : gameDate;
                            purchasingPackageStartDate = start;
                            DateTime end = start.plusSeconds(60 * 60 * 24 * (purchasingPickPackage.Duration - 1));
                            String message;
                            // A league package names its league, looked up among the leagues kept
                            // in local storage; a LeagueID of 0 uses the all-leagues wording.
                            if (purchasingPickPackage.LeagueID != 0) {
                                message = String.format(Locale.getDefault(), "This package will give you access to all of this handicapper's %s picks for games played from\n\n%s\n through \n%s",
                                        ApplicationUtils.getLeagueById(LocalStorage.from(SportsLibraryApplication.getContext()).getLeagues(), purchasingPickPackage.LeagueID).Name,
                                        displayStringForDate(start, false),
                                        displayStringForDate(end, false));
                            } else {
                                message = String.format(Locale.getDefault(), "This package will give you access to all of this handicapper's picks for games played from\n\n%s\n through \n%s",
                                        displayStringForDate(start, false),
                                        displayStringForDate(end, false));
                            }
                            new AlertDialog.Builder(PicksPackagesActivity.this)
                                    .setTitle("")
                                    .setMessage(message)
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                        startPurchase();
                                        dialog.cancel();
                                    })
                                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                                    .show();
                        }
                    } else {
                        getSimpleAlert(R.string.picks_activity_error_pick, R.string.picks_activity_error_activating_pick_package).show();
                    }
                } else {
                    getSimpleAlert(R.string.picks_activity_error_pick, R.string.picks_activity_error_activating_pick_package).show();
                }
            }

            @Override
            public void onFailure(Call<List<Parameter>> call, Throwable t) {
                getSimpleAlert(R.string.picks_activity_error_pick, R.string.picks_activity_error_activating_pick_package).show();
            }
        });
    }

    /**
     * Final step of the multi-day path: the dialogs above set purchasingPackageStartDate, and this
     * starts billing only if the chosen package's product details are known.
     */
    private void startPurchase() {
        if (purchasingPickPackage != null) {
            final SkuDetails skuDetails = productsMap.get(purchasingPickPackage.ProductID);
            if (skuDetails != null) {
                //show activating pick message
                showProgress("activating...");
                if (billingManager != null) {
                    billingManager.initiatePurchaseFlow(skuDetails);
                }

            }
        }
    }

    /**
     * Queries each ProductID once; a non-OK result or an empty list leaves productsMap unchanged,
     * and on success the adapter receives the whole map, including details from earlier queries.
     */
    private void loadProducts(List<ToutPickPackage> picksPackages) {
        if (billingManager != null) {
            List<String> productIds = new ArrayList<>();
            for (ToutPickPackage tpp : picksPackages) {
                if (!productIds.contains(tpp.ProductID)) {
                    productIds.add(tpp.ProductID);
                }
            }
            billingManager.querySkuDetailsAsync(productIds, (billingResult, skuDetailsList) -> {
                //prices come back
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    if (skuDetailsList != null && skuDetailsList.size() > 0) {
                        for (SkuDetails sd : skuDetailsList) {
                            productsMap.put(sd.getSku(), sd);
                        }
                        adapter.updateWithProducts(productsMap);
                    }
                }
            });
        }
    }

    /**
     * Appends the purchase to this tout's list without checking for an existing entry with the
     * same PackageID, unlike activateSubscription.
     */
    private void addPickPackagePurchase(ToutPickPackagePurchase toutPickPackagePurchase) {
        List<ToutPickPackagePurchase> toutPickPackagePurchases = purchasedPicksPackagesMap.get(tout.ToutID);
        if (toutPickPackagePurchases == null) {
            toutPickPackagePurchases = new ArrayList<>();
        }
        toutPickPackagePurchases.add(toutPickPackagePurchase);
        purchasedPicksPackagesMap.put(tout.ToutID, toutPickPackagePurchases);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The first pass creates one list per league so the second pass can add every package without
     * null checks; each list keeps the server's order.
     */
    private void createPackagesMap(List<ToutPickPackage> packages) {
        packagesMap = new HashMap<>();
        //get leagues
        for (ToutPickPackage tpp : packages) {
            packagesMap.put(tpp.LeagueID, new ArrayList<ToutPickPackage>());
        }
        //populate packages
        for (ToutPickPackage tpp : packages) {
            packagesMap.get(tpp.LeagueID).add(tpp);
        }
    }

    /**
     * A later promo for the same League replaces the earlier one's text.
     */
    private void createPromoTextMap(List<ToutPackagePromo> promos) {
        promoTextMap = new HashMap<>();
        for (ToutPackagePromo promo : promos) {
            promoTextMap.put(promo.League, promo.PromoText);
        }
    }

    /**
     * Sums today's (DayOffset 0) and tomorrow's (DayOffset 1) picks across all counts and gives
     * each league's first one-day package its own count. For counts (league 1, day 0, 4), (league
     * 2, day 0, 3) and (league 1, day 1, 2): league 1 gets 4 and 2, league 2 gets 3, and the first
     * one-day package under key 0 gets 7 today and 2 tomorrow.
     */
    private void setPackagePickCounts(List<ToutPickCount> counts) {
        int totalToday = 0;
        int totalTomorrow = 0;
        for (ToutPickCount pickCount : counts) {
            if (pickCount.DayOffset == 0) {
                totalToday += pickCount.TotalPicks;
            } else if (pickCount.DayOffset == 1) {
                totalTomorrow += pickCount.TotalPicks;
            }
            List<ToutPickPackage> packages = packagesMap.get(pickCount.League);
            if (packages != null) {
                //single-day package of this league gets the count
                for (ToutPickPackage tpp : packages) {
                    if (tpp.Duration == 1) {
                        if (pickCount.DayOffset == 0) {
                            tpp.TotalPicksToday = pickCount.TotalPicks;
                        } else if (pickCount.DayOffset == 1) {
                            tpp.TotalPicksTomorrow = pickCount.TotalPicks;
                        }
                        // Only the first one-day package in a league receives the count.
                        break;
                    }
                }
            }
        }

        //make total pick count
        List<ToutPickPackage> packages = packagesMap.get(0);
        // The totals are written after the loop, so they override any count the loop gave a
        // league-0 one-day package.
        if (packages != null) {
            for (ToutPickPackage tpp : packages) {
                if (tpp.Duration == 1) {
                    tpp.TotalPicksToday = totalToday;
                    tpp.TotalPicksTomorrow = totalTomorrow;
                    break;
                }
            }
        }
    }

    /**
     * Parses the header as month/day/year in GMT, giving midnight GMT of that date.
     */
    private DateTime dateFromString(String dateStr) {
        DateTimeFormatter format = DateTimeFormat.forPattern("MM/dd/yyyy");
        return format.withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").getID())).parseDateTime(dateStr);
    }

    /**
     * Printing in GMT keeps midnight-GMT dates on the same calendar day whatever the device's
     * zone; the flag chooses the short or full weekday name.
     */
    private String displayStringForDate(DateTime gameDate, boolean forceAbbrevDay) {
        DateTimeFormatter fmt = DateTimeFormat.forPattern(forceAbbrevDay ? "EEE, MMM, d" : "EEEE, MMM, d");
        return fmt.withZone(DateTimeZone.forID(TimeZone.getTimeZone("GMT").getID())).withLocale(Locale.getDefault()).print(gameDate);
    }

    /**
     * Reads the whole cache file and parses it as a tout-ID-to-purchases map; any read or parse
     * error is printed and leaves the map as it was.
     */
    private void loadPurchasedPickPackages() {
        File f = new File(getCacheDir(), "purchasedPicksPackages.json");
        if (f.exists()) {
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader(f));
                StringBuilder sb = new StringBuilder();
                String line;

                while ((line = bufferedReader.readLine()) != null) {
                    // Line breaks are dropped while joining lines, which JSON parsing does not
                    // need.
                    sb.append(line);
                }
                bufferedReader.close();
                purchasedPicksPackagesMap = JSONObjectCreator.createObjectCollection(sb.toString(), new TypeToken<HashMap<Integer, List<ToutPickPackagePurchase>>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites the whole cache file with the current map, so it always mirrors
     * purchasedPicksPackagesMap; write errors are only printed.
     */
    private void savePurchasedPickPackages() {
        String json = JSONObjectCreator.createJson(purchasedPicksPackagesMap);
        File f = new File(getCacheDir(), "purchasedPicksPackages.json");
        FileWriter fw = null;
        try {
            fw = new FileWriter(f);
            BufferedWriter bufferedWriter = new BufferedWriter(fw);
            bufferedWriter.write(json);
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the OK button with a contact action that formats the email string resource with the
     * contact address, the "leagueName" metadata and the user UID, and opens the result as a URI.
     */
    private void showPurchaseErrorContactDialog() {
        getSimpleAlert(R.string.picks_activity_error_purchasing, R.string.picks_activity_error_activating_pick_message)
                .setPositiveButton(R.string.picks_activity_contact_us, (dialog, which) -> {
                    String emailAddress = getString(R.string.picks_activity_send_email_error);
                    String emailError = String.format(emailAddress, getString(R.string.contactAddress), Functions.getMetaStringValue(SportsLibraryApplication.getContext(), "leagueName"), localStorage.getUserUID());
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(emailError)));
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Retry requests the packages again, and button clicks dismiss without cancelling; back or a
     * touch outside cancels the dialog, which finishes the activity.
     */
    private void showErrorLoadingPicks() {
        getSimpleAlert(R.string.picks_activity_error_loading, null)
                .setPositiveButton(R.string.picks_activity_error_retry, (d, w) -> getToutPicksPackages())
                .setOnCancelListener(dialog -> finish()).show();
    }
}
