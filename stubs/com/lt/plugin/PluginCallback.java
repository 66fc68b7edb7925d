/*
 * Stand-in for the host app's plug-in API (com.lt.plugin), which the host supplies at run time and
 * no registry serves. Only the members that the plug-in calls.
 */
package com.lt.plugin;

/** Receives the result of an ad call: code 0 is success. */
public interface PluginCallback {
    void callback(int code, String message);
}
