package welvibex.com.puapp.firebase_;

import android.content.Context;
import android.content.SharedPreferences;

import welvibex.com.puapp.config.AppController;
import welvibex.com.puapp.util.Preferences;

/**
 * All keys live in the same Preferences.PREF file that AppController.getPreference opens. Every
 * method needs AppController.onCreate to have run first.
 */
public class FirebaseHelper {

    // Firebase Token key
    private static String DEVICE_TOKEN = "device_token";

    // UUID
    private static String UUID = "uuid";

    // Token updated flag key
    private static String DEVICE_TOKEN_UPDATED = "device_token_updated";

    // save the Firebase token in the preferences
    public static void saveDeviceToken(String token) {
        SharedPreferences sp = AppController.getInstance().getSharedPreferences(Preferences.PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(DEVICE_TOKEN, token);
        // apply() updates memory at once and writes to disk in the background.
        editor.apply();
    }

    // get the saved Firebase token, null if none
    public static String getDeviceToken() {
        SharedPreferences sp = AppController.getInstance().getSharedPreferences(Preferences.PREF, Context.MODE_PRIVATE);
        return sp.getString(DEVICE_TOKEN, null);
    }

    // set when token is updated
    public static void setDeviceTokenUpdated() {
        SharedPreferences sp = AppController.getInstance().getSharedPreferences(Preferences.PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only ever set to true here; nothing in this class clears it.
        editor.putBoolean(DEVICE_TOKEN_UPDATED, true);
        editor.apply();
    }

    // whether the device token has been marked as updated
    public static boolean isDeviceTokenUpdated() {
        SharedPreferences sp = AppController.getInstance().getSharedPreferences(Preferences.PREF, Context.MODE_PRIVATE);
        return sp.getBoolean(DEVICE_TOKEN_UPDATED, false);
    }
}
