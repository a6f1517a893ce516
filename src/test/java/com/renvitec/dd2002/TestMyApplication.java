package com.renvitec.dd2002;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * MyApplication as Robolectric runs it in each test (it takes "Test" + the manifest's application
 * class when the tests hold one): every test starts on a fresh default EventBus. That bus is
 * static, so otherwise a test inherits the screens earlier tests left registered, and a main-thread
 * delivery still queued when Robolectric cleared the looper at an earlier test's end leaves the
 * bus's main-thread poster waiting for it for good: no ThreadMode.MAIN event arrives after that.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    /**
     * Nulling the static defaultInstance makes the next EventBus.getDefault() build a new bus, so
     * no test sees subscribers or a stuck main-thread poster from an earlier test.
     */
    @Override
    public void beforeTest(Method method) {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed field fails every test loudly instead of letting tests share one bus.
            throw new AssertionError(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
