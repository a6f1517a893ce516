/*
 * Carries one string result, set through a chainable setter or directly through the public field.
 */
package com.renvitec.dd2002.entity;

public class BaiduLocationEvent {

    public String result;


    public String getResult() {
        return result;
    }

    public BaiduLocationEvent setResult(String result) {
        this.result = result;
        return this;
    }


}
