/*
 * Holds int style ids as 194 public compile-time constants, one per name, with no methods. Each is
 * a static final int set to a literal, so javac copies the value into every class that reads it,
 * and a changed value takes effect there only after those classes are recompiled. Names run in
 * ASCII order, with capitals before underscore before lowercase, while values follow no line
 * order. The class is final but keeps its default public constructor, so an instance can be made,
 * though it holds nothing.
 */
package com.obtatec.quarivan.framework.resources;

public final class StyleIds {

	/**
	 * Decimal logs and debugger views show these as plain ints: 0x7F080000 is 2131230720, so
	 * ActivityText at 0x7F080092 adds 146 and prints as 2131230866. Every value here starts with
	 * 0x7F08 and so stays below 0x80000000, which means none is negative.
	 */
	public static final int ActivityText = 0x7F080092;
	public static final int Amgio_Holo_ButtonBar = 0x7F080037;
	/**
	 * Java names are case-sensitive, so AmigoActionBar (0x7F080050) and AmigoActionbar two lines
	 * below (0x7F08009E) are different ids, and typing one for the other still compiles.
	 */
	public static final int AmigoActionBar = 0x7F080050;
	public static final int AmigoActionModeStyle = 0x7F08005F;
	public static final int AmigoActionbar = 0x7F08009E;
	public static final int AmigoAlertDialog = 0x7F08002F;
	public static final int AmigoAlertDialog_Dark = 0x7F080084;
	public static final int AmigoAlertDialog_FullScreen = 0x7F080030;
	public static final int AmigoAlertDialog_Light = 0x7F080022;
	public static final int AmigoAlphabetIndexViewStyle = 0x7F08006C;
	public static final int AmigoDatePickerDialog = 0x7F080068;
	public static final int AmigoEditModeStyle = 0x7F08006F;
	public static final int AmigoExpandableListView = 0x7F080067;
	public static final int AmigoListItemLevel1 = 0x7F08006D;
	public static final int AmigoListItemLevel2 = 0x7F08006E;
	/**
	 * The underscore names below reuse this prefix but are unrelated ints: AmigoPreference is
	 * 0x7F08005B, AmigoPreference_PreferenceScreen 0x7F08005C and AmigoPreference_Category
	 * 0x7F08005D, so no id can be derived from its parent's.
	 */
	public static final int AmigoPreference = 0x7F08005B;
	public static final int AmigoPreferenceFragment = 0x7F08005A;
	public static final int AmigoPreference_Category = 0x7F08005D;
	public static final int AmigoPreference_CheckBoxPreference = 0x7F080060;
	public static final int AmigoPreference_DialogPreference = 0x7F080062;
	public static final int AmigoPreference_DialogPreference_EditTextPreference = 0x7F080064;
	public static final int AmigoPreference_DialogPreference_YesNoPreference = 0x7F080063;
	public static final int AmigoPreference_Information = 0x7F08005E;
	public static final int AmigoPreference_PreferenceScreen = 0x7F08005C;
	public static final int AmigoPreference_RingtonePreference = 0x7F080065;
	public static final int AmigoPreference_SwitchPreference = 0x7F080061;
	public static final int AmigoSpinner = 0x7F080066;
	public static final int AmigoSwitchPreferenceStyle = 0x7F080055;
	public static final int AmigoWidgetDatePicker = 0x7F080058;
	public static final int AmigoWidgetNumberPicker = 0x7F080057;
	public static final int AmigoWidgetSearchView = 0x7F08006B;
	public static final int AmigoWidgetSwitch = 0x7F080056;
	public static final int AmigoWidgetTimePicker = 0x7F080059;
	/**
	 * Sorts after AmigoWidgetTimePicker because '_' (0x5F) is above every capital letter in ASCII.
	 */
	public static final int Amigo_ActionBar_MagicBar_Item_Button = 0x7F08006A;
	/**
	 * The single-word names Animation and Widget hold 0x7F0800A1 and 0x7F0800B8, far from the ids
	 * that extend them, such as Animation_Amigo_Activity at 0x7F080032.
	 */
	public static final int Animation = 0x7F0800A1;
	public static final int Animation_Amigo_Activity = 0x7F080032;
	public static final int Animation_Amigo_Dialog = 0x7F080033;
	public static final int AppBaseTheme = 0x7F080086;
	public static final int AppTheme = 0x7F080087;
	public static final int CustomTabPageIndicator = 0x7F0800B6;
	public static final int CustomTabPageIndicator_Text = 0x7F0800B7;
	public static final int DialogStyle = 0x7F08009A;
	public static final int DialogWindowTitle = 0x7F08002E;
	public static final int DialogWindowTitle_Amigo_Dark = 0x7F080085;
	public static final int DialogWindowTitle_Amigo_Light = 0x7F080054;
	public static final int LockTransparent = 0x7F0800A6;
	public static final int MunionActionBar = 0x7F08008A;
	public static final int MunionActionBarButtonItem = 0x7F08008E;
	public static final int MunionActionBarHomeItem = 0x7F08008F;
	public static final int MunionActionBarHomeLogo = 0x7F080090;
	public static final int MunionActionBarItem = 0x7F08008C;
	public static final int MunionActionBarProgressBar = 0x7F080091;
	public static final int MunionActionBarTransparent = 0x7F08008B;
	public static final int MunionActionProgressBarItem = 0x7F08008D;
	/**
	 * These five MyActionBar names are separate ids, 0x7F0800A8, 0x7F0800C0, 0x7F0800BE,
	 * 0x7F0800BF and 0x7F0800A9; a shared prefix implies no shared value.
	 */
	public static final int MyActionBar = 0x7F0800A8;
	public static final int MyActionBarStyle = 0x7F0800C0;
	public static final int MyActionBarTabStyle = 0x7F0800BE;
	public static final int MyActionBarTabTextStyle = 0x7F0800BF;
	public static final int MyActionBarTitleText = 0x7F0800A9;
	public static final int NewWidgetText = 0x7F080093;
	public static final int Splash_TranslucentStatus = 0x7F08009D;
	public static final int StyledIndicators = 0x7F0800B5;
	public static final int TextAppearance_Amigo_Dark_DialogWindowTitle = 0x7F080072;
	public static final int TextAppearance_Amigo_Dark_Widget_ActionBar_Subtitle = 0x7F080071;
	public static final int TextAppearance_Amigo_Dark_Widget_ActionBar_Title = 0x7F080070;
	/**
	 * Each size here has an _Inverse twin exactly 4 higher, e.g. Large 0x7F080009 and
	 * Large_Inverse 0x7F08000D, Small 0x7F08000C and Small_Inverse 0x7F080010. The Light group
	 * below keeps the same +4 gap, but nothing in the code enforces it, so look each id up by
	 * name.
	 */
	public static final int TextAppearance_Amigo_Large = 0x7F080009;
	public static final int TextAppearance_Amigo_Large_Inverse = 0x7F08000D;
	public static final int TextAppearance_Amigo_Light_DialogWindowTitle = 0x7F08002D;
	public static final int TextAppearance_Amigo_Light_Large = 0x7F080011;
	public static final int TextAppearance_Amigo_Light_Large_Inverse = 0x7F080015;
	public static final int TextAppearance_Amigo_Light_Medium = 0x7F080012;
	public static final int TextAppearance_Amigo_Light_MediumSecond = 0x7F080013;
	public static final int TextAppearance_Amigo_Light_MediumSecond_Inverse = 0x7F080017;
	public static final int TextAppearance_Amigo_Light_Medium_Inverse = 0x7F080016;
	public static final int TextAppearance_Amigo_Light_Small = 0x7F080014;
	public static final int TextAppearance_Amigo_Light_Small_Inverse = 0x7F080018;
	public static final int TextAppearance_Amigo_Light_Widget_ActionBar_Subtitle = 0x7F08002A;
	public static final int TextAppearance_Amigo_Light_Widget_ActionBar_Subtitle_Inverse = 0x7F08002B;
	public static final int TextAppearance_Amigo_Light_Widget_ActionBar_Title = 0x7F080028;
	public static final int TextAppearance_Amigo_Light_Widget_ActionBar_Title_Inverse = 0x7F080029;
	public static final int TextAppearance_Amigo_Medium = 0x7F08000A;
	public static final int TextAppearance_Amigo_MediumSecond = 0x7F08000B;
	public static final int TextAppearance_Amigo_MediumSecond_Inverse = 0x7F08000F;
	public static final int TextAppearance_Amigo_Medium_Inverse = 0x7F08000E;
	public static final int TextAppearance_Amigo_Small = 0x7F08000C;
	public static final int TextAppearance_Amigo_Small_Inverse = 0x7F080010;
	public static final int TextAppearance_Amigo_Widget_ActionBar_Menu = 0x7F08002C;
	public static final int TextAppearance_Amigo_Widget_PopupMenu_Large = 0x7F080026;
	public static final int TextAppearance_Amigo_Widget_TextView_SpinnerItem = 0x7F080027;
	public static final int TextAppearance_TabPageIndicator = 0x7F0800BA;
	/**
	 * The five Theme_Amigo_Dark ids fill 0x7F080019 through 0x7F08001D with no gap, and
	 * Theme_Amigo_Light at 0x7F080000 is the lowest value in the class.
	 */
	public static final int Theme_Amigo_Dark = 0x7F080019;
	public static final int Theme_Amigo_Dark_Dialog = 0x7F08001C;
	public static final int Theme_Amigo_Dark_Dialog_Alert = 0x7F08001D;
	public static final int Theme_Amigo_Dark_NoActionBar = 0x7F08001A;
	public static final int Theme_Amigo_Dark_NoActionBar_Fullscreen = 0x7F08001B;
	/**
	 * These two names carry neither Dark nor Light, and neither has a counterpart with either word
	 * in this class.
	 */
	public static final int Theme_Amigo_Dialog_Alert_FullScreen = 0x7F080005;
	public static final int Theme_Amigo_Dialog_Date_Picker = 0x7F080020;
	public static final int Theme_Amigo_Light = 0x7F080000;
	public static final int Theme_Amigo_Light_Dialog = 0x7F080003;
	public static final int Theme_Amigo_Light_Dialog_Alert = 0x7F080004;
	public static final int Theme_Amigo_Light_Dialog_StrongHint = 0x7F080024;
	public static final int Theme_Amigo_Light_NoActionBar = 0x7F080001;
	public static final int Theme_Amigo_Light_NoActionBar_Fullscreen = 0x7F080002;
	public static final int Theme_Amigo_Light_SplashLight = 0x7F080025;
	public static final int Theme_TranslucentStatus = 0x7F08009C;
	public static final int Transparent = 0x7F0800A0;
	public static final int Transparent_AmigoActionbar = 0x7F0800A5;
	public static final int UmengActionBarItem = 0x7F0800B4;
	public static final int UmengActionbarDefault = 0x7F0800B3;
	public static final int WeatherText = 0x7F080097;
	public static final int Widget = 0x7F0800B8;
	public static final int Widget_Amigo_ActionBar_TabBar = 0x7F080021;
	public static final int Widget_Amigo_ActionButton_CloseMode = 0x7F080023;
	public static final int Widget_Amigo_AutoCompleteTextView = 0x7F08004C;
	public static final int Widget_Amigo_Dark_ActionBar = 0x7F08001E;
	public static final int Widget_Amigo_Dark_ActionBar_Solid = 0x7F08001F;
	/**
	 * From this line on, the 17 Dark widget ids fill 0x7F080073 through 0x7F080083 without gaps,
	 * while the two Dark ActionBar ids above sit at 0x7F08001E and 0x7F08001F. Within the run,
	 * value order differs from name order: Button_Small is 0x7F080074, ahead of Button_Borderless
	 * at 0x7F080075.
	 */
	public static final int Widget_Amigo_Dark_Button = 0x7F080073;
	public static final int Widget_Amigo_Dark_Button_Borderless = 0x7F080075;
	public static final int Widget_Amigo_Dark_Button_Small = 0x7F080074;
	public static final int Widget_Amigo_Dark_DropDownItem = 0x7F08007F;
	public static final int Widget_Amigo_Dark_DropDownItem_Spinner = 0x7F080080;
	public static final int Widget_Amigo_Dark_ExpandableListView = 0x7F080083;
	public static final int Widget_Amigo_Dark_ListPopupWindow = 0x7F080082;
	public static final int Widget_Amigo_Dark_ProgressBar_Large = 0x7F080077;
	public static final int Widget_Amigo_Dark_ProgressBar_Large_Inverse = 0x7F08007A;
	public static final int Widget_Amigo_Dark_ProgressBar_Small = 0x7F080076;
	public static final int Widget_Amigo_Dark_ProgressBar_Small_Inverse = 0x7F080079;
	public static final int Widget_Amigo_Dark_ProgressBar_Small_Title = 0x7F080078;
	public static final int Widget_Amigo_Dark_SeekBar = 0x7F08007B;
	public static final int Widget_Amigo_Dark_Spinner = 0x7F08007C;
	public static final int Widget_Amigo_Dark_Spinner_DropDown = 0x7F08007D;
	public static final int Widget_Amigo_Dark_Spinner_DropDown_ActionBar = 0x7F08007E;
	public static final int Widget_Amigo_Dark_TabWidget = 0x7F080081;
	public static final int Widget_Amigo_EditText = 0x7F080038;
	public static final int Widget_Amigo_Holo_ActionBar_TabView = 0x7F080069;
	public static final int Widget_Amigo_Light_ActionBar = 0x7F080006;
	public static final int Widget_Amigo_Light_ActionBar_Solid = 0x7F080007;
	public static final int Widget_Amigo_Light_ActionBar_Solid_Inverse = 0x7F080008;
	public static final int Widget_Amigo_Light_ActionBar_TabText = 0x7F080051;
	public static final int Widget_Amigo_Light_AutoCompleteTextView = 0x7F08004D;
	/**
	 * Light and Dark counterparts share no fixed offset. The Light Button is 0x7F080034 against
	 * 0x7F080073 for the Dark one, a gap of 63, while the two ExpandableListView ids, 0x7F080053
	 * and 0x7F080083, differ by 48, so mapping between them needs a lookup by name.
	 */
	public static final int Widget_Amigo_Light_Button = 0x7F080034;
	public static final int Widget_Amigo_Light_Button_Borderless = 0x7F080036;
	public static final int Widget_Amigo_Light_Button_Small = 0x7F080035;
	public static final int Widget_Amigo_Light_DropDownItem = 0x7F080048;
	public static final int Widget_Amigo_Light_DropDownItem_Spinner = 0x7F080049;
	public static final int Widget_Amigo_Light_ExpandableListView = 0x7F080053;
	public static final int Widget_Amigo_Light_ListPopupWindow = 0x7F080052;
	public static final int Widget_Amigo_Light_ListView = 0x7F080031;
	public static final int Widget_Amigo_Light_ProgressBar = 0x7F08003A;
	public static final int Widget_Amigo_Light_ProgressBar_Horizontal = 0x7F08003C;
	public static final int Widget_Amigo_Light_ProgressBar_Inverse = 0x7F080041;
	public static final int Widget_Amigo_Light_ProgressBar_Large = 0x7F08003E;
	public static final int Widget_Amigo_Light_ProgressBar_Large_Inverse = 0x7F080043;
	public static final int Widget_Amigo_Light_ProgressBar_Small = 0x7F08003D;
	public static final int Widget_Amigo_Light_ProgressBar_Small_Inverse = 0x7F080042;
	public static final int Widget_Amigo_Light_ProgressBar_Small_Title = 0x7F080040;
	public static final int Widget_Amigo_Light_SeekBar = 0x7F080044;
	public static final int Widget_Amigo_Light_Spinner = 0x7F080046;
	public static final int Widget_Amigo_Light_Spinner_DropDown = 0x7F080047;
	public static final int Widget_Amigo_Light_Spinner_DropDown_ActionBar = 0x7F08004A;
	public static final int Widget_Amigo_Light_TabWidget = 0x7F08004B;
	public static final int Widget_Amigo_Light_TextView_ListSeparator = 0x7F08004F;
	/**
	 * Adjacent in value to Widget_Amigo_Light_ProgressBar (0x7F080039 against 0x7F08003A), yet a
	 * separate constant.
	 */
	public static final int Widget_Amigo_ProgressBar = 0x7F080039;
	public static final int Widget_Amigo_ProgressBar_Horizontal = 0x7F08003B;
	public static final int Widget_Amigo_ProgressBar_Inverse = 0x7F08003F;
	public static final int Widget_Amigo_TextView_ListSeparator = 0x7F08004E;
	public static final int Widget_Amigo_TextView_SpinnerItem = 0x7F080045;
	public static final int Widget_IconPageIndicator = 0x7F0800BB;
	public static final int Widget_TabPageIndicator = 0x7F0800B9;
	/**
	 * Names from here on start in lowercase, so ASCII order puts them after every capitalized
	 * name.
	 */
	public static final int action_bar_style = 0x7F0800AA;
	public static final int activity_theme = 0x7F080098;
	public static final int button_style = 0x7F08009B;
	public static final int dialog = 0x7F0800A2;
	public static final int fragmentActity_theme = 0x7F0800A7;
	public static final int lockscreen_activity_style = 0x7F080088;
	public static final int lockscreen_dialog = 0x7F080089;
	public static final int menuAnimation = 0x7F0800A3;
	public static final int normal_activity_theme = 0x7F0800A4;
	public static final int searchview = 0x7F08009F;
	public static final int team_action_bar_style = 0x7F080096;
	public static final int team_member_activity_theme = 0x7F080095;
	public static final int textAppearanceMedium = 0x7F080099;
	public static final int theme_notitle_holo = 0x7F080094;
	/**
	 * The eight umeng_xp_ ids fill 0x7F0800AB to 0x7F0800B2, though name order puts
	 * cloud_dialog_animation (0x7F0800B1) first.
	 */
	public static final int umeng_xp_cloud_dialog_animation = 0x7F0800B1;
	public static final int umeng_xp_dialog_animations = 0x7F0800AD;
	public static final int umeng_xp_dialog_download = 0x7F0800AB;
	public static final int umeng_xp_dialog_download_window = 0x7F0800AC;
	public static final int umeng_xp_suppose_cell_image = 0x7F0800AE;
	public static final int umeng_xp_suppose_cell_text = 0x7F0800AF;
	public static final int umeng_xp_welcome_dialog_animation = 0x7F0800B0;
	public static final int umeng_xp_welcome_dialog_style = 0x7F0800B2;
	public static final int youmeng_actionbar = 0x7F0800BC;
	/**
	 * 0x7F0800C1 is the highest value in the class, above youmeng_activity_theme on the last line
	 * at 0x7F0800BD.
	 */
	public static final int youmeng_actionbar_detail = 0x7F0800C1;
	public static final int youmeng_activity_theme = 0x7F0800BD;
}
