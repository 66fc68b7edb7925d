/*
 * Bridges a plugin host to the GDT ad SDK. initSdk starts the SDK when the app id string is
 * non-empty, and only then can showSplash launch SplashActivity. The three ad methods each parse a
 * JSON argument into a config, build and load an ad, and answer the callback at once with code 0.
 * Ad outcomes arrive later through SDK listener methods, which forward each step to reportAdEvent
 * and on to emitEvent under one fixed event name per ad type. Each listener also attaches the
 * shared static downloadConfirmListener when its ad loads.
 */
package com.lt.plugin.gdt;

import android.app.Application;
import android.text.TextUtils;

import com.lt.plugin.CallbackHelper;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.IPluginSplash;
import com.lt.plugin.PluginActivity;
import com.lt.plugin.PluginBase;
import com.lt.plugin.PluginCallback;
import com.lt.plugin.PluginUtils;
import com.lt.plugin.SplashBaseActivity;
import com.lt.plugin.gdt.dialog.DownloadConfirmDialog;
import com.lt.plugin.gdt.model.ChannelConfig;
import com.lt.plugin.gdt.model.InteractionConfig;
import com.lt.plugin.gdt.model.InteractionFullScreenConfig;
import com.lt.plugin.gdt.model.RewardVideoConfig;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import org.json.JSONObject;

public class Gdt extends PluginBase implements IPluginApplicationInit, IPluginSplash {

    /**
     * Set only by initSdk, after GDTAdSdk.init runs with a non-empty app id; while it is false,
     * showSplash shows nothing.
     */
    private boolean sdkInitialized = false;

    /**
     * Holds the current windowed interstitial; interaction closes and destroys the previous one
     * before replacing it.
     */
    private UnifiedInterstitialAD interstitialAD = null;

    private UnifiedInterstitialAD interstitialFullScreenAD = null;

    /**
     * Holds the last reward ad created; rewardVideo overwrites it without closing or destroying
     * the earlier ad.
     */
    private RewardVideoAD rewardVideoAD = null;

    /**
     * The ad is shown from onADReceive, not here, so the immediate callback only confirms that
     * loading started. If the JSON does not parse into a config, the method returns without
     * calling the callback at all.
     */
    public void interaction(JSONObject arg, final PluginActivity appActivity, final PluginCallback callbackContext) {
        final InteractionConfig config = PluginUtils.fromJson(arg.toString(), InteractionConfig.class);
        if (config == null) {
            return;
        }
        final String event = "Interaction";
        // Releases the previous interstitial before a new one takes the field, so a second call
        // replaces the ad rather than adding another.
        if (interstitialAD != null) {
            interstitialAD.close();
            interstitialAD.destroy();
            interstitialAD = null;
        }
        interstitialAD = new UnifiedInterstitialAD(appActivity,
                config.codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                reportAdEvent(event, config.codeId, "onADClicked", null);
            }

            @Override
            public void onADClosed() {
                reportAdEvent(event, config.codeId, "onADClosed", null);
            }

            @Override
            public void onADExposure() {
                reportAdEvent(event, config.codeId, "onADExposure", null);
            }

            @Override
            public void onADLeftApplication() {
                reportAdEvent(event, config.codeId, "onADLeftApplication", null);
            }

            @Override
            public void onADOpened() {
                reportAdEvent(event, config.codeId, "onADOpened", null);
            }

            @Override
            public void onADReceive() {
                // The listener is attached before the ad is shown, so download confirmations for
                // this ad go through DownloadConfirmDialog. Here isValid only records that the
                // field is non-null, and it goes into the message as, for example, "isValid:
                // true".
                interstitialAD.setDownloadConfirmListener(downloadConfirmListener);
                boolean isValid = interstitialAD != null;
                reportAdEvent(event, config.codeId, "onADReceive", "isValid: " + isValid);
                if (isValid)
                    interstitialAD.show(appActivity);
            }

            @Override
            public void onNoAD(AdError error) {
                reportAdEvent(event, config.codeId, "onNoAD", PluginUtils.toJson(error));
            }

            @Override
            public void onRenderFail() {
                reportAdEvent(event, config.codeId, "onRenderFail", null);
            }

            @Override
            public void onRenderSuccess() {
                reportAdEvent(event, config.codeId, "onRenderSuccess", null);
            }

            @Override
            public void onVideoCached() {
                reportAdEvent(event, config.codeId, "onVideoCached", null);
            }
        });
        // Plays video with sound and passes autoplay policy 1 to the SDK; of the two
        // interstitials, only this windowed one sets a policy.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .setAutoPlayPolicy(1)
                .build();
        interstitialAD.setVideoOption(videoOption);
        // Both interstitial variants pass the same video length bounds, 1 and 60, to the SDK.
        interstitialAD.setMinVideoDuration(1);
        interstitialAD.setMaxVideoDuration(60);
        interstitialAD.loadAD();
        // Code 0 with an empty message goes out as soon as loading starts; failures such as onNoAD
        // reach the caller only as events.
        CallbackHelper.callback(0, "", callbackContext);
    }

    /**
     * Follows the same flow as interaction, but in its own field, so a windowed ad and a
     * full-screen ad can coexist; it loads with loadFullScreenAD and shows with showFullScreenAD.
     */
    public void interactionFullScreen(JSONObject arg, final PluginActivity appActivity, final PluginCallback callbackContext) {
        final InteractionFullScreenConfig config = PluginUtils.fromJson(arg.toString(), InteractionFullScreenConfig.class);
        if (config == null) {
            return;
        }
        final String event = "InteractionFullScreen";
        if (interstitialFullScreenAD != null) {
            interstitialFullScreenAD.close();
            interstitialFullScreenAD.destroy();
            interstitialFullScreenAD = null;
        }
        interstitialFullScreenAD = new UnifiedInterstitialAD(appActivity,
                config.codeId, new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                reportAdEvent(event, config.codeId, "onADClicked", null);
            }

            @Override
            public void onADClosed() {
                reportAdEvent(event, config.codeId, "onADClosed", null);
            }

            @Override
            public void onADExposure() {
                reportAdEvent(event, config.codeId, "onADExposure", null);
            }

            @Override
            public void onADLeftApplication() {
                reportAdEvent(event, config.codeId, "onADLeftApplication", null);
            }

            @Override
            public void onADOpened() {
                reportAdEvent(event, config.codeId, "onADOpened", null);
            }

            @Override
            public void onADReceive() {
                interstitialFullScreenAD.setDownloadConfirmListener(downloadConfirmListener);
                reportAdEvent(event, config.codeId, "onADReceive", null);
                // Shows the ad only when the SDK reports it as still valid, whereas the windowed
                // path checks only for non-null.
                if (interstitialFullScreenAD != null && interstitialFullScreenAD.isValid()) {
                    interstitialFullScreenAD.showFullScreenAD(appActivity);
                }
            }

            @Override
            public void onNoAD(AdError error) {
                reportAdEvent(event, config.codeId, "onNoAD", PluginUtils.toJson(error));
            }

            @Override
            public void onRenderFail() {
                reportAdEvent(event, config.codeId, "onRenderFail", null);
            }

            @Override
            public void onRenderSuccess() {
                reportAdEvent(event, config.codeId, "onRenderSuccess", null);
            }

            @Override
            public void onVideoCached() {
                reportAdEvent(event, config.codeId, "onVideoCached", null);
            }
        });
        // Only the mute setting is given here; the autoplay policy is left at the builder's
        // default.
        VideoOption videoOption = new VideoOption.Builder()
                .setAutoPlayMuted(false)
                .build();
        interstitialFullScreenAD.setVideoOption(videoOption);
        interstitialFullScreenAD.setMinVideoDuration(1);
        interstitialFullScreenAD.setMaxVideoDuration(60);
        interstitialFullScreenAD.loadFullScreenAD();
        CallbackHelper.callback(0, "", callbackContext);
    }

    /**
     * Shows the reward video from onADLoad unless it has already been shown. onReward reports only
     * the action and drops the map the SDK passes.
     */
    public void rewardVideo(JSONObject arg, final PluginActivity appActivity, final PluginCallback callbackContext) {
        final RewardVideoConfig config = PluginUtils.fromJson(arg.toString(), RewardVideoConfig.class);
        if (config == null) {
            return;
        }
        final String event = "RewardVideo";
        // The listener acts on its own instance, not on the field that a later call replaces.
        final RewardVideoAD[] ad = new RewardVideoAD[1];
        // The chained assignment stores one instance in both the field and the array, so the setup
        // calls below configure the same ad that the listener shows.
        rewardVideoAD = ad[0] = new RewardVideoAD(appActivity,
                config.codeId,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        ad[0].setDownloadConfirmListener(downloadConfirmListener);
                        reportAdEvent(event, config.codeId, "onADLoad", null);
                        // hasShown keeps an ad that was already shown from being shown again.
                        if (ad[0] != null && !ad[0].hasShown()) {
                            ad[0].showAD();
                        }
                    }

                    @Override
                    public void onVideoCached() {
                        reportAdEvent(event, config.codeId, "onVideoCached", null);
                    }

                    @Override
                    public void onADShow() {
                        reportAdEvent(event, config.codeId, "onADShow", null);
                    }

                    @Override
                    public void onADExpose() {
                        reportAdEvent(event, config.codeId, "onADExpose", null);
                    }

                    @Override
                    public void onReward(Map<String, Object> map) {
                        reportAdEvent(event, config.codeId, "onReward", null);
                    }

                    @Override
                    public void onADClick() {
                        reportAdEvent(event, config.codeId, "onADClick", null);
                    }

                    @Override
                    public void onVideoComplete() {
                        reportAdEvent(event, config.codeId, "onVideoComplete", null);
                    }

                    @Override
                    public void onADClose() {
                        reportAdEvent(event, config.codeId, "onADClose", null);
                    }

                    @Override
                    public void onError(AdError adError) {
                        reportAdEvent(event, config.codeId, "onError", PluginUtils.toJson(adError));
                    }
                },
                config.volumeOn
        );
        // The options are built from config.userId and config.extraInfo and are set before loadAD,
        // so they are in place when loading starts.
        ServerSideVerificationOptions options =
                new ServerSideVerificationOptions.Builder()
                        .setUserId(config.userId)
                        .setCustomData(config.extraInfo)
                        .build();
        rewardVideoAD.setServerSideVerificationOptions(options);
        rewardVideoAD.loadAD();
        CallbackHelper.callback(0, "", callbackContext);
    }

    /**
     * Passes the parsed channel to the static GlobalSetting and then reports code 0; as in the ad
     * methods, JSON that does not parse means no callback is made.
     */
    public void setChannel(JSONObject arg, final PluginActivity appActivity, final PluginCallback callbackContext) {
        final ChannelConfig config = PluginUtils.fromJson(arg.toString(), ChannelConfig.class);
        if (config == null) {
            return;
        }
        GlobalSetting.setChannel(config.channel);
        CallbackHelper.callback(0, "", callbackContext);
    }

    @Override
    public void initSdk(Application appApplication) {
        if (appApplication == null) {
            return;
        }
        // The app id comes from a string resource. If it is empty, or the application is null, the
        // SDK is not initialized and sdkInitialized stays false, so showSplash later returns
        // false.
        String appId = appApplication.getString(StringRes.p_gdt_app_id);
        if (!TextUtils.isEmpty(appId)) {
            GDTAdSdk.init(appApplication.getApplicationContext(), appId);
            sdkInitialized = true;
        }
    }

    /**
     * Returns true only after handing off to SplashActivity. False means no splash is shown,
     * either because the SDK was not initialized or because the splash id string is empty.
     */
    @Override
    public boolean showSplash(PluginActivity appActivity) {
        if (!sdkInitialized) {
            return false;
        }
        String splashAdId = appActivity.getString(StringRes.p_gdt_splash_id);
        if (TextUtils.isEmpty(splashAdId)) {
            return false;
        }
        SplashBaseActivity.start(appActivity, SplashActivity.class,
                appActivity.getResources().getBoolean(BoolRes.p_gdt_bottom), 5000,
                splashAdId);
        return true;
    }

    /**
     * One static listener is shared by all three ad types. It ignores the style argument and opens
     * a DownloadConfirmDialog on the activity the SDK supplies, passing along the apk info URL and
     * the SDK callback.
     */
    static final DownloadConfirmListener downloadConfirmListener = (activity, style, apkInfoUrl, callback) -> {
        //在此进行自定义二次确认弹窗设置
        new DownloadConfirmDialog(activity, apkInfoUrl, callback).show();
    };

    /**
     * Builds a three-entry map of codeId, action and message, where message may be null. For
     * example, a failed reward load emits "RewardVideo" with action "onError" and the AdError as
     * JSON.
     */
    private void reportAdEvent(String event, String codeId, String action, String msg) {
        PluginUtils.MapBuilder builder = PluginUtils.newMapBuilder(3);
        builder.put("codeId", codeId);
        builder.put("action", action);
        builder.put("message", msg);
        emitEvent(event, builder.build());
    }
}
