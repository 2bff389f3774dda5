/*
 * Holds the integer IDs through which the app's code finds color resources with Android's
 * Resources, for example getResources().getColor(R$color.white). The class has only constants: no
 * state, no methods and no call order. Each field is a static final int with a literal value,
 * which Java treats as a compile-time constant and copies into every class that reads it, so
 * changing a number here does not reach callers until they are recompiled too. The 130 values form
 * one unbroken run from 2130968576 to 2130968705, each used exactly once.
 */
package com.obtatec.quarivan;

/**
 * javac uses the dollar sign as the binary name for a nested class color inside R, so compiled
 * references to R.color resolve to this class by that name.
 */
public final class R$color {
    /**
     * Declaration order does not follow the numbers: this field is 2130968612 and the next is
     * 2130968627. A new entry therefore needs a value not already used anywhere in the class, not
     * simply its neighbour's value plus one. A duplicate would make two names resolve to the same
     * resource.
     */
    public static final int activity_bg = 2130968612;
    public static final int actionbar_bg = 2130968627;
    public static final int all_citys_color = 2130968616;
    public static final int all_provinces_color = 2130968615;
    /**
     * The dark variant is declared first but takes the higher value, 2130968611 against
     * 2130968610. The title pair just below has the opposite order, light 2130968604 before dark
     * 2130968605. Neither the value nor the declaration order tells whether a field is the light
     * or dark variant; only the name does.
     */
    public static final int amigo_actionbar_tabtext_color_dark = 2130968611;
    public static final int amigo_actionbar_tabtext_color_light = 2130968610;
    public static final int amigo_actionbar_title_color_light = 2130968604;
    public static final int amigo_actionbar_title_color_dark = 2130968605;
    public static final int amigo_alert_dialog_button_text_color = 2130968609;
    public static final int amigo_alert_dialog_title = 2130968599;
    public static final int amigo_alert_dialog_title_divider = 2130968600;
    public static final int amigo_alert_dialog_title_light = 2130968601;
    public static final int amigo_alert_dialog_title_divider_light = 2130968602;
    public static final int amigo_alert_dialog_text_light = 2130968580;
    public static final int amigo_bright_foreground_primary_dark = 2130968581;
    public static final int amigo_dim_foreground_primary_dark = 2130968582;
    public static final int amigo_bright_foreground_secondary_dark = 2130968583;
    public static final int amigo_dim_foreground_secondary_dark = 2130968584;
    public static final int amigo_bright_foreground_tertiary_dark = 2130968585;
    public static final int amigo_dim_foreground_tertiary_dark = 2130968586;
    public static final int amigo_bright_foreground_primary_light = 2130968587;
    public static final int amigo_dim_foreground_primary_light = 2130968588;
    public static final int amigo_bright_foreground_secondary_light = 2130968589;
    public static final int amigo_dim_foreground_secondary_light = 2130968590;
    public static final int amigo_bright_foreground_tertiary_light = 2130968591;
    public static final int amigo_dim_foreground_tertiary_light = 2130968592;
    public static final int amigo_bright_foreground_yellow = 2130968593;
    public static final int amigo_dim_foreground_yellow = 2130968594;
    public static final int amigo_hint_foreground_light = 2130968595;
    public static final int amigo_hint_foreground_dark = 2130968596;
    public static final int amigo_highlighted_text_light = 2130968597;
    public static final int amigo_highlighted_text_dark = 2130968598;
    public static final int amigo_button_text_color = 2130968578;
    public static final int amigo_loading_button_text_color = 2130968577;
    /**
     * This is the lowest value in the class, 2130968576, and it sits in the middle of the
     * declarations, not at the top.
     */
    public static final int amigo_editor_toolbar_text_color = 2130968576;
    public static final int amigo_datepicker_bg_light = 2130968579;
    public static final int amigo_searchview_text_color = 2130968603;
    public static final int amigo_numberpicker_enable = 2130968608;
    public static final int amigo_switch_text_color = 2130968606;
    /**
     * This field, transparent_background and transparent are three separate IDs (2130968607,
     * 2130968622, 2130968637). Code that compares IDs treats them as different even if they
     * resolve to the same color.
     */
    public static final int amigo_transparent = 2130968607;
    public static final int manage_tip_color = 2130968617;
    public static final int search_hint = 2130968613;
    public static final int search_dialog = 2130968618;
    public static final int dynamicweather_widget_color = 2130968619;
    public static final int hot_cities_color = 2130968614;
    public static final int newwidget41_time_color = 2130968620;
    public static final int newwidget41_dateandlunar_color = 2130968621;
    public static final int transparent_background = 2130968622;
    public static final int index_view_press_color = 2130968623;
    public static final int menu_default_color = 2130968624;
    public static final int button_yellow = 2130968625;
    public static final int button_black = 2130968626;
    public static final int button_color = 2130968628;
    /**
     * pref_title_color (2130968629) is declared after its summary and disabled fields, though its
     * value is lower than theirs. It is also a separate resource from preference_title_color near
     * the end of the class.
     */
    public static final int pref_summary_color = 2130968630;
    public static final int pref_title_disable_color = 2130968631;
    public static final int pref_summary_disable_color = 2130968632;
    public static final int pref_title_color = 2130968629;
    public static final int button_text_color = 2130968633;
    public static final int cover_trans_bg_color = 2130968634;
    public static final int dialog_bg_color = 2130968635;
    public static final int main_menu_divider_line_color = 2130968636;
    public static final int transparent = 2130968637;
    public static final int searchview_bg_color = 2130968638;
    public static final int radio_button_normal_color = 2130968639;
    public static final int radio_button_checked_color = 2130968640;
    public static final int white = 2130968641;
    public static final int highlight_base_color = 2130968642;
    public static final int black_translucent = 2130968643;
    /**
     * From here to the two fb button colors, declaration order matches value order, 2130968644
     * through 2130968687 with no gaps.
     */
    public static final int munion_banner_background = 2130968644;
    public static final int munion_fav_banner_background = 2130968645;
    public static final int munion_gray = 2130968646;
    public static final int munion_paint_color_green = 2130968647;
    public static final int munion_paint_color_red = 2130968648;
    public static final int munion_pattern_title_color_green = 2130968649;
    public static final int munion_pattern_title_color_red = 2130968650;
    public static final int munion_pattern_title_color_gray = 2130968651;
    public static final int munion_price_color = 2130968652;
    public static final int munion_price_color_header = 2130968653;
    public static final int munion_title_bar_color = 2130968654;
    public static final int munion_color_text_selected = 2130968655;
    public static final int munion_color_text_normal = 2130968656;
    public static final int munion_black = 2130968657;
    public static final int munion_color_bottom_bar_text_normal = 2130968658;
    public static final int munion_color_bottom_bar_text_selected = 2130968659;
    public static final int munion_error_title = 2130968660;
    public static final int munion_error_subtitle = 2130968661;
    public static final int munion_error_btn_normal = 2130968662;
    public static final int munion_error_btn_background_click = 2130968663;
    public static final int munion_error_btn_stroke = 2130968664;
    public static final int munion_actionbar_bg = 2130968665;
    public static final int munion_actionbar_text_color = 2130968666;
    public static final int munion_myunion_username_color = 2130968667;
    public static final int munion_myunion_logout_color = 2130968668;
    public static final int munion_myunion_logout_press_color = 2130968669;
    public static final int munion_bottom_bar_line_color = 2130968670;
    public static final int munion_sync_switch_button_background_checked = 2130968671;
    public static final int munion_sync_switch_button_background_unchecked = 2130968672;
    public static final int munion_sync_switch_button_text_checked = 2130968673;
    public static final int munion_sync_switch_button_text_unchecked = 2130968674;
    public static final int munion_bottom_bar_background = 2130968675;
    public static final int munion_slide_delete_click_background = 2130968676;
    public static final int munion_slide_delete_normal_background = 2130968677;
    public static final int munion_slide_undo_normal_background = 2130968678;
    public static final int munion_slide_undo_click_background = 2130968679;
    public static final int munion_slide_undo_text_color = 2130968680;
    /**
     * Note the spelling botton on the next field. A reference must use that name exactly as
     * declared, or it will not compile.
     */
    public static final int munion_bottom_button_sync_start_click = 2130968681;
    public static final int munion_botton_button_sync_start_normal = 2130968682;
    public static final int munion_indicator_background = 2130968683;
    public static final int munion_indicator_text_color = 2130968684;
    public static final int munion_indicator_text_color_selected = 2130968685;
    public static final int umeng_fb_color_btn_pressed = 2130968686;
    public static final int umeng_fb_color_btn_normal = 2130968687;
    /**
     * The last eighteen fields run in alphabetical order with consecutive values, 2130968688
     * through 2130968705.
     */
    public static final int amigo_action_menu_text = 2130968688;
    /**
     * The name differs from amigo_actionbar_tabtext_color_light only by the underscore in
     * tab_text, and the two carry different IDs (2130968689 and 2130968610), so swapping one for
     * the other changes which resource is loaded.
     */
    public static final int amigo_actionbar_tab_text_color_light = 2130968689;
    public static final int amigo_edit_text = 2130968690;
    public static final int amigo_primary_text_dark = 2130968691;
    public static final int amigo_primary_text_disable_only_dark = 2130968692;
    public static final int amigo_primary_text_disable_only_light = 2130968693;
    public static final int amigo_primary_text_light = 2130968694;
    public static final int amigo_primary_text_nodisable_dark = 2130968695;
    public static final int amigo_primary_text_nodisable_light = 2130968696;
    public static final int amigo_secondary_text_dark = 2130968697;
    public static final int amigo_secondary_text_light = 2130968698;
    public static final int amigo_secondary_text_nodisable_dark = 2130968699;
    public static final int amigo_secondary_text_nodisable_light = 2130968700;
    public static final int amigo_tertiary_text_dark = 2130968701;
    public static final int amigo_tertiary_text_light = 2130968702;
    public static final int menuitem_text_color = 2130968703;
    /**
     * This field and the next are distinct from pref_summary_color and pref_title_color above.
     * Code that reads one pair gets no value from the other.
     */
    public static final int preference_summary_color = 2130968704;
    /**
     * This is the highest value, 2130968705; with 2130968576 it bounds the run of 130 IDs.
     */
    public static final int preference_title_color = 2130968705;
}
