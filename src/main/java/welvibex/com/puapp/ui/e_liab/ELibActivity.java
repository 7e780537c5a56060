/*
 * Shows the e-library entry screen: a toolbar with a back arrow and a title, above a grid of two
 * tiles, Audios and Videos. onCreate runs the OnViewLoad steps in a fixed order, of which getExtra
 * and registerComponent do nothing here. Tapping the first tile opens the audio screen, and
 * tapping the second opens the video list screen.
 */
package welvibex.com.puapp.ui.e_liab;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import welvibex.com.puapp.R;
import welvibex.com.puapp.interfaces.OnViewLoad;
import welvibex.com.puapp.pojo.GridData;
import welvibex.com.puapp.ui.BaseActivity;
import welvibex.com.puapp.ui.menu.adapter.GridAdapter;

public class ELibActivity extends BaseActivity implements OnViewLoad, View.OnClickListener {
    /**
     * init replaces this list, and the order of its entries fixes which tile opens which screen.
     */
    private ArrayList<GridData> gridArray = new ArrayList<>();
    private GridView gridView;
    private ImageView mImgVisibility;
    private TextView mTxtToolbarTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);
        // Views must be found before setUpToolbar uses mTxtToolbarTitle and before init uses
        // gridView.
        getExtra();
        findViewById();
        setUpToolbar();
        init();
        registerComponent();
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The action bar title is blanked so that only the toolbar's own text view shows the
        // screen name.
        getSupportActionBar().setTitle("");
        mTxtToolbarTitle.setText(getResources().getString(R.string.e_liab));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow acts like the back key and finishes this screen. The call still falls
            // through to the superclass afterwards.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void findViewById() {
        mTxtToolbarTitle = findViewById(R.id.toolbar_title);
        gridView = findViewById(R.id.gridView1);
    }

    @Override
    public void getExtra() {

    }

    @Override
    public void init() {
        Bitmap video = BitmapFactory.decodeResource(getResources(), R.drawable.ic_video);
        Bitmap audio = BitmapFactory.decodeResource(getResources(), R.drawable.ic_audios);
        gridArray = new ArrayList<>();
        // Order matters: position 0 is Audios and position 1 is Videos, matching the switch in the
        // click listener below.
        gridArray.add(new GridData(audio, getResources().getString(R.string.audios)));
        gridArray.add(new GridData(video, getResources().getString(R.string.videos)));

        GridAdapter customGridAdapter = new GridAdapter(this, R.layout.grid_custom, gridArray);
        gridView.setAdapter(customGridAdapter);

        gridView.setOnItemClickListener((parent, view, pos, id) -> {
            // Positions other than 0 and 1 do nothing, and the grid holds only these two.
            switch (pos) {
                case 0:
                    startActivity(new Intent(ELibActivity.this, AudioActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(ELibActivity.this, ELibListActivity.class));
                    break;
            }
        });
    }

    @Override
    public void registerComponent() {
    }
}
