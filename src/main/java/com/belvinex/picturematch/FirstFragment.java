/*
 * Level list for the chosen difficulty. It reads "GameLevel" from the default shared preferences,
 * along with a stored time for each level and an unlock counter for each difficulty. Each of the
 * five labels shows its time when one is stored, and later levels are locked according to the
 * counter. A tap plays a sound unless muted and opens that level's activity. The fragment stays in
 * place behind it.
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

public class FirstFragment extends Fragment {

    /**
     * Defaults to "NULL", which matches none of the three names. In that case every label stays
     * plain, and the lock chain runs no branch.
     */
    private String Level;

    /**
     * Must equal the strings FirstActivity writes under "GameLevel".
     */
    private  String LevelEcheck = "Easy";
    private  String LevelNcheck = "Normal";
    private  String LevelHcheck = "Hard";

    TextView levelone, leveltwo, levelthree, levelfour, levelfive;
    SharedPreferences sp;

    MediaPlayer Sound;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.match1, container, false);

        sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        Level = sp.getString("GameLevel","NULL");

        // A new player is made with each view and released in onDestroyView, so the pair stays
        // balanced when the view is rebuilt.
        Sound = MediaPlayer.create(getContext(), R.raw.sound_1);

        int levelpointseasy, level2pointseasy, level3pointseasy, level4pointseasy, level5pointseasy;
        int levelpointsnormal, level2pointsnormal, level3pointsnormal, level4pointsnormal, level5pointsnormal;
        int levelpointshard, level2pointshard, level3pointshard, level4pointshard, level5pointshard;
        int leveltotaleasy,  leveltotalnormal,  leveltotalhard;

        // Keys follow the pattern level, number, difficulty letter, then _sec_key. A value of 0
        // means no time is stored and is treated as no record.
        levelpointseasy = sp.getInt("level1E_sec_key",0);
        levelpointsnormal = sp.getInt("level1N_sec_key",0);
        levelpointshard = sp.getInt("level1H_sec_key",0);

        level2pointseasy = sp.getInt("level2E_sec_key",0);
        level2pointsnormal = sp.getInt("level2N_sec_key",0);
        level2pointshard = sp.getInt("level2H_sec_key",0);

        level3pointseasy = sp.getInt("level3E_sec_key",0);
        level3pointsnormal = sp.getInt("level3N_sec_key",0);
        level3pointshard = sp.getInt("level3H_sec_key",0);

        level4pointseasy = sp.getInt("level4E_sec_key",0);
        level4pointsnormal = sp.getInt("level4N_sec_key",0);
        level4pointshard = sp.getInt("level4H_sec_key",0);

        level5pointseasy = sp.getInt("level5E_sec_key",0);
        level5pointsnormal = sp.getInt("level5N_sec_key",0);
        level5pointshard = sp.getInt("level5H_sec_key",0);

        // The unlock counter for each difficulty. A value k leaves levels 1 to k+1 open; values
        // above 4 or below 0 lock nothing.
        leveltotaleasy = sp.getInt("hideleveleasy",0);
        leveltotalnormal = sp.getInt("hidelevelnormal",0);
        leveltotalhard = sp.getInt("hidelevelhard",0);

        levelone = v.findViewById(R.id.lv11);
        leveltwo = v.findViewById(R.id.lv12);
        levelthree = v.findViewById(R.id.lv13);
        levelfour = v.findViewById(R.id.lv14);
        levelfive = v.findViewById(R.id.lv15);

        // if section for level 1
        if(Level.equals(LevelEcheck)&&levelpointseasy!=0){
            levelone.setText("Level 1-" + levelpointseasy + " s");
        }else if(Level.equals(LevelNcheck)&&levelpointsnormal!=0){
            levelone.setText("Level 1-" + levelpointsnormal + " s");
        }else if(Level.equals(LevelHcheck)&&levelpointshard!=0){
            levelone.setText("Level 1-" + levelpointshard + " s");
        }else{
            levelone.setText("Level 1");
        }

        // if section for level 2
        if(Level.equals(LevelEcheck)&&level2pointseasy!=0){
            leveltwo.setText("Level 2-" + level2pointseasy + " s");
        }else if(Level.equals(LevelNcheck)&&level2pointsnormal!=0){
            leveltwo.setText("Level 2-" + level2pointsnormal + " s");
        }else if(Level.equals(LevelHcheck)&&level2pointshard!=0){
            leveltwo.setText("Level 2-" + level2pointshard + " s");
        }else{
            leveltwo.setText("Level 2");
        }

        // if section for level 3
        if(Level.equals(LevelEcheck)&&level3pointseasy!=0){
            levelthree.setText("Level 3-" + level3pointseasy + " s");
        }else if(Level.equals(LevelNcheck)&&level3pointsnormal!=0){
            levelthree.setText("Level 3-" + level3pointsnormal + " s");
        }else if(Level.equals(LevelHcheck)&&level3pointshard!=0){
            levelthree.setText("Level 3-" + level3pointshard + " s");
        }else{
            levelthree.setText("Level 3");
        }

        // if section for level 4
        if(Level.equals(LevelEcheck)&&level4pointseasy!=0){
            levelfour.setText("Level 4-" + level4pointseasy + " s");
        }else if(Level.equals(LevelNcheck)&&level4pointsnormal!=0){
            levelfour.setText("Level 4-" + level4pointsnormal + " s");
        }else if(Level.equals(LevelHcheck)&&level4pointshard!=0){
            levelfour.setText("Level 4-" + level4pointshard + " s");
        }else{
            levelfour.setText("Level 4");
        }

        // if section for level 5
        if(Level.equals(LevelEcheck)&&level5pointseasy!=0){
            levelfive.setText("Level 5-" + level5pointseasy + " s");
        }else if(Level.equals(LevelNcheck)&&level5pointsnormal!=0){
            levelfive.setText("Level 5-" + level5pointsnormal + " s");
        }else if(Level.equals(LevelHcheck)&&level5pointshard!=0){
            levelfive.setText("Level 5-" + level5pointshard + " s");
        }else{
            levelfive.setText("Level 5");
        }

        // level disable codition
        if(Level.equals(LevelEcheck)&&leveltotaleasy==0){
            two_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal==0){
            two_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard==0){
            two_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy==1){
            three_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal==1){
            three_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard==1){
            three_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy==2){
            four_to_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal==2){
            four_to_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard==2){
            four_to_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy==3){
            only_five();
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal==3){
            only_five();
        }else if(Level.equals(LevelHcheck)&&leveltotalhard==3){
            only_five();
        }else if(Level.equals(LevelEcheck)&&leveltotaleasy==4){
            levelfive.setEnabled(true);
        }else if(Level.equals(LevelNcheck)&&leveltotalnormal==4){
            levelfive.setEnabled(true);
        }else if(Level.equals(LevelHcheck)&&leveltotalhard==4){
            levelfive.setEnabled(true);
        }

        // setOnClickListener makes a view clickable again, so the locks set above depend on
        // setEnabled(false). A disabled view does not deliver clicks.
        levelone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }
                // The level is started without finishing this fragment's activity, so Back from a
                // level returns to this list.
                Intent in = new Intent(getContext(), Levelone.class);
                startActivity(in);
            }
        });

        leveltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }
                Intent in = new Intent(getContext(), LevelTwo.class);
                startActivity(in);
            }
        });

        levelthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }
                Intent in = new Intent(getContext(), LevelThree.class);
                startActivity(in);
            }
        });

        levelfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }
                Intent in = new Intent(getContext(), LevelFour.class);
                startActivity(in);
            }
        });

        levelfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!sp.getBoolean("mute",false)) {
                    Sound.start();
                }
                Intent in = new Intent(getContext(), LevelFive.class);
                startActivity(in);
            }
        });

        return v;
    } // oncreatemethod

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player made in onCreateView. A click that arrived after this would fail on
        // the released player.
        Sound.release();
    }

    // off level
    private void two_to_five() {
        // Each lock helper disables, dims and unclicks a range ending at level five. This one
        // covers levels 2 to 5 and is used when the counter is 0.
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
     * Covers levels 3 to 5, used when the counter is 1.
     */
    private void three_to_five(){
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
     * Covers levels 4 and 5, used when the counter is 2.
     */
    private void four_to_five(){
        levelfour.setEnabled(false);
        levelfour.setAlpha(0.5f);
        levelfour.setClickable(false);

        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }

    /**
     * Covers level 5 only, used when the counter is 3.
     */
    private void only_five(){
        levelfive.setEnabled(false);
        levelfive.setAlpha(0.5f);
        levelfive.setClickable(false);
    }

}
