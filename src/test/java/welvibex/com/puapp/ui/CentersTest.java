/*
 * Drives CentersActivity under Robolectric. open starts it and waits for four station rows. The
 * tests then read row text, filter by search, tap into a station's centres and back out, and use a
 * centre's copy, share and locate buttons. The activity and list fields are set by open, or
 * directly in badRepliesShowTheirError. The text and rowText helpers read them, so they only work
 * after one of those has run. badRepliesShowTheirError redirects the app through the puapp.baseUrl
 * system property. It checks an error reply with status 200, an HTTP error status and a failed
 * connection.
 */
package welvibex.com.puapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import welvibex.com.puapp.AppTestBase;
import welvibex.com.puapp.R;
import welvibex.com.puapp.ui.center.CentersActivity;

@RunWith(RobolectricTestRunner.class)
public class CentersTest extends AppTestBase {

    private CentersActivity activity;
    private RecyclerView list;

    private void open() throws Exception {
        activity = Robolectric.setupActivity(CentersActivity.class);
        list = activity.findViewById(R.id.recycelr_center);
        // The wait uses getChildCount rather than the adapter count because rowText reads attached
        // child views. The rows must be laid out, not just known to the adapter.
        waitFor(() -> list.getChildCount() == 4);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String rowText(int row, int id) {
        // row indexes the RecyclerView's attached children, so it must be below
        // list.getChildCount().
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheServicesStations() throws Exception {
        open();
        assertEquals("Station", text(R.id.toolbar_title_center));
        assertEquals("Pune", rowText(0, R.id.center_list_station_title));
        assertEquals("Delhi", rowText(2, R.id.center_list_station_title));
    }

    @Test
    public void badRepliesShowTheirError() throws Exception {
        MockWebServer server = new MockWebServer();
        // MockWebServer hands out queued replies in order, one per request. The first is HTTP 200
        // with responseCode 500 in its body; the second is HTTP 503.
        server.enqueue(new MockResponse().setBody("{\"responseCode\":500,\"message\":\"Try later\",\"data\":[]}"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("{\"responseCode\":503,\"message\":\"Service down\"}"));
        System.setProperty("puapp.baseUrl", server.url("/").toString());
        activity = Robolectric.setupActivity(CentersActivity.class);
        list = activity.findViewById(R.id.recycelr_center);
        // The first activity's request receives the 200/500 reply. After it, the list must be
        // empty and no toast may have appeared.
        waitFor(() -> server.getRequestCount() == 1 && !activity.findViewById(R.id.progress_bar).isShown());
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());

        // The second activity's request receives the 503 reply, and the message from its body,
        // "Service down", is toasted.
        Robolectric.setupActivity(CentersActivity.class);
        waitFor(() -> "Service down".equals(ShadowToast.getTextOfLatestToast()));
        server.shutdown();

        // With the base URL set to closedPortUrl the connection fails. The toast must then contain
        // OkHttp's "Failed to connect" exception text.
        System.setProperty("puapp.baseUrl", closedPortUrl());
        Robolectric.setupActivity(CentersActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("Failed to connect"));
    }

    @Test
    public void searchFiltersStationsByName() throws Exception {
        open();
        SearchView search = activity.findViewById(R.id.serch_view_center);
        // Filtering happens at once: the item count is checked right after setQuery with no wait.
        // An empty query brings back all four stations.
        search.setQuery("PUN", false);
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void stationTapListsItsCentresAndBackReturns() throws Exception {
        open();
        // The station's centres replace the stations in the same RecyclerView. The wait therefore
        // checks for centre rows, which have tv_center_name, and not just for a child count of
        // two.
        list.getChildAt(0).findViewById(R.id.card_parent).performClick();
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.tv_center_name) != null);
        assertEquals("Pune Centres", text(R.id.toolbar_title_center));
        assertEquals("Shivaji Nagar Centre", rowText(0, R.id.tv_center_name));
        assertEquals("Address : 12 FC Road, Shivaji Nagar, Pune", rowText(0, R.id.tv_center_station));
        assertEquals("Contact : 9800000001, 020-2550001", rowText(0, R.id.tv_center_contact));
        // The second centre has no second number, so the part after the comma shows "-".
        assertEquals("Contact : 9800000002, -", rowText(1, R.id.tv_center_contact));
        // linear_parent is hidden while centres are listed and shown again after going back.
        assertEquals(View.GONE, activity.findViewById(R.id.linear_parent).getVisibility());

        // The first back press returns to the station list with all four stations. Only the second
        // press finishes the activity.
        activity.onBackPressed();
        assertEquals("Station", text(R.id.toolbar_title_center));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_parent).getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownStationToastsTheServicesError() throws Exception {
        open();
        // The fourth station's centre request fails, and the service's error message is expected
        // as a toast.
        list.getChildAt(3).findViewById(R.id.card_parent).performClick();
        waitFor(() -> "No centres for station NAG".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void centreActionsCopyShareAndLocate() throws Exception {
        open();
        list.getChildAt(0).findViewById(R.id.card_parent).performClick();
        waitFor(() -> list.getChildCount() == 2 && list.getChildAt(0).findViewById(R.id.imv_centercopy) != null);
        View row = list.getChildAt(0);

        row.findViewById(R.id.imv_centercopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts only the centre's address on the clipboard and toasts "Copied".
        assertEquals("12 FC Road, Shivaji Nagar, Pune", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.imv_share).performClick();
        // Share starts a chooser whose EXTRA_INTENT holds the text. The name, address and contact
        // line are joined by a newline followed by ", ".
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Shivaji Nagar Centre\n, 12 FC Road, Shivaji Nagar, Pune\n, Contact : 9800000001, 020-2550001",
                share.getStringExtra(Intent.EXTRA_TEXT));

        row.findViewById(R.id.imv_locate).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Locate sends a VIEW intent whose scheme-specific part is "0,0?q=" followed by the
        // address.
        assertEquals("0,0?q=12 FC Road, Shivaji Nagar, Pune", map.getData().getSchemeSpecificPart());
        list.getChildAt(1).findViewById(R.id.imv_locate).performClick();
        map = shadowOf(activity).getNextStartedActivity();
        // A raw '#' would start a URI fragment and cut off the query. This row checks that the
        // whole address survives in the scheme-specific part.
        assertEquals("0,0?q=Flat #4, Paud Road, Kothrud, Pune", map.getData().getSchemeSpecificPart());
    }
}
