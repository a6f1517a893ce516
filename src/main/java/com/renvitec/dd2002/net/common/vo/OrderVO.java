package com.renvitec.dd2002.net.common.vo;

import com.renvitec.dd2002.net.constants.PayStatusEnum;

import java.util.Map;

/**
 * An order; payUrl is the Alipay page to open, payParams the WeChat pay request.
 */
public class OrderVO {
    private String orderNo;
    private PayStatusEnum payStatus;
    private String payUrl;
    private Map<String, String> payParams;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Null when the server sends a status not in PayStatusEnum.
     */
    public PayStatusEnum getPayStatus() {
        return payStatus;
    }

    public String getPayUrl() {
        return payUrl;
    }

    /**
     * Null when the server sends none; PayDao.pay then returns false for WeChat pay.
     */
    public Map<String, String> getPayParams() {
        return payParams;
    }
}
