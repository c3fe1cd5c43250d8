/*
 * Builds a home screen whose table rows, section headings and two locale-dependent frames are
 * shown or hidden from boolean "marker" preferences and the device language. Each drive click
 * handler writes a header string, a rating string and a set of feature flags into the shared
 * Global_wars singleton, and then starts the drive activity with a scene-transition bundle. Every
 * field write comes before the start call. Other click handlers open the dialer, start a video
 * screen, pass a URL from the clicked view to a web screen, or launch another app by package name,
 * falling back to its store page. Back moves the task to the background instead of finishing the
 * activity.
 */
package abb.abbdrivelibrary;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * The public one-argument View methods below have the public void name(View) shape that XML
 * onClick attributes need, and nothing in this class calls them. Renaming one therefore means
 * changing every reference to it as well.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * A single animation instance is shared by every clickable view and restarted on each tap. It
     * fades the view from full opacity (1) down to 30% (0.3), and no duration is set here.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.3F);

    /**
     * Runs its steps in a fixed order on each creation: row visibility from the markers, then
     * locale overrides, then heading visibility, then a reset of the shared selection. Each later
     * step relies on the earlier ones having run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById call below; before that, each
        // lookup returns null.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installing the toolbar as the support action bar is what gives onCreateOptionsMenu a bar
        // to put its items on.
        setSupportActionBar(toolbar);
        // Reads the app-private preference file "MyPref". The markers are only read here, so
        // whatever writes them must use this same file name and these same key names.
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        TextView tvversion = (TextView) findViewById(R.id.tv7);

        // The label is built from fixed literals, not from package metadata, so it changes only
        // when this string is edited.
        tvversion.setText("ABB Drive Library V" + "2.4.4.1" + "  ©2021  XY");
        // Each of these ids must exist in activity_main. A missing one makes findViewById return
        // null, and the setVisibility call below then throws.
        TableRow row1 = (TableRow) findViewById(R.id.row1);
        TableRow row2 = (TableRow) findViewById(R.id.row2);
        TableRow row3 = (TableRow) findViewById(R.id.row3);
        TableRow row4 = (TableRow) findViewById(R.id.row4);
        TableRow row5 = (TableRow) findViewById(R.id.row5);
        TableRow row51 = (TableRow) findViewById(R.id.row51);
        TableRow row6 = (TableRow) findViewById(R.id.row6);
        TableRow row7 = (TableRow) findViewById(R.id.row7);
        TableRow row8 = (TableRow) findViewById(R.id.row8);
        TableRow row9 = (TableRow) findViewById(R.id.row9);
        TableRow row10 = (TableRow) findViewById(R.id.row10);
        TableRow row11 = (TableRow) findViewById(R.id.row11);
        TableRow row12 = (TableRow) findViewById(R.id.row12);
        TableRow row13 = (TableRow) findViewById(R.id.row13);
        TableRow row14 = (TableRow) findViewById(R.id.row14);
        TableRow row15 = (TableRow) findViewById(R.id.row15);
        TableRow row16 = (TableRow) findViewById(R.id.row16);
        TableRow row17 = (TableRow) findViewById(R.id.row17);
        TextView tv1 = (TextView) findViewById(R.id.tv1);
        TextView tv2 = (TextView) findViewById(R.id.tv2);
        TextView tv3 = (TextView) findViewById(R.id.tv3);
        TextView tv4 = (TextView) findViewById(R.id.tv4);
        TextView tv51 = (TextView) findViewById(R.id.tv51);
        TextView tvline8 = (TextView) findViewById(R.id.tvline8);
        View line1 = findViewById(R.id.line1);
        View line2 = findViewById(R.id.line2);
        View line3 = findViewById(R.id.line3);
        View line4 = findViewById(R.id.line4);
        View line51 = findViewById(R.id.line51);
        View line8 = findViewById(R.id.line8);
        // Every marker defaults to true. With no stored key, for example on first launch, every
        // row is shown, and only an explicit false hides one. Keys map one to one onto rows:
        // "markerN" to rowN, and "marker51" to row51.
        if (prefs.getBoolean("marker1", true)) {
            // GONE, unlike INVISIBLE, also frees the row's layout space. For example, a stored
            // marker1=false takes the else branch, and the rows below move up.
            row1.setVisibility(View.VISIBLE);
        } else {
            row1.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker2", true)) {
            row2.setVisibility(View.VISIBLE);
        } else {
            row2.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker3", true)) {
            row3.setVisibility(View.VISIBLE);
        } else {
            row3.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker4", true)) {
            row4.setVisibility(View.VISIBLE);
        } else {
            row4.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker5", true)) {
            row5.setVisibility(View.VISIBLE);
        } else {
            row5.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker51", true)) {
            // This value can still be overridden: the Turkish check further down sets row51 to
            // GONE even when marker51 is true.
            row51.setVisibility(View.VISIBLE);
        } else {
            row51.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker6", true)) {
            row6.setVisibility(View.VISIBLE);
        } else {
            row6.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker7", true)) {
            row7.setVisibility(View.VISIBLE);
        } else {
            row7.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker8", true)) {
            row8.setVisibility(View.VISIBLE);
        } else {
            row8.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker9", true)) {
            row9.setVisibility(View.VISIBLE);
        } else {
            row9.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker10", true)) {
            row10.setVisibility(View.VISIBLE);
        } else {
            row10.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker11", true)) {
            row11.setVisibility(View.VISIBLE);
        } else {
            row11.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker12", true)) {
            row12.setVisibility(View.VISIBLE);
        } else {
            row12.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker13", true)) {
            row13.setVisibility(View.VISIBLE);
        } else {
            row13.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker14", true)) {
            row14.setVisibility(View.VISIBLE);
        } else {
            row14.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker15", true)) {
            row15.setVisibility(View.VISIBLE);
        } else {
            row15.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker16", true)) {
            row16.setVisibility(View.VISIBLE);
        } else {
            row16.setVisibility(View.GONE);
        }
        if (prefs.getBoolean("marker17", true)) {
            // The key marker17 also drives the tv51/line51 heading further down, with the same
            // default, so that heading always follows row17.
            row17.setVisibility(View.VISIBLE);
        } else {
            row17.setVisibility(View.GONE);
        }
        // getDisplayName() renders the locale's name in the device's default language. For a
        // Turkish locale it contains "Türkçe", which is the text both checks below look for.
        String currentlang = getResources().getConfiguration().locale.getDisplayName();
        // Turkish locale hides row51 and shows the call center frame
        if (currentlang.contains("Türkçe")) {
            // This has to run after the marker pass. If it ran earlier, the marker51 branch above
            // would set row51 visible again.
            row51.setVisibility(View.GONE);
        }
        View callFrame = findViewById(R.id.layoutCallCenter);
        View driveTuneFrame = findViewById(R.id.layoutDriveTune);
        // Only callFrame depends on the language; driveTuneFrame is set to GONE in both branches,
        // so onCreate never shows it.
        if (currentlang.contains("Türkçe")) {
            callFrame.setVisibility(View.VISIBLE);
            driveTuneFrame.setVisibility(View.GONE);
        } else {
            callFrame.setVisibility(View.GONE);
            driveTuneFrame.setVisibility(View.GONE);
        }
        //check line visibilities
        if (prefs.getBoolean("marker1", true)) {
            tv1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);

        } else {
            tv1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        // A heading and its divider stay visible while any row in their group is. Example: with
        // marker3, marker4 and marker5 stored false and marker51 absent, the result is
        // false|false|false|true = true, so tv2 and line2 stay shown. Only all four false hides
        // them.
        boolean check1 = prefs.getBoolean("marker3", true);
        check1 |= prefs.getBoolean("marker4", true);
        check1 |= prefs.getBoolean("marker5", true);
        check1 |= prefs.getBoolean("marker51", true);
        if (check1) {
            tv2.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            tv2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        // check1 is reassigned with = before the |= steps, so the previous group's result does not
        // carry into this one. This group covers marker7 to marker9.
        check1 = prefs.getBoolean("marker7", true);
        check1 |= prefs.getBoolean("marker8", true);
        check1 |= prefs.getBoolean("marker9", true);
        if (check1) {
            tv3.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        } else {
            tv3.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        // This group covers marker12 to marker15. marker16 and marker17 belong to the tvline8 and
        // tv51 checks below.
        check1 = prefs.getBoolean("marker12", true);
        check1 |= prefs.getBoolean("marker13", true);
        check1 |= prefs.getBoolean("marker14", true);
        check1 |= prefs.getBoolean("marker15", true);
        if (check1) {
            tv4.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
        } else {
            tv4.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }
        // This group's keys are not consecutive: marker2, marker6, marker10, marker11 and marker16
        // share the tvline8 heading. A new row's key must be added to whichever group holds its
        // heading.
        check1 = prefs.getBoolean("marker2", true);
        check1 |= prefs.getBoolean("marker6", true);
        check1 |= prefs.getBoolean("marker10", true);
        check1 |= prefs.getBoolean("marker11", true);
        check1 |= prefs.getBoolean("marker16", true);
        if (check1) {
            tvline8.setVisibility(View.VISIBLE);
            line8.setVisibility(View.VISIBLE);
        } else {
            tvline8.setVisibility(View.GONE);
            line8.setVisibility(View.GONE);
        }
        // This is a single-key group like tv1. It reuses marker17, so tv51 and line51 change
        // together with row17.
        if (prefs.getBoolean("marker17", true)) {
            tv51.setVisibility(View.VISIBLE);
            line51.setVisibility(View.VISIBLE);
        } else {
            tv51.setVisibility(View.GONE);
            line51.setVisibility(View.GONE);
        }
        // Resets the shared selection to the home values. This runs only in onCreate, so coming
        // back to this activity without it being recreated leaves whatever the last drive handler
        // wrote.
        Global_wars.getInstance().Global_driveshortname = "main";
        Global_wars.getInstance().Global_DriveHeader = "ABB Drive";
        Global_wars.getInstance().Global_ismv = false;
    }

    @Override
    public void onBackPressed() {
        // Passing true moves the whole task to the background rather than finishing this activity,
        // so the task stays in the background when the user leaves.
        moveTaskToBack(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true is what lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Any action bar item opens the settings screen.
        Intent intent = new Intent(this,Settings.class);
        // With no shared elements given, this yields an options bundle that only asks for the
        // activity window transition. Every launcher below uses the same pattern.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
        // Settings has already been started by this point, so the value passed back from the
        // superclass does not affect the launch.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Every drawer item is reported as handled, and none triggers an action.
        return true;
    }
    /**
     * Writes no shared state; it only opens the dialer.
     */
    public void call(View view)
    {
        view.startAnimation(buttonClick);
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is involved. Uri.fromParts builds a tel: URI from the number.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+900000000000", null)));
    }
    /**
     * Every onClick drive handler follows the same order: animate the tapped view, assign the
     * Global_wars fields, then start drive with the transition bundle.
     */
    public void onClickacs380(View view)
    {
        view.startAnimation(buttonClick);
        // Global_driveshortname is the key for the selection. onCreate sets it to "main", and each
        // handler replaces it with its own value.
        Global_wars.getInstance().Global_driveshortname = "acs380";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS380_Header);
        // The rating string comes from a resource. acs380, acs480, acs310, acs355 and ach480 all
        // use ut22kw.
        Global_wars.getInstance().Global_UT = getString(R.string.ut22kw);
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs380);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = true;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        // Global_Tuneenable is written as false by every drive handler in this class.
        Global_wars.getInstance().Global_Tuneenable = false;
        // drive is the single target for all eighteen drive handlers. Only the values written
        // above tell the selections apart.
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    public void onClickacs580(View view)
    {
        view.startAnimation(buttonClick);
        // Every flag matches acs380; only the header, the highlights resource and the ut500kw
        // rating differ.
        Global_wars.getInstance().Global_driveshortname = "acs580";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS580_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut500kw);
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs580);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = true;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }


    public void onClickacs560(View view)
    {
        view.startAnimation(buttonClick);
        // Every flag matches acs380 and acs580; this one differs only by its header, its
        // highlights string and ut160kw.
        Global_wars.getInstance().Global_driveshortname = "acs560";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS560_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut160kw);
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs560);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = true;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    public void onClickacs480(View view)
    {
        view.startAnimation(buttonClick);
        // Matches acs380 in every flag and also in the ut22kw rating. Only the header and
        // highlights resources are its own.
        Global_wars.getInstance().Global_driveshortname = "acs480";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS480_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut22kw);
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs480);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = true;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    public void onClickacq580(View view) {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acq580";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACQ580_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut500kw);
        // Global_BCEnable false is the only flag that differs from acs580, which has the same
        // ut500kw rating. onClickach580 repeats this exact combination.
        Global_wars.getInstance().Global_BCEnable = false;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acq580);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = true;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    public void onClickacs880(View view)
    {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acs880";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS880_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut6000kw);
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        // Global_isMultidrive is true only here and in onClickacs800. The other flags match
        // acs380, and the rating is ut6000kw.
        Global_wars.getInstance().Global_isMultidrive = true;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs880);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = true;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickacs150(View view)
    {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acs150";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS150_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut4kw);
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs150);
        Global_wars.getInstance().Global_ismv = false;
        // Compared with acs380, Global_SG and Global_YoutubeEnable are false here. The remaining
        // flags match, and the rating is ut4kw.
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = false;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickacs310(View view) {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acs310";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS310_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut22kw);
        // acs310 turns off both Global_BCEnable and Global_SG but keeps Global_www_enable,
        // Global_LocalFM_Enable and Global_YoutubeEnable true.
        Global_wars.getInstance().Global_BCEnable = false;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs310);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickacs355(View view)
    {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acs355";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS355_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut22kw);
        // Global_BCEnable true is the only flag that separates this handler from onClickacs310;
        // both use ut22kw.
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs355);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    public void onClickacs550(View view)
    {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acs550";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS550_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut355kw);
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        // Global_MaintEnable is true, while Global_SG, Global_www_enable and Global_YoutubeEnable
        // are false. onClickach550 writes the same set except that its Global_BCEnable is false.
        Global_wars.getInstance().Global_MaintEnable = true;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acs550);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = false;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = false;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickach580(View view) {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "ach580";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACH580_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut500kw);
        // The flags and the ut500kw rating are identical to onClickacq580. Only the header and
        // highlights resources differ.
        Global_wars.getInstance().Global_BCEnable = false;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_ach580);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = true;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickach480(View view) {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "ach480";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACH480_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut22kw);
        // This is the only ut22kw handler that writes Global_BCEnable false together with
        // Global_SG true.
        Global_wars.getInstance().Global_BCEnable = false;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_ach480);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = true;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickach550(View view)
    {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "ach550";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACH550_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut355kw);
        // Same values as onClickacs550, including ut355kw and Global_MaintEnable true, apart from
        // this false Global_BCEnable.
        Global_wars.getInstance().Global_BCEnable = false;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = true;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_ach550);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = false;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = false;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickacsm1(View view) {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acsm1";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACSM1_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut355kw);
        // The other flags and the ut355kw rating match acs550, but Global_MaintEnable stays false
        // here.
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        Global_wars.getInstance().Global_HighlightsEnable = true;
        Global_wars.getInstance().Global_HighlightsText = getString(R.string.Highlights_acsm1);
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = false;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = false;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickacs800(View view)
    {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acs800";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS800_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut5600kw);
        Global_wars.getInstance().Global_BCEnable = false;
        Global_wars.getInstance().Global_SearchEnable = true;
        // Global_isMultidrive and Global_MaintEnable are true. Global_SG, Global_www_enable,
        // Global_LocalFM_Enable and Global_YoutubeEnable are all false, which no other handler
        // writes together.
        Global_wars.getInstance().Global_isMultidrive = true;
        Global_wars.getInstance().Global_MaintEnable = true;
        Global_wars.getInstance().Global_HighlightsEnable = false;
        // With highlights disabled, the text is set to an empty string literal rather than taken
        // from a resource.
        Global_wars.getInstance().Global_HighlightsText = "";
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = false;
        Global_wars.getInstance().Global_LocalFM_Enable = false;
        Global_wars.getInstance().Global_YoutubeEnable = false;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickacq810(View view) {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acq810";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACQ810_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut500kw);
        Global_wars.getInstance().Global_BCEnable = false;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = false;
        // Highlights are off with empty text, as for acs800. Unlike acs800, Global_LocalFM_Enable
        // and Global_YoutubeEnable stay true.
        Global_wars.getInstance().Global_HighlightsEnable = false;
        Global_wars.getInstance().Global_HighlightsText = "";
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = false;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickacs850(View view) {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "acs850";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.ACS850_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.ut500kw);
        Global_wars.getInstance().Global_BCEnable = true;
        Global_wars.getInstance().Global_SearchEnable = true;
        Global_wars.getInstance().Global_isMultidrive = false;
        // Global_BCEnable and Global_MaintEnable are both true, while Global_SG, Global_www_enable
        // and Global_YoutubeEnable are false.
        Global_wars.getInstance().Global_MaintEnable = true;
        Global_wars.getInstance().Global_HighlightsEnable = false;
        Global_wars.getInstance().Global_ismv = false;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = false;
        Global_wars.getInstance().Global_LocalFM_Enable = true;
        Global_wars.getInstance().Global_YoutubeEnable = false;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }
    public void onClickacsmv(View view) {
        view.startAnimation(buttonClick);
        Global_wars.getInstance().Global_driveshortname = "mv";
        Global_wars.getInstance().Global_DriveHeader = getString(R.string.mv_Header);
        Global_wars.getInstance().Global_UT = getString(R.string.utmv);
        Global_wars.getInstance().Global_BCEnable = false;
        // Global_SearchEnable is false only in this handler.
        Global_wars.getInstance().Global_SearchEnable = false;
        Global_wars.getInstance().Global_isMultidrive = false;
        Global_wars.getInstance().Global_MaintEnable = true;
        Global_wars.getInstance().Global_HighlightsEnable = false;
        // Global_ismv is set true only here; every other drive handler writes false, and onCreate
        // sets it back to false when this activity is created.
        Global_wars.getInstance().Global_ismv = true;
        Global_wars.getInstance().Global_SG = false;
        Global_wars.getInstance().Global_www_enable = true;
        Global_wars.getInstance().Global_LocalFM_Enable = false;
        Global_wars.getInstance().Global_YoutubeEnable = true;
        Global_wars.getInstance().Global_Tuneenable = false;
        Intent intent = new Intent(this,drive.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    /**
     * Chooses between launching the installed app and opening its store page, depending on whether
     * the package is found.
     */
    public void drivetuneclick(View view) {
        view.startAnimation(buttonClick);
        boolean installed = isPackageInstalled("com.abb.spider", getPackageManager());
        if (installed) {
            // This asks the package manager for the package's launcher intent, which is started
            // without a transition bundle.
            Intent launchintent = getPackageManager().getLaunchIntentForPackage("com.abb.spider");
            startActivity(launchintent);
        } else {
            // When the package is not found, a plain ACTION_VIEW with an https URI goes to
            // whichever installed app handles that link.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.abb.spider"));
            startActivity(intent);
        }

    }

    public void YoutubeClick(View view){
        view.startAnimation(buttonClick);

        // Unlike the drive handlers, this writes no shared state before starting YoutubeActivity.
        Intent intent = new Intent(this,YoutubeActivity.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());

    }

    public void gowebdirecturl(View view){
        // Each view wired to this handler must have a non-null content description, since toString
        // is called on it with no check.
        view.startAnimation(buttonClick);

        // The target URL is stored in the clicked view's content description.
        String myString = view.getContentDescription().toString();
        // The intent below carries no extras, so Global_url is the only place this handler leaves
        // the URL.
        Global_wars.getInstance().Global_url = myString;

        Intent intent = new Intent(this,go_web.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent, options.toBundle());
    }

    /**
     * Gets its answer by requesting the package's info with flags 0, which asks for no extra
     * details. A NameNotFoundException for an unknown name becomes false; any other exception is
     * not caught here.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
