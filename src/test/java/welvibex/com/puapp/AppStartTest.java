package welvibex.com.puapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.ParseException;

import welvibex.com.puapp.config.AppController;
import welvibex.com.puapp.config.ApplicationConstant;
import welvibex.com.puapp.firebase_.FirebaseHelper;
import welvibex.com.puapp.ui.center.CentersActivity;
import welvibex.com.puapp.ui.e_liab.ELibActivity;
import welvibex.com.puapp.ui.menu.MainActivity;
import welvibex.com.puapp.ui.upcomingevent.UpcommEvnetActivity;
import welvibex.com.puapp.util.Preferences;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsThreeTilesThatOpenTheirScreens() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = activity.findViewById(R.id.gridView1);
        // Same order as MainActivity.SCREENS; changing the tile order means changing both.
        Class<?>[] screens = {CentersActivity.class, ELibActivity.class, UpcommEvnetActivity.class};
        // English titles, since no language is saved in this test and the default is English.
        String[] titles = {"Centres", "E-Library", "Upcoming Events"};
        // getChildCount counts only tiles that were laid out, so this also checks that
        // setupActivity laid out the grid.
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.item_text)).getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.item_image)).getDrawable());
            // Position and id are both i; the click reaches MainActivity's listener, which starts
            // SCREENS[i].
            grid.performItemClick(grid.getChildAt(i), i, i);
            // Reading the started intent takes it off the queue, so each turn reads only the one
            // its own click started.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void startSubscribesToTheSavedLanguageTopic() throws Exception {
        restartApp();
        // With no saved language the test expects Hindi to be dropped and English subscribed, as
        // the last two operations in the queue.
        assertTopicsQueued("pu_notification_hin", "pu_notification_eng");
        // commit writes the value at once, before the restart reads it.
        AppController.getPreference().edit().putString(Preferences.LANGUAGE, "hi").commit();
        restartApp();
        // Now the order flips: English is dropped and Hindi is subscribed.
        assertTopicsQueued("pu_notification_eng", "pu_notification_hin");
    }

    @Test
    public void remoteConfigDefaultsToTheCurrentVersion() throws Exception {
        restartApp();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Defaults may arrive after the restart, so this waits until the latest version reads the
        // expected value before checking the minimum.
        waitFor(() -> config.getLong("app_latest_version") == 160010004L);
        assertEquals(160010004L, config.getLong("app_min_version"));
    }

    @Test
    public void activityShowsTheSavedLanguage() {
        AppController.getPreference().edit().putString(Preferences.LANGUAGE, "hi").commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The saved code has to show as the first locale of the activity's configuration.
        assertEquals("hi", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void helpersDoWhatTheySay() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Expects the text on the clipboard and a Copied toast.
        AppController.copyOnClipboard(activity, "12 FC Road");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("12 FC Road", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        // Expects a view intent for the app's store page, and the calling activity finishing.
        AppController.openAppInPlayStore(activity);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=welvibex.com.puapp", store.getDataString());
        assertTrue(activity.isFinishing());

        // The theme colours as ARGB ints.
        assertEquals(0xFF303F9F, AppController.getThemePrimaryDarkColor(activity));
        assertEquals(0xFFFF4081, AppController.getThemeAccentColor(activity));
        assertEquals("1.6.1", ApplicationConstant.versionName(activity));

        // A year-month-day string comes out as day, full month name and year; a slashed date
        // throws ParseException.
        assertEquals("08-August-2019", ApplicationConstant.dateConverter("2019-08-08"));
        assertThrows(ParseException.class, () -> ApplicationConstant.dateConverter("08/08/2019"));

        boolean[] ran = new boolean[2];
        ApplicationConstant.ShowYesNoDialog(activity, "Update", "Update now?", () -> ran[0] = true, () -> ran[1] = true, "Yes", "No");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ran[1] && !ran[0]);

        ApplicationConstant constant = new ApplicationConstant();
        // One valid and one invalid input for each check.
        assertTrue(constant.isValidEmail("asha@centre-service.example") && !constant.isValidEmail("asha@"));
        assertTrue(constant.isValidMobile("+91 98000 00001") && !constant.isValidMobile("call me"));

        // A freshly saved token is not yet marked as updated; setDeviceTokenUpdated sets the flag
        // and keeps the token.
        FirebaseHelper.saveDeviceToken("token-1");
        assertFalse(FirebaseHelper.isDeviceTokenUpdated());
        FirebaseHelper.setDeviceTokenUpdated();
        assertEquals("token-1", FirebaseHelper.getDeviceToken());
        assertTrue(FirebaseHelper.isDeviceTokenUpdated());
    }
}
