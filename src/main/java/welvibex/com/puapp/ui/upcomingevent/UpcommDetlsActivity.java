/*
 * Shows one upcoming event's details from strings passed in the launching Intent. onCreate reads
 * the extras, binds the text views, sets the toolbar title from the event name, then fills the
 * views. The extras must be read before the title and text steps, and the views bound before init,
 * because those steps use the fields and views set earlier.
 */
package welvibex.com.puapp.ui.upcomingevent;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import welvibex.com.puapp.R;
import welvibex.com.puapp.interfaces.OnViewLoad;
import welvibex.com.puapp.ui.BaseActivity;

public class UpcommDetlsActivity extends BaseActivity implements OnViewLoad {

    String eventName = "";
    String progDetails = "";
    String eventEduc = "";
    String speakerName = "";
    String speakerProfile = "";
    String registerLink = "";

    private TextView tvProgDetails;
    private TextView tvEventEducation;
    private TextView tvSpeakerName;
    private TextView tvSpeakerProfile;
    private TextView tvEventPartner;
    private TextView tvRegistrationLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upcomm_detls);
        getExtra();
        findViewById();
        setUpToolbar();
        init();
        registerComponent();
    }

    @Override
    public void registerComponent() {

    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // eventName comes from the "event_educ" extra, so the title shows the same text as the
        // education view.
        getSupportActionBar().setTitle(eventName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow goes back at once, and the super result is still returned afterwards.
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void getExtra() {
        try {
            // getStringExtra gives null for an absent key and replaces the empty-string default,
            // so a missing extra becomes a null field.
            eventName = getIntent().getStringExtra("event_educ");
            progDetails = getIntent().getStringExtra("prog_details");
            speakerName = getIntent().getStringExtra("speaker_name");
            speakerProfile = getIntent().getStringExtra("speaker_profile");
            registerLink = getIntent().getStringExtra("registration_link");
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void findViewById() {
        tvProgDetails = findViewById(R.id.upcom_dtls_progdetls);
        tvEventEducation = findViewById(R.id.upcom_dtls_eventeducation);
        tvSpeakerName = findViewById(R.id.upcom_dtls_speakername);
        tvSpeakerProfile = findViewById(R.id.upcom_dtls_speakerprofile);
        tvEventPartner = findViewById(R.id.upcom_dtls_eventpartner);
        tvRegistrationLink = findViewById(R.id.upcom_dtls_registrationlink);
    }

    @Override
    public void init() {
        setTextData();
    }

    /**
     * Sets the views in a fixed order. A null field makes toString throw, and the catch then
     * leaves that view and every later one unset: for example, a missing "speaker_name" leaves the
     * speaker name, profile and registration views untouched.
     */
    private void setTextData() {
        try {
            tvProgDetails.setText(progDetails.toString());
            tvEventEducation.setText(eventName.toString());
            tvSpeakerName.setText(speakerName.toString());
            tvSpeakerProfile.setText(speakerProfile.toString());
            tvRegistrationLink.setText(registerLink.toString());
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
