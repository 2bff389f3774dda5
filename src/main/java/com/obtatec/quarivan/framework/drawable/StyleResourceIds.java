/*
 * Holds 179 int constants that cover every value from 0x7f080000 to 0x7f0800b2 exactly once, each
 * named after its own hex value. There are no methods or mutable state; the class only pairs names
 * with numbers. All fields are compile-time constants, so javac inlines them, and a changed value
 * reaches a caller only when that caller is recompiled. Their upper 16 bits are always 0x7f08,
 * which keeps them from equalling any value in the sibling classes, whose upper halves are 0x7f03,
 * 0x7f07, 0x7f0b and 0x7f0e.
 */
package com.obtatec.quarivan.framework.drawable;

/**
 * Final and made only of constants. Each suffix after style_ repeats the literal, so a name and
 * its value must change together, or the number a name shows will differ from the one it holds.
 */
public final class StyleResourceIds {

	/**
	 * Declarations are not in numeric order. This first one, 0x7f080057, lies mid-range, while its
	 * neighbours 0x7f080056 and 0x7f080058 appear near the end of the class.
	 */
	public static final int style_7f080057 = 0x7f080057;   	
	public static final int style_7f080097 = 0x7f080097;   	 
	public static final int style_7f08002f = 0x7f08002f;   	 
	public static final int style_7f080030 = 0x7f080030;   	
	public static final int style_7f08007c = 0x7f08007c;   	
	public static final int style_7f08007d = 0x7f08007d;   	
	public static final int style_7f0800a7 = 0x7f0800a7;   	
	public static final int style_7f0800a8 = 0x7f0800a8;   	
	public static final int style_7f080029 = 0x7f080029;
	public static final int style_7f08007b = 0x7f08007b;
	public static final int style_7f080052 = 0x7f080052;
	public static final int style_7f080096 = 0x7f080096;
	/**
	 * The eight values 0x7f080080 to 0x7f080087 are declared here in low-byte order 80, 84, 85,
	 * 86, 82, 87, 81, 83.
	 */
	public static final int style_7f080080 = 0x7f080080;
	public static final int style_7f080084 = 0x7f080084;
	public static final int style_7f080085 = 0x7f080085;
	public static final int style_7f080086 = 0x7f080086;
	public static final int style_7f080082 = 0x7f080082;
	public static final int style_7f080087 = 0x7f080087;
	public static final int style_7f080081 = 0x7f080081;
	public static final int style_7f080083 = 0x7f080083;
	public static final int style_7f0800b1 = 0x7f0800b1;
	public static final int style_7f0800af = 0x7f0800af;
	public static final int style_7f0800b0 = 0x7f0800b0;
	public static final int style_7f080089 = 0x7f080089;
	public static final int style_7f0800a6 = 0x7f0800a6;
	public static final int style_7f080068 = 0x7f080068;
	public static final int style_7f080088 = 0x7f080088;   
	public static final int style_7f0800ab = 0x7f0800ab;
	public static final int style_7f080019 = 0x7f080019;
	public static final int style_7f08001c = 0x7f08001c;
	public static final int style_7f08001d = 0x7f08001d;
	public static final int style_7f08001a = 0x7f08001a;
	public static final int style_7f08001b = 0x7f08001b;
	public static final int style_7f080005 = 0x7f080005;
	public static final int style_7f080020 = 0x7f080020;
	/**
	 * 0x7f080000, the lowest value in the class, is declared together with 0x7f080001 to
	 * 0x7f080004, in the order 00, 03, 04, 01, 02.
	 */
	public static final int style_7f080000 = 0x7f080000;
	public static final int style_7f080003 = 0x7f080003;
	public static final int style_7f080004 = 0x7f080004;
	public static final int style_7f080001 = 0x7f080001;
	public static final int style_7f080002 = 0x7f080002;
	public static final int style_7f080092 = 0x7f080092;
	public static final int style_7f080095 = 0x7f080095;
	public static final int style_7f0800a5 = 0x7f0800a5;
	public static final int style_7f0800a4 = 0x7f0800a4;
	public static final int style_7f08008d = 0x7f08008d;
	public static final int style_7f0800a9 = 0x7f0800a9;
	public static final int style_7f08002d = 0x7f08002d;
	public static final int style_7f080051 = 0x7f080051;
	public static final int style_7f080049 = 0x7f080049;
	public static final int style_7f08001e = 0x7f08001e;
	public static final int style_7f08001f = 0x7f08001f;
	public static final int style_7f080069 = 0x7f080069;
	public static final int style_7f08006b = 0x7f08006b;
	public static final int style_7f080067 = 0x7f080067;
	public static final int style_7f080066 = 0x7f080066;
	public static final int style_7f080009 = 0x7f080009;
	public static final int style_7f08000d = 0x7f08000d;
	public static final int style_7f080028 = 0x7f080028;
	/**
	 * Two runs of four interleave here: 0x7f080011 to 0x7f080014 and 0x7f080015 to 0x7f080018.
	 * Each entry is followed by the one four higher, so 0x11 is followed by 0x15, 0x12 by 0x16,
	 * and so on up to 0x18.
	 */
	public static final int style_7f080011 = 0x7f080011;
	public static final int style_7f080015 = 0x7f080015;
	public static final int style_7f080012 = 0x7f080012;
	public static final int style_7f080016 = 0x7f080016;
	public static final int style_7f080013 = 0x7f080013;
	public static final int style_7f080017 = 0x7f080017;
	public static final int style_7f080014 = 0x7f080014;
	public static final int style_7f080018 = 0x7f080018;
	public static final int style_7f080025 = 0x7f080025;
	public static final int style_7f080026 = 0x7f080026;
	public static final int style_7f080023 = 0x7f080023;
	public static final int style_7f080024 = 0x7f080024;
	/**
	 * The same stride of four holds from 0x7f08000a to 0x7f080010. 0x0a pairs with 0x0e, 0x0b with
	 * 0x0f and 0x0c with 0x10, matching 0x09 and 0x0d declared together above.
	 */
	public static final int style_7f08000a = 0x7f08000a;
	public static final int style_7f08000e = 0x7f08000e;
	public static final int style_7f08000b = 0x7f08000b;
	public static final int style_7f08000f = 0x7f08000f;
	public static final int style_7f08000c = 0x7f08000c;
	public static final int style_7f080010 = 0x7f080010;
	public static final int style_7f080027 = 0x7f080027;
	public static final int style_7f080021 = 0x7f080021;
	public static final int style_7f080022 = 0x7f080022;
	public static final int style_7f080034 = 0x7f080034;
	public static final int style_7f080050 = 0x7f080050;
	public static final int style_7f08004f = 0x7f08004f;
	public static final int style_7f08002e = 0x7f08002e;
	public static final int style_7f080037 = 0x7f080037;
	/**
	 * Here the stride is five in the low byte: 0x39 sits beside 0x3e, 0x3b beside 0x40, and 0x3a
	 * beside 0x3f.
	 */
	public static final int style_7f080039 = 0x7f080039;
	public static final int style_7f08003e = 0x7f08003e;
	public static final int style_7f08003b = 0x7f08003b;
	public static final int style_7f080040 = 0x7f080040;
	public static final int style_7f08003a = 0x7f08003a;
	public static final int style_7f08003f = 0x7f08003f;
	public static final int style_7f08003d = 0x7f08003d;
	public static final int style_7f080041 = 0x7f080041;
	public static final int style_7f080043 = 0x7f080043;
	public static final int style_7f080044 = 0x7f080044;
	public static final int style_7f080047 = 0x7f080047;
	public static final int style_7f080048 = 0x7f080048;
	public static final int style_7f08004c = 0x7f08004c;
	public static final int style_7f080036 = 0x7f080036;
	public static final int style_7f080038 = 0x7f080038;
	public static final int style_7f08003c = 0x7f08003c;
	public static final int style_7f08004b = 0x7f08004b;
	public static final int style_7f080042 = 0x7f080042;
	public static final int style_7f0800ac = 0x7f0800ac;
	public static final int style_7f0800aa = 0x7f0800aa;
	public static final int style_7f08008c = 0x7f08008c;
	public static final int style_7f08009b = 0x7f08009b;
	public static final int style_7f08006a = 0x7f08006a;
	public static final int style_7f080075 = 0x7f080075;
	public static final int style_7f080076 = 0x7f080076;
	public static final int style_7f080079 = 0x7f080079;
	public static final int style_7f080078 = 0x7f080078;
	/**
	 * 0x7f08006c to 0x7f080070 appear in the order 6d, 70, 6c, 6f, 6e. Then 0x7f080071 to
	 * 0x7f080074 follow in ascending order.
	 */
	public static final int style_7f08006d = 0x7f08006d;
	public static final int style_7f080070 = 0x7f080070;
	public static final int style_7f08006c = 0x7f08006c;
	public static final int style_7f08006f = 0x7f08006f;
	public static final int style_7f08006e = 0x7f08006e;
	public static final int style_7f080071 = 0x7f080071;
	public static final int style_7f080072 = 0x7f080072;
	public static final int style_7f080073 = 0x7f080073;
	public static final int style_7f080074 = 0x7f080074;
	public static final int style_7f080077 = 0x7f080077;
	public static final int style_7f080035 = 0x7f080035;
	public static final int style_7f080006 = 0x7f080006;
	public static final int style_7f080007 = 0x7f080007;
	public static final int style_7f080008 = 0x7f080008;
	public static final int style_7f08004e = 0x7f08004e;
	public static final int style_7f08004a = 0x7f08004a;
	public static final int style_7f080031 = 0x7f080031;
	public static final int style_7f080033 = 0x7f080033;
	public static final int style_7f080032 = 0x7f080032;
	public static final int style_7f080045 = 0x7f080045;
	public static final int style_7f080046 = 0x7f080046;
	public static final int style_7f08004d = 0x7f08004d;   	 
	public static final int style_7f08008f = 0x7f08008f;
	public static final int style_7f08008e = 0x7f08008e;
	public static final int style_7f080090 = 0x7f080090;
	public static final int style_7f080091 = 0x7f080091;
	public static final int style_7f080098 = 0x7f080098;
	public static final int style_7f080093 = 0x7f080093;
	public static final int style_7f08007e = 0x7f08007e;
	public static final int style_7f08007f = 0x7f08007f;
	public static final int style_7f08009a = 0x7f08009a;
	public static final int style_7f080099 = 0x7f080099;
	public static final int style_7f08008b = 0x7f08008b;
	public static final int style_7f08008a = 0x7f08008a;
	/**
	 * 0x7f08009c to 0x7f0800a3 are all present but out of order: a2, 9e, 9c, 9d, 9f, a0, a1, a3.
	 */
	public static final int style_7f0800a2 = 0x7f0800a2;
	public static final int style_7f08009e = 0x7f08009e;
	public static final int style_7f08009c = 0x7f08009c;
	public static final int style_7f08009d = 0x7f08009d;
	public static final int style_7f08009f = 0x7f08009f;
	public static final int style_7f0800a0 = 0x7f0800a0;
	public static final int style_7f0800a1 = 0x7f0800a1;
	public static final int style_7f0800a3 = 0x7f0800a3;
	public static final int style_7f0800ad = 0x7f0800ad;
	/**
	 * Highest value in the class. 0x7f0800b2 & 0xFFFF = 0xb2 = 178, the last index of 179 values
	 * counted from zero.
	 */
	public static final int style_7f0800b2 = 0x7f0800b2;
	public static final int style_7f0800ae = 0x7f0800ae;
	public static final int style_7f080094 = 0x7f080094;   	
	public static final int style_7f08002a = 0x7f08002a;
	public static final int style_7f08007a = 0x7f08007a;
	public static final int style_7f08002c = 0x7f08002c;
	public static final int style_7f08002b = 0x7f08002b;
	public static final int style_7f080065 = 0x7f080065;
	public static final int style_7f080064 = 0x7f080064;
	/**
	 * The odd low bytes 0x59, 0x5b, 0x5d, 0x5f and 0x61 come first, then the even ones mixed with
	 * 0x62 and 0x63. Together with the two entries above, every value from 0x58 to 0x65 appears
	 * once in this block.
	 */
	public static final int style_7f080059 = 0x7f080059;
	public static final int style_7f08005b = 0x7f08005b;
	public static final int style_7f08005d = 0x7f08005d;
	public static final int style_7f08005f = 0x7f08005f;
	public static final int style_7f080061 = 0x7f080061;
	public static final int style_7f080060 = 0x7f080060;
	public static final int style_7f08005c = 0x7f08005c;
	public static final int style_7f08005a = 0x7f08005a;
	public static final int style_7f080062 = 0x7f080062;
	public static final int style_7f08005e = 0x7f08005e;
	public static final int style_7f080058 = 0x7f080058;
	public static final int style_7f080063 = 0x7f080063;
	/**
	 * The last four declarations run 0x53, then 0x56 down to 0x54, filling the span between
	 * 0x7f080052 and 0x7f080057. After them every low byte from 0x00 to 0xb2 is used once. A
	 * constant reusing one of these values would compile alone, but javac would reject both names
	 * as repeated case labels in a single switch.
	 */
	public static final int style_7f080053 = 0x7f080053;
	public static final int style_7f080056 = 0x7f080056;
	public static final int style_7f080055 = 0x7f080055;
	public static final int style_7f080054 = 0x7f080054;
}
