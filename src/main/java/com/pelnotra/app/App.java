/*
 * Builds the shared context, the single-thread disk executor and the Room database once, in
 * onCreate, and keeps them in static fields that the static getters hand out.
 */
package com.pelnotra.app;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.pelnotra.data.AppDatabase;

public class App extends Application {
    private static Context sContext;
    private static AppExecutors sAppExecutors;
    private static AppDatabase sDatabase;

    /**
     * Every getter returns null until this has run, so nothing may call them before the
     * application is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        sAppExecutors = new AppExecutors();
        sDatabase = Room.databaseBuilder(sContext, AppDatabase.class, "music.db").build();
    }

    public static Context getContext() {
        return sContext;
    }

    public static AppDatabase getDatabase() {
        return sDatabase;
    }

    public static AppExecutors getAppExecutors() {
        return sAppExecutors;
    }
}
