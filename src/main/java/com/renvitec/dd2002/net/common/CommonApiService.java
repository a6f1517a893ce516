/*
 * Maps each backend operation to a relative path and the type its data is parsed into. Every
 * method posts its DTO through HttpUtils via the shared post helper. Each call builds an anonymous
 * TypeToken subclass so the full generic type, such as List<ScenicSpotVO>, survives erasure and
 * reaches the parser.
 */
package com.renvitec.dd2002.net.common;

import com.google.gson.reflect.TypeToken;
import com.renvitec.dd2002.entity.CityBean;
import com.renvitec.dd2002.entity.CityCodeBean;
import com.renvitec.dd2002.net.BaseDto;
import com.renvitec.dd2002.net.DataResponse;
import com.renvitec.dd2002.net.HttpUtils;
import com.renvitec.dd2002.net.common.dto.LoginDto;
import com.renvitec.dd2002.net.common.dto.OrderDto;
import com.renvitec.dd2002.net.common.dto.OrderStatusDto;
import com.renvitec.dd2002.net.common.dto.SearchScenicSpotDto;
import com.renvitec.dd2002.net.common.vo.CountryVO;
import com.renvitec.dd2002.net.common.vo.LoginVO;
import com.renvitec.dd2002.net.common.vo.OrderVO;
import com.renvitec.dd2002.net.common.vo.ProductVO;
import com.renvitec.dd2002.net.common.vo.ScenicSpotVO;
import com.renvitec.dd2002.net.common.vo.UserFeatureVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The backend's endpoints. Each call blocks, so run it off the main thread.
 */
public class CommonApiService {

    /**
     * Only the reflected Type is passed on. HttpUtils' DataResponse is returned as is.
     */
    private static <T> DataResponse<T> post(String path, BaseDto body, TypeToken<T> type) {
        return HttpUtils.getInstance().post(path, body, type.getType());
    }

    /**
     * Object as the data type asks for no particular class. deleteUser does the same.
     */
    public DataResponse<Object> register(LoginDto dto) {
        return post("api/user/register", dto, new TypeToken<Object>() {});
    }

    public DataResponse<LoginVO> login(LoginDto dto) {
        return post("api/user/login", dto, new TypeToken<LoginVO>() {});
    }

    public DataResponse<Object> deleteUser(LoginDto dto) {
        return post("api/user/delete", dto, new TypeToken<Object>() {});
    }

    /**
     * userFeatures, configs, products, countries, busCities and subwayCities take a bare BaseDto,
     * so their body holds only what BaseDto itself carries.
     */
    public DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto) {
        return post("api/user/features", dto, new TypeToken<List<UserFeatureVO>>() {});
    }

    public DataResponse<Map<String, String>> configs(BaseDto dto) {
        return post("api/config/list", dto, new TypeToken<Map<String, String>>() {});
    }

    /**
     * Declared as ArrayList rather than List, so callers get the concrete list type.
     */
    public DataResponse<ArrayList<ProductVO>> products(BaseDto dto) {
        return post("api/pay/products", dto, new TypeToken<ArrayList<ProductVO>>() {});
    }

    /**
     * The same OrderVO type comes back from creating an order and from asking its status.
     */
    public DataResponse<OrderVO> createOrder(OrderDto dto) {
        return post("api/pay/order", dto, new TypeToken<OrderVO>() {});
    }

    public DataResponse<OrderVO> orderStatus(OrderStatusDto dto) {
        return post("api/pay/orderStatus", dto, new TypeToken<OrderVO>() {});
    }

    public DataResponse<List<CountryVO>> countries(BaseDto dto) {
        return post("api/scenic/countries", dto, new TypeToken<List<CountryVO>>() {});
    }

    /**
     * Both NRequestManager and StreetNetEventBusAPI reach the list through this one path,
     * differing only in the DTO they fill.
     */
    public DataResponse<List<ScenicSpotVO>> scenicSpots(SearchScenicSpotDto dto) {
        return post("api/scenic/list", dto, new TypeToken<List<ScenicSpotVO>>() {});
    }

    public DataResponse<CityBean> busCities(BaseDto dto) {
        return post("api/city/bus", dto, new TypeToken<CityBean>() {});
    }

    public DataResponse<CityCodeBean> subwayCities(BaseDto dto) {
        return post("api/city/subway", dto, new TypeToken<CityCodeBean>() {});
    }
}
