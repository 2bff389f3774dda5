/*
 * Holds only static integer constants, one per named identifier, with no state or methods; the
 * class is final, so its constants are reached by static reference.
 */
package com.obtatec.quarivan.framework.resources;

public final class IntegerResources {

	/**
	 * These are compile-time constants, so code that uses them copies in the values, and changing
	 * one means recompiling that code. The seventeen values are distinct and form one unbroken
	 * run, but they are declared in name order rather than value order.
	 */
	public static final int amigo_completion_Threshold = 2131492875;
	public static final int amigo_config_maxResolverActivityColumns = 2131492864;
	public static final int amigo_halfLargeAnimTime = 2131492868;
	public static final int amigo_largeAnimTime = 2131492869;
	public static final int amigo_longAnimTime = 2131492867;
	public static final int amigo_mediumAnimTime = 2131492866;
	public static final int amigo_preference_fragment_scrollbarStyle = 2131492874;
	public static final int amigo_preference_screen_header_scrollbarStyle = 2131492873;
	public static final int amigo_preferences_left_pane_weight = 2131492871;
	public static final int amigo_preferences_right_pane_weight = 2131492872;
	public static final int amigo_shortAnimTime = 2131492865;
	public static final int amigo_startOffset = 2131492870;
	public static final int exit_and_enter_anim_time = 2131492880;
	public static final int main_blockview_aqi_textsize_large = 2131492878;
	public static final int main_blockview_aqi_textsize_small = 2131492879;
	public static final int main_blockview_largetext_margin = 2131492876;
	public static final int main_blockview_smalltext_margin = 2131492877;
}
