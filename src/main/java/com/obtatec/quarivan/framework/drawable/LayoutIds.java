/*
 * Holds 240 int constants that together cover every value from 0x7f030000 to 0x7f0300ef exactly
 * once, each named after its own hex value. Nothing here computes anything or holds state; the
 * class only gives callers fixed names for these numbers. Every field is static final with a
 * literal initializer, so each is a compile-time constant that javac copies into every class using
 * it. Editing a value here therefore reaches a caller only once that caller is recompiled.
 * Declarations are grouped into runs rather than sorted, so a value has to be found by name, not
 * by position.
 */
package com.obtatec.quarivan.framework.drawable;

/**
 * Final and made only of static constants. The whole contract is the pairing of name and value,
 * and the suffix after layout_ always repeats the hex literal, so a name and its value must be
 * changed together.
 */
public final class LayoutIds {
		/**
		 * The first 27 declarations scatter through the low range from 0x7f030004 to 0x7f030039.
		 * The other low values up to 0x7f03003d appear further down, mostly in the last block of
		 * the class.
		 */
		public static final int layout_7f030020 = 0x7f030020;   	
		public static final int layout_7f030027 = 0x7f030027;   	 
		public static final int layout_7f030031 = 0x7f030031;   	 
		public static final int layout_7f030004 = 0x7f030004;   	
		public static final int layout_7f03000a = 0x7f03000a;   	
		public static final int layout_7f030039 = 0x7f030039;   	
		public static final int layout_7f03002a = 0x7f03002a;   	
		public static final int layout_7f03003a = 0x7f03003a;   	
		public static final int layout_7f03003b = 0x7f03003b;
		public static final int layout_7f03002e = 0x7f03002e;
		public static final int layout_7f03000c = 0x7f03000c;
		public static final int layout_7f03003c = 0x7f03003c;
		public static final int layout_7f03000d = 0x7f03000d;
		public static final int layout_7f03000e = 0x7f03000e;
		public static final int layout_7f03000b = 0x7f03000b;
		public static final int layout_7f03002b = 0x7f03002b;
		public static final int layout_7f030010 = 0x7f030010;
		public static final int layout_7f03002d = 0x7f03002d;
		public static final int layout_7f030008 = 0x7f030008;
		public static final int layout_7f03002f = 0x7f03002f;
		public static final int layout_7f030030 = 0x7f030030;
		public static final int layout_7f03003d = 0x7f03003d;
		public static final int layout_7f03001a = 0x7f03001a;
		public static final int layout_7f030026 = 0x7f030026;
		public static final int layout_7f03002c = 0x7f03002c;
		public static final int layout_7f030029 = 0x7f030029;
		public static final int layout_7f030016 = 0x7f030016;   
		/**
		 * Unbroken ascending run of 26 values, 0x7f03004e through 0x7f030067; the distance from
		 * first to last is 0x67 - 0x4e = 0x19 = 25.
		 */
		public static final int layout_7f03004e = 0x7f03004e;
		public static final int layout_7f03004f = 0x7f03004f;
		public static final int layout_7f030050 = 0x7f030050;
		public static final int layout_7f030051 = 0x7f030051;
		public static final int layout_7f030052 = 0x7f030052;
		public static final int layout_7f030053 = 0x7f030053;
		public static final int layout_7f030054 = 0x7f030054;
		public static final int layout_7f030055 = 0x7f030055;
		public static final int layout_7f030056 = 0x7f030056;
		public static final int layout_7f030057 = 0x7f030057;
		public static final int layout_7f030058 = 0x7f030058;
		public static final int layout_7f030059 = 0x7f030059;
		public static final int layout_7f03005a = 0x7f03005a;
		public static final int layout_7f03005b = 0x7f03005b;
		public static final int layout_7f03005c = 0x7f03005c;
		public static final int layout_7f03005d = 0x7f03005d;
		public static final int layout_7f03005e = 0x7f03005e;
		public static final int layout_7f03005f = 0x7f03005f;
		public static final int layout_7f030060 = 0x7f030060;
		public static final int layout_7f030061 = 0x7f030061;
		public static final int layout_7f030062 = 0x7f030062;
		public static final int layout_7f030063 = 0x7f030063;
		public static final int layout_7f030064 = 0x7f030064;
		public static final int layout_7f030065 = 0x7f030065;
		public static final int layout_7f030066 = 0x7f030066;
		public static final int layout_7f030067 = 0x7f030067;
		/**
		 * Ten more scattered low values, from 0x7f030005 to 0x7f030028, fill gaps left open by the
		 * first group.
		 */
		public static final int layout_7f030028 = 0x7f030028;
		public static final int layout_7f03000f = 0x7f03000f;
		public static final int layout_7f030012 = 0x7f030012;
		public static final int layout_7f030015 = 0x7f030015;
		public static final int layout_7f030013 = 0x7f030013;
		public static final int layout_7f030014 = 0x7f030014;
		public static final int layout_7f03001c = 0x7f03001c;
		public static final int layout_7f030009 = 0x7f030009;
		public static final int layout_7f030005 = 0x7f030005;
		public static final int layout_7f030006 = 0x7f030006;
		/**
		 * Sixteen consecutive values, 0x7f03003e through 0x7f03004d, sit directly below the run
		 * starting at 0x7f03004e. Together they form one unbroken span from 0x3e to 0x67 in the
		 * low 16 bits.
		 */
		public static final int layout_7f03003e = 0x7f03003e;
		public static final int layout_7f03003f = 0x7f03003f;
		public static final int layout_7f030040 = 0x7f030040;
		public static final int layout_7f030041 = 0x7f030041;
		public static final int layout_7f030042 = 0x7f030042;
		public static final int layout_7f030043 = 0x7f030043;
		public static final int layout_7f030044 = 0x7f030044;
		public static final int layout_7f030045 = 0x7f030045;
		public static final int layout_7f030046 = 0x7f030046;
		public static final int layout_7f030047 = 0x7f030047;
		public static final int layout_7f030048 = 0x7f030048;
		public static final int layout_7f030049 = 0x7f030049;
		public static final int layout_7f03004a = 0x7f03004a;
		public static final int layout_7f03004b = 0x7f03004b;
		public static final int layout_7f03004c = 0x7f03004c;
		public static final int layout_7f03004d = 0x7f03004d;
		/**
		 * A single value, 0x7f030017, comes before the next run. From here on the class alternates
		 * single values with larger runs, and the singles go up by one each time: 0x17, then 0x18,
		 * then 0x19.
		 */
		public static final int layout_7f030017 = 0x7f030017;
		/**
		 * Run of 26 values from 0x7f030082 to 0x7f03009b, declared before the lower run 0x7f030068
		 * to 0x7f030081 that follows it. Numerically the two join into one span from 0x68 to 0x9b.
		 */
		public static final int layout_7f030082 = 0x7f030082;
		public static final int layout_7f030083 = 0x7f030083;
		public static final int layout_7f030084 = 0x7f030084;
		public static final int layout_7f030085 = 0x7f030085;
		public static final int layout_7f030086 = 0x7f030086;
		public static final int layout_7f030087 = 0x7f030087;
		public static final int layout_7f030088 = 0x7f030088;
		public static final int layout_7f030089 = 0x7f030089;
		public static final int layout_7f03008a = 0x7f03008a;
		public static final int layout_7f03008b = 0x7f03008b;
		public static final int layout_7f03008c = 0x7f03008c;
		public static final int layout_7f03008d = 0x7f03008d;
		public static final int layout_7f03008e = 0x7f03008e;
		public static final int layout_7f03008f = 0x7f03008f;
		public static final int layout_7f030090 = 0x7f030090;
		public static final int layout_7f030091 = 0x7f030091;
		public static final int layout_7f030092 = 0x7f030092;
		public static final int layout_7f030093 = 0x7f030093;
		public static final int layout_7f030094 = 0x7f030094;
		public static final int layout_7f030095 = 0x7f030095;
		public static final int layout_7f030096 = 0x7f030096;
		public static final int layout_7f030097 = 0x7f030097;
		public static final int layout_7f030098 = 0x7f030098;
		public static final int layout_7f030099 = 0x7f030099;
		public static final int layout_7f03009a = 0x7f03009a;
		public static final int layout_7f03009b = 0x7f03009b;
		/**
		 * These 26 values close the gap between 0x7f030067, the top of the earlier run, and
		 * 0x7f030082, so no value from 0x4e to 0x9b is missing.
		 */
		public static final int layout_7f030068 = 0x7f030068;
		public static final int layout_7f030069 = 0x7f030069;   
		public static final int layout_7f03006a = 0x7f03006a;   
		public static final int layout_7f03006b = 0x7f03006b;   
		public static final int layout_7f03006c = 0x7f03006c;   
		public static final int layout_7f03006d = 0x7f03006d;   
		public static final int layout_7f03006e = 0x7f03006e;   
		public static final int layout_7f03006f = 0x7f03006f;   
		public static final int layout_7f030070 = 0x7f030070;   
		public static final int layout_7f030071 = 0x7f030071;   
		public static final int layout_7f030072 = 0x7f030072;   
		public static final int layout_7f030073 = 0x7f030073;   
		public static final int layout_7f030074 = 0x7f030074;   
		public static final int layout_7f030075 = 0x7f030075;   
		public static final int layout_7f030076 = 0x7f030076;   
		public static final int layout_7f030077 = 0x7f030077;   
		public static final int layout_7f030078 = 0x7f030078;   
		public static final int layout_7f030079 = 0x7f030079;   
		public static final int layout_7f03007a = 0x7f03007a;   
		public static final int layout_7f03007b = 0x7f03007b;   
		public static final int layout_7f03007c = 0x7f03007c;   
		public static final int layout_7f03007d = 0x7f03007d;   
		public static final int layout_7f03007e = 0x7f03007e;   
		public static final int layout_7f03007f = 0x7f03007f;   
		public static final int layout_7f030080 = 0x7f030080; 
		public static final int layout_7f030081 = 0x7f030081; 
		/**
		 * Single value 0x7f030018. Two more 26-value runs follow with the higher block declared
		 * first: 0x7f0300b6 to 0x7f0300cf, then 0x7f03009c to 0x7f0300b5.
		 */
		public static final int layout_7f030018 = 0x7f030018;   	 
		public static final int layout_7f0300b6 = 0x7f0300b6;   
		public static final int layout_7f0300b7 = 0x7f0300b7;   
		public static final int layout_7f0300b8 = 0x7f0300b8;   
		public static final int layout_7f0300b9 = 0x7f0300b9;   
		public static final int layout_7f0300ba = 0x7f0300ba;   
		public static final int layout_7f0300bb = 0x7f0300bb;   
		public static final int layout_7f0300bc = 0x7f0300bc;   
		public static final int layout_7f0300bd = 0x7f0300bd;   
		public static final int layout_7f0300be = 0x7f0300be;
		public static final int layout_7f0300bf = 0x7f0300bf;
		public static final int layout_7f0300c0 = 0x7f0300c0;
		public static final int layout_7f0300c1 = 0x7f0300c1;
		public static final int layout_7f0300c2 = 0x7f0300c2;
		public static final int layout_7f0300c3 = 0x7f0300c3;   
		public static final int layout_7f0300c4 = 0x7f0300c4;   
		public static final int layout_7f0300c5 = 0x7f0300c5;   
		public static final int layout_7f0300c6 = 0x7f0300c6;
		public static final int layout_7f0300c7 = 0x7f0300c7;
		public static final int layout_7f0300c8 = 0x7f0300c8;
		public static final int layout_7f0300c9 = 0x7f0300c9;   
		public static final int layout_7f0300ca = 0x7f0300ca;
		public static final int layout_7f0300cb = 0x7f0300cb;
		public static final int layout_7f0300cc = 0x7f0300cc;   
		public static final int layout_7f0300cd = 0x7f0300cd;   
		public static final int layout_7f0300ce = 0x7f0300ce;   
		public static final int layout_7f0300cf = 0x7f0300cf;   
		/**
		 * Starts at 0x7f03009c, one above 0x7f03009b, the top of the run declared at 0x7f030082,
		 * so the span stays unbroken up to 0x7f0300b5. That value in turn sits just below
		 * 0x7f0300b6 declared above.
		 */
		public static final int layout_7f03009c = 0x7f03009c;   
		public static final int layout_7f03009d = 0x7f03009d;   
		public static final int layout_7f03009e = 0x7f03009e;   
		public static final int layout_7f03009f = 0x7f03009f;   
		public static final int layout_7f0300a0 = 0x7f0300a0;   
		public static final int layout_7f0300a1 = 0x7f0300a1;
		public static final int layout_7f0300a2 = 0x7f0300a2;   
		public static final int layout_7f0300a3 = 0x7f0300a3;   
		public static final int layout_7f0300a4 = 0x7f0300a4;   
		public static final int layout_7f0300a5 = 0x7f0300a5;
		public static final int layout_7f0300a6 = 0x7f0300a6;   
		public static final int layout_7f0300a7 = 0x7f0300a7;   
		public static final int layout_7f0300a8 = 0x7f0300a8;   
		public static final int layout_7f0300a9 = 0x7f0300a9;   
		public static final int layout_7f0300aa = 0x7f0300aa;   
		public static final int layout_7f0300ab = 0x7f0300ab;   
		public static final int layout_7f0300ac = 0x7f0300ac;   
		public static final int layout_7f0300ad = 0x7f0300ad;   
		public static final int layout_7f0300ae = 0x7f0300ae;   
		public static final int layout_7f0300af = 0x7f0300af;   
		public static final int layout_7f0300b0 = 0x7f0300b0;   
		public static final int layout_7f0300b1 = 0x7f0300b1;   
		public static final int layout_7f0300b2 = 0x7f0300b2;   
		public static final int layout_7f0300b3 = 0x7f0300b3;   
		public static final int layout_7f0300b4 = 0x7f0300b4;   
		public static final int layout_7f0300b5 = 0x7f0300b5;   
		/**
		 * Single value 0x7f030019. The six values after it, 0x7f0300ea to 0x7f0300ef, are the
		 * highest in the class, and 0x7f0300ef & 0xFFFF = 0xef = 239 is the last index of 240
		 * values counted from zero.
		 */
		public static final int layout_7f030019 = 0x7f030019;   
		public static final int layout_7f0300ea = 0x7f0300ea;
		public static final int layout_7f0300eb = 0x7f0300eb;
		public static final int layout_7f0300ec = 0x7f0300ec;
		public static final int layout_7f0300ed = 0x7f0300ed;
		public static final int layout_7f0300ee = 0x7f0300ee;
		public static final int layout_7f0300ef = 0x7f0300ef;
		/**
		 * Run from 0x7f0300d0 to 0x7f0300e9, joining 0x7f0300cf below and 0x7f0300ea above to
		 * complete the top of the span.
		 */
		public static final int layout_7f0300d0 = 0x7f0300d0;   
		public static final int layout_7f0300d1 = 0x7f0300d1;   
		public static final int layout_7f0300d2 = 0x7f0300d2;   
		public static final int layout_7f0300d3 = 0x7f0300d3;   
		public static final int layout_7f0300d4 = 0x7f0300d4;   
		public static final int layout_7f0300d5 = 0x7f0300d5;   
		public static final int layout_7f0300d6 = 0x7f0300d6;
		public static final int layout_7f0300d7 = 0x7f0300d7;
		public static final int layout_7f0300d8 = 0x7f0300d8;
		public static final int layout_7f0300d9 = 0x7f0300d9;
		public static final int layout_7f0300da = 0x7f0300da;
		public static final int layout_7f0300db = 0x7f0300db;
		public static final int layout_7f0300dc = 0x7f0300dc;
		public static final int layout_7f0300dd = 0x7f0300dd;
		public static final int layout_7f0300de = 0x7f0300de;   
		public static final int layout_7f0300df = 0x7f0300df;   
		public static final int layout_7f0300e0 = 0x7f0300e0;   
		public static final int layout_7f0300e1 = 0x7f0300e1;   
		public static final int layout_7f0300e2 = 0x7f0300e2;   
		public static final int layout_7f0300e3 = 0x7f0300e3;   
		public static final int layout_7f0300e4 = 0x7f0300e4;   
		public static final int layout_7f0300e5 = 0x7f0300e5;   
		public static final int layout_7f0300e6 = 0x7f0300e6;   
		public static final int layout_7f0300e7 = 0x7f0300e7;   
		public static final int layout_7f0300e8 = 0x7f0300e8;   
		public static final int layout_7f0300e9 = 0x7f0300e9;
		/**
		 * The last 22 declarations are scattered low values. They include 0x7f030000, the lowest
		 * in the class, which gives 0x7f030000 & 0xFFFF = 0.
		 */
		public static final int layout_7f030032 = 0x7f030032;   
		public static final int layout_7f030033 = 0x7f030033;   
		public static final int layout_7f030025 = 0x7f030025;   
		public static final int layout_7f03001b = 0x7f03001b;   
		/**
		 * Lowest value in the class, 2130903040 as a signed int. Every value here is below
		 * 0x80000000, so none is negative when compared or stored as an int.
		 */
		public static final int layout_7f030000 = 0x7f030000;   
		public static final int layout_7f030024 = 0x7f030024;   
		public static final int layout_7f030034 = 0x7f030034;   
		public static final int layout_7f030035 = 0x7f030035;   
		public static final int layout_7f030011 = 0x7f030011;   
		public static final int layout_7f030036 = 0x7f030036;   
		public static final int layout_7f030007 = 0x7f030007;   
		public static final int layout_7f030001 = 0x7f030001;   
		public static final int layout_7f030037 = 0x7f030037;   
		public static final int layout_7f030002 = 0x7f030002;   
		public static final int layout_7f030003 = 0x7f030003;   
		public static final int layout_7f030038 = 0x7f030038;   
		public static final int layout_7f030023 = 0x7f030023;   
		public static final int layout_7f03001e = 0x7f03001e;   
		public static final int layout_7f030022 = 0x7f030022;   
		public static final int layout_7f030021 = 0x7f030021;   
		public static final int layout_7f03001f = 0x7f03001f;   
		/**
		 * This last declaration fills the final gap in the low range, so every value from 0x00 to
		 * 0xef in the low 16 bits is now used once. A new constant that reused one of these
		 * numbers would compile on its own. If both names were used as case labels in one switch,
		 * javac would reject them as duplicate case labels.
		 */
		public static final int layout_7f03001d = 0x7f03001d;
}
