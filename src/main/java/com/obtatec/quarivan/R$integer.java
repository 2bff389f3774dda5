/*
 * Seventeen named int constants and no methods or changing state; their values run without gaps
 * from 0x7f0c0000 to 0x7f0c0010 in the same order as the fields, so each field is one above the
 * one before it.
 */
package com.obtatec.quarivan;

public final class R$integer {
    /**
     * Each field is a static final int set from a constant expression, so Java copies its value
     * into every class that reads it when that class is compiled; changing a value here takes a
     * rebuild of those readers too.
     */
    public static final int amigo_config_maxResolverActivityColumns = 0x7f0c0000;
    public static final int amigo_shortAnimTime = 0x7f0c0001;
    public static final int amigo_mediumAnimTime = 0x7f0c0002;
    public static final int amigo_longAnimTime = 0x7f0c0003;
    public static final int amigo_halfLargeAnimTime = 0x7f0c0004;
    public static final int amigo_largeAnimTime = 0x7f0c0005;
    public static final int amigo_startOffset = 0x7f0c0006;
    public static final int amigo_preferences_left_pane_weight = 0x7f0c0007;
    public static final int amigo_preferences_right_pane_weight = 0x7f0c0008;
    public static final int amigo_preference_screen_header_scrollbarStyle = 0x7f0c0009;
    public static final int amigo_preference_fragment_scrollbarStyle = 0x7f0c000a;
    public static final int amigo_completion_Threshold = 0x7f0c000b;
    public static final int main_blockview_largetext_margin = 0x7f0c000c;
    public static final int main_blockview_smalltext_margin = 0x7f0c000d;
    public static final int main_blockview_aqi_textsize_large = 0x7f0c000e;
    public static final int main_blockview_aqi_textsize_small = 0x7f0c000f;
    public static final int exit_and_enter_anim_time = 0x7f0c0010;
}
