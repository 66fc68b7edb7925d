/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that is not rebuilt here: no network and no
 * real ads, it answers through the listeners as the SDK does. Only the members that the plug-in calls.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.util.Log;

public class GDTAdSdk {
    /** The tag of the stand-in's log, one line for each request the plug-in makes. */
    public static final String TAG = "GDTAdSdk";

    private static String appId;

    public static void init(Context context, String appId) {
        GDTAdSdk.appId = appId;
        Log.i(TAG, "init appId=" + GDTAdSdk.appId);
    }
}
