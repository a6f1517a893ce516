/*
 * Carries the outcome of an account deletion. Both fields are final, so one subscriber cannot
 * change the event another one receives.
 */
package com.renvitec.dd2002.net.event;

/**
 * Posted when deleting the account ends.
 */
public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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
