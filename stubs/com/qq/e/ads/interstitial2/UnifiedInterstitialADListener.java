/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt here: no network and no
 * real ads, it answers through the listeners as the SDK does. Only the members that the plug-in calls.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
