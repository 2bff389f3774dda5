/*
 * Five layout ids as static final int literals, which javac inlines, so changing one needs its
 * users recompiled.
 */
package com.obtatec.quarivan.framework.resources;

public final class LayoutIds {

	public static final int widget_41 = 0x7f060002;

	public static final int widget_41new = 0x7f060003;

	public static final int widget_42 = 0x7f060004;

	public static final int theme_widget_42 = 0x7f060000;

	public static final int version_restore_config = 0x7f060001;
}
