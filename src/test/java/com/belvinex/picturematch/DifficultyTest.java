/*
 * Checks FirstActivity, the difficulty screen, under Robolectric. Each test first stores the
 * preferences it needs, then builds a fresh screen through open() so that the screen reads them.
 * It then checks what the screen enables, starts and finishes. The Play helpers supply the
 * preferences, the started intents and sound loading.
 */
package com.belvinex.picturematch;

import static com.belvinex.picturematch.Play.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.ShareActionProvider;
import android.view.SubMenu;
import android.widget.RelativeLayout;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The difficulty screen: its locks, a choice, Back, the banner and the menu. */
@RunWith(RobolectricTestRunner.class)
public class DifficultyTest {

    @Before
    public void setUp() {
        // Runs before any screen is built, so the sounds that the screen loads behave as on a
        // device.
        sounds();
    }

    private static FirstActivity open() {
        // setup() takes the activity through create, start and resume, so the enabled state of its
        // buttons is already applied.
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    @Test
    public void normalAndHardOpenWithTheMirrorListsLastLevel() {
        FirstActivity fresh = open();
        assertTrue(fresh.easy.isEnabled());
        assertFalse(fresh.normal.isEnabled());
        // A locked button is dimmed to half alpha as well as disabled.
        assertEquals(0.5f, fresh.hard.getAlpha(), 0);
        assertFalse(fresh.hard.isEnabled());

        // commit() writes synchronously before the next screen is built. A saved Easy time on the
        // Mirror list's level 5 opens Normal but not yet Hard.
        prefs().edit().putInt("level5_MirrorEasy", 30).commit();
        FirstActivity normal = open();
        assertTrue(normal.normal.isEnabled());
        assertFalse(normal.hard.isEnabled());

        prefs().edit().putInt("level5_MirrorNormal", 40).commit();
        FirstActivity hard = open();
        assertTrue(hard.hard.isEnabled());
        // checkedPerformClick fails the test if the button is disabled or not shown, so this also
        // proves that Hard can be clicked.
        shadowOf(hard.hard).checkedPerformClick();
        // The choice is stored as "GameLevel", the value that LevelTest.start sets before building
        // a level.
        assertEquals("Hard", prefs().getString("GameLevel", null));
        assertEquals(SecondActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(hard.isFinishing());
    }

    @Test
    public void backLeadsToTheMainScreen() {
        FirstActivity difficulty = open();
        difficulty.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(difficulty.isFinishing());
    }

    @Test
    public void theBannerGoesInItsPlace() {
        RelativeLayout page = open().findViewById(R.id.addpage);
        // Exactly one child is required: an ad added twice, or a leftover layout child, fails
        // here.
        assertEquals(1, page.getChildCount());
        assertTrue(page.getChildAt(0) instanceof AdView);
    }

    @Test
    public void menuSharesRatesAndSearchesTheStore() throws Exception {
        // One app that takes shared text, so the share menu lists it.
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Send");
        // Registers one activity with an ACTION_SEND text/plain filter, so the share provider
        // finds exactly one target.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addCategory(Intent.CATEGORY_DEFAULT);
        text.addDataType("text/plain");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(mail, text);
        FirstActivity difficulty = open();
        // The options menu is built on a plain MenuBuilder, so its items can be found and selected
        // without an action bar; onCreateOptionsMenu must return true.
        MenuBuilder menu = new MenuBuilder(difficulty);
        assertTrue(difficulty.onCreateOptionsMenu(menu));
        ShareActionProvider share = (ShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_share));
        // ShareActionProvider lists its targets in a submenu; item 0 is the only one, the mail
        // activity registered above.
        SubMenu targets = new MenuBuilder(difficulty).addSubMenu("share");
        share.onPrepareSubMenu(targets);
        // Choosing that target sends the screen's share intent, aimed at the chosen component.
        targets.performIdentifierAction(targets.getItem(0).getItemId(), 0);
        Intent sent = nextStarted();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals(mail, sent.getComponent());
        assertEquals("Picture Match", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed: it must close with this package's store-page id.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.belvinex.picturematch"));

        // Both items return true and start a VIEW intent: rate opens the store page over https,
        // and likeus runs a market: publisher search.
        assertTrue(difficulty.onOptionsItemSelected(menu.findItem(R.id.rate)));
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.belvinex.picturematch", rate.getDataString());

        assertTrue(difficulty.onOptionsItemSelected(menu.findItem(R.id.likeus)));
        Intent like = nextStarted();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("market://search?q=pub:Example Studio Ltd", like.getDataString());
    }
}
