/*
 * Request body for CommonApiService.orderStatus, naming the order to look up.
 */
package com.renvitec.dd2002.net.common.dto;

import com.renvitec.dd2002.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    private String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
