/*
 * Runs the splash activity on Robolectric's paused main looper and moves the clock by hand to pin
 * down when it finishes. With an ad, the ad view appears once the posted work has run, and the
 * activity finishes at exactly 5000 ms. Since SplashBaseActivity skips its own time-out once
 * adReady is true, that finish has to come from the ad's dismissal. Without an ad, the error is
 * logged, adReady stays false, and the base class's time-out finishes the activity at 5000 ms.
 */
package com.lt.plugin.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.lt.plugin.PluginActivity;
import com.lt.plugin.SplashBaseActivity;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Advances the paused main looper's clock and runs whatever falls due within it.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void showsTheAdWhileItCountsDownAndFinishesWhenItIsDismissed() {
        Gdt gdt = new Gdt();
        gdt.initSdk(RuntimeEnvironment.getApplication());
        PluginActivity host = Robolectric.buildActivity(PluginActivity.class).setup().get();
        gdt.showSplash(host);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // The fetch delay comes from the intent's time-out, which showSplash set to 5000.
        assertEquals(List.of("init appId=sample-app-id", "fetchAndShowIn posId=sample-splash-id fetchDelay=5000"),
                GdtTest.log(GDTAdSdk.TAG));
        // Runs the posted work without moving the clock, after which the ad view sits alone in the
        // base class's container.
        idleFor(0);
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());
        assertTrue(splash.isAdReady());
        // At 4999 ms the time-out has not yet fallen due, and the ad is still marked ready.
        idleFor(4999);
        assertTrue(splash.isAdReady());
        assertFalse(splash.isFinishing());
        idleFor(1);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAnAdItLogsTheErrorAndFinishesAtTheTimeOut() {
        // Built by hand with no initSdk call and an empty position id, so the SDK answers onNoAD.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra(SplashBaseActivity.EXTRA_POS_ID, "")
                .putExtra(SplashBaseActivity.EXTRA_TIME_OUT, 5000);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();

        idleFor(4999);
        assertEquals(List.of("onNoAD 4000: posId is empty"), GdtTest.log("YM_GDT_Splash"));
        assertFalse(splash.isAdReady());
        assertFalse(splash.isFinishing());
        // At 5000 ms the base class's check finds adReady false and finishes the activity.
        idleFor(1);
        assertTrue(splash.isFinishing());
    }
}
