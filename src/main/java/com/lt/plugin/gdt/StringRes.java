package com.lt.plugin.gdt;

/**
 * Integer constants named after string resources, read through getString in Gdt. Each value must
 * equal the id that res/values/public.xml pins, or getString throws Resources.NotFoundException.
 */
public final class StringRes {
    /**
     * Read by initSdk; an empty value leaves the SDK uninitialized.
     */
    public static final int p_gdt_app_id = 2131755008;
    /**
     * Read by showSplash; an empty value skips the splash.
     */
    public static final int p_gdt_splash_id = 2131755009;
}
