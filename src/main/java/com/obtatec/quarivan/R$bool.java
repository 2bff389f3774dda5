/*
 * Assigns boolean resource ids, type byte 0x07 with entries 0x0000 to 0x0003, for code that reads
 * configuration flags by id.
 */
package com.obtatec.quarivan;

public final class R$bool {
    public static final int amigo_action_bar_embed_tabs=0x7f070001;
    public static final int amigo_action_bar_expanded_action_views_exclusive=0x7f070003;
    public static final int amigo_config_showMenuShortcutsWhenKeyboardPresent=0x7f070002;
    public static final int amigo_preferences_prefer_dual_pane=0x7f070000;
}
