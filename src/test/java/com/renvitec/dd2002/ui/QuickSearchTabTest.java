/*
 * Drives the quick-search tab of MainActivity under Robolectric. Each test launches the activity
 * through a MainTabs helper, clicks the second tab's button, then clicks the tab's views and reads
 * back the Intent each click started with opened(...). The helper is made per test and closed in
 * tearDown, and located() sets the tab field before any test reads it. Most tests start from
 * launchLocated, whose position shows up as LAT in route starts; the last one launches with no fix
 * to check how a route request waits for the first location.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.ui.MainTabs.LAT;
import static com.renvitec.dd2002.ui.MainTabs.at;
import static com.renvitec.dd2002.ui.MainTabs.click;
import static com.renvitec.dd2002.ui.MainTabs.locations;
import static com.renvitec.dd2002.ui.MainTabs.next;
import static com.renvitec.dd2002.ui.MainTabs.open;
import static com.renvitec.dd2002.ui.MainTabs.opened;
import static com.renvitec.dd2002.ui.MainTabs.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.dd2002.entity.ListCacheConfig;
import com.renvitec.dd2002.entity.PoiBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The quick-search tab's jobs through the real Tab2Fragment in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class QuickSearchTabTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so every test gets its own helper,
     * released in tearDown.
     */
    private final MainTabs main = new MainTabs();
    private Tab2Fragment tab;

    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so the helper is always closed.
        main.close();
    }

    /**
     * Launches with a position, switches to the quick-search tab and keeps its fragment in tab for
     * the test's later clicks; it also returns the fragment.
     */
    private Tab2Fragment located() {
        MainActivity activity = main.launchLocated();
        click(activity.viewBinding.tab2);
        return tab = activity.tab2Fragment;
    }

    @Test
    public void searchBoxAndKeywordTagsOpenTheSearchScreen() {
        located();
        click(tab.viewBinding.searchBox);
        // The three entry points all open SearchActivityMain2 and differ only in the str extra: ""
        // from the search box, the tag's own text from a keyword tag, and "-1" from the search
        // button.
        assertEquals("", opened(SearchActivityMain2.class).getStringExtra("str"));
        click(tab.viewBinding.tvKeyword1);
        assertEquals(tab.viewBinding.tvKeyword1.getText().toString(), opened(SearchActivityMain2.class).getStringExtra("str"));
        click(tab.viewBinding.btnSearch);
        assertEquals("-1", opened(SearchActivityMain2.class).getStringExtra("str"));
    }

    @Test
    public void categoriesSearchNearbyPlaces() {
        located();
        click(tab.viewBinding.tvHotel);
        // Each category opens Search2Activity rather than the keyword screen, passing its label as
        // str.
        assertEquals("酒店", opened(Search2Activity.class).getStringExtra("str"));
        click(tab.viewBinding.tvScenic);
        assertEquals("景点", opened(Search2Activity.class).getStringExtra("str"));
        click(tab.viewBinding.tvFood);
        assertEquals("美食", opened(Search2Activity.class).getStringExtra("str"));
    }

    @Test
    public void shortcutsPlanRoutesFromHere() {
        located();
        // Two of the four shortcuts (btnRouteType1 and its Alt) ask for the same mode; modes[i] is
        // the index expected from shortcuts[i], so both arrays must keep the same order and
        // length.
        View[] shortcuts = {tab.viewBinding.btnRouteType0, tab.viewBinding.btnRouteType1, tab.viewBinding.btnRouteType1Alt, tab.viewBinding.btnRouteType2};
        int[] modes = {0, 1, 1, 2};
        for (int i = 0; i < shortcuts.length; i++) {
            click(shortcuts[i]);
            Intent route = opened(PathLineActivity.class);
            // -9 as the default tells a missing extra apart from any real mode.
            assertEquals(modes[i], route.getIntExtra("index", -9));
            // Every shortcut starts from the launch position and leaves endPoi null.
            assertEquals(LAT, ((PoiBean) route.getParcelableExtra("startPoi")).getLatitude(), 1e-9);
            assertNull(route.getParcelableExtra("endPoi"));
        }
    }

    @Test
    public void homeNotYetSetAsksForIt() {
        located();
        // With no home saved, the label asks for one; the home row opens Search3Activity with flag
        // 1 and the company button with flag 2.
        assertEquals("设置家", tab.viewBinding.tvHome.getText().toString());
        click(tab.viewBinding.layoutHome);
        assertEquals(1, opened(Search3Activity.class).getIntExtra("flag", 0));
        click(tab.viewBinding.btnSetCompany);
        assertEquals(2, opened(Search3Activity.class).getIntExtra("flag", 0));
    }

    @Test
    public void homeSetThroughSearchThenGoesThere() {
        located();
        click(tab.viewBinding.btnSetHome);
        Search3Activity search = open(Search3Activity.class);
        search.viewBinding.addressEditText.setText("长安街宾馆");
        click(search.viewBinding.searchImage);
        // getView with a null convert view builds the first result row fresh, and clicking it
        // stands in for tapping that result.
        click(search.viewBinding.searchListView.getAdapter().getView(0, null, search.viewBinding.searchListView));
        PoiSearchDetailsActivity details = open(PoiSearchDetailsActivity.class);
        click(withText(details.getWindow().getDecorView(), "设置为家"));

        // Once saved, the home is in ListCacheConfig and the label changes, so the same home row
        // now opens a route with index -1 to that place instead of the search screen.
        assertEquals("长安街宾馆", ListCacheConfig.getHomePoi().getName());
        assertEquals("回家", tab.viewBinding.tvHome.getText().toString());
        click(tab.viewBinding.layoutHome);
        Intent route = opened(PathLineActivity.class);
        assertEquals("长安街宾馆", ((PoiBean) route.getParcelableExtra("endPoi")).getName());
        assertEquals(-1, route.getIntExtra("index", 0));
    }

    @Test
    public void nearbyListsShowDistancesAndRouteThere() {
        located();
        RecyclerView hotels = tab.viewBinding.rvList1;
        // A RecyclerView only creates its child rows after measure and layout, so the list is laid
        // out 1080 px wide with unbounded height to get both rows.
        hotels.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        hotels.layout(0, 0, 1080, hotels.getMeasuredHeight());
        View near = hotels.getChildAt(0), far = hotels.getChildAt(1);
        assertNotNull(withText(near, "长安街宾馆"));
        assertNotNull(withText(near, "80米"));
        assertNotNull(withText(far, "王府井商务酒店"));

        // The two rows ask for different modes: 2 for the near hotel, 80 m away, and 0 for the far
        // one.
        click(near);
        Intent walk = opened(PathLineActivity.class);
        assertEquals(2, walk.getIntExtra("index", -9));
        assertEquals("长安街宾馆", ((PoiBean) walk.getParcelableExtra("endPoi")).getName());
        click(far);
        assertEquals(0, opened(PathLineActivity.class).getIntExtra("index", -9));
    }

    @Test
    public void routeAskedBeforeAFixRunsOnTheTabsOwnFix() {
        // Permission is granted but the activity is launched with no position, so the tab has no
        // fix yet when the shortcut is clicked.
        MainTabs.grant();
        MainActivity activity = main.launch();
        click(activity.viewBinding.tab2);
        tab = activity.tab2Fragment;
        click(tab.viewBinding.btnRouteType2);
        // With no fix the click only shows a toast asking to try again later, and no activity is
        // started.
        assertEquals("正在刷新定位数据，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // asked again before the fix: the tab's earlier location request is stopped, not kept beside the new one
        int listening = shadowOf(locations()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size();
        click(tab.viewBinding.btnRouteType2);
        assertEquals(listening, shadowOf(locations()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        // The first fix arrives and the main looper is drained; the pending request then completes
        // and opens the mode 2 route with no further click.
        shadowOf(locations()).simulateLocation(at(LAT, MainTabs.LON));
        ShadowLooper.idleMainLooper();

        assertEquals(2, opened(PathLineActivity.class).getIntExtra("index", -9));
    }
}
