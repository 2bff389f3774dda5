/*
 * Keeps one public static int value per name as a flat table that other code reads by field name,
 * with no methods and nothing computed at run time. No field is final, so each use reads the field
 * when it runs instead of having the value copied into the calling class at compile time, and any
 * code that assigns a new value changes what every later reader gets. The fields are listed by
 * name rather than by value, and variants of one name are not a fixed step apart, so a value can
 * be found only through its own field.
 */
package lorrotia.app;

/**
 * Being final only blocks subclassing; the class still gets the implicit public no-argument
 * constructor, though an instance holds no state of its own because every field is static. The
 * fields are not constant expressions, so none of them can serve as a case label in a switch
 * statement, and callers that branch on one of these values have to compare it with == tests
 * instead.
 */
final public class AmigoDrawableIds{
	/**
	 * Each value is a literal stored when the class is initialized, which happens the first time
	 * any of its fields is read; nothing here checks or looks up the number.
	 */
	public static int amigo_actionbar_item_background_light=2130837528;
	public static int amigo_actionbar_item_select_light=2130837529;
	/**
	 * The activity picker values climb but skip: 2130837530, then 2130837535 and 2130837536, then
	 * 2130837539 and 2130837540, because the values in between belong to fields elsewhere in the
	 * list, such as the search view icons at 2130837532 to 2130837534 and the switch tracks at
	 * 2130837537 and 2130837538.
	 */
	public static int amigo_activity_picker_bg_activated_dark=2130837530;
	public static int amigo_activity_picker_bg_activated_light=2130837535;
	public static int amigo_activity_picker_bg_dark=2130837536;
	public static int amigo_activity_picker_bg_focused_dark=2130837539;
	public static int amigo_activity_picker_bg_light=2130837540;
	public static int amigo_background_dark=2130837548;
	public static int amigo_background_light=2130837549;
	/**
	 * Values can fall from one line to the next: 2130837555 here is followed by 2130837550 and
	 * 2130837551 for the two check fields, so a scan over these fields cannot assume ascending
	 * values.
	 */
	public static int amigo_bg_decorator_adapter=2130837555;
	public static int amigo_btn_check_dark=2130837550;
	public static int amigo_btn_check_light=2130837551;
	/**
	 * Dark and light variants of one name are not a fixed distance apart: this dark one is
	 * 2130837556 and amigo_btn_check_off_light is 2130837570, a gap of 14, while
	 * amigo_btn_check_dark and amigo_btn_check_light differ by 1, so one variant's value cannot be
	 * worked out from the other's.
	 */
	public static int amigo_btn_check_off_dark=2130837556;
	public static int amigo_btn_check_off_disabled_dark=2130837557;
	public static int amigo_btn_check_off_disabled_focused_dark=2130837561;
	public static int amigo_btn_check_off_disabled_focused_light=2130837562;
	/**
	 * From this field through amigo_cab_background_bottom_dark, sixty fields in all, each value is
	 * exactly one more than the field before it, running from 2130837567 to 2130837626.
	 */
	public static int amigo_btn_check_off_disabled_light=2130837567;
	public static int amigo_btn_check_off_focused_dark=2130837568;
	public static int amigo_btn_check_off_focused_light=2130837569;
	public static int amigo_btn_check_off_light=2130837570;
	public static int amigo_btn_check_off_pressed_dark=2130837571;
	public static int amigo_btn_check_off_pressed_light=2130837572;
	public static int amigo_btn_check_on_dark=2130837573;
	public static int amigo_btn_check_on_disabled_dark=2130837574;
	public static int amigo_btn_check_on_disabled_focused_dark=2130837575;
	public static int amigo_btn_check_on_disabled_focused_light=2130837576;
	public static int amigo_btn_check_on_disabled_light=2130837577;
	public static int amigo_btn_check_on_focused_dark=2130837578;
	public static int amigo_btn_check_on_focused_light=2130837579;
	public static int amigo_btn_check_on_light=2130837580;
	public static int amigo_btn_check_on_pressed_dark=2130837581;
	public static int amigo_btn_check_on_pressed_light=2130837582;
	public static int amigo_btn_default_bg_ripple=2130837583;
	public static int amigo_btn_default_dark=2130837584;
	public static int amigo_btn_default_disable_mtrl_shape=2130837585;
	public static int amigo_btn_default_light=2130837586;
	public static int amigo_btn_default_mtrl_shape=2130837587;
	public static int amigo_btn_default_pressed_mtrl_shape=2130837588;
	public static int amigo_btn_default_small_dark=2130837589;
	public static int amigo_btn_default_small_light=2130837590;
	public static int amigo_btn_default_small_normal=2130837591;
	public static int amigo_btn_default_small_normal_dark=2130837592;
	public static int amigo_btn_default_small_normal_disable=2130837593;
	public static int amigo_btn_default_small_normal_disable_dark=2130837594;
	public static int amigo_btn_default_small_pressed=2130837595;
	public static int amigo_btn_default_small_pressed_dark=2130837596;
	public static int amigo_btn_magic_bar_light=2130837597;
	public static int amigo_btn_radio_dark=2130837598;
	public static int amigo_btn_radio_light=2130837599;
	public static int amigo_btn_radio_off_dark=2130837600;
	public static int amigo_btn_radio_off_disabled_dark=2130837601;
	public static int amigo_btn_radio_off_disabled_focused_dark=2130837602;
	public static int amigo_btn_radio_off_disabled_focused_light=2130837603;
	public static int amigo_btn_radio_off_disabled_light=2130837604;
	public static int amigo_btn_radio_off_focused_dark=2130837605;
	public static int amigo_btn_radio_off_focused_light=2130837606;
	public static int amigo_btn_radio_off_light=2130837607;
	public static int amigo_btn_radio_off_pressed_dark=2130837608;
	public static int amigo_btn_radio_off_pressed_light=2130837609;
	public static int amigo_btn_radio_on_dark=2130837610;
	public static int amigo_btn_radio_on_disabled_dark=2130837611;
	public static int amigo_btn_radio_on_disabled_focused_dark=2130837612;
	public static int amigo_btn_radio_on_disabled_focused_light=2130837613;
	public static int amigo_btn_radio_on_disabled_light=2130837614;
	public static int amigo_btn_radio_on_focused_dark=2130837615;
	public static int amigo_btn_radio_on_focused_light=2130837616;
	public static int amigo_btn_radio_on_light=2130837617;
	public static int amigo_btn_radio_on_pressed_dark=2130837618;
	public static int amigo_btn_radio_on_pressed_light=2130837619;
	public static int amigo_button_default=2130837620;
	public static int amigo_button_default_dark=2130837621;
	public static int amigo_button_disabled=2130837622;
	public static int amigo_button_disabled_dark=2130837623;
	public static int amigo_button_pressed=2130837624;
	public static int amigo_button_pressed_dark=2130837625;
	public static int amigo_cab_background_bottom_dark=2130837626;
	/**
	 * Breaks the run above: the field before is 2130837626, this one is 2130837526, and the next
	 * picks up again at 2130837627, so a gap inside a run does not mean a field is missing.
	 */
	public static int amigo_cab_background_bottom_light=2130837526;
	public static int amigo_cab_background_top_dark=2130837627;
	public static int amigo_cab_background_top_light=2130837628;
	public static int amigo_cancel=2130837629;
	public static int amigo_cancel_light=2130837630;
	public static int amigo_detail_pressed=2130837631;
	public static int amigo_detail_unpress=2130837632;
	/**
	 * The dialog pieces interleave two series: the dark fields take 2130837633 to 2130837636 in
	 * listed order (bottom, full, middle, top), while the light fields take 2130837522 for full,
	 * 2130837523 for top, 2130837524 for middle and 2130837525 for bottom, so a dark piece maps to
	 * its light piece only through the names, not by an offset.
	 */
	public static int amigo_dialog_bottom_dark=2130837633;
	public static int amigo_dialog_bottom_light=2130837525;
	public static int amigo_dialog_full_dark=2130837634;
	public static int amigo_dialog_full_light=2130837522;
	public static int amigo_dialog_middle_dark=2130837635;
	public static int amigo_dialog_middle_light=2130837524;
	public static int amigo_dialog_top_dark=2130837636;
	public static int amigo_dialog_top_light=2130837523;
	public static int amigo_edit_text=2130837637;
	public static int amigo_expander_close_dark=2130837638;
	public static int amigo_expander_close_light=2130837639;
	public static int amigo_expander_group_dark=2130837640;
	public static int amigo_expander_group_light=2130837641;
	/**
	 * At 2130837545 this field lies far from every other expander field, which sit between
	 * 2130837638 and 2130837642, so the expander set is not one contiguous block.
	 */
	public static int amigo_expander_open_dark=2130837545;
	public static int amigo_expander_open_light=2130837642;
	public static int amigo_expandlist_group_bg_light=2130837527;
	public static int amigo_expandlist_group_normal_bg=2130837543;
	/**
	 * Starts another unbroken run: each field from here to amigo_ic_ab_back_light adds one to the
	 * value before, from 2130837643 to 2130837674, thirty-two fields in all.
	 */
	public static int amigo_fastscroll_thumb=2130837643;
	public static int amigo_fastscroll_thumb_default=2130837644;
	public static int amigo_fastscroll_thumb_pressed=2130837645;
	public static int amigo_fastscroll_track_default_light=2130837646;
	public static int amigo_fastscroll_track_light=2130837647;
	public static int amigo_fastscroll_track_pressed_light=2130837648;
	public static int amigo_frame_list_background_dark=2130837649;
	public static int amigo_frame_list_background_light=2130837650;
	public static int amigo_frame_list_bg_dark=2130837651;
	public static int amigo_frame_list_bg_light=2130837652;
	public static int amigo_frame_list_bg_middle_dark=2130837653;
	public static int amigo_frame_list_bg_middle_light=2130837654;
	public static int amigo_frame_list_bg_middle_pre_dark=2130837655;
	public static int amigo_frame_list_bg_middle_pre_light=2130837656;
	public static int amigo_frame_list_bg_pre_dark=2130837657;
	public static int amigo_frame_list_bg_pre_light=2130837658;
	public static int amigo_frame_list_bg_top_dark=2130837659;
	public static int amigo_frame_list_bg_top_light=2130837660;
	public static int amigo_frame_list_bg_top_pre_dark=2130837661;
	public static int amigo_frame_list_bg_top_pre_light=2130837662;
	public static int amigo_frame_list_bottom_background_dark=2130837663;
	public static int amigo_frame_list_bottom_background_light=2130837664;
	public static int amigo_frame_list_bottom_dark=2130837665;
	public static int amigo_frame_list_bottom_light=2130837666;
	public static int amigo_frame_list_bottom_pre_dark=2130837667;
	public static int amigo_frame_list_bottom_pre_light=2130837668;
	public static int amigo_frame_list_middle_background_dark=2130837669;
	public static int amigo_frame_list_middle_background_light=2130837670;
	public static int amigo_frame_list_top_background_dark=2130837671;
	public static int amigo_frame_list_top_background_light=2130837672;
	public static int amigo_ic_ab_back_dark=2130837673;
	public static int amigo_ic_ab_back_light=2130837674;
	/**
	 * The dark clear icon sits at 2130837566, outside the run, while the light one and its _dis
	 * and _pre forms carry the run on at 2130837675, 2130837676 and 2130837677.
	 */
	public static int amigo_ic_clear_dark=2130837566;
	public static int amigo_ic_clear_light=2130837675;
	public static int amigo_ic_clear_light_dis=2130837676;
	public static int amigo_ic_clear_light_pre=2130837677;
	public static int amigo_ic_commit_search_api_holo_dark=2130837678;
	public static int amigo_ic_commit_search_api_holo_light=2130837679;
	public static int amigo_item_background_dark=2130837680;
	public static int amigo_item_background_light=2130837681;
	public static int amigo_item_select_dark=2130837682;
	public static int amigo_item_select_light=2130837683;
	public static int amigo_list_divider_dark=2130837684;
	public static int amigo_list_divider_light=2130837685;
	public static int amigo_list_focused=2130837686;
	public static int amigo_list_longpressed=2130837687;
	public static int amigo_list_pressed_light=2130837688;
	public static int amigo_list_selector_background_transition_dark=2130837689;
	public static int amigo_list_selector_background_transition_light=2130837690;
	public static int amigo_list_selector_dark=2130837691;
	public static int amigo_list_selector_disabled_dark=2130837692;
	public static int amigo_list_selector_disabled_holo_dark=2130837693;
	public static int amigo_list_selector_disabled_light=2130837694;
	/**
	 * At 2130837544 this field lies outside the run of list fields around it, which go from
	 * 2130837684 to 2130837694 without a break, the same split seen for the expander fields.
	 */
	public static int amigo_list_selector_light=2130837544;
	public static int amigo_listview_delete_bg=2130837552;
	public static int amigo_listview_delete_top_bg=2130837553;
	public static int amigo_magic_menu_close_icon=2130837695;
	public static int amigo_magic_menu_more_dark=2130837696;
	public static int amigo_magic_menu_more_dark_bg=2130837697;
	public static int amigo_magic_menu_more_icon=2130837698;
	public static int amigo_magic_menu_more_light_bg=2130837699;
	public static int amigo_magicbar_gradient=2130837700;
	public static int amigo_menu_dropdown_panel_dark=2130837701;
	public static int amigo_menu_dropdown_panel_light=2130837702;
	public static int amigo_menu_hardkey_panel_dark=2130837703;
	public static int amigo_menu_hardkey_panel_light=2130837704;
	public static int amigo_menu_item_background_dark=2130837705;
	public static int amigo_menu_item_background_light=2130837706;
	public static int amigo_menu_item_select_dark=2130837707;
	public static int amigo_menu_item_select_light=2130837708;
	/**
	 * Only the plain and selection number picker fields, 2130837709 and 2130837710, sit with the
	 * high values; the left, center and right pieces form two triples ordered left, center, right,
	 * 2130837507 to 2130837509 and, for the selection ones, 2130837504 to 2130837506. The dividers
	 * are 2130837563 for top and 2130837564 for down, so their listed order is not their value
	 * order.
	 */
	public static int amigo_numberpicker=2130837709;
	public static int amigo_numberpicker_center=2130837508;
	public static int amigo_numberpicker_divider_down=2130837564;
	public static int amigo_numberpicker_divider_top=2130837563;
	public static int amigo_numberpicker_left=2130837507;
	public static int amigo_numberpicker_right=2130837509;
	public static int amigo_numberpicker_selection=2130837710;
	public static int amigo_numberpicker_selection_center=2130837505;
	public static int amigo_numberpicker_selection_left=2130837504;
	public static int amigo_numberpicker_selection_right=2130837506;
	/**
	 * From here to amigo_progress_small_dark, seventeen fields run without a break from 2130837711
	 * to 2130837727, and the frame fields below carry on from 2130837728.
	 */
	public static int amigo_optionsmenu_transparaent=2130837711;
	public static int amigo_preference_detail=2130837712;
	public static int amigo_progress_bg_dark=2130837713;
	public static int amigo_progress_bg_light=2130837714;
	public static int amigo_progress_horizontal_dark=2130837715;
	public static int amigo_progress_horizontal_light=2130837716;
	public static int amigo_progress_indeterminate_horizontal=2130837717;
	public static int amigo_progress_large=2130837718;
	public static int amigo_progress_large_dark=2130837719;
	public static int amigo_progress_medium=2130837720;
	public static int amigo_progress_medium_dark=2130837721;
	public static int amigo_progress_primary_dark=2130837722;
	public static int amigo_progress_primary_light=2130837723;
	public static int amigo_progress_secondary_dark=2130837724;
	public static int amigo_progress_secondary_light=2130837725;
	public static int amigo_progress_small=2130837726;
	public static int amigo_progress_small_dark=2130837727;
	/**
	 * The 23 frame fields list their numeric suffixes sorted as text (1, 10 to 19, 2, 20 to 23, 3
	 * to 9) and take consecutive values in that listed order, so _1 is 2130837728, _10 is
	 * 2130837729 and _2 is 2130837739; adding a frame number to the first value does not land on
	 * that frame, so each frame has to be read from its own field.
	 */
	public static int amigo_progressbar_indeterminate_1=2130837728;
	public static int amigo_progressbar_indeterminate_10=2130837729;
	public static int amigo_progressbar_indeterminate_11=2130837730;
	public static int amigo_progressbar_indeterminate_12=2130837731;
	public static int amigo_progressbar_indeterminate_13=2130837732;
	public static int amigo_progressbar_indeterminate_14=2130837733;
	public static int amigo_progressbar_indeterminate_15=2130837734;
	public static int amigo_progressbar_indeterminate_16=2130837735;
	public static int amigo_progressbar_indeterminate_17=2130837736;
	public static int amigo_progressbar_indeterminate_18=2130837737;
	public static int amigo_progressbar_indeterminate_19=2130837738;
	public static int amigo_progressbar_indeterminate_2=2130837739;
	public static int amigo_progressbar_indeterminate_20=2130837740;
	public static int amigo_progressbar_indeterminate_21=2130837741;
	public static int amigo_progressbar_indeterminate_22=2130837742;
	public static int amigo_progressbar_indeterminate_23=2130837743;
	public static int amigo_progressbar_indeterminate_3=2130837744;
	public static int amigo_progressbar_indeterminate_4=2130837745;
	public static int amigo_progressbar_indeterminate_5=2130837746;
	public static int amigo_progressbar_indeterminate_6=2130837747;
	public static int amigo_progressbar_indeterminate_7=2130837748;
	public static int amigo_progressbar_indeterminate_8=2130837749;
	public static int amigo_progressbar_indeterminate_9=2130837750;
	public static int amigo_screen_background_selector_dark=2130837751;
	public static int amigo_screen_background_selector_light=2130837752;
	public static int amigo_scrollbar_handle_holo_light=2130837558;
	/**
	 * Eighteen scrubber fields from here to amigo_scrubber_track_light run without a break from
	 * 2130837753 to 2130837770.
	 */
	public static int amigo_scrubber_control_disabled_dark=2130837753;
	public static int amigo_scrubber_control_disabled_light=2130837754;
	public static int amigo_scrubber_control_focused_dark=2130837755;
	public static int amigo_scrubber_control_focused_light=2130837756;
	public static int amigo_scrubber_control_normal_dark=2130837757;
	public static int amigo_scrubber_control_normal_light=2130837758;
	public static int amigo_scrubber_control_pressed_dark=2130837759;
	public static int amigo_scrubber_control_pressed_light=2130837760;
	public static int amigo_scrubber_control_selector_dark=2130837761;
	public static int amigo_scrubber_control_selector_light=2130837762;
	public static int amigo_scrubber_primary_dark=2130837763;
	public static int amigo_scrubber_primary_light=2130837764;
	public static int amigo_scrubber_progress_horizontal_dark=2130837765;
	public static int amigo_scrubber_progress_horizontal_light=2130837766;
	public static int amigo_scrubber_secondary_dark=2130837767;
	public static int amigo_scrubber_secondary_light=2130837768;
	public static int amigo_scrubber_track_dark=2130837769;
	public static int amigo_scrubber_track_light=2130837770;
	public static int amigo_search_icon=2130837546;
	public static int amigo_searchview_background=2130837531;
	public static int amigo_searchview_background_submit=2130837554;
	public static int amigo_searchview_close_button=2130837771;
	/**
	 * These suffixes are single digits, so suffix order and value order agree: _1 is 2130837532,
	 * _2 is 2130837533 and _3 is 2130837534, unlike the progress frames, where _10 follows right
	 * after _1.
	 */
	public static int amigo_searchview_icon_1=2130837532;
	public static int amigo_searchview_icon_2=2130837533;
	public static int amigo_searchview_icon_3=2130837534;
	/**
	 * Twenty-one spinner fields from here to amigo_spinner_small_light run without a break from
	 * 2130837772 to 2130837792.
	 */
	public static int amigo_spinner_ab_default_light=2130837772;
	public static int amigo_spinner_ab_disabled_light=2130837773;
	public static int amigo_spinner_ab_focused_light=2130837774;
	public static int amigo_spinner_ab_light=2130837775;
	public static int amigo_spinner_ab_pressed_light=2130837776;
	public static int amigo_spinner_background_dark=2130837777;
	public static int amigo_spinner_background_light=2130837778;
	public static int amigo_spinner_default_dark=2130837779;
	public static int amigo_spinner_default_light=2130837780;
	public static int amigo_spinner_disabled_dark=2130837781;
	public static int amigo_spinner_disabled_light=2130837782;
	public static int amigo_spinner_focused_dark=2130837783;
	public static int amigo_spinner_focused_light=2130837784;
	public static int amigo_spinner_large_dark=2130837785;
	public static int amigo_spinner_large_light=2130837786;
	public static int amigo_spinner_medium_dark=2130837787;
	public static int amigo_spinner_medium_light=2130837788;
	public static int amigo_spinner_pressed_dark=2130837789;
	public static int amigo_spinner_pressed_light=2130837790;
	public static int amigo_spinner_small_dark=2130837791;
	public static int amigo_spinner_small_light=2130837792;
	public static int amigo_strong_hint_dialog_info=2130837565;
	public static int amigo_switch_bg_disabled_light=2130837793;
	public static int amigo_switch_bg_focused_light=2130837794;
	public static int amigo_switch_bg_light=2130837795;
	public static int amigo_switch_inner_light=2130837796;
	/**
	 * These three values fall as the list goes on: off is 2130837512, on 2130837511 and select
	 * 2130837510, so on sits one below off. The thumb dot pair (2130837541 on, 2130837542 off) and
	 * the track pair (2130837537 on, 2130837538 off) do the same, but their _enable forms do not,
	 * with off at 2130837801 and on at 2130837803.
	 */
	public static int amigo_switch_off=2130837512;
	public static int amigo_switch_on=2130837511;
	public static int amigo_switch_select=2130837510;
	public static int amigo_switch_thumb=2130837797;
	public static int amigo_switch_thumb_disabled=2130837798;
	public static int amigo_switch_thumb_disabled_light=2130837799;
	public static int amigo_switch_thumb_dot_off=2130837542;
	public static int amigo_switch_thumb_dot_off_disabled=2130837800;
	public static int amigo_switch_thumb_dot_off_enable=2130837801;
	public static int amigo_switch_thumb_dot_on=2130837541;
	public static int amigo_switch_thumb_dot_on_disabled=2130837802;
	public static int amigo_switch_thumb_dot_on_enable=2130837803;
	public static int amigo_switch_thumb_light=2130837804;
	public static int amigo_switch_thumb_pressed_light=2130837805;
	public static int amigo_switch_track_bg_off_disabled=2130837806;
	public static int amigo_switch_track_bg_off_enable=2130837807;
	public static int amigo_switch_track_bg_on_disabled=2130837808;
	public static int amigo_switch_track_bg_on_enable=2130837809;
	public static int amigo_switch_track_light=2130837810;
	public static int amigo_switch_track_off=2130837538;
	public static int amigo_switch_track_on=2130837537;
	public static int amigo_switch_track_sign_off=2130837811;
	public static int amigo_switch_track_sign_off_disabled=2130837812;
	public static int amigo_switch_track_sign_off_enable=2130837813;
	public static int amigo_switch_track_sign_on=2130837814;
	public static int amigo_switch_track_sign_on_disabled=2130837815;
	public static int amigo_switch_track_sign_on_enable=2130837816;
	public static int amigo_tabbar_divider=2130837817;
	public static int amigo_text_cursor_light=2130837818;
	public static int amigo_text_select_handle_left=2130837819;
	public static int amigo_text_select_handle_middle=2130837820;
	public static int amigo_text_select_handle_right=2130837821;
	public static int amigo_text_select_handle_top_left=2130837513;
	public static int amigo_text_select_handle_top_right=2130837514;
	/**
	 * The plain center, left, right and single toolbar pieces take 2130837515 to 2130837518 in
	 * that order. Their _nor and _pre forms take consecutive pairs from 2130837822 to 2130837829
	 * in the same order. The two arrow fields, 2130837519 and 2130837520, come right after the
	 * plain pieces in value although they are listed between them.
	 */
	public static int amigo_text_toolbar_center=2130837515;
	public static int amigo_text_toolbar_center_nor=2130837822;
	public static int amigo_text_toolbar_center_pre=2130837823;
	public static int amigo_text_toolbar_left=2130837516;
	public static int amigo_text_toolbar_left_nor=2130837824;
	public static int amigo_text_toolbar_left_pre=2130837825;
	public static int amigo_text_toolbar_position_arrow_above=2130837519;
	public static int amigo_text_toolbar_position_arrow_below=2130837520;
	public static int amigo_text_toolbar_right=2130837517;
	public static int amigo_text_toolbar_right_nor=2130837826;
	public static int amigo_text_toolbar_right_pre=2130837827;
	public static int amigo_text_toolbar_single=2130837518;
	public static int amigo_text_toolbar_single_nor=2130837828;
	public static int amigo_text_toolbar_single_pre=2130837829;
	public static int amigo_textfield_default=2130837830;
	public static int amigo_textfield_disabled=2130837831;
	public static int amigo_textfield_searchview_light=2130837832;
	public static int amigo_textfield_selected=2130837833;
	public static int amigo_toast_frame_light=2130837834;
	/**
	 * Listed near the end yet low in value at 2130837521; across the whole class the smallest
	 * value is amigo_numberpicker_selection_left at 2130837504 and the largest is
	 * amigo_toast_frame_light at 2130837834.
	 */
	public static int amigo_transparent=2130837521;
	public static int amigo_voice_icon=2130837547;
	/**
	 * Here the light variant has the smaller value, 2130837559 against 2130837560 for dark. That
	 * is the reverse of amigo_background_dark at 2130837548 and amigo_background_light at
	 * 2130837549, so which of a pair is larger says nothing about which variant it is.
	 */
	public static int amigo_window_background_dark=2130837560;
	public static int amigo_window_background_light=2130837559;
}
