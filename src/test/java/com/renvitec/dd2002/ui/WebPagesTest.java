/*
 * Tests the web-backed pages: the moon page, and the bus and subway pages of
 * SubwayBusWebViewActivity. What the bus and subway pages show depends on the city of the current
 * position and on the city list served by the backend. Tests set that position in the
 * application's shared PoiBean, open the activity with a type extra, and find its WebView by
 * walking the view tree. The backend is started before each test, and StreetScreensTest reuses
 * webViewIn.
 */
package com.renvitec.dd2002.ui;

import static com.renvitec.dd2002.StartRunner.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.qimiguo.waze.R;
import com.renvitec.dd2002.MyApplication;
import com.renvitec.dd2002.entity.CityBean;
import com.renvitec.dd2002.entity.PoiBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

import server.BackendServer;

/** The moon page and the bus and subway pages, with the city lists from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    /**
     * Searches the view tree depth-first and returns the first WebView it finds, or null if there
     * is none, so callers can wait for a web view to be added.
     */
    static WebView webViewIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String title(BaseActivity<?> a) {
        return ((TextView) a.findViewById(R.id.mTitle)).getText().toString();
    }

    /** As the map tab leaves the current position. */
    private static void currentPosition(String city, String adcode, double lat, double lon) {
        // Writes into the shared PoiBean that the pages read when they start.
        PoiBean poi = MyApplication.getInstance().getPoiBean();
        poi.setCity(city);
        poi.setAdcode(adcode);
        poi.setLatitude(lat);
        poi.setLongitude(lon);
    }

    private static SubwayBusWebViewActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubwayBusWebViewActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(SubwayBusWebViewActivity.class, intent).setup().get();
    }

    private static void back(SubwayBusWebViewActivity a) {
        // Sends only the ACTION_DOWN event of a back key press to the activity.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void moonPageLoadsInAgentWeb() {
        MoonWebActivity a = Robolectric.buildActivity(MoonWebActivity.class).setup().get();
        WebView web = webViewIn(a.viewBinding.webview);
        assertEquals(a.urlMoon, shadowOf(web).getLastLoadedUrl());
        // The moon page is loaded with a user agent that contains iPhone.
        assertTrue(web.getSettings().getUserAgentString().contains("iPhone"));
        assertEquals(a.getString(R.string.tsyy_text), title(a));
    }

    @Test
    public void busPageOfCurrentCityAndBackInsideThePage() throws Exception {
        currentPosition("上海市", "310101", 31.24, 121.49);
        SubwayBusWebViewActivity a = open(SubwayBusWebViewActivity.TYPE_BUS);
        until(() -> webViewIn(a.viewBinding.webContainer) != null);
        WebView web = webViewIn(a.viewBinding.webContainer);
        // The expected URL uses the activity's own format with the short city name, a code, a
        // number, latitude and longitude. For a city missing from the list, the next test expects
        // 0 as the number.
        String page = String.format(SubwayBusWebViewActivity.BUS_URL_FORMAT, "上海", "002", 1, 31.24, 121.49);
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertEquals("上海公交", title(a));

        ShadowWebView shadow = shadowOf(web);
        // Two history entries, the second being a link followed inside the page. While that link
        // is at 30%, the progress bar shows. The first back returns to the bus page without
        // finishing, and the second back finishes the activity.
        shadow.pushEntryToHistory(page);
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        shadow.pushEntryToHistory("http://web.chelaile.net.cn/ch5/line.html"); // a link in the page
        shadow.getWebChromeClient().onProgressChanged(web, 30);
        assertEquals(View.VISIBLE, a.viewBinding.progressBar.getVisibility());
        back(a);
        assertFalse(a.isFinishing());
        assertEquals(page, web.getUrl());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void busPageOfAPinnedCityLoadsFromAnEmptyCityList() {
        currentPosition("广州市", "440104", 23.1291, 113.2644);
        SubwayBusWebViewActivity a = open(SubwayBusWebViewActivity.TYPE_BUS);
        CityBean empty = new CityBean();
        empty.setData(new CityBean.DataBean());
        empty.getData().setAllRealtimeCity(new ArrayList<>());
        // With an empty list, the page still loads for the position's city, using 0 for the number
        // and a code of its own.
        a.getCityList(empty); // as the server's answer arrives
        WebView web = webViewIn(a.viewBinding.webContainer);
        assertEquals(String.format(SubwayBusWebViewActivity.BUS_URL_FORMAT, "广州", "040", 0, 23.1291, 113.2644), shadowOf(web).getLastLoadedUrl());
        assertEquals("广州公交", title(a));
    }

    @Test
    public void busPageWithNoCityKnownOffersRetry() throws Exception {
        // No position is set here, so no city can be chosen. The page shows the retry view and a
        // toast, and adds no web view.
        SubwayBusWebViewActivity a = open(SubwayBusWebViewActivity.TYPE_BUS);
        until(() -> a.viewBinding.retryView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.viewBinding.retryView.getVisibility());
        assertEquals("获取数据失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertNull(webViewIn(a.viewBinding.webContainer));
    }

    @Test
    public void subwayPageTakesCityCodeFromTheList() throws Exception {
        currentPosition("北京市", "110101", 39.916345, 116.397155);
        SubwayBusWebViewActivity a = open(SubwayBusWebViewActivity.TYPE_SUBWAY);
        WebView web = webViewIn(a.viewBinding.webContainer);
        // The subway page first loads a bundled asset. The title changes once the city list has
        // answered.
        assertEquals("file:///android_asset/subway.html", shadowOf(web).getLastLoadedUrl());
        until(() -> "北京地铁路线".equals(title(a)));
        // The asset page reaches the app through the JavaScript interface registered as Android.
        // It reports the city code as an int and the position as longitude,latitude.
        SubwayBusWebViewActivity.SubwayJsBridge bridge = (SubwayBusWebViewActivity.SubwayJsBridge) shadowOf(web).getJavascriptInterface("Android");
        assertEquals(1100, bridge.getCode());
        assertEquals("116.397155,39.916345", bridge.getPosition());
    }
}
