/*
 * Holds a flat table of int constants, each named RES_ plus eight hex digits, whose value is that
 * same hex number written in decimal; for example, RES_7F05004C is 0x7F05004C = 2131034188. Every
 * constant shares the high half 0x7F05. The low byte runs from 0x00 through 0x5C, and each offset
 * appears exactly once, although the declarations are not in numeric order. There are no methods
 * or state, and callers only read the fields. These are static final ints set from literals, so
 * Java inlines them into every class that uses them, and a changed value only takes effect once
 * those classes are recompiled too.
 */
package lorrotia.app;

/**
 * Only static constants live here, so there is nothing to configure. When adding an entry, keep
 * the name and the decimal value in step, because nothing checks that they agree.
 */
final public class ResourceIds {

final public static int RES_7F05004C = 2131034188;
final public static int RES_7F050048 = 2131034184;
final public static int RES_7F05004D = 2131034189;
final public static int RES_7F05004E = 2131034190;
final public static int RES_7F05004A = 2131034186;
final public static int RES_7F050049 = 2131034185;
final public static int RES_7F05004F = 2131034191;
final public static int RES_7F05004B = 2131034187;
final public static int RES_7F05000A = 2131034122;
final public static int RES_7F05005A = 2131034202;
final public static int RES_7F050033 = 2131034163;
final public static int RES_7F050036 = 2131034166;
final public static int RES_7F050037 = 2131034167;
final public static int RES_7F050038 = 2131034168;
final public static int RES_7F050039 = 2131034169;
final public static int RES_7F050006 = 2131034118;
final public static int RES_7F050002 = 2131034114;
final public static int RES_7F050035 = 2131034165;
final public static int RES_7F050005 = 2131034117;
final public static int RES_7F050003 = 2131034115;
final public static int RES_7F05000E = 2131034126;
final public static int RES_7F05000D = 2131034125;
final public static int RES_7F050010 = 2131034128;
final public static int RES_7F05000C = 2131034124;
final public static int RES_7F05003A = 2131034170;
final public static int RES_7F05000F = 2131034127;
final public static int RES_7F05003B = 2131034171;
final public static int RES_7F05001E = 2131034142;
final public static int RES_7F05001F = 2131034143;
final public static int RES_7F050020 = 2131034144;
final public static int RES_7F05001D = 2131034141;
final public static int RES_7F050007 = 2131034119;
final public static int RES_7F050030 = 2131034160;
final public static int RES_7F050047 = 2131034183;
final public static int RES_7F050043 = 2131034179;
final public static int RES_7F050001 = 2131034113;
final public static int RES_7F050053 = 2131034195;
final public static int RES_7F05002E = 2131034158;
final public static int RES_7F05002D = 2131034157;
final public static int RES_7F05000B = 2131034123;
final public static int RES_7F050054 = 2131034196;
final public static int RES_7F05002B = 2131034155;
final public static int RES_7F050004 = 2131034116;
final public static int RES_7F050034 = 2131034164;
final public static int RES_7F050045 = 2131034181;
final public static int RES_7F050046 = 2131034182;
final public static int RES_7F050042 = 2131034178;
final public static int RES_7F050041 = 2131034177;
final public static int RES_7F050056 = 2131034198;
final public static int RES_7F050057 = 2131034199;
final public static int RES_7F050058 = 2131034200;
final public static int RES_7F050059 = 2131034201;
final public static int RES_7F05005B = 2131034203;
final public static int RES_7F050050 = 2131034192;
final public static int RES_7F050022 = 2131034146;
final public static int RES_7F050029 = 2131034153;
final public static int RES_7F050026 = 2131034150;
final public static int RES_7F050027 = 2131034151;
final public static int RES_7F050031 = 2131034161;
final public static int RES_7F050028 = 2131034152;
final public static int RES_7F050023 = 2131034147;
final public static int RES_7F050024 = 2131034148;
final public static int RES_7F050025 = 2131034149;
final public static int RES_7F05002A = 2131034154;
final public static int RES_7F050032 = 2131034162;
final public static int RES_7F05003D = 2131034173;
final public static int RES_7F05003E = 2131034174;
final public static int RES_7F050021 = 2131034145;
/**
 * This is the lowest value in the table, at offset 0x00: 0x7F050000 is 2131034112. Every other
 * constant equals this plus the low hex digits of its name; for example, RES_7F05000A is
 * 2131034112 + 10 = 2131034122.
 */
final public static int RES_7F050000 = 2131034112;
/**
 * This is the highest value, at offset 0x5C: 2131034112 + 92 = 2131034204, giving 93 distinct
 * constants in all.
 */
final public static int RES_7F05005C = 2131034204;
final public static int RES_7F05003C = 2131034172;
final public static int RES_7F05002C = 2131034156;
final public static int RES_7F050055 = 2131034197;
final public static int RES_7F050019 = 2131034137;
final public static int RES_7F05001B = 2131034139;
final public static int RES_7F050011 = 2131034129;
final public static int RES_7F05001C = 2131034140;
final public static int RES_7F050018 = 2131034136;
final public static int RES_7F05001A = 2131034138;
final public static int RES_7F050052 = 2131034194;
final public static int RES_7F050013 = 2131034131;
final public static int RES_7F050012 = 2131034130;
final public static int RES_7F050051 = 2131034193;
final public static int RES_7F050008 = 2131034120;
final public static int RES_7F050009 = 2131034121;
final public static int RES_7F05002F = 2131034159;
final public static int RES_7F050016 = 2131034134;
final public static int RES_7F050017 = 2131034135;
final public static int RES_7F05003F = 2131034175;
final public static int RES_7F050014 = 2131034132;
final public static int RES_7F050015 = 2131034133;
final public static int RES_7F050044 = 2131034180;
final public static int RES_7F050040 = 2131034176;
}
