/*
 * Builds and posts one notification per push message in DisplayNotification. The alert sound and
 * vibrate settings are read from LocalStorage and turned into a sound URI and a channel id, and on
 * Android 8 and later a channel with that id is made when it is missing. Each notification gets
 * its own id, which is also the request code of its tap intent.
 */
package dalvilin.sports.utilities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import java.util.Map;

import dalvilin.sports.R;
import dalvilin.sports.activities.GameActivity;
import dalvilin.sports.activities.MainActivity;
import dalvilin.sports.storage.LocalStorage;

/**
 * Turns a push message's data into a local notification: "alert" is the text, "title" the title
 * (the app name when absent), "gameID" the game the tap opens (else the main screen). The sound
 * and vibration follow the alert settings: from Android 8 through a channel made for them.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "alerts";

    public static void DisplayNotification(Context context, Map<String, String> payload) {
        String text = payload.get("alert");
        // Without a context or an alert text, nothing is shown.
        if (context == null || TextUtils.isEmpty(text))
            return;

        LocalStorage localStorage = LocalStorage.from(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null)
            return;

        String sound = localStorage.getAlertSound();
        // "default" gives the system notification sound, an empty or missing value gives null,
        // meaning no sound, and anything else is read as a ringtone URI.
        Uri soundUri = "default".equals(sound) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                : TextUtils.isEmpty(sound) ? null : Uri.parse(sound);
        // a channel keeps the sound and vibration it was created with, so each choice has its own
        String channelId = CHANNEL_ID + (localStorage.isAlertVibrate() ? "-vibrate-" : "-") + sound;
        // Made only when missing. First every channel whose id starts with "alerts" is deleted, so
        // only the channel for the current choice remains. With vibrate on and sound "default",
        // the id is "alerts-vibrate-default".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            for (NotificationChannel old : manager.getNotificationChannels())
                if (old.getId().startsWith(CHANNEL_ID))
                    manager.deleteNotificationChannel(old.getId());
            NotificationChannel channel = new NotificationChannel(channelId, context.getString(R.string.settings_activity_alerts),
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(soundUri, null);
            channel.enableVibration(localStorage.isAlertVibrate());
            manager.createNotificationChannel(channel);
        }

        Intent intent;
        // parseInt turns a missing or non-numeric id into 0, which opens MainActivity.
        int gameID = parseInt(payload.get("gameID"));
        if (gameID > 0) {
            intent = new Intent(context, GameActivity.class);
            intent.putExtra("gameID", gameID);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The remainder keeps the value within int range and non-negative. Used as both
        // notification id and request code, it keeps each notification and its PendingIntent apart
        // from the others.
        int id = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));

        String title = payload.get("title");
        // On Android 8 and later the channel decides sound and vibration; setSound and setVibrate
        // below act on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_app_image)
                .setContentTitle(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setSound(soundUri)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        if (localStorage.isAlertVibrate())
            builder.setVibrate(new long[]{0, 300, 200, 300});

        manager.notify(id, builder.build());
    }

    private static int parseInt(String value) {
        try {
            // Surrounding spaces are trimmed, so " 42 " gives 42.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
