/*
 * Gives out three Retrofit instances that all use the same base URL and differ only in their
 * converter. Each one is created on the first call to its getter and cached in a static field.
 * Later calls return the cached instance.
 */
package app.network;

import app.media.ApiUrls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import retrofit2.Retrofit;
import gsonconverter.GsonConverterFactory;

public class ApiClient {
    /**
     * Three caches, one per getter. getPlainClient fills secondaryClient, and getSecondaryClient
     * fills plainClient.
     */
    private static Retrofit apiClient;
    private static Retrofit plainClient;
    private static Retrofit secondaryClient;
    private static Gson gson;

    public static Retrofit getApiClient() {
        // Builds a new lenient Gson on every call, but only the first call's Gson reaches the
        // cached Retrofit.
        gson = new GsonBuilder().setLenient().create();
        if (apiClient == null)
            apiClient = new Retrofit.Builder()
                    .baseUrl(ApiUrls.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        return apiClient;
    }

    public static Retrofit getPlainClient() {
        // Builds a new Gson, but the converter below is created with no arguments, so this
        // Retrofit does not use that Gson.
        gson = new GsonBuilder().setLenient().create();
        if (secondaryClient == null)
            secondaryClient = new Retrofit.Builder()
                    .baseUrl(ApiUrls.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        return secondaryClient;
    }

    public static Retrofit getSecondaryClient() {
        // The scalars converter turns response bodies into plain values such as String, without
        // any JSON mapping.
        if (plainClient == null)
            plainClient = new Retrofit.Builder()
                    .baseUrl(ApiUrls.baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        return plainClient;
    }
}
