/*
 * Turns a JSON message into a posted system notification. buildNotification reads the title,
 * message, action and image keys, and on Android 8 and later makes sure the channel exists. It
 * then builds a notification whose tap opens MainActivity. When the image URL loads, the
 * notification expands to show the picture; loadImage blocks on that download.
 */
package welvibex.com.puapp.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;

import welvibex.com.puapp.R;
import welvibex.com.puapp.config.ApplicationConstant;
import welvibex.com.puapp.ui.menu.MainActivity;

/**
 * Posts a notification for a message that CustomFirebaseMessagingService prepared. It loads the
 * image over the network, so it runs off the main thread.
 */
public class NotificationCreator {

    private Context mContext;

    public NotificationCreator(Context context) {
        mContext = context;
    }

    /**
     * Throws JSONException only when the string isn't a JSON object; a missing title or message
     * becomes an empty string.
     */
    public void buildNotification(String json) throws JSONException {
        JSONObject data = new JSONObject(json);
        String title = data.optString("title");
        String message = data.optString("message");
        String channelId = ApplicationConstant.NOTIFICATION_TOPIC;

        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Calling this for a channel id that already exists creates no second channel, so it
            // can run for each notification.
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }

        // A tap opens the start screen; click_action, when given, is the intent's action.
        Intent intent = new Intent(mContext, MainActivity.class).setAction(data.optString("action", null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT: a matching intent already pending is updated to
        // this one; FLAG_IMMUTABLE states the mutability that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // An absent image key gives null, and so does a failed download; either way the plain text
        // layout is kept.
        Bitmap image = loadImage(data.optString("image", null));
        if (image != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(message));
        }
        // The current time cast to int is the id, so each call usually posts a separate
        // notification instead of replacing the last one.
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }

    // the picture at the URL, or null when there is none or it can't be loaded
    private Bitmap loadImage(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        // try-with-resources closes the stream on success and on failure; decodeStream returns
        // null when the bytes aren't an image.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
            return null;
        }
    }
}
