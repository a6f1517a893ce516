/*
 * Exercises the app's login, registration, payment and account-deletion calls against a
 * BackendServer started before each test. Results arrive either as events on the default EventBus,
 * which the subscriber methods push into the events queue, or through callbacks that push strings
 * into the same queue. next() pumps the main looper and polls that queue until an item shows up.
 * The tests check both the server's replies and the state CacheUtils keeps afterwards.
 */
package com.renvitec.dd2002.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.renvitec.dd2002.net.InterfaceManager.LoginNet;
import com.renvitec.dd2002.net.InterfaceManager.PayInterface;
import com.renvitec.dd2002.net.common.CommonApiService;
import com.renvitec.dd2002.net.common.dto.OrderStatusDto;
import com.renvitec.dd2002.net.common.vo.LoginVO;
import com.renvitec.dd2002.net.common.vo.ProductVO;
import com.renvitec.dd2002.net.constants.FeatureEnum;
import com.renvitec.dd2002.net.constants.PayStatusEnum;
import com.renvitec.dd2002.net.constants.PayTypeEnum;
import com.renvitec.dd2002.net.event.AutoLoginEvent;
import com.renvitec.dd2002.net.event.DeleteUserEvent;
import com.renvitec.dd2002.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

/**
 * The backend client's own rules, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    /**
     * A blocking queue lets the test thread wait, with a timeout, for items added by subscribers
     * and callbacks.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this instance off the static default bus once the test ends.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLogin(AutoLoginEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onDelete(DeleteUserEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onPay(PayEvent event) {
        events.add(event);
    }

    /**
     * EventBus matches events by class, so any ArrayList posted lands here; that is how the
     * product list arrives.
     */
    @Subscribe
    public void onProducts(ArrayList<ProductVO> products) {
        events.add(products);
    }

    /**
     * Up to 200 rounds, each idling the main looper so main-thread deliveries run, then waiting up
     * to 50 ms: about 10 s before failing. Items come back in arrival order, and one of the wrong
     * type throws ClassCastException from the cast.
     */
    private <T> T next(Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object event = events.poll(50, TimeUnit.MILLISECONDS);
            if (event != null) {
                return type.cast(event);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String register() throws InterruptedException {
        // nanoTime gives each call a fresh name, so the first registration does not collide with
        // an existing user.
        String name = "u" + System.nanoTime();
        // The callback joins its two strings with "|"; success gives "name|pw1", as checked next.
        HttpManager.register(name, "pw1", (str, str2) -> events.add(str + "|" + str2));
        assertEquals(name + "|pw1", next(String.class));
        HttpManager.register(name, "pw2", (str, str2) -> events.add(str + "|" + str2));
        // Registering the same name again yields an empty first string and the server's
        // duplicate-name message.
        assertEquals("|用户名已存在", next(String.class));
        LoginNet.login(name, "pw1");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        return name;
    }

    @Test
    public void failedLoginKeepsUserLoggedOut() throws Exception {
        LoginNet.login("demo", "wrong");
        AutoLoginEvent failed = next(AutoLoginEvent.class);
        assertFalse(failed.isSuccess());
        assertEquals("用户名或密码错误", failed.getMsg());
        // A failed login leaves no cached user name and no cached need_pay config; both read as
        // "".
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        assertEquals("", CacheUtils.getLoginData().getConfig("need_pay", ""));

        LoginNet.login("demo", "123456");
        assertTrue(next(AutoLoginEvent.class).isSuccess());
        assertEquals("demo", CacheUtils.getUserPassword().getUserName());
        assertEquals("true", CacheUtils.getLoginData().getConfig("need_pay", ""));
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    @Test
    public void orderStaysUnpaidUntilTheServerIsToldItWasPaid() throws Exception {
        String name = register();
        PayInterface.getProductList();
        // The list arrives as a raw ArrayList; each element is cast to ProductVO and the first one
        // is used.
        ProductVO product = ((ArrayList<?>) next(ArrayList.class)).stream().map(ProductVO.class::cast).findFirst().get();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // PayDao gets the activity whose next started intent is checked below.
        PayDao.getInstance().setActivity(activity);

        PayInterface.pay(activity, product, PayTypeEnum.ALIPAY_APP, "", "");
        PayEvent started = next(PayEvent.class);
        assertTrue(started.isSucceed());
        // The started activity's data URI is the server's pay page for that order number.
        assertEquals(server.baseUrl() + "pay/" + started.getOrderNo(), shadowOf(activity).getNextStartedActivity().getDataString());
        CommonApiService api = HttpUtils.getInstance().getService(CommonApiService.class);
        assertEquals(PayStatusEnum.PENDING, api.orderStatus(new OrderStatusDto(started.getOrderNo())).getData().getPayStatus());
        // While the order is pending, the user has no features.
        assertTrue(api.userFeatures(new BaseDto()).getData().isEmpty());

        assertTrue(server.markPaid(server.latestOrderNo(name)));
        assertEquals(PayStatusEnum.PAID, api.orderStatus(new OrderStatusDto(started.getOrderNo())).getData().getPayStatus());
        LoginVO loginData = CacheUtils.getLoginData();
        // Features are fetched and written back into the cached login data before canUse is
        // checked, so canUse reads only the cache.
        loginData.setUserFeatures(api.userFeatures(new BaseDto()).getData());
        CacheUtils.setLoginData(loginData);
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));

        // After exitLogin, canUse turns false and the same order-status call no longer succeeds.
        CacheUtils.exitLogin();
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));
        assertFalse(api.orderStatus(new OrderStatusDto(started.getOrderNo())).success());
    }

    @Test
    public void deletingTheAccountNeedsItsPassword() throws Exception {
        String name = register();
        // A wrong password fails deletion and keeps the user cached as logged in.
        LoginNet.logoutAccount("wrong");
        DeleteUserEvent failed = next(DeleteUserEvent.class);
        assertFalse(failed.isSuccess());
        assertEquals("密码错误", failed.getMsg());
        assertEquals(name, CacheUtils.getUserPassword().getUserName());

        LoginNet.logoutAccount("pw1");
        assertTrue(next(DeleteUserEvent.class).isSuccess());
        // Successful deletion clears the cached name, and the deleted name can no longer log in.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
        LoginNet.login(name, "pw1");
        assertFalse(next(AutoLoginEvent.class).isSuccess());
    }
}
