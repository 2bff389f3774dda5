/*
 * Holds int identifiers for the app's styles, themes, text appearances and animation styles, one
 * public static final int per name, with no methods and no state. Each value is a compile-time
 * constant, so javac copies the number into every class that reads it, and an edited value here
 * reaches a reader only once that reader is recompiled too. Being constant expressions, these
 * fields may also serve as case labels in a switch.
 */
package com.obtatec.quarivan;

/**
 * Final and made only of static fields, so it is never subclassed and no instance is needed to
 * read a value.
 */
public final class R$style {
    /**
     * Entries run in character-code order of their names: uppercase letters before underscore, and
     * underscore before lowercase. Position therefore says nothing about value: ActivityText is
     * 2131230866 while the next entry is 2131230775.
     */
    public static final int ActivityText = 2131230866;
    /**
     * Amgio_Holo_ButtonBar is spelled this way in the identifier itself and sorts ahead of the
     * Amigo names because g comes before i, so a reference must use this exact spelling.
     */
    public static final int Amgio_Holo_ButtonBar = 2131230775;
    public static final int AmigoActionBar = 2131230800;
    public static final int AmigoActionModeStyle = 2131230815;
    /**
     * AmigoActionbar differs from AmigoActionBar only in the case of one letter. Java names are
     * case-sensitive, so these are two constants with different values, 2131230878 and 2131230800.
     */
    public static final int AmigoActionbar = 2131230878;
    public static final int AmigoAlertDialog = 2131230767;
    public static final int AmigoAlertDialog_Dark = 2131230852;
    public static final int AmigoAlertDialog_FullScreen = 2131230768;
    public static final int AmigoAlertDialog_Light = 2131230754;
    public static final int AmigoAlphabetIndexViewStyle = 2131230828;
    public static final int AmigoDatePickerDialog = 2131230824;
    public static final int AmigoEditModeStyle = 2131230831;
    public static final int AmigoExpandableListView = 2131230823;
    public static final int AmigoListItemLevel1 = 2131230829;
    public static final int AmigoListItemLevel2 = 2131230830;
    public static final int AmigoPreference = 2131230811;
    public static final int AmigoPreferenceFragment = 2131230810;
    /**
     * Underscore-joined names such as AmigoPreference_Category nest under a shared prefix by name
     * only. Each carries its own number: AmigoPreference is 2131230811 and
     * AmigoPreference_Category is 2131230813, and the class gives no rule linking a child's value
     * to its prefix's.
     */
    public static final int AmigoPreference_Category = 2131230813;
    public static final int AmigoPreference_CheckBoxPreference = 2131230816;
    public static final int AmigoPreference_DialogPreference = 2131230818;
    public static final int AmigoPreference_DialogPreference_EditTextPreference = 2131230820;
    public static final int AmigoPreference_DialogPreference_YesNoPreference = 2131230819;
    public static final int AmigoPreference_Information = 2131230814;
    public static final int AmigoPreference_PreferenceScreen = 2131230812;
    public static final int AmigoPreference_RingtonePreference = 2131230821;
    public static final int AmigoPreference_SwitchPreference = 2131230817;
    public static final int AmigoSpinner = 2131230822;
    public static final int AmigoSwitchPreferenceStyle = 2131230805;
    public static final int AmigoWidgetDatePicker = 2131230808;
    public static final int AmigoWidgetNumberPicker = 2131230807;
    public static final int AmigoWidgetSearchView = 2131230827;
    public static final int AmigoWidgetSwitch = 2131230806;
    public static final int AmigoWidgetTimePicker = 2131230809;
    public static final int Amigo_ActionBar_MagicBar_Item_Button = 2131230826;
    public static final int Animation = 2131230881;
    public static final int Animation_Amigo_Activity = 2131230770;
    public static final int Animation_Amigo_Dialog = 2131230771;
    public static final int AppBaseTheme = 2131230854;
    public static final int AppTheme = 2131230855;
    public static final int CustomTabPageIndicator = 2131230902;
    public static final int CustomTabPageIndicator_Text = 2131230903;
    public static final int DialogStyle = 2131230874;
    public static final int DialogWindowTitle = 2131230766;
    public static final int DialogWindowTitle_Amigo_Dark = 2131230853;
    public static final int DialogWindowTitle_Amigo_Light = 2131230804;
    public static final int LockTransparent = 2131230886;
    public static final int MunionActionBar = 2131230858;
    public static final int MunionActionBarButtonItem = 2131230862;
    public static final int MunionActionBarHomeItem = 2131230863;
    public static final int MunionActionBarHomeLogo = 2131230864;
    public static final int MunionActionBarItem = 2131230860;
    public static final int MunionActionBarProgressBar = 2131230865;
    public static final int MunionActionBarTransparent = 2131230859;
    public static final int MunionActionProgressBarItem = 2131230861;
    public static final int MyActionBar = 2131230888;
    public static final int MyActionBarStyle = 2131230912;
    public static final int MyActionBarTabStyle = 2131230910;
    public static final int MyActionBarTabTextStyle = 2131230911;
    public static final int MyActionBarTitleText = 2131230889;
    public static final int NewWidgetText = 2131230867;
    public static final int Splash_TranslucentStatus = 2131230877;
    public static final int StyledIndicators = 2131230901;
    /**
     * Text appearance names pair a plain entry with an _Inverse twin, for example
     * TextAppearance_Amigo_Large and TextAppearance_Amigo_Large_Inverse. Each twin is a separate
     * constant, so a caller gets one only by naming it.
     */
    public static final int TextAppearance_Amigo_Dark_DialogWindowTitle = 2131230834;
    public static final int TextAppearance_Amigo_Dark_Widget_ActionBar_Subtitle = 2131230833;
    public static final int TextAppearance_Amigo_Dark_Widget_ActionBar_Title = 2131230832;
    public static final int TextAppearance_Amigo_Large = 2131230729;
    public static final int TextAppearance_Amigo_Large_Inverse = 2131230733;
    public static final int TextAppearance_Amigo_Light_DialogWindowTitle = 2131230765;
    public static final int TextAppearance_Amigo_Light_Large = 2131230737;
    public static final int TextAppearance_Amigo_Light_Large_Inverse = 2131230741;
    public static final int TextAppearance_Amigo_Light_Medium = 2131230738;
    public static final int TextAppearance_Amigo_Light_MediumSecond = 2131230739;
    public static final int TextAppearance_Amigo_Light_MediumSecond_Inverse = 2131230743;
    public static final int TextAppearance_Amigo_Light_Medium_Inverse = 2131230742;
    public static final int TextAppearance_Amigo_Light_Small = 2131230740;
    public static final int TextAppearance_Amigo_Light_Small_Inverse = 2131230744;
    public static final int TextAppearance_Amigo_Light_Widget_ActionBar_Subtitle = 2131230762;
    public static final int TextAppearance_Amigo_Light_Widget_ActionBar_Subtitle_Inverse = 2131230763;
    public static final int TextAppearance_Amigo_Light_Widget_ActionBar_Title = 2131230760;
    public static final int TextAppearance_Amigo_Light_Widget_ActionBar_Title_Inverse = 2131230761;
    public static final int TextAppearance_Amigo_Medium = 2131230730;
    public static final int TextAppearance_Amigo_MediumSecond = 2131230731;
    public static final int TextAppearance_Amigo_MediumSecond_Inverse = 2131230735;
    public static final int TextAppearance_Amigo_Medium_Inverse = 2131230734;
    public static final int TextAppearance_Amigo_Small = 2131230732;
    public static final int TextAppearance_Amigo_Small_Inverse = 2131230736;
    public static final int TextAppearance_Amigo_Widget_ActionBar_Menu = 2131230764;
    public static final int TextAppearance_Amigo_Widget_PopupMenu_Large = 2131230758;
    public static final int TextAppearance_Amigo_Widget_TextView_SpinnerItem = 2131230759;
    public static final int TextAppearance_TabPageIndicator = 2131230906;
    /**
     * Theme_Amigo_ entries come in Dark and Light families with Dialog and NoActionBar variants,
     * each with its own value. Theme_Amigo_Dialog_Alert_FullScreen and
     * Theme_Amigo_Dialog_Date_Picker sit between the two families only because Dia sorts after Dar
     * and before Lig.
     */
    public static final int Theme_Amigo_Dark = 2131230745;
    public static final int Theme_Amigo_Dark_Dialog = 2131230748;
    public static final int Theme_Amigo_Dark_Dialog_Alert = 2131230749;
    public static final int Theme_Amigo_Dark_NoActionBar = 2131230746;
    public static final int Theme_Amigo_Dark_NoActionBar_Fullscreen = 2131230747;
    public static final int Theme_Amigo_Dialog_Alert_FullScreen = 2131230725;
    public static final int Theme_Amigo_Dialog_Date_Picker = 2131230752;
    public static final int Theme_Amigo_Light = 2131230720;
    public static final int Theme_Amigo_Light_Dialog = 2131230723;
    public static final int Theme_Amigo_Light_Dialog_Alert = 2131230724;
    public static final int Theme_Amigo_Light_Dialog_StrongHint = 2131230756;
    public static final int Theme_Amigo_Light_NoActionBar = 2131230721;
    public static final int Theme_Amigo_Light_NoActionBar_Fullscreen = 2131230722;
    public static final int Theme_Amigo_Light_SplashLight = 2131230757;
    public static final int Theme_TranslucentStatus = 2131230876;
    public static final int Transparent = 2131230880;
    public static final int Transparent_AmigoActionbar = 2131230885;
    public static final int UmengActionBarItem = 2131230900;
    public static final int UmengActionbarDefault = 2131230899;
    public static final int WeatherText = 2131230871;
    /**
     * The bare name Widget sorts before every Widget_ entry because a shorter prefix comes first.
     * It is a distinct identifier from Widget_IconPageIndicator and Widget_TabPageIndicator.
     */
    public static final int Widget = 2131230904;
    public static final int Widget_Amigo_ActionBar_TabBar = 2131230753;
    public static final int Widget_Amigo_ActionButton_CloseMode = 2131230755;
    public static final int Widget_Amigo_AutoCompleteTextView = 2131230796;
    public static final int Widget_Amigo_Dark_ActionBar = 2131230750;
    public static final int Widget_Amigo_Dark_ActionBar_Solid = 2131230751;
    public static final int Widget_Amigo_Dark_Button = 2131230835;
    public static final int Widget_Amigo_Dark_Button_Borderless = 2131230837;
    public static final int Widget_Amigo_Dark_Button_Small = 2131230836;
    public static final int Widget_Amigo_Dark_DropDownItem = 2131230847;
    public static final int Widget_Amigo_Dark_DropDownItem_Spinner = 2131230848;
    public static final int Widget_Amigo_Dark_ExpandableListView = 2131230851;
    public static final int Widget_Amigo_Dark_ListPopupWindow = 2131230850;
    public static final int Widget_Amigo_Dark_ProgressBar_Large = 2131230839;
    public static final int Widget_Amigo_Dark_ProgressBar_Large_Inverse = 2131230842;
    public static final int Widget_Amigo_Dark_ProgressBar_Small = 2131230838;
    public static final int Widget_Amigo_Dark_ProgressBar_Small_Inverse = 2131230841;
    public static final int Widget_Amigo_Dark_ProgressBar_Small_Title = 2131230840;
    public static final int Widget_Amigo_Dark_SeekBar = 2131230843;
    public static final int Widget_Amigo_Dark_Spinner = 2131230844;
    public static final int Widget_Amigo_Dark_Spinner_DropDown = 2131230845;
    public static final int Widget_Amigo_Dark_Spinner_DropDown_ActionBar = 2131230846;
    public static final int Widget_Amigo_Dark_TabWidget = 2131230849;
    public static final int Widget_Amigo_EditText = 2131230776;
    public static final int Widget_Amigo_Holo_ActionBar_TabView = 2131230825;
    public static final int Widget_Amigo_Light_ActionBar = 2131230726;
    public static final int Widget_Amigo_Light_ActionBar_Solid = 2131230727;
    public static final int Widget_Amigo_Light_ActionBar_Solid_Inverse = 2131230728;
    public static final int Widget_Amigo_Light_ActionBar_TabText = 2131230801;
    public static final int Widget_Amigo_Light_AutoCompleteTextView = 2131230797;
    public static final int Widget_Amigo_Light_Button = 2131230772;
    public static final int Widget_Amigo_Light_Button_Borderless = 2131230774;
    public static final int Widget_Amigo_Light_Button_Small = 2131230773;
    public static final int Widget_Amigo_Light_DropDownItem = 2131230792;
    public static final int Widget_Amigo_Light_DropDownItem_Spinner = 2131230793;
    public static final int Widget_Amigo_Light_ExpandableListView = 2131230803;
    public static final int Widget_Amigo_Light_ListPopupWindow = 2131230802;
    public static final int Widget_Amigo_Light_ListView = 2131230769;
    public static final int Widget_Amigo_Light_ProgressBar = 2131230778;
    public static final int Widget_Amigo_Light_ProgressBar_Horizontal = 2131230780;
    public static final int Widget_Amigo_Light_ProgressBar_Inverse = 2131230785;
    public static final int Widget_Amigo_Light_ProgressBar_Large = 2131230782;
    public static final int Widget_Amigo_Light_ProgressBar_Large_Inverse = 2131230787;
    public static final int Widget_Amigo_Light_ProgressBar_Small = 2131230781;
    public static final int Widget_Amigo_Light_ProgressBar_Small_Inverse = 2131230786;
    public static final int Widget_Amigo_Light_ProgressBar_Small_Title = 2131230784;
    public static final int Widget_Amigo_Light_SeekBar = 2131230788;
    public static final int Widget_Amigo_Light_Spinner = 2131230790;
    public static final int Widget_Amigo_Light_Spinner_DropDown = 2131230791;
    public static final int Widget_Amigo_Light_Spinner_DropDown_ActionBar = 2131230794;
    public static final int Widget_Amigo_Light_TabWidget = 2131230795;
    public static final int Widget_Amigo_Light_TextView_ListSeparator = 2131230799;
    public static final int Widget_Amigo_ProgressBar = 2131230777;
    public static final int Widget_Amigo_ProgressBar_Horizontal = 2131230779;
    public static final int Widget_Amigo_ProgressBar_Inverse = 2131230783;
    public static final int Widget_Amigo_TextView_ListSeparator = 2131230798;
    public static final int Widget_Amigo_TextView_SpinnerItem = 2131230789;
    public static final int Widget_IconPageIndicator = 2131230907;
    public static final int Widget_TabPageIndicator = 2131230905;
    /**
     * Lowercase names start here and, in character-code order, follow every uppercase name. That
     * is why entries such as activity_theme and fragmentActity_theme sit apart from the Theme_
     * block above.
     */
    public static final int action_bar_style = 2131230890;
    public static final int activity_theme = 2131230872;
    public static final int button_style = 2131230875;
    public static final int dialog = 2131230882;
    public static final int fragmentActity_theme = 2131230887;
    public static final int lockscreen_activity_style = 2131230856;
    public static final int lockscreen_dialog = 2131230857;
    public static final int menuAnimation = 2131230883;
    public static final int normal_activity_theme = 2131230884;
    public static final int searchview = 2131230879;
    public static final int team_action_bar_style = 2131230870;
    public static final int team_member_activity_theme = 2131230869;
    public static final int textAppearanceMedium = 2131230873;
    public static final int theme_notitle_holo = 2131230868;
    /**
     * The umeng_xp_ entries sort together by their shared prefix. umeng_xp_dialog_download and
     * umeng_xp_dialog_download_window are separate names with separate values, 2131230891 and
     * 2131230892.
     */
    public static final int umeng_xp_cloud_dialog_animation = 2131230897;
    public static final int umeng_xp_dialog_animations = 2131230893;
    public static final int umeng_xp_dialog_download = 2131230891;
    public static final int umeng_xp_dialog_download_window = 2131230892;
    public static final int umeng_xp_suppose_cell_image = 2131230894;
    public static final int umeng_xp_suppose_cell_text = 2131230895;
    public static final int umeng_xp_welcome_dialog_animation = 2131230896;
    public static final int umeng_xp_welcome_dialog_style = 2131230898;
    /**
     * youmeng_ differs from umeng_ in its leading letters, so these entries sort last and form
     * their own group rather than joining the umeng_xp_ entries.
     */
    public static final int youmeng_actionbar = 2131230908;
    public static final int youmeng_actionbar_detail = 2131230913;
    public static final int youmeng_activity_theme = 2131230909;
}
