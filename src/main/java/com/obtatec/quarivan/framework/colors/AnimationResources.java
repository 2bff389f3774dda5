/*
 * Declares 72 public static int constants named after animations, interpolators and transitions;
 * the class has no behavior, only these values.
 */
package com.obtatec.quarivan.framework.colors;

public final class AnimationResources {
    /**
     * Each value is a compile-time constant, so javac copies it into the classes that use it; a
     * changed value takes effect there only after those classes are recompiled.
     */
    public static final int amigo_decelerate_interpolator = 2131361794;
    public static final int amigo_activity_close_enter = 2131361795;
    public static final int amigo_activity_close_exit = 2131361796;
    /**
     * Declaration order does not follow value order: this entry, 2131361801, sits between
     * 2131361796 and 2131361797, and the next two lines resume at 2131361797.
     */
    public static final int amigo_overshoot_interpolator = 2131361801;
    public static final int amigo_activity_open_enter = 2131361797;
    public static final int amigo_activity_open_exit = 2131361798;
    /**
     * From here down to the last line before the final group, each value is one more than the line
     * above, running 2131361810 through 2131361863.
     */
    public static final int assist_animation = 2131361810;
    public static final int corpus_selector_close = 2131361811;
    public static final int enter_app_scale = 2131361812;
    public static final int fade_in_fast = 2131361813;
    public static final int fade_in_left = 2131361814;
    public static final int fade_out_fast = 2131361815;
    public static final int fade_scale_in = 2131361816;
    public static final int in_lefttoright = 2131361817;
    public static final int in_righttoleft = 2131361818;
    public static final int launcher_to_app_enter = 2131361819;
    public static final int launcher_to_app_exit = 2131361820;
    public static final int listitem_anim = 2131361821;
    public static final int listview_anim = 2131361822;
    public static final int lockscreen_activity_enter = 2131361823;
    public static final int lockscreen_activity_exit = 2131361824;
    public static final int munion_push_in_left = 2131361825;
    public static final int munion_push_in_right = 2131361826;
    public static final int munion_push_out_left = 2131361827;
    public static final int munion_push_out_right = 2131361828;
    public static final int out_lefttoright = 2131361829;
    public static final int out_righttoleft = 2131361830;
    public static final int progress_anim = 2131361831;
    public static final int push_bottom_in = 2131361832;
    public static final int push_bottom_out = 2131361833;
    public static final int rotate_up = 2131361834;
    public static final int umeng_fb_slide_in_from_left = 2131361835;
    public static final int umeng_fb_slide_in_from_right = 2131361836;
    public static final int umeng_fb_slide_out_from_left = 2131361837;
    public static final int umeng_fb_slide_out_from_right = 2131361838;
    public static final int umeng_socialize_fade_in = 2131361839;
    public static final int umeng_socialize_fade_out = 2131361840;
    public static final int umeng_socialize_shareboard_animation_in = 2131361841;
    public static final int umeng_socialize_shareboard_animation_out = 2131361842;
    public static final int umeng_socialize_slide_in_from_bottom = 2131361843;
    public static final int umeng_socialize_slide_out_from_bottom = 2131361844;
    public static final int umeng_xp_cm_fade_in = 2131361845;
    public static final int umeng_xp_cm_fade_out = 2131361846;
    public static final int umeng_xp_cm_progressbar = 2131361847;
    public static final int umeng_xp_cm_ptf_slide_in_from_bottom = 2131361848;
    public static final int umeng_xp_cm_ptf_slide_in_from_top = 2131361849;
    public static final int umeng_xp_cm_ptf_slide_out_to_bottom = 2131361850;
    public static final int umeng_xp_cm_ptf_slide_out_to_top = 2131361851;
    public static final int umeng_xp_cm_push_up_in = 2131361852;
    public static final int umeng_xp_cm_push_up_out = 2131361853;
    public static final int umeng_xp_cm_slide_in_from_bottom = 2131361854;
    public static final int umeng_xp_cm_slide_in_from_left = 2131361855;
    public static final int umeng_xp_cm_slide_in_from_right = 2131361856;
    public static final int umeng_xp_cm_slide_in_from_top = 2131361857;
    public static final int umeng_xp_cm_slide_out_from_bottom = 2131361858;
    public static final int umeng_xp_cm_slide_out_from_left = 2131361859;
    public static final int umeng_xp_cm_slide_out_from_right = 2131361860;
    public static final int umeng_xp_cm_slide_out_from_top = 2131361861;
    public static final int umeng_xp_cm_zoom_in = 2131361862;
    public static final int umeng_xp_cm_zoom_out = 2131361863;
    /**
     * This final group fills the gaps left above: 2131361792 to 2131361793, 2131361799 to
     * 2131361800 and 2131361802 to 2131361809. The class thus covers 2131361792 to 2131361863
     * exactly once each, so all 72 values differ and can serve together as case labels in one
     * switch; a repeated value would make such a switch fail to compile.
     */
    public static final int amigo_searchview_text = 2131361792;
    public static final int amigo_searchview_zoom = 2131361793;
    public static final int amigo_dialog_enter = 2131361799;
    public static final int amigo_dialog_exit = 2131361800;
    public static final int amigo_task_close_enter = 2131361802;
    public static final int amigo_task_close_exit = 2131361803;
    public static final int amigo_task_open_enter = 2131361804;
    public static final int amigo_task_open_exit = 2131361805;
    public static final int amigo_wallpaper_close_enter = 2131361806;
    public static final int amigo_wallpaper_close_exit = 2131361807;
    public static final int amigo_wallpaper_open_enter = 2131361808;
    public static final int amigo_wallpaper_open_exit = 2131361809;
}
