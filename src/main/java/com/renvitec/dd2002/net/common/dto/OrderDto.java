/*
 * Request body for CommonApiService.createOrder: the chosen product's id and the way it will be
 * paid.
 */
package com.renvitec.dd2002.net.common.dto;

import com.renvitec.dd2002.net.BaseDto;
import com.renvitec.dd2002.net.constants.PayTypeEnum;

public class OrderDto extends BaseDto {
    private long productId;
    private PayTypeEnum payType;

    public OrderDto(long productId, PayTypeEnum payType) {
        this.productId = productId;
        this.payType = payType;
    }
}
