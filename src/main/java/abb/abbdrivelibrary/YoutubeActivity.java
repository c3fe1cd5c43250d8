/*
 * Shows a list of up to fifteen YouTube videos for the drive chosen elsewhere and plays the one
 * the user taps in an embedded player. onCreate fills the header, calls setyoutubelinks to bind
 * the button and row views and to fill video ids and titles from the drive short name and device
 * language, then gives every button a click listener and starts the player after a 500 ms timer.
 * The success callback stores the player and sets initComp; until then row taps only animate and
 * the fullscreen button does nothing. On a fresh start the callback plays entry 1 and highlights
 * its row, and later taps move the highlight. The three arrays share one index with slot 0 unused,
 * and back navigation opens MainActivity with a scene transition.
 */
package abb.abbdrivelibrary;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.Locale;

/**
 * The player library's YouTubePlayerView has to be hosted by a YouTubeBaseActivity, which is why
 * this activity extends that class rather than a plain Activity.
 */
public class YoutubeActivity extends YouTubeBaseActivity {

    YouTubePlayerView mYoutubePlayerView;
    /**
     * Null until onInitializationSuccess runs; the fab handler checks it for null and the row
     * buttons check initComp instead, so neither calls into the player before it exists.
     */
    YouTubePlayer mYouTubePlayer;
    YouTubePlayer.OnInitializedListener mOnInitializedListener;

    /**
     * Sizes all three parallel arrays; slot 0 is left empty so that slot i matches button and row
     * i, which leaves entries 1 to 15, one for each of the fifteen button and row ids bound in
     * setyoutubelinks.
     */
    int maxnumberofyoutubelinks = 16;

    /**
     * YoutubeButton[i] is the tappable title, YoutubeLink[i] the video id passed to loadVideo, and
     * ytrl[i] the row view that is highlighted or hidden; all three are read with the same index.
     */
    Button[] YoutubeButton = new Button[maxnumberofyoutubelinks];
    String[] YoutubeLink = new String[maxnumberofyoutubelinks];
    View[] ytrl = new View[maxnumberofyoutubelinks];

    /**
     * Assigned false here and true only in the success callback, so the unboxing in the click
     * handler never meets null; it gates row taps until the player has been stored.
     */
    Boolean initComp = false;

    /**
     * One animation object shared by all row buttons; each tap restarts it on the tapped view,
     * fading it from full opacity toward 30 percent as touch feedback.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.3F);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube);
        ImageView mImage = (ImageView) findViewById(R.id.imageView1);
        // Resolves the drawable by name at runtime within the package; getIdentifier returns 0
        // when no resource of that name exists.
        mImage.setImageResource(getResources().getIdentifier("redline", "drawable", "abb.abbdrivelibrary"));

        TextView mText1 = (TextView) findViewById(R.id.tv1);
        TextView mText2 = (TextView) findViewById(R.id.tv2);
        // The second title line comes from Global_wars, the same singleton setyoutubelinks reads
        // the drive short name from.
        mText2.setText(Global_wars.getInstance().Global_DriveHeader);
        mText1.setText("YouTube");

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the player is only available once initialisation has succeeded
                if (mYouTubePlayer != null) {
                    mYouTubePlayer.setFullscreen(true);
                }
            }
        });

        mYoutubePlayerView = (YouTubePlayerView) findViewById(R.id.Player);
        // Must run before the listener loop below, because that loop dereferences
        // YoutubeButton[ii], which stays null until setyoutubelinks binds it.
        setyoutubelinks();
        // Built before the timer starts so that onFinish can hand it to initialize; nothing here
        // runs until the player view calls back.
        mOnInitializedListener = new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // A restored player, as after a rotation, is stored too but keeps its video.
                mYouTubePlayer = youTubePlayer;
                initComp = true;
                // On a fresh start, play entry 1 and mark its row the same way a tap does, with a
                // light grey background and a bold title; the next tap clears this mark with the
                // others.
                if (!wasRestored) {
                    mYouTubePlayer.loadVideo(YoutubeLink[1]);

                    ytrl[1].setBackgroundColor(0xffeeeeee);

                    YoutubeButton[1].setTypeface(null, Typeface.BOLD);
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        };

        // Starts at 1 because slot 0 of every array is empty; each of the 15 buttons gets a
        // listener, including those in rows setyoutubelinks hid, which cannot be tapped while
        // gone.
        for (int ii = 1; ii < maxnumberofyoutubelinks; ii++) {
            YoutubeButton[ii].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(buttonClick);
                    // Taps that arrive before initialisation completes are dropped: the press
                    // animation plays, but no video loads and no highlight changes.
                    if (initComp) {
                        // each button's content description holds its link index
                        int i = Integer.parseInt(v.getContentDescription().toString());
                        // The same index picks the video, the row and the button, so a description
                        // of 3 plays YoutubeLink[3] and highlights row 3; text that is not an
                        // integer makes parseInt throw, and an integer outside 1 to 15 reaches a
                        // null or out-of-range array element.
                        mYouTubePlayer.loadVideo(YoutubeLink[i]);

                        // Clearing every row before marking the chosen one keeps exactly one row
                        // highlighted; after tapping 5 and then 2, rows 1 and 3 to 15 are white
                        // with normal text and row 2 is grey and bold.
                        for (int ii = 1; ii < maxnumberofyoutubelinks; ii++) {
                            ytrl[ii].setBackgroundColor(Color.WHITE);
                            YoutubeButton[ii].setTypeface(null, Typeface.NORMAL);
                        }
                        ytrl[i].setBackgroundColor(0xffeeeeee);
                        YoutubeButton[i].setTypeface(null, Typeface.BOLD);

                    }
                }
            });
        }

        // initialise the player after a short delay
        new CountDownTimer(500, 100) {
            // The timer ticks every 100 ms, but only its end matters, so the ticks do nothing.
            public void onTick(long millisUntilFinished) {
            }

            // Fires once, 500 ms after start; initialize connects the view to the player service
            // with the configured API key and reports the result through mOnInitializedListener.
            public void onFinish() {
                mYoutubePlayerView.initialize(YouTubeConfig.getApiKey(), mOnInitializedListener);
            }
        }.start();

    }

    /**
     * Binds the 15 buttons and rows, fills video ids and titles for the drive named by
     * Global_driveshortname, choosing Turkish or English titles from the device locale, and
     * finally hides every row left without a video; onCreate relies on it having run before it
     * attaches click listeners.
     */
    private void setyoutubelinks() {
        // Compared with equals in every drive check below, so a null name would throw a
        // NullPointerException at the first of them.
        String mdrivename = Global_wars.getInstance().Global_driveshortname;
        String mlanguage;
        Locale current = getResources().getConfiguration().locale;
        // getDisplayName() names the locale in the default display language, so a Turkish device
        // yields a name such as "Türkçe (Türkiye)" that passes the contains checks below; any
        // other language gets the English titles.
        mlanguage = current.getDisplayName();

        // Slot i is bound to the view id ending in i, so the array index, the layout id and each
        // button's content description must agree for taps to load the right video.
        YoutubeButton[1] = (Button) findViewById(R.id.buttonYoutubePlay1);
        YoutubeButton[2] = (Button) findViewById(R.id.buttonYoutubePlay2);
        YoutubeButton[3] = (Button) findViewById(R.id.buttonYoutubePlay3);
        YoutubeButton[4] = (Button) findViewById(R.id.buttonYoutubePlay4);
        YoutubeButton[5] = (Button) findViewById(R.id.buttonYoutubePlay5);
        YoutubeButton[6] = (Button) findViewById(R.id.buttonYoutubePlay6);
        YoutubeButton[7] = (Button) findViewById(R.id.buttonYoutubePlay7);
        YoutubeButton[8] = (Button) findViewById(R.id.buttonYoutubePlay8);
        YoutubeButton[9] = (Button) findViewById(R.id.buttonYoutubePlay9);
        YoutubeButton[10] = (Button) findViewById(R.id.buttonYoutubePlay10);
        YoutubeButton[11] = (Button) findViewById(R.id.buttonYoutubePlay11);
        YoutubeButton[12] = (Button) findViewById(R.id.buttonYoutubePlay12);
        YoutubeButton[13] = (Button) findViewById(R.id.buttonYoutubePlay13);
        YoutubeButton[14] = (Button) findViewById(R.id.buttonYoutubePlay14);
        YoutubeButton[15] = (Button) findViewById(R.id.buttonYoutubePlay15);

        // Each row container shares its number with its button; the row, not the button, is
        // recoloured and hidden.
        ytrl[1] = findViewById(R.id.rlyt1);
        ytrl[2] = findViewById(R.id.rlyt2);
        ytrl[3] = findViewById(R.id.rlyt3);
        ytrl[4] = findViewById(R.id.rlyt4);
        ytrl[5] = findViewById(R.id.rlyt5);
        ytrl[6] = findViewById(R.id.rlyt6);
        ytrl[7] = findViewById(R.id.rlyt7);
        ytrl[8] = findViewById(R.id.rlyt8);
        ytrl[9] = findViewById(R.id.rlyt9);
        ytrl[10] = findViewById(R.id.rlyt10);
        ytrl[11] = findViewById(R.id.rlyt11);
        ytrl[12] = findViewById(R.id.rlyt12);
        ytrl[13] = findViewById(R.id.rlyt13);
        ytrl[14] = findViewById(R.id.rlyt14);
        ytrl[15] = findViewById(R.id.rlyt15);

        // Every slot starts as an empty string, so rows the chosen drive does not fill are
        // recognised and hidden at the end, and the equals check there never meets null.
        for (int ii = 1; ii < maxnumberofyoutubelinks; ii++) {
            YoutubeLink[ii] = "";
        }

        // The drive checks are separate ifs rather than an else-if chain; because the compared
        // names all differ, at most one block runs, and a name matching none leaves all 15 links
        // empty so every row is hidden.
        if (mdrivename.equals("acs880")) {
            YoutubeLink[1] = "vMxnidgrR9E";

            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("ACS880 Endüstriyel sürücüler");
            else
                YoutubeButton[1].setText("ACS880 industrial drives");

            // Here both the video and its title depend on the language, with a separate subtitled
            // video for Turkish devices, whereas entries such as slot 1 keep one video and switch
            // only the title.
            if (mlanguage.contains("Türkçe")) {
                YoutubeLink[2] = "hSkp0G6PP7Y";
                YoutubeButton[2].setText("Harmoniklerin kontrol edilmesi ve yönetilmesi (Türkçe altyazılı)");
            } else {
                YoutubeLink[2] = "WtALyhponKo";
                YoutubeButton[2].setText("Managing and controlling harmonics");
            }

            YoutubeLink[3] = "GXu096FFikE";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[3].setText("ACS880-04 Modülünün panoya montajı ");
            else
                YoutubeButton[3].setText("Installing ACS880-04, IP20 single drive module to a cabinet");

            YoutubeLink[4] = "6cUaawjC6R0";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[4].setText("ACS880-04 Modülünün kablo bağlantıları ");
            else
                YoutubeButton[4].setText("Cabling of ACS880-04, IP20 single drive module");

            YoutubeLink[5] = "OEO_VWSPQ4Y";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[5].setText("ACS880 rejeneratif sürücüler ile enerjinin geri kazanılması");
            else
                YoutubeButton[5].setText("Capturing energy with ACS880 regenerative drives");

            YoutubeLink[6] = "lE-ojBbHoac";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[6].setText("ACS880 artificial lift sürücüleri");
            else
                YoutubeButton[6].setText("Maximize your production with ACS880 artificial lift drives");

            YoutubeLink[7] = "3iZ4Ddh6DX4";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[7].setText("Vinç kontrol uygulaması");
            else
                YoutubeButton[7].setText("Overhead crane control with ACS880 drives");

            YoutubeLink[8] = "GQse47K41gs";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[8].setText("Denizcilik sektöründe ACS880");
            else
                YoutubeButton[8].setText("Electrically driven deck winches with ACS880 industrial drives");

        }

        // Fills slots 1 to 13, so rows 14 and 15 stay empty and are hidden.
        if (mdrivename.equals("acs580")) {
            YoutubeLink[1] = "tMG70VqTu9E";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("Kurulum");
            else
                YoutubeButton[1].setText("Installation");

            YoutubeLink[2] = "XfeZkmE5bL8";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[2].setText("Devreye alma");
            else
                YoutubeButton[2].setText("Commisioning");

            YoutubeLink[3] = "9YwszNopXY4";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[3].setText("Ayarlar menüsü");
            else
                YoutubeButton[3].setText("Adjusting settings");

            YoutubeLink[4] = "YnmaZybyqgw";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[4].setText("Kontrol paneli");
            else
                YoutubeButton[4].setText("Operating control panel");

            YoutubeLink[5] = "EbtcwMczOm0";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[5].setText("2. Kontrol noktasının kullanımı");
            else
                YoutubeButton[5].setText("Using secondary control location");

            YoutubeLink[6] = "ZAtGSyuWGBI";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[6].setText("Hataların otomatik ve elle resetlenmesi");
            else
                YoutubeButton[6].setText("Autoreset and manual fault resetting");

            YoutubeLink[7] = "WwMvGM7AxAw";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[7].setText("Giriş / Çıkış menüsü");
            else
                YoutubeButton[7].setText("I/O menu");

            YoutubeLink[8] = "E9kuNxskCIM";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[8].setText("Motor potansiyometresi fonksiyonu");
            else
                YoutubeButton[8].setText("Motor potentiometer as reference");

            YoutubeLink[9] = "E6x-2eBbEKQ";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[9].setText("İki farklı rampa kullanmak");
            else
                YoutubeButton[9].setText("Using two ramp sets");

            YoutubeLink[10] = "6A0G5czaLg8";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[10].setText("Vektör kontrol kullanımı");
            else
                YoutubeButton[10].setText("Configuring vector control");

            YoutubeLink[11] = "IAOpKDZdPEk";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[11].setText("Enerji verimliliği fonksiyonu");
            else
                YoutubeButton[11].setText("Configuring energy optimizer function with Drivetune");

            YoutubeLink[12] = "L5Be9ipeDHs";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[12].setText("Harici soğutma fanının değiştirilmesi");
            else
                YoutubeButton[12].setText("Replacing the auxiliary cooling fan");

            YoutubeLink[13] = "DOM7Eqg5Pzg";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[13].setText("ACS580-07 Genel özellikleri");
            else
                YoutubeButton[13].setText("ACS580-07 overview");

        }

        // Fills slots 1 to 12 and reuses several video ids of the previous block at different
        // positions; the id in slot 5 there sits in slot 12 here.
        if (mdrivename.equals("acs480")) {
            YoutubeLink[1] = "QET4piv_kTU";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("Kurulum");
            else
                YoutubeButton[1].setText("Installation");

            YoutubeLink[2] = "XfeZkmE5bL8";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[2].setText("Devreye alma");
            else
                YoutubeButton[2].setText("Commisioning");

            YoutubeLink[3] = "9YwszNopXY4";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[3].setText("Ayarlar menüsü");
            else
                YoutubeButton[3].setText("Adjusting settings");

            YoutubeLink[4] = "YnmaZybyqgw";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[4].setText("Kontrol paneli");
            else
                YoutubeButton[4].setText("Operating control panel");

            YoutubeLink[5] = "ZAtGSyuWGBI";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[5].setText("Hataların otomatik ve elle resetlenmesi");
            else
                YoutubeButton[5].setText("Autoreset and manual fault resetting");

            YoutubeLink[6] = "WwMvGM7AxAw";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[6].setText("Giriş / Çıkış menüsü");
            else
                YoutubeButton[6].setText("I/O menu");

            YoutubeLink[7] = "E9kuNxskCIM";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[7].setText("Motor potansiyometresi fonksiyonu");
            else
                YoutubeButton[7].setText("Motor potentiometer as reference");

            YoutubeLink[8] = "E6x-2eBbEKQ";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[8].setText("İki farklı rampa kullanmak");
            else
                YoutubeButton[8].setText("Using two ramp sets");

            YoutubeLink[9] = "6A0G5czaLg8";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[9].setText("Vektör kontrol kullanımı");
            else
                YoutubeButton[9].setText("Configuring vector control");

            YoutubeLink[10] = "nOQGM62gB70";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[10].setText("PID Kontrolünün ayarlanması");
            else
                YoutubeButton[10].setText("Configuring PID controller");

            YoutubeLink[11] = "IAOpKDZdPEk";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[11].setText("Enerji verimliliği fonksiyonu");
            else
                YoutubeButton[11].setText("Configuring energy optimizer function with Drivetune");

            YoutubeLink[12] = "EbtcwMczOm0";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[12].setText("2. Kontrol noktasının kullanımı");
            else
                YoutubeButton[12].setText("Using secondary control location");

        }

        // Fills only slots 1 to 4, so rows 5 to 15 are hidden and a tap on row 3 plays the id set
        // for slot 3 here.
        if (mdrivename.equals("acs380")) {
            YoutubeLink[1] = "KP3fwUGATPs";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("Makine üretme sanatı");
            else
                YoutubeButton[1].setText("Art of machine building");

            YoutubeLink[2] = "L-rGHZ8I1zg";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[2].setText("Kurulum");
            else
                YoutubeButton[2].setText("Installation");

            YoutubeLink[3] = "nICGj9ntzA0";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[3].setText("Devreye alma");
            else
                YoutubeButton[3].setText("Commisioning");

            YoutubeLink[4] = "0aTWO7U2fas";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[4].setText("Haberleşmenin devreye alınması");
            else
                YoutubeButton[4].setText("Fieldbus Commisioning");
        }

        if (mdrivename.equals("acq580")) {
            // Slot 1 switches both the video and the title by language, the same pattern as the
            // harmonics entries in the first and last blocks.
            if (mlanguage.contains("Türkçe")) {
                YoutubeLink[1] = "Kq_0rEoaaHY";
                YoutubeButton[1].setText("ACQ580 su ve atık su sürücüleri (Türkçe)");
            } else {
                YoutubeLink[1] = "vN3_89BOCeA";
                YoutubeButton[1].setText("ACQ580 drives for water and wastewater");
            }

            YoutubeLink[2] = "ZTsr-X2tYLs";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[2].setText("Akıllı pompa kontrol fonksiyonu");
            else
                YoutubeButton[2].setText("Intelligent pump control function");

            YoutubeLink[3] = "yTCUikms9ps";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[3].setText("Sensörsüz akış hesaplama");
            else
                YoutubeButton[3].setText("Sensorless flow calculation");

            YoutubeLink[4] = "3JutC-HFIJw";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[4].setText("Basınc ve akış izleme ile kuru pompa koruması");
            else
                YoutubeButton[4].setText("Pressure and flow monitoring and dry pump protection");

            YoutubeLink[5] = "zUjGzsdA6Ck";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[5].setText("Pompa temizleme fonksiyonu");
            else
                YoutubeButton[5].setText("Pump cleaning function");

            YoutubeLink[6] = "JXuttok-W40";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[6].setText("Seviye kontrol fonksiyonu");
            else
                YoutubeButton[6].setText("Level control function");

            YoutubeLink[7] = "MYglJ6iDnis";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[7].setText("Su uygulamalarında harmoniklerin yönetimi");
            else
                YoutubeButton[7].setText("Managing harmonics in water");

            YoutubeLink[8] = "L5Be9ipeDHs";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[8].setText("Harici soğutma fanının değiştirilmesi");
            else
                YoutubeButton[8].setText("Replacing the auxiliary cooling fan");

        }

        // Fills slots 1 and 2 only; rows 3 to 15 are hidden.
        if (mdrivename.equals("ach580")) {
            YoutubeLink[1] = "LbirQ-82shU";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("ACH580 HVAC sürücüleri");
            else
                YoutubeButton[1].setText("climate control drive");

            YoutubeLink[2] = "L5Be9ipeDHs";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[2].setText("Harici soğutma fanının değiştirilmesi");
            else
                YoutubeButton[2].setText("Replacing the auxiliary cooling fan");

        }

        if (mdrivename.equals("ach480")) {
            YoutubeLink[1] = "MX5jTC7ecuw";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("ACH480 HVAC sürücüleri");
            else
                YoutubeButton[1].setText("drives for reliable indoor comfort control");
        }

        // These titles are set without a language check, so Turkish devices see the same English
        // text.
        if (mdrivename.equals("acs560")) {
            YoutubeLink[1] = "nBFfckQSB4I";
            YoutubeButton[1].setText("ACS560 Empowering effortless productivity");

            YoutubeLink[2] = "LN_xqCMfTWY";
            YoutubeButton[2].setText("ACS560 High reliability long life");
        }

        // A single entry, so rows 2 to 15 are hidden and the player opens on the only video
        // listed.
        if (mdrivename.equals("acs310")) {
            YoutubeLink[1] = "a7SIWaQsdvw";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("ACS310 Çoklu pompa kontrolü ve yumuşak yol verme");
            else
                YoutubeButton[1].setText("Configuration of multipump and fan control with soft start");

        }

        if (mdrivename.equals("acq810")) {
            YoutubeLink[1] = "uyw-H-G78kM";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("ACQ810 Çoklu pompa sürücüleri");
            else
                YoutubeButton[1].setText("Multi-pump control of ACQ810 drives");

        }

        if (mdrivename.equals("acs355")) {
            YoutubeLink[1] = "967BhBcv3Lo";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("Kurulum");
            else
                YoutubeButton[1].setText("Installation");

            YoutubeLink[2] = "xNOacgiGoNY";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[2].setText("Devreye alma");
            else
                YoutubeButton[2].setText("Commisioning");

        }

        // Two entries, each with a language-dependent title and a fixed video id.
        if (mdrivename.equals("mv")) {
            YoutubeLink[1] = "qSS780Prehk";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("ACS6080 Orta gerilim sürücüleri");
            else
                YoutubeButton[1].setText("ABB ACS6080 medium voltage drive for high performance motor control");

            YoutubeLink[2] = "HowE2txp188";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[2].setText("ACS2000 Orta gerilim sürücüleri");
            else
                YoutubeButton[2].setText("ACS2000 – the solution for everyday process control");

        }

        // Six entries; slot 3 repeats the language switch and both video ids of slot 2 in the
        // first block, and slot 4 reuses slot 1 of the four-entry block.
        if (mdrivename.equals("main")) {
            YoutubeLink[1] = "cap0baKxnwc";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[1].setText("AC sürücü nedir?");
            else
                YoutubeButton[1].setText("What is an AC drive?");

            YoutubeLink[2] = "C4w3aga-leE";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[2].setText("ABB Tam uyumlu sürücü ailesi");
            else
                YoutubeButton[2].setText("ABB drives - The all-compatible drives portfolio");

            if (mlanguage.contains("Türkçe")) {
                YoutubeLink[3] = "hSkp0G6PP7Y";
                YoutubeButton[3].setText("Harmoniklerin kontrol edilmesi ve yönetilmesi (Türkçe altyazılı)");
            } else {
                YoutubeLink[3] = "WtALyhponKo";
                YoutubeButton[3].setText("Managing and controlling harmonics");
            }

            YoutubeLink[4] = "KP3fwUGATPs";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[4].setText("Makine üretme sanatı");
            else
                YoutubeButton[4].setText("Art of machine building");

            YoutubeLink[5] = "SBFGshjTM1w";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[5].setText("ABB genel amaçlı sürücüler: Esnek ve sürdürülebilir süt ürünleri üretimi");
            else
                YoutubeButton[5].setText("ABB general purpose drives: Flexible & sustainable dairy production");

            YoutubeLink[6] = "HRAgzkHpPVo";
            if (mlanguage.contains("Türkçe"))
                YoutubeButton[6].setText("Yeni nesil sürücü servisi");
            else
                YoutubeButton[6].setText("See the future of drive service through the lens");

        }

        // hide rows that have no video
        for (int ii = 1; ii < maxnumberofyoutubelinks; ii++) {
            // Only slots still holding the empty string from the reset are hidden; GONE removes
            // the row from the layout so the remaining rows close up, while filled rows keep the
            // visibility the layout gives them.
            if (YoutubeLink[ii].equals(""))
                ytrl[ii].setVisibility(View.GONE);
        }

    }

    /**
     * Overrides the default back behaviour: super is not called and this activity is not finished
     * here, so back opens MainActivity with a transition instead of returning to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        // INVISIBLE keeps the player's space in the layout during the transition, unlike the GONE
        // used for empty rows.
        findViewById(R.id.Player).setVisibility(View.INVISIBLE);
        Intent ns = new Intent(this, MainActivity.class);
        // makeSceneTransitionAnimation with no shared elements gives the window transition options
        // that startActivity applies to MainActivity.
        Bundle options = ActivityOptions.makeSceneTransitionAnimation(this).toBundle();
        startActivity(ns, options);
    }
}
