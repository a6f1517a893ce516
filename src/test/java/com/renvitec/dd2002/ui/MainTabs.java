package com.renvitec.dd2002.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.dd2002.StartRunner;
import com.renvitec.dd2002.net.CacheUtils;
import com.renvitec.dd2002.net.InterfaceManager.LoginNet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;

import server.BackendServer;

/** MainActivity launched in a test, with the location permission, the position and the views a test works. */
public class MainTabs {
    /** Beside 王府井 in Beijing: hotels, sights and food of the stand-in data lie within 5 km. */
    static final double LAT = 39.9087, LON = 116.4109;

    ActivityController<MainActivity> controller;

    /**
     * The shadow of this service holds the last known fixes and simulated updates used by the map
     * tests.
     */
    public static LocationManager locations() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    public static Location at(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        // Gives the fix a current timestamp, since a new Location's time is 0.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    public static void grant() {
        // Grants both the fine and the coarse permission, so code checking either one sees it
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Location permission granted and the device at the given point. */
    public static void locatedAt(double lat, double lon) {
        grant();
        // Only a last known fix is set here. Live updates come later through simulateLocation.
        shadowOf(locations()).setLastKnownLocation(LocationManager.GPS_PROVIDER, at(lat, lon));
    }

    /** The server gives n free navigations while the app fetches its config; then it gives none again. */
    public static void freeNavigations(int n) throws IOException {
        // The value is reset in finally, so a failed wait still leaves the server giving no free
        // navigations to later fetches.
        BackendServer server = BackendServer.start();
        server.setConfig("free_navigation_numbers", String.valueOf(n));
        try {
            LoginNet.loadConfigs();
            // Waits for the async config fetch to reach the cache, not only for the request to be
            // sent.
            StartRunner.until(() -> CacheUtils.getNumbers() == n);
        } finally {
            server.setConfig("free_navigation_numbers", null);
        }
    }

    MainActivity launch() {
        try {
            // The IOException becomes an AssertionError, so callers and tests need not declare it.
            BackendServer.start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // setup() runs create, start, resume and visible, so the fragments exist when this
        // returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks those callbacks posted, such as the first location callback.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Permission granted and the device at LAT/LON. */
    MainActivity launchLocated() {
        locatedAt(LAT, LON);
        return launch();
    }

    /** The main screen's tab fragment of the given type. */
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    void close() {
        // Null when a test used only the static helpers and never launched.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    public static void click(View v) {
        v.performClick();
        // Runs what the click posted to the main looper, so asserts see its effect.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view of the given id in a row of the list, as built by the list's adapter. */
    public static void clickRow(ListView list, int row, int id) {
        // getView with no recycled view builds a fresh row. The click goes to that row, not to one
        // attached to the list.
        click(list.getAdapter().getView(row, null, list).findViewById(id));
    }

    /** A row of the list, laid out on a 1080×1920 screen. */
    public static View row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only once laid out. Without this, the lookup below
        // returns null and the call throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The centre (x, y) of the pixels of the given colour, the view drawn as it is laid out; none found fails. */
    public static long[] centreOf(View view, int rgb) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        long sx = 0, sy = 0, n = 0;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                // Alpha is masked off, so rgb must be given as 0xRRGGBB. A value with alpha bits
                // set never matches.
                if ((picture.getPixel(x, y) & 0xFFFFFF) == rgb) {
                    sx += x;
                    sy += y;
                    n++;
                }
            }
        }
        assertTrue(n > 0);
        // Integer averages truncate. Pixels at x 10 and 13 give 11.
        return new long[] {sx / n, sy / n};
    }

    static Intent next() {
        // Each call takes the intent off the queue, so two calls see two different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The intent of the next screen started, which must be the given one. */
    static Intent opened(Class<? extends Activity> screen) {
        Intent intent = next();
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen started, which must be the given one, created from its intent. */
    static <T extends Activity> T open(Class<T> type) {
        // Builds the activity from the intent just taken, so it gets the extras the caller passed.
        return Robolectric.buildActivity(type, opened(type)).setup().get();
    }

    /** The first view under root showing the text. */
    static View withText(View root, String text) {
        // contentEquals compares the characters, so styled text matches as well.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth first in child order. The first match wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The view showing the text in a dialog fragment of fm, or null. */
    static View inDialogs(FragmentManager fm, String text) {
        for (Fragment f : fm.getFragments()) {
            // Dialog fragments whose dialog is not created yet are skipped.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                View v = withText(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
