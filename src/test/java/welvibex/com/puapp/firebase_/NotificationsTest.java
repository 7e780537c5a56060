/*
 * Tests the app's Firebase messaging service under Robolectric. receive creates the service,
 * passes it one RemoteMessage, and returns the first notification recorded by the shadow
 * NotificationManager, or null if none was posted. message builds a data message with a fixed
 * title and text, plus an image URL when one is given. The tests cover a picture served by
 * MockWebServer, an image URL that can't be reached, a message with no data, and a new token
 * applying the language topics again.
 */
package welvibex.com.puapp.firebase_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import welvibex.com.puapp.AppTestBase;
import welvibex.com.puapp.config.AppController;
import welvibex.com.puapp.ui.menu.MainActivity;
import welvibex.com.puapp.util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends AppTestBase {

    private static Notification receive(RemoteMessage message) {
        CustomFirebaseMessagingService service = Robolectric.buildService(CustomFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns only the first posted notification. The null result lets
        // messageWithoutDataPostsNothing assert that nothing was posted at all.
        return shadowOf(manager).getAllNotifications().isEmpty() ? null : shadowOf(manager).getAllNotifications().get(0);
    }

    private static RemoteMessage message(String image) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("pu@gcm.googleapis.com")
                .addData("title", "Diwali").addData("message", "Seva at 5 pm");
        // With a null image the "image" key is left out of the data entirely rather than added
        // with an empty value.
        return image == null ? builder.build() : builder.addData("image", image).build();
    }

    @Test
    public void dataMessagePostsItsNotification() throws Exception {
        MockWebServer server = new MockWebServer();
        // The reply body holds the bytes of a PNG from the app's own drawables, so the service
        // receives a picture it can decode.
        server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(Path.of("src/main/res/drawable/ic_video.png")))));
        Notification notification = receive(message(server.url("/diwali.png").toString()));
        server.shutdown();
        assertEquals("Diwali", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Seva at 5 pm", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // EXTRA_PICTURE is filled only from a downloaded picture. imageThatCantLoadLeavesTheText
        // expects it to be null while the title is still set.
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        // The tap target is read from the PendingIntent's saved intent, which must name
        // MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void imageThatCantLoadLeavesTheText() throws Exception {
        Notification notification = receive(message(closedPortUrl() + "/missing.png"));
        assertEquals("Diwali", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNull(notification.extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void messageWithoutDataPostsNothing() {
        // This message has only an id and no data entries, so no notification is posted and
        // receive gives null.
        assertNull(receive(new RemoteMessage.Builder("pu@gcm.googleapis.com").setMessageId("1").build()));
    }

    @Test
    public void newTokenAppliesTheLanguageTopicsAgain() throws Exception {
        restartApp();
        // The language is written with commit before the service is built, so onNewToken sees
        // "hi". The expected topics are then both the eng and the hin ones.
        AppController.getPreference().edit().putString(Preferences.LANGUAGE, "hi").commit();
        Robolectric.buildService(CustomFirebaseMessagingService.class).create().get().onNewToken("token-2");
        assertTopicsQueued("pu_notification_eng", "pu_notification_hin");
    }
}
