/*
 * Difficulty picker screen. On creation it loads a banner ad and an interstitial, and the
 * interstitial is shown as soon as it loads. It then reads saved progress to lock the Normal and
 * Hard buttons. Each button stores its level name under "GameLevel" in the default shared
 * preferences and moves on to SecondActivity, closing this screen. Back goes to MainActivity. The
 * options menu offers sharing, rating and a store search.
 */
package com.belvinex.picturematch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FirstActivity extends AppCompatActivity implements InterstitialAdListener {

    /**
     * The easy button is bound to the view with ID timelimit, not to a view named after Easy.
     */
    Button easy, normal, hard;

    //AdView
    AdView adViewFB;
    /**
     * Created in loadInterstitialAd and shown from onAdLoaded.
     */
    private InterstitialAd interstitialAd;
    // facebook ads banner id
    public static final String bannerIDFB = "YOUR_BANNER_PLACEMENT_ID";

    /**
     * One editor is created in onCreate and reused by all three click handlers.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * Click sound. It is created in onCreate and released in onDestroy, so it must not be started
     * after onDestroy.
     */
    MediaPlayer Sound;

    private ShareActionProvider mShareActionProvider;

    /**
     * These exact strings are what FirstFragment compares "GameLevel" against, so changing one
     * here breaks the level list for that difficulty.
     */
    private  String Level1 = "Easy";
    private  String Level2 = "Normal";
    private  String Level3 = "Hard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        // The banner has to be added to the addpage container before it loads, or it has nowhere
        // to show.
        adViewFB = new AdView(FirstActivity.this, bannerIDFB, AdSize.BANNER_HEIGHT_50);
        RelativeLayout adContainer = findViewById(R.id.addpage); // add to main page
        adContainer.addView(adViewFB);
        adViewFB.loadAd();

        // ads fb
        loadInterstitialAd();

        easy = findViewById(R.id.timelimit);
        normal = findViewById(R.id.btnnormal);
        hard = findViewById(R.id.btnhard);

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sp.edit();

        // Unlock rule: Normal needs a nonzero level5_MirrorEasy, and Hard also needs a nonzero
        // level5_MirrorNormal. Example: 14 and 0 lock only Hard, while 0 and any value lock both.
        int reclevel1 = sp.getInt("level5_MirrorEasy", 0);
        int reclevel2 = sp.getInt("level5_MirrorNormal", 0);
        Sound = MediaPlayer.create(this, R.raw.sound_1);

        // A locked button is disabled, dimmed to half alpha and made unclickable. If
        // level5_MirrorNormal is negative, no branch touches Hard.
        if(reclevel1 == 0){
            normal.setEnabled(false);
            normal.setAlpha(0.5f);
            normal.setClickable(false);

            hard.setEnabled(false);
            hard.setAlpha(0.5f);
            hard.setClickable(false);
        }else if(reclevel2 == 0){
            hard.setEnabled(false);
            hard.setAlpha(0.5f);
            hard.setClickable(false);
        }else if(reclevel2>0){
            hard.setEnabled(true);
        }

        easy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mute flag is read at click time, so a change made elsewhere takes effect
                // without recreating this screen.
                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }

                // apply() writes to disk in the background, but the in-memory value is visible at
                // once, so the next screen can read it straight away.
                editor.putString("GameLevel",Level1);
                editor.apply();

                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }

                Intent in = new Intent(FirstActivity.this,SecondActivity.class);
                startActivity(in);
                // Finishing removes the picker from the back stack, which is why the next screens
                // do not return here through Back.
                finish();
            }
        });

        normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }

                editor.putString("GameLevel",Level2);
                editor.apply();

                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }

                Intent in = new Intent(FirstActivity.this,SecondActivity.class);
                startActivity(in);
                finish();
            }
        });

        hard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }

                editor.putString("GameLevel",Level3);
                editor.apply();

                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }

                Intent in = new Intent(FirstActivity.this,SecondActivity.class);
                startActivity(in);
                finish();
            }
        });
    } // oncreate

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Sound.release();
    }

    /**
     * Listener callbacks come back to this activity. Each onCreate makes a new ad and loads it
     * once.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set the listener
        interstitialAd.setAdListener(this);
        // Load the ad
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and MainActivity is then started explicitly.
        // Any exception from starting it is swallowed.
        super.onBackPressed();
        try {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            startActivity(intent);
            finish();
        }catch(Exception e){

        }
    } // back key activity

    // SHARE
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.menushare, menu);

        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_share);

        // Fetch and store ShareActionProvider
        mShareActionProvider = (ShareActionProvider)MenuItemCompat.getActionProvider(item);
        // The share intent is fixed when the menu is built and does not change afterwards.
        mShareActionProvider.setShareIntent(getDefaultIntent());

        // Return true to display menu
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.rate:
                try {
                    // If no app can handle the store URL, startActivity throws. The empty catch
                    // ignores this, and the item still counts as handled.
                    Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belvinex.picturematch"));
                    startActivity(rate);
                } catch (Exception e) {
                }
                return true;
            case R.id.likeus:
                try {
                    Intent moreapps = new Intent(Intent.ACTION_VIEW);
                    // Opens a store search for the publisher name given here.
                    moreapps.setData(Uri.parse("market://search?q=pub:" + "Example Studio Ltd"));
                    startActivity(moreapps);
                } catch (Exception e) {
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    // Builds the share intent
    private Intent getDefaultIntent() {
        // Plain text with a subject and a message, so any app that accepts ACTION_SEND text can be
        // chosen.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Picture Match");
        intent.putExtra(Intent.EXTRA_TEXT,"Try this lovely picture match game from google play here: https://play.google.com/store/apps/details?id=com.belvinex.picturematch");
        return intent;
    }

    // facebook interstitial ads code
    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * A failed load is ignored, so no interstitial appears and no retry is made.
     */
    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad the moment loading finishes, whatever the user is doing on this screen.
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
