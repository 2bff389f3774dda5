/*
 * Maps each animation resource name to the integer id that Android's resource lookup expects, so
 * code can pass these constants to animation loaders and transition calls instead of raw numbers.
 * Every field is a static final int set from a literal, which makes it a compile-time constant
 * that javac copies into each class that reads it; a changed value here reaches only the classes
 * compiled again afterwards. Each id follows the platform layout of package byte, type byte and
 * 16-bit entry index, and every id in this class carries the type byte 0x0a.
 */
package com.obtatec.quarivan;

/**
 * Fields appear in name order, not id order, so a field's position says nothing about its entry
 * index; the first field listed has entry 0x0003, not 0x0000.
 */
public final class R$anim {
    /**
     * Worked split of this id: 0x7f0a0003 gives package 0x7f, type 0x0a and entry 0x0003, the
     * fourth animation entry counting from zero.
     */
    public static final int advertisement=0x7f0a0003;
    public static final int amigo_activity_close_enter=0x7f0a0004;
    public static final int amigo_activity_close_exit=0x7f0a0005;
    public static final int amigo_activity_open_enter=0x7f0a0006;
    public static final int amigo_activity_open_exit=0x7f0a0007;
    public static final int amigo_decelerate_interpolator=0x7f0a0002;
    public static final int amigo_dialog_enter=0x7f0a0008;
    public static final int amigo_dialog_exit=0x7f0a0009;
    public static final int amigo_overshoot_interpolator=0x7f0a000a;
    /**
     * The lowest entry, 0x0000, belongs to this field; across the 69 fields the entries run
     * without gaps up to 0x0044, each index used exactly once.
     */
    public static final int amigo_searchview_text=0x7f0a0000;
    public static final int amigo_searchview_zoom=0x7f0a0001;
    public static final int amigo_task_close_enter=0x7f0a000b;
    public static final int amigo_task_close_exit=0x7f0a000c;
    public static final int amigo_task_open_enter=0x7f0a000d;
    public static final int amigo_task_open_exit=0x7f0a000e;
    public static final int amigo_wallpaper_close_enter=0x7f0a000f;
    public static final int amigo_wallpaper_close_exit=0x7f0a0010;
    public static final int amigo_wallpaper_open_enter=0x7f0a0011;
    public static final int amigo_wallpaper_open_exit=0x7f0a0012;
    public static final int assist_animation=0x7f0a0013;
    public static final int corpus_selector_close=0x7f0a0014;
    public static final int enter_app_scale=0x7f0a0015;
    public static final int fade_in_fast=0x7f0a0016;
    public static final int fade_in_left=0x7f0a0017;
    public static final int fade_out_fast=0x7f0a0018;
    public static final int fade_scale_in=0x7f0a0019;
    public static final int in_lefttoright=0x7f0a001a;
    public static final int in_righttoleft=0x7f0a001b;
    public static final int launcher_to_app_enter=0x7f0a001c;
    public static final int launcher_to_app_exit=0x7f0a001d;
    public static final int listitem_anim=0x7f0a001e;
    public static final int listview_anim=0x7f0a001f;
    public static final int lockscreen_activity_enter=0x7f0a0020;
    public static final int lockscreen_activity_exit=0x7f0a0021;
    public static final int munion_push_in_left=0x7f0a0022;
    public static final int munion_push_in_right=0x7f0a0023;
    public static final int munion_push_out_left=0x7f0a0024;
    public static final int munion_push_out_right=0x7f0a0025;
    public static final int out_lefttoright=0x7f0a0026;
    public static final int out_righttoleft=0x7f0a0027;
    public static final int progress_anim=0x7f0a0028;
    public static final int push_bottom_in=0x7f0a0029;
    public static final int push_bottom_out=0x7f0a002a;
    public static final int rotate_up=0x7f0a002b;
    public static final int splash_enter_anim=0x7f0a002c;
    public static final int splash_exit_anim=0x7f0a002d;
    public static final int umeng_fb_slide_in_from_left=0x7f0a002e;
    public static final int umeng_fb_slide_in_from_right=0x7f0a002f;
    public static final int umeng_fb_slide_out_from_left=0x7f0a0030;
    public static final int umeng_fb_slide_out_from_right=0x7f0a0031;
    public static final int umeng_xp_cm_fade_in=0x7f0a0032;
    public static final int umeng_xp_cm_fade_out=0x7f0a0033;
    public static final int umeng_xp_cm_progressbar=0x7f0a0034;
    public static final int umeng_xp_cm_ptf_slide_in_from_bottom=0x7f0a0035;
    public static final int umeng_xp_cm_ptf_slide_in_from_top=0x7f0a0036;
    public static final int umeng_xp_cm_ptf_slide_out_to_bottom=0x7f0a0037;
    public static final int umeng_xp_cm_ptf_slide_out_to_top=0x7f0a0038;
    public static final int umeng_xp_cm_push_up_in=0x7f0a0039;
    public static final int umeng_xp_cm_push_up_out=0x7f0a003a;
    public static final int umeng_xp_cm_slide_in_from_bottom=0x7f0a003b;
    public static final int umeng_xp_cm_slide_in_from_left=0x7f0a003c;
    public static final int umeng_xp_cm_slide_in_from_right=0x7f0a003d;
    public static final int umeng_xp_cm_slide_in_from_top=0x7f0a003e;
    public static final int umeng_xp_cm_slide_out_from_bottom=0x7f0a003f;
    public static final int umeng_xp_cm_slide_out_from_left=0x7f0a0040;
    public static final int umeng_xp_cm_slide_out_from_right=0x7f0a0041;
    public static final int umeng_xp_cm_slide_out_from_top=0x7f0a0042;
    public static final int umeng_xp_cm_zoom_in=0x7f0a0043;
    /**
     * Highest entry in this class: 0x0044 is 68 in decimal, which with 0x0000 as the first index
     * matches the 69 fields, so no two names share an id here.
     */
    public static final int umeng_xp_cm_zoom_out=0x7f0a0044;
}
