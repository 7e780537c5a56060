/*
 * Builds a Locale from the saved language code and writes it into a context's resource
 * configuration.
 */
package welvibex.com.puapp.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Shows a screen in the language that Preferences holds.
 */
public class LocaleHelper {

    public static void onAttach(Context context) {
        Resources resources = context.getResources();
        // A copy, so the configuration object that the resources hold is not changed in place.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(new Locale(Preferences.getLanguage()));
        // Only later lookups from these Resources use the new language; views already inflated
        // keep their text.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
