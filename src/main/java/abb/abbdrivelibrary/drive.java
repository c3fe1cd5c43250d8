/*
 * Shows the detail screen for one drive, chosen by the short name held in the Global_wars
 * singleton, and offers its documents, codes and links. onCreate builds drawable and string
 * resource names from that short name and shows or hides rows according to the singleton's feature
 * flags. A text watcher turns a typed code into two description strings, which the copy, translate
 * and share handlers then send on. The PDF handlers keep their target in Global_url and their kind
 * in Global_Last_Command before any storage permission check, so onRequestPermissionsResult can
 * resume the same action after the user answers. DownloadFile uses Global_Download_Pending to
 * ignore new requests while one download is still running.
 */
package abb.abbdrivelibrary;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class drive extends AppCompatActivity {

    /**
     * Fade from full opacity to 30 percent, played on the tapped view as press feedback. The same
     * instance is shared by every click handler below.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.3F);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        // Display name of the device locale. It is only used to check whether it contains
        // "Türkçe", which decides whether the r7 row is shown.
        String Device_Local = getResources().getConfiguration().locale.getDisplayName();
        // Clears the pending flag each time the screen is created. Otherwise a download that never
        // reported completion would make DownloadFile ignore every later request.
        Global_wars.getInstance().Global_Download_Pending=false;
        // Prefix for every per-drive resource lookup in this class. For example, "acs580" leads to
        // drawables such as "acs580img" and "acs580ratings" and to strings such as
        // "acs580_s1_<code>".
        String Drive = Global_wars.getInstance().Global_driveshortname;
        // tv1 is filled further down, depending on Global_ismv, so no text is set here.
        TextView White_text = (TextView)findViewById(R.id.tv1);
        ((TextView)findViewById(R.id.tv2)).setText(Global_wars.getInstance().Global_DriveHeader);
        ((TextView)findViewById(R.id.tv3)).setText(Global_wars.getInstance().Global_UT);
        ImageView RedLine = (ImageView) findViewById(R.id.imageView1);
        ImageView Img_drive = (ImageView) findViewById(R.id.imageView2);
        ImageView Img_Search = (ImageView) findViewById(R.id.imageView3);
        ImageView Img_Rat = (ImageView) findViewById(R.id.imageView4);
        ImageView Img_term = (ImageView) findViewById(R.id.imageView5);
        ImageView Img_bc = (ImageView) findViewById(R.id.imageView6);
        View Line_2 = findViewById(R.id.line2);
        TextView Tv_search = (TextView) findViewById(R.id.tv4);
        TextView Tv_bc = (TextView) findViewById(R.id.tv5);
        EditText Edit_search = (EditText) findViewById(R.id.editText1);
        TextView descrip_1 = (TextView) findViewById(R.id.textView8);
        TextView descrip_2 = (TextView) findViewById(R.id.textView9);
        ImageButton Btn_Copy = (ImageButton)findViewById(R.id.imageButton6);
        ImageButton Btn_Translate = (ImageButton)findViewById(R.id.imageButton7);
        ImageButton Btn_WAP = (ImageButton)findViewById(R.id.imageButton8);
        TextView TV_HF = (TextView) findViewById(R.id.tv6);
        TextView TV_HF_TEXT = (TextView) findViewById(R.id.tv7);
        TextView TV_Firm = (TextView) findViewById(R.id.tv8);
        TextView TV_OPT = (TextView) findViewById(R.id.tv9);
        ImageView Img_OPT = (ImageView) findViewById(R.id.ivOPT);
        ImageView Img_fw = (ImageView) findViewById(R.id.ivSize);
        View ButtonYoutube = findViewById(R.id.ButtonYoutube);
        View ButtonSG = findViewById(R.id.ButtonSwipe);
        View ButtonWeb= findViewById(R.id.ButtonWeb);
        View ButtonTune = findViewById(R.id.ButtonTune);
        View Space1= findViewById(R.id.space1);
        View Space2= findViewById(R.id.space2);
        View Space3= findViewById(R.id.space3);

        // getIdentifier returns 0 when no resource has that name. Each lookup has its own try
        // block, so a failure leaves only that one image unset and the screen still loads.
        try
        {
            RedLine.setImageResource(this.getResources().getIdentifier("redline", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            Img_Search.setImageResource(this.getResources().getIdentifier("search", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            Btn_Copy.setImageResource(this.getResources().getIdentifier("copy", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            Btn_Translate.setImageResource(this.getResources().getIdentifier("translate", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            Btn_WAP.setImageResource(this.getResources().getIdentifier("wap", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            // The drawable name is the drive prefix plus a fixed suffix. For "acs580" this loads
            // "acs580img".
            Img_drive.setImageResource(this.getResources().getIdentifier(Drive + "img", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            Img_Rat.setImageResource(this.getResources().getIdentifier(Drive + "ratings", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            Img_term.setImageResource(this.getResources().getIdentifier(Drive + "terminal", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            Img_bc.setImageResource(this.getResources().getIdentifier(Drive + "bc", "drawable", "abb.abbdrivelibrary"));
        }
        catch (Exception Ex)
        {

        }

        try
        {
            // Unlike the blocks above, a zero id hides the TV_OPT caption because that drive has
            // no such image. A thrown exception hides the image view instead.
            int Resource = this.getResources().getIdentifier(Drive + "opt", "drawable", "abb.abbdrivelibrary");
            Img_OPT.setImageResource(Resource);
            if(Resource == 0) TV_OPT.setVisibility(View.GONE);
        }
        catch (Exception Ex)
        {
            Img_OPT.setVisibility(View.GONE);
        }

        try
        {
            // Same rule as the block above, for the size image and its TV_Firm caption.
            int Resource = this.getResources().getIdentifier(Drive + "size", "drawable", "abb.abbdrivelibrary");
            Img_fw.setImageResource(Resource);
            if(Resource == 0) TV_Firm.setVisibility(View.GONE);
        }
        catch (Exception Ex)
        {
            Img_fw.setVisibility(View.GONE);
        }

        // The bc image and its caption are shown or hidden together, following the flag.
        if(Global_wars.getInstance().Global_BCEnable==true)
        {
            Img_bc.setVisibility(View.VISIBLE);
            Tv_bc.setVisibility(View.VISIBLE);
        }
        else
        {
            Img_bc.setVisibility(View.GONE);
            Tv_bc.setVisibility(View.GONE);
        }

        // The search label, field, icon and divider line all follow one flag, so the search row is
        // either complete or absent.
        if(Global_wars.getInstance().Global_SearchEnable==true)
        {
            Tv_search.setVisibility(View.VISIBLE);
            Edit_search.setVisibility(View.VISIBLE);
            Img_Search.setVisibility(View.VISIBLE);
            Line_2.setVisibility(View.VISIBLE);
        }
        else
        {
            Tv_search.setVisibility(View.GONE);
            Edit_search.setVisibility(View.GONE);
            Img_Search.setVisibility(View.GONE);
            Line_2.setVisibility(View.GONE);
        }

        RelativeLayout rl7 = (RelativeLayout) findViewById(R.id.r7);

        // The row needs the flag and also either a Turkish device language or the acs560 drive. An
        // English-language device showing acs580 hides it; a Turkish one showing acs580 shows it.
        if(Global_wars.getInstance().Global_LocalFM_Enable==true && (Device_Local.contains("Türkçe") || Drive.equals("acs560")))
        {
            rl7.setVisibility(View.VISIBLE);
        }
        else
        {
            rl7.setVisibility(View.GONE);
        }

        // Only acs560 gets this different label on the firmware button.
        if(Drive.equals("acs560"))
        {
            Button FirmwareUpdate = (Button) findViewById(R.id.button72);
            FirmwareUpdate.setText(R.string.Firmware_hi);
        }

        // Each optional link button hides a spacer view along with it. Space3 is hidden when
        // either the web button or the video button is turned off.
        if(Global_wars.getInstance().Global_SG==true)
            {
                ButtonSG.setVisibility(View.VISIBLE);
            }
            else
            {
                ButtonSG.setVisibility(View.GONE);
                Space1.setVisibility(View.GONE);
            }

        if(Global_wars.getInstance().Global_Tuneenable==true)
        {
            ButtonTune.setVisibility(View.VISIBLE);
        }
        else
        {
            ButtonTune.setVisibility(View.GONE);
            Space2.setVisibility(View.GONE);
        }
        if(Global_wars.getInstance().Global_www_enable==true)
        {
            ButtonWeb.setVisibility(View.VISIBLE);
        }
        else
            {
                ButtonWeb.setVisibility(View.GONE);
                Space3.setVisibility(View.GONE);
            }
        if(Global_wars.getInstance().Global_YoutubeEnable==true)
        {
            ButtonYoutube.setVisibility(View.VISIBLE);
        }
        else
        {
            ButtonYoutube.setVisibility(View.GONE);
            Space3.setVisibility(View.GONE);
        }


        RelativeLayout rl1 = (RelativeLayout) findViewById(R.id.rl1);
        RelativeLayout rl2 = (RelativeLayout) findViewById(R.id.rl2);
        RelativeLayout rl3 = (RelativeLayout) findViewById(R.id.rl3);
        RelativeLayout rl4 = (RelativeLayout) findViewById(R.id.rl4);
        RelativeLayout rl5 = (RelativeLayout) findViewById(R.id.rl5);
        RelativeLayout rl6 = (RelativeLayout) findViewById(R.id.rl6);
        // The two groups are exclusive: rl2 alone for single drives, or rl3, rl4 and rl5 together
        // for multidrive. Exactly one group is visible.
        if(Global_wars.getInstance().Global_isMultidrive) {
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.VISIBLE);
            rl4.setVisibility(View.VISIBLE);
            rl5.setVisibility(View.VISIBLE);
        }
        else{
            rl2.setVisibility(View.VISIBLE);
            rl3.setVisibility(View.GONE);
            rl4.setVisibility(View.GONE);
            rl5.setVisibility(View.GONE);
        }
        // rl6 follows the maintenance flag only.
        if(Global_wars.getInstance().Global_MaintEnable) {
            rl6.setVisibility(View.VISIBLE);
        }
        else {
            rl6.setVisibility(View.GONE);
        }
        // The description area and its three action buttons start hidden. The search watcher
        // reveals them only after both description strings are found.
        descrip_1.setVisibility(View.GONE);
        descrip_2.setVisibility(View.GONE);
        Btn_Copy.setVisibility(View.GONE);
        Btn_Translate.setVisibility(View.GONE);
        Btn_WAP.setVisibility(View.GONE);
        // SRC_IN with black replaces the colour of the field's background drawable and keeps its
        // shape.
        Edit_search.getBackground().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        // When the flag is on, the highlights text comes straight from the singleton.
        if(Global_wars.getInstance().Global_HighlightsEnable==true)
        {
            TV_HF.setVisibility(View.VISIBLE);
            TV_HF_TEXT.setVisibility(View.VISIBLE);
            TV_HF_TEXT.setText(Global_wars.getInstance().Global_HighlightsText);
        }
        else {
            TV_HF.setVisibility(View.GONE);
            TV_HF_TEXT.setVisibility(View.GONE);
        }

        // Global_ismv false shows rl1 and puts the low-voltage string in tv1. True hides rl1 and
        // empties tv1.
        if (Global_wars.getInstance().Global_ismv==false)
        {
            rl1.setVisibility(View.VISIBLE);
            White_text.setText(getString(R.string.lov_voltage));
        }
        else
        {
            rl1.setVisibility(View.GONE);
            White_text.setText("");
        }

        // The watcher runs on every single edit, so each keystroke triggers a new lookup.
        Edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                try{

                    // The input is upper-cased into two string names. With drive "acs580" and
                    // input "f0001" it looks up "acs580_s1_F0001" and "acs580_s2_F0001".
                    String TextType=Edit_search.getText().toString();
                    int id = getResources().getIdentifier(Drive + "_s1_" + TextType.toUpperCase(), "string", "abb.abbdrivelibrary");
                    int id2 = getResources().getIdentifier(Drive + "_s2_" + TextType.toUpperCase(), "string", "abb.abbdrivelibrary");

                    // A missing name gives id 0, and getString then throws
                    // Resources.NotFoundException into the catch. A partial code such as "F00"
                    // therefore keeps everything hidden. If only the second string is missing, the
                    // first text set here is cleared again by the catch.
                    descrip_1.setText(getResources().getString(id));
                    descrip_2.setText(getResources().getString(id2));
                    descrip_1.setVisibility(View.VISIBLE);
                    descrip_2.setVisibility(View.VISIBLE);
                    Btn_Copy.setVisibility(View.VISIBLE);
                    Btn_Translate.setVisibility(View.VISIBLE);
                    Btn_WAP.setVisibility(View.VISIBLE);
                    // Hides the soft keyboard once a full code has matched, so the description is
                    // not covered.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                } catch (Exception e) {
                    // Every failed lookup resets both texts and hides the buttons, so text from an
                    // earlier code never stays next to a different input.
                    descrip_1.setText("");
                    descrip_2.setText("");
                    descrip_1.setVisibility(View.GONE);
                    descrip_2.setVisibility(View.GONE);
                    Btn_Copy.setVisibility(View.GONE);
                    Btn_Translate.setVisibility(View.GONE);
                    Btn_WAP.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );

    }

    /**
     * Opens YoutubeActivity with a scene transition built from this activity.
     */
    public void YoutubeClick(View view) {
        view.startAnimation(buttonClick);
        startActivity(new Intent(this, YoutubeActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    /**
     * Empties the search field and sets its text colour back to black. The watcher sees this
     * change like any other edit.
     */
    public void searchclicked(View v)
    {
        EditText Edit_search = (EditText) findViewById(R.id.editText1);
        Edit_search.setText("");
        Edit_search.setTextColor(Color.BLACK);
    }

    /**
     * Copies "<CODE> <first description>", a newline and the second description to the clipboard
     * as plain text. The translate and share handlers build the same text, so all three export
     * identical content.
     */
    public void buttonCopyClipartt(View view) {
        view.startAnimation(buttonClick);
        EditText Edit_search = (EditText) findViewById(R.id.editText1);
        TextView descrip_1 = (TextView) findViewById(R.id.textView8);
        TextView descrip_2 = (TextView) findViewById(R.id.textView9);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("ABB Drive Library export ",Edit_search.getText().toString().toUpperCase()+" "+descrip_1.getText()+"\n"+descrip_2.getText());
        clipboard.setPrimaryClip(clip);
        Snackbar.make(view, getString(R.string.CopyDone), Snackbar.LENGTH_LONG).setAction("Action", null).show();
    }

    /**
     * If the translate app's package is not installed, opens its store page and stops. Otherwise
     * it takes the app's launch intent, changes its action to SEND and attaches the code text.
     */
    public void translateclick(View view) {
        view.startAnimation(buttonClick);
        EditText Edit_search = (EditText) findViewById(R.id.editText1);
        TextView descrip_1 = (TextView) findViewById(R.id.textView8);
        TextView descrip_2 = (TextView) findViewById(R.id.textView9);
        Intent i;
        String TranslatePackageName = "com.google.android.apps.translate";
        PackageManager manager = this.getPackageManager();
        if(!isPackageInstalled(TranslatePackageName,manager))
        {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id="+TranslatePackageName));
            startActivity(i);
            return;
        }
        i = manager.getLaunchIntentForPackage("com.google.android.apps.translate");
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(
                Intent.EXTRA_TEXT,
                Edit_search.getText().toString().toUpperCase()+" "+descrip_1.getText()+"\n"+descrip_2.getText()
        );
        // Clears any activities above the target in its task before starting it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    /**
     * Same store-page fallback as translateclick, for a messaging app. The plain-text SEND intent
     * is tied to that package and wrapped in a chooser titled "Share with".
     */
    public void waplick(View v)
    {
        v.startAnimation(buttonClick);
        EditText Edit_search = (EditText) findViewById(R.id.editText1);
        TextView descrip_1 = (TextView) findViewById(R.id.textView8);
        TextView descrip_2 = (TextView) findViewById(R.id.textView9);
        Intent i;
        String WhatsappPackageName = "com.whatsapp";
        PackageManager manager = this.getPackageManager();
        if(!isPackageInstalled(WhatsappPackageName,manager))
        {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id="+WhatsappPackageName));
            startActivity(i);
            return;
        }
        i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.setPackage("com.whatsapp");
        String text = Edit_search.getText().toString().toUpperCase()+" "+descrip_1.getText()+"\n"+descrip_2.getText();
        i.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(i, "Share with"));
    }

    /**
     * The asset path is "<drive>/<content description>.pdf". Drive "acs580" with description
     * "manual" gives "acs580/manual.pdf".
     */
    public void buttonClickedpdf(View view) {

        view.startAnimation(buttonClick);

        String driveCommandName = Global_wars.getInstance().Global_driveshortname ;

        Button b = (Button) view;

        String target=driveCommandName+"/"+b.getContentDescription()+".pdf";

        // Path and command are stored before the permission check. If permission must be asked
        // first, onRequestPermissionsResult reads "Extract" and runs ExtractLocalPDF on this path.
        Global_wars.getInstance().Global_url = target;
        Global_wars.getInstance().Global_Last_Command = "Extract";
        // With write permission already granted the PDF is extracted at once. Otherwise only the
        // request is shown, and the extraction waits for the answer.
        if (getApplicationContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED){
            ExtractLocalPDF();
        }
        else
        {
            AskPermissions();
        }
    }

    /**
     * Builds the same asset path as buttonClickedpdf but hands it straight to SharePDF. Neither
     * Global_url nor the permission state is checked first.
     */
    public void buttonClickedshare(View view) {

        view.startAnimation(buttonClick);

        String driveCommandName = Global_wars.getInstance().Global_driveshortname ;

        Button b = (Button) view;

        String target=driveCommandName+"/"+b.getContentDescription()+".pdf";

        SharePDF(target);

    }

    /**
     * The button's content description is read as a package name. The app is launched if
     * installed; otherwise its store page is opened.
     */
    public void startapp(View view) {
    view.startAnimation(buttonClick);
    Button b = (Button) view;
    Intent i;
    PackageManager manager = this.getPackageManager();
    String TargetP = b.getContentDescription().toString();
    if(!isPackageInstalled(TargetP,manager))
    {
        i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://play.google.com/store/apps/details?id="+TargetP));
        startActivity(i);
        return;
    }
    i = this.getPackageManager().getLaunchIntentForPackage(TargetP);
    startActivity(i);
}

    /**
     * The content description is stored as the address for go_web. Only the value "drivewebsite"
     * is replaced by a product page chosen from the drive short name. If none of the branches
     * matches, Global_url keeps the literal "drivewebsite".
     */
    public void gowebdirecturl(View view) {
        view.startAnimation(buttonClick);
        Button b = (Button) view;
        Global_wars.getInstance().Global_url = b.getContentDescription().toString();
        String driveCommandName = Global_wars.getInstance().Global_driveshortname ;
        if (b.getContentDescription().toString().equals("drivewebsite"))
        {
            if(driveCommandName=="acs380")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/machinery/acs380";
            }
            if(driveCommandName=="acs355")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/machinery/acs355";
            }

            if(driveCommandName=="acs150")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/micro/acs150";
            }
            if(driveCommandName=="acs310")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/general-purpose/acs310";
            }
            if(driveCommandName=="acs480")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/general-purpose/acs480";
            }
            if(driveCommandName=="acs580")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/general-purpose/acs580";
            }
            if(driveCommandName=="acs880")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/industrial-drives";
            }
            if(driveCommandName=="ach480")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/industry-specific-drives/ach480";
            }
            if(driveCommandName=="ach580")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/industry-specific-drives/ach580";
            }
            if(driveCommandName=="acq580")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/industry-specific-drives/acq580";
            }
            if(driveCommandName=="mv")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/medium-voltage-ac-drives";
            }
            if(driveCommandName=="acs560")
            {
                Global_wars.getInstance().Global_url = "https://new.abb.com/drives/low-voltage-ac/general-purpose/acs560";
            }
        }

        // Global_url is always set before go_web is started with the scene transition.
        startActivity(new Intent(this, go_web.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());

    }
    /**
     * Builds the guide address from the drive short name, with a path segment "<name>-user-guide".
     * acs880 is mapped to "acs880-01", so "acs580" gives "acs580-user-guide".
     */
    public void gowebSG(View view) {
        view.startAnimation(buttonClick);
        String Drive = Global_wars.getInstance().Global_driveshortname;
        String DriveNameToSGConver= Drive;
        if(Drive=="acs880") DriveNameToSGConver="acs880-01";
        Global_wars.getInstance().Global_url = "https://drives-abb.swipeguide.com/guide/" + DriveNameToSGConver + "-user-guide/";
        startActivity(new Intent(this, go_web.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }
    /**
     * The content description carries tokens. "TRFM" picks a translated manual address for the
     * current drive; "Open" or "Share" picks what happens after the download. A description with
     * "TRFM" for a drive not listed, or without "TRFM", leaves the target empty.
     */
    public void DownloadAndOpenFileButtonClick(View view){

        // Turkish manual of the current drive, when the button asks for it
        String target="";
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs380"))
        {
            target="https://library.e.abb.com/public/4bb6016b8b434995bf03eebb13306e36/TR_ACS380_FW_D_A5.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") &&Global_wars.getInstance().Global_driveshortname.equals("acs480"))
        {
            target="https://library.e.abb.com/public/2875e8bc097444a289d97d30f6999b54/TR_ACS480_ctrl_prg_FW_D_A5.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs580"))
        {
            target="https://library.e.abb.com/public/d0caa92975f14f619d5e54ecdea46c9b/TR_ACS580_standard_control_program_FW_F_A5.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs880"))
        {
            target="https://library.e.abb.com/public/29c84ec4304447bf90959221d970bb06/AINF280x_tr.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("ach480"))
        {
            target="https://library.e.abb.com/public/9fbc5d4286b841089fcb1b976c03c14a/TR_ACH480_QG_A.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("ach580"))
        {
            target="https://library.e.abb.com/public/3d09c727f41b4bc38fb59e1ed224d676/TR_ACH580_HVAC_control_program_FW_B_A5_screen.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acq580"))
        {
            target="https://library.e.abb.com/public/4421d9790fdb438ca12199102b3a9569/TR_ACQ580_pump_control_program_FW_D_A5.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("ach550"))
        {
            target="https://library.e.abb.com/public/51f19f660a1a2199c1257d5b00496538/TR_ACH550_01_UM_G_A4_screen.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acq810"))
        {
            target="https://library.e.abb.com/public/eac550ec19f478f3c1257cef00453a37/TR_ACQ810_Std_Pump_Ctrl_Prg_FW_E_A5.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs150"))
        {
            target="https://library.e.abb.com/public/3b71538dcdfb4ffec1257850004c2909/TR_ACS150_UM_C_screen_res.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs310"))
        {
            target="https://library.e.abb.com/public/e312c7657f1848f69d4cea95da98570b/TR_ACS310_SFUM_D_screen.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs355"))
        {
            target="https://library.e.abb.com/public/995d4f83da4746aab06ac0420d4395c0/TR_ACS355_UM_D.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs550"))
        {
            target="https://library.e.abb.com/public/78c4429a2807af4fc1257d5f00377deb/TR_ACS550_01_UM_H_screen.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs800"))
        {
            target="https://library.e.abb.com/public/29c84ec4304447bf90959221d970bb06/AINF280x_tr.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acs850"))
        {
            target="https://library.e.abb.com/public/0cc6ef85a6a028aec1257cc30038f551/TR_ACS850_FW_%20I_A5.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") && Global_wars.getInstance().Global_driveshortname.equals("acsm1"))
        {
            target="https://library.e.abb.com/public/bdd4ed862a5e4861ae6e7215df1cd967/TR_ACSM1_motion_control_FW_H_A4.pdf";
        }
        if (view.getContentDescription().toString().contains("TRFM") &&Global_wars.getInstance().Global_driveshortname.equals("acs560"))
        {
            target="https://library.e.abb.com/public/112be4015f644a8cb667ee4054fa52e6/HI_ACS560_FW_B_A4.pdf";
        }
        // Global_url is overwritten even with an empty target. If the description has neither
        // "Open" nor "Share", Global_Last_Command keeps its earlier value.
        Global_wars.getInstance().Global_url = target;

        if (view.getContentDescription().toString().contains("Open"))
        {
            Global_wars.getInstance().Global_Last_Command = "Open";
        }
        if (view.getContentDescription().toString().contains("Share"))
        {
            Global_wars.getInstance().Global_Last_Command = "Share";
        }
        // With write permission the download starts at once. Otherwise the request is shown, and
        // onRequestPermissionsResult calls DownloadFile for "Open" or "Share".
        if (getApplicationContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED){
            DownloadFile();
        }
        else
        {
            AskPermissions();
        }
    }

    /**
     * The file name is the text after the last "/" in Global_url. For ".../docs/My%20Manual.pdf"
     * the destination URI keeps "My%20Manual.pdf", while the existence check below looks for "My
     * Manual.pdf". Only %20 is turned into a space.
     */
    private void DownloadFile()
    {
        String fileName = Global_wars.getInstance().Global_url;
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        String absolutePath="file://"+ Environment.getExternalStorageDirectory().getAbsolutePath();
        absolutePath = absolutePath+"/Download/"+fileName;

        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" +fileName.replace("%20", " "));

        Uri uri = Uri.parse(Global_wars.getInstance().Global_url);

        // While a download is pending, the whole call does nothing, including opening a file that
        // already exists.
        if (Global_wars.getInstance().Global_Download_Pending==false) {
            try
            {
                // A copy already in Download skips the network and goes straight to the open or
                // share step chosen by the last command.
                if (f.exists())
                {
                    if (Global_wars.getInstance().Global_Last_Command.equals("Open"))
                    {
                        OpenDownloadedPDF();
                    }
                    if (Global_wars.getInstance().Global_Last_Command.equals("Share"))
                    {
                        ShareDownloadedPDF();
                    }
                }
                else {
                    DownloadManager downloadManager = (DownloadManager)
                            getSystemService(Context.DOWNLOAD_SERVICE);

                    // The request saves into the shared Download folder under the name taken from
                    // the address, titled for the system notification.
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setTitle("ABB Drive Library");
                    request.setDestinationUri(Uri.parse(absolutePath));
                    long downloadID = downloadManager.enqueue(request);

                    // Set only after enqueue succeeds. If enqueue throws, the catch runs and the
                    // flag stays false, so the user can try again.
                    Global_wars.getInstance().Global_Download_Pending = true;

                    Toast.makeText(drive.this, R.string.Downloading, Toast.LENGTH_SHORT).show();

                    IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

                    // Each download registers its own anonymous receiver, which hears every
                    // download-complete broadcast on the device.
                    BroadcastReceiver onReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {

                            //check if the broadcast message is for our Enqueued download
                            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                            // Cleared for any completed download, even one whose id does not match
                            // this request.
                            Global_wars.getInstance().Global_Download_Pending = false;

                            if (downloadID == referenceId) {
                                // its download is done, so this receiver is no longer needed
                                unregisterReceiver(this);
                                Toast.makeText(drive.this, R.string.Download_Copmlete, Toast.LENGTH_SHORT).show();

                                // The command is read at completion time, not at request time, so
                                // a command changed in the meantime decides what happens.
                                if (Global_wars.getInstance().Global_Last_Command.equals("Open"))
                                {
                                    OpenDownloadedPDF();
                                }
                                if (Global_wars.getInstance().Global_Last_Command.equals("Share"))
                                {
                                    ShareDownloadedPDF();

                                }
                            }
                        }
                    };
                    //register receiver for when the PDF download is complete
                    registerReceiver(onReceiver, intentFilter);

                }
            }


            catch (Exception Ex)
            {


                // Every failure in this block shows the permission error string, whatever the
                // actual cause.
                Toast.makeText(drive.this, R.string.permission_err, Toast.LENGTH_SHORT).show();

            }
        }
    }

    /**
     * Inner receiver that shows a fixed toast for any download-complete action. As an inner class
     * it needs an enclosing drive instance.
     */
    public class DownloadBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {

                Toast.makeText(drive.this, "Download Complete", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Finds the file with the same name rule as DownloadFile. After ExtractLocalPDF the address is
     * "/ABBDriveLibraryExport.pdf", which gives "ABBDriveLibraryExport.pdf".
     */
    private void OpenDownloadedPDF()
    {

        String fileName = Global_wars.getInstance().Global_url;
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);

        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" +fileName.replace("%20", " "));

        // On O and above, a content URI from the FileProvider authority with a read grant lets the
        // viewer open the file. If no PDF viewer exists, the exception is ignored and nothing
        // happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri myfile = FileProvider.getUriForFile(drive.this, "abb.drive.android.myfileprovider", f);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(myfile, "application/pdf");

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {

            }
        } else {
            // Below O a plain file URI is sent through a chooser titled "Open With", without the
            // try used above.
            Intent target = new Intent(Intent.ACTION_VIEW);
            target.setDataAndType(Uri.fromFile(f),"application/pdf");
            Intent intent = Intent.createChooser(target, "Open With");
            startActivity(intent);
        }

    }

    /**
     * Shares the downloaded file by the same name rule, using a content URI on O and above or a
     * file URI below. Any failure shows the permission error string.
     */
    private void ShareDownloadedPDF()
    {
        String fileName = Global_wars.getInstance().Global_url;
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" +fileName.replace("%20", " "));

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Uri myfile = FileProvider.getUriForFile(drive.this, "abb.drive.android.myfileprovider", f);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, myfile);
                startActivity(Intent.createChooser(intent, "share file with"));
            } else {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + f.getAbsolutePath()));
                startActivity(Intent.createChooser(intent, "share file with"));
            }
        }catch (Exception Ex)
        {
            Toast.makeText(drive.this, R.string.permission_err, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the asset named by Global_url to Download/ABBDriveLibraryExport.pdf and opens it.
     * Each extraction overwrites the export from the previous one.
     */
    private void ExtractLocalPDF() {

        String fileName = Global_wars.getInstance().Global_url;
        String downloadpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
        File Download_F = new File(downloadpath);
        // Creates the Download folder if it is missing, so opening the output stream does not fail
        // for lack of a directory.
        if (!Download_F.exists()) Download_F.mkdirs();
        AssetManager assetManager = getAssets();

        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(fileName);

            File outFile = new File(downloadpath, "ABBDriveLibraryExport.pdf");
            out = new FileOutputStream(outFile);
            copyFile(in, out);
            // Rewrites Global_url so the last-segment rule in OpenDownloadedPDF finds the export:
            // "/ABBDriveLibraryExport.pdf" gives "ABBDriveLibraryExport.pdf".
            Global_wars.getInstance().Global_url = "/ABBDriveLibraryExport.pdf";
            OpenDownloadedPDF();
        } catch (IOException e) {
            e.printStackTrace();

            Toast.makeText(drive.this, R.string.permission_err, Toast.LENGTH_SHORT).show();

        } finally {
            // Each stream is closed on its own, so a failure closing one still lets the other
            // close. A stream that never opened stays null and is skipped.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * AskPermissions only starts the request and returns at once; the copy below goes ahead
     * without waiting. The command is cleared so the later permission result matches no branch and
     * runs no other action.
     */
    private void SharePDF(String PDFsource) {

        AskPermissions();
        Global_wars.getInstance().Global_Last_Command="";

        String downloadpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download";
        File Download_F = new File(downloadpath);
        if (!Download_F.exists()) Download_F.mkdirs();
        AssetManager assetManager = getAssets();

        InputStream in = null;
        OutputStream out = null;
        try {
            in = assetManager.open(PDFsource);

            // Writes to the same export file name as ExtractLocalPDF, so sharing also replaces any
            // earlier export.
            File outFile = new File(downloadpath, "ABBDriveLibraryExport.pdf");
            out = new FileOutputStream(outFile);
            copyFile(in, out);

            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/"+ "ABBDriveLibraryExport.pdf";
            File file = new File(path);
            MimeTypeMap map = MimeTypeMap.getSingleton();
            map.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path));

            // The content URI with the FileProvider authority is used on O and above, and a file
            // URI below. This is the same split as in OpenDownloadedPDF.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Uri myfile = FileProvider.getUriForFile(drive.this, "abb.drive.android.myfileprovider", file);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, myfile);
                startActivity(Intent.createChooser(intent, "share file with"));
            } else {
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file.getAbsolutePath()));
                startActivity(Intent.createChooser(intent, "share file with"));
            }


        } catch (IOException e) {
            e.printStackTrace();

            Toast.makeText(drive.this, R.string.permission_err, Toast.LENGTH_SHORT).show();

            // After a failed copy, asks for write permission if it is missing. Because the command
            // was cleared, the answer does not retry the share.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);

                }
            }

        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Below M, storage permissions are granted at install, so nothing is requested. On M and
     * above, write and read are each requested separately, both with request code 1.
     */
    private void AskPermissions() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, 1);

            }

            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 1);

            }
        }

    }

    /**
     * Copies in 8 KB chunks until read returns -1. Only the bytes actually read are written, so
     * the last chunk is never padded. The caller owns both streams and closes them.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {

        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }

    }

    /**
     * Reports installed when package info can be read. NameNotFoundException means the package is
     * absent.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Ignores the request code and the grant array and checks the write permission again. "Open"
     * and "Share" retry DownloadFile, and "Extract" retries ExtractLocalPDF. A denial, or the
     * empty command left by SharePDF, does nothing.
     */
    public void onRequestPermissionsResult(final int requestCode,
                                           final String[] permissions, final int[] grantResults) {

        if (getApplicationContext().checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED){
            if (Global_wars.getInstance().Global_Last_Command.equals("Open"))
            {
                DownloadFile();
            }
            if (Global_wars.getInstance().Global_Last_Command.equals("Share"))
            {
                DownloadFile();
            }
            if (Global_wars.getInstance().Global_Last_Command.equals("Extract"))
            {
                ExtractLocalPDF();
            }
        }
    }

    /**
     * Same store-page fallback as startapp, but with a fixed package instead of one read from the
     * button.
     */
    public void drivetuneclick(View view) {
        view.startAnimation(buttonClick);
        Intent i;
        String DriveTunePackage = "com.abb.spider";
        PackageManager manager = this.getPackageManager();
        if(!isPackageInstalled(DriveTunePackage,manager))
        {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id="+DriveTunePackage));
            startActivity(i);
            return;
        }
        i = this.getPackageManager().getLaunchIntentForPackage(DriveTunePackage);
        startActivity(i);
    }


    /**
     * Starts MainActivity with a scene transition instead of calling the default handler, so this
     * method itself does not finish this screen.
     */
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

}
