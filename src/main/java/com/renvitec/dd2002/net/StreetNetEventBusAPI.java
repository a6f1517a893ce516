/*
 * Builds a search DTO from the arguments and runs the scenic-spot request on the network executor.
 * The parsed list, or its failure value, goes to the single callback.
 */
package com.renvitec.dd2002.net;

import com.renvitec.dd2002.net.common.CommonApiService;
import com.renvitec.dd2002.net.common.dto.SearchScenicSpotDto;
import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * Scenic-spot search by keyword. The callback comes off the main thread, with null when the
 * request failed.
 */
public class StreetNetEventBusAPI {

    public interface StreetListCallback {
        void callback(List<ScenicSpotVO> results);
    }

    /**
     * Keyword and tag are set even when null. International is always set, so this search always
     * narrows to domestic or foreign.
     */
    public static void getStreetList(String keyword, String tag, boolean international, int pageIndex, StreetListCallback callBack) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ScenicSpotVO>> res = HttpUtils.getInstance().getService(CommonApiService.class).scenicSpots(dto);
            callBack.callback(res.getDataOr(null));
        });
    }
}
