package com.renvitec.dd2002.net;

import android.app.Activity;

import com.renvitec.dd2002.net.common.CommonApiService;
import com.renvitec.dd2002.net.common.dto.LoginDto;
import com.renvitec.dd2002.net.common.dto.OrderDto;
import com.renvitec.dd2002.net.common.vo.LoginVO;
import com.renvitec.dd2002.net.common.vo.OrderVO;
import com.renvitec.dd2002.net.common.vo.ProductVO;
import com.renvitec.dd2002.net.constants.PayTypeEnum;
import com.renvitec.dd2002.net.event.AutoLoginEvent;
import com.renvitec.dd2002.net.event.DeleteUserEvent;
import com.renvitec.dd2002.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * Account and payment calls. Each runs off the main thread and posts its outcome on EventBus.
 */
public class InterfaceManager {

    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    public static class LoginNet {

        /**
         * Fetches the config values for a guest.
         */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                // Posts nothing: the configs only land in the cache, and a failure keeps the old
                // ones.
                DataResponse<Map<String, String>> res = api().configs(new BaseDto());
                if (res.success()) {
                    // Reads the cache again so the user fields stay and only the configs are
                    // replaced.
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setConfigs(res.getData());
                    CacheUtils.setLoginData(loginData);
                }
            });
        }

        /**
         * Only a successful login is cached; a failed one leaves the cache as it was.
         */
        public static void login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> res = api().login(new LoginDto(userName, password));
                if (res.success()) {
                    CacheUtils.setLoginData(res.getData());
                    // Saved after the login data, so the stored account is only ever one that
                    // logged in.
                    CacheUtils.setUserPassword(userName, password);
                }
                // Posted on failure too, with the server's message or the network one.
                EventBus.getDefault().post(new AutoLoginEvent(res.success(), res.getMsg()));
            });
        }

        /**
         * Logs in again with the cached account, so the login data is fetched anew.
         */
        public static void resetLoginDate() {
            // Read on the calling thread; with no saved account this logs in with an empty name
            // and password.
            LoginDto user = CacheUtils.getUserPassword();
            login(user.getUserName(), user.getPassword());
        }

        /**
         * Deletes the logged-in account, confirmed by its password; on success the user is logged out.
         */
        public static void logoutAccount(String password) {
            // The name is read now, before the pool thread runs, so a logout in between does not
            // change whose account is deleted.
            String userName = CacheUtils.getUserPassword().getUserName();
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Object> res = api().deleteUser(new LoginDto(userName, password));
                if (res.success()) {
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent(res.success(), res.getMsg()));
            });
        }
    }

    public static class PayInterface {

        /**
         * Posts the product list as an ArrayList of ProductVO, empty when it could not be had.
         */
        public static void getProductList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<ArrayList<ProductVO>> res = api().products(new BaseDto());
                // Posts the list itself, not a wrapper event, so subscribers listen for ArrayList;
                // any failure gives an empty list.
                EventBus.getDefault().post(res.getDataOr(new ArrayList<>()));
            });
        }

        /**
         * Orders the product and hands the order to PayDao to pay; a PayEvent tells whether paying
         * started. The order stays unpaid until the server learns it was paid.
         */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum type, String s, String s2) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<OrderVO> res = api().createOrder(new OrderDto(product.getId(), type));
                if (!res.success()) {
                    // No order number, as no order was created.
                    EventBus.getDefault().post(new PayEvent(false, null, res.getMsg()));
                    return;
                }
                OrderVO order = res.getData();
                // PayDao.pay runs on the main thread, while the failure above is posted from the
                // pool thread, so subscribers get PayEvent from either.
                activity.runOnUiThread(() -> {
                    boolean started = PayDao.getInstance().pay(order, type);
                    // When paying did not start, the order number is still sent, since the order
                    // already exists on the server.
                    EventBus.getDefault().post(new PayEvent(started, order.getOrderNo(), started ? "" : "无法打开支付"));
                });
            });
        }
    }
}
