/*
 * Keeps the sound switch and the shared "mute" preference opposite to each other, and hands off to
 * FirstActivity on Play.
 */
package com.belvinex.picturematch;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * The launcher and main screen. Play opens the difficulty screen, and the sound switch writes the
 * "mute" flag that every screen reads before it plays a sound.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These are the default preferences that every screen shares; onCreate sets this field before
     * the switch listener can use it.
     */
    SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sp = PreferenceManager.getDefaultSharedPreferences(this);

        Switch sound = findViewById(R.id.sound);
        // Checked means sound on, so with no "mute" entry stored the switch starts on.
        sound.setChecked(!sp.getBoolean("mute", false));
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() updates the in-memory preferences at once, so a screen opened next reads
                // the new flag even before the disk write ends.
                sp.edit().putBoolean("mute", !isChecked).apply();
            }
        });

        findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FirstActivity.class));
                // FirstActivity's Back starts this screen anew, so it is not kept underneath.
                finish();
            }
        });
    }
}
