/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt here: no network and no
 * real ads, it answers through the listeners as the SDK does. Only the members that the plug-in calls.
 */
package com.qq.e.ads.rewardvideo;

/** Handed to the ad server, which checks the reward with the app's server. */
public class ServerSideVerificationOptions {
    final String userId;
    final String customData;

    private ServerSideVerificationOptions(Builder builder) {
        userId = builder.userId;
        customData = builder.customData;
    }

    public static class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(this);
        }
    }
}
