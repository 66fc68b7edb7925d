/*
 * Stand-in for the host app's plug-in API (com.lt.plugin), which the host supplies at run time and
 * no registry serves. Only the members that the plug-in calls.
 */
package com.lt.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The host's splash screen. It gives the plug-in's subclass a container for the ad and finishes
 * at the time-out unless the subclass has said that its ad is ready.
 */
public abstract class SplashBaseActivity extends Activity {
    public static final String EXTRA_BOTTOM = "bottom";
    public static final String EXTRA_TIME_OUT = "timeOut";
    public static final String EXTRA_POS_ID = "posId";

    private boolean adReady = false;

    public static void start(Activity activity, Class<? extends SplashBaseActivity> splashClass,
                             boolean bottom, int timeOut, String posId) {
        activity.startActivity(new Intent(activity, splashClass)
                .putExtra(EXTRA_BOTTOM, bottom)
                .putExtra(EXTRA_TIME_OUT, timeOut)
                .putExtra(EXTRA_POS_ID, posId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        int timeOut = getIntent().getIntExtra(EXTRA_TIME_OUT, 0);
        loadSplashAd(container, getIntent().getStringExtra(EXTRA_POS_ID), timeOut);
        container.postDelayed(() -> {
            if (!adReady) {
                finish();
            }
        }, timeOut);
    }

    protected abstract void loadSplashAd(ViewGroup container, String posId, int timeOut);

    public void setAdReady(boolean ready) {
        adReady = ready;
    }

    public boolean isAdReady() {
        return adReady;
    }
}
