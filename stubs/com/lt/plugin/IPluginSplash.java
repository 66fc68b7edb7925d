/*
 * Stand-in for the host app's plug-in API (com.lt.plugin), which the host supplies at run time and
 * no registry serves. Only the members that the plug-in calls.
 */
package com.lt.plugin;

/** Called by the host's main activity when it opens; true when a splash was started. */
public interface IPluginSplash {
    boolean showSplash(PluginActivity activity);
}
