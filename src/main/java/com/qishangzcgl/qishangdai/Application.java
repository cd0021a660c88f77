package com.qishangzcgl.qishangdai;

import com.facebook.drawee.backends.pipeline.Fresco;

import okhttp3.OkHttpClient;

/**
 * The app's process: starts Fresco and holds the one OkHttpClient that every call uses.
 */
public class Application extends android.app.Application {
    private static Application instance;
    public OkHttpClient okHttpClient = new OkHttpClient();

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
    }
}
