/*
 * Hosts the settings screens and the purchase of the ad-free product. onCreate opens either the
 * leagues list or the main preference screen, chosen by an intent flag. Every screen change goes
 * through doFragmentTransaction, which returns to an existing back-stack entry with the same tag
 * instead of adding a duplicate. Once billing is set up, the product details are queried and kept.
 * onPurchaseInitiated, called from the preference screen, starts the purchase flow. onPurchase and
 * onPurchasesUpdated pass matching purchases to confirmPurchase, which sends them to the server,
 * stores the premium flag from the result, refreshes the ad preference and acknowledges the
 * purchase. Title events from the event bus are received between onStart and onStop.
 */
package dalvilin.sports.activities.settings;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import dalvilin.sports.R;
import dalvilin.sports.SportsApplication;
import dalvilin.sports.fragments.settings.AppInfoFragment;
import dalvilin.sports.fragments.settings.LeaguesFragment;
import dalvilin.sports.fragments.settings.MainScreenPreferenceFragment;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.SportsApplicationUtils;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PicksService;
import dalvilin.sportsdata.utilities.Functions;
import dalvilin.sportslib.common.events.EventsUI;
import dalvilin.sportslib.utils.BillingManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SettingsActivity extends AppCompatActivity implements BillingManager.BillingUpdatesListener,
        MainScreenPreferenceFragment.OnPurchaseInitiatedListener
{
    //leagues variables
    public static final String EXTRA_LEAGUES = "EXTRA_LEAGUES";
    /**
     * Direction codes checked in doFragmentTransaction; callers pass -1 for no custom animation.
     */
    private static final int BOTTOM_TO_TOP_ANIMATION = 0;
    public static int LEFT_TO_RIGHT_ANIMATION = 1;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    public static final int CODE_WRITE_SETTINGS_PERMISSION = 1222;

    //purchase variables
    private LocalStorage localStorage;
    private BillingManager billingManager;
    private PicksService picksService;
    private SkuDetails skuDetailsRemoveAd;
    /**
     * Created only for purchases that come through onPurchase; hidden when the server replies.
     */
    private ProgressDialog purchaseDialog;

    //page variables
    private MainScreenPreferenceFragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        //set the action bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //check for header bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.nav_drawer_settings);
        }

        localStorage = LocalStorage.from(this);
        // The activity is both the context and the listener; the end of setup arrives in
        // onBillingClientSetupFinished.
        billingManager = new BillingManager(this, this);

        // When the leagues flag is set, the leagues list is the first screen, with no animation.
        if(getIntent().getBooleanExtra(EXTRA_LEAGUES, false))
            showActiveLeagues(false);
        else
            showPreferenceScreen();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void showActiveLeagues(boolean showAnimation)
    {
        String tag = LeaguesFragment.class.getSimpleName();
        LeaguesFragment fragment = (LeaguesFragment)getSupportFragmentManager().findFragmentByTag(tag);

        // A fragment found under the tag, for example one restored after recreation, is reused
        // instead of a new instance.
        if(fragment == null)
            fragment = new LeaguesFragment();

        if(showAnimation)
            doFragmentTransaction(fragment, tag, R.id.fragment_container, true, LEFT_TO_RIGHT_ANIMATION);
        else
            doFragmentTransaction(fragment, tag, R.id.fragment_container, false, -1);
    }

    private void showPreferenceScreen() {
        String tag = MainScreenPreferenceFragment.class.getCanonicalName();
        fragment = (MainScreenPreferenceFragment)getSupportFragmentManager().findFragmentByTag(tag);

        if(fragment == null)
            fragment = new MainScreenPreferenceFragment();

        doFragmentTransaction(fragment, tag, R.id.fragment_container, false, -1);
    }

    public void showInfoFragment() {
        String tag = AppInfoFragment.class.getCanonicalName();
        AppInfoFragment fragment = (AppInfoFragment)getSupportFragmentManager().findFragmentByTag(tag);

        if(fragment == null)
            fragment = new AppInfoFragment();

        // Unlike the other screens, the info screen replaces the whole content area, so it also
        // covers the toolbar, and it slides in from the bottom.
        doFragmentTransaction(fragment, tag, android.R.id.content, true, BOTTOM_TO_TOP_ANIMATION);
    }

    @Override
    public void onBackPressed()
    {
        // Every screen shown is pushed, the first one included, so a count of 1 means only the
        // root screen remains. Popping it would leave an empty container, so the activity finishes
        // instead. For example, main then leagues gives 2, and back returns to main; back again
        // finishes. The title is reset because sub-screens can change it through the event bus.
        if(getSupportFragmentManager().getBackStackEntryCount() > 1) {
            if(getSupportActionBar() != null)
                getSupportActionBar().setTitle(R.string.nav_drawer_settings);

            super.onBackPressed();
        }
        else
            finish();
    }

    private void doFragmentTransaction(Fragment frag, String tag, int container, boolean addToBackStack, int direction)
    {
        // Pops every entry above the one named tag and returns true if that entry exists, so
        // nothing else is done. For example, with main, leagues and info stacked, showing leagues
        // pops info.
        if(!getSupportFragmentManager().popBackStackImmediate(tag,0)) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            // The addToBackStack argument decides only whether custom animations apply; whether
            // the transaction is pushed is decided below.
            if(addToBackStack) {
                if(direction == LEFT_TO_RIGHT_ANIMATION)
                    transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                else if(direction == BOTTOM_TO_TOP_ANIMATION)
                    transaction.setCustomAnimations(R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y, R.anim.slide_in_bottom_y, R.anim.slide_out_bottom_y);
            }

            transaction.replace(container, frag, tag);

            //determine the name of the top fragment in the backstack
            String top;

            if(getSupportFragmentManager().getBackStackEntryCount() > 0)
                top = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
            else
                top = null;

            // The transaction is pushed unless the top entry already carries the same tag, so the
            // same screen never appears twice in a row.
            if(top != null)
            {
                if (!top.equals(tag))
                    transaction.addToBackStack(tag);
            }
            else
                transaction.addToBackStack(tag);

            transaction.commit();
        }
    }

    /*
    EVENT BUS HANDLERS
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTitle(EventsUI.EventSetTitleNavItem setTitleAction)
    {
        if(getSupportActionBar() != null)
            getSupportActionBar().setTitle(setTitleAction.getTitle());
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        SportsApplicationUtils.registerEventBus(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();

        SportsApplicationUtils.unregisterEventBus(this);

        // After this, purchase steps that check billingManager for null do nothing.
        if(billingManager != null)
        {
            billingManager.closeBillingManager();
            billingManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Posts true only for this request code with the first result granted; any other request
        // code or a denial posts false.
        if(requestCode == CODE_WRITE_SETTINGS_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            EventBus.getDefault().post(new EventsUI.OnPermissionGranted(true));
        else
            EventBus.getDefault().post(new EventsUI.OnPermissionGranted(false));
    }

    /*
    PURCHASE METHODS
     */
    @Override
    public void onBillingClientSetupFinished()
    {
        //query sku details
        List<String> skuList = new ArrayList<>();
        // Only one product is queried, and only the first detail returned is kept. If the query
        // fails, skuDetailsRemoveAd stays null and onPurchaseInitiated does nothing.
        skuList.add("android.sportsalerts.adfree");
        if(billingManager != null)
        {
            billingManager.querySkuDetailsAsync(skuList, (billingResult, skuDetailsList) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    if(skuDetailsList.size() > 0)
                        skuDetailsRemoveAd = skuDetailsList.get(0);
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(List<Purchase> purchases)
    {
        //check all purchases from billing api then confirm purchase
        for(Purchase purchase : purchases)
        {
            // Purchases of other products are ignored; each matching purchase is confirmed with
            // the server again.
            if(purchase.getSku().equals("android.sportsalerts.adfree"))
                confirmPurchase(purchase);
        }
    }

    @Override
    public void onPurchase(Purchase purchase)
    {
        // No dialog is shown once the activity is finishing, but confirmation still runs.
        if(!isFinishing())
            purchaseDialog = ProgressDialog.show(this, null, "activating premium ad-free...");

        confirmPurchase(purchase);
    }

    @Override
    public void onCancelledOrError() { }

    @Override
    public void onFailedToInitialize() { }

    private void confirmPurchase(Purchase purchase)
    {
        if(picksService==null) {
            Retrofit retrofit = RestClient.getRetrofit(this);
            picksService = retrofit.create(PicksService.class);
        }

        String appID = Functions.getMetaStringValue(SportsApplication.getContext(), "appID");
        // Sends the app id, the user's id, and the purchase's original JSON and signature to the
        // server, which decides whether premium is granted.
        Call<ResponseBody> completeSubscription = picksService.completeProductPurchase(appID, localStorage.getUserUID(), purchase.getOriginalJson(), purchase.getSignature());
        completeSubscription.enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                if(purchaseDialog != null)
                    purchaseDialog.hide();

                // The purchase is acknowledged only after the server accepts it; any non-success
                // response clears premium and offers the contact dialog.
                if(response.isSuccessful())
                {
                    localStorage.setPremium(true);

                    if(fragment != null)
                        fragment.updatePreferenceAds();

                    if(billingManager != null)
                        billingManager.tryToAcknowledgePurchase(purchase);
                }
                else
                {
                    localStorage.setPremium(false);
                    showPurchaseErrorContactDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                // A cancelled call leaves the premium flag unchanged and shows nothing.
                if(!call.isCanceled()) {
                    localStorage.setPremium(false);
                    showPurchaseErrorContactDialog();
                }
            }
        });
    }

    @Override
    public void onPurchaseInitiated()
    {
        // Does nothing until the product details have loaded, or after billing was closed in
        // onStop.
        if(billingManager!=null && skuDetailsRemoveAd!=null)
            billingManager.initiatePurchaseFlow(skuDetailsRemoveAd);
    }

    private void showPurchaseErrorContactDialog()
    {
        if(!isFinishing())
        {
            new MaterialAlertDialogBuilder(this)
                    .setTitle("Error")
                    .setMessage("Unable to activate purchase. Please contact us if you've made a valid purchase and ads aren't disabled.")
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setPositiveButton("Contact Us", (dialogInterface, i) -> {
                        // Builds a mailto URI whose subject carries the league name and the user's
                        // id; ACTION_VIEW hands it to a mail app.
                        String subject = String.format("mailto:%s?subject=%s Scores Ad-Free Error (%s)",
                                getString(R.string.contactAddress),
                                Functions.getMetaStringValue(SportsApplication.getContext(), "leagueName"),
                                localStorage.getUserUID());
                        Intent contactUsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(subject));
                        startActivity(contactUsIntent);
                    }).show();
        }
    }

}
