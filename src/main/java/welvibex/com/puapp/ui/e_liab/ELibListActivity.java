/*
 * Fetches one e-library category from the web service and shows its items in a vertical list.
 * onCreate builds the toolbar and the list, then setData sends getElibData with the category from
 * getCategory. The answer arrives on the main thread and replaces the contents of items, which the
 * adapter shows. A subclass overrides getCategory and getTitleId to reuse the whole screen.
 */
package welvibex.com.puapp.ui.e_liab;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import welvibex.com.puapp.R;
import welvibex.com.puapp.network.APIClient;
import welvibex.com.puapp.network.ApiInterface;
import welvibex.com.puapp.pojo.GalleryListResponse;
import welvibex.com.puapp.pojo.Image;
import welvibex.com.puapp.ui.BaseActivity;
import welvibex.com.puapp.util.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the e-library's videos. AudioActivity lists the audios through the same code.
 */
public class ELibListActivity extends BaseActivity {

    /**
     * Shared with the adapter, which reads this same list, so it is changed in place and never
     * replaced.
     */
    private final ArrayList<Image> items = new ArrayList<>();
    private ELibListAdapter adapter;
    private ContentLoadingProgressBar progress_bar;

    protected String getCategory() {
        return "video";
    }

    protected int getTitleId() {
        return R.string.videos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_lib_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blank, so the screen's name is shown only by the toolbar_title view set next.
        getSupportActionBar().setTitle("");
        ((TextView) findViewById(R.id.toolbar_title)).setText(getString(getTitleId()));

        progress_bar = findViewById(R.id.progress_bar);
        RecyclerView recyclerView = findViewById(R.id.recycler_e_lib);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ELibListAdapter(this, items);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is set, because the reply notifies that adapter.
        setData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow acts as Back and closes this screen.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setData() {
        progress_bar.show();
        // A new client on each call; building it also replaces APIClient.retrofit, which the error
        // branch below reads.
        ApiInterface apiService = new APIClient<ApiInterface>(ApiInterface.class).getApiService();
        apiService.getElibData("ELibrary", getCategory()).enqueue(new Callback<GalleryListResponse>() {
            @Override
            public void onResponse(Call<GalleryListResponse> call, Response<GalleryListResponse> response) {
                progress_bar.hide();
                // An HTTP error status: the toast text comes from the JSON error body.
                if (!response.isSuccessful()) {
                    Toast.makeText(ELibListActivity.this, ErrorUtils.getErrorBody(APIClient.retrofit, response).getMessage(), Toast.LENGTH_SHORT).show();
                } else if (response.body().getResponseCode() == 200) {
                    // Clearing first makes a repeated call replace the items rather than append to
                    // them.
                    items.clear();
                    items.addAll(response.body().getData().getImageList());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GalleryListResponse> call, Throwable t) {
                progress_bar.hide();
                // No reply at all, for example when no server can be reached: the exception's
                // message is shown.
                Toast.makeText(ELibListActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
