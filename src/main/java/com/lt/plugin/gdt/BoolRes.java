/*
 * Declares int constants, one per named boolean value, numbered consecutively in declaration
 * order. The class is final and holds only static fields. Of these constants, Gdt reads only
 * p_gdt_bottom, resolving it through Resources.getBoolean.
 */
package com.lt.plugin.gdt;

public final class BoolRes {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_config_actionMenuItemAllCaps = 2130968577;
    public static final int m3_sys_typescale_body_large_text_all_caps = 2130968578;
    public static final int m3_sys_typescale_body_medium_text_all_caps = 2130968579;
    public static final int m3_sys_typescale_body_small_text_all_caps = 2130968580;
    public static final int m3_sys_typescale_display_large_text_all_caps = 2130968581;
    public static final int m3_sys_typescale_display_medium_text_all_caps = 2130968582;
    public static final int m3_sys_typescale_display_small_text_all_caps = 2130968583;
    public static final int m3_sys_typescale_headline_large_text_all_caps = 2130968584;
    public static final int m3_sys_typescale_headline_medium_text_all_caps = 2130968585;
    public static final int m3_sys_typescale_headline_small_text_all_caps = 2130968586;
    public static final int m3_sys_typescale_label_large_text_all_caps = 2130968587;
    public static final int m3_sys_typescale_label_medium_text_all_caps = 2130968588;
    public static final int m3_sys_typescale_label_small_text_all_caps = 2130968589;
    public static final int m3_sys_typescale_title_large_text_all_caps = 2130968590;
    public static final int m3_sys_typescale_title_medium_text_all_caps = 2130968591;
    public static final int m3_sys_typescale_title_small_text_all_caps = 2130968592;
    public static final int mtrl_btn_textappearance_all_caps = 2130968593;
    /**
     * Gdt.showSplash resolves this id with getResources().getBoolean and passes the resulting flag
     * to SplashBaseActivity.start, together with the number 5000 and the splash ad id.
     */
    public static final int p_gdt_bottom = 2130968594;
    public static final int statusBarDarkText = 2130968595;
}
