/*
 * Holds static values for language codes, notification topics and remote config keys, plus small
 * helpers for the version name, input checks, a yes/no dialog and date reformatting.
 */
package welvibex.com.puapp.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Patterns;

import androidx.appcompat.app.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import welvibex.com.puapp.util.Preferences;

public class ApplicationConstant {

    /**
     * Read once when the class is first loaded, so later language changes in preferences are not
     * seen here unless the field is reassigned.
     */
    public static String LANGUAGE = Preferences.getLanguage();

    public static String LANGUAGE_ENG = "en";

    public static String LANGUAGE_HI = "hi";

    public static String NOTICE_TEXT = "1.Please give your cooperation in Seva for pre-preparation of Diwali progame tomorrow 08 August,2019 form 5 pm to 8 pm. Kindly confirm your presence over call";

    // firebase topic
    public static final String NOTIFICATION_TOPIC_ENG = "pu_notification_eng";

    public static final String NOTIFICATION_TOPIC_HIN = "pu_notification_hin";

    // firebase remote config
    public static final String LATEST_VERSION = "app_latest_version";

    public static final String MIN_VERSION = "app_min_version";

    public static final String NOTIFICATION_TOPIC = "pu_app_news";

    // get version name
    public static String versionName(Context context) {
        // An empty string is returned when the package lookup fails.
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * This is an instance method, so callers need an ApplicationConstant object; matches()
     * requires the whole string to fit the platform pattern, not just part of it.
     */
    public boolean isValidEmail(String target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    public boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Pressing either button also dismisses the dialog, and the matching Runnable must be non-null
     * at that point.
     */
    public static void ShowYesNoDialog(Context context, String title, String message, final Runnable onYes, final Runnable onNo,
                                       String positiveButton, String negativeButton) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButton, (dialog, which) -> onYes.run())
                .setNegativeButton(negativeButton, (dialog, which) -> onNo.run()).show();
    }

    public static String dateConverter(String date) throws ParseException {
        // Parses the leading year-month-day text and throws ParseException if none is found; the
        // default lenient parser rolls out-of-range fields over instead of rejecting them.
        Date parsedDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        // Outputs the day, full month name and four-digit year joined by hyphens, with the month
        // name in the default locale's language.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MMMM-yyyy");
        return targetFormat.format(parsedDate);
    }
}
