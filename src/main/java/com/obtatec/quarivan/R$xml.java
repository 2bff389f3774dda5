/*
 * Holds compile-time int identifiers that name the app's XML resources, with no state or behavior.
 */
package com.obtatec.quarivan;

public final class R$xml {
    public static final int theme_widget_42 = 2131099648;
    public static final int version_restore_config = 2131099649;
    public static final int widget_41 = 2131099650;
    public static final int widget_41new = 2131099651;
    public static final int widget_42 = 2131099652;
}
