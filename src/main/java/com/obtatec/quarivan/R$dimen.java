/*
 * Maps 378 layout-related names to fixed int values in the shape of the Android R.dimen table, and
 * holds no logic of its own. Every field is a public static final int set from a literal, so each
 * one is a compile-time constant: Java code that names a field has the number inlined into it at
 * compile time. Android calls that fetch a size take such an int and resolve it against the
 * packaged resources. Nothing here creates or changes state; callers only read the static fields
 * through the class name.
 */
package com.obtatec.quarivan;

/**
 * Declared final and holding only static members, so a name resolves to the same number from every
 * caller. Because the fields are constant variables, a value changed here reaches only code
 * compiled after the change, and code built earlier keeps the old number. The constants can also
 * serve as case labels in a switch, where two fields with equal values in the same switch would be
 * rejected as duplicate labels.
 */
public final class R$dimen 
{
    /**
     * Fields are listed by name, not by value. This height is 2131034271, while the width on the
     * next line is 2131034270, one lower. The five about_fragment_ entries share the run
     * 2131034270 through 2131034274. The team_members_fragment_ entries further down continue it
     * at 2131034275 to 2131034277, so neighbouring numbers are often far apart in the listing.
     */
    public static final int about_fragment_logo_height = 2131034271;
    public static final int about_fragment_logo_width = 2131034270;
    public static final int about_fragment_margin_left = 2131034272;
    public static final int about_fragment_margin_top = 2131034273;
    public static final int about_fragment_text_size = 2131034274;
    /**
     * These two margins, 2131034488 and 2131034489, are the largest numbers in the table. Below
     * them, the upper range is filled in value order by the munion_ names (2131034380 to
     * 2131034478), then indicator_ (2131034479 to 2131034481), header_footer_ (2131034482 and
     * 2131034483) and um_cm_ (2131034484 to 2131034487).
     */
    public static final int activity_horizontal_margin = 2131034488;
    public static final int activity_vertical_margin = 2131034489;
    /**
     * The three add_city_ entries hold 2131034329 to 2131034331, and the four advise_ entries that
     * follow hold 2131034332 to 2131034335. The ordering by name hides the values: the toast size,
     * listed second, is 2131034331, above the unknow size at 2131034330. Likewise
     * advise_tips_title_text_size (2131034334) is one below advise_tips_text_size (2131034335)
     * even though it is listed after it.
     */
    public static final int add_city_notification_btn = 2131034329;
    public static final int add_city_ntf_toast_size = 2131034331;
    public static final int add_city_ntf_unknow_size = 2131034330;
    public static final int advise_animation_height = 2131034333;
    public static final int advise_animation_width = 2131034332;
    public static final int advise_tips_text_size = 2131034335;
    public static final int advise_tips_title_text_size = 2131034334;
    /**
     * 2131034244 falls inside the range used by the amigo_ names that follow.
     * amigo_listPreferredItemHeight holds 2131034243 and amigo_action_bar_subtitle_bottom_margin
     * holds 2131034245, so a shared name prefix does not mark off a separate block of numbers.
     */
    public static final int alphabetindex_max_touchble_width = 2131034244;
    /**
     * Within the amigo_ group, names with an uppercase letter right after the prefix, such as this
     * one, come before amigo_action_bar_icon_vertical_padding, because the listing follows
     * character codes and uppercase letters precede lowercase ones. The same rule puts
     * amigo_dropDown_Vertical_Offset ahead of amigo_dropdownitem_icon_width. It also puts
     * amigo_listPreferredItemHeight ahead of amigo_list_item_level1_text_size, since an uppercase
     * letter also precedes the underscore.
     */
    public static final int amigo_AlertDialogButtonHeight = 2131034214;
    public static final int amigo_AlertDialogListItemHeight = 2131034213;
    public static final int amigo_action_bar_icon_vertical_padding = 2131034175;
    /**
     * 2131034112 is the smallest number in the table, and every other constant is larger. The
     * amigo_ values run upward from here to 2131034245. no_space (2131034221) and
     * alphabetindex_max_touchble_width (2131034244) are mixed in among them.
     */
    public static final int amigo_action_bar_stacked_tab_max_width = 2131034112;
    public static final int amigo_action_bar_subtitle_bottom_margin = 2131034245;
    public static final int amigo_action_bar_subtitle_top_margin = 2131034176;
    public static final int amigo_action_bar_title_text_size = 2131034160;
    public static final int amigo_actionbar_height = 2131034179;
    public static final int amigo_actionbar_tabbar_height = 2131034178;
    public static final int amigo_actionbar_tabbar_padding = 2131034177;
    public static final int amigo_actionbar_tabtext_text_size = 2131034204;
    public static final int amigo_alert_dialog_button_bar_height = 2131034140;
    public static final int amigo_alert_dialog_button_button_padding = 2131034142;
    public static final int amigo_alert_dialog_list_maxheight = 2131034129;
    public static final int amigo_alert_dialog_panel_margin = 2131034143;
    public static final int amigo_alert_dialog_title_height = 2131034139;
    public static final int amigo_alert_dialog_title_margin_left = 2131034141;
    public static final int amigo_button_default_text_size = 2131034234;
    public static final int amigo_button_height = 2131034235;
    public static final int amigo_button_inset_horizontal_material = 2131034237;
    public static final int amigo_button_inset_vertical_material = 2131034236;
    public static final int amigo_button_padding_horizontal_material = 2131034239;
    public static final int amigo_button_padding_vertical_material = 2131034238;
    public static final int amigo_button_small_text_size = 2131034201;
    public static final int amigo_context_menu_list_maxheight = 2131034137;
    public static final int amigo_control_corner_material = 2131034242;
    public static final int amigo_control_inset_material = 2131034240;
    public static final int amigo_control_padding_material = 2131034241;
    public static final int amigo_datepicker_horizontal = 2131034131;
    public static final int amigo_datepicker_vertical = 2131034130;
    public static final int amigo_dialog_title_bottom_margin = 2131034224;
    public static final int amigo_dialogwindow_title_text_size = 2131034200;
    public static final int amigo_disabled_alpha_material_light = 2131034138;
    public static final int amigo_dropDown_Vertical_Offset = 2131034222;
    public static final int amigo_dropdownitem_icon_width = 2131034120;
    public static final int amigo_dropdownitem_text_padding_left = 2131034121;
    public static final int amigo_dropdownitem_text_padding_right = 2131034163;
    public static final int amigo_edit_mode_text_size = 2131034233;
    public static final int amigo_edit_text_margin_bottom = 2131034134;
    public static final int amigo_edit_text_margin_left = 2131034135;
    public static final int amigo_edit_text_size = 2131034182;
    public static final int amigo_expandablelistview_child_item = 2131034132;
    public static final int amigo_expandablelistview_item_padding = 2131034133;
    public static final int amigo_internal_Max_Height = 2131034223;
    public static final int amigo_item_Padding = 2131034219;
    public static final int amigo_large_inverse_text_size = 2131034187;
    public static final int amigo_large_text_size = 2131034183;
    public static final int amigo_light_large_inverse_text_size = 2131034195;
    public static final int amigo_light_large_text_size = 2131034191;
    public static final int amigo_light_medium_inverse_text_size = 2131034196;
    public static final int amigo_light_medium_second_inverse_text_size = 2131034197;
    public static final int amigo_light_medium_second_text_size = 2131034193;
    public static final int amigo_light_medium_text_size = 2131034192;
    public static final int amigo_light_small_inverse_text_size = 2131034198;
    public static final int amigo_light_small_text_size = 2131034194;
    public static final int amigo_listPreferredItemHeight = 2131034243;
    public static final int amigo_list_item_level1_text_size = 2131034225;
    public static final int amigo_list_item_level2_min_text_width = 2131034227;
    public static final int amigo_list_item_level2_text_size = 2131034226;
    public static final int amigo_list_item_margin_left = 2131034228;
    public static final int amigo_list_item_margin_top_bottom = 2131034229;
    public static final int amigo_list_item_tailicon_margin_right = 2131034230;
    public static final int amigo_list_item_tailtext_margin_left = 2131034232;
    public static final int amigo_list_item_tailtext_margin_right = 2131034231;
    public static final int amigo_loading_button_small_size = 2131034122;
    public static final int amigo_magicbar_button_min_width = 2131034210;
    public static final int amigo_magicbar_icon_bg_height = 2131034209;
    public static final int amigo_magicbar_icon_height = 2131034167;
    public static final int amigo_magicbar_item1_padding = 2131034170;
    public static final int amigo_magicbar_item2_padding = 2131034171;
    public static final int amigo_magicbar_item2_text_padding = 2131034172;
    public static final int amigo_magicbar_item3_padding = 2131034173;
    public static final int amigo_magicbar_item3_padding_land = 2131034118;
    /**
     * The amigo_magicbar_ values do not form one run. The two _land variants sit at 2131034117 and
     * 2131034118, close to this item height at 2131034114. amigo_magicbar_item_padding, the name
     * without the _land suffix, is far off at 2131034169.
     */
    public static final int amigo_magicbar_item_height = 2131034114;
    public static final int amigo_magicbar_item_padding = 2131034169;
    public static final int amigo_magicbar_item_padding_land = 2131034117;
    public static final int amigo_magicbar_list_item_height = 2131034115;
    public static final int amigo_magicbar_listview_bottom_margin = 2131034126;
    public static final int amigo_magicbar_listview_left_right_margin = 2131034125;
    public static final int amigo_magicbar_listview_top_margin = 2131034128;
    public static final int amigo_magicbar_max_listview_height = 2131034124;
    public static final int amigo_magicbar_text_width = 2131034174;
    public static final int amigo_magicbar_title_bottom_padding = 2131034127;
    public static final int amigo_magicbar_title_mode_height = 2131034116;
    public static final int amigo_magicbar_title_size = 2131034168;
    public static final int amigo_medium_inverse_text_size = 2131034188;
    public static final int amigo_medium_second_inverse_text_size = 2131034189;
    public static final int amigo_medium_second_text_size = 2131034185;
    public static final int amigo_medium_text_size = 2131034184;
    public static final int amigo_menu_margin_left = 2131034205;
    public static final int amigo_menu_more_margin_left = 2131034206;
    public static final int amigo_menu_more_margin_right = 2131034207;
    public static final int amigo_menu_title_margin_right = 2131034208;
    public static final int amigo_menu_title_text_size = 2131034211;
    public static final int amigo_panel_Menu_List_Width = 2131034217;
    public static final int amigo_popupmenu_large_text_size = 2131034199;
    /**
     * Among the preference entries, amigo_preference_fragment_padding_side (2131034165) sits apart
     * from its left, right, top and bottom siblings, which hold 2131034154, 2131034155, 2131034156
     * and 2131034157 in that order.
     */
    public static final int amigo_preferencePreferredItemHeight = 2131034136;
    public static final int amigo_preference_child_padding_side = 2131034149;
    public static final int amigo_preference_fragment_padding_bottom = 2131034157;
    public static final int amigo_preference_fragment_padding_left = 2131034154;
    public static final int amigo_preference_fragment_padding_right = 2131034155;
    public static final int amigo_preference_fragment_padding_side = 2131034165;
    public static final int amigo_preference_fragment_padding_top = 2131034156;
    public static final int amigo_preference_icon_minWidth = 2131034150;
    public static final int amigo_preference_item_padding_side = 2131034151;
    public static final int amigo_preference_item_title_padding_top = 2131034152;
    public static final int amigo_preference_item_widget_frame_width = 2131034153;
    public static final int amigo_preference_title_padding = 2131034158;
    public static final int amigo_preference_widget_width = 2131034166;
    public static final int amigo_progressBar_Padding = 2131034220;
    public static final int amigo_progress_dialog_padding = 2131034180;
    public static final int amigo_progress_dialog_text_margin_top = 2131034181;
    public static final int amigo_quickcontact_padding_bottom = 2131034148;
    public static final int amigo_quickcontact_padding_left = 2131034145;
    public static final int amigo_quickcontact_padding_right = 2131034146;
    public static final int amigo_quickcontact_padding_top = 2131034147;
    public static final int amigo_recyclelistview_maxheight = 2131034144;
    public static final int amigo_search_Result_List_Item_Height = 2131034218;
    public static final int amigo_search_view_preferred_width = 2131034119;
    public static final int amigo_search_view_text_min_width = 2131034164;
    public static final int amigo_small_inverse_text_size = 2131034190;
    public static final int amigo_small_text_size = 2131034186;
    public static final int amigo_smart_full_btn_bottom_margin = 2131034113;
    public static final int amigo_spinneritem_text_size = 2131034202;
    public static final int amigo_switch_minwidth = 2131034162;
    public static final int amigo_switch_thumb_Text_Padding = 2131034161;
    public static final int amigo_temp_pading = 2131034123;
    public static final int amigo_textSizeAlertDialogBtn = 2131034215;
    public static final int amigo_textSizeAlertDialogListItem = 2131034212;
    public static final int amigo_textSizeAlertDialogTitle = 2131034216;
    public static final int amigo_textview_listseparator_text_size = 2131034203;
    public static final int amigo_toast_y_offset = 2131034159;
    /**
     * The text sizes from big_text_size through more_small_text_size take 2131034354 to
     * 2131034359. line_space, paragraph_space, up_down_space and left_right_space continue the run
     * at 2131034360 to 2131034363. The shopping_ entries then hold 2131034364 to 2131034370,
     * except 2131034368, which belongs to dobber_circle_width.
     */
    public static final int big_text_size = 2131034354;
    public static final int big_two_text_size = 2131034355;
    /**
     * The choose_city_ and choose_overseas_city_ names together fill 2131034285 to 2131034295. The
     * two overseas width limits, 2131034290 and 2131034291, follow directly after the
     * choose_city_item_text_max_width pair at 2131034288 and 2131034289, even though the listing
     * places them after the more_city entries.
     */
    public static final int choose_city_grid_view_horizontal_size = 2131034292;
    public static final int choose_city_grid_view_vertical_size = 2131034293;
    public static final int choose_city_item_text_max_width = 2131034288;
    public static final int choose_city_item_text_max_width_with_icon = 2131034289;
    public static final int choose_city_item_text_size = 2131034285;
    public static final int choose_city_item_title_text_padding_left = 2131034287;
    public static final int choose_city_item_title_text_size = 2131034286;
    public static final int choose_city_more_city_height = 2131034295;
    public static final int choose_city_more_city_width = 2131034294;
    public static final int choose_overseas_city_item_text_max_width = 2131034290;
    public static final int choose_overseas_city_item_text_max_width_with_icon = 2131034291;
    public static final int dialog_message_left = 2131034337;
    public static final int dobber_circle_width = 2131034368;
    public static final int header_footer_left_right_padding = 2131034482;
    public static final int header_footer_top_bottom_padding = 2131034483;
    /**
     * 2131034316 lies between manage_list_titletextsize at 2131034315 and the first plugin_ value
     * at 2131034317.
     */
    public static final int high_suggestionofcity = 2131034316;
    public static final int indicator_corner_radius = 2131034480;
    public static final int indicator_internal_padding = 2131034481;
    public static final int indicator_right_padding = 2131034479;
    public static final int left_right_space = 2131034363;
    public static final int line_space = 2131034360;
    /**
     * The nine lockscreen_ entries fill 2131034371 to 2131034379 with no gap. The munion_ values
     * start at the next number, 2131034380.
     */
    public static final int lockscreen_date_top = 2131034375;
    public static final int lockscreen_left_icon_text = 2131034373;
    public static final int lockscreen_left_root = 2131034372;
    public static final int lockscreen_left_temp = 2131034371;
    public static final int lockscreen_textsize = 2131034376;
    public static final int lockscreen_textsizedefault = 2131034377;
    public static final int lockscreen_time_left = 2131034378;
    public static final int lockscreen_top_top = 2131034374;
    public static final int lockscreen_week_left = 2131034379;
    /**
     * Every main_ name falls in 2131034252 to 2131034269. The two bottom-button values come first
     * at 2131034252 and 2131034253. The blockview entries fill 2131034254 to 2131034265, the
     * indexview entries 2131034266 to 2131034268, and the chart height closes the run at
     * 2131034269, right before the about_fragment_ values.
     */
    public static final int main_blockview_arrow_height = 2131034263;
    public static final int main_blockview_button_size = 2131034262;
    public static final int main_blockview_cityname_textsize = 2131034254;
    public static final int main_blockview_date_textsize = 2131034258;
    public static final int main_blockview_date_view_gap = 2131034259;
    public static final int main_blockview_download_view_height = 2131034261;
    public static final int main_blockview_download_view_width = 2131034260;
    public static final int main_blockview_other_day_textsize = 2131034264;
    public static final int main_blockview_temprature_textsize = 2131034255;
    public static final int main_blockview_temprature_uint_textsize = 2131034256;
    public static final int main_blockview_weather_discription_textsize = 2131034257;
    public static final int main_blockview_weather_status_width = 2131034265;
    public static final int main_bottom_button_gap = 2131034253;
    public static final int main_bottom_button_size = 2131034252;
    public static final int main_chartview_height = 2131034269;
    public static final int main_indexview_item_height = 2131034266;
    public static final int main_indexview_root_height = 2131034268;
    public static final int main_indexview_root_width = 2131034267;
    /**
     * The manage_ names fall into three separate runs. The manage_city_item_ entries hold
     * 2131034278 to 2131034284. The manage_menu entries together with manage_list_titletextsize
     * hold 2131034311 to 2131034315. The two manage_list_editing_ widths sit at 2131034341 and
     * 2131034342.
     */
    public static final int manage_city_item_delete_min_width = 2131034282;
    public static final int manage_city_item_height = 2131034278;
    public static final int manage_city_item_margin = 2131034284;
    public static final int manage_city_item_status_size = 2131034279;
    public static final int manage_city_item_text_max_width = 2131034280;
    public static final int manage_city_item_text_size = 2131034281;
    public static final int manage_city_item_weather_min_width = 2131034283;
    public static final int manage_list_editing_weather_status_max_width = 2131034341;
    public static final int manage_list_editing_weather_status_min_width = 2131034342;
    public static final int manage_list_titletextsize = 2131034315;
    public static final int manage_menu_marginleft = 2131034311;
    public static final int manage_menu_textsize = 2131034313;
    public static final int manage_menulist_layout_height = 2131034314;
    public static final int manage_menulocation_marginleft = 2131034312;
    public static final int mid_text_size = 2131034356;
    public static final int mid_two_text_size = 2131034357;
    public static final int more_small_text_size = 2131034359;
    /**
     * The munion_actionbar_ entries hold 2131034382 to 2131034390. They sit just after the two
     * munion_activity_ margins at 2131034380 and 2131034381, which are listed further down because
     * activity sorts after actionbar.
     */
    public static final int munion_actionbar_button_item_width = 2131034385;
    public static final int munion_actionbar_height = 2131034382;
    public static final int munion_actionbar_item_height = 2131034383;
    public static final int munion_actionbar_item_width = 2131034384;
    public static final int munion_actionbar_more_item_height = 2131034388;
    public static final int munion_actionbar_more_item_width = 2131034390;
    public static final int munion_actionbar_more_padding = 2131034387;
    public static final int munion_actionbar_more_textsize = 2131034389;
    public static final int munion_actionbar_progress_width = 2131034386;
    public static final int munion_activity_horizontal_margin = 2131034380;
    public static final int munion_activity_vertical_margin = 2131034381;
    public static final int munion_bottom_banner_height = 2131034391;
    public static final int munion_bottom_goods_bottom_bar_icon_height = 2131034396;
    public static final int munion_bottom_goods_bottom_bar_icon_padding = 2131034399;
    public static final int munion_bottom_goods_bottom_bar_icon_width = 2131034397;
    public static final int munion_bottom_goods_detail_banner_bottom_margin = 2131034394;
    public static final int munion_bottom_goods_detail_banner_height = 2131034392;
    public static final int munion_bottom_goods_detail_banner_left_margin = 2131034393;
    public static final int munion_bottom_goods_detail_banner_right_margin = 2131034395;
    public static final int munion_bottom_goods_webview_margin_bottom = 2131034398;
    public static final int munion_default_image_size = 2131034473;
    public static final int munion_error_btn_height = 2131034470;
    public static final int munion_error_btn_margin_top = 2131034469;
    public static final int munion_error_btn_text_size = 2131034467;
    public static final int munion_error_btn_width = 2131034471;
    public static final int munion_error_label_list_margin_top = 2131034472;
    public static final int munion_error_subtitle_margin_top = 2131034468;
    public static final int munion_error_subtitle_text_size = 2131034466;
    public static final int munion_error_title_text_size = 2131034465;
    /**
     * The munion_label_ names occupy 2131034400 to 2131034458. The last of them,
     * munion_label_botton_select_all_margin_right, is listed after all the bottom_bar entries
     * because botton sorts after bottom.
     */
    public static final int munion_label_bottom_bar_delete_height = 2131034428;
    public static final int munion_label_bottom_bar_delete_margin_right = 2131034430;
    public static final int munion_label_bottom_bar_delete_start_height = 2131034445;
    public static final int munion_label_bottom_bar_delete_start_width = 2131034444;
    public static final int munion_label_bottom_bar_delete_width = 2131034429;
    public static final int munion_label_bottom_bar_icon_height = 2131034437;
    public static final int munion_label_bottom_bar_icon_width = 2131034438;
    public static final int munion_label_bottom_bar_select_height = 2131034448;
    public static final int munion_label_bottom_bar_select_margin_left = 2131034446;
    public static final int munion_label_bottom_bar_select_width = 2131034447;
    public static final int munion_label_bottom_bar_sync_height = 2131034431;
    public static final int munion_label_bottom_bar_sync_margin_right = 2131034435;
    public static final int munion_label_bottom_bar_sync_padding_left = 2131034433;
    public static final int munion_label_bottom_bar_sync_padding_right = 2131034434;
    public static final int munion_label_bottom_bar_sync_start_height = 2131034450;
    public static final int munion_label_bottom_bar_sync_start_margin_right = 2131034451;
    public static final int munion_label_bottom_bar_sync_start_width = 2131034449;
    public static final int munion_label_bottom_bar_sync_text_size = 2131034436;
    public static final int munion_label_bottom_bar_sync_width = 2131034432;
    public static final int munion_label_botton_select_all_margin_right = 2131034458;
    public static final int munion_label_error_margin_bottom = 2131034457;
    public static final int munion_label_error_margin_top = 2131034456;
    public static final int munion_label_list_divider_height = 2131034443;
    public static final int munion_label_list_footer_view_height = 2131034455;
    public static final int munion_label_list_height = 2131034441;
    public static final int munion_label_list_image_height = 2131034400;
    public static final int munion_label_list_image_margin_top = 2131034402;
    public static final int munion_label_list_image_width = 2131034401;
    public static final int munion_label_list_item_padding = 2131034403;
    public static final int munion_label_list_item_padding_bottom = 2131034405;
    public static final int munion_label_list_item_padding_left = 2131034404;
    public static final int munion_label_list_item_right_content_padding_top = 2131034406;
    public static final int munion_label_list_item_text_size_button = 2131034411;
    public static final int munion_label_list_item_text_size_past_due = 2131034412;
    public static final int munion_label_list_item_text_size_price = 2131034410;
    public static final int munion_label_list_item_text_size_title = 2131034409;
    public static final int munion_label_list_item_title_padding_right = 2131034408;
    public static final int munion_label_list_item_title_padding_top = 2131034407;
    public static final int munion_label_list_sync_list_no_login_error_sub_title_text_size = 2131034454;
    public static final int munion_label_list_sync_list_no_login_error_title_height = 2131034452;
    public static final int munion_label_list_sync_list_no_login_error_title_text_size = 2131034453;
    public static final int munion_label_list_undo_height = 2131034442;
    public static final int munion_label_radio_button_height = 2131034427;
    public static final int munion_label_radio_button_margin_bottom = 2131034423;
    public static final int munion_label_radio_button_margin_top = 2131034422;
    public static final int munion_label_radio_button_pading_bottom = 2131034421;
    public static final int munion_label_radio_button_pading_left = 2131034418;
    public static final int munion_label_radio_button_pading_right = 2131034419;
    public static final int munion_label_radio_button_pading_top = 2131034420;
    public static final int munion_label_radio_button_width = 2131034426;
    public static final int munion_label_slide_delete_margin_top = 2131034440;
    public static final int munion_label_slide_delete_text_size = 2131034439;
    public static final int munion_label_subtitle_height = 2131034424;
    public static final int munion_label_subtitle_text_size = 2131034425;
    public static final int munion_label_switch_button_margin_bottom = 2131034417;
    public static final int munion_label_switch_button_margin_left = 2131034414;
    public static final int munion_label_switch_button_margin_right = 2131034415;
    public static final int munion_label_switch_button_margin_top = 2131034416;
    public static final int munion_label_switch_button_text_size = 2131034413;
    /**
     * These four mymunion entries take 2131034475 to 2131034478, the top of the munion_ range. The
     * pattern entries below hold 2131034459 to 2131034464, the error entries 2131034465 to
     * 2131034472, the default image size 2131034473, and the search edit height 2131034474.
     */
    public static final int munion_mymunion_user_icon_margin_top_has_jifenbao = 2131034475;
    public static final int munion_mymunion_user_icon_margin_top_without_jifenbao = 2131034476;
    public static final int munion_mymunion_user_name_margin_botton_has_jifenbao = 2131034477;
    public static final int munion_mymunion_user_name_margin_botton_without_jifenbao = 2131034478;
    public static final int munion_pattern_button_margin_left = 2131034464;
    public static final int munion_pattern_button_margin_top = 2131034463;
    public static final int munion_pattern_button_text_size = 2131034462;
    public static final int munion_pattern_top_text_margin_top = 2131034460;
    public static final int munion_pattern_top_text_size = 2131034459;
    public static final int munion_pattern_view_magin_top = 2131034461;
    public static final int munion_search_edit_height = 2131034474;
    public static final int no_space = 2131034221;
    /**
     * notification_city_max_width (2131034336) is not next to the other two notification_ values,
     * 2131034346 and 2131034347. dialog_message_left takes 2131034337 between them.
     */
    public static final int notification_city_max_width = 2131034336;
    public static final int notification_temperature_size = 2131034347;
    public static final int notification_textview_size = 2131034346;
    public static final int paragraph_space = 2131034361;
    /**
     * The three min widths (dynamic, static, navi) come first at 2131034317 to 2131034319,
     * followed by the matching three min heights at 2131034320 to 2131034322. By value the entries
     * are grouped by measure, while the listing groups them by widget name.
     */
    public static final int plugin_dynamic_widget_min_height = 2131034320;
    public static final int plugin_dynamic_widget_min_width = 2131034317;
    public static final int plugin_navi_widget_min_height = 2131034322;
    public static final int plugin_navi_widget_min_width = 2131034319;
    public static final int plugin_static_widget_margin_left = 2131034323;
    public static final int plugin_static_widget_min_height = 2131034321;
    public static final int plugin_static_widget_min_width = 2131034318;
    public static final int plugin_widget_new_margin_left = 2131034327;
    public static final int plugin_widget_new_min_width = 2131034324;
    public static final int plugin_widget_theme_margin_left = 2131034328;
    public static final int plugin_widget_theme_min_height = 2131034326;
    public static final int plugin_widget_theme_min_width = 2131034325;
    public static final int pop_list_height = 2131034353;
    public static final int search_view_hint_text_size = 2131034345;
    public static final int shopping_bottom = 2131034367;
    public static final int shopping_icon_text_space = 2131034369;
    public static final int shopping_left = 2131034365;
    public static final int shopping_right = 2131034366;
    public static final int shopping_text_margin = 2131034370;
    public static final int shopping_top = 2131034364;
    public static final int small_text_size = 2131034358;
    public static final int splash_bottom_button_hrizontal_padding = 2131034251;
    public static final int splash_bottom_button_vertical_padding = 2131034250;
    public static final int splash_bottom_layout_padding = 2131034249;
    public static final int splash_data_update = 2131034248;
    public static final int splash_logo_view_height = 2131034247;
    public static final int splash_logo_view_width = 2131034246;
    public static final int team_members_fragment_photo_height = 2131034277;
    public static final int team_members_fragment_photo_width = 2131034276;
    public static final int team_members_fragment_text_size = 2131034275;
    /**
     * The time_widget41_ entries hold 2131034350 to 2131034352, and pop_list_height at 2131034353
     * follows them, just before big_text_size.
     */
    public static final int time_widget41_textsize = 2131034352;
    public static final int time_widget41_time_view_height = 2131034351;
    public static final int time_widget41_time_view_width = 2131034350;
    /**
     * The four um_cm_ actionbar entries, 2131034484 to 2131034487, have the same suffixes as the
     * first four munion_actionbar_ names. Their numbers are distinct from those, so the two sets
     * resolve separately.
     */
    public static final int um_cm_actionbar_button_item_width = 2131034487;
    public static final int um_cm_actionbar_height = 2131034484;
    public static final int um_cm_actionbar_item_height = 2131034485;
    public static final int um_cm_actionbar_item_width = 2131034486;
    public static final int up_down_space = 2131034362;
    /**
     * The widget_41_ names come before widget_41new_ because the underscore precedes lowercase
     * letters. By value, the small, big, temp and overdue sizes hold 2131034303 to 2131034306, and
     * the widget_41new_ entries hold 2131034307 to 2131034310. The note size and max width sit
     * apart at 2131034343 and 2131034344.
     */
    public static final int widget_41_big_textview_size = 2131034304;
    public static final int widget_41_note_textview_size = 2131034343;
    public static final int widget_41_overdue_view_size = 2131034306;
    public static final int widget_41_small_textview_size = 2131034303;
    public static final int widget_41_temp_textview_size = 2131034305;
    public static final int widget_41_textview_max_width = 2131034344;
    public static final int widget_41new_maxwidth = 2131034309;
    public static final int widget_41new_overdue_view_size = 2131034307;
    public static final int widget_41new_picsize = 2131034310;
    public static final int widget_41new_text_size = 2131034308;
    /**
     * The widget_42_ values split in two. The root margins, time view, other margin, overdue and
     * textview sizes hold 2131034296 to 2131034302. The textview clock size and clock height sit
     * at 2131034348 and 2131034349.
     */
    public static final int widget_42_clock_height = 2131034349;
    public static final int widget_42_other_margin_top = 2131034300;
    public static final int widget_42_overdue_view_size = 2131034301;
    public static final int widget_42_root_margin_left = 2131034296;
    public static final int widget_42_root_margin_top = 2131034297;
    public static final int widget_42_textview_clock_size = 2131034348;
    public static final int widget_42_textview_size = 2131034302;
    public static final int widget_42_time_view_height = 2131034299;
    public static final int widget_42_time_view_width = 2131034298;
    /**
     * 2131034338 is followed directly by the two widget_theme_42_ margins at 2131034339 and
     * 2131034340.
     */
    public static final int widget_margin = 2131034338;
    public static final int widget_theme_42_margin_left = 2131034339;
    public static final int widget_theme_42_margin_right = 2131034340;

    /**
     * The constructor has an empty body, and the class declares no instance fields, so an instance
     * would carry no data. Every value is reached through the class name.
     */
    public R$dimen()
    {
    }
}
