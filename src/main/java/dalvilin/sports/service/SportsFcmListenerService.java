/*
 * Handles Firebase Cloud Messaging callbacks for the app. Each new registration token is sent to
 * the app's backend through a Retrofit push-notification service, and incoming data messages are
 * logged and passed to NotificationHelper for display. The Retrofit service is created lazily on
 * the first token and reused, and a later token cancels the registration call still held from
 * before. A successful registration stores the current time in local storage.
 */
package dalvilin.sports.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Map;

import dalvilin.sports.SportsApplication;
import dalvilin.sports.storage.LocalStorage;
import dalvilin.sports.utilities.NotificationHelper;
import dalvilin.sportsdata.network.RestClient;
import dalvilin.sportsdata.network.services.PushNotificationsService;
import dalvilin.sportsdata.utilities.Functions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SportsFcmListenerService extends FirebaseMessagingService
{
    public static final String TAG = "IdListenerService";

    private int mId = 1;
    private PushNotificationsService pushNotificationsService;
    /**
     * The most recent registration call, kept so a newer token can cancel it.
     */
    private Call<Void> googleRequest;

    /**
     * Called when a new FCM token is generated for this app instance.
     * @param s token new token
     */
    @Override
    public void onNewToken(String s)
    {
        String refreshedToken = s;
        Log.d(TAG, "Refreshed token received");

        // Send the token to the app server.
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Registers the token with the server for the current user.
     *
     * @param refreshedToken The new token.
     */
    private void sendRegistrationToServer(String refreshedToken)
    {
        if (pushNotificationsService == null) {
            pushNotificationsService = RestClient.getRetrofit(SportsApplication.getContext())
                    .create(PushNotificationsService.class);
        }
        else {
            // A request can exist only after the service was created, which is why cancelling sits
            // in the else branch.
            if (googleRequest != null) {
                googleRequest.cancel();
            }
        }

        LocalStorage localStorage = LocalStorage.from(SportsApplication.getContext());
        String userUID = localStorage.getUserUID();
        String appID = Functions.getMetaStringValue(SportsApplication.getContext(), "appID");
        // Pairs the token with the stored user UID and the manifest meta-data value named appID.
        googleRequest = pushNotificationsService.googleUpdateRegistrationId(userUID, appID, refreshedToken, 2);

        googleRequest.enqueue(new Callback<Void>()
        {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response)
            {
                if (response.isSuccessful())
                {
                    LocalStorage localStorage = LocalStorage.from(getApplicationContext());
                    // Records the time of the last successful registration in epoch milliseconds.
                    // Failures and unsuccessful responses leave it unchanged.
                    localStorage.setRegIdCacheTime((new Date()).getTime());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t)
            {
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Only the data map is read. Any notification part of the message is not used here.
        Map<String, String> payload = remoteMessage.getData();

        for (Map.Entry<String, String> dataValue : payload.entrySet()) {
            // Logs every key and value pair of the payload before it is displayed.
            Timber.i("%s = %s", dataValue.getKey(), dataValue.getValue());
        }

        NotificationHelper.DisplayNotification(SportsApplication.getContext(), payload);
    }
}
