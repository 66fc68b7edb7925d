/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt here: no network and no
 * real ads, it answers through the listeners as the SDK does. Only the members that the plug-in calls.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

/**
 * A splash ad. fetchAndShowIn answers later on the main thread: onNoAD for an empty position id,
 * else it shows a plain view in the container for five seconds, ticking each second, then
 * onADDismissed.
 */
public class SplashAD {
    private static final int SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;
    private final int fetchDelay;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(ViewGroup container) {
        Log.i(GDTAdSdk.TAG, "fetchAndShowIn posId=" + posId + " fetchDelay=" + fetchDelay);
        handler.post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(4000, "posId is empty"));
                return;
            }
            View ad = new View(activity);
            ad.setBackgroundColor(0xFF1976D2);
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            listener.onADPresent();
            listener.onADExposure();
            for (int left = SHOW_MILLIS; left > 0; left -= 1000) {
                final long millisUntilFinished = left;
                handler.postDelayed(() -> listener.onADTick(millisUntilFinished), SHOW_MILLIS - left);
            }
            handler.postDelayed(listener::onADDismissed, SHOW_MILLIS);
        });
    }
}
