/*
 * Application subclass that keeps its running instance in a static field, so the static helpers
 * can reach resources, assets, preferences and theme colours without being handed a Context. At
 * start, onCreate stores that instance, initialises Firebase, subscribes the device to the
 * notification topic for the saved language and starts a remote config fetch. The static getters
 * rely on onCreate having run first, since each one dereferences mInstance. The clipboard and
 * store helpers take a Context or Activity from the caller instead.
 */
package welvibex.com.puapp.config;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import welvibex.com.puapp.util.Preferences;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    /**
     * Set once in onCreate and null until the framework creates the Application, so every static
     * getter below works only after that.
     */
    private static AppController mInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Does what FirebaseInitProvider does at start; it returns the same app when that has run.
        FirebaseApp.initializeApp(this);
        // Runs on each launch so the subscribed topic follows the language stored in preferences;
        // the messaging service makes the same call when a new token arrives.
        subscribeToNotification(Preferences.getLanguage());
        remoteConfig();
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public static String getStringFromResource(@StringRes int resId) {
        return mInstance.getResources().getString(resId);
    }

    public static String[] getStringArray(@ArrayRes int resId) {
        return mInstance.getResources().getStringArray(resId);
    }

    public static int getColorFromResource(@ColorRes int resId) {
        return ContextCompat.getColor(mInstance, resId);
    }

    public static float getDimens(@DimenRes int dimenId) {
        return mInstance.getResources().getDimension(dimenId);
    }

    public static Drawable getDrawableFromResource(@DrawableRes int resId) {
        return ContextCompat.getDrawable(mInstance, resId);
    }

    public static AssetManager getAsset() {
        return mInstance.getAssets();
    }

    public static SharedPreferences getPreference() {
        // Same private preference file, named by Preferences.PREF, that the Firebase token helpers
        // read and write.
        return getInstance().getSharedPreferences(Preferences.PREF, Context.MODE_PRIVATE);
    }

    public static int getThemePrimaryDarkColor(Context context) {
        int attr;
        // From API 21 the platform attribute exists; below that, the AppCompat attribute of the
        // same name is looked up by name in the app package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            attr = android.R.attr.colorPrimaryDark;
        } else {
            //Get colorPrimaryDark defined for AppCompat
            attr = context.getResources().getIdentifier(
                    "colorPrimaryDark", "attr", context.getPackageName());
        }
        TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, references are followed to the final value, so data holds
        // the colour; if the theme lacks the attribute, data keeps its default of 0.
        context.getTheme().resolveAttribute(attr, outValue, true);
        return outValue.data;
    }

    public static int getThemeAccentColor(Context context) {
        int attr;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            attr = android.R.attr.colorAccent;
        } else {
            //Get colorAccent defined for AppCompat
            attr = context.getResources().getIdentifier(
                    "colorAccent", "attr", context.getPackageName());
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, outValue, true);
        return outValue.data;
    }

    public static void copyOnClipboard(Context context, String copyText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast below is shown even when no clipboard service is returned and nothing was
        // copied.
        if (clipboard != null) {
            ClipData text = ClipData.newPlainText("Copied Text", copyText);
            clipboard.setPrimaryClip(text);
        }
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    public static void subscribeToNotification(String language) {
        // The Hindi topic is the default, and only the exact value "en" swaps the two: "en"
        // subscribes to the English topic and drops the Hindi one, while "hi", null or any other
        // value does the reverse. Calling equals on the constant keeps a null language from
        // throwing.
        String unsubTopic = ApplicationConstant.NOTIFICATION_TOPIC_ENG;
        String subTopic = ApplicationConstant.NOTIFICATION_TOPIC_HIN;
        if (ApplicationConstant.LANGUAGE_ENG.equals(language)) {
            subTopic = ApplicationConstant.NOTIFICATION_TOPIC_ENG;
            unsubTopic = ApplicationConstant.NOTIFICATION_TOPIC_HIN;
        }
        // Unsubscribe and subscribe run as two independent tasks, and failures go unobserved
        // because only success listeners are attached.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(unsubTopic).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // do nothing stub
            }
        });
        FirebaseMessaging.getInstance().subscribeToTopic(subTopic).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // do nothing stub
            }
        });
    }

    /**
     * Sets the remote config version defaults, fetches the remote values and
     * activates them once the fetch succeeds.
     */
    private void remoteConfig() {
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        Map<String, Object> defaults = new HashMap<>();
        // Getters return these defaults until fetched values are activated.
        defaults.put(ApplicationConstant.LATEST_VERSION, 160010004); // current version
        defaults.put(ApplicationConstant.MIN_VERSION, 160010004);   // min version
        mFirebaseRemoteConfig.setDefaultsAsync(defaults);

        // This is a minimum fetch interval: a fetch within 60 seconds of the last one is answered
        // from cache instead of the server.
        long cacheExpiration = 60; // in seconds.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "remote config is fetched.");
                            // Fetched values stay hidden from getters until activate runs; a
                            // failed fetch leaves the defaults or earlier activated values in
                            // place.
                            mFirebaseRemoteConfig.activate();
                        }
                    }
                });
    }

    // open app in play store
    public static void openAppInPlayStore(Activity activity) {
        final String appPackageName = activity.getPackageName();
        // The web listing is tried first, and the market: scheme only when no app handles it. If
        // that also finds no handler, the exception leaves the method before finish is reached.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        }
        // Closes the calling activity once either store intent has started.
        activity.finish();
    }
}
