/*
 * Builds a second five-level selection screen from the match3 layout, using the "Mirror" seconds
 * keys and the "3mlevel5" gate keys. onCreateView loads every preference value once, writes a
 * label per level for the current difficulty, then runs a single if/else chain that calls at most
 * one locking helper. Last, it wires each label to play a shared sound and start its level
 * activity. The TextView fields are set before the chain runs because the helpers change them
 * directly.
 */
package com.belvinex.picturematch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ThirdFragment extends Fragment {

    /**
     * Filled from tv31 to tv35; the locking helpers below depend on these being set first.
     */
    TextView levelone,leveltwo,levelthree,levelfour,levelfive;
    MediaPlayer Sound;

    /**
     * Stored as a field because the click listeners check the "mute" flag each time they fire.
     */
    SharedPreferences sp;
    /**
     * Current difficulty; drives both the label branch and the unlock branch.
     */
    private String Level;
    private String LevelEcheck = "Easy";
    private String LevelNcheck = "Normal";
    private String LevelHcheck = "Hard";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match3, container, false);

        sp = PreferenceManager.getDefaultSharedPreferences(getContext());

        // With no "GameLevel" stored this is "NULL", which equals none of the check strings:
        // labels stay plain and no level is locked.
        Level = sp.getString("GameLevel", "NULL");


        // A new player for each view; onDestroyView releases it.
        Sound = MediaPlayer.create(getContext(), R.raw.sound_1);

        // Seconds for each level and difficulty; a stored or default 0 means there is no time to
        // show, and the label omits it.
        final int E1 = sp.getInt("level1_MirrorE_sec_key",0);
        final int N1 = sp.getInt("level1_MirrorN_sec_key",0);
        final int H1 = sp.getInt("level1_MirrorH_sec_key",0);

        final int E2 = sp.getInt("level2_MirrorE_sec_key",0);
        final int N2 = sp.getInt("level2_MirrorN_sec_key",0);
        final int H2 = sp.getInt("level2_MirrorH_sec_key",0);

        final int E3 = sp.getInt("level3_MirrorE_sec_key",0);
        final int N3 = sp.getInt("level3_MirrorN_sec_key",0);
        final int H3 = sp.getInt("level3_MirrorH_sec_key",0);

        final int E4 = sp.getInt("level4_MirrorE_sec_key",0);
        final int N4 = sp.getInt("level4_MirrorN_sec_key",0);
        final int H4 = sp.getInt("level4_MirrorH_sec_key",0);

        final int E5 = sp.getInt("level5_MirrorE_sec_key",0);
        final int N5 = sp.getInt("level5_MirrorN_sec_key",0);
        final int H5 = sp.getInt("level5_MirrorH_sec_key",0);

        // Same progress counters that SecondFragment reads; this screen only acts on the values 10
        // to 14.
        final int leveltotaleasy = sp.getInt("hideleveleasy", 0);
        final int leveltotalnormal = sp.getInt("hidelevelnormal", 0);
        final int leveltotalhard = sp.getInt("hidelevelhard", 0);

        // Per-difficulty gate for this screen; a value of 0 locks every level here whatever the
        // counter holds.
        final int unlockeasy = sp.getInt("3mlevel5E", 0);
        final int unlocknormal = sp.getInt("3mlevel5N", 0);
        final int unlockhard = sp.getInt("3mlevel5H", 0);


        levelone = view.findViewById(R.id.tv31);
        leveltwo = view.findViewById(R.id.tv32);
        levelthree = view.findViewById(R.id.tv33);
        levelfour = view.findViewById(R.id.tv34);
        levelfive = view.findViewById(R.id.tv35);

        // The first branch whose difficulty matches and whose time is non-zero wins. For example,
        // Level "Easy" with E1 = 30 gives "Level 1-30 s", while Level "Easy" with E1 = 0 gives
        // "Level 1" even when N1 is non-zero.
        if(Level.equals(LevelEcheck)&&E1 != 0){
            levelone.setText("Level 1-" + E1 + " s");
        }else if(Level.equals(LevelNcheck)&&N1 != 0){
            levelone.setText("Level 1-" + N1 + " s");
        }
        else if(Level.equals(LevelHcheck)&&H1 != 0){
            levelone.setText("Level 1-" + H1 + " s");
        }
        else {
            levelone.setText("Level 1");
        }

        if(Level.equals(LevelEcheck)&&E2 != 0){
            leveltwo.setText("Level 2-" + E2 + " s");
        }else if(Level.equals(LevelNcheck)&&N2 != 0){
            leveltwo.setText("Level 2-" + N2+ " s");
        }
        else if(Level.equals(LevelHcheck)&&H2 != 0){
            leveltwo.setText("Level 2-" + H2 + " s");
        }
        else {
            leveltwo.setText("Level 2");
        }

        if(Level.equals(LevelEcheck)&&E3 != 0){
            levelthree.setText("Level 3-" + E3 + " s");
        }else if(Level.equals(LevelNcheck)&&N3 != 0){
            levelthree.setText("Level 3-" + N3+ " s");
        }
        else if(Level.equals(LevelHcheck)&&H3 != 0){
            levelthree.setText("Level 3-" + H3 + " s");
        }
        else {
            levelthree.setText("Level 3");
        }


        if(Level.equals(LevelEcheck)&&E4 != 0){
            levelfour.setText("Level 4-" + E4 + " s");
        }else if(Level.equals(LevelNcheck)&&N4 != 0){
            levelfour.setText("Level 4-" + N4+ " s");
        }
        else if(Level.equals(LevelHcheck)&&H4 != 0){
            levelfour.setText("Level 4-" + H4 + " s");
        }
        else {
            levelfour.setText("Level 4");
        }

        if(Level.equals(LevelEcheck)&&E5 != 0){
            levelfive.setText("Level 5-" + E5 + " s");
        }else if(Level.equals(LevelNcheck)&&N5 != 0){
            levelfive.setText("Level 5-" + N5 + " s");
        }
        else if(Level.equals(LevelHcheck)&&H5 != 0){
            levelfive.setText("Level 5-" + H5 + " s");
        }
        else {
            levelfive.setText("Level 5");
        }

        // One branch at most runs, gates first. Example: Level "Hard", unlockhard = 1,
        // leveltotalhard = 11 passes the gate checks and the three counter-10 checks and calls
        // three_to_five, so levels 1 and 2 stay usable. A counter of, say, 9 or 15 matches nothing
        // and leaves all five enabled.
        if(Level.equals(LevelEcheck)&&unlockeasy == 0){
            one_to_five();
        }else if(Level.equals(LevelNcheck)&&unlocknormal == 0){
            one_to_five();
        }else if(Level.equals(LevelHcheck)&&unlockhard == 0){
            one_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 10){
            two_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 10){
            two_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 10){
            two_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 11){
            three_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 11){
            three_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 11){
            three_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 12){
            four_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 12){
            four_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 12){
            four_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 13){
            only_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 13){
            only_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 13){
            only_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 14){
            // Value 14 locks nothing; levelfive is already enabled at this point in the call.
            levelfive.setEnabled(true);
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 14){
            levelfive.setEnabled(true);
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 14){
            levelfive.setEnabled(true);
        }

        // Attaching a listener turns clickable back on, so it is the disabled state from the
        // helpers that stops a locked label from opening its level.
        levelone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked per click so a mute setting changed elsewhere applies at once.
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), Levelone_Mirrormatch.class));
            }
        });

        leveltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), LevelTwo_Mirrormatch.class));
            }
        });

        levelthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), LevelThree_Mirrormatch.class));
            }
        });

        levelfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), LevelFour_Mirrormatch.class));
            }
        });

        levelfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), LevelFive_Mirrormatch.class));
            }
        });

        return view;
    }

    /**
     * Frees the player created in onCreateView; a fresh one is made when the view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Sound.release();
    }

    /**
     * Each helper greys out a tail of the levels (alpha 0.5, disabled, not clickable); none
     * re-enables a view, so earlier levels keep their default enabled state. This one covers all
     * five.
     */
    private void one_to_five() {
        levelone.setClickable(false);
        levelone.setAlpha(0.5f);
        levelone.setEnabled(false);
        leveltwo.setClickable(false);
        leveltwo.setAlpha(0.5f);
        leveltwo.setEnabled(false);
        levelthree.setEnabled(false);
        levelthree.setAlpha(0.5f);
        levelthree.setClickable(false);
        levelfour.setEnabled(false);
        levelfour.setAlpha(0.5f);
        levelfour.setClickable(false);
        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }

    /**
     * Leaves level 1 open and locks levels 2 to 5.
     */
    private void two_to_five() {
        leveltwo.setClickable(false);
        leveltwo.setAlpha(0.5f);
        leveltwo.setEnabled(false);
        levelthree.setEnabled(false);
        levelthree.setAlpha(0.5f);
        levelthree.setClickable(false);
        levelfour.setEnabled(false);
        levelfour.setAlpha(0.5f);
        levelfour.setClickable(false);
        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }

    private void three_to_five() {
        levelthree.setEnabled(false);
        levelthree.setAlpha(0.5f);
        levelthree.setClickable(false);
        levelfour.setEnabled(false);
        levelfour.setAlpha(0.5f);
        levelfour.setClickable(false);
        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }

    /**
     * Leaves levels 1 to 3 open and locks levels 4 and 5.
     */
    private void four_to_five() {
        levelfour.setEnabled(false);
        levelfour.setAlpha(0.5f);
        levelfour.setClickable(false);
        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }

    private void only_five() {
        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }
}
