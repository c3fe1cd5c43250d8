/*
 * Checks the video list screen reached from a drive page or from the start screen: which of rows 1
 * to 15 show, titles per language, which video the player loads and which row is marked as
 * playing, the full-screen button, a rotation, and Back. The player is read as a
 * YouTubePlayerView.Player through its videoId and fullscreen fields. It becomes ready only after
 * the main looper runs delayed work, so playerReady must come before any tap that needs the
 * player.
 */
package abb.abbdrivelibrary;

import static abb.abbdrivelibrary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YoutubeActivityTest {

    private static YoutubeActivity videosOf(drive page) {
        page.findViewById(R.id.ButtonYoutube).performClick();
        return next(page, YoutubeActivity.class);
    }

    private static YoutubeActivity startScreenVideos() {
        MainActivity main = startScreen();
        tap(main, main.getString(R.string.videos));
        return next(main, YoutubeActivity.class);
    }

    private static void playerReady() {
        // Runs posted work that falls due within half a second, which the tests rely on to bring
        // the player up, then drains whatever that work posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        idle();
    }

    private static String loaded(YoutubeActivity videos) {
        return ((YouTubePlayerView.Player) videos.mYouTubePlayer).videoId;
    }

    /** The rows marked as playing: light grey and bold. */
    private static String marked(YoutubeActivity videos) {
        StringBuilder rows = new StringBuilder();
        // Index 0 is skipped, since rows and buttons are numbered from 1 to 15.
        for (int i = 1; i < 16; i++) {
            // A row counts as marked only with the opaque light grey background, and its button
            // must be bold exactly when it is, or the assertion fails.
            boolean grey = ((ColorDrawable) videos.ytrl[i].getBackground()).getColor() == 0xffeeeeee;
            Typeface face = videos.YoutubeButton[i].getTypeface();
            assertEquals(grey, face != null && face.getStyle() == Typeface.BOLD);
            if (grey) rows.append(i);
        }
        return rows.toString();
    }

    private static String rows(YoutubeActivity videos) {
        StringBuilder shown = new StringBuilder();
        for (int i = 1; i < 16; i++) {
            // Numbers of the visible rows are joined by spaces, so four rows give "1 2 3 4".
            if (videos.ytrl[i].getVisibility() == View.VISIBLE) shown.append(i).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void theListShowsTheDrivesVideosAndHidesEmptyRows() {
        // ACS380 has four videos, so rows 5 to 15 stay hidden; the start screen's own list has
        // six.
        YoutubeActivity videos = videosOf(drivePage(R.string.ACS380_Header));
        assertEquals("ACS380 machinery drives", ((TextView) videos.findViewById(R.id.tv2)).getText().toString());
        assertEquals("1 2 3 4", rows(videos));
        assertEquals("Art of machine building", videos.YoutubeButton[1].getText().toString());

        videos = startScreenVideos();
        assertEquals("ABB Drive", ((TextView) videos.findViewById(R.id.tv2)).getText().toString());
        assertEquals("1 2 3 4 5 6", rows(videos));
        assertEquals("Managing and controlling harmonics", videos.YoutubeButton[3].getText().toString());
    }

    @Test
    @Config(qualifiers = "tr")
    public void turkishChangesTitlesAndSomeVideos() {
        YoutubeActivity videos = startScreenVideos();
        assertEquals("AC sürücü nedir?", videos.YoutubeButton[1].getText().toString());
        playerReady();
        // With Turkish resources, the third row plays a different video from the English list.
        videos.YoutubeButton[3].performClick();
        assertEquals("hSkp0G6PP7Y", loaded(videos));
    }

    @Test
    public void theFirstVideoPlaysOnceReadyAndATapMovesTheMark() {
        YoutubeActivity videos = videosOf(drivePage(R.string.ACS580_Header));
        // A tap before the player exists is ignored: there is no player and no row is marked.
        videos.YoutubeButton[2].performClick();
        assertNull("taps before the player is ready do nothing", videos.mYouTubePlayer);
        assertEquals("", marked(videos));

        // Once ready, the first video loads by itself and row 1 is marked; a tap on row 13 moves
        // both.
        playerReady();
        assertEquals("tMG70VqTu9E", loaded(videos));
        assertEquals("1", marked(videos));

        videos.YoutubeButton[13].performClick();
        assertEquals("DOM7Eqg5Pzg", loaded(videos));
        assertEquals("13", marked(videos));
    }

    @Test
    public void theFabAsksForFullScreenOnceReady() {
        YoutubeActivity videos = startScreenVideos();
        // A tap before readiness must not leave full screen requested afterwards; the tap after
        // readiness does request it.
        videos.findViewById(R.id.fab).performClick();
        playerReady();
        assertFalse(((YouTubePlayerView.Player) videos.mYouTubePlayer).fullscreen);
        videos.findViewById(R.id.fab).performClick();
        assertTrue(((YouTubePlayerView.Player) videos.mYouTubePlayer).fullscreen);
    }

    @Test
    public void afterARotationTheListAndFullScreenStillWork() {
        MainActivity main = startScreen();
        tap(main, main.getString(R.string.videos));
        // The controller is kept, so the same activity can be recreated as on a rotation.
        ActivityController<YoutubeActivity> screen =
                Robolectric.buildActivity(YoutubeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        playerReady();
        screen.get().YoutubeButton[3].performClick();
        String third = loaded(screen.get());

        // recreate destroys the activity and rebuilds it from saved state; the new player must
        // keep the third video and still answer row taps and the full-screen button.
        YoutubeActivity videos = screen.recreate().get();
        playerReady();
        assertEquals("the restored player keeps its video", third, loaded(videos));
        videos.YoutubeButton[2].performClick();
        // YoutubeLink holds each row's video id at the same index as its button.
        assertEquals(videos.YoutubeLink[2], loaded(videos));
        assertEquals("2", marked(videos));
        videos.findViewById(R.id.fab).performClick();
        assertTrue(((YouTubePlayerView.Player) videos.mYouTubePlayer).fullscreen);
    }

    @Test
    public void backHidesThePlayerAndOpensTheStartScreen() {
        YoutubeActivity videos = startScreenVideos();
        // Back makes the player view INVISIBLE rather than gone, and starts MainActivity.
        videos.onBackPressed();
        assertEquals(View.INVISIBLE, videos.findViewById(R.id.Player).getVisibility());
        next(videos, MainActivity.class);
    }
}
