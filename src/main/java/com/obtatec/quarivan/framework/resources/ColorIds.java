/*
 * Gives readable names to fixed int values, one public static final int per name, in a final class
 * with no methods and no changing state. Each field is a constant set from a literal, so the Java
 * compiler copies its value into any class that reads it. Changing a number here therefore reaches
 * other classes only after they are recompiled. The same rule lets these fields serve as switch
 * case labels, where two labels with equal values would fail to compile.
 */
package com.obtatec.quarivan.framework.resources;

/**
 * Color resource identifiers.
 */
public final class ColorIds {
    /**
     * Fields are listed in name order, not value order. For example, actionbar_bg holds 2130968647
     * while activity_bg, listed after it, holds the lower 2130968632. A new entry belongs at its
     * place by name, and its value has to be chosen separately.
     */
    public static final int actionbar_bg = 2130968647;
    public static final int activity_bg = 2130968632;
    public static final int all_citys_color = 2130968636;
    public static final int all_provinces_color = 2130968635;
    /**
     * The amigo_ fields run from here to amigo_transparent, and their values are spread through
     * the block rather than grouped. For example, amigo_accent_color_g1 is 2130968590 while
     * amigo_action_menu_text, the next name, is 2130968722.
     */
    public static final int amigo_accent_color_g1 = 2130968590;
    public static final int amigo_action_menu_text = 2130968722;
    public static final int amigo_actionbar_background_color_light_normal = 2130968624;
    public static final int amigo_actionbar_tab_text_color_light = 2130968723;
    public static final int amigo_actionbar_tabtext_color_dark = 2130968623;
    public static final int amigo_actionbar_tabtext_color_light = 2130968622;
    public static final int amigo_actionbar_title_color_dark = 2130968617;
    public static final int amigo_actionbar_title_color_light = 2130968616;
    public static final int amigo_adaptive_color = 2130968630;
    public static final int amigo_alert_dialog_button_text_color = 2130968621;
    public static final int amigo_alert_dialog_text_light = 2130968580;
    public static final int amigo_alert_dialog_title = 2130968611;
    public static final int amigo_alert_dialog_title_divider = 2130968612;
    public static final int amigo_alert_dialog_title_divider_light = 2130968614;
    public static final int amigo_alert_dialog_title_light = 2130968613;
    /**
     * The bright and dim foreground pairs interleave by value in steps of one. Bright primary dark
     * is 2130968593, dim primary dark 2130968594, bright primary light 2130968595 and dim primary
     * light 2130968596. The secondary, tertiary and yellow pairs continue the same pattern up to
     * 2130968606.
     */
    public static final int amigo_bright_foreground_primary_dark = 2130968593;
    public static final int amigo_bright_foreground_primary_light = 2130968595;
    public static final int amigo_bright_foreground_secondary_dark = 2130968597;
    public static final int amigo_bright_foreground_secondary_light = 2130968599;
    public static final int amigo_bright_foreground_tertiary_dark = 2130968601;
    public static final int amigo_bright_foreground_tertiary_light = 2130968603;
    public static final int amigo_bright_foreground_yellow = 2130968605;
    public static final int amigo_btn_default_pressed_color = 2130968631;
    public static final int amigo_button_disabled_bg_color = 2130968627;
    public static final int amigo_button_text_color = 2130968578;
    /**
     * The content colors with suffixes c1 to c3 take 2130968583 to 2130968585, and those with
     * suffixes t1 to t4 take 2130968586 to 2130968589. Within each set the suffix number and the
     * value rise together, even though name order mixes the two sets.
     */
    public static final int amigo_content_color_primary_on_appbar_t1 = 2130968586;
    public static final int amigo_content_color_primary_on_backgroud_c1 = 2130968583;
    public static final int amigo_content_color_secondary_on_appbar_t2 = 2130968587;
    public static final int amigo_content_color_secondary_on_backgroud_c2 = 2130968584;
    public static final int amigo_content_color_thirdly_on_appbar_t3 = 2130968588;
    public static final int amigo_content_color_thirdly_on_backgroud_c3 = 2130968585;
    public static final int amigo_content_olor_forthly_on_appbar_t4 = 2130968589;
    public static final int amigo_datepicker_bg_light = 2130968579;
    public static final int amigo_dim_foreground_primary_dark = 2130968594;
    public static final int amigo_dim_foreground_primary_light = 2130968596;
    public static final int amigo_dim_foreground_secondary_dark = 2130968598;
    public static final int amigo_dim_foreground_secondary_light = 2130968600;
    public static final int amigo_dim_foreground_tertiary_dark = 2130968602;
    public static final int amigo_dim_foreground_tertiary_light = 2130968604;
    public static final int amigo_dim_foreground_yellow = 2130968606;
    public static final int amigo_edit_text = 2130968724;
    public static final int amigo_edit_text_background_color = 2130968581;
    public static final int amigo_edit_text_background_color_dark = 2130968582;
    public static final int amigo_editor_toolbar_text_color = 2130968576;
    public static final int amigo_expandablelist_group_divider = 2130968592;
    public static final int amigo_highlighted_text_dark = 2130968610;
    public static final int amigo_highlighted_text_light = 2130968609;
    public static final int amigo_hint_foreground_dark = 2130968608;
    public static final int amigo_hint_foreground_light = 2130968607;
    public static final int amigo_loading_button_text_color = 2130968577;
    public static final int amigo_multiple_bg_color = 2130968626;
    public static final int amigo_numberpicker_enable = 2130968620;
    /**
     * From here to amigo_tertiary_text_light, the primary, secondary and tertiary text fields take
     * consecutive values 2130968725 to 2130968737 in name order. The exceptions are
     * amigo_primary_text_default_material_light at 2130968625 and the searchview and switch
     * entries placed between them by name.
     */
    public static final int amigo_primary_text_dark = 2130968725;
    public static final int amigo_primary_text_default_material_light = 2130968625;
    public static final int amigo_primary_text_disable_only_dark = 2130968726;
    public static final int amigo_primary_text_disable_only_light = 2130968727;
    public static final int amigo_primary_text_light = 2130968728;
    public static final int amigo_primary_text_material_light = 2130968729;
    public static final int amigo_primary_text_nodisable_dark = 2130968730;
    public static final int amigo_primary_text_nodisable_light = 2130968731;
    public static final int amigo_searchview_text_color = 2130968615;
    public static final int amigo_secondary_text_dark = 2130968732;
    public static final int amigo_secondary_text_light = 2130968733;
    public static final int amigo_secondary_text_nodisable_dark = 2130968734;
    public static final int amigo_secondary_text_nodisable_light = 2130968735;
    public static final int amigo_switch_text_color = 2130968618;
    public static final int amigo_switch_thumb = 2130968591;
    /**
     * amigo_switch_thumb_disabled holds 2130968629, one above amigo_switch_thumb_normal at
     * 2130968628, although name order lists the disabled entry first.
     */
    public static final int amigo_switch_thumb_disabled = 2130968629;
    public static final int amigo_switch_thumb_normal = 2130968628;
    public static final int amigo_tertiary_text_dark = 2130968736;
    public static final int amigo_tertiary_text_light = 2130968737;
    public static final int amigo_transparent = 2130968619;
    /** Black translucent color.
    */
    public static final int black_translucent = 2130968677;
    /**
     * button_yellow is 2130968645 and button_black 2130968646. actionbar_bg at 2130968647 sits
     * between those two and button_color at 2130968648, so names that look related can still have
     * gaps from other entries in their values.
     */
    public static final int button_black = 2130968646;
    public static final int button_color = 2130968648;
    public static final int button_text_color = 2130968654;
    public static final int button_yellow = 2130968645;
    /** Cover transparent color.
    */
    public static final int cover_trans_bg_color = 2130968655;
    /** Dialog background color.
    */
    public static final int dialog_bg_color = 2130968656;
    public static final int dynamicweather_widget_color = 2130968639;
    public static final int grey_bg = 2130968675;
    /** Grey transparent background color.
    */
    public static final int grey_transparent_white = 2130968676;
    /**
     * hot_cities_color 2130968634, all_provinces_color 2130968635 and all_citys_color 2130968636
     * take neighbouring values, with search_hint just below at 2130968633.
     */
    public static final int hot_cities_color = 2130968634;
    public static final int index_view_press_color = 2130968643;
    /** Separate line color for main menu.
    */
    public static final int main_menu_divider_line_color = 2130968657;
    /** Manage tips summary's text color.
    */
    public static final int manage_tip_color = 2130968637;
    public static final int menu_default_color = 2130968644;
    public static final int menuitem_text_color = 2130968738;
    /**
     * The 42 munion_ fields from here to munion_title_bar_color hold each value from 2130968678 to
     * 2130968719 exactly once, but not in name order. For example, munion_banner_background is the
     * lowest of them at 2130968678, and munion_indicator_text_color_selected is the highest at
     * 2130968719.
     */
    public static final int munion_actionbar_bg = 2130968699;
    public static final int munion_actionbar_text_color = 2130968700;
    public static final int munion_banner_background = 2130968678;
    public static final int munion_black = 2130968691;
    public static final int munion_bottom_bar_background = 2130968709;
    public static final int munion_bottom_bar_line_color = 2130968704;
    public static final int munion_bottom_button_sync_start_click = 2130968715;
    public static final int munion_botton_button_sync_start_normal = 2130968716;
    public static final int munion_color_bottom_bar_text_normal = 2130968692;
    public static final int munion_color_bottom_bar_text_selected = 2130968693;
    public static final int munion_color_text_normal = 2130968690;
    public static final int munion_color_text_selected = 2130968689;
    public static final int munion_error_btn_background_click = 2130968697;
    public static final int munion_error_btn_normal = 2130968696;
    public static final int munion_error_btn_stroke = 2130968698;
    public static final int munion_error_subtitle = 2130968695;
    public static final int munion_error_title = 2130968694;
    public static final int munion_fav_banner_background = 2130968679;
    public static final int munion_gray = 2130968680;
    public static final int munion_indicator_background = 2130968717;
    public static final int munion_indicator_text_color = 2130968718;
    public static final int munion_indicator_text_color_selected = 2130968719;
    public static final int munion_myunion_logout_color = 2130968702;
    public static final int munion_myunion_logout_press_color = 2130968703;
    public static final int munion_myunion_username_color = 2130968701;
    public static final int munion_paint_color_green = 2130968681;
    public static final int munion_paint_color_red = 2130968682;
    public static final int munion_pattern_title_color_gray = 2130968685;
    public static final int munion_pattern_title_color_green = 2130968683;
    public static final int munion_pattern_title_color_red = 2130968684;
    public static final int munion_price_color = 2130968686;
    public static final int munion_price_color_header = 2130968687;
    public static final int munion_slide_delete_click_background = 2130968710;
    public static final int munion_slide_delete_normal_background = 2130968711;
    /**
     * munion_slide_undo_click_background at 2130968713 is one above
     * munion_slide_undo_normal_background at 2130968712. The delete pair runs the other way, with
     * click at 2130968710 and normal at 2130968711.
     */
    public static final int munion_slide_undo_click_background = 2130968713;
    public static final int munion_slide_undo_normal_background = 2130968712;
    public static final int munion_slide_undo_text_color = 2130968714;
    public static final int munion_sync_switch_button_background_checked = 2130968705;
    public static final int munion_sync_switch_button_background_unchecked = 2130968706;
    public static final int munion_sync_switch_button_text_checked = 2130968707;
    public static final int munion_sync_switch_button_text_unchecked = 2130968708;
    public static final int munion_title_bar_color = 2130968688;
    /**
     * The two newwidget41 entries are adjacent in value: the time color is 2130968640 and the date
     * and lunar color 2130968641, one higher.
     */
    public static final int newwidget41_dateandlunar_color = 2130968641;
    public static final int newwidget41_time_color = 2130968640;
    /** Preference summary color.
    */
    public static final int pref_summary_color = 2130968651;
    /** Preference disable summary color.
    */
    public static final int pref_summary_disable_color = 2130968653;
    /** Preference title color.
    */
    public static final int pref_title_color = 2130968650;
    /** Preference disable title color.
    */
    public static final int pref_title_disable_color = 2130968652;
    /**
     * These two are separate from the pref_ fields above, with their own values 2130968739 and
     * 2130968740. Changing one set leaves the other unchanged, and code that reads
     * pref_title_color does not see preference_title_color.
     */
    public static final int preference_summary_color = 2130968739;
    public static final int preference_title_color = 2130968740;
    /**
     * radio_button_normal_color is 2130968660 and radio_button_checked_color 2130968661, so the
     * normal state has the lower value even though it is listed second by name.
     */
    public static final int radio_button_checked_color = 2130968661;
    public static final int radio_button_normal_color = 2130968660;
    public static final int search_dialog = 2130968638;
    public static final int search_hint = 2130968633;
    /** Search view color.
    */
    public static final int searchview_bg_color = 2130968659;
    /** Transparent color.
    */
    public static final int transparent = 2130968658;
    public static final int transparent_background = 2130968642;
    /**
     * umeng_fb_color_btn_pressed holds 2130968720, one below umeng_fb_color_btn_normal at
     * 2130968721, the reverse of their name order.
     */
    public static final int umeng_fb_color_btn_normal = 2130968721;
    public static final int umeng_fb_color_btn_pressed = 2130968720;
    public static final int view_bg_translucent = 2130968649;
    /**
     * The twelve weather_ fields hold each value from 2130968663 to 2130968674 once. Sorted by
     * value they run sun day, sun night, overcast day, cloudy day, cloudy night, sandstorm day,
     * rain day, thundershower day, fog day, hail, snow day and downpour day, which differs from
     * the alphabetical order used here.
     */
    public static final int weather_cloudy_day_color = 2130968666;
    public static final int weather_cloudy_night_color = 2130968667;
    public static final int weather_downpour_day_color = 2130968674;
    public static final int weather_fog_day_color = 2130968671;
    public static final int weather_hail_color = 2130968672;
    public static final int weather_overcast_day_color = 2130968665;
    public static final int weather_rain_day_color = 2130968669;
    public static final int weather_sandstorm_day_color = 2130968668;
    public static final int weather_snow_day_color = 2130968673;
    public static final int weather_sun_day_color = 2130968663;
    public static final int weather_sun_night_color = 2130968664;
    public static final int weather_thundershower_day_color = 2130968670;
    /**
     * white holds 2130968662, one below weather_sun_day_color at 2130968663, the lowest of the
     * weather_ values.
     */
    public static final int white = 2130968662;
}
