// Stand-in for the YouTube Android Player API's YouTubeBaseActivity, which is not served on
// Maven Central: a plain Activity that can host a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
