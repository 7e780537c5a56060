package welvibex.com.puapp.util;

import welvibex.com.puapp.config.AppController;

/**
 * The app's settings, kept in the PREF file that AppController.getPreference opens.
 */
public class Preferences {

    public static final String PREF = "pu_app_pref";

    public static final String LANGUAGE = "language";

    // the saved language code, English when none is saved
    public static String getLanguage() {
        // The literal, not ApplicationConstant.LANGUAGE_ENG: ApplicationConstant's static
        // initialiser calls this method before that field is set.
        return AppController.getPreference().getString(LANGUAGE, "en");
    }
}
