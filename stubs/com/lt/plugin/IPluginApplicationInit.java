/*
 * Stand-in for the host app's plug-in API (com.lt.plugin), which the host supplies at run time and
 * no registry serves. Only the members that the plug-in calls.
 */
package com.lt.plugin;

import android.app.Application;

/** Called by the host's Application when it starts. */
public interface IPluginApplicationInit {
    void initSdk(Application application);
}
