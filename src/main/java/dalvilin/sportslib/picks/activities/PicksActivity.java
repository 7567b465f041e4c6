/*
 * Shows picks fetched from the picks service, either for one game or for one tout optionally
 * narrowed to a league, and lets the user obtain store-sold and free picks. onCreate reads the
 * intent, builds the adapter and billing manager, then calls loadPicks. Each successful load fills
 * the adapter and then asks billing for prices of unbought store picks, which are kept in
 * products. A purchase goes through billing for store picks, or straight to confirmPurchase for
 * others. onPurchase also lands in confirmPurchase, which reports to the server and reloads the
 * list on success.
 */
package dalvilin.sportslib.picks.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import dalvilin.sportsdata.data.Tout;
import dalvilin.sportsdata.data.ToutPick;
import dalvilin.sportsdata.model.Game;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportsdata.storage.LocalStorage;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportsdata.utilities.JSONObjectCreator;
import dalvilin.sportslib.R;
import dalvilin.sportslib.picks.adapters.ToutPicksAdapter;
import dalvilin.sportslib.utils.BillingManager;
import dalvilin.sportslib.utils.UIUtils;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A tout's current picks ("tout", with "leagueID" for the picks of a bought package only) or the
 * expert picks of a game ("EXTRA_EVENT"). A pick sold in the store is bought through billing and
 * confirmed with the server before it is shown.
 */
public class PicksActivity extends AppCompatActivity implements BillingManager.BillingUpdatesListener, ToutPicksAdapter.ItemActionListener {
    private Tout tout;
    private Game game;
    /**
     * Null unless the intent carries leagueID. When set it narrows the tout query and makes the
     * adapter's first argument true.
     */
    private Integer leagueID;
    private ToutPicksAdapter adapter;
    private BillingManager billingManager;
    /**
     * Store details keyed by product ID from successful price queries. Entries are only added
     * here, so prices from earlier loads stay.
     */
    private final HashMap<String, SkuDetails> products = new HashMap<>();
    private View progressLayout, errorLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private PicksService picksService;
    private LocalStorage localStorage;
    /**
     * The latest picks call, kept so a reload or onDestroy can cancel it.
     */
    private Call<List<ToutPick>> picksRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touts);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        localStorage = LocalStorage.from(this);
        picksService = RestClient.getRetrofit(this).create(PicksService.class);
        // A game extra takes priority. tout then stays null and leagueID is not read, so loadPicks
        // asks for the game's picks.
        if (getIntent().hasExtra("EXTRA_EVENT")) {
            game = Game.fromJson(getIntent().getStringExtra("EXTRA_EVENT"));
            setTitle(String.format("%s @ %s", game.AwayTeamName, game.HomeTeamName));
        } else {
            // Without EXTRA_EVENT the intent must carry a tout as JSON, because its name here and
            // its ID in loadPicks are read from it.
            tout = JSONObjectCreator.createObject(getIntent().getStringExtra("tout"), Tout.class);
            if (getIntent().hasExtra("leagueID"))
                leagueID = getIntent().getIntExtra("leagueID", 0);
            setTitle(tout.ToutName);
        }

        progressLayout = findViewById(R.id.progressLayout);
        errorLayout = findViewById(R.id.errorLayout);
        // Tapping the error view retries the same load.
        errorLayout.setOnClickListener(v -> loadPicks());
        swipeRefreshLayout = findViewById(R.id.swipe_container);
        swipeRefreshLayout.setOnRefreshListener(this::loadPicks);

        RecyclerView recyclerView = findViewById(android.R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // a package's picks are the ones it bought
        adapter = new ToutPicksAdapter(leagueID != null, game, tout);
        adapter.setItemActionListener(this);
        recyclerView.setAdapter(adapter);

        // Created before the first load so that queryProducts, which runs from the load's
        // callback, has a billing manager to ask.
        billingManager = new BillingManager(this, this);
        loadPicks();
    }

    private void loadPicks() {
        // Cancelling the earlier call keeps an old answer from overwriting a newer one. Retrofit
        // then reports it to onFailure, where isCanceled leaves the views alone.
        if (picksRequest != null)
            picksRequest.cancel();
        errorLayout.setVisibility(View.GONE);
        // The full-screen progress shows only when the user did not pull to refresh, since the
        // refresh spinner is already showing in that case.
        if (!swipeRefreshLayout.isRefreshing())
            progressLayout.setVisibility(View.VISIBLE);

        // Both queries send the stored user ID. The game branch relies on game being set in
        // onCreate, the other on tout.
        picksRequest = game != null ? picksService.getGameToutPicks(localStorage.getUserUID(), game.GameID)
                : picksService.getToutPicks(localStorage.getUserUID(), tout.ToutID, leagueID);
        picksRequest.enqueue(new Callback<List<ToutPick>>() {
            @Override
            public void onResponse(Call<List<ToutPick>> call, Response<List<ToutPick>> response) {
                progressLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // A non-success status, or a success with no body, shows the error view.
                if (response.isSuccessful() && response.body() != null) {
                    // The picks are shown and redrawn first. Prices are then fetched, and they
                    // reach the adapter later through updateWith(products).
                    adapter.updateWith(response.body());
                    adapter.notifyDataSetChanged();
                    queryProducts(response.body());
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<ToutPick>> call, Throwable t) {
                // A failure caused by cancel leaves the views as the newer request set them.
                if (!call.isCanceled()) {
                    progressLayout.setVisibility(View.GONE);
                    swipeRefreshLayout.setRefreshing(false);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** Prices of the picks sold in the store; a pick without one stays disabled. */
    private void queryProducts(List<ToutPick> picks) {
        List<String> skus = new ArrayList<>();
        for (ToutPick pick : picks) {
            // Each product ID is collected once, only for store-sold, unbought picks that have an
            // ID. For example, three such picks sharing one ID give a one-element list.
            if (pick.PlatformProduct && !pick.IsPurchased && pick.ProductID != null && !skus.contains(pick.ProductID))
                skus.add(pick.ProductID);
        }
        // No billing query is made when nothing is for sale, and products keeps its earlier
        // entries.
        if (skus.isEmpty())
            return;
        billingManager.querySkuDetailsAsync(skus, (billingResult, skuDetailsList) -> {
            // On any other response code or a null list, products and the adapter stay unchanged.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (SkuDetails details : skuDetailsList)
                    products.put(details.getSku(), details);
                adapter.updateWith(products);
            }
        });
    }

    // region ItemActionListener
    @Override
    public void toutBioRequested(ToutPick toutPick) {
        // Opens the tout's bio page under the webBaseURL string, passing the tout ID and "dark" or
        // "light" to match the current theme. Locale.US keeps the ID in plain ASCII digits.
        UIUtils.sendLinkToCustomTabs(this, String.format(Locale.US, "%s/Touts/ToutBio.aspx?toutID=%d&theme=%s", getString(R.string.webBaseURL),
                toutPick.ToutID, UIUtils.isMaterialDarkTheme(this) ? "dark" : "light"));
    }

    @Override
    public void pickPurchaseRequested(ToutPick toutPick) {
        if (toutPick.PlatformProduct) {
            // Nothing happens until the price query has stored details for this product.
            SkuDetails details = products.get(toutPick.ProductID);
            if (details != null)
                billingManager.initiatePurchaseFlow(details);
        } else {
            // a free pick is claimed from the server without a store purchase
            confirmPurchase(null, null);
        }
    }

    @Override
    public void pickDetailsRequested(ToutPick toutPick) {
        UIUtils.showSimpleAlert(this, toutPick.Title, toutPick.PickText);
    }

    @Override
    public void docToutPickButtonPressed(ToutPick toutPick) {
        // A pick without a link does nothing.
        if (toutPick.ToutLinkURL != null)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(toutPick.ToutLinkURL)));
    }
    // endregion

    // region BillingUpdatesListener
    @Override
    public void onPurchase(Purchase purchase) {
        // The store's JSON receipt and its signature go to the server for confirmation.
        confirmPurchase(purchase.getOriginalJson(), purchase.getSignature());
    }

    /**
     * The remaining billing callbacks need no action here.
     */
    @Override
    public void onFailedToInitialize() {
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases) {
    }

    @Override
    public void onBillingClientSetupFinished() {
    }

    @Override
    public void onCancelledOrError() {
    }
    // endregion

    /** The pick shows once the server has the purchase; a refused purchase shows the error. */
    private void confirmPurchase(String purchaseData, String signature) {
        // Shown while the server call runs; a successful reload shows it again until the picks
        // arrive.
        progressLayout.setVisibility(View.VISIBLE);
        // Sends the appID meta value and the user ID. For a free pick the receipt and signature
        // are both null.
        picksService.completeProductPurchase(Functions.getMetaStringValue(this, "appID"), localStorage.getUserUID(), purchaseData, signature)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressLayout.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            // Reloading fetches the picks again, so the obtained pick shows from
                            // the server's data.
                            loadPicks();
                        } else {
                            UIUtils.showSimpleAlert(PicksActivity.this, R.string.picks_activity_error_purchasing, R.string.picks_activity_error_purchasing_message);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressLayout.setVisibility(View.GONE);
                        UIUtils.showSimpleAlert(PicksActivity.this, R.string.picks_activity_error_purchasing, R.string.picks_activity_error_purchasing_message);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the load's callback from touching views after the screen is gone.
        if (picksRequest != null)
            picksRequest.cancel();
        // Releases the billing manager created in onCreate.
        billingManager.closeBillingManager();
    }
}
