package com.braravia.fio.retrofit.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API's Retrofit clients, one per API version. The server's address is the setting "fio.api.url"
 * (a system property, as callers have no Context), which points at this machine by default.
 */
public class ApiClient {

    public static final String API_URL_SETTING = "fio.api.url";
    private static final String DEFAULT_API_URL = "http://127.0.0.1:8080/";
    private static final String DEFAULT_VERSION = "2";

    private static final Map<String, Retrofit> sClients = new HashMap<>();

    /** The server's address: the setting, or this machine. */
    public static String getServerUrl() {
        return System.getProperty(API_URL_SETTING, DEFAULT_API_URL);
    }

    public static Retrofit getClient() {
        return getClient(DEFAULT_VERSION);
    }

    /**
     * The method is synchronized so the HashMap stays consistent and each base url gets exactly
     * one client, even when called from several threads.
     */
    public static synchronized Retrofit getClient(String apiVersion) {
        // The setting must end with "/", because "api/v" is appended straight after it.
        String baseUrl = getServerUrl() + "api/v" + apiVersion + "/";
        // Clients are cached by full base url. A changed setting or version builds a new client,
        // while earlier clients stay in the map.
        Retrofit client = sClients.get(baseUrl);
        if (client == null) {
            client = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    // Callbacks on the main thread, as on a device, wherever the VM runs.
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
            sClients.put(baseUrl, client);
        }
        return client;
    }
}
