/*
 * Five named int constants with no methods; values run from 0x7f0f0000 to 0x7f0f0004, sorted both
 * by name and by value.
 */
package com.obtatec.quarivan;

public final class R$menu {
    public static final int choosecitymenu = 0x7f0f0000;
    public static final int main_amigo_menu = 0x7f0f0001;
    public static final int managecitymenu = 0x7f0f0002;
    public static final int meizu_main_menu = 0x7f0f0003;
    public static final int settingmenu = 0x7f0f0004;
}
