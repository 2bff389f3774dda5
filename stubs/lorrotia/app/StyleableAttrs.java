/*
 * Stand-in for the Amigo UI library's StyleableAttrs (the phone maker's library, served by no
 * registry): its styleable tables, each an ascending list of attributes whose positions are the
 * indexes that the library's views and preferences read.
 */
package lorrotia.app;

import com.obtatec.quarivan.R;

public final class StyleableAttrs {

    /** 0 background, 14 bar height. */
    public static final int[] ActionBar = {android.R.attr.background, R.attr.amigobackground, R.attr.amigoicon, R.attr.amigotitle, R.attr.amigonavigationMode, R.attr.amigodisplayOptions, R.attr.amigosubtitle, R.attr.amigotitleTextStyle, R.attr.amigosubtitleTextStyle, R.attr.amigologo, R.attr.amigodivider, R.attr.amigobackgroundStacked, R.attr.amigobackgroundSplit, R.attr.amigocustomNavigationLayout, R.attr.amigoheight};
    public static final int[] actionBar = ActionBar;
    /** The magic bar reads 12, the options menu background. */
    public static final int[] ATTRS = {R.attr.amigospinnerStyle, R.attr.amigoprompt, R.attr.amigogroupIndicator, R.attr.amigochildIndicator, R.attr.amigoindicatorLeft, R.attr.amigoindicatorRight, R.attr.amigochildIndicatorLeft, R.attr.amigochildIndicatorRight, R.attr.amigochildDivider, R.attr.amigoExpandableListViewStyle, R.attr.amigooptionMenuListBackground, R.attr.amigooptionMenuMoreBg, R.attr.amigooptionMenuBg};
    public static final int[] SPINNER_ATTRS = {R.attr.amigospinnerMode, R.attr.amigoprompt};
    public static final int[] AmigoPreference = {R.attr.amigoicon, R.attr.amigokey, R.attr.amigotitle, R.attr.amigosummary, R.attr.amigoorder, R.attr.amigofragment, R.attr.amigolayout, R.attr.amigowidgetLayout, R.attr.amigoenabled, R.attr.amigoselectable, R.attr.amigodependency, R.attr.amigopersistent, R.attr.amigodefaultValue, R.attr.amigoshouldDisableView};
    public static final int[] AmigoCheckBoxPreference = {R.attr.amigosummaryOn, R.attr.amigosummaryOff, R.attr.amigodisableDependentsState};
    public static final int[] AmigoDialogPreference = {R.attr.amigodialogTitle, R.attr.amigodialogMessage, R.attr.amigodialogIcon, R.attr.amigopositiveButtonText, R.attr.amigonegativeButtonText, R.attr.amigodialogLayout};
    public static final int[] AmigoListPreference = {R.attr.amigoentries, R.attr.amigoentryValues};
    public static final int[] AmigoMultiSelectListPreference = AmigoListPreference;
}
