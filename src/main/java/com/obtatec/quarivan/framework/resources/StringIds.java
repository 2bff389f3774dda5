/*
 * Gathers several hundred named int constants in one final class with no methods, so every use
 * elsewhere is a plain read of a static field and the class holds no state that changes. Each
 * field is static, final and set from an int literal, which makes it a compile-time constant: the
 * Java compiler copies the number into every class that reads it, so a value edited here reaches
 * other code only once that code is recompiled as well. Related names sit in groups whose values
 * mostly form unbroken ascending runs, and several groups mirror one another at a fixed numeric
 * distance, as the comments below work out.
 */
package com.obtatec.quarivan.framework.resources;

/**
 * Being final, the class cannot be extended, so no subclass can add or shadow constants under this
 * type. Because every field is a constant expression, callers may use these names as case labels
 * in a switch, which only compiles while the values used together in one switch stay distinct.
 */
public final class StringIds {
    /**
     * Stands alone in its declaration spot; by value it sits between applay_grade_setting at
     * 2131296603 and no_app_market at 2131296605, both declared much further down.
     */
    public static final int access_now = 2131296604;

    /**
     * These four fields, together with area declared further down, fill 2131296362 to 2131296366:
     * provice 2131296362, city 2131296363, county 2131296364, area 2131296365, autonomous
     * 2131296366. Declaration order is therefore not value order, and anything that sorts or
     * compares these values meets provice first and autonomous last.
     */
    public static final int autonomous = 2131296366;
    public static final int city = 2131296363;
    public static final int county = 2131296364;
    public static final int provice = 2131296362;
    /**
     * This pair takes 2131296375 and 2131296376, and the sound and lockscreen trios below continue
     * the run through 2131296382, with cc_cityinlist at 2131296383, so these nine values are
     * consecutive.
     */
    public static final int auto_locate_setting = 2131296375;
    public static final int auto_locate_switch_title = 2131296376;
    public static final int cc_cityinlist = 2131296383;
    /**
     * These two fields and temperature_unit take 2131296464 to 2131296466. The download_ fields
     * that follow fill 2131296467 to 2131296478 without a gap, but they are declared in name
     * order: download_bar_title is the lowest at 2131296467 and download_checkdialog_context the
     * highest at 2131296478.
     */
    public static final int close_audio_setting = 2131296464;
    public static final int close_audio_switch_introduce = 2131296465;
    public static final int download_bar_content_text = 2131296468;
    public static final int download_bar_finish = 2131296470;
    public static final int download_bar_no_net_content_text = 2131296469;
    public static final int download_bar_title = 2131296467;
    public static final int download_checkdialog_context = 2131296478;
    public static final int download_disk_no_space = 2131296471;
    public static final int download_no_new_version = 2131296473;
    public static final int download_no_sdcard = 2131296472;
    public static final int download_tip_context1 = 2131296476;
    public static final int download_tip_context2 = 2131296477;
    public static final int download_tip_title = 2131296475;
    public static final int download_updating = 2131296474;
    /**
     * By value this falls between add_city_blank at 2131296412 and productinfo at 2131296414, both
     * declared elsewhere.
     */
    public static final int gprs_notice = 2131296413;
    /**
     * The three push_ fields run 2131296458 to 2131296460 with push_title the lowest. update,
     * declared after them, sits directly below at 2131296457.
     */
    public static final int push_message_setting = 2131296459;
    public static final int push_message_switch_title = 2131296460;
    public static final int push_title = 2131296458;
    public static final int temperature_unit = 2131296466;
    public static final int update = 2131296457;

    /**
     * In this trio and the lockscreen trio after it the off title is one below the on title
     * (2131296378 then 2131296379, and 2131296381 then 2131296382). text_on and text_off further
     * down run the other way, 2131296393 then 2131296394, so no single on/off ordering holds
     * across the class.
     */
    public static final int sound_setting = 2131296377;
    public static final int sound_switch_title_off = 2131296378;
    public static final int sound_switch_title_on = 2131296379;

    public static final int lockscreen_setting = 2131296380;
    public static final int lockscreen_switch_title_off = 2131296381;
    public static final int lockscreen_switch_title_on = 2131296382;
    /**
     * These two hold 2131296361 and 2131296360, declared in descending order. With the four format
     * fields below and the provice-to-autonomous group above, they complete the unbroken run
     * 2131296356 through 2131296366.
     */
    public static final int cityandid = 2131296361;
    public static final int wind_power_unit = 2131296360;

    /**
     * These four are declared in value order, from 2131296356 up to 2131296359.
     */
    public static final int temperature_formate = 2131296356;
    public static final int weather_status_trans = 2131296357;
    public static final int weather_shidu_trans = 2131296358;
    public static final int weather_updatetime_format = 2131296359;

    /**
     * The 29 string_ fields hold 2131296326 through 2131296355 except 2131296354, which belongs to
     * message_unknow, so the run is only gapless with that field counted in. Every string_ suffix
     * recurs in the paterent_ group, and for all suffixes but zhenxue the string_ value is the
     * paterent_ value plus 29: string_baoxue 2131296326 minus paterent_baoxue 2131296297 gives 29.
     */
    public static final int string_baoxue = 2131296326;
    public static final int string_bingbao = 2131296327;
    public static final int string_dabaoyu = 2131296328;
    public static final int string_baoyu = 2131296329;
    /**
     * Declared early, but its value 2131296351 places it after string_yujiaxue at 2131296350 and
     * before string_zhongxue at 2131296352, so in this group declared order and value order part
     * ways.
     */
    public static final int string_zhenyu = 2131296351;
    public static final int string_mai = 2131296336;
    public static final int string_qiangshachenbao = 2131296338;
    public static final int string_qingwu = 2131296339;
    public static final int string_qin = 2131296340;
    public static final int string_shachenbao = 2131296341;
    public static final int string_shuangdong = 2131296342;
    public static final int string_tedabaoyu = 2131296343;
    public static final int string_wu = 2131296344;
    public static final int string_xiaoyu = 2131296346;
    public static final int string_yan = 2131296347;
    public static final int string_yangsha = 2131296348;
    public static final int string_yin = 2131296349;
    public static final int string_zhongyu = 2131296353;
    public static final int string_daxue = 2131296330;
    public static final int string_dongyu = 2131296332;
    public static final int string_dayu = 2131296331;
    public static final int string_duoyun = 2131296333;
    public static final int string_fucheng = 2131296334;
    public static final int string_leizhenyu = 2131296335;
    public static final int string_nongwu = 2131296337;
    public static final int string_xiaoxue = 2131296345;
    public static final int string_yujiaxue = 2131296350;
    public static final int string_zhongxue = 2131296352;

    /**
     * Being 2131296355, one past message_unknow, its distance from paterent_zhenxue at 2131296325
     * is 30 rather than the 29 shared by every other suffix. Deriving a string_ value from its
     * paterent_ partner by adding 29 would land on message_unknow for this suffix.
     */
    public static final int string_zhenxue = 2131296355;
    /**
     * Lies inside the string_ run, between string_zhongyu at 2131296353 and string_zhenxue at
     * 2131296355.
     */
    public static final int message_unknow = 2131296354;

    /**
     * By value this sits between intereting_city_title at 2131296606 and aqi_dialog_pm10_format at
     * 2131296608, both declared elsewhere.
     */
    public static final int update_city_data_error = 2131296607;
    /**
     * The 37 fields from here through the action-mode done field fill 2131296256 through
     * 2131296292 without a gap. Most follow declaration order, but the smart-full label at
     * 2131296267 is declared after the two capital fields at 2131296268 and 2131296269, and the
     * done field is declared last yet holds 2131296281.
     */
    public static final int amigo_time_picker_dialog_title = 2131296256;
    public static final int amigo_date_picker_dialog_title = 2131296257;
    public static final int amigo_date_time_done = 2131296258;
    public static final int amigo_copy = 2131296259;
    public static final int amigo_paste = 2131296260;
    public static final int amigo_cut = 2131296261;
    public static final int amigo_selectAll = 2131296262;
    public static final int amigo_select = 2131296263;
    public static final int amigo_inputMethod = 2131296264;
    public static final int amigo_action_bar_up_description = 2131296265;
    public static final int amigo_action_bar_home_description = 2131296266;
    public static final int amigo_capital_on = 2131296268;
    public static final int amigo_capital_off = 2131296269;
    public static final int amigo_smart_full_btn_label = 2131296267;
    public static final int amigo_cancel = 2131296270;
    public static final int amigo_edit_mode_rightbtn_txt = 2131296271;
    public static final int amigo_edit_mode_leftbtn_txt = 2131296272;
    public static final int amigo_strong_warning = 2131296273;
    public static final int amigo_app_name = 2131296274;
    public static final int amigo_back_button_label = 2131296275;
    public static final int amigo_next_button_label = 2131296276;
    public static final int amigo_skip_button_label = 2131296277;
    public static final int amigo_ok = 2131296278;
    public static final int amigo_yes = 2131296279;
    public static final int amigo_no = 2131296280;
    /**
     * The two resolver fields take 2131296282 and 2131296283, directly above the action-mode done
     * value, while the four chooser and label fields after them are declared in descending value
     * order, 2131296287 down to 2131296284.
     */
    public static final int amigo_activity_resolver_use_always = 2131296282;
    public static final int amigo_activity_resolver_use_once = 2131296283;
    public static final int amigo_chooseActivity = 2131296287;
    public static final int amigo_whichApplication = 2131296286;
    public static final int amigo_system_label = 2131296285;
    public static final int amigo_noApplications = 2131296284;
    public static final int amigo_actionbar_magic_item_more = 2131296288;
    public static final int amigo_actionbar_magic_item_close = 2131296289;
    public static final int amigo_multichoice_select_text = 2131296290;
    public static final int amigo_multichoice_select_all = 2131296291;
    public static final int amigo_multichoice_cancel_select_all = 2131296292;
    public static final int amigo_action_mode_done = 2131296281;

    /**
     * area fills 2131296365 inside the provice-to-autonomous run. button_ok at 2131296367 and
     * button_cancel at 2131296368 follow straight after autonomous, ok below cancel, and
     * weather_setting_title takes the next value, 2131296369.
     */
    public static final int area = 2131296365;
    public static final int button_cancel = 2131296368;
    public static final int button_ok = 2131296367;

    /**
     * The 35 applay_ fields hold 2131296868 through 2131296902. They follow declaration order
     * except that applay_dialog_appdes0 at 2131296889 and applay_dialog_appsize at 2131296888 are
     * swapped relative to their positions.
     */
    public static final int applay_tuijian = 2131296868;
    public static final int applay_nuli= 2131296869;
    public static final int applay_search= 2131296870;
    public static final int applay_yuan= 2131296871;
    public static final int applay_goog_number= 2131296872;
    public static final int applay_caini= 2131296873;
    public static final int applay_lishi= 2131296874;
    public static final int applay_yw= 2131296875;
    public static final int applay_search_cancle= 2131296876;
    public static final int applay_cleanlishi= 2131296877;
    public static final int applay_happly_listen= 2131296878;
    public static final int applay_best_yy= 2131296879;
    public static final int applay_download= 2131296880;
    public static final int applay_goog_more= 2131296881;
    public static final int applay_goog_name= 2131296882;
    public static final int applay_goog_dev= 2131296883;
    public static final int applay_goog_des0= 2131296884;
    public static final int applay_goog_click_more= 2131296885;
    public static final int applay_dialog_appname= 2131296886;
    public static final int applay_dialog_appdev= 2131296887;
    public static final int applay_dialog_appdes0= 2131296889;
    public static final int applay_dialog_appsize= 2131296888;
    public static final int applay_goleft= 2131296890;
    public static final int applay_goright= 2131296891;
    public static final int applay_caiyoulove= 2131296892;
    public static final int applay_hander_number= 2131296893;
    public static final int applay_lookat= 2131296894;
    public static final int applay_header_msg= 2131296895;
    public static final int applay_city_name= 2131296896;
    public static final int applay_preloading= 2131296897;
    public static final int applay_input_key= 2131296898;
    public static final int applay_temp_banner= 2131296899;
    public static final int applay_jincai_tui= 2131296900;
    public static final int applay_exit= 2131296901;

    /**
     * Closes the applay_ run at 2131296902; the next three values, 2131296903 to 2131296905, go to
     * hot_app, new_app and app_title, declared much later.
     */
    public static final int applay_jianjie= 2131296902;

    /**
     * The six fields here hold 2131296682 to 2131296686 and 2131296688, declared out of value
     * order. 2131296687 belongs to a field declared far below, and friend_circle holds 2131296681,
     * so the full run is 2131296681 through 2131296688.
     */
    public static final int qq_zone = 2131296685;
    public static final int renren = 2131296686;
    public static final int tencent_weibo = 2131296684;
    public static final int weixin = 2131296682;
    public static final int sinaweibo = 2131296683;
    public static final int more = 2131296688;
    /**
     * Four consecutive values in declaration order, 2131296677 to 2131296680, ending just below
     * friend_circle at 2131296681.
     */
    public static final int update_data = 2131296677;
    public static final int city_menu = 2131296678;
    public static final int internal_city = 2131296679;
    public static final int overseas_city = 2131296680;
    /**
     * These six fields lie within 2131296491 to 2131296498 in mixed order; the gaps at 2131296495
     * and 2131296497 belong to about_activity_title and another field declared further down.
     */
    public static final int qq_group = 2131296496;
    public static final int current_version = 2131296491;
    public static final int sina_weibo = 2131296493;
    public static final int email = 2131296494;
    public static final int copyright = 2131296492;
    public static final int ami_weather_details = 2131296498;

    /**
     * download_dynamic_bg at 2131296499 and data_from at 2131296490 bracket the group above, one
     * value beyond each end, and downloading_on_back carries the run on at 2131296500.
     */
    public static final int download_dynamic_bg = 2131296499;
    public static final int data_from = 2131296490;

    /**
     * These three are declared in descending value order, 2131296295 down to 2131296293, and begin
     * right after the 37-field run that ends at 2131296292. gn_app_name, declared further down,
     * takes 2131296296.
     */
    public static final int app_name = 2131296295;
    public static final int ua_channel = 2131296294;
    public static final int channel = 2131296293;

    /**
     * The 29 paterent_ fields fill 2131296297 through 2131296325 without a gap and end just before
     * string_baoxue at 2131296326, so together with the string_ group they make one run of 59
     * values. Adding 445 to any paterent_ value gives the lockscreen_paterent_ field with the same
     * suffix, zhenxue included: 2131296325 plus 445 is 2131296770.
     */
    public static final int paterent_baoxue = 2131296297;
    /**
     * Declared second but valued 2131296300, after bingbao at 2131296298 and dabaoyu at
     * 2131296299; the string_ and lockscreen_paterent_ groups put their suffixes in the same value
     * order.
     */
    public static final int paterent_baoyu = 2131296300;
    public static final int paterent_bingbao = 2131296298;
    public static final int paterent_dabaoyu = 2131296299;
    public static final int paterent_daxue = 2131296301;
    public static final int paterent_dayu = 2131296302;
    public static final int paterent_dongyu = 2131296303;
    public static final int paterent_duoyun = 2131296304;
    public static final int paterent_fucheng = 2131296305;
    public static final int paterent_leizhenyu = 2131296306;
    public static final int paterent_mai = 2131296307;
    public static final int paterent_nongwu = 2131296308;
    public static final int paterent_qiangshachenbao = 2131296309;
    public static final int paterent_qingwu = 2131296310;
    public static final int paterent_qin = 2131296311;
    public static final int paterent_shachenbao = 2131296312;
    public static final int paterent_shuangdong = 2131296313;
    public static final int paterent_tedabaoyu = 2131296314;
    public static final int paterent_wu = 2131296315;
    public static final int paterent_xiaoyu = 2131296317;
    public static final int paterent_yan = 2131296318;
    public static final int paterent_yangsha = 2131296319;
    public static final int paterent_yin = 2131296320;
    /**
     * From here to the end of the group the declarations jump around in value (2131296324,
     * 2131296322, 2131296316, 2131296323, 2131296321, 2131296325), so reading neighbors by
     * position gives no value order.
     */
    public static final int paterent_zhongyu = 2131296324;
    public static final int paterent_zhenyu = 2131296322;
    public static final int paterent_xiaoxue = 2131296316;
    public static final int paterent_zhongxue = 2131296323;
    public static final int paterent_yujiaxue = 2131296321;
    public static final int paterent_zhenxue = 2131296325;

    /**
     * The weekday fields hold 2131296399 to 2131296405 with sunday lowest and saturday highest,
     * although they are declared in name order. For every day the groups ending in 1, the short
     * forms and the _us forms sit at fixed offsets: monday1 2131296437 is monday plus 37,
     * shortmonday 2131296518 is monday plus 118, monday_us 2131296571 is monday plus 171.
     */
    public static final int friday = 2131296404;
    public static final int monday = 2131296400;
    public static final int saturday = 2131296405;
    public static final int sunday = 2131296399;
    public static final int thursday = 2131296403;
    public static final int tuesday = 2131296401;
    public static final int wednesday = 2131296402;

    /**
     * These six fields take 2131296393 to 2131296398 in declared order, and the weekday block
     * picks up at 2131296399, so 2131296393 through 2131296405 is gapless.
     */
    public static final int text_on = 2131296393;
    public static final int text_off = 2131296394;
    public static final int need_city = 2131296395;
    public static final int net_unwork = 2131296396;
    public static final int locationfail = 2131296397;
    public static final int cityisloading = 2131296398;
    /**
     * Values follow a sunday-first weekday order, 2131296436 for sunday1 up to 2131296442 for
     * saturday1, even though the declarations mix that order.
     */
    public static final int sunday1 = 2131296436;
    public static final int monday1 = 2131296437;
    public static final int saturday1 = 2131296442;
    public static final int friday1 = 2131296441;
    public static final int thursday1 = 2131296440;
    public static final int tuesday1 = 2131296438;
    public static final int wednesday1 = 2131296439;

    /**
     * The three format fields take 2131296443 to 2131296445 and the seven aqi dialog fields below
     * continue at 2131296446 through aqi_unknow at 2131296452, all in declared order.
     */
    public static final int weather_aqivaldlg_format = 2131296443;
    public static final int weather_aqidec_format = 2131296444;
    public static final int weather_aqiupdatetime_format = 2131296445;

    public static final int aqi_dialog_pm25_format = 2131296446;
    public static final int aqi_dialog_title = 2131296447;
    public static final int aqi_dialog_department = 2131296448;
    public static final int aqi_dialog_pm25 = 2131296449;
    public static final int aqi_dialog_pm25detail = 2131296450;
    public static final int aqi_dialog_pm25unit = 2131296451;
    public static final int aqi_unknow = 2131296452;

    /**
     * city_gridview_title at 2131296455 is declared ahead of the two tips at 2131296453 and
     * 2131296454, which sit below it in value; province_gridview_title continues at 2131296456.
     */
    public static final int city_gridview_title = 2131296455;
    public static final int managecity_tip1 = 2131296453;
    public static final int managecity_tip2 = 2131296454;

    public static final int province_gridview_title = 2131296456;

    /**
     * The _us weekdays hold 2131296570 to 2131296576, and January_us continues at 2131296577, so
     * the weekday and month forms make one run up to December_us at 2131296588.
     */
    public static final int friday_us = 2131296575;
    public static final int monday_us = 2131296571;
    public static final int saturday_us = 2131296576;
    public static final int sunday_us = 2131296570;
    public static final int thursday_us = 2131296574;
    public static final int tuesday_us = 2131296572;
    public static final int wednesday_us = 2131296573;

    /**
     * The am value is one below pm here, as with new_widget41_time_am at 2131296461 and
     * new_widget41_time_pm at 2131296462.
     */
    public static final int time_unit_am = 2131296568;
    public static final int time_unit_pm = 2131296569;

    /**
     * Five consecutive values in declared order, 2131296563 to 2131296567, straight after the
     * install fields and before time_unit_am.
     */
    public static final int source_replace_string = 2131296563;
    public static final int source_replace = 2131296564;
    public static final int source_replace_humidity = 2131296565;
    public static final int source_replace_wind_direction = 2131296566;
    public static final int source_replace_wind_power = 2131296567;

    /**
     * Holds 2131296480, 2131296481, 2131296486, 2131296488, 2131296487 and 2131296489; the gap at
     * 2131296482 to 2131296485 is taken by the four category and notification fields below, and
     * the success toast sits one below the failure toast though declared after it.
     */
    public static final int download_video = 2131296480;
    public static final int download_video_summary = 2131296481;
    public static final int download_video_title = 2131296486;
    public static final int download_failure_toast = 2131296488;
    public static final int download_success_toast = 2131296487;
    public static final int no_memory = 2131296489;

    public static final int note_category_title = 2131296482;
    public static final int notification_title = 2131296483;
    public static final int notification_summary = 2131296484;
    public static final int other_category_title = 2131296485;

    /**
     * For each index title with a matching item field the item value is the title plus 139:
     * umbrella_item 2131296670 minus umbrella_index_title 2131296531 gives 139, and
     * ultravioletray_item 2131296668 minus its title 2131296529 does too.
     */
    public static final int gn_app_name = 2131296296;
    public static final int dressing_index_title = 2131296532;
    public static final int cold_index_title = 2131296536;
    public static final int windpower_index_title = 2131296528;
    public static final int umbrella_index_title = 2131296531;
    public static final int umbrella_item = 2131296670;
    public static final int ultravioletray_index_title = 2131296529;
    public static final int ultravioletray_item = 2131296668;
    public static final int humidity_index_title = 2131296530;
    public static final int weather_index_title = 2131296525;

    /**
     * feedback at 2131296524 sits between the short weekdays ending at 2131296523 and
     * weather_index_title at 2131296525; the two share fields hold 2131296515 and 2131296516, just
     * below shortsunday.
     */
    public static final int feedback = 2131296524;
    public static final int share_title = 2131296515;
    public static final int share_no_memory = 2131296516;

    /**
     * The short weekday values run sunday-first from 2131296517 to 2131296523, even though the
     * declarations start with friday.
     */
    public static final int shortfriday = 2131296522;
    public static final int shortmonday = 2131296518;
    public static final int shortsunday = 2131296517;
    public static final int shortsaturday = 2131296523;
    public static final int shortthursday = 2131296521;
    public static final int shorttuesday = 2131296519;
    public static final int shortwednesday = 2131296520;

    /**
     * nodata is declared first but holds the highest of the three values, 2131296463, above the am
     * and pm fields at 2131296461 and 2131296462.
     */
    public static final int new_widget41_nodata = 2131296463;
    public static final int new_widget41_time_am = 2131296461;
    public static final int new_widget41_time_pm = 2131296462;

    /**
     * These three take 2131296905, 2131296904 and 2131296903, the values right after
     * applay_jianjie, declared in descending order.
     */
    public static final int app_title = 2131296905;
    public static final int new_app = 2131296904;
    public static final int hot_app = 2131296903;

    /**
     * Four consecutive values in declared order, 2131296559 to 2131296562, following app_shortcut
     * at 2131296558.
     */
    public static final int install_dialog_title = 2131296559;
    public static final int install_dialog_install_btn = 2131296560;
    public static final int install_dialog_content = 2131296561;
    public static final int install_preference_title = 2131296562;

    /**
     * Eight consecutive values in declared order, 2131296595 to 2131296602; applay_grade_setting
     * and access_now carry on at 2131296603 and 2131296604.
     */
    public static final int upgrade_title = 2131296595;
    public static final int upgrade_not_tips = 2131296596;
    public static final int upgrade_download = 2131296597;
    public static final int upgrade_sdcard_unuse = 2131296598;
    public static final int upgrade_sdcard_no_memory = 2131296599;
    public static final int upgrade_verfy_error = 2131296600;
    public static final int upgrade_download_error = 2131296601;
    public static final int upgrade_install_now = 2131296602;

    /**
     * Declared first but holding 2131296611, above the other two at 2131296605 and 2131296606.
     */
    public static final int ne_unopen = 2131296611;
    public static final int no_app_market = 2131296605;
    public static final int intereting_city_title = 2131296606;

    public static final int shared_cancle = 2131296613;
    public static final int shared_send = 2131296614;
    public static final int shared_send_progress = 2131296615;
    public static final int shared_timeout = 2131296616;
    public static final int shared_fail = 2131296617;
    /**
     * tomorrow_chinese at 2131296620 and today_chinese at 2131296619 sit above yestoday_chinese at
     * 2131296618, declared far below, so the three ascend yestoday_chinese, today_chinese,
     * tomorrow_chinese.
     */
    public static final int tomorrow_chinese = 2131296620;
    public static final int today_chinese = 2131296619;
    public static final int menu_setting = 2131296621;
    public static final int menu_preview = 2131296622;
    public static final int menu_download_video = 2131296623;
    /**
     * In both restore pairs that follow, the title is one below its summary: 2131296625 then
     * 2131296626, and 2131296627 then 2131296628.
     */
    public static final int key_categroy_restore = 2131296624;
    public static final int title_restore_fullscreen_animation = 2131296625;
    public static final int summary_restore_fullscreen_animation = 2131296626;
    public static final int title_restore_desktop_widget = 2131296627;
    public static final int summary_restore_desktop_widget = 2131296628;
    public static final int go_to_miui_details = 2131296629;
    public static final int alert_user_ok = 2131296631;
    public static final int alert_user_cancle = 2131296632;

    /**
     * The lock pairs have no fixed title-to-summary offset: the support and background summaries
     * are one below their titles (2131296638 under 2131296639, 2131296642 under 2131296643), while
     * the audio title is one below its summary (2131296640, 2131296641).
     */
    public static final int key_categroy_lock = 2131296637;
    public static final int title_key_lock_support = 2131296639;
    public static final int summary_key_lock_support = 2131296638;
    public static final int title_key_lock_audio = 2131296640;
    public static final int summary_key_lock_audio = 2131296641;
    public static final int title_lock_background = 2131296643;
    public static final int summary_lock_background = 2131296642;

    /**
     * These four are declared in descending value order, from 2131296636 down to 2131296633, right
     * after the ok and cancel alert values 2131296631 and 2131296632.
     */
    public static final int shared_qq_error_str = 2131296636;
    public static final int alert_user_content = 2131296635;
    public static final int alert_user_title_str = 2131296634;
    public static final int alert_user_checkbox = 2131296633;

    public static final int dressing_index_title_pressure = 2131296542;
    public static final int bodyfeel_index_title_pressure = 2131296541;
    public static final int sports_index_title = 2131296537;
    public static final int sunrise_index_title = 2131296535;
    public static final int tour_index_title = 2131296534;

    /**
     * The prefix fields are spread out: 2131296649 here, then 2131296544 and 2131296545, with
     * 2131296543 and 2131296547 below; the gap at 2131296546 belongs to download_btn_prefix.
     */
    public static final int modified_weather_state_prefix = 2131296649;
    public static final int aqi_prefix = 2131296544;
    public static final int prewarning_prefix = 2131296545;
    public static final int air_quality_title_pressure = 2131296543;
    public static final int change_string_flag = 2131296547;

    public static final int download_btn_prefix = 2131296546;
    /**
     * pm_low at 2131296548 is the lowest of the group despite following pm_nice in the
     * declarations; by value the order is low, nice, high, xhigh, xxhigh, bug, ending at
     * 2131296553.
     */
    public static final int pm_nice = 2131296549;
    public static final int pm_low = 2131296548;
    public static final int pm_high = 2131296550;
    public static final int pm_xhigh = 2131296551;
    public static final int pm_xxhigh = 2131296552;
    public static final int pm_bug = 2131296553;

    /**
     * These three take 2131296555 to 2131296557, between localcity_suc at 2131296554 and
     * app_shortcut at 2131296558.
     */
    public static final int weather_4x1_aqi = 2131296555;
    public static final int weather_4x1_date = 2131296556;
    public static final int weather_4x2_new_date = 2131296557;

    /**
     * The months are consecutive in declared order, each one above the last: March_us is
     * January_us plus 2, 2131296579, and December_us is January_us plus 11, 2131296588.
     */
    public static final int January_us = 2131296577;
    public static final int February_us = 2131296578;
    public static final int March_us = 2131296579;
    public static final int April_us = 2131296580;
    public static final int May_us = 2131296581;
    public static final int June_us = 2131296582;
    public static final int July_us = 2131296583;
    public static final int August_us = 2131296584;
    public static final int September_us = 2131296585;
    public static final int October_us = 2131296586;
    public static final int November_us = 2131296587;
    public static final int December_us = 2131296588;

    public static final int leibao_download_tip = 2131296725;

    /**
     * Equals sunrise_index_title 2131296535 plus 139, the same offset as the index-title and item
     * pairs, and extends the item run that ends with tour_item at 2131296673.
     */
    public static final int sunrise_time = 2131296674;

    /**
     * The 29 lockscreen_paterent_ fields fill 2131296742 to 2131296770, directly after
     * lockscreen_con_umbrella at 2131296741 and before lockscreen_crop_save at 2131296771.
     */
    public static final int lockscreen_paterent_baoxue = 2131296742;
    public static final int lockscreen_paterent_baoyu = 2131296745;
    public static final int lockscreen_paterent_bingbao = 2131296743;
    public static final int lockscreen_paterent_dabaoyu = 2131296744;
    public static final int lockscreen_paterent_daxue = 2131296746;
    public static final int lockscreen_paterent_dayu = 2131296747;
    public static final int lockscreen_paterent_dongyu = 2131296748;
    public static final int lockscreen_paterent_duoyun = 2131296749;
    public static final int lockscreen_paterent_fucheng = 2131296750;
    public static final int lockscreen_paterent_leizhenyu = 2131296751;
    public static final int lockscreen_paterent_mai = 2131296752;
    public static final int lockscreen_paterent_nongwu = 2131296753;
    public static final int lockscreen_paterent_qiangshachenbao = 2131296754;
    public static final int lockscreen_paterent_qin = 2131296756;
    public static final int lockscreen_paterent_qingwu = 2131296755;
    public static final int lockscreen_paterent_shachenbao = 2131296757;
    public static final int lockscreen_paterent_shuangdong = 2131296758;
    public static final int lockscreen_paterent_tedabaoyu = 2131296759;
    public static final int lockscreen_paterent_wu = 2131296760;
    public static final int lockscreen_paterent_xiaoyu = 2131296762;
    public static final int lockscreen_paterent_yan = 2131296763;
    public static final int lockscreen_paterent_yangsha = 2131296764;
    public static final int lockscreen_paterent_yin = 2131296765;
    public static final int lockscreen_paterent_zhongyu = 2131296769;
    public static final int lockscreen_paterent_zhenyu = 2131296767;
    public static final int lockscreen_paterent_xiaoxue = 2131296761;
    public static final int lockscreen_paterent_zhongxue = 2131296768;
    public static final int lockscreen_paterent_yujiaxue = 2131296766;
    public static final int lockscreen_paterent_zhenxue = 2131296770;

    /**
     * These two are unrelated in value: add_city_blank fills 2131296412 in the early run, and
     * animation_duration takes 2131296650, between modified_weather_state_prefix and
     * travel_remind.
     */
    public static final int add_city_blank = 2131296412;
    public static final int animation_duration = 2131296650;

    // weather lock screen
    public static final int lockscreen_body_text = 2131296734;
    /**
     * This group and the other lockscreen_ text fields declared later together fill 2131296729 to
     * 2131296741; lockscreen_undata is the lowest of them.
     */
    public static final int lockscreen_tour_text = 2131296735;
    public static final int lockscreen_wind_text = 2131296736;
    public static final int lockscreen_condition = 2131296733;
    public static final int lockscreen_date = 2131296730;
    public static final int lockscreen_undata = 2131296729;
    /**
     * Holds 2131296771, separate from crop_save at 2131296726 declared later, so the two names
     * cannot be swapped for one another in a switch.
     */
    public static final int lockscreen_crop_save = 2131296771;


    // share weather
    public static final int share_success = 2131296708;
    /**
     * share_success and share_fail take 2131296708 and 2131296709, apart from the shared_ group at
     * 2131296613 to 2131296617.
     */
    public static final int share_fail = 2131296709;

    /**
     * "final static" means the same as "static final" in Java; these sixteen fields run 2131296778
     * to 2131296793 in declared order.
     */
    public final static int munion_all_commodity = 2131296778;
    public final static int munion_my_folder = 2131296779;
    public final static int munion_label_detail_price_title = 2131296780;
    public final static int munion_label_detail_change_label = 2131296781;
    public final static int munion_label_detail_past_due = 2131296782;
    public final static int munion_label_detail_not_past_due = 2131296783;
    public final static int munion_label_detail_delete = 2131296784;
    public final static int munion_label_detail_sync = 2131296785;
    public final static int munion_label_detail_sync_start = 2131296786;
    public final static int munion_label_detail_delete_start = 2131296787;
    public final static int munion_label_detail_select_all = 2131296788;
    public final static int munion_label_detail_select_none = 2131296789;
    public final static int munion_label_detail_sync_already = 2131296790;
    public final static int munion_label_detail_sync_not = 2131296791;
    public final static int munion_label_detail_sync_not_goods = 2131296792;
    public final static int munion_label_detail_undo = 2131296793;

    /**
     * The release-finger field at 2131296795 is declared before the draw-pattern field at
     * 2131296794; the rest of this group ascends to 2131296807, and the fields after it continue
     * through 2131296816.
     */
    public final static int munion_pattern_release_finger = 2131296795;
    public final static int munion_pattern_draw_pattern = 2131296794;
    public final static int munion_pattern_least_dots = 2131296796;
    public final static int munion_pattern_recored = 2131296797;
    public final static int munion_pattern_draw_pattern_confirm = 2131296798;
    public final static int munion_pattern_retry = 2131296799;
    public final static int munion_pattern_continue = 2131296800;
    public final static int munion_pattern_cancel = 2131296801;
    public final static int munion_pattern_confirm = 2131296802;
    public final static int munion_pattern_try_again = 2131296803;
    public final static int munion_pattern_new_pattern = 2131296804;
    public final static int munion_pattern_wrong_pattern = 2131296805;
    public final static int munion_pattern_forgot_pattern = 2131296806;
    public final static int munion_pattern_wrong_password_no_changce = 2131296807;
    public final static int munion_mymuion_logout = 2131296808;
    public final static int munion_webview_error_common_title = 2131296809;
    public final static int munion_webview_error_common_subtitle = 2131296810;
    public final static int munion_webview_error_common_refresh_button_text = 2131296811;
    public final static int munion_label_list_no_login_title = 2131296812;
    public final static int munion_label_list_no_login_sub_title = 2131296813;
    public final static int munion_label_list_no_not_sync_goods = 2131296814;
    public final static int munion_label_list_no_sync_goods = 2131296815;

    public final static int munion_error_retry = 2131296816;

    // umeng
    public final static int umeng_common_download_notification_prefix = 2131296822;
    /**
     * 2131296825 is skipped here because it belongs to a network-break field declared further
     * down, which sits between the start-patch value 2131296824 and the failed value 2131296826.
     */
    public final static int umeng_common_start_download_notification = 2131296823;
    public final static int umeng_common_start_patch_notification = 2131296824;
    public final static int umeng_common_download_failed = 2131296826;
    public final static int umeng_common_download_finish = 2131296827;

    /**
     * Three consecutive values in declared order, 2131296846 to 2131296848.
     */
    public final static int pull_to_refresh_from_bottom_pull_label = 2131296846;
    public final static int pull_to_refresh_from_bottom_release_label = 2131296847;
    public final static int pull_to_refresh_from_bottom_refreshing_label = 2131296848;

    /**
     * From here to the end the fields are sorted by name rather than grouped, so each value's
     * numeric neighbors usually sit elsewhere; about_activity_title at 2131296495 fills one of the
     * gaps left in the contact group above.
     */
    public static final int about_activity_title = 2131296495;
    public static final int add_location_waiting = 2131296425;
    public static final int against_rain = 2131296657;
    public static final int against_wind = 2131296658;
    public static final int already_update = 2131296392;
    public static final int ami_advise_tip = 2131296656;
    public static final int ami_weather = 2131296723;
    public static final int app_shortcut = 2131296558;
    public static final int applay_grade_setting = 2131296603;
    public static final int apply_default_theme_failure_toast = 2131296699;
    public static final int apply_default_theme_success_toast = 2131296698;
    /**
     * Declared as pm10, no2, so2, but valued 2131296608, 2131296610, 2131296609, so the so2 field
     * sits below the no2 field.
     */
    public static final int aqi_dialog_pm10_format = 2131296608;
    public static final int aqi_no2_format = 2131296610;
    public static final int aqi_so2_format = 2131296609;
    public static final int auto_update = 2131296676;
    /**
     * The auto-update fields fill 2131296370 to 2131296374, right after weather_setting_title at
     * 2131296369 and before auto_locate_setting at 2131296375.
     */
    public static final int auto_update_frequency_dialog_title = 2131296374;
    public static final int auto_update_frequency_summary = 2131296373;
    public static final int auto_update_frequency_title = 2131296372;
    public static final int auto_update_setting = 2131296370;
    public static final int auto_update_switch_title = 2131296371;
    public static final int background_sound = 2131296654;
    /**
     * bodyfeel_item at 2131296666 is this title plus 139, the same offset as the other index-title
     * and item pairs.
     */
    public static final int bodyfeel_index_title = 2131296527;
    public static final int bodyfeel_item = 2131296666;
    public static final int car_supplies = 2131296659;
    public static final int cityisoverflow = 2131296410;
    public static final int cityname_hint = 2131296408;
    public static final int common_problem = 2131296675;
    public static final int coverpage_failed = 2131296722;
    public static final int coverpage_path = 2131296721;
    public static final int crop_cancle = 2131296727;
    public static final int crop_fail = 2131296728;
    public static final int crop_save = 2131296726;
    public static final int data_overdue_note = 2131296645;
    public static final int defense_gas = 2131296665;
    public static final int discount_tickets = 2131296664;
    public static final int download_coverpage = 2131296720;
    public static final int download_first = 2131296715;
    public static final int downloading_on_back = 2131296500;
    public static final int dressing_item = 2131296671;
    public static final int dressing_recommend = 2131296661;
    public static final int dynamicwidget42_name = 2131296419;
    public static final int fail_toupdate = 2131296407;
    public static final int forecast_after_tomorrow = 2131296706;
    public static final int forecast_today = 2131296704;
    public static final int forecast_tomorrow = 2131296705;
    public static final int friend_circle = 2131296681;
    public static final int from_quarivan = 2131296433;
    public static final int fullscreen_animation_settings = 2131296655;
    public static final int gn_preview_video_click_toast = 2131296503;
    public static final int goods_recommend = 2131296539;
    public static final int guess_your_like = 2131296724;
    public static final int healthy_life_title = 2131296538;
    public static final int humidity_item = 2131296669;
    public static final int important_tip = 2131296717;
    public static final int is_locating = 2131296416;
    public static final int is_updating = 2131296417;
    public static final int localcity_suc = 2131296554;
    public static final int location_city = 2131296411;
    public static final int lockscreen_charge_text = 2131296737;
    public static final int lockscreen_con_umbrella = 2131296741;
    public static final int lockscreen_min_power = 2131296740;
    public static final int lockscreen_miss_no = 2131296738;
    public static final int lockscreen_process = 2131296710;
    /**
     * The remove-home fields take 2131296774 to 2131296777, just after the remove-system summary
     * and title at 2131296772 and 2131296773.
     */
    public static final int lockscreen_remove_home = 2131296774;
    public static final int lockscreen_remove_home_gionee = 2131296776;
    public static final int lockscreen_remove_home_miui = 2131296775;
    public static final int lockscreen_remove_home_yes = 2131296777;
    public static final int lockscreen_split_condition = 2131296739;
    public static final int lockscreen_time = 2131296731;
    public static final int lockscreen_week = 2131296732;
    public static final int manage_dialog_location_message = 2131296389;
    public static final int manage_dialog_location_title = 2131296388;
    public static final int manage_list_addcity = 2131296386;
    public static final int manage_list_localcity = 2131296385;
    public static final int manage_menu_text = 2131296384;
    public static final int manage_menulocation_text = 2131296430;
    public static final int manageact_deletecity = 2131296387;
    public static final int manageact_deletecity_ok = 2131296390;
    public static final int managetoast_notdelete = 2131296391;
    public static final int message = 2131296689;
    public static final int moisture = 2131296660;
    public static final int more_city = 2131296612;
    public static final int more_shopping = 2131296540;
    public static final int multi_days_forecast = 2131296716;
    public static final int no_suggestion = 2131296406;
    public static final int no_warningweather = 2131296435;
    public static final int no_weatherinfo = 2131296434;
    /**
     * Declared in descending value order, 2131296648 down to 2131296646; the push notification
     * fields below ascend from 2131296589 to 2131296594.
     */
    public static final int notification_add_city_button = 2131296648;
    public static final int notification_add_city_toast = 2131296647;
    public static final int notification_add_city_unknow = 2131296646;
    public static final int notification_push_rain = 2131296589;
    public static final int notification_push_rain_summary = 2131296590;
    public static final int notification_push_umbrella = 2131296591;
    public static final int notification_push_umbrella_summary = 2131296592;
    public static final int notification_push_winder = 2131296593;
    public static final int notification_push_winder_summary = 2131296594;
    public static final int now = 2131296712;
    public static final int open_animation_message = 2131296428;
    public static final int open_animation_titile = 2131296427;
    public static final int permission_tip = 2131296718;
    public static final int permission_tip_positive = 2131296719;
    public static final int preview_unzip = 2131296713;
    public static final int preview_unzip_fail = 2131296714;
    public static final int preview_video_click_toast = 2131296502;
    /**
     * The preview video weather fields fill 2131296504 to 2131296514, with the sun-day field
     * lowest and the sandstorm field highest.
     */
    public static final int preview_video_cloudy_day = 2131296506;
    public static final int preview_video_cloudy_night = 2131296507;
    public static final int preview_video_downpour = 2131296511;
    public static final int preview_video_fog = 2131296513;
    public static final int preview_video_overcast = 2131296508;
    public static final int preview_video_rain = 2131296509;
    public static final int preview_video_sandstorm = 2131296514;
    public static final int preview_video_snow = 2131296512;
    public static final int preview_video_sun_day = 2131296504;
    public static final int preview_video_sun_night = 2131296505;
    public static final int preview_video_thunder_rain = 2131296510;
    public static final int preview_video_title = 2131296501;
    public static final int product_infomation = 2131296415;
    public static final int productinfo = 2131296414;
    public static final int qq = 2131296687;
    public static final int request_warning_error = 2131296422;
    public static final int save = 2131296691;
    public static final int skip = 2131296630;
    public static final int soon_online = 2131296707;
    public static final int summary_key_lock_remove_system = 2131296772;
    public static final int sunscreen = 2131296662;
    public static final int temperature_units = 2131296702;
    public static final int theme_alert_content = 2131296694;
    public static final int theme_apply_failed = 2131296696;
    public static final int theme_apply_success = 2131296695;
    public static final int theme_applying = 2131296693;
    public static final int theme_delete_title = 2131296697;
    public static final int theme_title = 2131296692;
    public static final int theme_widget_42 = 2131296644;
    public static final int time_widget41_name = 2131296690;
    public static final int title_key_lock_remove_system = 2131296773;
    public static final int title_usual_use = 2131296429;
    public static final int to_edit_city_text = 2131296432;
    public static final int toaddcity_text = 2131296431;
    public static final int tour_item = 2131296673;
    public static final int travel_remind = 2131296651;
    public static final int trendspot = 2131296663;
    public static final int twenty_four_hour_weather = 2131296711;
    /**
     * These fields, the commented group above, the pull-to-refresh trio and the tab fields at the
     * end of the class together fill 2131296817 to 2131296867 without a gap, and the applay_ run
     * continues from 2131296868.
     */
    public static final int umeng_common_action_cancel = 2131296821;
    public static final int umeng_common_action_continue = 2131296820;
    public static final int umeng_common_action_info_exist = 2131296817;
    public static final int umeng_common_action_pause = 2131296819;
    public static final int umeng_common_info_interrupt = 2131296818;
    public static final int umeng_common_network_break_alert = 2131296825;
    public static final int umeng_common_patch_finish = 2131296828;
    /**
     * The fourteen fields here fill 2131296832 to 2131296845 in mixed order; the contact hint at
     * 2131296832 is the lowest and the multiple-message formatter at 2131296845 the highest.
     */
    public static final int umeng_fb_back = 2131296834;
    public static final int umeng_fb_contact_info = 2131296837;
    public static final int umeng_fb_contact_info_hint = 2131296832;
    public static final int umeng_fb_contact_title = 2131296836;
    public static final int umeng_fb_contact_update_at = 2131296833;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131296845;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131296844;
    public static final int umeng_fb_notification_ticker_text = 2131296843;
    public static final int umeng_fb_powered_by = 2131296842;
    public static final int umeng_fb_reply_content_default = 2131296840;
    public static final int umeng_fb_reply_content_hint = 2131296838;
    public static final int umeng_fb_reply_date_default = 2131296841;
    public static final int umeng_fb_send = 2131296839;
    public static final int umeng_fb_title = 2131296835;
    /**
     * The nineteen fields here fill 2131296849 to 2131296867 in name order, not value order.
     */
    public static final int umeng_xp_action_browse = 2131296851;
    public static final int umeng_xp_action_call = 2131296853;
    public static final int umeng_xp_action_download = 2131296852;
    public static final int umeng_xp_action_open = 2131296850;
    public static final int umeng_xp_back = 2131296857;
    public static final int umeng_xp_back_to_top = 2131296855;
    public static final int umeng_xp_dowloadOrNot = 2131296861;
    public static final int umeng_xp_dowload_dialog_cinfo = 2131296860;
    public static final int umeng_xp_dowload_dialog_dinfo = 2131296859;
    public static final int umeng_xp_failed_loading = 2131296862;
    public static final int umeng_xp_info_banner_deprecated = 2131296864;
    public static final int umeng_xp_more = 2131296856;
    public static final int umeng_xp_more_content = 2131296866;
    public static final int umeng_xp_network_break_alert = 2131296854;
    public static final int umeng_xp_no_browser_tips = 2131296865;
    public static final int umeng_xp_pickup = 2131296867;
    public static final int umeng_xp_size = 2131296849;
    public static final int umeng_xp_tip_download_pre = 2131296863;
    public static final int umeng_xp_title_info = 2131296858;
    public static final int unknow_date = 2131296409;
    public static final int update_current_version = 2131296700;
    public static final int update_new_version = 2131296701;
    public static final int uptotimit = 2131296421;
    public static final int version = 2131296426;
    public static final int warning_dialog_share = 2131296479;
    public static final int warning_invalidated = 2131296423;
    public static final int warning_title = 2131296424;
    public static final int washcar_index_title = 2131296533;
    public static final int washcar_item = 2131296672;
    public static final int weather_live = 2131296703;
    public static final int weather_lock_settings = 2131296652;
    public static final int weather_setting_title = 2131296369;
    public static final int weather_warning_settings = 2131296653;
    public static final int weixin_account = 2131296497;
    public static final int widget41_name = 2131296420;
    public static final int widget41new_name = 2131296526;
    public static final int widget42_name = 2131296418;
    public static final int windpower_item = 2131296667;
    public static final int yestoday_chinese = 2131296618;
    /**
     * The three tab fields take 2131296829, 2131296831 and 2131296830, so the hot field ranks
     * above the must field by value despite its earlier declaration.
     */
    public static final int youmeng_tab_appname_tui = 2131296829;
    public static final int youmeng_tab_appnamehot = 2131296831;
    public static final int youmeng_tab_appnamemust = 2131296830;
}
