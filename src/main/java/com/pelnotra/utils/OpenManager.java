/*
 * Manages one app-open ad for the whole process. It registers for activity callbacks to track the
 * foreground activity, and for process lifecycle so each app start calls showAdIfAvailable unless
 * skipNextStart is set. loadAd requests an ad unless it already holds one loaded within the last
 * four hours. A show needs no ad on screen and at least showIntervalMinutes since showTime.
 * Dismissing the ad, or failing to show it, drops it and loads another.
 */
package com.pelnotra.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class OpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static, so it is shared by every instance; it is set when the ad appears and cleared when
     * the ad is dismissed.
     */
    public static boolean isShowingAd;

    public int showIntervalMinutes = 5;
    /**
     * Epoch milliseconds of the last show; at 0 the interval check passes at once.
     */
    public long showTime = 0;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public final Application application;
    public long loadTime = 0;
    /**
     * Only read in onStart; while it is true, app starts show nothing, and nothing in this class
     * sets it back.
     */
    public boolean skipNextStart = false;

    /**
     * Construction alone starts the tracking, because the instance registers itself for both
     * callback sources here.
     */
    public OpenManager(Application application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd(){
        // Returning early keeps a still-fresh ad instead of replacing it.
        if(isAdAvailable()) return;

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                // This stamp is what isLoadedWithin measures the four-hour freshness from.
                loadTime = (new Date()).getTime();
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                appOpenAd = null;
                                isShowingAd = false;
                                // Loading again right after dismissal gives the next app start an
                                // ad that is ready.
                                loadAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // A failed show uses the ad up, so it is dropped and another requested.
                                appOpenAd = null;
                                loadAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                                showTime = (new Date()).getTime();
                            }
                        };
                // The callback is attached to this loaded ad, so the dismiss, fail and show
                // handlers apply to its own show.
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        };

        AdRequest request = createAdRequest();
        // The request is asynchronous; the result only arrives later through loadCallback.
        AppOpenAd.load(application, "YOUR_APP_OPEN_AD_UNIT_ID", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public final AdRequest createAdRequest(){
        return new AdRequest.Builder().build();
    }

    /**
     * The hours are converted to milliseconds and compared strictly, e.g. 4 gives 14,400,000 ms,
     * so an ad loaded exactly that long ago no longer counts.
     */
    public final boolean isLoadedWithin(long hour){
        return (new Date()).getTime() - loadTime < hour * 60 * 60 * 1000;
    }

    public boolean isAdAvailable(){
        return appOpenAd != null && isLoadedWithin(4);
    }

    /**
     * The minutes become milliseconds, e.g. 5 gives 300,000; a gap of exactly that much already
     * passes.
     */
    public final boolean isIntervalElapsed(long minute){
        long now = (new Date()).getTime();
        return now - showTime >= minute * 1000 * 60;
    }

    /**
     * Takes seconds and stores milliseconds, e.g. 1,700 becomes 1,700,000, so callers must pass
     * epoch seconds for the comparison with the current Date time to hold.
     */
    public void setLastShowTime(long seconds){
        showTime = seconds * 1000;
    }

    public void showAdIfAvailable(){
        // We only want to show one ad at a time.
        if (!isShowingAd && isAdAvailable()) {
            // When the interval has not passed, the ad is kept for a later start and nothing is
            // loaded.
            if(isIntervalElapsed(showIntervalMinutes))
                appOpenAd.show(currentActivity);
        }
        else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started and resumed both record the activity, so the ad is shown over whichever came to
        // the front last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears the reference when any activity is destroyed, whichever one it is; the next start
        // or resume sets it again.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The process-wide ON_START fires when the app as a whole comes to the foreground, not for
        // each activity.
        if(!skipNextStart) showAdIfAvailable();
    }
}
