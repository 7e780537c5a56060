/*
 * Shows a searchable list of stations and, after a station is tapped, that station's centres in
 * the same RecyclerView. On creation it fetches the station list once. Typing filters stations by
 * name through the station adapter. A tap calls back onStationClicked, which fetches the centre
 * details and swaps in the centre adapter. Both adapters are built once over the public lists,
 * which the network callbacks clear and refill before notifying. Back, from the toolbar or the
 * device, restores the station adapter and leaves the screen only when stations are already shown.
 */
package welvibex.com.puapp.ui.center;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import welvibex.com.puapp.R;
import welvibex.com.puapp.interfaces.OnViewLoad;
import welvibex.com.puapp.network.APIClient;
import welvibex.com.puapp.network.ApiInterface;
import welvibex.com.puapp.pojo.CenterListResponse;
import welvibex.com.puapp.pojo.Centre;
import welvibex.com.puapp.pojo.CentreListData;
import welvibex.com.puapp.ui.BaseActivity;
import welvibex.com.puapp.ui.center.adapter.CenterDtlsAdapter;
import welvibex.com.puapp.ui.center.adapter.CentersAdapter;
import welvibex.com.puapp.ui.center.pojo.Station;
import welvibex.com.puapp.util.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CentersActivity extends BaseActivity implements OnViewLoad, SearchView.OnQueryTextListener, CentersAdapter.Communicator {

    /**
     * Backing list for the station adapter. It is refilled on each successful station fetch and
     * scanned by filter.
     */
    public ArrayList<Station> stationList = new ArrayList<>();
    /**
     * Backing list for the centre adapter. It is replaced with the tapped station's centres.
     */
    public ArrayList<Centre> perCentreList = new ArrayList<>();

    private ContentLoadingProgressBar progress_bar;
    private TextView mTxtToolbarTitle;
    RecyclerView mRecyclerView;
    SearchView mSearchView;
    CentersAdapter stationAdapter;
    CenterDtlsAdapter centerAdapter;
    /**
     * Hidden while centres are shown and made visible again on back.
     */
    LinearLayout linear_parent;
    TextView tv_try;

    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_centers);
        mContext = this;
        // Views are looked up after setContentView inflates the layout and before the toolbar
        // setup and init use them.
        findViewById();
        registerComponent();
        setUpToolbar();
        init();
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Read after setSupportActionBar installs the toolbar. The blank title leaves the custom
        // title view as the only visible title.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        mTxtToolbarTitle = findViewById(R.id.toolbar_title_center);
        mTxtToolbarTitle.setText(getResources().getString(R.string.station));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it returns from centres to stations instead
        // of always closing the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void registerComponent() {

    }

    @Override
    public void getExtra() {

    }

    @Override
    public void findViewById() {
        progress_bar = findViewById(R.id.progress_bar);
        mRecyclerView = findViewById(R.id.recycelr_center);
        mSearchView = findViewById(R.id.serch_view_center);
        linear_parent = findViewById(R.id.linear_parent);
        tv_try = findViewById(R.id.tv_try);
        // Lets links inside the try-again text respond to taps.
        tv_try.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void init() {
        mSearchView.setOnQueryTextListener(this);
        // Tapping the collapsed search view expands it for typing.
        mSearchView.setOnClickListener(view -> {
            if (mSearchView.isIconified()) mSearchView.setIconified(false);
        });
        // The adapters are created and attached before the request starts, so the callback always
        // has stationAdapter to notify.
        setDataIntoView();
        setData();
    }

    /**
     * Keeps stations whose name contains the query, ignoring case under English rules. For
     * example, "pu" matches "Pune", and an empty query matches every station. Only the new list
     * goes to the adapter, and stationList is left untouched here.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<Station> filteredNames = new ArrayList<>();

        //looping through existing elements
        for (Station m : stationList) {
            //if the existing elements contains the search input
            if (m.getStationName().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                //adding the element to filtered list
                filteredNames.add(m);
            }
        }
        //calling a method of the adapter class and passing the filtered list
        stationAdapter.filterList(filteredNames);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, since filtering already
        // happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        //calling the method filter
        filter(newText);
        // False tells the SearchView the change was not fully handled, so it may still show
        // suggestions.
        return false;
    }

    private void setDataIntoView() {
        // The activity is passed as the Communicator, which is how station taps reach
        // onStationClicked.
        stationAdapter = new CentersAdapter(this, stationList, this);
        centerAdapter = new CenterDtlsAdapter(this, perCentreList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.setAdapter(stationAdapter);
    }

    private void setData() {
        // Shown here and hidden in both callbacks, so every outcome clears it.
        progress_bar.show();
        ApiInterface apiService = new APIClient<ApiInterface>(ApiInterface.class).getApiService();
        Call<CenterListResponse> call = apiService.getCenterList("StationList");

        // On Android, Retrofit delivers these callbacks on the main thread, so they touch views
        // directly.
        call.enqueue(new Callback<CenterListResponse>() {
            @Override
            public void onResponse(Call<CenterListResponse> call, Response<CenterListResponse> response) {
                progress_bar.hide();
                if (response.isSuccessful()) {
                    // HTTP success alone is not enough: the body's own response code must also be
                    // 200. Any other code leaves the list as it was and shows no message.
                    if (response.body().getResponseCode() == 200) {
                        stationList.clear();
                        // Only the first data entry's station list is used.
                        stationList.addAll(response.body().getData().get(0).getStationList());
                        stationAdapter.notifyDataSetChanged();
                    }
                } else {
                    // For a non-success reply, the error body is converted through the shared
                    // Retrofit instance and its message is shown.
                    Toast.makeText(CentersActivity.this, ErrorUtils.getErrorBody(APIClient.retrofit, response).getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CenterListResponse> call, Throwable t) {
                progress_bar.hide();
                // Reached on network or parsing failure, where there is no response to read.
                Toast.makeText(CentersActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * stationName only builds the title, e.g. "Pune" plus a space plus the centre string.
     */
    private void setCenterData(String stationCode, String stationName) {
        progress_bar.show();
        ApiInterface apiService = new APIClient<ApiInterface>(ApiInterface.class).getApiService();
        Call<CenterListResponse> call = apiService.getCenterDetails("CenterDetail", stationCode);

        call.enqueue(new Callback<CenterListResponse>() {
            @Override
            public void onResponse(Call<CenterListResponse> call, Response<CenterListResponse> response) {
                progress_bar.hide();
                if (response.isSuccessful()) {
                    if (response.body().getResponseCode() == 200) {
                        perCentreList.clear();
                        perCentreList.addAll(response.body().getData().get(0).getCenterList());
                        // Swapping the adapter switches the screen from stations to centres.
                        // onBackPressed checks this adapter type to tell which level is showing.
                        mRecyclerView.setAdapter(centerAdapter);
                        centerAdapter.notifyDataSetChanged();
                        linear_parent.setVisibility(View.GONE);
                        mTxtToolbarTitle.setText(stationName + " " + getString(R.string.center));
                    }
                } else {
                    Toast.makeText(CentersActivity.this, ErrorUtils.getErrorBody(APIClient.retrofit, response).getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CenterListResponse> call, Throwable t) {
                progress_bar.hide();
                Toast.makeText(CentersActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onStationClicked(String stationCode, String stationName) {
        // Relays the tap from CentersAdapter into the centre-detail request.
        setCenterData(stationCode, stationName);
    }

    @Override
    public void onBackPressed() {
        // The attached adapter's type is the only record of which level is on screen.
        if (mRecyclerView.getAdapter() instanceof CenterDtlsAdapter) {
            mTxtToolbarTitle.setText(getResources().getString(R.string.station));
            // Reattaching shows the station list again, which was left as it was while centres
            // were displayed.
            mRecyclerView.setAdapter(stationAdapter);
            stationAdapter.notifyDataSetChanged();
            linear_parent.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
