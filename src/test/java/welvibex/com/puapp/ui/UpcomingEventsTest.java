/*
 * Tests UpcommEvnetActivity's event list and the UpcommDetlsActivity it opens. firstRow waits for
 * the single row the list should show. The tests read that row's fields, rebind it to another
 * event, and click it to open the details. The empty-list case stops the shared service and starts
 * a WebServiceStub whose events are empty, pointing puapp.baseUrl at it. The failure case uses a
 * MockWebServer that answers HTTP 500.
 */
package welvibex.com.puapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Path;
import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import puws.WebServiceStub;
import welvibex.com.puapp.AppTestBase;
import welvibex.com.puapp.R;
import welvibex.com.puapp.ui.upcomingevent.UpcommDetlsActivity;
import welvibex.com.puapp.ui.upcomingevent.UpcommEvnetActivity;
import welvibex.com.puapp.ui.upcomingevent.adapter.UpcommEventAdapter;
import welvibex.com.puapp.ui.upcomingevent.pojo.Event;

@RunWith(RobolectricTestRunner.class)
public class UpcomingEventsTest extends AppTestBase {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View firstRow(UpcommEvnetActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.activity_upcomm);
        // Exactly one laid-out row is expected; the returned view is that child.
        waitFor(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    @Test
    public void listShowsEachEvent() throws Exception {
        UpcommEvnetActivity activity = Robolectric.setupActivity(UpcommEvnetActivity.class);
        View row = firstRow(activity);
        assertEquals("Upcoming Events", text(activity.getWindow().getDecorView(), R.id.toolbar_title_upcm));
        assertEquals("Diwali Programme", text(row, R.id.tv_event_name));
        // Start and end times show as day, full month name, year and time.
        assertEquals("08-August-2019 10:00", text(row, R.id.upcom_txt_starttime));
        assertEquals("09-August-2019 18:00", text(row, R.id.upcom_txt_endtime));
        assertEquals("Talk andmeditation", text(row, R.id.tv_event_details));
        // The speaker line combines name and profile, with the profile in parentheses.
        assertEquals("Asha (Teacher)", text(row, R.id.tv_event_speaker));
        assertEquals("Shivaji Nagar Centre", text(row, R.id.tv_event_centre));
        assertEquals("City Library", text(row, R.id.tv_event_partner));
        assertEquals("https://centre-service.example/register/diwali", text(row, R.id.tv_event_register));
    }

    @Test
    public void reboundRowKeepsNothingOfTheEarlierEvent() throws Exception {
        UpcommEvnetActivity activity = Robolectric.setupActivity(UpcommEvnetActivity.class);
        View row = firstRow(activity);
        ArrayList<Event> events = new ArrayList<>();
        // This event has only a name and a date-only startDate, so every other field is absent.
        events.add(new Gson().fromJson("{\"eventName\":\"Holi\",\"startDate\":\"2020-03-10\"}", Event.class));
        RecyclerView list = activity.findViewById(R.id.activity_upcomm);
        RecyclerView.Adapter adapter = new UpcommEventAdapter(activity, events);
        // Binding the new adapter's item into the row that already shows Diwali checks that absent
        // fields are cleared rather than left over. The date-only start shows as empty.
        adapter.bindViewHolder(list.getChildViewHolder(row), 0);
        assertEquals("Holi", text(row, R.id.tv_event_name));
        assertEquals("", text(row, R.id.upcom_txt_starttime));
        assertEquals("", text(row, R.id.tv_event_register));
    }

    @Test
    public void noEventsAndBadRepliesAreShown() throws Exception {
        // The running service is replaced. Port 0 lets the system choose a free port, which getUrl
        // then reports.
        service.stop();
        JsonObject data = WebServiceStub.load(Path.of(WebServiceStub.DATA_FILE));
        // add replaces the "events" member of the loaded data with an empty array.
        data.add("events", new JsonArray());
        service = new WebServiceStub(data, 0);
        System.setProperty("puapp.baseUrl", service.getUrl());
        UpcommEvnetActivity activity = Robolectric.setupActivity(UpcommEvnetActivity.class);
        // linear_upcomming is the empty-state view. It must become visible, and the same text must
        // also appear as a toast.
        waitFor(() -> activity.findViewById(R.id.linear_upcomming).getVisibility() == View.VISIBLE);
        assertEquals("No upcoming events", text(activity.getWindow().getDecorView(), R.id.txt_noupcoming_event));
        assertEquals("No upcoming events", ShadowToast.getTextOfLatestToast());

        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        System.setProperty("puapp.baseUrl", server.url("/").toString());
        // reset drops the earlier toast, so the next wait only passes on a toast raised by the
        // failing request.
        ShadowToast.reset();
        UpcommEvnetActivity failed = Robolectric.setupActivity(UpcommEvnetActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // On the HTTP 500 reply only a toast is shown, and the empty-state view stays hidden.
        assertEquals(View.GONE, failed.findViewById(R.id.linear_upcomming).getVisibility());
        server.shutdown();
    }

    @Test
    public void tappedEventOpensItsDetails() throws Exception {
        UpcommEvnetActivity activity = Robolectric.setupActivity(UpcommEvnetActivity.class);
        firstRow(activity).performClick();
        // The row click must start an activity. Its intent is then used to build the details
        // screen.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertNotNull(details);
        UpcommDetlsActivity screen = Robolectric.buildActivity(UpcommDetlsActivity.class, details).setup().get();
        View root = screen.getWindow().getDecorView();
        // The action bar title is the event name, trailing space kept.
        assertEquals("Diwali Programme ", screen.getSupportActionBar().getTitle().toString());
        assertEquals("Talk and meditation", text(root, R.id.upcom_dtls_progdetls));
        assertEquals("Diwali Programme ", text(root, R.id.upcom_dtls_eventeducation));
        // Name and profile keep a trailing and a leading space respectively, unlike the row's
        // "name (profile)" form.
        assertEquals("Asha ", text(root, R.id.upcom_dtls_speakername));
        assertEquals(" Teacher", text(root, R.id.upcom_dtls_speakerprofile));
        assertEquals("https://centre-service.example/register/diwali", text(root, R.id.upcom_dtls_registrationlink));
    }
}
