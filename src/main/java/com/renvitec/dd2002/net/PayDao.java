/*
 * Keeps one shared instance that holds the activity and the WeChat API given through its setters.
 * pay reads whichever of them the pay type needs, so the matching setter must run before pay, or
 * pay returns false.
 */
package com.renvitec.dd2002.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.renvitec.dd2002.net.common.vo.OrderVO;
import com.renvitec.dd2002.net.constants.PayTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Starts paying an order: WeChat through the pay dialog's WeChat API, Alipay by opening the
 * order's pay page from the pay dialog's activity.
 */
public class PayDao {
    /**
     * Created eagerly. Every caller of getInstance shares its activity and api.
     */
    private static final PayDao INSTANCE = new PayDao();
    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so a caller can chain straight into pay.
     */
    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    /**
     * False when there is nothing to pay with.
     */
    public boolean pay(OrderVO order, PayTypeEnum type) {
        // Any type other than WXPAY_APP, which with this enum means ALIPAY_APP, goes on to the URL
        // path below.
        if (type == PayTypeEnum.WXPAY_APP) {
            Map<String, String> params = order.getPayParams();
            if (api == null || params == null) {
                return false;
            }
            PayReq req = new PayReq();
            // Each field is read by its exact key from payParams. A missing key leaves that field
            // null.
            req.appId = params.get("appId");
            req.partnerId = params.get("partnerId");
            req.prepayId = params.get("prepayId");
            req.packageValue = params.get("packageValue");
            req.nonceStr = params.get("nonceStr");
            req.timeStamp = params.get("timeStamp");
            req.sign = params.get("sign");
            // The boolean is the SDK's answer to sending the request, not the payment's outcome.
            return api.sendReq(req);
        }
        if (activity == null || order.getPayUrl() == null) {
            return false;
        }
        // ACTION_VIEW lets whatever app handles the URL show the page. True here only means the
        // page was started.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(order.getPayUrl())));
        return true;
    }
}
