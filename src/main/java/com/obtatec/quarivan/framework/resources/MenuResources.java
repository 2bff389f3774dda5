/*
 * Holds five final int constants, one per menu name, with consecutive distinct values.
 */
package com.obtatec.quarivan.framework.resources;

public final class MenuResources {

	public static final int choosecitymenu = 2131689472;
	public static final int main_amigo_menu = 2131689473;
	public static final int managecitymenu = 2131689474;
	public static final int meizu_main_menu = 2131689475;
	public static final int settingmenu = 2131689476;
}
