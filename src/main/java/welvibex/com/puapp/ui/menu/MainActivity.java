/*
 * Builds the start screen's three tiles and opens a screen when one is tapped. The order of tiles
 * in gridArray must match the order of classes in SCREENS, because the click listener uses the
 * tapped position as an index into SCREENS.
 */
package welvibex.com.puapp.ui.menu;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

import welvibex.com.puapp.R;
import welvibex.com.puapp.pojo.GridData;
import welvibex.com.puapp.ui.BaseActivity;
import welvibex.com.puapp.ui.center.CentersActivity;
import welvibex.com.puapp.ui.e_liab.ELibActivity;
import welvibex.com.puapp.ui.menu.adapter.GridAdapter;
import welvibex.com.puapp.ui.upcomingevent.UpcommEvnetActivity;

/**
 * The start screen: one tile for each part of the app.
 */
public class MainActivity extends BaseActivity {

    // Tile order: the position of a tile is the index of the screen it opens.
    private static final Class<?>[] SCREENS = {CentersActivity.class, ELibActivity.class, UpcommEvnetActivity.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Left empty, as the toolbar_title view carries the app name.
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.app_name));

        // The icons are decoded into bitmaps here, because GridData holds a Bitmap.
        ArrayList<GridData> gridArray = new ArrayList<>();
        gridArray.add(new GridData(BitmapFactory.decodeResource(getResources(), R.drawable.ic_centers), getString(R.string.centers)));
        gridArray.add(new GridData(BitmapFactory.decodeResource(getResources(), R.drawable.ic_elibrary), getString(R.string.e_liab)));
        gridArray.add(new GridData(BitmapFactory.decodeResource(getResources(), R.drawable.ic_events), getString(R.string.upcomming_event)));

        GridView gridView = findViewById(R.id.gridView1);
        gridView.setAdapter(new GridAdapter(this, R.layout.grid_custom, gridArray));
        // Tapping position 1, the E-Library tile, starts SCREENS[1], ELibActivity; a tile added
        // without its class would throw ArrayIndexOutOfBoundsException when tapped.
        gridView.setOnItemClickListener((parent, view, pos, id) -> startActivity(new Intent(this, SCREENS[pos])));
    }
}
