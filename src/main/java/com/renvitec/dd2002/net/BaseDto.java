package com.renvitec.dd2002.net;

import com.renvitec.dd2002.net.common.vo.LoginVO;

/**
 * Body of every request: it carries the logged-in user's id and token, if any.
 */
public class BaseDto {
    private String userId;
    private String token;

    /**
     * The id and token are read when the object is built; a later login does not update it.
     */
    public BaseDto() {
        LoginVO loginData = CacheUtils.getLoginData();
        userId = loginData.getUserId();
        token = loginData.getToken();
    }
}
