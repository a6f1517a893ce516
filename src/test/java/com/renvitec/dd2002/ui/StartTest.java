/*
 * Drives the app's launch in Robolectric: the privacy dialog on the splash screen at first run,
 * the path that skips the dialog and logs in when consent is already stored, and then the main
 * screen's tab bar and its back-button exit dialog. The backend server is started once for the
 * whole class, so the splash can fetch config and log in over the network. Each test builds its
 * own SplashActivity or asks StartRunner for a main screen. Each test sets up the stored consent
 * flag or the cached account itself when it needs them.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;

import androidx.fragment.app.DialogFragment;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.StartRunner;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.util.SharePreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import server.BackendServer;

/** The start: privacy consent on the splash screen, then the main screen's tabs and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs once before all the tests in the class, so every test here shares the same running
     * server.
     */
    @BeforeClass
    public static void startServer() throws IOException {
        BackendServer.start();
    }

    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static DialogFragment privacyDialog(SplashActivity splash) {
        // The tag must match the one the splash uses when it shows the dialog; if they differ,
        // this returns null and the click lines fail with a NullPointerException.
        return (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("HttpDialogNew");
    }

    @Test
    public void firstLaunchAgreeStoresTheFlagLoadsTheConfigAndReachesMain() {
        SplashActivity splash = launch();
        privacyDialog(splash).getDialog().findViewById(R.id.tvClickYes).performClick();

        // StartRunner.next is given the splash and the expected screen class, and it returns the
        // main activity that the splash started.
        MainActivity main = StartRunner.next(splash, MainActivity.class);
        assertTrue((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // a guest: the config values come from the backend
        until(() -> "true".equals(CacheUtils.getLoginData().getConfig("need_pay", "")));
        // The main pager opens on page 0, whose tab label is the one that starts highlighted in
        // tabBarSwitchesThePages.
        assertEquals(0, main.viewBinding.viewPager.getCurrentItem());
    }

    @Test
    public void refusalClosesTheApp() {
        SplashActivity splash = launch();
        privacyDialog(splash).getDialog().findViewById(R.id.tvClickNo).performClick();
        StartRunner.idle();

        assertTrue(splash.isFinishing());
        // Refusing must start no other screen, and the flag stays false, so the dialog is offered
        // again on the next launch.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
    }

    @Test
    public void laterLaunchSkipsTheDialogAndLogsInWithTheCachedAccount() {
        // Storing the flag before launch makes the splash skip the dialog, and the cached account
        // lets it log in, which shows up as a user id in the login data.
        SharePreferenceUtils.put("isReadPrivacy", true);
        CacheUtils.setUserPassword("demo", "123456");
        SplashActivity splash = launch();

        assertNull(privacyDialog(splash));
        StartRunner.next(splash, MainActivity.class);
        until(() -> CacheUtils.getLoginData().getUserId() != null);
    }

    @Test
    public void tabBarSwitchesThePages() {
        MainActivity main = StartRunner.main();
        // The selected tab's label uses the first colour and the others the second. Tapping the
        // mine tab moves the pager to page 4, and tapping the street tab moves it to page 1, which
        // turns the mine label back to the unselected colour.
        assertEquals(Color.parseColor("#e9dbca"), main.viewBinding.tabMapText.getCurrentTextColor());
        main.viewBinding.tabMine.performClick();
        assertEquals(4, main.viewBinding.viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#e9dbca"), main.viewBinding.tabMineText.getCurrentTextColor());

        main.viewBinding.tabStreet.performClick();
        assertEquals(1, main.viewBinding.viewPager.getCurrentItem());
        assertEquals(Color.parseColor("#8a8a8a"), main.viewBinding.tabMineText.getCurrentTextColor());
    }

    @Test
    public void backAsksToExitAndYesCloses() {
        MainActivity main = StartRunner.main();
        // Back does not finish the screen at once; it shows the exit dialog, and idling lets that
        // dialog attach before it is looked up by tag.
        main.onBackPressed();
        StartRunner.idle();
        DialogFragment exit = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MainDIAlog");
        assertFalse(main.isFinishing());

        exit.getDialog().findViewById(R.id.tvClickYes).performClick();
        assertTrue(main.isFinishing());
    }
}
