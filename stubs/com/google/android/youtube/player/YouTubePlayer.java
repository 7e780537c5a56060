package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API, which no registry serves: a player is a device
 * here, so only the members that the app calls are kept. See YouTubePlayerFragment.
 */
public interface YouTubePlayer {

    void setFullscreenControlFlags(int flags);

    void cueVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    void play();

    interface Provider {
    }

    interface OnInitializedListener {

        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
