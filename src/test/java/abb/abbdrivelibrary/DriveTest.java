/*
 * Exercises the drive page that a start-screen family button opens. It checks which rows and
 * buttons each family's flags show, the fault-code search and its result buttons, and the handling
 * of bundled and downloaded PDFs through storage permission and a file provider. It also covers
 * outside apps that are opened or offered through their store pages, and navigation away. Every
 * test reaches the page through Screens.drivePage, so MainActivity fills Global_wars first. The
 * storage tests share one external directory whose Download folder is emptied before each test and
 * is where copies and manuals are expected to land.
 */
package abb.abbdrivelibrary;

import static abb.abbdrivelibrary.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DriveTest {

    /**
     * Content address that the file provider hands out for the copy of a bundled PDF; the open and
     * share tests both expect this one fixed file name.
     */
    private static final String EXPORT = "content://abb.drive.android.myfileprovider/download/ABBDriveLibraryExport.pdf";

    /** One external storage for every test: the file provider keeps the root it first sees. */
    @Before
    public void emptyExternalStorage() throws Exception {
        // A fixed absolute path under the build's target folder, so every test points the
        // environment at the same root.
        Path external = Paths.get("target", "external").toAbsolutePath();
        File[] files = external.resolve("Download").toFile().listFiles();
        // listFiles returns null while Download does not exist yet, as on a first run, hence the
        // guard; only files directly inside the folder are removed.
        if (files != null) for (File file : files) file.delete();
        // Set after clearing, and again before each test, so the page starts with an empty
        // Download folder.
        ShadowEnvironment.setExternalStorageDirectory(external);
    }

    private static String text(drive page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The field gets focus both in the view and in the shadow activity before the text is set, so
     * code that asks for the current focus finds this field; setText then fires any text listeners
     * as typing would.
     */
    private static void type(drive page, String code) {
        EditText field = (EditText) page.findViewById(R.id.editText1);
        field.requestFocus();
        shadowOf(page).setCurrentFocus(field);
        field.setText(code);
    }

    /**
     * A result is shown as one group: the title, the text and the three action buttons must all
     * share textView8's visibility, and any one that differs fails the test before the shared
     * state is returned.
     */
    private static boolean resultShown(drive page) {
        boolean shown = shown(page, R.id.textView8);
        for (int id : new int[] {R.id.textView9, R.id.imageButton6, R.id.imageButton7, R.id.imageButton8}) {
            assertEquals(shown, shown(page, id));
        }
        return shown;
    }

    /**
     * Grants both storage permissions to the application, so the page's permission check passes
     * without a request.
     */
    private static void grantStorage() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Where a file saved to the shared Download folder is expected on the test's external storage.
     */
    private static File download(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Download/" + name);
    }

    @Test
    public void thePageFollowsTheFamilysFlags() {
        // ACS580 is the baseline: highlights, swipe guide, web, video and the search field show,
        // while rows rl3 to rl6, r7, tune, tv8 and tv9 stay hidden, and no result is shown before
        // anything is typed.
        drive page = drivePage(R.string.ACS580_Header);
        assertEquals("ACS580 general purpose drives", text(page, R.id.tv2));
        assertEquals("0.75 to 500 kW", text(page, R.id.tv3));
        assertEquals(page.getString(R.string.lov_voltage), text(page, R.id.tv1));
        assertEquals(page.getString(R.string.Highlights_acs580), text(page, R.id.tv7));
        for (int id : new int[] {R.id.tv6, R.id.rl1, R.id.rl2, R.id.imageView6, R.id.tv5, R.id.editText1, R.id.line2,
                R.id.ButtonSwipe, R.id.ButtonWeb, R.id.ButtonYoutube}) {
            assertTrue(shown(page, id));
        }
        // Spacers only need to take up room, so invisible is accepted as well as visible; only
        // GONE fails.
        assertNotEquals(View.GONE, page.findViewById(R.id.space1).getVisibility());
        assertNotEquals(View.GONE, page.findViewById(R.id.space3).getVisibility());
        for (int id : new int[] {R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.r7, R.id.ButtonTune, R.id.space2,
                R.id.tv8, R.id.tv9}) {
            assertFalse(shown(page, id));
        }
        assertFalse(resultShown(page));

        // ACS800 turns the rows around: rl2 goes while rl3 to rl6 appear, and it has no
        // highlights, picture or web button.
        page = drivePage(R.string.ACS800_Header);
        assertFalse(shown(page, R.id.rl2));
        assertTrue(shown(page, R.id.rl3) && shown(page, R.id.rl4) && shown(page, R.id.rl5) && shown(page, R.id.rl6));
        assertFalse(shown(page, R.id.tv7) || shown(page, R.id.imageView6) || shown(page, R.id.ButtonWeb));
        assertEquals("web or video off hides their spacer", View.GONE, page.findViewById(R.id.space3).getVisibility());

        // The mv family leaves the voltage label empty and drops row rl1 and the fault search with
        // its line, yet keeps web and video.
        page = drivePage(R.string.mv_Header);
        assertEquals("", text(page, R.id.tv1));
        assertFalse(shown(page, R.id.rl1) || shown(page, R.id.editText1) || shown(page, R.id.line2));
        assertTrue(shown(page, R.id.ButtonWeb) && shown(page, R.id.ButtonYoutube));

        // ACS560 shows the local manual row r7, whose button carries the Firmware_hi text.
        page = drivePage(R.string.ACS560_Header);
        assertTrue(shown(page, R.id.r7));
        assertEquals(page.getString(R.string.Firmware_hi), text(page, R.id.button72));
    }

    @Test
    @Config(qualifiers = "tr")
    public void turkishShowsTheLocalManualRowWhereTheFamilyHasOne() {
        // With Turkish resources, r7 depends on the family: ACS380 shows it, ACS800 does not.
        assertTrue(shown(drivePage(R.string.ACS380_Header), R.id.r7));
        assertFalse(shown(drivePage(R.string.ACS800_Header), R.id.r7));
    }

    @Test
    public void faultSearchShowsOnlyAFullCode() {
        drive page = drivePage(R.string.ACS380_Header);
        // A partial code such as a2a shows nothing; the full a2a1 shows its title and text, so
        // lower-case input finds the entry whose resource name is in upper case.
        type(page, "a2a");
        assertFalse(resultShown(page));
        type(page, "a2a1");
        assertTrue(resultShown(page));
        assertEquals("Current calibration", text(page, R.id.textView8));
        assertEquals(page.getString(R.string.acs380_s2_A2A1), text(page, R.id.textView9));
        // 4310 belongs to another family, so a page searches only its own family's codes.
        type(page, "4310");
        assertFalse("a code of another family", resultShown(page));
        type(page, "2310");
        // imageView3 empties the field, and the empty field hides the result again.
        page.findViewById(R.id.imageView3).performClick();
        assertEquals("", text(page, R.id.editText1));
        assertFalse(resultShown(page));
    }

    @Test
    public void copyPutsTheCodeAndItsTextOnTheClipboard() {
        drive page = drivePage(R.string.ACS580_Header);
        type(page, "2310");
        page.findViewById(R.id.imageButton6).performClick();
        // The main looper is idled so that the confirmation is in place before the view tree is
        // searched.
        idle();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the code and title on the first line and the description below it:
        // 2310 Overcurrent, a newline, then the acs580_s2_2310 text.
        assertEquals("2310 Overcurrent\n" + page.getString(R.string.acs580_s2_2310),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The CopyDone text must be found in the page's own view tree.
        assertNotNull(find(page.getWindow().getDecorView(), page.getString(R.string.CopyDone)));
    }

    @Test
    public void theResultButtonsShowTheirWholeImage() {
        drive page = drivePage(R.string.ACS580_Header);
        type(page, "2310");
        // Idling lets the layout pass run, so the widths and image matrices are set before they
        // are measured.
        idle();
        for (int id : new int[] {R.id.imageButton6, R.id.imageButton7, R.id.imageButton8}) {
            ImageButton button = (ImageButton) page.findViewById(id);
            // Each drawable's bounds are mapped through its image matrix and must fit inside the
            // area left after padding, so scaling never crops the icon; the roomWidth > 0 check
            // also fails a button laid out with no width.
            RectF drawn = new RectF(button.getDrawable().getBounds());
            button.getImageMatrix().mapRect(drawn);
            int roomWidth = button.getWidth() - button.getPaddingLeft() - button.getPaddingRight();
            int roomHeight = button.getHeight() - button.getPaddingTop() - button.getPaddingBottom();
            assertTrue("image cut in " + page.getResources().getResourceEntryName(id) + ": " + drawn,
                    roomWidth > 0 && drawn.left >= 0 && drawn.top >= 0
                            && drawn.right <= roomWidth && drawn.bottom <= roomHeight);
        }
    }

    @Test
    public void translateAndWhatsAppSendTheTextOrOpenTheStore() throws Exception {
        drive page = drivePage(R.string.ACS580_Header);
        type(page, "3220");
        String sent = "3220 DC link undervoltage\n" + page.getString(R.string.acs580_s2_3220);
        // For each app, the first tap, while the app is absent, opens its store page; after
        // install, the second tap sends the code line and description as plain text.
        for (String app : new String[] {"com.google.android.apps.translate", "com.whatsapp"}) {
            // imageButton8 is the messaging app's button and imageButton7 the translator's.
            int button = app.equals("com.whatsapp") ? R.id.imageButton8 : R.id.imageButton7;
            page.findViewById(button).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=" + app,
                    shadowOf(page).getNextStartedActivity().getDataString());

            install(app);
            page.findViewById(button).performClick();
            Intent send = shadowOf(page).getNextStartedActivity();
            // The chooser is unwrapped, so the check holds whether the page starts the send intent
            // directly or through a chooser.
            if (Intent.ACTION_CHOOSER.equals(send.getAction())) send = send.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The target app is accepted either as an explicit component or as the intent's
            // package.
            assertEquals(app, send.getComponent() != null ? send.getComponent().getPackageName() : send.getPackage());
            assertEquals(sent, send.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void bundledPdfAsksForStorageThenOpensTheCopy() throws Exception {
        drive page = drivePage(R.string.ACS580_Header);
        // Without storage permission, tapping the quick guide must request permission and start
        // nothing but the system permission screen.
        tap(page, page.getString(R.string.quickguide));
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                || Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(page).getNextStartedActivity().getAction());
        // Robolectric records the permission request as a started activity; clearing it keeps the
        // next check from picking it up.
        shadowOf(page).clearNextStartedActivities();

        grantStorage();
        // Passing 1 with a granted result (0) replays the user's yes; the page is then expected to
        // copy the asset into Download and open it.
        page.onRequestPermissionsResult(1, asked.requestedPermissions, new int[] {0});
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(EXPORT), view.getData());
        assertEquals("application/pdf", view.getType());
        // The copy must match the bundled asset acs580/quickguide.pdf byte for byte.
        try (InputStream asset = page.getAssets().open("acs580/quickguide.pdf")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(download("ABBDriveLibraryExport.pdf").toPath()));
        }

        // A button whose content description names no asset takes buttonClickedpdf down its
        // failure path, which shows the permission_err toast.
        android.widget.Button missing = new android.widget.Button(page);
        missing.setContentDescription("nosuchdocument");
        page.buttonClickedpdf(missing);
        assertEquals(page.getString(R.string.permission_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bundledPdfShareOffersTheCopy() {
        grantStorage();
        drive page = drivePage(R.string.ACS880_Header);
        page.findViewById(R.id.buttonQuickGuideShare).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse(EXPORT), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(download("ABBDriveLibraryExport.pdf").isFile());
    }

    @Test
    public void startAppLaunchesItOrOpensItsStorePage() throws Exception {
        // Before the tune app is installed the app button opens its store page; once
        // Screens.install registers a launcher activity, the same tap launches that package.
        drive page = drivePage(R.string.ACS580_Header);
        page.findViewById(R.id.buttonApp).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.abb.spider",
                shadowOf(page).getNextStartedActivity().getDataString());
        install("com.abb.spider");
        page.findViewById(R.id.buttonApp).performClick();
        assertEquals("com.abb.spider", shadowOf(page).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void localManualIsDownloadedOnceThenOpened() {
        grantStorage();
        drive page = drivePage(R.string.ACS560_Header);
        // Two taps on the manual button must queue only one DownloadManager request, and nothing
        // opens until that download completes.
        page.findViewById(R.id.button72).performClick();
        page.findViewById(R.id.button72).performClick();
        DownloadManager manager = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals("a pending download is not queued again", 1, downloads.getRequestCount());
        long id = 0;
        while (downloads.getRequest(id) == null && id < 9) id++;
        String address = "https://library.e.abb.com/public/112be4015f644a8cb667ee4054fa52e6/HI_ACS560_FW_B_A4.pdf";
        // The request uses the manual's address and saves into Download under the same file name.
        assertEquals(Uri.parse(address), shadowOf(downloads.getRequest(id)).getUri());
        assertEquals(Uri.fromFile(download("HI_ACS560_FW_B_A4.pdf")), shadowOf(downloads.getRequest(id)).getDestination());
        assertNull(shadowOf(page).getNextStartedActivity());

        // A completion broadcast for id + 1 comes first and must open nothing; only the broadcast
        // that carries the queued id opens the manual.
        for (long done : new long[] {id + 1, id}) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, done));
            idle();
            if (done != id) assertNull("another download is not ours", shadowOf(page).getNextStartedActivity());
        }
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The finished manual is opened through the file provider under its own name, not as a
        // file address.
        assertEquals("content://abb.drive.android.myfileprovider/download/HI_ACS560_FW_B_A4.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
    }

    @Test
    @Config(qualifiers = "tr")
    public void aManualAlreadyInDownloadOpensOrSharesAtOnce() throws Exception {
        // A one-byte file under the manual's name is enough for the page to treat the manual as
        // present: share and open use it at once, and DownloadManager gets no request.
        grantStorage();
        File manual = download("TR_ACS580_standard_control_program_FW_F_A5.pdf");
        manual.getParentFile().mkdirs();
        Files.write(manual.toPath(), new byte[] {1});
        drive page = drivePage(R.string.ACS580_Header);
        page.findViewById(R.id.button73).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("content://abb.drive.android.myfileprovider/download/" + manual.getName()),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        page.findViewById(R.id.button72).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        DownloadManager manager = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(manager).getRequestCount());
    }

    @Test
    public void swipeGuideOpensTheWebPage() {
        drive page = drivePage(R.string.ACS580_Header);
        // The swipe guide button sets Global_url for the family and opens go_web, which reads it;
        // ACS880's guide address is not built from its short name alone.
        page.findViewById(R.id.ButtonSwipe).performClick();
        next(page, go_web.class);
        assertEquals("https://drives-abb.swipeguide.com/guide/acs580-user-guide/", Global_wars.getInstance().Global_url);

        page = drivePage(R.string.ACS880_Header);
        page.findViewById(R.id.ButtonSwipe).performClick();
        assertEquals("https://drives-abb.swipeguide.com/guide/acs880-01-user-guide/", Global_wars.getInstance().Global_url);
    }

    @Test
    public void backOpensTheStartScreen() {
        drive page = drivePage(R.string.ACS150_Header);
        // Back from a drive page must start MainActivity.
        page.onBackPressed();
        next(page, MainActivity.class);
    }
}
