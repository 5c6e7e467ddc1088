/*
 * Test helpers that the screen tests share through static import. They read Robolectric's state
 * for the app (preferences, started intents and shown dialogs) and act on views as a player taps
 * them. dialog(), text() and press() walk the view tree, so they work on any dialog layout. turn()
 * and turnAllPairs() read the level's cardarray, iv and alVisiblepositions directly, then advance
 * the main looper so that posted work runs.
 */
package com.belvinex.picturematch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests do as a player does: sounds that load, dialogs read and pressed, pairs turned. */
final class Play {

    /** Every raw sound loads, as it does on a device. */
    static void sounds() {
        // Every source reports a 100 ms length and no preparation delay, so preparing and starting
        // a MediaPlayer succeed.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static SharedPreferences prefs() {
        // These are the same default preferences the app uses; Robolectric gives each test an
        // empty set.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void idle(long millis) {
        // Moves the main looper clock forward and runs every task due by then; idle(0) runs only
        // what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent nextStarted() {
        // Pops the oldest started intent not yet read, or returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The newest dialog that the activity has shown. */
    static Dialog dialog(Activity owner) {
        Dialog found = null;
        // Later dialogs overwrite found, so the last one shown for owner wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context context = d.getContext();
            // A dialog's context may wrap the activity, so base contexts are unwrapped until the
            // owner or a non-wrapper is reached.
            while (context != owner && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context == owner) {
                found = d;
            }
        }
        // Fails the test, rather than returning null, when the owner has shown no dialog.
        assertNotNull(found);
        return found;
    }

    /** All the text that the dialog shows, one line a view. */
    static String text(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        for (TextView view : textViews(dialog.getWindow().getDecorView(), new ArrayList<>())) {
            // Hidden views add nothing, and each visible one ends with a newline, so a title line
            // and message lines join as "LEVEL-3 NEW RECORD !\nExcellent...".
            if (view.getVisibility() == View.VISIBLE) {
                text.append(view.getText()).append('\n');
            }
        }
        return text.toString();
    }

    static void press(Dialog dialog, String label) {
        for (TextView view : textViews(dialog.getWindow().getDecorView(), new ArrayList<>())) {
            // Only a visible Button whose text equals the label exactly is pressed; the first
            // match in tree order wins.
            if (view instanceof Button && view.getVisibility() == View.VISIBLE && view.getText().toString().equals(label)) {
                view.performClick();
                // Runs the click's posted work, such as a dismiss or a started activity.
                idle(0);
                return;
            }
        }
        // The message includes the dialog's text, to show which buttons were there.
        throw new AssertionError("no button " + label + " in " + text(dialog));
    }

    private static List<TextView> textViews(View view, List<TextView> found) {
        // A Button is a TextView, so it is collected here and the walk does not look inside it.
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                textViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Turns two cards as a player taps them, and waits for the pair to be judged. */
    static void turn(Levelone_Mirrormatch level, int first, int second) {
        // checkedPerformClick fails if a card is disabled or not shown, so a tap on an unplayable
        // card fails the test.
        shadowOf(level.iv[first]).checkedPerformClick();
        shadowOf(level.iv[second]).checkedPerformClick();
        // 100 ms is enough for the level to judge the pair: LevelTest sees a miss turned back
        // within it.
        idle(100);
    }

    /** Finds every pair still face down, from the board as it was dealt. */
    static void turnAllPairs(Levelone_Mirrormatch level) {
        for (int i = 0; i < 12; i++) {
            for (int j = i + 1; j < 12; j++) {
                // Cards already in alVisiblepositions are passed over, so a card that is already
                // up is not tapped again.
                if (level.cardarray[i].equals(level.cardarray[j]) && !level.alVisiblepositions.contains(i)) {
                    turn(level, i, j);
                }
            }
        }
    }
}
