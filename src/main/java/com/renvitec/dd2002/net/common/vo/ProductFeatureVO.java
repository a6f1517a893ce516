package com.renvitec.dd2002.net.common.vo;

import com.renvitec.dd2002.net.constants.ExpireUnitEnum;

/**
 * One feature a product grants, limited by an amount and/or a time, or for life.
 */
public class ProductFeatureVO {
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    /**
     * Counts in expireUnit: 3 with MONTH is three months. It matters only when limitExpireTime is
     * true.
     */
    private int expireLength;
    private ExpireUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
