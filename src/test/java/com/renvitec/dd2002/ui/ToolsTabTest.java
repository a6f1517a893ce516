/*
 * Checks the history tab of the main screen: the saved search list, clearing it after confirming,
 * and which screen each tool button starts with and without the location permission. open saves
 * two searches before launching, so the tab has rows to show, then switches to the tab. It then
 * drains the intents left over from start-up, so later clicks see only what the tab itself
 * started. tearDown closes the main activity after each test.
 */
package com.renvitec.dd2002.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qimiguo.waze.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;
import java.util.List;

import app.util.SearchHistory;

/** Tab 3 in MainActivity: the search history with clear-all and the tool buttons. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {
    private final MainTabs main = new MainTabs();
    private MainActivity host;
    private TabHistoryFragment tab;

    private void open() {
        // Saved before launch, so the tab reads them when it is created; the second entry ends up
        // at row 1.
        SearchHistory.saveSearchHistory(new LinkedList<>(List.of("故宫", "外滩")));
        host = main.launch();
        showTab();
    }

    private void showTab() {
        MainTabs.click(host.viewBinding.tabHistory);
        tab = MainTabs.fragment(host, TabHistoryFragment.class);
        while (MainTabs.next() != null) {
            // what the start opened is not this tab's doing
        }
    }

    @After
    public void tearDown() {
        main.close();
    }

    /**
     * Clicks the button, then returns the next started intent, or null when the click started
     * nothing.
     */
    private Intent click(View button) {
        MainTabs.click(button);
        return MainTabs.next();
    }

    @Test
    public void historyListsSearchesOpensOneAndClearsAllAfterConfirming() {
        open();
        RecyclerView list = tab.viewBinding.rvHistory;
        assertEquals(2, list.getChildCount());
        assertEquals("外滩", ((TextView) list.getChildAt(1).findViewById(R.id.text_start)).getText().toString());
        // Tapping a row starts a search with that row's text in the str extra.
        assertEquals("外滩", click(list.getChildAt(1)).getStringExtra("str"));

        MainTabs.click(tab.viewBinding.btnClear);
        DialogFragment confirm = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("PublicDialog");
        MainTabs.click(confirm.getDialog().findViewById(R.id.tvClickYes));

        // Confirming leaves the stored history null, not empty, and the tab swaps the list for the
        // empty view.
        assertNull(SearchHistory.getSearchHistory());
        assertEquals(View.VISIBLE, tab.viewBinding.emptyView.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void toolsOpenBehindTheLocationPermission() {
        open();
        // without the permission the radar only asks for it
        assertNull(click(tab.viewBinding.btnRadar));
        assertNotNull(MainTabs.inDialogs(host.getSupportFragmentManager(),
                "GPS雷达功能需要获得位置权限，用于获取定位信息，请授予位置权限以便正常使用。"));
        // level and compass need none
        assertEquals(Hori19ntalActivity.class.getName(), click(tab.viewBinding.btnLevel).getComponent().getClassName());
        assertEquals(NorthActivity.class.getName(), click(tab.viewBinding.btnCompass).getComponent().getClassName());

        // Once permission is granted, the radar opens directly. Distance and area open the same
        // measuring screen and are told apart by the tag extra, 0 and 1.
        MainTabs.grant();
        assertEquals(RadNsActivity.class.getName(), click(tab.viewBinding.btnRadar).getComponent().getClassName());
        assertEquals(WeiXingInfoActivity.class.getName(), click(tab.viewBinding.btnSatellite).getComponent().getClassName());
        Intent distance = click(tab.viewBinding.btnMeasureDistance);
        assertEquals(MeasureUse1Activity.class.getName(), distance.getComponent().getClassName());
        assertEquals(0, distance.getIntExtra("tag", -1));
        assertEquals(1, click(tab.viewBinding.btnMeasureArea).getIntExtra("tag", -1));
    }

    @Test
    public void moonSubwayAndBusOpenTheirPagesTheBusOnceLocated() {
        MainTabs.grant();
        open();
        assertEquals(MoonWebActivity.class.getName(), click(tab.viewBinding.btnMoon).getComponent().getClassName());
        // no position yet: the bus page waits for the first fix
        assertNull(click(tab.viewBinding.btnBus));
        // After a simulated fix arrives and the tab is clicked again, the bus page has been
        // started with type 1; the subway page uses type 2.
        shadowOf(MainTabs.locations()).simulateLocation(MainTabs.at(MainTabs.LAT, MainTabs.LON));
        MainTabs.click(tab.viewBinding.getRoot());
        Intent bus = MainTabs.opened(SubwayBusWebViewActivity.class);
        assertEquals(1, bus.getIntExtra("type", -1));
        assertEquals(2, click(tab.viewBinding.btnSubway).getIntExtra("type", -1));
    }
}
