/*
 * Loads the list of upcoming events from the server and shows it in a scrolling list, or shows a
 * no-events message. onCreate binds the toolbar and empty-state views, then the list and progress
 * bar, then starts the request, so every view the callback touches is bound before it can run.
 * arrayList is the same list object the adapter reads, so the callback fills it in place and tells
 * the adapter to redraw.
 */
package welvibex.com.puapp.ui.upcomingevent;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import welvibex.com.puapp.R;
import welvibex.com.puapp.network.APIClient;
import welvibex.com.puapp.network.ApiInterface;
import welvibex.com.puapp.ui.BaseActivity;
import welvibex.com.puapp.ui.upcomingevent.adapter.UpcommEventAdapter;
import welvibex.com.puapp.ui.upcomingevent.pojo.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpcommEvnetActivity extends BaseActivity {

    private TextView mTxtToolbarTitle;
    private ContentLoadingProgressBar progress_bar;
    private UpcommEventAdapter adapter;
    /**
     * Shared by reference with the adapter, so the adapter must be notified after each change to
     * it.
     */
    public ArrayList<Event> arrayList = new ArrayList<>();
    private LinearLayout mLinear;
    private TextView mTextNoDataFound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcomm_evnet);
        setUpToolbar();
        init();
        setDataList();
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        mTxtToolbarTitle = findViewById(R.id.toolbar_title_upcm);
        mLinear = findViewById(R.id.linear_upcomming);
        // The platform title is blanked above so only this custom toolbar text shows the screen
        // name.
        mTxtToolbarTitle.setText(getResources().getString(R.string.upcomming_event));
        mTextNoDataFound = findViewById(R.id.txt_noupcoming_event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void init() {
        progress_bar = findViewById(R.id.progress_bar);
        RecyclerView recyclerView = findViewById(R.id.activity_upcomm);
        adapter = new UpcommEventAdapter(this, arrayList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void setDataList() {
        progress_bar.show();

        ApiInterface apiService = new APIClient<ApiInterface>(ApiInterface.class).getApiService();
        Call<JsonElement> call = apiService.getEventList("EventDetails");

        // enqueue runs the request off the calling thread and reports through one of the two
        // callbacks, and both hide the progress bar first.
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progress_bar.hide();
                try {
                    // The body is turned into a string and parsed again so it can be read as a
                    // plain JSON tree. A null body, which Retrofit gives for an unsuccessful
                    // response, throws here and ends in the error toast below.
                    JsonElement jsonElement = JsonParser.parseString(response.body().toString());

                    /*
                    * checking whether any events were returned
                    * */
                    String message = jsonElement.getAsJsonObject().get("message").getAsString();

                    // The message text decides the branch, compared ignoring case. Any other
                    // message is taken to mean that data is present.
                    if (!message.equalsIgnoreCase("No events retrieved")) {

                        Type listType = new TypeToken<List<Event>>() {
                        }.getType();

                        // Events are read from the first element of "data", which must itself be
                        // an array: for {"data":[[{…},{…}]]}, two Event objects are appended and
                        // the list redraws.
                        arrayList.addAll(new Gson().fromJson(jsonElement.getAsJsonObject().get("data")
                                .getAsJsonArray().get(0).getAsJsonArray(), listType));
                        adapter.notifyDataSetChanged();
                    } else {
                        // The empty state shows the message both in the revealed layout and as a
                        // toast.
                        mLinear.setVisibility(View.VISIBLE);
                        mTextNoDataFound.setText(getResources().getString(R.string.no_upcoming_event));
                        Toast.makeText(UpcommEvnetActivity.this, getResources().getString(R.string.no_upcoming_event), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A parse error, such as a missing "message" or "data" key, lands here and
                    // shows the exception text as a toast, with the list unchanged.
                    Toast.makeText(UpcommEvnetActivity.this, e.getMessage().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progress_bar.hide();
                // Network or conversion failures show the throwable's message, and no retry is
                // made.
                Toast.makeText(UpcommEvnetActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
