/*
 * Runs one level of a card-matching game in which twelve cards hold six pairs of drawables,
 * shuffled once per activity. onCreate reads the chosen difficulty and the stored best times. A
 * dialog's OK then shows every card and starts that difficulty's one-second timer thread, which
 * counts down five memorize seconds and then counts up play time, while a delayed post turns the
 * cards face down. Clicks go through pickcard, which after two picks locks the grid and posts
 * calculate to score the pair. When all twelve cards are matched, calculate either saves a new
 * best time or shows scoredialog; Normal and Hard also end with a time-out dialog when the timer
 * reaches a limit that each match raises.
 */
package com.belvinex.picturematch;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yarolegovich.lovelydialog.LovelyDialogCompat;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Game state lives in plain fields shared by the UI thread and the timer thread, so one instance
 * plays exactly one shuffled game; a new game starts a new activity rather than resetting these
 * fields.
 */
public class Levelone_Mirrormatch extends AppCompatActivity {
    TextView tv;
    /**
     * The twelve card views, bound in findids; their index in iv is also their tag and their index
     * into cardarray.
     */
    ImageView iv11, iv12, iv13, iv21, iv22, iv23, iv31, iv32, iv33, iv41, iv42, iv43;
    ImageView[] iv;
    /**
     * Indices of cards already matched, added two at a time; the game is won when its size reaches
     * cardarray.length, which is 12.
     */
    ArrayList<Integer> alVisiblepositions = new ArrayList<>();
    /**
     * Twelve drawable ids in which each id appears exactly twice, so a pair is two positions
     * holding the same id. The array itself is shuffled in onCreate, and position m of the grid
     * shows cardarray[m].
     */
    Integer[] cardarray = {R.drawable.lion, R.drawable.elephant, R.drawable.tiger, R.drawable.lion, R.drawable.elephant, R.drawable.tiger, R.drawable.lionmirror, R.drawable.elephantmirror, R.drawable.tigermirror, R.drawable.lionmirror, R.drawable.elephantmirror, R.drawable.tigermirror,};
    /**
     * 1 while waiting for the first card of a pair, 2 while waiting for the second.
     */
    int cardnumber = 1;
    /**
     * Drawable ids of the two picked cards, compared in calculate.
     */
    int firstcard, secondcard;
    /**
     * Grid indices of the two picked cards, added to alVisiblepositions on a match and read by
     * facedown.
     */
    int click1, click2;
    private ProgressBar progressBar;
    /**
     * Starts at 5, the memorize seconds; the timer counts it down to rprogressmin and then up, so
     * after the countdown it holds the seconds of play, and that value is what a record saves.
     */
    private int progressStatus = 5;
    /**
     * Easy only bounds the timer loop; reaching 120 ends counting without any dialog.
     */
    private int progressmaxeasy = 120;
    /**
     * Normal and Hard time-out limits; each match adds 5 to both, so Normal with 3 pairs found
     * times out at 30 + 15 = 45.
     */
    private int progressmaxnormal = 30;
    private int progressmaxhard = 5;
    private int rprogressmin = 0;
    /**
     * Loop flag for the timer thread; setting it false stops the loop at its next check.
     */
    boolean running = false;
    /**
     * True during the memorize countdown, false once progressStatus has reached rprogressmin and
     * starts counting up.
     */
    boolean decrement = true;
    /**
     * Read from the "GameLevel" preference with "NULL" as the default; a value other than the
     * three checks below starts no timer and never turns the cards face down.
     */
    private String Level;
    private String LevelEcheck = "Easy";
    private String LevelNcheck = "Normal";
    private String LevelHcheck = "Hard";
    /**
     * Stored best times; 0 means no record yet, which calculate treats as always beaten.
     */
    int leastEasy, leastNormal, leastHard;
    /**
     * Each sound plays only when the "mute" preference is false.
     */
    MediaPlayer Sound, Soundmatch, Soundfinish, Soundmatchwrong;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    /**
     * Created on the main thread in onCreate, so every post and postDelayed on it runs on the UI
     * thread.
     */
    Handler handler;
    /**
     * What sets one level apart: its number in the dialog titles, its best-time keys for Easy,
     * Normal and Hard, the progress value that a record saves under "hidelevel" + easy, normal or
     * hard, and, on the last level of a list, the keys per difficulty that a record also sets to
     * unlock what comes next.
     */
    final int levelNumber, levelProgress;
    final String keyEasy, keyNormal, keyHard;
    /**
     * Indexed by difficulty in unlock: 0 Easy, 1 Normal, 2 Hard. It is an empty array when no keys
     * are passed.
     */
    final String[] unlockKeys;

    public Levelone_Mirrormatch() {
        // The default level passes no unlock keys, so its keys are "level1_MirrorE_sec_key",
        // "level1_MirrorN_sec_key" and "level1_MirrorH_sec_key", a record saves 11 as its
        // progress, and a record unlocks nothing.
        this(1, "_Mirror", 11);
    }

    /**
     * keyList names the level's list in its keys: "level" + levelNumber + keyList + "E_sec_key".
     */
    Levelone_Mirrormatch(int levelNumber, String keyList, int levelProgress, String... unlockKeys) {
        this.levelNumber = levelNumber;
        this.levelProgress = levelProgress;
        this.unlockKeys = unlockKeys;
        keyEasy = "level" + levelNumber + keyList + "E_sec_key";
        keyNormal = "level" + levelNumber + keyList + "N_sec_key";
        keyHard = "level" + levelNumber + keyList + "H_sec_key";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findids needs the views of this layout, so it must run after setContentView.
        setContentView(R.layout.activity_level_one);
        findids();

        // Both timer views stay hidden until the dialog's OK picks a mode; Easy then shows only
        // the text.
        progressBar.setVisibility(View.INVISIBLE);
        tv.setVisibility(View.INVISIBLE);

        sp = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sp.edit();
        Level = sp.getString("GameLevel", "NULL");
        // All three best times are read once here, so a record saved during this game is compared
        // only in a later game.
        leastEasy = sp.getInt(keyEasy, 0);
        leastNormal = sp.getInt(keyNormal, 0);
        leastHard = sp.getInt(keyHard, 0);

        Sound = MediaPlayer.create(this, R.raw.sound_1);
        Soundmatch = MediaPlayer.create(this, R.raw.matchclap);
        Soundfinish = MediaPlayer.create(this, R.raw.claps);
        Soundmatchwrong = MediaPlayer.create(this, R.raw.wrongmatch);
        handler = new Handler();
        // The order of this array fixes each view's tag, and so which cardarray entry it shows.
        iv = new ImageView[]{iv11, iv12, iv13, iv21, iv22, iv23, iv31, iv32, iv33, iv41, iv42, iv43};
        for (int m = 0; m < iv.length; m++) {
            iv[m].setTag(m);
        }
        // Arrays.asList writes through to cardarray, so this shuffles the card ids in place while
        // the tags keep their positions; it runs before the dialog's OK reveals any card.
        Collections.shuffle(Arrays.asList(cardarray));

        for (int m = 0; m < iv.length; m++) {
            // A copy of m is needed because the listener is an anonymous class and can only
            // capture effectively final locals.
            final int finalM = m;
            iv[m].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the grid index, so pickcard reads cardarray at the same position
                    // the view was given.
                    int card = (Integer) v.getTag();
                    pickcard(iv[finalM], card);

                }
            });
        }

        CharSequence title = "Time : 5 sec to Memorize";
        // Not cancelable, so the game starts only through OK, which is where the timer and the
        // face-down post begin.
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.VERTICAL)
                .setTopColorRes(R.color.colorPrimary)
                .setTopTitle(title)
                .setTopTitleColor(Color.WHITE)
                .setCancelable(false)
                .setTitle(R.string.Title)
                .setSavedInstanceState(savedInstanceState)
                .setMessage(R.string.message)
                .setButtonsColorRes(R.color.colorPrimary)
                .setPositiveButton(android.R.string.ok, LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the chosen mode's timer starts; Easy leaves the progress bar
                        // hidden.
                        if (Level.equals(LevelEcheck)) {
                            tv.setVisibility(View.VISIBLE);
                            easygame();
                        } else if (Level.equals(LevelNcheck)) {
                            progressBar.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.VISIBLE);
                            normalgame();
                        } else if (Level.equals(LevelHcheck)) {
                            progressBar.setVisibility(View.VISIBLE);
                            tv.setVisibility(View.VISIBLE);
                            hardgame();
                        }
                        // Reveal all cards for the memorize phase
                        for (int i = 0; i < iv.length; i++) {
                            iv[i].setImageResource(cardarray[i]);
                        }
                    }
                }))
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer thread stops before the players it starts are released.
        running = false;
        Sound.release();
        Soundmatch.release();
        Soundfinish.release();
        Soundmatchwrong.release();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final TextView tv = new TextView(this);
        tv.setText(Level);
        tv.setTextColor(getResources().getColor(R.color.color1));
        tv.setPadding(5, 0, 5, 0);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setTextSize(20);
        MenuItem mi = menu.add(0, 0, 1, Level);
        mi.setActionView(tv);
        mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    private void easygame() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Set inside the thread, so running becomes true only once the thread has started.
                running = true;
                // Counts down to rprogressmin first, then counts up
                while (running && progressStatus < progressmaxeasy) {
                    // Traced from 5: five ticks give 4, 3, 2, 1, 0, the last tick turns decrement
                    // off, and later ticks give 1, 2, 3 and so on, one per second of play.
                    if (decrement && progressStatus > rprogressmin) {
                        progressStatus--;
                        if (progressStatus == rprogressmin) {
                            decrement = false;
                        }
                    } else if (progressStatus <= progressmaxeasy) {
                        progressStatus++;
                    }
                    // The text view may only be touched on the UI thread, so each tick posts the
                    // update through the handler.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Easy has no limit to show, so the text always ends in "/0".
                            tv.setText("Time : " + progressStatus + "/0");

                        }
                    });
                    try {
                        // One loop pass per second; an interrupt only prints the trace and the
                        // loop carries on.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
        // Turns the cards face down after 5000 ms, the same five seconds the countdown covers.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                facedown();
            }
        }, 5000);
    }

    private void normalgame() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                running = true;
                // Uses < so the loop stops once progressStatus reaches the limit, matching the >=
                // time-out check below.
                while (running && progressStatus < progressmaxnormal) {
                    if (decrement && progressStatus > rprogressmin) {
                        progressStatus--;
                        if (progressStatus == rprogressmin) {
                            decrement = false;
                        }
                    } else if (progressStatus <= progressmaxnormal) {
                        progressStatus++;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Applied on every tick because the drawable can be replaced; the
                            // colour itself never changes.
                            progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                            // Set on every tick because calculate raises progressmaxnormal after
                            // each match. With no match, the bar counts 5 down to 0 and then up to
                            // 30, about 35 seconds after OK.
                            progressBar.setMax(progressmaxnormal);
                            progressBar.setProgress(progressStatus);
                            tv.setText("Time : " + progressStatus + "/" + progressBar.getMax());

                            // The posted runnable reads progressStatus when it runs, not when it
                            // was posted, so it sees the latest tick.
                            if (progressStatus >= progressmaxnormal) {
                                if (!sp.getBoolean("mute", false)) {
                                    Soundmatchwrong.start();
                                }
                                // Stops the loop so no further tick can post a second time-out
                                // dialog.
                                running = false;
                                new LovelyStandardDialog(Levelone_Mirrormatch.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                        .setTopColorRes(R.color.colorPrimary)
                                        .setTopTitle(" TIME OUT ")
                                        .setTopTitleColor(Color.WHITE)
                                        .setCancelable(false)
                                        .setTitle("Just play.Have fun.Enjoy the Game")
                                        .setMessage("Try again")
                                        .setButtonsColorRes(R.color.colorPrimary)
                                        .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Starting a fresh instance of the level that is
                                                // playing and finishing this one resets the
                                                // shuffle, the timer and the limits.
                                                startActivity(new Intent(getApplicationContext(), Levelone_Mirrormatch.this.getClass()));
                                                finish();
                                            }
                                        }))
                                        .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        }))
                                        .show();
                            }

                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                facedown();
            }
        }, 5000);
    }

    private void hardgame() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                running = true;
                // Uses <= unlike Normal, but the >= check in the posted runnable still ends the
                // game when the limit is reached. With no match, the time-out comes when the count
                // climbs back to 5, about 10 seconds after OK.
                while (running && progressStatus <= progressmaxhard) {
                    if (decrement && progressStatus > rprogressmin) {
                        progressStatus--;
                        if (progressStatus == rprogressmin) {
                            decrement = false;
                        }
                    } else if (progressStatus <= progressmaxhard) {
                        progressStatus++;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.getProgressDrawable().setColorFilter(Color.CYAN, PorterDuff.Mode.SRC_IN);
                            // Read on every tick because each match adds 5 to progressmaxhard.
                            progressBar.setMax(progressmaxhard);
                            progressBar.setProgress(progressStatus);
                            tv.setText("Time : " + progressStatus + "/" + progressBar.getMax());
                            // The same time-out as Normal, with "New Game" restarting this level
                            // and "Exit" only finishing it.
                            if (progressStatus >= progressmaxhard) {
                                if (!sp.getBoolean("mute", false)) {
                                    Soundmatchwrong.start();
                                }
                                running = false;
                                new LovelyStandardDialog(Levelone_Mirrormatch.this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                        .setTopColorRes(R.color.colorPrimary)
                                        .setTopTitle(" TIME OUT ")
                                        .setTopTitleColor(Color.WHITE)
                                        .setCancelable(false)
                                        .setButtonsColorRes(R.color.colorPrimary)
                                        .setTitle("Just play.Have fun.Enjoy the Game")
                                        .setMessage("Try again")
                                        .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                startActivity(new Intent(getApplicationContext(), Levelone_Mirrormatch.this.getClass()));
                                                finish();
                                            }
                                        }))
                                        .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        }))
                                        .show();
                            }
                        }
                    });
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
        // The face-down post is independent of the timer thread and runs on the UI thread after
        // 5000 ms.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                facedown();
            }
        }, 5000);

    }

    public void pickcard(ImageView imageView, int card) {

        // The face is shown before any check, so even the second pick of a wrong pair is briefly
        // visible.
        imageView.setImageResource(cardarray[card]);

        if (cardnumber == 1) {
            if (!sp.getBoolean("mute", false)) {
                Sound.start();
            }
            firstcard = cardarray[card];
            cardnumber = 2;
            click1 = card;
            // Disabling the first card stops a second tap on it from pairing it with itself.
            imageView.setEnabled(false);
        } else if (cardnumber == 2) {
            if (!sp.getBoolean("mute", false)) {
                Sound.start();
            }
            secondcard = cardarray[card];
            cardnumber = 1;
            click2 = card;
            // Locking all twelve cards stops a third pick before calculate has scored the pair.
            iv11.setEnabled(false);
            iv12.setEnabled(false);
            iv13.setEnabled(false);
            iv21.setEnabled(false);
            iv22.setEnabled(false);
            iv23.setEnabled(false);
            iv31.setEnabled(false);
            iv32.setEnabled(false);
            iv33.setEnabled(false);
            iv41.setEnabled(false);
            iv42.setEnabled(false);
            iv43.setEnabled(false);
            // The 100 ms delay gives the second face a moment on screen before a mismatch turns it
            // back.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    calculate();
                }
            }, 100);

        }


    }

    private void calculate() {
        // Compares drawable ids, so two cards match only when they show the same drawable.
        if (firstcard == secondcard) {
            // Each match adds five seconds to the Normal and Hard limits; Easy has no limit to
            // raise.
            progressmaxnormal += 5;
            progressmaxhard += 5;

            if (!sp.getBoolean("mute", false)) {
                Soundmatch.start();
            }
            alVisiblepositions.add(click1);
            alVisiblepositions.add(click2);
            // All twelve positions are matched, so the game is won and the timer stops.
            if (alVisiblepositions.size() == cardarray.length) {
                running = false;
                if (Level.equals(LevelEcheck)) {
                    // A record needs no stored best (0) or a strictly lower time: with a best of
                    // 20, finishing at 18 saves 18, while finishing at 20 or 25 goes to
                    // scoredialog.
                    if (leastEasy != 0 && leastEasy <= progressStatus) {
                        scoredialog();
                    } else {
                        if (!sp.getBoolean("mute", false)) {
                            Soundfinish.start();
                        }
                        // The new time, the level progress and any unlock key are all put before
                        // the single commit below.
                        editor.putInt(keyEasy, progressStatus);
                        editor.putInt("hideleveleasy", levelProgress);
                        unlock(0);
                        // commit writes synchronously, so the values are stored before the dialog
                        // can lead to SecondActivity.
                        editor.commit();
                        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                .setTopColorRes(R.color.colorPrimary)
                                .setTopTitle("LEVEL-" + levelNumber + " NEW RECORD !")
                                .setTopTitleColor(Color.WHITE)
                                .setCancelable(false)
                                .setTitle("Excellent With in " + progressStatus + " sec")
                                .setMessage(" Easy Level-" + levelNumber + " Completed")
                                .setButtonsColorRes(R.color.colorPrimary)
                                .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A new record always continues to SecondActivity and
                                        // closes this game.
                                        startActivity(new Intent(getApplicationContext(), SecondActivity.class));
                                        finish();
                                    }
                                }))
                                .show();
                    }
                } else if (Level.equals(LevelNcheck)) {
                    if (leastNormal != 0 && leastNormal <= progressStatus) {
                        scoredialog();
                    } else {
                        if (!sp.getBoolean("mute", false)) {
                            Soundfinish.start();
                        }
                        // Same record path as Easy, using the Normal key, the "hidelevelnormal"
                        // progress and unlock index 1.
                        editor.putInt(keyNormal, progressStatus);
                        editor.putInt("hidelevelnormal", levelProgress);
                        unlock(1);
                        editor.commit();
                        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                .setTopColorRes(R.color.colorPrimary)
                                .setTopTitle("LEVEL-" + levelNumber + " NEW RECORD !")
                                .setTopTitleColor(Color.WHITE)
                                .setButtonsColorRes(R.color.colorPrimary)
                                .setCancelable(false)
                                .setTitle("Excellent With in " + progressStatus + " sec")
                                .setMessage(" Normal Level-" + levelNumber + " Completed")
                                .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(getApplicationContext(), SecondActivity.class));
                                        finish();
                                    }
                                }))
                                .show();
                    }
                } else if (Level.equals(LevelHcheck)) {
                    if (leastHard != 0 && leastHard <= progressStatus) {
                        scoredialog();
                    } else {
                        if (!sp.getBoolean("mute", false)) {
                            Soundfinish.start();
                        }
                        // Same record path as Easy, using the Hard key, the "hidelevelhard"
                        // progress and unlock index 2.
                        editor.putInt(keyHard, progressStatus);
                        editor.putInt("hidelevelhard", levelProgress);
                        unlock(2);
                        editor.commit();
                        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                                .setTopColorRes(R.color.colorPrimary)
                                .setTopTitle("LEVEL-" + levelNumber + " NEW RECORD !")
                                .setTopTitleColor(Color.WHITE)
                                .setButtonsColorRes(R.color.colorPrimary)
                                .setCancelable(false)
                                .setTitle("Excellent With in " + progressStatus + " sec")
                                .setMessage(" Hard Level-" + levelNumber + " Completed")
                                .setPositiveButton("OK", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent(getApplicationContext(), SecondActivity.class));
                                        finish();
                                    }
                                }))
                                .show();
                    }
                }

            }
        } else {

            // On a mismatch both picks are turned back together with every other unmatched card.
            if (!sp.getBoolean("mute", false)) {
                Soundmatchwrong.start();
            }
            for (int i = 0; i < iv.length; i++) {
                if (!alVisiblepositions.contains(i)) {
                    iv[i].setImageResource(R.drawable.button);

                }
            }
        }

        // Matched cards stay disabled so they cannot be counted again
        for (ImageView ivv : iv) {
            // getTag returns the boxed index, and contains compares with equals, so it matches the
            // Integer entries added in calculate.
            if (!alVisiblepositions.contains(ivv.getTag())) {
                ivv.setEnabled(true);
            }
        }
    }

    /**
     * Turns the cards face down when the memorize phase ends. A pair matched while memorizing, and
     * a first pick still waiting for its pair, stay face up.
     */
    private void facedown() {
        for (ImageView ivv : iv) {
            // While a first pick waits (cardnumber is 2) its index is click1, so with click1 = 3
            // card 3 stays face up and the rest turn over.
            if (!alVisiblepositions.contains(ivv.getTag()) && (cardnumber == 1 || !ivv.getTag().equals(click1))) {
                ivv.setImageResource(R.drawable.button);
            }
        }
    }

    /**
     * On the last level of a list, a record also saves its time under that difficulty's unlock key.
     */
    private void unlock(int difficulty) {
        // A level given only two unlock keys writes one for Easy and Normal, but nothing for Hard,
        // since 2 > 2 is false.
        if (unlockKeys.length > difficulty) {
            editor.putInt(unlockKeys[difficulty], progressStatus);
        }
    }

    /**
     * Shown when all cards are matched without beating the stored best; nothing is written to
     * preferences on this path.
     */
    private void scoredialog() {
        if (!sp.getBoolean("mute", false)) {
            Soundfinish.start();
        }
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setTopTitle("LEVEL-" + levelNumber + " COMPLETED")
                .setTopTitleColor(Color.WHITE)
                .setButtonsColorRes(R.color.colorPrimary)
                .setCancelable(false)
                .setTitle("Congratualtions You Win! \nLevel-" + levelNumber + " with in " + progressStatus + " sec")
                .setPositiveButton("New Game", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "New Game" leads to SecondActivity, while "Exit" leads to MainActivity.
                        startActivity(new Intent(getApplicationContext(), SecondActivity.class));
                        finish();
                    }
                }))
                .setNegativeButton("Exit", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                    }
                }))
                .show();
    }

    /**
     * Binds the timer views and the twelve card views; onCreate builds the iv array from these
     * fields, so this must run first.
     */
    public void findids() {
        progressBar = findViewById(R.id.progressBar);
        tv = findViewById(R.id.tv1);

        iv11 = findViewById(R.id.iv11);
        iv12 = findViewById(R.id.iv12);
        iv13 = findViewById(R.id.iv13);
        iv21 = findViewById(R.id.iv21);
        iv22 = findViewById(R.id.iv22);
        iv23 = findViewById(R.id.iv23);
        iv31 = findViewById(R.id.iv31);
        iv32 = findViewById(R.id.iv32);
        iv33 = findViewById(R.id.iv33);
        iv41 = findViewById(R.id.iv41);
        iv42 = findViewById(R.id.iv42);
        iv43 = findViewById(R.id.iv43);

    }

    @Override
    public void onBackPressed() {
        // The timer is not stopped while this dialog is open, so on Normal and Hard the game can
        // still time out.
        if (!sp.getBoolean("mute", false)) {
            Soundmatchwrong.start();
        }
        // super.onBackPressed is not called, so the activity stays open unless Yes is chosen.
        new LovelyStandardDialog(this, LovelyStandardDialog.ButtonLayout.HORIZONTAL)
                .setTopColorRes(R.color.colorPrimary)
                .setTopTitle("EXIT ?")
                .setTopTitleColor(Color.WHITE)
                .setButtonsColorRes(R.color.colorPrimary)
                .setCancelable(false)

                .setIcon(R.drawable.button)
                .setTitle("Are you sure you want to quit the Game")
                .setPositiveButton("Yes", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        // Stops the timer thread before this activity finishes.
                        running = false;
                        finish();
                    }
                }))
                .setNegativeButton("No", LovelyDialogCompat.wrap(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Back press never cleared running, so No leaves the timer as it was; it
                        // does not start a new timer thread.
                        running = true;
                    }
                }))
                .show();
    }
}
