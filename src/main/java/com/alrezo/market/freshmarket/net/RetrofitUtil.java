/*
 * getInstance lazily creates one shared RetrofitUtil under the class lock. getCarApi hands out a
 * CarApi proxy built for the current AppConfig.BaseUrl. Each proxy call copies every Map argument
 * into a fresh HashMap without its null-valued entries, so the caller's map is left unchanged, and
 * then forwards the call to the Retrofit service.
 */
package com.alrezo.market.freshmarket.net;

import com.alrezo.market.freshmarket.AppConfig;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the CarApi built on AppConfig.BaseUrl, rebuilt when that URL changes. Null values of Map
 * arguments are dropped before the call, since Retrofit refuses them in a @FieldMap.
 */
public class RetrofitUtil {

    private static RetrofitUtil instance;

    private CarApi carApi;
    private String baseUrl;

    public static synchronized RetrofitUtil getInstance() {
        if (instance == null) {
            instance = new RetrofitUtil();
        }
        return instance;
    }

    public synchronized CarApi getCarApi() {
        // Comparing with the stored baseUrl rebuilds after a change. If BaseUrl moves from A to B,
        // the next call builds a service for B, while CarApi objects handed out earlier keep using
        // A.
        if (carApi == null || !AppConfig.BaseUrl.equals(baseUrl)) {
            baseUrl = AppConfig.BaseUrl;
            final CarApi service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(CarApi.class);
            carApi = (CarApi) Proxy.newProxyInstance(CarApi.class.getClassLoader(), new Class<?>[]{CarApi.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            if (args != null) {
                                for (int i = 0; i < args.length; i++) {
                                    if (args[i] instanceof Map) {
                                        // A HashMap does not keep insertion order, so form fields
                                        // may go out in a different order than the caller put them
                                        // in.
                                        Map<Object, Object> map = new HashMap<>();
                                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) args[i]).entrySet()) {
                                            if (entry.getValue() != null) {
                                                map.put(entry.getKey(), entry.getValue());
                                            }
                                        }
                                        args[i] = map;
                                    }
                                }
                            }
                            try {
                                return method.invoke(service, args);
                            } catch (InvocationTargetException e) {
                                // This rethrows the service's own exception, so a failure while
                                // building the request reaches the caller unwrapped.
                                throw e.getCause();
                            }
                        }
                    });
        }
        return carApi;
    }
}
