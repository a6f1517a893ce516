/*
 * Runs the country and scenic-spot requests on the network executor and hands the parsed lists to
 * one MainDataCallBack. Each request calls only its own method of that callback.
 */
package com.renvitec.dd2002.net;

import com.renvitec.dd2002.net.common.CommonApiService;
import com.renvitec.dd2002.net.common.dto.SearchScenicSpotDto;
import com.renvitec.dd2002.net.common.vo.CountryVO;
import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Scenic-spot lists. Callbacks come off the main thread, with an empty list when the request failed.
 */
public class NRequestManager {

    /**
     * An implementer must provide both methods, though getCountryList calls only
     * callBackCountryData and getStreetList only callBackData.
     */
    public interface MainDataCallBack {
        void callBackData(List<ScenicSpotVO> data);

        void callBackCountryData(List<CountryVO> countryList);
    }

    public static void getCountryList(MainDataCallBack callBack) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<CountryVO>> res = HttpUtils.getInstance().getService(CommonApiService.class).countries(new BaseDto());
            callBack.callBackCountryData(res.getDataOr(new ArrayList<>()));
        });
    }

    /**
     * dto is captured and sent later on the network thread, so changing it after this call can
     * change what is sent.
     */
    public static void getStreetList(SearchScenicSpotDto dto, MainDataCallBack callBack) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ScenicSpotVO>> res = HttpUtils.getInstance().getService(CommonApiService.class).scenicSpots(dto);
            callBack.callBackData(res.getDataOr(new ArrayList<>()));
        });
    }
}
