/*
 * Holds the ids of custom XML attributes, each with the type byte 0x01, which styled-attribute
 * lookups use to read values that a layout or theme sets on a view. Fields are compile-time
 * constants, so callers keep whatever value they were compiled with. Related attributes share a
 * name prefix or suffix and often sit on consecutive entry indices, but the class is sorted by
 * name, so fields that are close together in the file can be far apart in id.
 */
package com.obtatec.quarivan;

public final class R$attr {
    /**
     * This name and the all-lowercase background field further down differ only in letter case;
     * Java keeps them as two constants, entry 0x008a here against 0x0016, so the wrong spelling
     * reads another attribute.
     */
    public static final int amigoBackground=0x7f01008a;
    public static final int amigoButtonHeight=0x7f010082;
    public static final int amigoDialogBackground=0x7f01008c;
    public static final int amigoDialogOtherBtnTxtColor=0x7f010093;
    /**
     * A separate attribute from the field with the same name plus a Value suffix: entry 0x0080
     * here, 0x009f there, so a value given under one does not supply the other.
     */
    public static final int amigoDialogPostiveBtnColor=0x7f010080;
    public static final int amigoDialogPostiveBtnColorValue=0x7f01009f;
    public static final int amigoDialogWindowBackground=0x7f010095;
    public static final int amigoDisableSectionColor=0x7f01008f;
    public static final int amigoEditModeBackground=0x7f0100b3;
    public static final int amigoEditModeBtnTxtColor=0x7f0100b2;
    public static final int amigoEditModeLeftBtnTxt=0x7f0100b0;
    public static final int amigoEditModeRightBtnTxt=0x7f0100b1;
    public static final int amigoEnableSectionColor=0x7f01008e;
    public static final int amigoExpandableListViewStyle=0x7f01007b;
    public static final int amigoHintColor=0x7f010089;
    /**
     * Entries 0x009d and 0x009e for this field and the next are consecutive, as are the query hint
     * and max width ids just before them at 0x009c and 0x009b.
     */
    public static final int amigoImeOptions=0x7f01009d;
    public static final int amigoInputType=0x7f01009e;
    public static final int amigoListSeparatorTextColor=0x7f010096;
    /**
     * Distinct from the internal max width attribute at entry 0x0012; the two ids are unrelated
     * numbers, so reading one is not given values set under the other.
     */
    public static final int amigoMaxWidth=0x7f01009b;
    public static final int amigoOptionsMenuAsUp=0x7f010083;
    public static final int amigoQueryHint=0x7f01009c;
    public static final int amigoSearchViewStyle=0x7f010087;
    public static final int amigoSectionFontSize=0x7f010092;
    public static final int amigoShowingLetterColor=0x7f010090;
    public static final int amigoStrongHintDialogLayout=0x7f010086;
    public static final int amigoTextColor=0x7f010088;
    public static final int amigoTouchingLeftOffset=0x7f010091;
    public static final int amigoTouchingLetterFontSize=0x7f01008d;
    public static final int amigoVoiceIcon=0x7f01008b;
    public static final int amigo_dialog_content_text_color=0x7f010097;
    public static final int amigoactionBarStyle=0x7f010066;
    public static final int amigoalertDialogStyle=0x7f010070;
    public static final int amigobackground=0x7f010016;
    public static final int amigobackgroundSplit=0x7f01005e;
    public static final int amigobackgroundStacked=0x7f01005d;
    /**
     * The dark set runs full, top, center, bottom at 0x0044 to 0x0047 and the bright set the same
     * order at 0x0048 to 0x004b, but the two medium ids reverse it, bottom 0x004c before center
     * 0x004d.
     */
    public static final int amigobottomBright=0x7f01004b;
    public static final int amigobottomDark=0x7f010047;
    public static final int amigobottomMedium=0x7f01004c;
    public static final int amigobreadCrumbShortTitle=0x7f010036;
    public static final int amigobreadCrumbTitle=0x7f010035;
    public static final int amigocalendarViewShown=0x7f01001a;
    public static final int amigocenterBright=0x7f01004a;
    public static final int amigocenterDark=0x7f010046;
    public static final int amigocenterMedium=0x7f01004d;
    public static final int amigochildDivider=0x7f01007a;
    public static final int amigochildIndicator=0x7f010075;
    public static final int amigochildIndicatorLeft=0x7f010078;
    public static final int amigochildIndicatorRight=0x7f010079;
    public static final int amigocompletionHint=0x7f010067;
    public static final int amigocompletionHintView=0x7f010068;
    public static final int amigocompletionThreshold=0x7f010069;
    public static final int amigocustomNavigationLayout=0x7f01005f;
    public static final int amigodatePickerDialogStyle=0x7f010094;
    /**
     * The switch and picker style attributes hold the lowest entries in the class: switch style
     * 0x0000, number picker 0x0001, this one 0x0002 and time picker 0x0003.
     */
    public static final int amigodatePickerStyle=0x7f010002;
    public static final int amigodefaultValue=0x7f01002d;
    public static final int amigodependency=0x7f01002b;
    public static final int amigodialogIcon=0x7f01003a;
    public static final int amigodialogLayout=0x7f01003d;
    public static final int amigodialogMessage=0x7f010039;
    public static final int amigodialogTitle=0x7f010038;
    public static final int amigodisableDependentsState=0x7f010033;
    public static final int amigodisplayOptions=0x7f010057;
    public static final int amigodivider=0x7f01005c;
    public static final int amigodropDownAnchor=0x7f01006d;
    public static final int amigodropDownHeight=0x7f01006f;
    public static final int amigodropDownHorizontalOffset=0x7f01006c;
    public static final int amigodropDownSelector=0x7f01006a;
    public static final int amigodropDownVerticalOffset=0x7f01006b;
    public static final int amigodropDownWidth=0x7f01006e;
    public static final int amigoenabled=0x7f010029;
    public static final int amigoendYear=0x7f010018;
    /**
     * Entries at 0x003e and entry values at 0x003f are adjacent ids but name two separate
     * attributes.
     */
    public static final int amigoentries=0x7f01003e;
    public static final int amigoentryValues=0x7f01003f;
    public static final int amigofragment=0x7f010026;
    public static final int amigoframeListBackground=0x7f01001d;
    public static final int amigoframeListBottomBackground=0x7f010020;
    public static final int amigoframeListMiddleBackground=0x7f01001f;
    public static final int amigoframeListTopBackground=0x7f01001e;
    public static final int amigofullBright=0x7f010048;
    public static final int amigofullDark=0x7f010044;
    public static final int amigogroupIndicator=0x7f010074;
    public static final int amigoheaderBackground=0x7f0100ab;
    public static final int amigoheight=0x7f010060;
    public static final int amigohomeLayout=0x7f010061;
    public static final int amigohorizontalDivider=0x7f0100a9;
    public static final int amigohorizontalProgressLayout=0x7f010053;
    public static final int amigoicon=0x7f010021;
    public static final int amigoid=0x7f010034;
    public static final int amigoindeterminateProgressStyle=0x7f010063;
    public static final int amigoindicatorLeft=0x7f010076;
    public static final int amigoindicatorRight=0x7f010077;
    public static final int amigointernalLayout=0x7f010013;
    /**
     * The internal size limits are numbered min height 0x000f, max height 0x0010, min width
     * 0x0011, max width 0x0012, an order unlike the alphabetical one in this file.
     */
    public static final int amigointernalMaxHeight=0x7f010010;
    public static final int amigointernalMaxWidth=0x7f010012;
    public static final int amigointernalMinHeight=0x7f01000f;
    public static final int amigointernalMinWidth=0x7f010011;
    public static final int amigoitemBackground=0x7f0100ac;
    public static final int amigoitemIconDisabledAlpha=0x7f0100ae;
    public static final int amigoitemPadding=0x7f010065;
    public static final int amigoitemTextAppearance=0x7f0100a8;
    /**
     * Key, title, summary, order, fragment, layout and widget layout take entries 0x0022 to 0x0028
     * in that order, after icon at 0x0021, so the alphabetical listing scatters a run that is
     * contiguous by id.
     */
    public static final int amigokey=0x7f010022;
    public static final int amigolayout=0x7f010027;
    public static final int amigolistItemLayout=0x7f010051;
    public static final int amigolistLayout=0x7f01004e;
    public static final int amigolistPreferredItemPaddingEnd=0x7f0100a7;
    public static final int amigolistPreferredItemPaddingStart=0x7f0100a6;
    public static final int amigologo=0x7f01005b;
    public static final int amigomaxDate=0x7f01001c;
    public static final int amigominDate=0x7f01001b;
    public static final int amigomultiChoiceItemLayout=0x7f01004f;
    public static final int amigonavigationMode=0x7f010056;
    public static final int amigonegativeButtonText=0x7f01003c;
    public static final int amigonumberPickerStyle=0x7f010001;
    public static final int amigooptionMenuBg=0x7f01007e;
    public static final int amigooptionMenuListBackground=0x7f01007c;
    public static final int amigooptionMenuMoreBg=0x7f01007d;
    public static final int amigoorder=0x7f010025;
    public static final int amigoorderingFromXml=0x7f010037;
    /**
     * The four padding ids run left 0x00a0, top 0x00a1, right 0x00a2, bottom 0x00a3, while the
     * file lists them bottom, left, right, top by name.
     */
    public static final int amigopaddingBottom=0x7f0100a3;
    public static final int amigopaddingLeft=0x7f0100a0;
    public static final int amigopaddingRight=0x7f0100a2;
    public static final int amigopaddingTop=0x7f0100a1;
    public static final int amigopanelMenuListWidth=0x7f0100a5;
    public static final int amigopersistent=0x7f01002c;
    public static final int amigopositiveButtonText=0x7f01003b;
    public static final int amigopreserveIconSpacing=0x7f0100af;
    public static final int amigoprogressBarPadding=0x7f010064;
    public static final int amigoprogressBarStyle=0x7f010062;
    public static final int amigoprogressLayout=0x7f010052;
    public static final int amigoprompt=0x7f010073;
    public static final int amigoringtoneType=0x7f010040;
    public static final int amigosearchResultListItemHeight=0x7f010098;
    public static final int amigosearchViewEditQuery=0x7f010099;
    public static final int amigosearchViewEditQueryBackground=0x7f01009a;
    public static final int amigoselectable=0x7f01002a;
    public static final int amigoselectionDivider=0x7f01000c;
    public static final int amigoselectionDividerHeight=0x7f01000d;
    public static final int amigoselectionDividersDistance=0x7f01000e;
    public static final int amigoselectionSrc=0x7f010015;
    public static final int amigoselectionbottomDivider=0x7f010085;
    public static final int amigoselectiontopDivider=0x7f010084;
    public static final int amigoshouldDisableView=0x7f01002e;
    public static final int amigoshowDefault=0x7f010041;
    public static final int amigoshowSilent=0x7f010042;
    public static final int amigosingleChoiceItemLayout=0x7f010050;
    public static final int amigosolidColor=0x7f01000b;
    public static final int amigospinnerMode=0x7f010071;
    public static final int amigospinnerStyle=0x7f010072;
    public static final int amigospinnersShown=0x7f010019;
    public static final int amigostartYear=0x7f010017;
    public static final int amigostreamType=0x7f010043;
    public static final int amigosubtitle=0x7f010058;
    public static final int amigosubtitleTextStyle=0x7f01005a;
    public static final int amigosummary=0x7f010024;
    public static final int amigosummaryOff=0x7f010030;
    public static final int amigosummaryOn=0x7f01002f;
    public static final int amigoswitchMinWidth=0x7f010009;
    public static final int amigoswitchPadding=0x7f01000a;
    /**
     * Worked split of the lowest attribute id: 0x7f010000 is package 0x7f, type 0x01 for
     * attributes and entry 0x0000.
     */
    public static final int amigoswitchStyle=0x7f010000;
    public static final int amigoswitchTextOff=0x7f010032;
    public static final int amigoswitchTextOn=0x7f010031;
    public static final int amigotabheight=0x7f010081;
    public static final int amigotextAppearance=0x7f0100a4;
    public static final int amigotextAppearanceMediumSecond=0x7f010054;
    public static final int amigotextAppearanceMediumSecondInverse=0x7f010055;
    public static final int amigotextOff=0x7f010007;
    public static final int amigotextOn=0x7f010006;
    public static final int amigothumb=0x7f010004;
    public static final int amigothumbTextPadding=0x7f010008;
    public static final int amigotimePickerStyle=0x7f010003;
    public static final int amigotitle=0x7f010023;
    public static final int amigotitleTextStyle=0x7f010059;
    public static final int amigotopBright=0x7f010049;
    public static final int amigotopDark=0x7f010045;
    public static final int amigotrack=0x7f010005;
    public static final int amigoverticalDivider=0x7f0100aa;
    public static final int amigovirtualButtonPressedDrawable=0x7f010014;
    public static final int amigowidgetLayout=0x7f010028;
    public static final int amigowindowAnimationStyle=0x7f0100ad;
    /**
     * This id and its neighbours form one run from guidelines at 0x010f through this field at
     * 0x0114, with fixed ratio 0x0110, ratio X 0x0111, ratio Y 0x0112 and image resource 0x0113.
     */
    public static final int aspect=0x7f010114;
    public static final int aspectRatioX=0x7f010111;
    public static final int aspectRatioY=0x7f010112;
    /**
     * Several short names come in sets of a base name plus suffixed variants on consecutive
     * entries, here 0x00e7, 0x00e8 and 0x00e9; the same holds for the sets below at 0x00e4 to
     * 0x00e6 and 0x00e1 to 0x00e3.
     */
    public static final int chy=0x7f0100e7;
    public static final int chy_l=0x7f0100e8;
    public static final int chy_shuoming=0x7f0100e9;
    public static final int circle_radius=0x7f0100f9;
    /**
     * The city, date and detail fields use entries 0x00bf to 0x00c3, ordered city day, date,
     * detail url, city id, city rather than by name.
     */
    public static final int city=0x7f0100c3;
    public static final int city_day=0x7f0100bf;
    public static final int city_id=0x7f0100c2;
    public static final int className=0x7f0100f1;
    public static final int click_remove_id=0x7f01010d;
    public static final int collapsed_height=0x7f0100fd;
    public static final int date=0x7f0100c0;
    public static final int default_show_cell_src=0x7f010115;
    public static final int default_touch_cell_src=0x7f010116;
    public static final int detail_url=0x7f0100c1;
    /**
     * Numbered pairs are consecutive: figure 0x00c7 and 0x00c8, direction 0x00c9 and 0x00ca;
     * power, status and temperature each put an unnumbered base before their 1 and 2 variants.
     */
    public static final int direction1=0x7f0100c9;
    public static final int direction2=0x7f0100ca;
    public static final int diy=0x7f0100eb;
    public static final int diy_l=0x7f0100ec;
    public static final int diy_shuoming=0x7f0100ed;
    /**
     * The two dobber size ids are 0x00b4 for width and 0x00b5 for height, just before the page
     * layout block that runs from 0x00b6 to 0x00bc.
     */
    public static final int dobber_height=0x7f0100b5;
    public static final int dobber_width=0x7f0100b4;
    /**
     * Every drag, drop, sort, float and remove attribute in this class falls in one block from
     * collapsed height at 0x00fd to the default controller flag at 0x010e; this field is 0x0107.
     */
    public static final int drag_enabled=0x7f010107;
    public static final int drag_handle_id=0x7f01010b;
    public static final int drag_scroll_start=0x7f0100fe;
    public static final int drag_start_mode=0x7f01010a;
    public static final int drop_animation_duration=0x7f010106;
    public static final int fas=0x7f0100e4;
    public static final int fas_l=0x7f0100e5;
    public static final int fas_shuoming=0x7f0100e6;
    public static final int figure1=0x7f0100c7;
    public static final int figure2=0x7f0100c8;
    public static final int fixAspectRatio=0x7f010110;
    public static final int fling_handle_id=0x7f01010c;
    public static final int float_alpha=0x7f010103;
    public static final int float_background_color=0x7f010100;
    public static final int guidelines=0x7f01010f;
    /**
     * Size and offset attributes are grouped from text size 0x00f3 to space 0x00fc, with each
     * width id one below its height id, for example icon width 0x00f6 and icon height 0x00f7.
     */
    public static final int icon_height=0x7f0100f7;
    public static final int icon_width=0x7f0100f6;
    public static final int imageResource=0x7f010113;
    /**
     * The lock indicator attributes sit on 0x0118 to 0x011b, following the default lock point area
     * at 0x0117 and the two default cell sources at 0x0115 and 0x0116.
     */
    public static final int indicator_code_lock_drag_direction_normal=0x7f01011a;
    public static final int indicator_code_lock_drag_direction_warn=0x7f01011b;
    public static final int indicator_code_lock_point_area_normal=0x7f010118;
    public static final int indicator_code_lock_point_area_warn=0x7f010119;
    public static final int indicator_lock_point_area_default=0x7f010117;
    /**
     * The base name here is 0x00d8 with the _l and _s variants at 0x00d9 and 0x00da; pollution,
     * ssd and xcz follow the same base, _l, _s order on three consecutive entries each.
     */
    public static final int ktk=0x7f0100d8;
    public static final int ktk_l=0x7f0100d9;
    public static final int ktk_s=0x7f0100da;
    /**
     * The timing fields last update 0x00ee, next time 0x00ef and max delay 0x00f0 are consecutive,
     * followed by class name 0x00f1 and restore version 0x00f2.
     */
    public static final int last_update=0x7f0100ee;
    public static final int line_width=0x7f0100f8;
    public static final int max_delay=0x7f0100f0;
    public static final int max_drag_scroll_speed=0x7f0100ff;
    public static final int next_time=0x7f0100ef;
    public static final int offset_x=0x7f0100fa;
    public static final int offset_y=0x7f0100fb;
    public static final int pageLayoutHeightGap=0x7f0100b7;
    public static final int pageLayoutPaddingBottom=0x7f0100b9;
    public static final int pageLayoutPaddingLeft=0x7f0100ba;
    public static final int pageLayoutPaddingRight=0x7f0100bb;
    public static final int pageLayoutPaddingTop=0x7f0100b8;
    public static final int pageLayoutWidthGap=0x7f0100b6;
    public static final int pageSpacing=0x7f0100bc;
    public static final int pollution=0x7f0100db;
    public static final int pollution_l=0x7f0100dc;
    public static final int pollution_s=0x7f0100dd;
    public static final int power=0x7f0100cb;
    public static final int power1=0x7f0100cc;
    public static final int power2=0x7f0100cd;
    /**
     * All 19 ptr-prefixed ids fill 0x011c to 0x012e with each entry used once; this one is 0x012c.
     */
    public static final int ptrAdapterViewBackground=0x7f01012c;
    public static final int ptrAnimationStyle=0x7f010128;
    public static final int ptrDrawable=0x7f010122;
    public static final int ptrDrawableBottom=0x7f01012e;
    public static final int ptrDrawableEnd=0x7f010124;
    public static final int ptrDrawableStart=0x7f010123;
    public static final int ptrDrawableTop=0x7f01012d;
    public static final int ptrHeaderBackground=0x7f01011d;
    public static final int ptrHeaderSubTextColor=0x7f01011f;
    public static final int ptrHeaderTextAppearance=0x7f010126;
    public static final int ptrHeaderTextColor=0x7f01011e;
    public static final int ptrListViewExtrasEnabled=0x7f01012a;
    /**
     * Worked split: 0x7f010120 gives type 0x01 and entry 0x0120, which is 288 in decimal, in the
     * middle of the ptr block.
     */
    public static final int ptrMode=0x7f010120;
    public static final int ptrOverScroll=0x7f010125;
    public static final int ptrRefreshableViewBackground=0x7f01011c;
    public static final int ptrRotateDrawableWhilePulling=0x7f01012b;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f010129;
    public static final int ptrShowIndicator=0x7f010121;
    public static final int ptrSubHeaderTextAppearance=0x7f010127;
    public static final int remove_animation_duration=0x7f010105;
    public static final int remove_enabled=0x7f010109;
    public static final int remove_mode=0x7f010101;
    public static final int restoreVersion=0x7f0100f2;
    public static final int scrollIndicatorPaddingLeft=0x7f0100bd;
    public static final int scrollIndicatorPaddingRight=0x7f0100be;
    /**
     * This menu item background id, 0x007f, follows the option menu attributes at 0x007c to 0x007e
     * rather than sitting near other names beginning with s.
     */
    public static final int selectableMenuItemBackground=0x7f01007f;
    public static final int slide_shuffle_speed=0x7f010104;
    public static final int sort_enabled=0x7f010108;
    public static final int space=0x7f0100fc;
    public static final int ssd=0x7f0100d1;
    public static final int ssd_l=0x7f0100d2;
    public static final int ssd_s=0x7f0100d3;
    public static final int status=0x7f0100c4;
    public static final int status1=0x7f0100c5;
    public static final int status2=0x7f0100c6;
    public static final int temperature=0x7f0100ce;
    public static final int temperature1=0x7f0100cf;
    public static final int temperature2=0x7f0100d0;
    public static final int text_size=0x7f0100f3;
    public static final int tgd1=0x7f0100d4;
    public static final int tgd2=0x7f0100d5;
    public static final int track_drag_sort=0x7f010102;
    public static final int use_default_controller=0x7f01010e;
    public static final int view_height=0x7f0100f5;
    public static final int view_width=0x7f0100f4;
    /**
     * The highest attribute id in the class, entry 0x012f, one past the last ptr entry.
     */
    public static final int vpiTabPageIndicatorStyle=0x7f01012f;
    public static final int xcz=0x7f0100de;
    public static final int xcz_l=0x7f0100df;
    public static final int xcz_s=0x7f0100e0;
    public static final int zho=0x7f0100e1;
    public static final int zho_l=0x7f0100e2;
    public static final int zho_shuoming=0x7f0100e3;
    /**
     * The base and _s variants are adjacent at 0x00d6 and 0x00d7, but the _l variant below is
     * 0x00ea, just under the diy set at 0x00eb to 0x00ed, so the suffix does not fix an offset
     * from the base.
     */
    public static final int zwx=0x7f0100d6;
    public static final int zwx_l=0x7f0100ea;
    public static final int zwx_s=0x7f0100d7;
}
