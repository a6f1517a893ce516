package com.renvitec.dd2002.net.event;

/**
 * Posted when a payment was started for an order (or could not be).
 */
public class PayEvent {
    private final boolean succeed;
    private final String orderNo;
    private final String msg;

    /**
     * succeed only means the payment was started; the order's final state comes later.
     */
    public PayEvent(boolean succeed, String orderNo, String msg) {
        this.succeed = succeed;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
