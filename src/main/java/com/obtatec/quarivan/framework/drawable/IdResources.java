/*
 * Holds view id values as plain static int fields, with no methods and no state; callers only read
 * them. The names cover every hex value from ID_7F050000 to ID_7F050143 exactly once, so the 324
 * fields fill the range 2131034112 to 2131034435 with no gap and no repeat. Each value is
 * independent of the others, and listing order has no effect on any value.
 */
package com.obtatec.quarivan.framework.drawable;

// View id constants, each named after its resource id value.
public final class IdResources {
	/**
	 * The value is the field's hex name read as a number: 0x7F050072 is the base 2131034112 plus
	 * 0x72 (114), which gives 2131034226. Any new field should follow the same rule, or its name
	 * will no longer show its value.
	 */
	public static final int ID_7F050072 = 2131034226;
	/**
	 * This field is declared after ID_7F050072 even though its value is one lower. Declaration
	 * order has no meaning here, because every field is a separate literal and none is computed
	 * from another.
	 */
	public static final int ID_7F050071 = 2131034225;
	public static final int ID_7F050073 = 2131034227;
	public static final int ID_7F050074 = 2131034228;
	public static final int ID_7F050075 = 2131034229;
	/**
	 * ID_7F050143 holds the largest value in the class: 2131034112 + 0x143 (323) = 2131034435.
	 * That is still well below Integer.MAX_VALUE (2147483647), so every field here is a positive
	 * int and none can overflow.
	 */
	public static final int ID_7F050142 = 2131034434;
	public static final int ID_7F050143 = 2131034435;
	/**
	 * 0xAC is 172, and 2131034112 + 172 = 2131034284. The fields near here run AC, AE, AD, B0, AF,
	 * B2, B1, so a reader looking for a neighbouring id should search by name and not by its
	 * position in the list.
	 */
	public static final int ID_7F0500AC = 2131034284;
	public static final int ID_7F0500AE = 2131034286;
	public static final int ID_7F0500AD = 2131034285;
	public static final int ID_7F0500B0 = 2131034288;
	public static final int ID_7F0500AF = 2131034287;
	public static final int ID_7F0500B2 = 2131034290;
	public static final int ID_7F0500B1 = 2131034289;
	/**
	 * The fields are static final ints set from literals, which makes them constant variables. The
	 * compiler copies their values into every class that reads them, so changing a number here has
	 * no effect on those classes until they are compiled again.
	 */
	public static final int ID_7F050138 = 2131034424;
	public static final int ID_7F05003B = 2131034171;
	/**
	 * ID_7F050000 holds the lowest value, 2131034112. Every other field equals this base plus the
	 * last three hex digits of its own name. For example, ID_7F050011 is 2131034112 + 17 =
	 * 2131034129.
	 */
	public static final int ID_7F050000 = 2131034112;
	public static final int ID_7F05005C = 2131034204;
	public static final int ID_7F05003C = 2131034172;
	public static final int ID_7F05002C = 2131034156;
	public static final int ID_7F050055 = 2131034197;
	public static final int ID_7F050019 = 2131034137;
	public static final int ID_7F05001B = 2131034139;
	public static final int ID_7F050011 = 2131034129;
	public static final int ID_7F05001C = 2131034140;
	public static final int ID_7F050018 = 2131034136;
	public static final int ID_7F05001A = 2131034138;
	public static final int ID_7F050052 = 2131034194;
	public static final int ID_7F050013 = 2131034131;
	public static final int ID_7F050012 = 2131034130;
	public static final int ID_7F050051 = 2131034193;
	public static final int ID_7F050008 = 2131034120;
	public static final int ID_7F050009 = 2131034121;
	public static final int ID_7F05002F = 2131034159;
	public static final int ID_7F050016 = 2131034134;
	public static final int ID_7F050017 = 2131034135;
	public static final int ID_7F05003F = 2131034175;
	public static final int ID_7F050014 = 2131034132;
	public static final int ID_7F050015 = 2131034133;
	public static final int ID_7F050044 = 2131034180;
	public static final int ID_7F050040 = 2131034176;
	public static final int ID_7F05004C = 2131034188;
	public static final int ID_7F050048 = 2131034184;
	public static final int ID_7F05004D = 2131034189;
	public static final int ID_7F05004E = 2131034190;
	public static final int ID_7F05004A = 2131034186;
	public static final int ID_7F050049 = 2131034185;
	public static final int ID_7F05004F = 2131034191;
	public static final int ID_7F05004B = 2131034187;
	/**
	 * Because they are compile-time constants, these fields can be used directly as case labels in
	 * a switch. Two labels in one switch cannot share a value, and that holds here because no two
	 * fields have the same value.
	 */
	public static final int ID_7F05000A = 2131034122;
	public static final int ID_7F05005A = 2131034202;
	public static final int ID_7F050033 = 2131034163;
	public static final int ID_7F050036 = 2131034166;
	public static final int ID_7F050037 = 2131034167;
	public static final int ID_7F050038 = 2131034168;
	public static final int ID_7F050039 = 2131034169;
	public static final int ID_7F050006 = 2131034118;
	public static final int ID_7F050002 = 2131034114;
	public static final int ID_7F050035 = 2131034165;
	public static final int ID_7F050005 = 2131034117;
	public static final int ID_7F050003 = 2131034115;
	public static final int ID_7F05000E = 2131034126;
	public static final int ID_7F05000D = 2131034125;
	public static final int ID_7F050010 = 2131034128;
	public static final int ID_7F05000C = 2131034124;
	public static final int ID_7F05003A = 2131034170;
	public static final int ID_7F05000F = 2131034127;
	public static final int ID_7F050004 = 2131034116;
	public static final int ID_7F050034 = 2131034164;
	public static final int ID_7F050045 = 2131034181;
	public static final int ID_7F050046 = 2131034182;
	public static final int ID_7F050042 = 2131034178;
	public static final int ID_7F050041 = 2131034177;
	public static final int ID_7F050056 = 2131034198;
	public static final int ID_7F050057 = 2131034199;
	public static final int ID_7F050058 = 2131034200;
	public static final int ID_7F050059 = 2131034201;
	public static final int ID_7F05005B = 2131034203;
	public static final int ID_7F050050 = 2131034192;
	/**
	 * 0x22 is 34, and 2131034112 + 34 = 2131034146. This field starts a run of ids from 0x21 to
	 * 0x32 that is scattered through the surrounding lines rather than declared in order.
	 */
	public static final int ID_7F050022 = 2131034146;
	public static final int ID_7F050029 = 2131034153;
	public static final int ID_7F050026 = 2131034150;
	public static final int ID_7F050027 = 2131034151;
	public static final int ID_7F050031 = 2131034161;
	public static final int ID_7F050028 = 2131034152;
	public static final int ID_7F050023 = 2131034147;
	public static final int ID_7F050024 = 2131034148;
	public static final int ID_7F050025 = 2131034149;
	public static final int ID_7F05002A = 2131034154;
	public static final int ID_7F050032 = 2131034162;
	public static final int ID_7F05003D = 2131034173;
	public static final int ID_7F05003E = 2131034174;
	public static final int ID_7F050021 = 2131034145;
	public static final int ID_7F05001E = 2131034142;
	public static final int ID_7F05001F = 2131034143;
	public static final int ID_7F050020 = 2131034144;
	public static final int ID_7F05001D = 2131034141;
	public static final int ID_7F050007 = 2131034119;
	public static final int ID_7F050030 = 2131034160;
	public static final int ID_7F050047 = 2131034183;
	public static final int ID_7F050043 = 2131034179;
	public static final int ID_7F050001 = 2131034113;
	public static final int ID_7F050053 = 2131034195;
	public static final int ID_7F05002E = 2131034158;
	public static final int ID_7F05002D = 2131034157;
	public static final int ID_7F05000B = 2131034123;
	public static final int ID_7F050054 = 2131034196;
	public static final int ID_7F05002B = 2131034155;
	/**
	 * 0xC2 is 194, and 2131034112 + 194 = 2131034306. Its pair, ID_7F0500C3, follows directly with
	 * the next value, 2131034307.
	 */
	public static final int ID_7F0500C2 = 2131034306;
	public static final int ID_7F0500C3 = 2131034307;
	public static final int ID_7F050087 = 2131034247;
	public static final int ID_7F050088 = 2131034248;
	public static final int ID_7F050083 = 2131034243;
	public static final int ID_7F050084 = 2131034244;
	public static final int ID_7F050080 = 2131034240;
	public static final int ID_7F050082 = 2131034242;
	public static final int ID_7F050081 = 2131034241;
	public static final int ID_7F05008A = 2131034250;
	public static final int ID_7F050089 = 2131034249;
	public static final int ID_7F050085 = 2131034245;
	public static final int ID_7F050086 = 2131034246;
	public static final int ID_7F05013C = 2131034428;
	public static final int ID_7F05013D = 2131034429;
	public static final int ID_7F05009F = 2131034271;
	public static final int ID_7F05013A = 2131034426;
	public static final int ID_7F05013B = 2131034427;
	public static final int ID_7F050139 = 2131034425;
	public static final int ID_7F0500CB = 2131034315;
	public static final int ID_7F0500C8 = 2131034312;
	public static final int ID_7F0500D0 = 2131034320;
	public static final int ID_7F0500CE = 2131034318;
	public static final int ID_7F0500CD = 2131034317;
	public static final int ID_7F0500CC = 2131034316;
	public static final int ID_7F0500D1 = 2131034321;
	public static final int ID_7F0500D2 = 2131034322;
	public static final int ID_7F0500D3 = 2131034323;
	public static final int ID_7F0500CF = 2131034319;
	public static final int ID_7F0500D4 = 2131034324;
	/**
	 * The fields from 0x5F to 0x70 appear in mixed order here, and a few of them, such as
	 * ID_7F05005E, come much further down. Keeping one field per value matters more than
	 * placement: if a value were defined twice under different names, the two names could not be
	 * told apart at run time.
	 */
	public static final int ID_7F05006A = 2131034218;
	public static final int ID_7F050069 = 2131034217;
	public static final int ID_7F050061 = 2131034209;
	public static final int ID_7F050065 = 2131034213;
	public static final int ID_7F050066 = 2131034214;
	public static final int ID_7F050068 = 2131034216;
	public static final int ID_7F050067 = 2131034215;
	public static final int ID_7F05006B = 2131034219;
	public static final int ID_7F050062 = 2131034210;
	public static final int ID_7F050063 = 2131034211;
	public static final int ID_7F050064 = 2131034212;
	public static final int ID_7F05006C = 2131034220;
	public static final int ID_7F050060 = 2131034208;
	public static final int ID_7F05005F = 2131034207;
	public static final int ID_7F050070 = 2131034224;
	public static final int ID_7F05006D = 2131034221;
	public static final int ID_7F05006F = 2131034223;
	public static final int ID_7F05006E = 2131034222;
	public static final int ID_7F05007D = 2131034237;
	public static final int ID_7F050079 = 2131034233;
	public static final int ID_7F05007F = 2131034239;
	public static final int ID_7F05007A = 2131034234;
	public static final int ID_7F05007B = 2131034235;
	public static final int ID_7F05007C = 2131034236;
	public static final int ID_7F05007E = 2131034238;
	public static final int ID_7F0500BA = 2131034298;
	public static final int ID_7F0500BB = 2131034299;
	public static final int ID_7F05009E = 2131034270;
	public static final int ID_7F05009A = 2131034266;
	public static final int ID_7F05009C = 2131034268;
	public static final int ID_7F05009D = 2131034269;
	public static final int ID_7F05009B = 2131034267;
	public static final int ID_7F0500C4 = 2131034308;
	public static final int ID_7F0500C5 = 2131034309;
	public static final int ID_7F0500C7 = 2131034311;
	public static final int ID_7F0500DA = 2131034330;
	public static final int ID_7F0500D7 = 2131034327;
	public static final int ID_7F0500D8 = 2131034328;
	public static final int ID_7F0500D9 = 2131034329;
	public static final int ID_7F0500DD = 2131034333;
	public static final int ID_7F0500DF = 2131034335;
	public static final int ID_7F0500DC = 2131034332;
	public static final int ID_7F0500DE = 2131034334;
	public static final int ID_7F0500DB = 2131034331;
	public static final int ID_7F0500D5 = 2131034325;
	public static final int ID_7F0500D6 = 2131034326;
	public static final int ID_7F0500E0 = 2131034336;
	public static final int ID_7F0500E5 = 2131034341;
	public static final int ID_7F0500E8 = 2131034344;
	public static final int ID_7F0500E6 = 2131034342;
	public static final int ID_7F0500E3 = 2131034339;
	public static final int ID_7F0500E1 = 2131034337;
	public static final int ID_7F0500E2 = 2131034338;
	public static final int ID_7F0500E4 = 2131034340;
	public static final int ID_7F0500E7 = 2131034343;
	/**
	 * 0x132 is 306, and 2131034112 + 306 = 2131034418. The block that follows mixes values from
	 * 0x104 to 0x137.
	 */
	public static final int ID_7F050132 = 2131034418;
	public static final int ID_7F05012F = 2131034415;
	public static final int ID_7F05012E = 2131034414;
	public static final int ID_7F05012C = 2131034412;
	public static final int ID_7F050130 = 2131034416;
	public static final int ID_7F050131 = 2131034417;
	public static final int ID_7F05012D = 2131034413;
	public static final int ID_7F05012B = 2131034411;
	public static final int ID_7F05012A = 2131034410;
	public static final int ID_7F050105 = 2131034373;
	public static final int ID_7F050107 = 2131034375;
	public static final int ID_7F050116 = 2131034390;
	public static final int ID_7F050115 = 2131034389;
	public static final int ID_7F050106 = 2131034374;
	public static final int ID_7F05010E = 2131034382;
	public static final int ID_7F05010F = 2131034383;
	public static final int ID_7F050119 = 2131034393;
	public static final int ID_7F050117 = 2131034391;
	public static final int ID_7F050118 = 2131034392;
	public static final int ID_7F050108 = 2131034376;
	public static final int ID_7F05010C = 2131034380;
	public static final int ID_7F05010A = 2131034378;
	public static final int ID_7F05010B = 2131034379;
	public static final int ID_7F05011B = 2131034395;
	public static final int ID_7F05011C = 2131034396;
	public static final int ID_7F05011A = 2131034394;
	public static final int ID_7F05010D = 2131034381;
	public static final int ID_7F050109 = 2131034377;
	public static final int ID_7F050123 = 2131034403;
	public static final int ID_7F050122 = 2131034402;
	public static final int ID_7F050121 = 2131034401;
	public static final int ID_7F050114 = 2131034388;
	public static final int ID_7F050120 = 2131034400;
	public static final int ID_7F050112 = 2131034386;
	/**
	 * 0xE9 is 233, and 2131034112 + 233 = 2131034345. Values 0xE9 to 0xFF are spread over the next
	 * few dozen lines.
	 */
	public static final int ID_7F0500E9 = 2131034345;
	public static final int ID_7F0500EB = 2131034347;
	public static final int ID_7F0500EA = 2131034346;
	public static final int ID_7F0500EC = 2131034348;
	public static final int ID_7F0500EE = 2131034350;
	public static final int ID_7F0500ED = 2131034349;
	public static final int ID_7F0500EF = 2131034351;
	public static final int ID_7F0500F4 = 2131034356;
	public static final int ID_7F0500F5 = 2131034357;
	public static final int ID_7F0500F3 = 2131034355;
	public static final int ID_7F0500F2 = 2131034354;
	public static final int ID_7F0500F1 = 2131034353;
	public static final int ID_7F0500F0 = 2131034352;
	public static final int ID_7F05011F = 2131034399;
	public static final int ID_7F05011D = 2131034397;
	public static final int ID_7F05011E = 2131034398;
	public static final int ID_7F050113 = 2131034387;
	public static final int ID_7F050104 = 2131034372;
	public static final int ID_7F050100 = 2131034368;
	public static final int ID_7F0500FF = 2131034367;
	public static final int ID_7F0500FE = 2131034366;
	public static final int ID_7F0500FB = 2131034363;
	public static final int ID_7F0500FC = 2131034364;
	public static final int ID_7F0500FD = 2131034365;
	public static final int ID_7F050103 = 2131034371;
	public static final int ID_7F050111 = 2131034385;
	public static final int ID_7F050110 = 2131034384;
	public static final int ID_7F050101 = 2131034369;
	public static final int ID_7F050102 = 2131034370;
	public static final int ID_7F0500FA = 2131034362;
	public static final int ID_7F0500F7 = 2131034359;
	public static final int ID_7F0500F8 = 2131034360;
	public static final int ID_7F0500F9 = 2131034361;
	public static final int ID_7F0500F6 = 2131034358;
	public static final int ID_7F050134 = 2131034420;
	public static final int ID_7F050135 = 2131034421;
	public static final int ID_7F050136 = 2131034422;
	public static final int ID_7F050137 = 2131034423;
	public static final int ID_7F050129 = 2131034409;
	public static final int ID_7F050128 = 2131034408;
	public static final int ID_7F050127 = 2131034407;
	public static final int ID_7F050125 = 2131034405;
	public static final int ID_7F050124 = 2131034404;
	public static final int ID_7F050126 = 2131034406;
	public static final int ID_7F050133 = 2131034419;
	/**
	 * 0xB3 is 179, so the value is 2131034291. Fields from 0xA0 to 0xC9 are declared in this area
	 * in no fixed order.
	 */
	public static final int ID_7F0500B3 = 2131034291;
	public static final int ID_7F0500BD = 2131034301;
	public static final int ID_7F0500BC = 2131034300;
	public static final int ID_7F0500C9 = 2131034313;
	public static final int ID_7F0500A3 = 2131034275;
	public static final int ID_7F0500A0 = 2131034272;
	public static final int ID_7F0500A5 = 2131034277;
	public static final int ID_7F0500A2 = 2131034274;
	public static final int ID_7F0500A6 = 2131034278;
	public static final int ID_7F0500A4 = 2131034276;
	public static final int ID_7F0500A1 = 2131034273;
	public static final int ID_7F0500AA = 2131034282;
	public static final int ID_7F0500A7 = 2131034279;
	public static final int ID_7F0500AB = 2131034283;
	public static final int ID_7F0500A9 = 2131034281;
	public static final int ID_7F0500A8 = 2131034280;
	public static final int ID_7F0500C1 = 2131034305;
	public static final int ID_7F0500B9 = 2131034297;
	public static final int ID_7F0500C6 = 2131034310;
	public static final int ID_7F05005E = 2131034206;
	public static final int ID_7F05005D = 2131034205;
	public static final int ID_7F050078 = 2131034232;
	public static final int ID_7F050077 = 2131034231;
	public static final int ID_7F050076 = 2131034230;
	public static final int ID_7F0500C0 = 2131034304;
	public static final int ID_7F0500BF = 2131034303;
	public static final int ID_7F0500BE = 2131034302;
	/**
	 * 0x141 is 321, and 2131034112 + 321 = 2131034433. Together with ID_7F05013E through
	 * ID_7F050140 on the next lines, and ID_7F050142 and ID_7F050143 near the top, this completes
	 * the top of the range.
	 */
	public static final int ID_7F050141 = 2131034433;
	public static final int ID_7F05013E = 2131034430;
	public static final int ID_7F05013F = 2131034431;
	public static final int ID_7F050140 = 2131034432;
	public static final int ID_7F0500CA = 2131034314;
	public static final int ID_7F050093 = 2131034259;
	public static final int ID_7F0500B7 = 2131034295;
	public static final int ID_7F050095 = 2131034261;
	public static final int ID_7F050092 = 2131034258;
	public static final int ID_7F050094 = 2131034260;
	public static final int ID_7F0500B8 = 2131034296;
	public static final int ID_7F050098 = 2131034264;
	public static final int ID_7F050096 = 2131034262;
	public static final int ID_7F050099 = 2131034265;
	public static final int ID_7F050097 = 2131034263;
	public static final int ID_7F05008F = 2131034255;
	public static final int ID_7F050090 = 2131034256;
	public static final int ID_7F05008B = 2131034251;
	public static final int ID_7F05008C = 2131034252;
	public static final int ID_7F050091 = 2131034257;
	public static final int ID_7F05008E = 2131034254;
	public static final int ID_7F05008D = 2131034253;
	public static final int ID_7F0500B4 = 2131034292;
	public static final int ID_7F0500B5 = 2131034293;
	/**
	 * This is the last declared field, but not the largest: 0xB6 is 182, which gives 2131034294.
	 * The largest value, 2131034435, belongs to ID_7F050143.
	 */
	public static final int ID_7F0500B6 = 2131034294;

}
