package com.renvitec.dd2002.net.event;

/**
 * Posted by the register screen with the new account's name and password.
 */
public class EventRegister {
    private final String userName;
    private final String password;

    /**
     * The login screen copies both values into its inputs, so the new account can log in at once.
     */
    public EventRegister(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
