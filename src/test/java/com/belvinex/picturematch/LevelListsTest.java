/*
 * Checks the level lists under Normal. It stores a Normal best for level 1, an Easy time that must
 * not show, and a Normal progress of 1. It then builds SecondActivity and reads the first list's
 * labels, locks and the level that a click starts.
 */
package com.belvinex.picturematch;

import static com.belvinex.picturematch.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The three level lists of SecondActivity: best times, locks and the levels they open. */
@RunWith(RobolectricTestRunner.class)
public class LevelListsTest {

    @Test
    public void listsShowTheChosenDifficultysTimesAndOpenOnlyReachedLevels() {
        sounds();
        // A hidelevelnormal of 1 means one Normal level is done, so level 2 opens and level 3
        // stays locked. The Easy time 7 must not appear.
        prefs().edit().putString("GameLevel", "Normal").putInt("level1N_sec_key", 42)
                .putInt("level1E_sec_key", 7).putInt("hidelevelnormal", 1).commit();
        SecondActivity lists = Robolectric.buildActivity(SecondActivity.class).setup().get();
        TextView one = lists.findViewById(R.id.lv11);
        TextView two = lists.findViewById(R.id.lv12);
        TextView three = lists.findViewById(R.id.lv13);
        // A level with a saved time shows the time after a dash; level 2 has none, so it shows
        // only its name.
        assertEquals("Level 1-42 s", one.getText().toString());
        assertEquals("Level 2", two.getText().toString());
        assertTrue(two.isEnabled());
        assertFalse(three.isEnabled());
        assertEquals(0.5f, three.getAlpha(), 0);

        shadowOf(two).checkedPerformClick();
        // The classic list's second entry starts LevelTwo.
        assertEquals(LevelTwo.class.getName(), nextStarted().getComponent().getClassName());

        // "2mlevel5N" and "3mlevel5N" are still 0: the other two lists are locked whole.
        for (int id : new int[]{R.id.tv21, R.id.tv25, R.id.tv31, R.id.tv35}) {
            assertFalse(lists.findViewById(id).isEnabled());
        }
    }
}
