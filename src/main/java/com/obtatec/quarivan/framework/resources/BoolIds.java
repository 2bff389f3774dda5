/*
 * Four named int constants, declared in one statement with hex literals and copied into readers at
 * compile time.
 */
package com.obtatec.quarivan.framework.resources;

public final class BoolIds {
    public static final int 
	amigo_action_bar_embed_tabs = 0x7f070001,
    amigo_action_bar_expanded_action_views_exclusive = 0x7f070003,
    amigo_config_showMenuShortcutsWhenKeyboardPresent = 0x7f070002,
    amigo_preferences_prefer_dual_pane = 0x7f070000;
}
