/*
 * Maps 258 names to int constants, one each, with no methods and no state that changes. Together
 * the values fill the range 0x7f030000 to 0x7f030101 with no gaps and no repeats: 0x101 is 257,
 * plus one for 0x7f030000 itself, gives 258. Fields are sorted by name, not by value. So the first
 * 73 fields hold 0x7f030000 to 0x7f030048 in scattered order, and from the field holding
 * 0x7f030049 to the end each value is exactly one above the field before it.
 */
package com.obtatec.quarivan;

/**
 * Final, with no declared constructor and only static fields, so an instance would carry nothing.
 * Because each field is a constant variable, Java inlines it where it is read, so reading one does
 * not even initialize this class. Changing a value therefore reaches other classes only when they
 * are recompiled.
 */
public final class R$layout {
    /**
     * The first field by name is not the lowest value: this one is 0x7f030016, twenty-two above
     * the start of the range, because the order follows the names.
     */
    public static final int about_fragment = 0x7f030016;
    public static final int add_city_notification = 0x7f030017;
    public static final int addedcityitem = 0x7f030018;
    public static final int addedcityitem_editing = 0x7f030019;
    public static final int alertdialog_theme_download_layout = 0x7f03003a;
    public static final int alertdialog_user_layout = 0x7f03003b;
    public static final int amigo_action_bar_home = 0x7f030025;
    public static final int amigo_action_bar_title_item = 0x7f03001b;
    public static final int amigo_action_bar_up_container = 0x7f030033;
    /**
     * The lowest value in the class, 0x7f030000, sits here, ten fields into the list, since names
     * alone decide where a field goes.
     */
    public static final int amigo_action_bar_view = 0x7f030000;
    public static final int amigo_action_mode_close_item = 0x7f030024;
    public static final int amigo_actionbar_container = 0x7f03003c;
    public static final int amigo_actionbar_menu_item = 0x7f030038;
    public static final int amigo_alert_dialog_light = 0x7f030011;
    public static final int amigo_alert_dialog_light_fullscreen = 0x7f03003d;
    public static final int amigo_alert_dialog_progress = 0x7f030007;
    public static final int amigo_alert_dialog_title = 0x7f030001;
    public static final int amigo_breadcrumbs_in_fragment = 0x7f03003e;
    public static final int amigo_date_picker = 0x7f030002;
    public static final int amigo_date_picker_dialog = 0x7f030003;
    public static final int amigo_datepicker_dialog_light = 0x7f03003f;
    public static final int amigo_dialog_button_panel = 0x7f030040;
    public static final int amigo_divider = 0x7f030041;
    public static final int amigo_edit_mode_btn = 0x7f030032;
    public static final int amigo_expandable_list_content = 0x7f030023;
    public static final int amigo_expandable_list_group_wrapper = 0x7f030034;
    public static final int amigo_expanded_menu_layout = 0x7f03001e;
    public static final int amigo_list_content_simple = 0x7f030022;
    public static final int amigo_list_menu_item_checkbox = 0x7f030021;
    public static final int amigo_list_menu_item_icon = 0x7f03001f;
    public static final int amigo_list_menu_item_layout = 0x7f03001d;
    public static final int amigo_list_menu_item_radio = 0x7f030020;
    public static final int amigo_magicbar_listview_item = 0x7f030027;
    public static final int amigo_magicbar_menu_item = 0x7f030031;
    public static final int amigo_multichoice_checkbox = 0x7f030042;
    public static final int amigo_multichoice_select_action_mode_layout = 0x7f030043;
    public static final int amigo_number_picker = 0x7f030004;
    public static final int amigo_preference = 0x7f03000a;
    public static final int amigo_preference_category = 0x7f030044;
    public static final int amigo_preference_checkbox_and_click = 0x7f03002a;
    public static final int amigo_preference_checkbox_and_click_right_btn = 0x7f030039;
    public static final int amigo_preference_child = 0x7f030045;
    public static final int amigo_preference_detail = 0x7f030046;
    public static final int amigo_preference_dialog_edittext = 0x7f03002e;
    public static final int amigo_preference_header_item = 0x7f03000c;
    public static final int amigo_preference_information = 0x7f030047;
    public static final int amigo_preference_list_content = 0x7f03000d;
    public static final int amigo_preference_list_content_single = 0x7f03000e;
    public static final int amigo_preference_list_fragment = 0x7f03000b;
    public static final int amigo_preference_widget_checkbox = 0x7f03002b;
    public static final int amigo_preference_widget_seekbar = 0x7f030010;
    public static final int amigo_preference_widget_switch = 0x7f03002d;
    public static final int amigo_progress_dialog = 0x7f030008;
    public static final int amigo_resolve_list_item_dark = 0x7f03002f;
    public static final int amigo_resolve_list_item_light = 0x7f030030;
    /**
     * 0x7f030048 is the highest value in the scattered block. The values from 0x7f030000 up to
     * here are each used once among the first 73 fields, so the next free value after this block
     * is 0x7f030049, which the following field takes.
     */
    public static final int amigo_resolver_grid = 0x7f030048;
    public static final int amigo_screen_action_bar = 0x7f03001a;
    public static final int amigo_screen_action_bar_overlay = 0x7f030026;
    public static final int amigo_screen_dialog = 0x7f03002c;
    public static final int amigo_search_dropdown_item_icons_2line = 0x7f030029;
    public static final int amigo_search_view = 0x7f030028;
    public static final int amigo_seekbar_dialog = 0x7f03000f;
    public static final int amigo_select_dialog = 0x7f030012;
    public static final int amigo_select_dialog_item = 0x7f030015;
    public static final int amigo_select_dialog_multichoice = 0x7f030013;
    public static final int amigo_select_dialog_singlechoice = 0x7f030014;
    public static final int amigo_simple_dropdown_hint = 0x7f03001c;
    public static final int amigo_simple_spinner_dropdown_item = 0x7f030036;
    public static final int amigo_simple_spinner_item = 0x7f030035;
    public static final int amigo_strong_hint_dialog = 0x7f030037;
    public static final int amigo_text_toolbar = 0x7f030009;
    public static final int amigo_time_picker = 0x7f030005;
    public static final int amigo_time_picker_dialog = 0x7f030006;
    /**
     * From here to the end, values rise by one per field in name order. For example, 0x7f030049
     * here is followed by choosecity at 0x7f03004a and citiesinprovince at 0x7f03004b. A new field
     * placed by name inside this run would break that one-step pattern unless the later values
     * moved too.
     */
    public static final int bpush_download_progress = 0x7f030049;
    public static final int choosecity = 0x7f03004a;
    public static final int citiesinprovince = 0x7f03004b;
    public static final int city_in_province_item = 0x7f03004c;
    public static final int cityitem = 0x7f03004d;
    public static final int common_notification = 0x7f03004e;
    public static final int common_problem_layout = 0x7f03004f;
    public static final int crash_list_activity = 0x7f030050;
    public static final int crop_image_view = 0x7f030051;
    public static final int custom_progress_dialog_layout = 0x7f030052;
    public static final int custom_select_dialog_singlechoice = 0x7f030053;
    public static final int delete_city_dialog_layout = 0x7f030054;
    public static final int dialog_alert_user_layout = 0x7f030055;
    public static final int dialog_aqi_layout = 0x7f030056;
    public static final int dialog_auto_locale_layout = 0x7f030057;
    public static final int download_progressbar = 0x7f030058;
    public static final int entering_layout = 0x7f030059;
    public static final int fragment_pager = 0x7f03005a;
    public static final int frequency_row = 0x7f03005b;
    public static final int fullscreen_time_setting_row = 0x7f03005c;
    public static final int go_miui_details_layout = 0x7f03005d;
    public static final int guide = 0x7f03005e;
    public static final int guide_content = 0x7f03005f;
    public static final int healthy_life = 0x7f030060;
    public static final int hot_cities = 0x7f030061;
    public static final int hourinfo_item = 0x7f030062;
    public static final int index_block = 0x7f030063;
    public static final int install_icon_apk_dialog = 0x7f030064;
    public static final int liebao_ad_native_layout = 0x7f030065;
    public static final int listview_in_main_layout = 0x7f030066;
    public static final int loadprogress = 0x7f030067;
    public static final int lockscreen_crop_main = 0x7f030068;
    public static final int lockscreen_main = 0x7f030069;
    public static final int lockscreen_remove_home_layout = 0x7f03006a;
    public static final int lockscreen_row = 0x7f03006b;
    public static final int lockscreen_setting_layout = 0x7f03006c;
    public static final int lockscreen_weathercamera = 0x7f03006d;
    public static final int lockscreen_weathercon = 0x7f03006e;
    public static final int lockscreen_weatherempty = 0x7f03006f;
    /**
     * Worked case of the run: main is 0x7f030070, main_custom_menu is 0x7f030071 and main_top is
     * 0x7f030072, each one above the last. Their names sort the same way, with "main" before
     * "main_custom_menu" because it is a prefix of it.
     */
    public static final int main = 0x7f030070;
    public static final int main_custom_menu = 0x7f030071;
    public static final int main_top = 0x7f030072;
    public static final int managecity = 0x7f030073;
    public static final int managecity_bottom = 0x7f030074;
    public static final int meizu_main = 0x7f030075;
    public static final int munion_actionbar = 0x7f030076;
    public static final int munion_actionbar_image_item = 0x7f030077;
    public static final int munion_actionbar_title_edittext = 0x7f030078;
    public static final int munion_actionbar_view_item = 0x7f030079;
    public static final int munion_banner_bottom = 0x7f03007a;
    public static final int munion_ew2_itaobao = 0x7f03007b;
    public static final int munion_ew2_switch_wall = 0x7f03007c;
    public static final int munion_ew_fragment = 0x7f03007d;
    public static final int munion_ew_main = 0x7f03007e;
    public static final int munion_ew_main_title = 0x7f03007f;
    public static final int munion_ew_template_grid = 0x7f030080;
    public static final int munion_ew_template_item_gaigai = 0x7f030081;
    public static final int munion_ew_template_item_waterfall = 0x7f030082;
    public static final int munion_ew_template_list = 0x7f030083;
    public static final int munion_ewall2_common_webview = 0x7f030084;
    public static final int munion_ewall2_main = 0x7f030085;
    public static final int munion_ewall2_middle_view = 0x7f030086;
    public static final int munion_ewall_container = 0x7f030087;
    public static final int munion_failed_mask = 0x7f030088;
    public static final int munion_fav_list_bottom_bar = 0x7f030089;
    public static final int munion_fav_list_group = 0x7f03008a;
    public static final int munion_fav_list_item = 0x7f03008b;
    public static final int munion_fav_list_view = 0x7f03008c;
    public static final int munion_gestured_viewpager = 0x7f03008d;
    public static final int munion_goods_detail = 0x7f03008e;
    public static final int munion_goods_detail_dialog_item = 0x7f03008f;
    public static final int munion_goods_detail_tag_dialog = 0x7f030090;
    public static final int munion_loading_mask = 0x7f030091;
    public static final int munion_lock_pattern = 0x7f030092;
    public static final int munion_my_munion = 0x7f030093;
    public static final int munion_search_page = 0x7f030094;
    public static final int munion_search_suggest_fragment = 0x7f030095;
    public static final int munion_search_suggest_list_footer_view = 0x7f030096;
    public static final int munion_search_suggest_list_item = 0x7f030097;
    public static final int munion_tabwidget_indicator = 0x7f030098;
    public static final int munion_test_main = 0x7f030099;
    public static final int munion_undo_row = 0x7f03009a;
    public static final int native_ad_layout = 0x7f03009b;
    public static final int new_guide = 0x7f03009c;
    public static final int notification_custom_builder = 0x7f03009d;
    public static final int overseas_city = 0x7f03009e;
    public static final int preference = 0x7f03009f;
    public static final int preference_category = 0x7f0300a0;
    public static final int preference_switch = 0x7f0300a1;
    public static final int preview_activity = 0x7f0300a2;
    public static final int preview_content = 0x7f0300a3;
    public static final int prewarning_layout = 0x7f0300a4;
    public static final int provinceitem = 0x7f0300a5;
    public static final int provinces_activity = 0x7f0300a6;
    public static final int searchview_on_actionbar = 0x7f0300a7;
    public static final int sendqqweibolayout = 0x7f0300a8;
    public static final int setting_animation_preference = 0x7f0300a9;
    public static final int setting_autoupdate_preference = 0x7f0300aa;
    public static final int setting_fragment = 0x7f0300ab;
    public static final int setting_lock_preference = 0x7f0300ac;
    public static final int setting_preference = 0x7f0300ad;
    public static final int setting_secend_level_fragment = 0x7f0300ae;
    public static final int setting_warning_preference = 0x7f0300af;
    public static final int share_dialog_layout = 0x7f0300b0;
    public static final int share_item_layout = 0x7f0300b1;
    public static final int share_tencentweibo_dialog_layout = 0x7f0300b2;
    public static final int shared_main = 0x7f0300b3;
    public static final int shopping_activity_page = 0x7f0300b4;
    public static final int shopping_aqi_layout = 0x7f0300b5;
    public static final int shopping_index_activity = 0x7f0300b6;
    public static final int shopping_index_layout = 0x7f0300b7;
    /**
     * No two fields in this class share a value. So any set of them can serve as case labels in a
     * single Java switch, which rejects duplicate constant labels at compile time, and a value
     * read back maps to exactly one name.
     */
    public static final int single_choice_row = 0x7f0300b8;
    public static final int splash_time = 0x7f0300b9;
    public static final int suggestion_item = 0x7f0300ba;
    public static final int team_members_activity = 0x7f0300bb;
    public static final int team_members_detail_activity = 0x7f0300bc;
    public static final int team_members_detail_fragment = 0x7f0300bd;
    public static final int team_members_item_layout = 0x7f0300be;
    public static final int theme_activity_main = 0x7f0300bf;
    public static final int theme_item_row = 0x7f0300c0;
    public static final int theme_widget42_content = 0x7f0300c1;
    public static final int umeng_common_download_notification = 0x7f0300c2;
    public static final int umeng_fb_activity_contact = 0x7f0300c3;
    public static final int umeng_fb_activity_conversation = 0x7f0300c4;
    public static final int umeng_fb_list_header = 0x7f0300c5;
    public static final int umeng_fb_list_item = 0x7f0300c6;
    public static final int umeng_fb_new_reply_alert_dialog = 0x7f0300c7;
    public static final int umeng_xp_ca_item = 0x7f0300c8;
    public static final int umeng_xp_ca_item_more = 0x7f0300c9;
    public static final int umeng_xp_cm_action_back = 0x7f0300ca;
    public static final int umeng_xp_cm_actionbar = 0x7f0300cb;
    public static final int umeng_xp_cm_actionbar_image_item = 0x7f0300cc;
    public static final int umeng_xp_cm_actionbar_title = 0x7f0300cd;
    public static final int umeng_xp_cm_actionbar_view_item = 0x7f0300ce;
    public static final int umeng_xp_cm_download_detail = 0x7f0300cf;
    public static final int umeng_xp_cm_download_dialog = 0x7f0300d0;
    public static final int umeng_xp_cm_ptf_header_horizontal = 0x7f0300d1;
    public static final int umeng_xp_cm_ptf_header_vertical = 0x7f0300d2;
    public static final int umeng_xp_cm_screenshot = 0x7f0300d3;
    public static final int umeng_xp_cm_suppose = 0x7f0300d4;
    public static final int umeng_xp_cm_webview = 0x7f0300d5;
    public static final int umeng_xp_dc_template_grid = 0x7f0300d6;
    public static final int umeng_xp_dc_template_grid_item = 0x7f0300d7;
    public static final int umeng_xp_dc_template_list = 0x7f0300d8;
    public static final int umeng_xp_dc_template_list_item = 0x7f0300d9;
    public static final int umeng_xp_dc_template_list_more = 0x7f0300da;
    public static final int umeng_xp_hl_body_default = 0x7f0300db;
    public static final int umeng_xp_hl_body_tb = 0x7f0300dc;
    public static final int umeng_xp_hl_city = 0x7f0300dd;
    public static final int umeng_xp_hl_city_composer_header = 0x7f0300de;
    public static final int umeng_xp_hl_city_indicator = 0x7f0300df;
    public static final int umeng_xp_hl_city_item = 0x7f0300e0;
    public static final int umeng_xp_hl_city_overlay = 0x7f0300e1;
    public static final int umeng_xp_hl_city_selected = 0x7f0300e2;
    public static final int umeng_xp_hl_ew_fragment = 0x7f0300e3;
    public static final int umeng_xp_hl_ew_main = 0x7f0300e4;
    public static final int umeng_xp_hl_ew_main_title = 0x7f0300e5;
    public static final int umeng_xp_hl_ew_search = 0x7f0300e6;
    public static final int umeng_xp_hl_frame = 0x7f0300e7;
    public static final int umeng_xp_hl_search = 0x7f0300e8;
    public static final int umeng_xp_hl_template_grid = 0x7f0300e9;
    public static final int umeng_xp_hl_template_grid_app = 0x7f0300ea;
    public static final int umeng_xp_hl_template_grid_waterflow = 0x7f0300eb;
    public static final int umeng_xp_hl_template_item_banner_app = 0x7f0300ec;
    public static final int umeng_xp_hl_template_item_gaigai = 0x7f0300ed;
    public static final int umeng_xp_hl_template_item_grid_app = 0x7f0300ee;
    public static final int umeng_xp_hl_template_item_tuan = 0x7f0300ef;
    public static final int umeng_xp_hl_template_item_tuan_app = 0x7f0300f0;
    public static final int umeng_xp_hl_template_item_waterfall = 0x7f0300f1;
    public static final int umeng_xp_hl_template_list = 0x7f0300f2;
    public static final int umeng_xp_hl_title_default = 0x7f0300f3;
    public static final int umeng_xp_hl_title_tb = 0x7f0300f4;
    public static final int update_frequency_layout = 0x7f0300f5;
    public static final int upgrade_dialog_layout = 0x7f0300f6;
    public static final int warning_dialog_layout = 0x7f0300f7;
    public static final int weather_24hours_layout = 0x7f0300f8;
    public static final int weather_chart_layout = 0x7f0300f9;
    public static final int weatherblock = 0x7f0300fa;
    public static final int weatherinfo_advise_activity = 0x7f0300fb;
    public static final int weathersence = 0x7f0300fc;
    public static final int widget41_content = 0x7f0300fd;
    public static final int widget42_content = 0x7f0300fe;
    public static final int widget_update_data_layout = 0x7f0300ff;
    public static final int widgetlayout_41new = 0x7f030100;
    /**
     * The last field holds 0x7f030101, the top of the range. Every value here stays below
     * 0x80000000, so each is a positive int. A hex literal of 0x80000000 or above would still
     * compile as an int, but it would be negative.
     */
    public static final int youmeng_main = 0x7f030101;
}
