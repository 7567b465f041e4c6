package dalvilin.sportslib.utils;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import timber.log.Timber;

/**
 * Wraps one BillingClient bound to an activity. It also acts as the client's purchase listener, so
 * new purchases arrive in onPurchasesUpdated.
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * A reference to BillingClient
     **/
    private BillingClient billingClient;
    private final BillingUpdatesListener billingUpdatesListener;
    private final Activity activity;

    /**
     * Variable to check whether there is the connection of client with Google Play
     */
    private boolean isServiceConnected;

    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener) {
        this.activity = activity;
        billingUpdatesListener = updatesListener;
        // BillingClient's builder rejects a client built without pending purchases enabled.
        billingClient = BillingClient.newBuilder(activity)
                .enablePendingPurchases()
                .setListener(this)
                .build();

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        startServiceConnection(new Runnable() {
            // Runs only after setup reports OK. The listener is told first, then the purchases
            // already owned are queried.
            @Override
            public void run() {
                // Notifying the listener that billing client is ready
                billingUpdatesListener.onBillingClientSetupFinished();
                // Billing is set up; query the purchases already owned.
                queryPurchases();
            }
        });
    }

    private void startServiceConnection(final Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On a non-OK setup, executeOnSuccess never runs, so the request that triggered
                // the reconnect is dropped.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

                    isServiceConnected = true;
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                } else if (billingUpdatesListener != null) {
                    billingUpdatesListener.onFailedToInitialize();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next executeServiceRequest reconnect before it runs
                // anything.
                isServiceConnected = false;
            }
        });
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // An OK result with a null list does nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    // Purchases are only forwarded here. Acknowledging them is left to the
                    // listener, through tryToAcknowledgePurchase, because Play requires purchases
                    // to be acknowledged.
                    handlePurchase(purchase);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            if (billingUpdatesListener != null)
                billingUpdatesListener.onCancelledOrError();
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Handle an attempt to buy an item that is already owned.
            showDialog("Owned", "You already own this product.");
            if (billingUpdatesListener != null)
                billingUpdatesListener.onCancelledOrError();
        } else {
            // Handle any other error codes.
            showDialog("Error", "An error occurred. Please try again later.");
            if (billingUpdatesListener != null)
                billingUpdatesListener.onCancelledOrError();
        }
    }

    private void showDialog(String title, String message) {
        // A dialog is shown only on a live activity. Showing one on a finishing activity would
        // fail to attach its window.
        if (activity != null && !activity.isFinishing())
            new androidx.appcompat.app.AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("OK", (di, i) -> di.cancel())
                    .show();
    }

    /**
     * Handling a new purchase
     */
    private void handlePurchase(Purchase purchase) {
        // Unlike the other callbacks, this call has no null check, so the listener must be
        // non-null.
        billingUpdatesListener.onPurchase(purchase);
    }

    /**
     * Acknowledges the purchase if it has not been acknowledged yet and logs the result.
     *
     * @param purchase purchase to be checked on try basis
     */
    public void tryToAcknowledgePurchase(Purchase purchase) {
        // Purchases that are already acknowledged are skipped, so repeat calls are harmless. The
        // result is only logged and is never retried.
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> Timber.e(billingResult.getDebugMessage() + " " + billingResult.getResponseCode()));
        }
    }

    /**
     * Method to call Google Play and get all SKU details
     */
    public void querySkuDetailsAsync(final List<String> skuList, final SkuDetailsResponseListener listener) {
        // The query waits until the client is connected, and it asks only for in-app products.
        executeServiceRequest(() -> {
            SkuDetailsParams.Builder skuDetailsParamsBuilder = SkuDetailsParams.newBuilder();
            // to get SKU details of in-app products
            skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            // sending all query details to billingClient, SkuDetailsResponseListener
            billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build(), listener);
        });
    }

    /**
     * Method to query and set the purchases as listed by google play store
     */
    private void queryPurchases() {
        executeServiceRequest(() -> {
            // List of the customer's purchased in-app products
            Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
            // This always returns false, so subscriptions are never queried and only in-app
            // purchases are reported.
            if (areSubscriptionsSupported()) {
                Purchase.PurchasesResult subscriptionResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
                if (subscriptionResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    // adding in two lists
                    result.getPurchasesList().addAll(subscriptionResult.getPurchasesList());
            }
            onQueryPurchasesFinished(result);
        });
    }

    /**
     * Passes the queried purchases to the listener
     */
    private void onQueryPurchasesFinished(Purchase.PurchasesResult result) {
        if (billingUpdatesListener != null)
            billingUpdatesListener.onPurchasesUpdated(result.getPurchasesList());
    }

    /**
     * Purchase the item which is selected.
     */
    public void initiatePurchaseFlow(final SkuDetails skuDetails) {
        Runnable purchaseFlowRequest = () -> {
            BillingFlowParams purchaseParams =
                    BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build();
            // The outcome arrives later through onPurchasesUpdated, not from this call.
            billingClient.launchBillingFlow(activity, purchaseParams);
        };
        executeServiceRequest(purchaseFlowRequest);
    }

    /**
     * Consume the existing purchase identified by its purchase token.
     */
    public void consumePurchase(String purchaseToken, ConsumeResponseListener listener) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // This call does not go through executeServiceRequest, so the client must already be
        // connected.
        billingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * Runs the request now if connected, otherwise reconnects first and runs it on success
     */
    private void executeServiceRequest(Runnable runnable) {
        // When connected, the request runs at once on the caller's thread. Otherwise it runs from
        // the setup callback, and only if setup succeeds.
        if (isServiceConnected) {
            runnable.run();
        } else
            startServiceConnection(runnable);
    }

    /**
     * Close the connection of in-app billing.
     */
    public void closeBillingManager() {
        // The connection is ended only if the client reports itself ready.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    private boolean areSubscriptionsSupported() {
        // supporting the subscription is false here by default
        return false;
    }

    /**
     * Callbacks from BillingManager. onPurchase receives each new purchase, and onPurchasesUpdated
     * receives the owned purchases found after setup.
     */
    public interface BillingUpdatesListener {

        void onPurchase(Purchase purchase);

        void onFailedToInitialize();

        void onPurchasesUpdated(List<Purchase> purchases);

        void onBillingClientSetupFinished();

        void onCancelledOrError();
    }
}
