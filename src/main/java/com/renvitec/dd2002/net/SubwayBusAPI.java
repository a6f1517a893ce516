/*
 * Runs each city-list request on the network executor and posts its data to EventBus's default bus
 * rather than to a callback.
 */
package com.renvitec.dd2002.net;

import com.renvitec.dd2002.entity.CityBean;
import com.renvitec.dd2002.entity.CityCodeBean;
import com.renvitec.dd2002.net.common.CommonApiService;

import org.greenrobot.eventbus.EventBus;

/**
 * The bus and subway city lists, posted on EventBus; an empty bean when the request failed.
 */
public class SubwayBusAPI {

    public static void getCityList() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<CityBean> res = HttpUtils.getInstance().getService(CommonApiService.class).busCities(new BaseDto());
            // EventBus routes by event class, so CityBean and CityCodeBean subscribers each
            // receive only their own list.
            EventBus.getDefault().post(res.getDataOr(new CityBean()));
        });
    }

    public static void getCityCodeList() {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<CityCodeBean> res = HttpUtils.getInstance().getService(CommonApiService.class).subwayCities(new BaseDto());
            EventBus.getDefault().post(res.getDataOr(new CityCodeBean()));
        });
    }
}
