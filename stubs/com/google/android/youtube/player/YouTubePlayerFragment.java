/*
 * Shows the cued video id as text, prefixed "Cued" or "Playing", where the YouTube Android Player
 * fragment plays the video. The fullscreen setters ignore their arguments.
 */
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API (see YouTubePlayer). It plays nothing: its view
 * shows the video that is cued and whether it plays. initialize fails when the key is empty.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider, YouTubePlayer {

    private TextView screen;
    private String videoId;
    private boolean playing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        show();
        return screen;
    }

    public void initialize(String developerKey, OnInitializedListener listener) {
        if (developerKey == null || developerKey.isEmpty()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
        } else {
            listener.onInitializationSuccess(this, this, false);
        }
    }

    @Override
    public void setFullscreenControlFlags(int flags) {
    }

    @Override
    public void cueVideo(String videoId) {
        this.videoId = videoId;
        playing = false;
        show();
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
    }

    @Override
    public void play() {
        playing = videoId != null;
        show();
    }

    private void show() {
        if (screen != null) {
            screen.setText(videoId == null ? "" : (playing ? "Playing " : "Cued ") + videoId);
        }
    }
}
