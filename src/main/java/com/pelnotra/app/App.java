package com.pelnotra.app;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static Context sContext;
    private static AppExecutors sAppExecutors;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sAppExecutors = new AppExecutors();
    }

    public static Context getContext() {
        return sContext;
    }

    public static AppExecutors getAppExecutors() {
        return sAppExecutors;
    }
}
