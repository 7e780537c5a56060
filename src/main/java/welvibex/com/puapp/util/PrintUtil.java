/*
 * Writes an exception and its stack trace to the error log under one fixed tag.
 */
package welvibex.com.puapp.util;

import android.util.Log;

public class PrintUtil {

    private static final String TAG = "PU_APP";

    public static void printStackTrace(Exception e) {
        Log.e(TAG, e.getMessage(), e);
    }
}
