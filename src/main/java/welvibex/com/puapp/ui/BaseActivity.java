/*
 * Base for the app's screens. After the standard creation step it passes the activity to
 * LocaleHelper.onAttach, so each subclass gets that step.
 */
package welvibex.com.puapp.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import welvibex.com.puapp.util.LocaleHelper;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, so the locale step runs on an already created activity.
        super.onCreate(savedInstanceState);
        LocaleHelper.onAttach(this);
    }
}
