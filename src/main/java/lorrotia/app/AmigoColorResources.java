/*
 * Holds a table of named integer values, grouped by the Chinese and English comments into text,
 * action bar, dialog, search view, switch, content, edit text and foreground sets, many of them in
 * light and dark pairs. The class is final and keeps no instance state, so code reads each value
 * directly as AmigoColorResources.name. Every field is public, static and non-final, so none is a
 * compile-time constant. Each read therefore fetches the current value, and any assignment made
 * elsewhere changes what all later readers see.
 */
package lorrotia.app;

/**
 * @hide
 */
@SuppressWarnings("all")
public final class AmigoColorResources
{

    public static int amigo_accent_color_g1                         = 2130968590;

    // 字体颜色
    public static int amigo_primary_text_material_light             = 2130968639;

    /**
     * This is a separate entry from amigo_primary_text_material_light above, with 2130968625 here
     * against 2130968639 there, so choosing one name over the other changes the value callers
     * receive.
     */
    public static int amigo_primary_text_default_material_light     = 2130968625;

    public static int amigo_secondary_text_light                    = 2130968643;

    public static int amigo_tertiary_text_light                     = 2130968647;

    public static int amigo_primary_text_disable_only_light         = 2130968637;

    public static int amigo_primary_text_nodisable_light            = 2130968641;

    public static int amigo_secondary_text_nodisable_light          = 2130968645;

    /**
     * Light and dark variants hold different values, for example 2130968638 here and 2130968635
     * for the dark primary text. Callers must pick the field that matches the current theme
     * themselves, because nothing in this class switches between them.
     */
    public static int amigo_primary_text_light                      = 2130968638;

    public static int amigo_primary_text_dark                       = 2130968635;

    public static int amigo_primary_text_disable_only_dark          = 2130968636;

    public static int amigo_primary_text_nodisable_dark             = 2130968640;

    public static int amigo_secondary_text_dark                     = 2130968642;

    public static int amigo_tertiary_text_dark                      = 2130968646;

    public static int amigo_secondary_text_nodisable_dark           = 2130968644;

    public static int amigo_transparent                             = 2130968619;

    public static int amigo_numberpicker_enable                     = 2130968620;

    // actionbar

    public static int amigo_alert_dialog_button_text_color          = 2130968621;

    public static int amigo_actionbar_tabtext_color_light           = 2130968622;

    public static int amigo_actionbar_tabtext_color_dark            = 2130968623;

    public static int amigo_actionbar_title_color_light             = 2130968616;
    public static int amigo_actionbar_title_color_dark              = 2130968617;

    public static int amigo_alert_dialog_title                      = 2130968611;

    /**
     * The divider has a plain entry and a light entry, 2130968612 and 2130968614. They are two
     * independent values, not one field chosen by theme.
     */
    public static int amigo_alert_dialog_title_divider              = 2130968612;
    public static int amigo_alert_dialog_title_divider_light        = 2130968614;

    // searchview
    public static int amigo_searchview_text_color                   = 2130968615;

    // switch
    public static int amigo_switch_text_color                       = 2130968618;

    public static int amigo_adaptive_color                          = 2130968630;

    public static int amigo_btn_default_pressed_color               = 2130968631;

    public static int amigo_button_text_color                       = 2130968578;

    public static int amigo_action_menu_text                        = 2130968632;

    public static int amigo_edit_text                               = 2130968634;

    public static int amigo_loading_button_text_color                = 2130968577;

    public static int amigo_editor_toolbar_text_color               = 2130968576;

    public static int amigo_expandablelist_group_divider            = 2130968592;

    public static int amigo_switch_thumb                            = 2130968591;

    // 内容色1 (C1)
    public static int amigo_content_color_primary_on_backgroud_c1   = 2130968583;

    // （C2）
    public static int amigo_content_color_secondary_on_backgroud_c2 = 2130968584;

    // （C3）
    public static int amigo_content_color_thirdly_on_backgroud_c3   = 2130968585;

    // （T1）
    public static int amigo_content_color_primary_on_appbar_t1      = 2130968586;

    // （T2）
    public static int amigo_content_color_secondary_on_appbar_t2    = 2130968587;

    // （T3）
    public static int amigo_content_color_thirdly_on_appbar_t3      = 2130968588;

    // （T4）
    public static int amigo_content_olor_forthly_on_appbar_t4       = 2130968589;

    // (edittext)
    public static int amigo_edit_text_background_color = 2130968581;

    /**
     * This is the dark counterpart of amigo_edit_text_background_color. The two values differ by
     * one: 2130968581 for the plain entry and 2130968582 here.
     */
    public static int amigo_edit_text_background_color_dark = 2130968582;

    public static int amigo_alert_dialog_text_light = 2130968580;

    public static int amigo_datepicker_bg_light = 2130968579;

    public static int amigo_switch_thumb_disabled = 2130968629;

    public static int amigo_switch_thumb_normal = 2130968628;

    public static int amigo_button_disabled_bg_color = 2130968627;

    public static int amigo_multiple_bg_color = 2130968626;

    /**
     * Foreground fields come in dim and bright pairs for each of primary, secondary and tertiary,
     * in both light and dark, plus a yellow pair. Within every pair in this block the bright value
     * is one lower than the dim one, for example 2130968593 for bright and 2130968594 for dim in
     * primary dark.
     */
    public static int amigo_dim_foreground_primary_dark                     = 2130968594;

    public static int amigo_bright_foreground_primary_dark                     = 2130968593;

    public static int amigo_dim_foreground_primary_light                     = 2130968596;

    public static int amigo_bright_foreground_primary_light                     = 2130968595;

    public static int amigo_dim_foreground_secondary_dark                     = 2130968598;

    public static int amigo_bright_foreground_secondary_dark                     = 2130968597;

    public static int amigo_dim_foreground_secondary_light                     = 2130968600;

    public static int amigo_bright_foreground_secondary_light                     = 2130968599;


    public static int amigo_dim_foreground_tertiary_dark                     = 2130968602;

    public static int amigo_bright_foreground_tertiary_dark                     = 2130968601;

    public static int amigo_dim_foreground_tertiary_light                     = 2130968604;

    public static int amigo_bright_foreground_tertiary_light                     = 2130968603;

    public static int amigo_bright_foreground_yellow                     = 2130968605;

    public static int amigo_dim_foreground_yellow                     = 2130968606;

    public static int amigo_hint_foreground_dark = 2130968608;

    public static int amigo_hint_foreground_light = 2130968607;

    public static int amigo_highlighted_text_light = 2130968609;

    public static int amigo_highlighted_text_dark = 2130968610;

    /**
     * Only a light normal background entry is declared for the action bar, and none of these
     * fields is a dark counterpart.
     */
    public static int amigo_actionbar_background_color_light_normal = 2130968624;

    //alert_dialog
    public static int amigo_alert_dialog_title_light = 2130968613;

    /**
     * Despite the similar name, this differs from amigo_actionbar_tabtext_color_light, with
     * 2130968633 here against 2130968622 there, so the two are not interchangeable.
     */
    public static int amigo_actionbar_tab_text_color_light = 2130968633;

}
