/*
 * Gives each array resource a constant id with type byte 0x0d, for code that loads arrays by id;
 * values are inlined into callers at compile time.
 */
package com.obtatec.quarivan;

public final class R$array {
    /**
     * In each _entry/_value pair here the value array's id is one below the entry array's, for
     * example 0x0006 and 0x0005, yet they stay two separate resources.
     */
    public static final int animation_entry=0x7f0d0006;
    public static final int animation_value=0x7f0d0005;
    public static final int auto_update_frequency_entry=0x7f0d0004;
    public static final int auto_update_frequency_value=0x7f0d0003;
    public static final int chennanguo=0x7f0d000d;
    public static final int domestic_system_app=0x7f0d0002;
    public static final int huangliufei=0x7f0d0010;
    public static final int lishanshan=0x7f0d000f;
    public static final int lishuangjun=0x7f0d000c;
    public static final int oversea_system_app=0x7f0d0001;
    public static final int setting_lockscreen_wallpaper_entry=0x7f0d000a;
    public static final int setting_lockscreen_wallpaper_value=0x7f0d0009;
    public static final int temperature_entry=0x7f0d0008;
    public static final int temperature_value=0x7f0d0007;
    public static final int wuli=0x7f0d000e;
    public static final int zhengmin=0x7f0d000b;
    public static final int zzzzz_gn_themecombine=0x7f0d0000;
}
