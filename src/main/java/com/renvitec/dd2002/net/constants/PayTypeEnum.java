/*
 * How an order is paid. PayDao.pay handles WXPAY_APP apart from every other value.
 */
package com.renvitec.dd2002.net.constants;

public enum PayTypeEnum {
    WXPAY_APP,
    ALIPAY_APP
}
