/*
 * Holds layout values as plain static int fields, with no methods and no state. The names cover
 * every hex value from LAYOUT_7F040000 to LAYOUT_7F040081 exactly once, so the 130 fields fill
 * 2130968576 to 2130968705 without gap or repeat. Every value here is below the smallest value in
 * IdResources (2131034112), so no layout field shares a number with an id field.
 */
package com.obtatec.quarivan.framework.drawable;

// Layout resource constants, each named after its resource id value.
public final class LayoutResources {
	/**
	 * The value is the hex name read as a number: the base 2130968576 plus 0x33 (51) gives
	 * 2130968627. New fields should keep this rule so that the name always shows the value.
	 */
	public static final int LAYOUT_7F040033 = 2130968627;
	public static final int LAYOUT_7F040024 = 2130968612;
	public static final int LAYOUT_7F040028 = 2130968616;
	public static final int LAYOUT_7F040027 = 2130968615;
	/**
	 * 0x70 is 112, and 2130968576 + 112 = 2130968688. As static final literals, these fields are
	 * inlined into every class that reads them, so a changed value only reaches those classes
	 * after they are compiled again.
	 */
	public static final int LAYOUT_7F040070 = 2130968688;
	public static final int LAYOUT_7F040071 = 2130968689;
	public static final int LAYOUT_7F040023 = 2130968611;
	public static final int LAYOUT_7F040022 = 2130968610;
	public static final int LAYOUT_7F04001D = 2130968605;
	public static final int LAYOUT_7F04001C = 2130968604;
	public static final int LAYOUT_7F040021 = 2130968609;
	public static final int LAYOUT_7F040004 = 2130968580;
	public static final int LAYOUT_7F040017 = 2130968599;
	public static final int LAYOUT_7F040018 = 2130968600;
	public static final int LAYOUT_7F04001A = 2130968602;
	public static final int LAYOUT_7F040019 = 2130968601;
	public static final int LAYOUT_7F040005 = 2130968581;
	public static final int LAYOUT_7F04000B = 2130968587;
	public static final int LAYOUT_7F040007 = 2130968583;
	public static final int LAYOUT_7F04000D = 2130968589;
	public static final int LAYOUT_7F040009 = 2130968585;
	public static final int LAYOUT_7F04000F = 2130968591;
	public static final int LAYOUT_7F040011 = 2130968593;
	public static final int LAYOUT_7F040002 = 2130968578;
	public static final int LAYOUT_7F040003 = 2130968579;
	public static final int LAYOUT_7F040006 = 2130968582;
	public static final int LAYOUT_7F04000C = 2130968588;
	public static final int LAYOUT_7F040008 = 2130968584;
	public static final int LAYOUT_7F04000E = 2130968590;
	public static final int LAYOUT_7F04000A = 2130968586;
	public static final int LAYOUT_7F040010 = 2130968592;
	public static final int LAYOUT_7F040012 = 2130968594;
	public static final int LAYOUT_7F040072 = 2130968690;
	/**
	 * LAYOUT_7F040000 holds the lowest value, 2130968576. Each other field equals this base plus
	 * the last two hex digits of its name; for example, LAYOUT_7F040012 is 2130968576 + 18 =
	 * 2130968594.
	 */
	public static final int LAYOUT_7F040000 = 2130968576;
	public static final int LAYOUT_7F040016 = 2130968598;
	public static final int LAYOUT_7F040015 = 2130968597;
	public static final int LAYOUT_7F040014 = 2130968596;
	public static final int LAYOUT_7F040013 = 2130968595;
	public static final int LAYOUT_7F040001 = 2130968577;
	public static final int LAYOUT_7F040020 = 2130968608;
	public static final int LAYOUT_7F040073 = 2130968691;
	public static final int LAYOUT_7F040074 = 2130968692;
	public static final int LAYOUT_7F040075 = 2130968693;
	public static final int LAYOUT_7F040076 = 2130968694;
	public static final int LAYOUT_7F040077 = 2130968695;
	public static final int LAYOUT_7F040078 = 2130968696;
	public static final int LAYOUT_7F04001B = 2130968603;
	public static final int LAYOUT_7F040079 = 2130968697;
	public static final int LAYOUT_7F04007A = 2130968698;
	public static final int LAYOUT_7F04007B = 2130968699;
	public static final int LAYOUT_7F04007C = 2130968700;
	public static final int LAYOUT_7F04001E = 2130968606;
	public static final int LAYOUT_7F04007D = 2130968701;
	public static final int LAYOUT_7F04007E = 2130968702;
	public static final int LAYOUT_7F04001F = 2130968607;
	/**
	 * 0x43 is 67, so the value is 2130968643. Fields from 0x25 to 0x43 are declared in this
	 * stretch in mixed order, so search by name when looking for a neighbour.
	 */
	public static final int LAYOUT_7F040043 = 2130968643;
	public static final int LAYOUT_7F040032 = 2130968626;
	public static final int LAYOUT_7F040034 = 2130968628;
	public static final int LAYOUT_7F040039 = 2130968633;
	public static final int LAYOUT_7F040031 = 2130968625;
	public static final int LAYOUT_7F04003A = 2130968634;
	public static final int LAYOUT_7F04003B = 2130968635;
	public static final int LAYOUT_7F04002B = 2130968619;
	public static final int LAYOUT_7F040042 = 2130968642;
	public static final int LAYOUT_7F040026 = 2130968614;
	public static final int LAYOUT_7F04002F = 2130968623;
	public static final int LAYOUT_7F04003C = 2130968636;
	public static final int LAYOUT_7F040029 = 2130968617;
	public static final int LAYOUT_7F040030 = 2130968624;
	/**
	 * 0x7F is 127, and 2130968576 + 127 = 2130968703. The two values above it, 0x80 and 0x81,
	 * appear further down the list.
	 */
	public static final int LAYOUT_7F04007F = 2130968703;
	public static final int LAYOUT_7F040059 = 2130968665;
	public static final int LAYOUT_7F04005A = 2130968666;
	public static final int LAYOUT_7F040044 = 2130968644;
	public static final int LAYOUT_7F040051 = 2130968657;
	public static final int LAYOUT_7F040063 = 2130968675;
	public static final int LAYOUT_7F04005E = 2130968670;
	public static final int LAYOUT_7F040069 = 2130968681;
	public static final int LAYOUT_7F04006A = 2130968682;
	public static final int LAYOUT_7F040052 = 2130968658;
	public static final int LAYOUT_7F040053 = 2130968659;
	public static final int LAYOUT_7F040050 = 2130968656;
	public static final int LAYOUT_7F04004F = 2130968655;
	public static final int LAYOUT_7F040057 = 2130968663;
	public static final int LAYOUT_7F040056 = 2130968662;
	public static final int LAYOUT_7F040058 = 2130968664;
	public static final int LAYOUT_7F040055 = 2130968661;
	public static final int LAYOUT_7F040054 = 2130968660;
	public static final int LAYOUT_7F040045 = 2130968645;
	public static final int LAYOUT_7F040046 = 2130968646;
	public static final int LAYOUT_7F04006B = 2130968683;
	public static final int LAYOUT_7F04006C = 2130968684;
	public static final int LAYOUT_7F04006D = 2130968685;
	public static final int LAYOUT_7F04005C = 2130968668;
	public static final int LAYOUT_7F04005D = 2130968669;
	public static final int LAYOUT_7F04005B = 2130968667;
	public static final int LAYOUT_7F040047 = 2130968647;
	public static final int LAYOUT_7F040048 = 2130968648;
	public static final int LAYOUT_7F04004B = 2130968651;
	public static final int LAYOUT_7F040049 = 2130968649;
	public static final int LAYOUT_7F04004A = 2130968650;
	public static final int LAYOUT_7F04004C = 2130968652;
	public static final int LAYOUT_7F04004D = 2130968653;
	public static final int LAYOUT_7F040064 = 2130968676;
	public static final int LAYOUT_7F040065 = 2130968677;
	public static final int LAYOUT_7F040067 = 2130968679;
	public static final int LAYOUT_7F040066 = 2130968678;
	public static final int LAYOUT_7F040068 = 2130968680;
	public static final int LAYOUT_7F04005F = 2130968671;
	public static final int LAYOUT_7F040060 = 2130968672;
	public static final int LAYOUT_7F040061 = 2130968673;
	public static final int LAYOUT_7F040062 = 2130968674;
	public static final int LAYOUT_7F04004E = 2130968654;
	public static final int LAYOUT_7F04002D = 2130968621;
	public static final int LAYOUT_7F04002C = 2130968620;
	public static final int LAYOUT_7F040036 = 2130968630;
	public static final int LAYOUT_7F040038 = 2130968632;
	public static final int LAYOUT_7F040035 = 2130968629;
	public static final int LAYOUT_7F040037 = 2130968631;
	public static final int LAYOUT_7F040080 = 2130968704;
	/**
	 * LAYOUT_7F040081 holds the largest value in the class: 2130968576 + 129 = 2130968705.
	 */
	public static final int LAYOUT_7F040081 = 2130968705;
	public static final int LAYOUT_7F040040 = 2130968640;
	public static final int LAYOUT_7F04003F = 2130968639;
	public static final int LAYOUT_7F04002A = 2130968618;
	public static final int LAYOUT_7F040025 = 2130968613;
	public static final int LAYOUT_7F04003E = 2130968638;
	public static final int LAYOUT_7F04003D = 2130968637;
	public static final int LAYOUT_7F04002E = 2130968622;
	public static final int LAYOUT_7F04006F = 2130968687;
	public static final int LAYOUT_7F04006E = 2130968686;
	/**
	 * The last declared field is 0x41 (65), which gives 2130968641. Declaration order carries no
	 * meaning, because each value is a separate literal.
	 */
	public static final int LAYOUT_7F040041 = 2130968641;

}
