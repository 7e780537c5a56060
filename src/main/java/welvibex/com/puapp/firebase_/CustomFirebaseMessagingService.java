package welvibex.com.puapp.firebase_;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import welvibex.com.puapp.config.AppController;
import welvibex.com.puapp.util.NotificationCreator;
import welvibex.com.puapp.util.Preferences;
import welvibex.com.puapp.util.PrintUtil;

/**
 * Calling from AndroidManifest when app receives message from server
 */
public class CustomFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = CustomFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.v("PU_APP", "NOTIFICATION RECEIEVED");

        try {
            // only messages with a data payload produce a notification
            if (remoteMessage.getData().size() > 0) {
                // Any exception is logged here so one bad payload does not crash the service.
                prepareMessage(remoteMessage.getData());
            }
        } catch (Exception e) {
            PrintUtil.printStackTrace(e);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        // Topic subscriptions belong to a token, so the language topic pair is applied again.
        super.onNewToken(token);
        // Subscribe to firebase
        AppController.subscribeToNotification(Preferences.getLanguage());
    }

    /**
     * Builds and shows a notification from the Firebase data payload
     *
     * @param messageBody - remote data for notification
     */
    public void prepareMessage(Map<String, String> messageBody) {
        try {
            // Need to initialize message json object
            JSONObject data = new JSONObject();
            // JSONObject.put with a null value removes the key, so missing payload fields are
            // simply absent from the JSON.
            data.put("title", messageBody.get("title"));
            data.put("message", messageBody.get("message"));
            // The payload key click_action is stored under "action".
            data.put("action", messageBody.get("click_action"));
            data.put("image", messageBody.get("image"));
            NotificationCreator notificationCreator = new NotificationCreator(this);
            notificationCreator.buildNotification(data.toString());
        } catch (JSONException e) {
            PrintUtil.printStackTrace(e);
        }
    }
}
