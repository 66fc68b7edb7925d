/*
 * Exercises Gdt's public calls against the SDK classes in the test build, which log their requests
 * under GDTAdSdk.TAG and answer listeners through posted main-thread messages. Each test makes a
 * call, runs the looper with idle() so the posted answers arrive, and then compares three records:
 * the codes handed to the PluginCallback, the SDK log, and the events Gdt emitted to the host,
 * which are reduced to short strings. Ordering is part of what is checked, such as the close of a
 * previous interstitial before the next one loads, or a reward video being shown from within its
 * load callback.
 */
package com.lt.plugin.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lt.plugin.PluginActivity;
import com.lt.plugin.PluginBase;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.SplashBaseActivity;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GdtTest {
    /**
     * The message that the events expect for an AdError with code 4000, rendered as JSON.
     */
    private static final String NO_AD = "{\"errorCode\":4000,\"errorMsg\":\"posId is empty\"}";

    /**
     * JUnit builds a new test instance per test method, so each test starts with a fresh Gdt and
     * an empty codes list.
     */
    private final Gdt gdt = new Gdt();
    private final List<Integer> codes = new ArrayList<>();
    private final PluginCallback callback = (code, message) -> codes.add(code);
    private PluginActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(PluginActivity.class).setup().get();
    }

    /**
     * Only the message text is kept. SplashActivityTest uses this too.
     */
    static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Each event the host received, as "name codeId action [message]". */
    private static List<String> events() throws JSONException {
        List<String> events = new ArrayList<>();
        for (String line : log(PluginBase.EVENT_TAG)) {
            String[] parts = line.split(" ", 2);
            JSONObject data = new JSONObject(parts[1]);
            events.add(parts[0] + " " + data.getString("codeId") + " " + data.getString("action")
                    + (data.has("message") ? " " + data.getString("message") : ""));
        }
        return events;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showSplashStartsTheSplashOnlyAfterInitSdk() {
        // Without initSdk, showSplash reports false and starts no activity.
        assertFalse(gdt.showSplash(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        gdt.initSdk(RuntimeEnvironment.getApplication());
        assertEquals(List.of("init appId=sample-app-id"), log(GDTAdSdk.TAG));
        assertTrue(gdt.showSplash(activity));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("sample-splash-id", intent.getStringExtra(SplashBaseActivity.EXTRA_POS_ID));
        // p_gdt_bottom is true in res/values/bools.xml.
        assertTrue(intent.getBooleanExtra(SplashBaseActivity.EXTRA_BOTTOM, false));
        // The splash is expected to get a 5000 ms time-out.
        assertEquals(5000, intent.getIntExtra(SplashBaseActivity.EXTRA_TIME_OUT, 0));
    }

    @Test
    public void setChannelSetsTheChannelOnlyFromAFittingConfig() throws JSONException {
        gdt.setChannel(new JSONObject("{\"channel\": 7}"), activity, callback);
        assertEquals(7, GlobalSetting.getChannel());
        assertEquals(List.of(0), codes);

        // The test expects a config that does not fit ChannelConfig to leave the channel at 7 and
        // to call back nothing.
        gdt.setChannel(new JSONObject("{\"channel\": \"seven\"}"), activity, callback);
        assertEquals(7, GlobalSetting.getChannel());
        assertEquals(List.of(0), codes);
    }

    @Test
    public void interactionShowsTheAdOnReceiptAndClosesThePreviousOne() throws JSONException {
        gdt.interaction(new JSONObject("{\"codeId\": \"a\"}"), activity, callback);
        // Code 0 arrives before idle(), that is, before the SDK has answered the load.
        assertEquals(List.of(0), codes);
        idle();
        // The ad is opened and exposed straight after onADReceive, with no further call from the
        // host.
        assertEquals(List.of("Interaction a onADReceive isValid: true", "Interaction a onADOpened",
                "Interaction a onADExposure"), events());

        gdt.interaction(new JSONObject("{\"codeId\": \"b\"}"), activity, callback);
        // Index 3 is read before idle(), so ad a is closed synchronously within the second call,
        // ahead of b's load.
        assertEquals("Interaction a onADClosed", events().get(3));
        idle();
        assertEquals(List.of("Interaction b onADReceive isValid: true", "Interaction b onADOpened",
                "Interaction b onADExposure"), events().subList(4, 7));
    }

    @Test
    public void interactionFullScreenLoadsAndShowsAFullScreenAd() throws JSONException {
        gdt.interactionFullScreen(new JSONObject("{\"codeId\": \"f\"}"), activity, callback);
        idle();
        assertEquals(List.of(0), codes);
        assertEquals(List.of("loadFullScreenAD posId=f", "showFullScreenAD posId=f"), log(GDTAdSdk.TAG));
        assertEquals(List.of("InteractionFullScreen f onADReceive", "InteractionFullScreen f onADOpened",
                "InteractionFullScreen f onADExposure"), events());
    }

    @Test
    public void rewardVideoHandsItsOptionsToTheSdkAndReportsTheReward() throws JSONException {
        gdt.rewardVideo(new JSONObject(
                "{\"codeId\": \"r\", \"volumeOn\": true, \"userId\": \"u1\", \"extraInfo\": \"x1\"}"), activity, callback);
        idle();
        assertEquals(List.of(0), codes);
        assertEquals(List.of("loadAD posId=r volumeOn=true userId=u1 customData=x1"), log(GDTAdSdk.TAG));
        // onVideoCached comes after onADClose, which means the ad is shown inside onADLoad. The
        // SDK's loadAD fires onVideoCached only after onADLoad returns.
        assertEquals(List.of("RewardVideo r onADLoad", "RewardVideo r onADShow", "RewardVideo r onADExpose",
                "RewardVideo r onVideoComplete", "RewardVideo r onReward", "RewardVideo r onADClose",
                "RewardVideo r onVideoCached"), events());

        // A second request before the first loads: each loaded ad is still the one shown.
        gdt.rewardVideo(new JSONObject("{\"codeId\": \"a\"}"), activity, callback);
        gdt.rewardVideo(new JSONObject("{\"codeId\": \"b\"}"), activity, callback);
        idle();
        // containsAll is used rather than an exact order, since only the showing of both ads is at
        // stake.
        assertTrue(events().containsAll(List.of("RewardVideo a onADShow", "RewardVideo b onADShow")));
    }

    @Test
    public void anEmptyCodeIdReportsTheSdkError() throws JSONException {
        gdt.interaction(new JSONObject("{\"codeId\": \"\"}"), activity, callback);
        gdt.rewardVideo(new JSONObject("{\"codeId\": \"\"}"), activity, callback);
        idle();
        // An empty codeId leaves two spaces between the name and the action.
        assertEquals(List.of("Interaction  onNoAD " + NO_AD, "RewardVideo  onError " + NO_AD), events());
    }
}
