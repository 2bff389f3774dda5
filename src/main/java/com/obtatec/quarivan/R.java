package com.obtatec.quarivan;

public final class R {
    public static final class color {
        // 搜索栏的背景色
        public static final int searchview_bg_color = 0x7f040053;
        public static final int dialog_bg_color = 0x7f040050;
        // 分隔线颜色
        public static final int main_menu_divider_line_color = 0x7f040051;
        // 通用透明色
        public static final int transparent = 0x7f040052;
        public static final int all_provinces_color = 0x7f04003b;
        public static final int all_citys_color = 0x7f04003c;

        public static final int amigo_edit_text_background_color = 0x7f040005;

        public static final int amigo_editor_toolbar_text_color = 0x7f040000;

        public static final int amigo_loading_button_text_color = 0x7f040001;

        public static final int amigo_multiple_bg_color = 0x7f040032;

        public static final int amigo_searchview_text_color = 0x7f040027;

        public static final int amigo_adaptive_color = 0x7f040036;

        public static final int amigo_accent_color_g1 = 0x7f04000e;

        public static final int amigo_switch_thumb = 0x7f04000f;


        public static final int amigo_secondary_text_dark = 0x7f04009c;
        public static final int activity_bg = 0x7f040038;
        public static final int actionbar_bg = 0x7f040047;

        public static final int manage_tip_color = 0x7f04003d;
        public static final int munion_sync_switch_button_background_unchecked = 0x7f040082;
        public static final int weather_cloudy_day_color = 0x7f04005a;
        public static final int radio_button_normal_color = 0x7f040054;
        public static final int radio_button_checked_color = 0x7f040055;
        public static final int view_bg_translucent = 0x7f040049;
        public static final int pref_summary_color = 0x7f04004b;
        public static final int pref_summary_disable_color = 0x7f04004d;
        public static final int munion_indicator_text_color = 0x7f04008e;

        public static final int amigo_actionbar_background_color_light_normal = 0x7f040030;
        public static final int amigo_actionbar_title_color_dark = 0x7f040029;
        public static final int amigo_primary_text_material_light = 0x7f040099;

        public static final int amigo_bright_foreground_secondary_dark = 0x7f040015;
        public static final int amigo_bright_foreground_primary_dark = 0x7f040011;
        public static final int amigo_actionbar_title_color_light = 0x7f040028;

        public static final int amigo_switch_thumb_disabled = 0x7f040035;
        public static final int amigo_actionbar_tabtext_color_dark = 0x7f04002f;
        public static final int amigo_alert_dialog_title = 0x7f040023;
        public static final int amigo_content_color_primary_on_appbar_t1 = 0x7f04000a;

        public static final int amigo_btn_default_pressed_color = 0x7f040037;

        public static final int amigo_button_text_color = 0x7f040002;
        public static final int grey_bg = 0x7f040063;
        public static final int amigo_tertiary_text_light = 0x7f0400a1;
        public static final int amigo_highlighted_text_light = 0x7f040021;
        public static final int amigo_primary_text_light = 0x7f040098;

        public static final int amigo_secondary_text_nodisable_dark = 0x7f04009e;
        public static final int amigo_primary_text_nodisable_dark = 0x7f04009a;

        public static final int amigo_secondary_text_light = 0x7f04009d;

        public static final int amigo_primary_text_nodisable_light = 0x7f04009b;

        public static final int amigo_actionbar_tabtext_color_light = 0x7f04002e;
        public static final int amigo_switch_text_color = 0x7f04002a;
        public static final int amigo_tertiary_text_dark = 0x7f0400a0;

        public static final int amigo_numberpicker_enable = 0x7f04002c;
        public static final int amigo_primary_text_default_material_light = 0x7f040031;
        public static final int amigo_primary_text_dark = 0x7f040095;

        public static final int amigo_primary_text_disable_only_light = 0x7f040097;
        public static final int amigo_primary_text_disable_only_dark = 0x7f040096;

        public static final int amigo_bright_foreground_primary_light = 0x7f040013;
        public static final int button_color = 0x7f040048;

        public static final int amigo_action_menu_text = 0x7f040092;

        public static final int grey_transparent_white = 0x7f040064;

        public static final int amigo_content_color_primary_on_backgroud_c1 = 0x7f040007;

        public static final int search_hint = 0x7f040039;
        public static final int amigo_switch_thumb_normal = 0x7f040034;
        public static final int hot_cities_color = 0x7f04003a;

        public static final int newwidget41_dateandlunar_color = 0x7f040041;

        public static final int transparent_background = 0x7f040042;
        public static final int menu_default_color = 0x7f040044;
        public static final int index_view_press_color = 0x7f040043;
        public static final int amigo_bright_foreground_secondary_light = 0x7f040017;

        public static final int button_yellow = 0x7f040045;
        public static final int munion_actionbar_bg = 0x7f04007b;

        public static final int button_black = 0x7f040046;

        public static final int newwidget41_time_color = 0x7f040040;
        public static final int button_text_color = 0x7f04004e;

        public static final int dynamicweather_widget_color = 0x7f04003f;

        public static final int munion_price_color_header = 0x7f04006f;
        public static final int weather_sandstorm_day_color = 0x7f04005c;
        public static final int white = 0x7f040056;

        public static final int pref_title_disable_color = 0x7f04004c;
        public static final int pref_title_color = 0x7f04004a;

        public static final int weather_fog_day_color = 0x7f04005f;
        public static final int weather_downpour_day_color = 0x7f040062;

        public static final int cover_trans_bg_color = 0x7f04004f;
        public static final int menuitem_text_color = 0x7f0400a2;

        public static final int amigo_actionbar_tab_text_color_light = 0x7f040093;
        public static final int amigo_alert_dialog_button_text_color = 0x7f04002d;
        public static final int amigo_alert_dialog_text_light = 0x7f040004;
        public static final int amigo_alert_dialog_title_divider = 0x7f040024;
        public static final int amigo_alert_dialog_title_divider_light = 0x7f040026;
        public static final int amigo_alert_dialog_title_light = 0x7f040025;
        public static final int amigo_bright_foreground_tertiary_dark = 0x7f040019;
        public static final int amigo_bright_foreground_tertiary_light = 0x7f04001b;
        public static final int amigo_bright_foreground_yellow = 0x7f04001d;
        public static final int amigo_button_disabled_bg_color = 0x7f040033;
        public static final int amigo_content_color_secondary_on_appbar_t2 = 0x7f04000b;
        public static final int amigo_content_color_secondary_on_backgroud_c2 = 0x7f040008;
        public static final int amigo_content_color_thirdly_on_appbar_t3 = 0x7f04000c;
        public static final int amigo_content_color_thirdly_on_backgroud_c3 = 0x7f040009;
        public static final int amigo_content_olor_forthly_on_appbar_t4 = 0x7f04000d;
        public static final int amigo_datepicker_bg_light = 0x7f040003;
        public static final int amigo_dim_foreground_primary_dark = 0x7f040012;
        public static final int amigo_dim_foreground_primary_light = 0x7f040014;
        public static final int amigo_dim_foreground_secondary_dark = 0x7f040016;
        public static final int amigo_dim_foreground_secondary_light = 0x7f040018;
        public static final int amigo_dim_foreground_tertiary_dark = 0x7f04001a;
        public static final int amigo_dim_foreground_tertiary_light = 0x7f04001c;
        public static final int amigo_dim_foreground_yellow = 0x7f04001e;
        public static final int amigo_edit_text = 0x7f040094;
        public static final int amigo_edit_text_background_color_dark = 0x7f040006;
        public static final int amigo_expandablelist_group_divider = 0x7f040010;
        public static final int amigo_highlighted_text_dark = 0x7f040022;
        public static final int amigo_hint_foreground_dark = 0x7f040020;
        public static final int amigo_hint_foreground_light = 0x7f04001f;
        public static final int amigo_secondary_text_nodisable_light = 0x7f04009f;
        public static final int amigo_transparent = 0x7f04002b;
        public static final int black_translucent = 0x7f040065;
        public static final int munion_actionbar_text_color = 0x7f04007c;
        public static final int munion_banner_background = 0x7f040066;
        public static final int munion_black = 0x7f040073;
        public static final int munion_bottom_bar_background = 0x7f040085;
        public static final int munion_bottom_bar_line_color = 0x7f040080;
        public static final int munion_bottom_button_sync_start_click = 0x7f04008b;
        public static final int munion_botton_button_sync_start_normal = 0x7f04008c;
        public static final int munion_color_bottom_bar_text_normal = 0x7f040074;
        public static final int munion_color_bottom_bar_text_selected = 0x7f040075;
        public static final int munion_color_text_normal = 0x7f040072;
        public static final int munion_color_text_selected = 0x7f040071;
        public static final int munion_error_btn_background_click = 0x7f040079;
        public static final int munion_error_btn_normal = 0x7f040078;
        public static final int munion_error_btn_stroke = 0x7f04007a;
        public static final int munion_error_subtitle = 0x7f040077;
        public static final int munion_error_title = 0x7f040076;
        public static final int munion_fav_banner_background = 0x7f040067;
        public static final int munion_gray = 0x7f040068;
        public static final int munion_indicator_background = 0x7f04008d;
        public static final int munion_indicator_text_color_selected = 0x7f04008f;
        public static final int munion_myunion_logout_color = 0x7f04007e;
        public static final int munion_myunion_logout_press_color = 0x7f04007f;
        public static final int munion_myunion_username_color = 0x7f04007d;
        public static final int munion_paint_color_green = 0x7f040069;
        public static final int munion_paint_color_red = 0x7f04006a;
        public static final int munion_pattern_title_color_gray = 0x7f04006d;
        public static final int munion_pattern_title_color_green = 0x7f04006b;
        public static final int munion_pattern_title_color_red = 0x7f04006c;
        public static final int munion_price_color = 0x7f04006e;
        public static final int munion_slide_delete_click_background = 0x7f040086;
        public static final int munion_slide_delete_normal_background = 0x7f040087;
        public static final int munion_slide_undo_click_background = 0x7f040089;
        public static final int munion_slide_undo_normal_background = 0x7f040088;
        public static final int munion_slide_undo_text_color = 0x7f04008a;
        public static final int munion_sync_switch_button_background_checked = 0x7f040081;
        public static final int munion_sync_switch_button_text_checked = 0x7f040083;
        public static final int munion_sync_switch_button_text_unchecked = 0x7f040084;
        public static final int munion_title_bar_color = 0x7f040070;
        public static final int preference_summary_color = 0x7f0400a3;
        public static final int preference_title_color = 0x7f0400a4;
        public static final int search_dialog = 0x7f04003e;
        public static final int umeng_fb_color_btn_normal = 0x7f040091;
        public static final int umeng_fb_color_btn_pressed = 0x7f040090;
        public static final int weather_cloudy_night_color = 0x7f04005b;
        public static final int weather_hail_color = 0x7f040060;
        public static final int weather_overcast_day_color = 0x7f040059;
        public static final int weather_rain_day_color = 0x7f04005d;
        public static final int weather_snow_day_color = 0x7f040061;
        public static final int weather_sun_day_color = 0x7f040057;
        public static final int weather_sun_night_color = 0x7f040058;
        public static final int weather_thundershower_day_color = 0x7f04005e;
    }


}
