/*
 * Mutable payment result built by chaining, since each setter returns the same object, e.g. new
 * PayResultEvent().setSuccess(true).setResult(text). Until set, success is false and result null.
 */
package com.renvitec.dd2002.net.event;

/**
 * Final outcome of a payment.
 */
public class PayResultEvent {
    private boolean success;
    private String result;

    public boolean isSuccess() {
        return success;
    }

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public String getResult() {
        return result;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }
}
