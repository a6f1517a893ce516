/*
 * Single-method callback that hands one string result back to its caller.
 */
package com.renvitec.dd2002.entity;

public interface IDialogCallBack {
    void ok(String result);
}
