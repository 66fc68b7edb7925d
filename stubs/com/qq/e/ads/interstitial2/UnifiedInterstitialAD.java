/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt here: no network and no
 * real ads, it answers through the listeners as the SDK does. Only the members that the plug-in calls.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * An interstitial, shown in a window or full screen. Loading answers later on the main thread:
 * onNoAD for an empty position id, else onADReceive.
 */
public class UnifiedInterstitialAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private VideoOption videoOption;
    private int minVideoDuration;
    private int maxVideoDuration;
    private DownloadConfirmListener downloadConfirmListener;
    private boolean valid;
    private boolean shown;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMinVideoDuration(int seconds) {
        minVideoDuration = seconds;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void loadAD() {
        load("loadAD");
    }

    public void loadFullScreenAD() {
        load("loadFullScreenAD");
    }

    private void load(String request) {
        Log.i(GDTAdSdk.TAG, request + " posId=" + posId);
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4000, "posId is empty"));
                return;
            }
            valid = true;
            listener.onADReceive();
        });
    }

    /** From receipt until the ad is shown, closed or destroyed. */
    public boolean isValid() {
        return valid;
    }

    public void show(Activity activity) {
        show("show");
    }

    public void showFullScreenAD(Activity activity) {
        show("showFullScreenAD");
    }

    private void show(String request) {
        Log.i(GDTAdSdk.TAG, request + " posId=" + posId);
        valid = false;
        shown = true;
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        valid = false;
        if (shown) {
            shown = false;
            listener.onADClosed();
        }
    }

    public void destroy() {
        valid = false;
        destroyed = true;
    }
}
