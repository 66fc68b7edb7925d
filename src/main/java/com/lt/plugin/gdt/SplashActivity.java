/*
 * Loads a GDT splash ad into the container supplied by the base activity and maps SDK callbacks
 * onto that base. A dismissal or a click finishes the activity, a load or any countdown tick marks
 * the ad ready, and a missing ad logs its error and marks the ad not ready.
 */
package com.lt.plugin.gdt;

import android.util.Log;
import android.view.ViewGroup;

import com.lt.plugin.SplashBaseActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends SplashBaseActivity {

    @Override
    protected void loadSplashAd(final ViewGroup container, String posId, int timeOut) {
        new SplashAD(this, posId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                finish();
            }

            @Override
            public void onNoAD(AdError error) {
                // A null error logs as just "onNoAD "; otherwise the code and the message are
                // joined by a colon.
                String msg = error != null ? error.getErrorCode() + ": " + error.getErrorMsg() : "";
                Log.e("YM_GDT_Splash", "onNoAD " + msg);
                setAdReady(false);
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
                finish();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                setAdReady(true);
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                setAdReady(true);
            }
        }, timeOut).fetchAndShowIn(container);
    }
}
