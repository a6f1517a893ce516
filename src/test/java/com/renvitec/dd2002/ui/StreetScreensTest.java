package com.renvitec.dd2002.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * The street/VR tab, the spot search, the spot viewer and street view, on the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class StreetScreensTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static void click(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void streetTabPagesDomesticForeignAndVrSpots() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StreetFragment street = new StreetFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, street).commitNow();
        DataLisFragment domestic = (DataLisFragment) street.fragments.get(0);
        waitFor(() -> domestic.adapter != null && domestic.adapter.getItemCount() == 20);
        assertEquals("故宫", domestic.adapter.items.get(0).getTitle());
        domestic.viewBinding.refreshLayout.autoLoadMore();
        waitFor(() -> domestic.adapter.getItemCount() == 22);
        assertEquals("长白山天池", domestic.adapter.items.get(21).getTitle());
        assertFalse(domestic.viewBinding.refreshLayout.autoLoadMore());

        street.viewBinding.tab2.performClick();
        assertEquals(1, street.viewBinding.viewPager.getCurrentItem());
        DataLisFragment foreign = (DataLisFragment) street.fragments.get(1);
        waitFor(() -> foreign.adapter != null && foreign.adapter.getItemCount() == 1);
        assertEquals("中国", foreign.cityAdapter.cities.get(0).getName());
        assertEquals("慕田峪长城", foreign.adapter.items.get(0).getTitle());
        click(foreign.viewBinding.recyclerViewTab, 1);
        waitFor(() -> foreign.adapter.getItemCount() == 2);
        assertEquals("美国", foreign.countryName);
        assertEquals("自由女神像", foreign.adapter.items.get(0).getTitle());

        street.viewBinding.tab3.performClick();
        DataLisFragment vr = (DataLisFragment) street.fragments.get(2);
        waitFor(() -> vr.adapter != null && vr.adapter.getItemCount() == 2);
        assertEquals("西湖全景", vr.adapter.items.get(0).getTitle());

        assertEquals(View.VISIBLE, street.viewBinding.search.getVisibility());
        street.viewBinding.search.performClick();
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(AddressLKSearchActivity42.class.getName(), search.getComponent().getClassName());
        assertEquals(3, search.getIntExtra("type", 0));
    }
}
