/*
 * Single shared manager for banner, native and interstitial ads. initAdView creates a banner view
 * per index and loadAdView loads it later; native ads are loaded on demand and their results go
 * straight to the caller's listener. Interstitials sit in three slots loaded as a waterfall:
 * currentAdIndex names the slot being loaded, a failed load moves on to the next slot, and closing
 * a shown ad resets to slot 0. showInterstitialAd keeps a minimum gap between shown ads and
 * reports CODE_AD_NOT_SHOWED at once, or CODE_AD_CLOSED once a shown ad is closed.
 */
package com.pelnotra.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdManager {
    public static final int CODE_AD_CLOSED = 10000;
    public static final int CODE_AD_NOT_SHOWED = 10001;
    private SparseArray<AdView> bannerAds = new SparseArray<>();
    private SparseArray<InterstitialAd> interstitialAds = new SparseArray<>();
    /**
     * Slot of the interstitial currently being loaded, from 0 to 2. The ad listeners move it
     * forward, and the close handler and showInterstitialAd reset it.
     */
    private int currentAdIndex;
    /**
     * Time the last interstitial was closed, in seconds since the epoch. A value of 0 means none
     * yet, which lets the next show pass the interval check.
     */
    private long lastAdShownTime;
    /**
     * Minimum seconds between interstitials, 180 by default.
     */
    private long adIntervalSeconds = 3 * 60;
    /**
     * Only the most recent caller's listener is kept, so the close callback goes to whoever called
     * showInterstitialAd last.
     */
    private AdShowListener showListener;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public InterstitialAd getInterstitialAd(Context context, String adUnitId) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failure moves the waterfall one slot on, from 0 to 1 or from 1 to 2. A failure
                // at slot 2 stops loading until something resets the index.
                if (currentAdIndex == 0) {
                    currentAdIndex = 1;
                } else if (currentAdIndex == 1) {
                    currentAdIndex = 2;
                } else {
                    return;
                }
                loadCurrentAd();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After an ad closes, slot 0 is reloaded so the next show starts from the first
                // unit again; notifyAdClosed then records the close time.
                currentAdIndex = 0;
                loadCurrentAd();
                notifyAdClosed();
            }
        });
        return interstitialAd;
    }

    public void initAdView(Context context, String adUnitId, int index) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        if (TextUtils.isEmpty(adUnitId)) {
            // A blank unit ID falls back to this fixed one, as loadNativeAd does for native ads.
            adView.setAdUnitId("/6499/example/banner");
        } else {
            adView.setAdUnitId(adUnitId);
        }
        bannerAds.put(index, adView);
    }

    public void initInterstitialAds(Context context, String... adIds) {
        // Callers must pass at least three IDs, one per slot; any more are ignored. Only slot 0 is
        // loaded at first, and the others load as earlier slots fail.
        InterstitialAd firstInterstitialAd = getInterstitialAd(context, adIds[0]);
        InterstitialAd secondInterstitialAd = getInterstitialAd(context, adIds[1]);
        InterstitialAd thirdInterstitialAd = getInterstitialAd(context, adIds[2]);
        interstitialAds.put(0, firstInterstitialAd);
        interstitialAds.put(1, secondInterstitialAd);
        interstitialAds.put(2, thirdInterstitialAd);
        loadCurrentAd();
    }

    public void loadAdView(int index, AdViewListener listener) {
        AdView adView = bannerAds.get(index);
        // An index with no banner is ignored silently. The listener is called with the view each
        // time that view finishes loading.
        if (adView != null) {
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Code to be executed when an ad finishes loading.
                    listener.adViewLoaded(adView);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    public void loadNativeAd(Context context, String nativeAdId, AdMobNativeAdLoaderListener listener) {
        String adUnitId;
        if (TextUtils.isEmpty(nativeAdId)) {
            adUnitId = "/6499/example/native";
        } else {
            adUnitId = nativeAdId;
        }
        AdLoader adLoader = new AdLoader.Builder(context, adUnitId)
                .forUnifiedNativeAd(listener::onUnifiedAdLoad)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        listener.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdOpened() {
                        listener.onAdOpened();
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void setIntervalTime(long time) {
        adIntervalSeconds = time;
    }

    public void showInterstitialAd(boolean onCreate, AdShowListener showListener) {
        if (onCreate) {
            lastAdShownTime = 0;
        }
        this.showListener = showListener;

        //判断广告播放时间间隔
        long nowTime = System.currentTimeMillis() / 1000;
        // Example: with the default 180 s and the last ad closed at t=1000 s, a call at t=1100 s
        // reports not shown, while one at t=1180 s tries the slots. Passing onCreate as true
        // zeroes the last time, so the check then passes.
        if ((nowTime - lastAdShownTime) >= adIntervalSeconds) {
            InterstitialAd firstInterstitialAd = interstitialAds.get(0);
            InterstitialAd secondInterstitialAd = interstitialAds.get(1);
            InterstitialAd thirdInterstitialAd = interstitialAds.get(2);
            // The first loaded slot in the order 0, 1, 2 is shown. If none is loaded, the
            // waterfall restarts at slot 0 and the caller is told nothing was shown.
            if (firstInterstitialAd != null && firstInterstitialAd.isLoaded()) {
                firstInterstitialAd.show();
            } else if (secondInterstitialAd != null && secondInterstitialAd.isLoaded()) {
                secondInterstitialAd.show();
            } else if (thirdInterstitialAd != null && thirdInterstitialAd.isLoaded()) {
                thirdInterstitialAd.show();
            } else {
                currentAdIndex = 0;
                loadCurrentAd();
                notifyAdNotShown();
            }
        } else {
            notifyAdNotShown();
        }
    }

    private void notifyAdNotShown() {
        if (showListener != null) {
            showListener.showFinish(CODE_AD_NOT_SHOWED);
        }
    }

    /**
     * Loads whichever slot currentAdIndex names; a slot that was never set up makes this do
     * nothing.
     */
    private void loadCurrentAd() {
        if (interstitialAds.get(currentAdIndex) != null) {
            interstitialAds.get(currentAdIndex).loadAd(new AdRequest.Builder().build());
        }
    }

    private void notifyAdClosed() {
        lastAdShownTime = System.currentTimeMillis() / 1000;
        if (showListener != null) {
            showListener.showFinish(CODE_AD_CLOSED);
        }
    }

    private static class InstanceHolder {
        private static final AdManager INSTANCE = new AdManager();
    }

    public interface AdViewListener {
        void adViewLoaded(AdView adView);
    }

    public interface AdMobNativeAdLoaderListener {
        void onAdFailedToLoad(int errorCode);

        void onAdOpened();

        void onUnifiedAdLoad(UnifiedNativeAd unifiedNativeAd);
    }

    public interface AdShowListener {
        void showFinish(int provider);
    }

}
