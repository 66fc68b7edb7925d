/*
 * Stand-in for the host app's plug-in API (com.lt.plugin), which the host supplies at run time and
 * no registry serves. Only the members that the plug-in calls.
 */
package com.lt.plugin;

import android.util.Log;

import java.util.Map;

/** Base of every plug-in. emitEvent hands an event to the host; here the host's log receives it. */
public abstract class PluginBase {
    public static final String EVENT_TAG = "PluginEvent";

    protected void emitEvent(String name, Map<String, Object> data) {
        Log.i(EVENT_TAG, name + " " + PluginUtils.toJson(data));
    }
}
