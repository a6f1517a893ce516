/*
 * Debounces taps: isClickAllowed returns true at most once per 800 ms, measured from the last
 * allowed call, and false in between.
 */
package app.util;

public class StartupGate {
    public static long lastClickTime = 0L;

    public static boolean isClickAllowed() {
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastClickTime >= 800) {
            lastClickTime = nowTime;
            return true;
        }
        return false;
    }
}
