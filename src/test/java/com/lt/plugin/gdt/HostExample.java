/*
 * Plays the host app's part end to end. It initializes the SDK and opens a PluginActivity. If
 * showSplash started a splash, it runs that activity and advances the clock one second at a time
 * until the splash finishes. It then makes each ad call by reflection, passing a callback that
 * prints the result code. ShadowLog prints the SDK's log and the emitted events beside these
 * lines.
 */
package com.lt.plugin.gdt;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lt.plugin.PluginActivity;
import com.lt.plugin.PluginCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: does the host app's part and no more. mvn test -Dtest=HostExample runs it, and
 * -Dcall=NAME -Darg='JSON' makes one ad call of your own instead of the samples.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Pairs of method name and JSON argument. Each name must be a public Gdt method taking
     * (JSONObject, PluginActivity, PluginCallback), or getMethod throws.
     */
    private static final String[][] SAMPLES = {
            {"interaction", "{\"codeId\":\"sample-interaction-id\"}"},
            {"interactionFullScreen", "{\"codeId\":\"sample-full-screen-id\"}"},
            {"rewardVideo", "{\"codeId\":\"sample-reward-id\",\"volumeOn\":true,\"userId\":\"user-1\",\"extraInfo\":\"level-3\"}"},
            {"setChannel", "{\"channel\":7}"},
    };

    @Test
    public void run() throws Exception {
        // Sends every Log call, including the SDK log and the events, to standard output.
        ShadowLog.stream = System.out;
        Gdt gdt = new Gdt();
        gdt.initSdk(RuntimeEnvironment.getApplication());
        PluginActivity page = Robolectric.buildActivity(PluginActivity.class).setup().get();
        System.out.println("showSplash: " + gdt.showSplash(page));
        Intent splashIntent = shadowOf(page).getNextStartedActivity();
        // Null when showSplash started no activity, in which case the splash step is skipped.
        if (splashIntent != null) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
            int seconds = 0;
            while (!splash.isFinishing()) {
                // Each pass moves the clock by one second. With the 5000 ms splash the tests
                // expect, seconds ends at 5.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                seconds++;
            }
            System.out.println("splash closed after " + seconds + " s");
        }

        String call = System.getProperty("call");
        // -Dcall replaces all of the samples with one call, and its argument falls back to {} when
        // -Darg is absent.
        String[][] calls = call == null ? SAMPLES : new String[][] {{call, System.getProperty("arg", "{}")}};
        for (String[] each : calls) {
            System.out.println("call " + each[0] + " " + each[1]);
            PluginCallback callback = (code, message) -> System.out.println("callback " + each[0] + ": " + code);
            Gdt.class.getMethod(each[0], JSONObject.class, PluginActivity.class, PluginCallback.class)
                    .invoke(gdt, new JSONObject(each[1]), page, callback);
            // Delivers the SDK's posted answers before the next call begins, so each call's output
            // stays grouped.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
