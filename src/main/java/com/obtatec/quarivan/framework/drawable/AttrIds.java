/*
 * Holds fifteen int constants that cover every value from 0x7f0e0000 to 0x7f0e000e once, declared
 * out of numeric order and each named after its own hex value. As compile-time constants they are
 * inlined, so a caller keeps the number it was compiled with.
 */
package com.obtatec.quarivan.framework.drawable;

public final class AttrIds {
		
		public static final int attr_7f0e0006 = 0x7f0e0006;   	
		public static final int attr_7f0e0005 = 0x7f0e0005;   	 
		public static final int attr_7f0e0004 = 0x7f0e0004;   	 
		public static final int attr_7f0e0003 = 0x7f0e0003;   	
		public static final int attr_7f0e000b = 0x7f0e000b;   	
		public static final int attr_7f0e0002 = 0x7f0e0002;   	
		public static final int attr_7f0e000e = 0x7f0e000e;   	
		public static final int attr_7f0e000d = 0x7f0e000d;   	
		public static final int attr_7f0e000a = 0x7f0e000a;
		public static final int attr_7f0e0001 = 0x7f0e0001;
		public static final int attr_7f0e0008 = 0x7f0e0008;
		public static final int attr_7f0e0007 = 0x7f0e0007;
		public static final int attr_7f0e000c = 0x7f0e000c;
		public static final int attr_7f0e0009 = 0x7f0e0009;
		/**
		 * The lowest value comes last, so declaration order never matches numeric order in this
		 * class.
		 */
		public static final int attr_7f0e0000 = 0x7f0e0000; 	
}
