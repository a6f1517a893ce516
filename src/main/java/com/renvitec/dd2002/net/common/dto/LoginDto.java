package com.renvitec.dd2002.net.common.dto;

import com.renvitec.dd2002.net.BaseDto;

/**
 * A user name and password: sent to register, log in or delete the account, and kept by CacheUtils.
 */
public class LoginDto extends BaseDto {
    private String userName;
    private String password;

    /**
     * Both values are sent as given; empty input is for the caller to reject, as the login screen
     * does.
     */
    public LoginDto(String userName, String password) {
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
