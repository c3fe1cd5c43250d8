/*
 * Opens Settings from the start screen's menu, flips family switches by tapping their labels, and
 * returns through Settings' Back, which starts a new MainActivity that reads the saved switches. A
 * second round shows that one switch can be turned back on while another keeps its state. The web
 * test checks the address go_web loads from the start screen and from a drive page, and that Back
 * finishes it.
 */
package abb.abbdrivelibrary;

import static abb.abbdrivelibrary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndWebTest {

    private static Settings settingsFrom(MainActivity main) {
        // clickMenuItem runs the options-menu handler as if the settings item had been picked.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        return next(main, Settings.class);
    }

    @Test
    public void aSwitchedOffFamilyLeavesTheStartScreenUntilSwitchedOn() {
        MainActivity main = startScreen();
        Settings settings = settingsFrom(main);
        // Every switch starts on, so a tap by its header text turns it off.
        tap(settings, main.getString(R.string.ACS150_Header));
        tap(settings, main.getString(R.string.ACS880_Header));
        settings.onBackPressed();
        main = next(settings, MainActivity.class);
        assertFalse(shown(main, R.id.row1));
        assertFalse("its section's last row", shown(main, R.id.tv1));
        assertFalse(shown(main, R.id.row2));
        assertTrue("other rows keep the section", shown(main, R.id.tvline8));

        settings = settingsFrom(main);
        tap(settings, main.getString(R.string.ACS150_Header));
        settings.onBackPressed();
        main = next(settings, MainActivity.class);
        assertTrue(shown(main, R.id.row1));
        assertTrue(shown(main, R.id.tv1));
        assertFalse("a switch keeps its state", shown(main, R.id.row2));
    }

    @Test
    public void theWebPageLoadsTheStartScreenLinkOrTheDriveSite() {
        MainActivity main = startScreen();
        tap(main, main.getString(R.string.website));
        go_web web = next(main, go_web.class);
        assertEquals("https://new.abb.com/drives",
                shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());

        drive page = drivePage(R.string.ACH580_Header);
        page.findViewById(R.id.ButtonWeb).performClick();
        web = next(page, go_web.class);
        assertEquals("https://new.abb.com/drives/low-voltage-ac/industry-specific-drives/ach580",
                shadowOf((WebView) web.findViewById(R.id.webView1)).getLastLoadedUrl());
        web.onBackPressed();
        assertTrue("Back returns to the opening screen", web.isFinishing());
    }
}
