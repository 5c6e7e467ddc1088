/*
 * Plays whole levels as a player would, through the Play helpers. start() stores the difficulty,
 * builds the level and takes the memorize dialog's OK. After that the cards stay face up until 5 s
 * of looper time pass. Tests read the dealt board from cardarray and the shown faces from iv. They
 * check the times, progress counts and unlocks that a finish writes to preferences. They also
 * check the dialogs for a record, a slower finish, a time out and Back.
 */
package com.belvinex.picturematch;

import static com.belvinex.picturematch.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Playing a level: the memorize phase, pairs, timers, a finish and Back. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    @Before
    public void setUp() {
        // Runs before any level is built, so its sounds load.
        sounds();
    }

    private static <T extends Levelone_Mirrormatch> T start(Class<T> level, String difficulty) {
        // commit() stores the difficulty synchronously, because the level is built on the next
        // line and must see it.
        prefs().edit().putString("GameLevel", difficulty).commit();
        T activity = Robolectric.buildActivity(level).setup().get();
        Dialog memorize = dialog(activity);
        // The memorize dialog is already up after setup(); start() always takes its OK, so each
        // test begins with every card face up.
        assertTrue(text(memorize).contains("Time : 5 sec to Memorize"));
        press(memorize, "OK");
        return activity;
    }

    private static int shown(Levelone_Mirrormatch level, int card) {
        // Reads the resource id that the card's drawable was made from, so a face can be compared
        // with its cardarray entry.
        return shadowOf(level.iv[card].getDrawable()).getCreatedFromResId();
    }

    /** Plays a level through on Easy and takes its record dialog's OK. */
    private static void finish(Class<? extends Levelone_Mirrormatch> level) {
        Levelone_Mirrormatch activity = start(level, "Easy");
        // Preferences start empty in each test, so this Easy finish is always a record, and the
        // record dialog's OK leads back to the lists.
        turnAllPairs(activity);
        press(dialog(activity), "OK");
        assertEquals(SecondActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void easyLevelIsPlayedThroughAndSavesItsRecordUnderItsOwnKeys() {
        LevelThree level = start(LevelThree.class, "Easy");
        // During memorizing, each card shows the image dealt to it.
        for (int i = 0; i < 12; i++) {
            assertEquals((int) level.cardarray[i], shown(level, i));
        }
        // After 5 s of looper time every card shows the back image.
        idle(5000);
        int first = 0, other = 1;
        // Moves other on until it holds a different image from card 0, so the pair turned below is
        // a miss.
        while (level.cardarray[other].equals(level.cardarray[first])) {
            other++;
        }
        for (int i = 0; i < 12; i++) {
            assertEquals(R.drawable.button, shown(level, i));
        }
        turn(level, first, other);
        // A miss turns both cards back within the 100 ms that turn() waits, and leaves them
        // clickable.
        assertEquals(R.drawable.button, shown(level, first));
        assertEquals(R.drawable.button, shown(level, other));
        assertTrue(level.iv[first].isEnabled());

        // The miss left the board unchanged, so turnAllPairs can still match every pair.
        turnAllPairs(level);
        for (int i = 0; i < 12; i++) {
            assertEquals((int) level.cardarray[i], shown(level, i));
        }
        // Classic level 3's Easy time is saved as "level3E_sec_key", and hideleveleasy rises to 3,
        // the level's number.
        assertTrue(prefs().contains("level3E_sec_key"));
        int best = prefs().getInt("level3E_sec_key", 0);
        assertEquals(3, prefs().getInt("hideleveleasy", 0));
        Dialog record = dialog(level);
        // The dialog quotes the same seconds that were saved.
        assertTrue(text(record).contains("LEVEL-3 NEW RECORD !\nExcellent With in " + best + " sec\n Easy Level-3 Completed"));
        press(record, "OK");
        assertEquals(SecondActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(level.isFinishing());
    }

    @Test
    public void slowerFinishShowsTheCompletedDialogAndSavesNothing() {
        // A best of 1 s is stored first. This finish does not beat it, so the dialog says
        // Completed and neither the time nor the Normal count of 1 changes.
        prefs().edit().putInt("level2_ThreeN_sec_key", 1).putInt("hidelevelnormal", 1).commit();
        LevelTwo_Threematch level = start(LevelTwo_Threematch.class, "Normal");
        turnAllPairs(level);
        Dialog completed = dialog(level);
        assertTrue(text(completed).contains("LEVEL-2 COMPLETED\nCongratualtions You Win! \nLevel-2 with in "));
        assertEquals(1, prefs().getInt("level2_ThreeN_sec_key", 0));
        assertEquals(1, prefs().getInt("hidelevelnormal", 0));
        press(completed, "Exit");
        // Exit on the Completed dialog leads to the main screen, not to the lists.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void hardTimesOutAndNewGameRestartsTheSameLevel() throws InterruptedException {
        // restarted is built first, so its timer has run out by the time the loop sees left's time
        // out.
        LevelTwo_Mirrormatch restarted = start(LevelTwo_Mirrormatch.class, "Hard");
        LevelTwo_Mirrormatch left = start(LevelTwo_Mirrormatch.class, "Hard");
        // 5 s counted down, then 5 s of play: the real timer thread runs out in about 10 s.
        for (int i = 0; i < 150 && !text(dialog(left)).contains("TIME OUT"); i++) {
            // Each pass sleeps 100 ms for the timer thread, then runs what it posted with idle(0);
            // 150 passes cap the wait at 15 s.
            Thread.sleep(100);
            idle(0);
        }
        assertTrue(text(dialog(restarted)).contains(" TIME OUT \nJust play.Have fun.Enjoy the Game\nTry again"));
        // New Game starts the same level class again and finishes this one.
        press(dialog(restarted), "New Game");
        Intent again = nextStarted();
        assertEquals(LevelTwo_Mirrormatch.class.getName(), again.getComponent().getClassName());
        assertTrue(restarted.isFinishing());

        assertTrue(text(dialog(left)).contains(" TIME OUT "));
        press(dialog(left), "Exit");
        assertTrue(left.isFinishing());
        // Exit on a time out finishes the level and starts nothing.
        assertNull(nextStarted());
    }

    @Test
    public void backAsksBeforeLeavingToTheMainScreen() {
        // Built without start(), so Back is pressed while the memorize dialog is still open.
        LevelFour level = Robolectric.buildActivity(LevelFour.class).setup().get();
        level.onBackPressed();
        Dialog exit = dialog(level);
        assertTrue(text(exit).contains("EXIT ?\nAre you sure you want to quit the Game"));
        // No only closes the dialog; the level keeps running.
        press(exit, "No");
        assertFalse(level.isFinishing());
        level.onBackPressed();
        press(dialog(level), "Yes");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(level.isFinishing());
    }

    @Test
    public void recordsOnTheLastLevelsUnlockTheNextListsAndThenNormalAndHard() {
        // Each finish is an Easy record on a list's level 5. Preferences persist within a test, so
        // the unlocks add up.
        finish(LevelFive.class);
        SecondActivity lists = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertTrue(lists.findViewById(R.id.tv21).isEnabled());
        // Finishing on Easy opens only the Three list's first level, not its second.
        assertFalse(lists.findViewById(R.id.tv22).isEnabled());
        assertFalse(lists.findViewById(R.id.tv31).isEnabled());

        finish(LevelFive_Threematch.class);
        lists = Robolectric.buildActivity(SecondActivity.class).setup().get();
        assertTrue(lists.findViewById(R.id.tv31).isEnabled());
        assertFalse(lists.findViewById(R.id.tv32).isEnabled());

        finish(LevelFive_Mirrormatch.class);
        FirstActivity difficulty = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // A record on the Mirror list's level 5 opens Normal only; Hard also needs a Normal record
        // there.
        assertTrue(difficulty.findViewById(R.id.btnnormal).isEnabled());
        assertFalse(difficulty.findViewById(R.id.btnhard).isEnabled());
    }
}
