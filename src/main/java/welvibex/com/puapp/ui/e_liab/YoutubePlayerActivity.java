/*
 * Plays one YouTube video in a player fragment. onCreate reads the id from the "video_id" extra
 * into the static VIDEO_ID and starts initializing the player with the app's API key. The player
 * library then calls back with success or failure. On success, a freshly started player cues the
 * video, goes fullscreen and plays it; on failure, the user sees the library's error dialog when
 * the problem is recoverable, and otherwise a toast.
 */
package welvibex.com.puapp.ui.e_liab;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

import welvibex.com.puapp.R;
import welvibex.com.puapp.ui.BaseActivity;

public class YoutubePlayerActivity extends BaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Overwritten in each onCreate before the player initializes. Because it is static, every
     * instance of this screen shares it.
     */
    public static String VIDEO_ID = "YIWTWVudgRo";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        // Must be set before initialize is called, because the success callback cues whatever
        // VIDEO_ID holds at that time.
        VIDEO_ID = getIntent().getExtras().getString("video_id");
        YouTubePlayerFragment youTubePlayerFragment = (YouTubePlayerFragment) getFragmentManager().findFragmentById(R.id.youtubeplayerfragment);
        youTubePlayerFragment.initialize(getResources().getString(R.string.google_api_key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.setFullscreenControlFlags(5);
        // Cueing, fullscreen and play happen only on a fresh start, not when the player was
        // restored.
        if (!wasRestored) {
            youTubePlayer.cueVideo(VIDEO_ID);
            youTubePlayer.setFullscreen(true);
            youTubePlayer.play();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        if (youTubeInitializationResult.isUserRecoverableError()) {
            // The dialog is given request code 1 for any result it returns to this screen.
            youTubeInitializationResult.getErrorDialog(this, 1).show();
        } else {
            // The toast includes the result's own text so that the kind of failure is visible.
            String errorMessage = String.format("There was an error initializing the YoutubePlayer (%1$s)", youTubeInitializationResult.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }
}
