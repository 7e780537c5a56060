/*
 * Reuses ELibListActivity whole, changing only the category sent to the service and the toolbar
 * title.
 */
package welvibex.com.puapp.ui.e_liab;

import welvibex.com.puapp.R;

/**
 * Lists the e-library's audios.
 */
public class AudioActivity extends ELibListActivity {

    @Override
    protected String getCategory() {
        return "audio";
    }

    @Override
    protected int getTitleId() {
        return R.string.audios;
    }
}
