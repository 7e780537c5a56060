/*
 * Covers the e-library screens. The ELibActivity grid shows Audios and Videos tiles that start
 * AudioActivity and ELibListActivity. Each list screen shows its two items with titles and
 * thumbnails. Tapping a video starts YoutubePlayerActivity with that item's id. The player is then
 * built from that intent, and the YouTubePlayerFragment used in these tests shows the video state
 * as text. openList and title are shared by the list tests, and title reads attached child rows.
 */
package welvibex.com.puapp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeInitializationResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import welvibex.com.puapp.AppTestBase;
import welvibex.com.puapp.R;
import welvibex.com.puapp.ui.e_liab.AudioActivity;
import welvibex.com.puapp.ui.e_liab.ELibActivity;
import welvibex.com.puapp.ui.e_liab.ELibListActivity;
import welvibex.com.puapp.ui.e_liab.YoutubePlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class ELibraryTest extends AppTestBase {

    @Test
    public void tilesOpenTheAudioAndVideoLists() {
        ELibActivity activity = Robolectric.setupActivity(ELibActivity.class);
        assertEquals("E-Library", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        GridView grid = activity.findViewById(R.id.gridView1);
        // screens and titles are parallel: tile i must read titles[i] and start screens[i].
        Class<?>[] screens = {AudioActivity.class, ELibListActivity.class};
        String[] titles = {"Audios", "Videos"};
        for (int i = 0; i < 2; i++) {
            assertEquals(titles[i], ((TextView) grid.getChildAt(i).findViewById(R.id.item_text)).getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.item_image)).getDrawable());
            // performItemClick at position i calls the grid's item listener as a tap would. Each
            // iteration then takes the next started activity, so the tiles are checked in order.
            grid.performItemClick(grid.getChildAt(i), i, i);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static RecyclerView openList(Class<? extends Activity> screen, String title) throws Exception {
        Activity activity = Robolectric.setupActivity(screen);
        assertEquals(title, ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_e_lib);
        // Both list screens are expected to lay out exactly two rows, which is what title indexes.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void listsShowTheirCategorysItems() throws Exception {
        RecyclerView videos = openList(ELibListActivity.class, "Videos");
        assertEquals("Morning meditation", title(videos, 0));
        assertEquals("Evening class", title(videos, 1));

        RecyclerView audios = openList(AudioActivity.class, "Audios");
        assertEquals("Daily thought", title(audios, 0));
        assertEquals("Song of peace", title(audios, 1));
        // The thumbnail can't be fetched here, so Glide shows its error picture; no load for a URL without v.
        ImageView thumbnail = audios.getChildAt(0).findViewById(R.id.imageView);
        waitFor(() -> thumbnail.getDrawable() != null);
        assertNull(((ImageView) audios.getChildAt(1).findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void tappedItemPlaysItsVideo() throws Exception {
        RecyclerView videos = openList(ELibListActivity.class, "Videos");
        videos.getChildAt(1).findViewById(R.id.parent_layout).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), play.getComponent().getClassName());
        // The tapped second row's id must reach the player under the "video_id" extra.
        assertEquals("vid0002", play.getStringExtra("video_id"));

        // setup runs the player's lifecycle. "Playing vid0002" then shows that the activity cued
        // that id and called play, since play only marks playing once a video is cued.
        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, play).setup().get();
        TextView screen = (TextView) player.getFragmentManager().findFragmentById(R.id.youtubeplayerfragment).getView();
        assertEquals("Playing vid0002", screen.getText().toString());

        // The provider argument is null here. Only the toast text, which names the result in
        // parentheses, is checked.
        player.onInitializationFailure(null, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        assertEquals("There was an error initializing the YoutubePlayer (DEVELOPER_KEY_INVALID)", ShadowToast.getTextOfLatestToast());
    }
}
