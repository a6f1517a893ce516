package com.renvitec.dd2002.net;

import com.renvitec.dd2002.net.common.CommonApiService;
import com.renvitec.dd2002.net.common.dto.LoginDto;

/**
 * Registration. The callback comes off the main thread: (user name, password) on success,
 * ("", message) on failure.
 */
public class HttpManager {

    public interface RegisterCallBack {
        void onResult(String userName, String passwordOrMessage);
    }

    public static void register(String userName, String password, RegisterCallBack callBack) {
        // Runs on a pool thread, so the callback must switch to the main thread before touching
        // views.
        AppExecutors.runNetworkIO(() -> {
            // A network failure comes back as a reply with code -1, so the callback is still
            // called.
            DataResponse<Object> res = HttpUtils.getInstance().getService(CommonApiService.class).register(new LoginDto(userName, password));
            if (res.success()) {
                callBack.onResult(userName, password);
            } else {
                callBack.onResult("", res.getMsg());
            }
        });
    }
}
