package com.garlazo.trainingbase.scjzzyjsxy.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garlazo.trainingbase.scjzzyjsxy.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the whole app, on the base URL of the string resource api_base_url.
 * Replies are parsed by Gson, and LiveData<Result<T>> methods go through LiveDataCallAdapterFactory.
 */
public class HttpClientManager {
    private static HttpClientManager instance;
    private final Client client;

    private HttpClientManager(Context context) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(context.getString(R.string.api_base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                // Callbacks on the main thread, as Retrofit gives them on a device (LoginTask sets its value there)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        client = new Client(retrofit);
    }

    public static synchronized HttpClientManager getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClientManager(context.getApplicationContext());
        }
        return instance;
    }

    public Client getClient() {
        return client;
    }

    public static class Client {
        private final Retrofit retrofit;

        Client(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        public <T> T createService(Class<T> service) {
            return retrofit.create(service);
        }
    }
}
