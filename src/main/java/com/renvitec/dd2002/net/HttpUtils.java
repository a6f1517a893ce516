package com.renvitec.dd2002.net;

import com.google.gson.reflect.TypeToken;
import com.renvitec.dd2002.net.util.GsonUtil;
import com.renvitec.dd2002.net.util.HttpUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * The client of the app's backend: JSON POSTs to paths under the base address.
 * The base address is the system property {@value #BASE_URL_PROPERTY} (e.g. "http://127.0.0.1:8080/"),
 * read when a request is built.
 */
public class HttpUtils {
    public static final String BASE_URL_PROPERTY = "dd2002.api.base";
    private static HttpUtils instance;
    private final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * Synchronized so two threads cannot create two instances.
     */
    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * One instance of each service class (its constructor takes no argument).
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> serviceClass) {
        // The lock on the instance makes each service get created once, even when pool threads ask
        // at the same time.
        Object service = services.get(serviceClass);
        if (service == null) {
            try {
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing or inaccessible no-argument constructor surfaces as
                // IllegalArgumentException.
                throw new IllegalArgumentException(e);
            }
            services.put(serviceClass, service);
        }
        return (T) service;
    }

    /**
     * Posts body as JSON to path; a network failure gives code -1.
     */
    public <T> DataResponse<T> post(String path, Object body, Type dataType) {
        // Builds DataResponse of dataType, e.g. DataResponse<LoginVO>, so Gson fills data with the
        // right class.
        Type responseType = TypeToken.getParameterized(DataResponse.class, dataType).getType();
        try {
            // With the property unset, the path is used as given.
            String json = HttpUtil.postJson(System.getProperty(BASE_URL_PROPERTY, "") + path, GsonUtil.toJson(body));
            DataResponse<T> response = GsonUtil.fromJson(json, responseType);
            // A null parse result falls through to the same -1 reply as a network failure.
            if (response != null) {
                return response;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DataResponse<>(-1, "网络连接失败，请重试");
    }
}
