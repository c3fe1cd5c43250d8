/*
 * Checks the start screen: which family rows and section headers show for the markerN flags in
 * MyPref, the version line, the parts shown only in Turkish, what a drive button writes into
 * Global_wars, the tune app's store-or-launch choice, and Back. Flags are written into the
 * preferences before the activity is built, since the screen is checked right after it starts. The
 * first test shows that a launch with no markers set shows every row.
 */
package abb.abbdrivelibrary;

import static abb.abbdrivelibrary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * All eighteen rows that a marker can switch; row51 sits between row5 and row6.
     */
    private static final int[] ROWS = {R.id.row1, R.id.row2, R.id.row3, R.id.row4, R.id.row5, R.id.row51,
            R.id.row6, R.id.row7, R.id.row8, R.id.row9, R.id.row10, R.id.row11, R.id.row12, R.id.row13,
            R.id.row14, R.id.row15, R.id.row16, R.id.row17};
    /**
     * Section titles and their divider lines; each is expected to disappear together with the last
     * shown row of its section.
     */
    private static final int[] HEADERS = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tvline8, R.id.tv51,
            R.id.line1, R.id.line2, R.id.line3, R.id.line4, R.id.line8, R.id.line51};

    private static void markers(boolean value, String... keys) {
        SharedPreferences.Editor edit = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        for (String key : keys) edit.putBoolean(key, value);
        // commit writes synchronously, so the values are stored before the screen is built.
        edit.commit();
    }

    @Test
    public void firstLaunchShowsEveryRowHeaderAndTheVersion() {
        MainActivity main = startScreen();
        for (int id : ROWS) assertTrue(shown(main, id));
        for (int id : HEADERS) assertTrue(shown(main, id));
        assertNotNull(find(main.getWindow().getDecorView(), "ABB Drive Library V2.4.4.1  ©2021  XY"));
        assertFalse("the call centre is for Turkey only", shown(main, R.id.layoutCallCenter));
        assertFalse(shown(main, R.id.layoutDriveTune));
    }

    @Test
    public void aRowGoesWithItsMarkerAndAHeaderWithItsLastRow() {
        // Rows 1, 3, 4, 5 and 8 go; tv1 and line1 go with row1, which leaves its section empty,
        // while tv2 stays because row51 is still shown and tv3 stays because its section still has
        // shown rows.
        markers(false, "marker1", "marker3", "marker4", "marker5", "marker8");
        MainActivity main = startScreen();
        assertFalse(shown(main, R.id.row1));
        assertFalse(shown(main, R.id.tv1));
        assertFalse(shown(main, R.id.line1));
        assertFalse(shown(main, R.id.row5));
        assertTrue("row51 keeps its section", shown(main, R.id.row51));
        assertTrue(shown(main, R.id.tv2));
        assertFalse(shown(main, R.id.row8));
        assertTrue(shown(main, R.id.tv3));

        // The markers of the first round stay off, as the preferences last for the whole test;
        // these further ones empty the sections of tv2, tvline8 and tv51, while tv4 still has a
        // row.
        markers(false, "marker51", "marker2", "marker6", "marker10", "marker11", "marker16", "marker17");
        main = startScreen();
        assertFalse(shown(main, R.id.tv2));
        assertFalse(shown(main, R.id.line2));
        assertFalse(shown(main, R.id.tvline8));
        assertFalse(shown(main, R.id.line8));
        assertFalse(shown(main, R.id.tv51));
        assertFalse(shown(main, R.id.line51));
        assertTrue(shown(main, R.id.tv4));
    }

    @Test
    @Config(qualifiers = "tr")
    public void turkishHidesRow51AndShowsTheCallCentre() {
        // marker51 is on, yet Turkish resources still hide row51, so the language setting
        // overrides the marker.
        markers(true, "marker51");
        MainActivity main = startScreen();
        assertFalse(shown(main, R.id.row51));
        assertTrue(shown(main, R.id.row5));
        assertTrue(shown(main, R.id.layoutCallCenter));
        assertFalse(shown(main, R.id.layoutDriveTune));

        tap(main, main.getString(R.string.call_center));
        // ACTION_DIAL opens the dialler with the number filled in, without placing the call.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.fromParts("tel", "+900000000000", null), dial.getData());
    }

    @Test
    public void aDriveButtonFillsGlobalWarsAndOpensTheDrivePage() {
        // Tapping ACS580 fills Global_wars before drive starts: short name, header, power range,
        // feature flags and highlights text.
        drive page = drivePage(R.string.ACS580_Header);
        Global_wars g = Global_wars.getInstance();
        assertEquals("acs580", g.Global_driveshortname);
        assertEquals("ACS580 general purpose drives", g.Global_DriveHeader);
        assertEquals("0.75 to 500 kW", g.Global_UT);
        assertTrue(g.Global_BCEnable && g.Global_SG && g.Global_www_enable && g.Global_YoutubeEnable);
        assertFalse(g.Global_isMultidrive || g.Global_ismv || g.Global_MaintEnable);
        assertEquals(page.getString(R.string.Highlights_acs580), g.Global_HighlightsText);
    }

    @Test
    public void driveTuneOpensItsStorePageOrTheInstalledApp() throws Exception {
        MainActivity main = startScreen();
        // drivetuneclick is called directly, since its layout is hidden on this screen.
        main.drivetuneclick(main.findViewById(R.id.layoutDriveTune));
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.abb.spider", store.getDataString());

        install("com.abb.spider");
        main.drivetuneclick(main.findViewById(R.id.layoutDriveTune));
        Intent launch = shadowOf(main).getNextStartedActivity();
        assertEquals("com.abb.spider", launch.getComponent().getPackageName());
    }

    @Test
    public void backMovesTheTaskToTheBack() {
        MainActivity main = startScreen();
        // Back moves the task behind others instead of finishing, so the start screen stays alive.
        main.onBackPressed();
        assertTrue(shadowOf(main).isTaskMovedToBack());
        assertFalse(main.isFinishing());
    }
}
