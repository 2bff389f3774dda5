/*
 * Holds four int constants, 0x7f070000 through 0x7f070003, each named after its own hex value and
 * inlined into callers at compile time.
 */
package com.obtatec.quarivan.framework.drawable;

public final class StringIds {
		 public static final int string_7f070001 = 0x7f070001;   	
	     public static final int string_7f070003 = 0x7f070003;   	 
	     public static final int string_7f070002 = 0x7f070002;   	 
	     public static final int string_7f070000 = 0x7f070000;	
	}
