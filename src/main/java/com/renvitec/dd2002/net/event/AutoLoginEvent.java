package com.renvitec.dd2002.net.event;

/**
 * Posted when a login (automatic or typed) ends; msg says why it failed.
 */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    /**
     * msg may be null or empty; the login screen then shows its own failure text.
     */
    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
