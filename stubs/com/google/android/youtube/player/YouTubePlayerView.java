// Stand-in for the YouTube Android Player API's YouTubePlayerView, which is not served on Maven
// Central. It plays nothing: once the view is ready it hands its listener a player that keeps the
// video it was asked to load and whether it was asked for full screen. A view brought back from
// saved state, as after a rotation, hands out a restored player that keeps the earlier video.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Player player;
    private boolean restored;
    private String restoredVideo;

    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        player = new Player();
        player.videoId = restoredVideo;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, player, restored);
            }
        });
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("view", super.onSaveInstanceState());
        state.putString("video", player == null ? null : player.videoId);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("view"));
        restored = true;
        restoredVideo = bundle.getString("video");
    }

    /** The player handed out: it keeps what it was given. */
    public static class Player implements YouTubePlayer {
        public String videoId;
        public boolean fullscreen;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }
    }
}
