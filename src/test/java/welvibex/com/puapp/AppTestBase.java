package welvibex.com.puapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import puws.WebServiceStub;
import welvibex.com.puapp.config.AppController;

/**
 * Starts the web-service stand-in with the shipped data on a free 127.0.0.1 port and points the
 * app at it; helpers for what arrives later on the main thread and for Firebase's topic queue.
 */
public abstract class AppTestBase {

    protected WebServiceStub service;

    @Before
    public void startService() throws Exception {
        service = new WebServiceStub(WebServiceStub.load(Path.of(WebServiceStub.DATA_FILE)), 0);
        System.setProperty("puapp.baseUrl", service.getUrl());
    }

    @After
    public void stopService() {
        service.stop();
        System.clearProperty("puapp.baseUrl");
    }

    // a URL on this machine where nothing listens
    public static String closedPortUrl() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /**
     * Runs the main looper until the condition holds, as the app's callbacks arrive on it.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Starts the app again, on a new FirebaseApp and topic store: both outlive a Robolectric test
     * and would keep writing to an earlier test's files.
     */
    public static void restartApp() throws Exception {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        FirebaseApp.clearInstancesForTest();
        Field topicsStore = Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference");
        topicsStore.setAccessible(true);
        topicsStore.set(null, null);
        app.onCreate();
    }

    /**
     * The FCM server can't be reached here: the SDK's queue of topic operations shows what was
     * asked last.
     */
    public static void assertTopicsQueued(String unsubscribed, String subscribed) throws InterruptedException {
        String expected = "U!" + unsubscribed + ",S!" + subscribed + ",";
        Context app = RuntimeEnvironment.getApplication();
        waitFor(() -> app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "").endsWith(expected));
    }
}
