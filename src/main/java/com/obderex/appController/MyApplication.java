package com.obderex.appController;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.obderex.api.APICallServices;
import com.obderex.api.RestService;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application singleton holding the one Retrofit service. The JVM system property
 * "obderex.baseUrl" points the app at another backend (e.g. the local stand-in): then every
 * request, the blog's absolute URLs included, goes to that scheme, host and port.
 */
public class MyApplication extends Application {

    private static final String BASE_URL_PROPERTY = "obderex.baseUrl";

    private static MyApplication mInstance;
    private RestService restService;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public synchronized RestService getAPIInterface() {
        if (restService == null) {
            String override = System.getProperty(BASE_URL_PROPERTY);
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            String baseUrl = APICallServices.BASE_URL;
            if (override != null && !override.trim().isEmpty()) {
                baseUrl = override.trim();
                final HttpUrl target = HttpUrl.get(baseUrl);
                // Keep path and query, swap scheme, host and port.
                client.addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                });
            }
            // Retrofit only detects Android on Dalvik; post callbacks to the main thread as a
            // device would.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            restService = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build()
                    .create(RestService.class);
        }
        return restService;
    }
}
