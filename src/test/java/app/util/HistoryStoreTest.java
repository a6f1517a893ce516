/*
 * Checks the two history stores: routes through RouteHistoryStore and keywords through
 * SearchHistory. Both are expected to keep at most 20 entries, newest first, and to move a
 * re-added entry to the front instead of storing it twice. The counts assume each test starts with
 * empty stores.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.renvitec.dd2002.entity.RouteHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryStoreTest {

    /**
     * Each route gets a distinct end name, end coordinates and time from i, and all share the same
     * start. The repeat and the delete below pass a newly built bean with the same values, not the
     * stored object.
     */
    private static RouteHistoryBean route(int i) {
        RouteHistoryBean bean = new RouteHistoryBean();
        bean.setNameStart("我的位置");
        bean.setLatStart(39.9);
        bean.setLngStart(116.4);
        bean.setNameEnd("终点" + i);
        bean.setLatEnd(30 + i * 0.01);
        bean.setLngEnd(120 + i * 0.01);
        bean.setTime(i);
        return bean;
    }

    @Test
    public void routeHistoryKeepsTheNewestTwentyFirstAndMovesARepeatToTheFront() throws Exception {
        for (int i = 0; i < 22; i++) {
            RouteHistoryStore.addRouteHistory(route(i));
        }
        // After 22 adds, routes 21 down to 2 remain. Re-adding route 5 moves it to the front
        // without growing the list, so the order is 5, 21, 20 and so on, with route 2 still last.
        RouteHistoryStore.addRouteHistory(route(5));

        LinkedList<RouteHistoryBean> stored = RouteHistoryStore.loadRouteHistory();
        assertEquals(20, stored.size());
        assertEquals("终点5", stored.get(0).getNameEnd());
        assertEquals("终点21", stored.get(1).getNameEnd());
        assertEquals(30.21, stored.get(1).getLatEnd(), 1e-9);
        assertEquals("终点2", stored.getLast().getNameEnd());
    }

    @Test
    public void deletingARouteLeavesTheOthers() throws Exception {
        RouteHistoryStore.addRouteHistory(route(1));
        RouteHistoryStore.addRouteHistory(route(2));
        RouteHistoryStore.removeRouteHistory(route(1));

        assertEquals("终点2", RouteHistoryStore.loadRouteHistory().get(0).getNameEnd());
        assertEquals(1, RouteHistoryStore.loadRouteHistory().size());
    }

    @Test
    public void keywordHistoryKeepsTheNewestTwentyFirstWithoutRepeats() {
        for (int i = 0; i < 25; i++) {
            SearchHistory.addSearchHistory("词" + i);
        }
        // 25 words leave 词24 down to 词5. Re-adding 词10 moves it to the front and keeps the size at
        // 20, so 词5 stays at index 19.
        SearchHistory.addSearchHistory("词10");

        List<String> stored = SearchHistory.getSearchHistory();
        assertEquals(20, stored.size());
        assertEquals(List.of("词10", "词24", "词23"), stored.subList(0, 3));
        assertEquals("词5", stored.get(19));
    }
}
