/*
 * Follows the sound switch across screens. It starts checked on empty preferences, and a click
 * stores mute. Play moves on to FirstActivity, where a click plays no sound while muted. A new
 * MainActivity then shows the switch off and can turn sound back on.
 */
package com.belvinex.picturematch;

import static com.belvinex.picturematch.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen: Play and the sound switch. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void playOpensTheDifficultyScreenAndTheSwitchMutesItsClicks() {
        sounds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Switch sound = main.findViewById(R.id.sound);
        assertTrue(sound.isChecked());
        // performClick toggles the switch, which fires the listener that writes "mute".
        sound.performClick();
        assertTrue(prefs().getBoolean("mute", false));

        main.findViewById(R.id.play).performClick();
        // MainActivity finishes as it starts the difficulty screen.
        assertEquals(FirstActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.isFinishing());

        FirstActivity difficulty = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(difficulty.easy).checkedPerformClick();
        // Easy is clicked while muted, so FirstActivity's player must not be playing.
        assertFalse(difficulty.Sound.isPlaying());

        sound = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.sound);
        assertFalse(sound.isChecked());
        sound.performClick();
        // The default of true makes this check fail unless the click really stored false.
        assertFalse(prefs().getBoolean("mute", true));
    }
}
