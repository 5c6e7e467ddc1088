/*
 * Builds a five-level selection screen from the match2 layout. Each level is labelled with a
 * stored seconds value for the current difficulty, and levels that are still locked are greyed
 * out. onCreateView reads every value from default SharedPreferences once, sets the labels, then
 * runs one if/else chain that picks one locking helper, and finally attaches click listeners that
 * play a sound and open the matching level activity. The five TextView fields are shared between
 * onCreateView and the helpers, so the helpers only work after the views have been looked up.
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

public class SecondFragment extends Fragment {

    /**
     * Level labels filled from tv21 to tv25 in onCreateView; the private locking helpers read
     * these fields, so they stay null until the view is built.
     */
    TextView levelone,leveltwo,levelthree,levelfour,levelfive;
    MediaPlayer Sound;
    /**
     * Kept as a field so the click listeners can re-read the "mute" flag at click time rather than
     * when the view was created.
     */
    SharedPreferences sp;
    /**
     * Difficulty read from "GameLevel"; compared against the three strings below to choose both
     * the seconds label and the lock rule.
     */
    private String Level;
    private String LevelEcheck = "Easy";
    private String LevelNcheck = "Normal";
    private String LevelHcheck = "Hard";
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.match2,container,false);

        sp = PreferenceManager.getDefaultSharedPreferences(getContext()); //PrefernceLoad

        // When "GameLevel" is absent the value is "NULL", which matches none of the three
        // difficulty strings, so every label keeps its plain "Level N" text and the unlock chain
        // changes nothing.
        Level = sp.getString("GameLevel", "NULL");

        // One player serves all five buttons; it is created per view and released in
        // onDestroyView.
        Sound = MediaPlayer.create(getContext(), R.raw.sound_1);//Sound

        // Seconds per level and difficulty; 0, which is also what a missing key returns, means
        // there is no time to show.
        final int E1 = sp.getInt("level1_ThreeE_sec_key",0);
        final int N1 = sp.getInt("level1_ThreeN_sec_key",0);
        final int H1 = sp.getInt("level1_ThreeH_sec_key",0);

        final int E2 = sp.getInt("level2_ThreeE_sec_key",0);
        final int N2 = sp.getInt("level2_ThreeN_sec_key",0);
        final int H2 = sp.getInt("level2_ThreeH_sec_key",0);

        final int E3 = sp.getInt("level3_ThreeE_sec_key",0);
        final int N3 = sp.getInt("level3_ThreeN_sec_key",0);
        final int H3 = sp.getInt("level3_ThreeH_sec_key",0);

        final int E4 = sp.getInt("level4_ThreeE_sec_key",0);
        final int N4 = sp.getInt("level4_ThreeN_sec_key",0);
        final int H4 = sp.getInt("level4_ThreeH_sec_key",0);

        final int E5 = sp.getInt("level5_ThreeE_sec_key",0);
        final int N5 = sp.getInt("level5_ThreeN_sec_key",0);
        final int H5 = sp.getInt("level5_ThreeH_sec_key",0);

        // Progress counter per difficulty; this screen reacts only to values 5 to 9, while
        // ThirdFragment reads the same keys and reacts to 10 to 14.
        final int leveltotaleasy = sp.getInt("hideleveleasy", 0);
        final int leveltotalnormal = sp.getInt("hidelevelnormal", 0);
        final int leveltotalhard = sp.getInt("hidelevelhard", 0);

        // Gate for this whole screen: a value of 0 for the current difficulty locks all five
        // levels before the progress counter is looked at.
        final int unlockeasy = sp.getInt("2mlevel5E", 0);
        final int unlocknormal = sp.getInt("2mlevel5N", 0);
        final int unlockhard = sp.getInt("2mlevel5H", 0);


        levelone = view.findViewById(R.id.tv21);
        leveltwo = view.findViewById(R.id.tv22);
        levelthree = view.findViewById(R.id.tv23);
        levelfour = view.findViewById(R.id.tv24);
        levelfive = view.findViewById(R.id.tv25);//初始化

        // Only the branch for the current difficulty can apply. For example, with Level "Hard" and
        // H1 = 42 the label reads "Level 1-42 s", while H1 = 0 falls through to "Level 1" even if
        // E1 or N1 are set.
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
            leveltwo.setText("Level 2-" + E2+ " s");
        }else if(Level.equals(LevelNcheck)&&N2 != 0){
            leveltwo.setText("Level 2-" + N2 + " s");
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
            levelthree.setText("Level 3-" + N3 + " s");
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
            levelfour.setText("Level 4-" + N4 + " s");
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

        // Exactly one branch runs, and the gate checks come first, so a zero gate wins over any
        // counter. Example: Level "Normal", unlocknormal = 1 and leveltotalnormal = 7 skip the
        // first six branches and call four_to_five, leaving levels 1 to 3 usable. Counter values
        // outside 5 to 9 match nothing, so all five levels stay enabled.
        if(Level.equals(LevelEcheck)&&unlockeasy == 0){
            one_to_five();
        }else if(Level.equals(LevelNcheck)&&unlocknormal == 0){
            one_to_five();
        }else if(Level.equals(LevelHcheck)&&unlockhard == 0){
            one_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 5){
            two_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 5){
            two_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 5){
            two_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 6){
            three_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 6){
            three_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 6){
            three_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 7){
            four_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 7){
            four_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 7){
            four_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 8){
            only_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 8){
            only_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 8){
            only_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy == 9){
            // A value of 9 locks nothing; levelfive was not disabled earlier in this call, so all
            // five levels stay usable.
            levelfive.setEnabled(true);
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal == 9){
            levelfive.setEnabled(true);
        }else if(Level.equals(LevelHcheck)&&leveltotalhard == 9){
            levelfive.setEnabled(true);
        }//遊戲關卡按鈕暨狀態判定

        // Listeners are attached after locking. Setting a listener makes a view clickable again,
        // so the disabled state set by the helpers is what keeps a locked level from opening.
        levelone.setOnClickListener(new View.OnClickListener() { //按鈕
            @Override
            public void onClick(View v) {
                // "mute" is read on every click, so changing it elsewhere takes effect without
                // rebuilding this view.
                if (!sp.getBoolean("mute", false)) { //音效判定
                    Sound.start();
                }
                startActivity(new Intent(getContext(), Levelone_Threematch.class));
            }
        });

        leveltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), LevelTwo_Threematch.class));
            }
        });

        levelthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), LevelThree_Threematch.class));
            }
        });

        levelfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), LevelFour_Threematch.class));
            }
        });

        levelfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!sp.getBoolean("mute", false)) {
                    Sound.start();
                }
                startActivity(new Intent(getContext(), LevelFive_Threematch.class));
            }
        });

        return view;
    }

    /**
     * Pairs with MediaPlayer.create in onCreateView; a new player is made when the view is created
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Sound.release();
    }

    /**
     * Each helper greys out a tail of the level list (alpha 0.5, disabled, not clickable) and
     * never re-enables anything, so earlier levels keep their default enabled state. This one
     * covers all five.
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
     * Locks levels 2 to 5 and leaves level 1 open.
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

    private void four_to_five() {
        levelfour.setEnabled(false);
        levelfour.setAlpha(0.5f);
        levelfour.setClickable(false);
        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }

    /**
     * Locks level 5 only.
     */
    private void only_five() {
        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }
}
