/*
 * Stand-in for the host app's plug-in API (com.lt.plugin), which the host supplies at run time and
 * no registry serves. Only the members that the plug-in calls.
 */
package com.lt.plugin;

public final class CallbackHelper {
    public static void callback(int code, String message, PluginCallback callback) {
        callback.callback(code, message);
    }
}
