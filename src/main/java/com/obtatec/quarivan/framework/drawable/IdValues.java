/*
 * Holds nine int constants, 0x7f0b0000 through 0x7f0b0008, declared in ascending order and each
 * named after its own hex value. Being compile-time constants, they are copied into each class
 * that reads them when that class is compiled.
 */
package com.obtatec.quarivan.framework.drawable;

public final class IdValues {
	
	public static final int id_7f0b0000 = 0x7f0b0000;   	
	public static final int id_7f0b0001 = 0x7f0b0001;   	 
	public static final int id_7f0b0002 = 0x7f0b0002;   	 
	public static final int id_7f0b0003 = 0x7f0b0003;   	 
	public static final int id_7f0b0004 = 0x7f0b0004;	
	public static final int id_7f0b0005 = 0x7f0b0005;	
	public static final int id_7f0b0006 = 0x7f0b0006;	 
	public static final int id_7f0b0007 = 0x7f0b0007;
	public static final int id_7f0b0008 = 0x7f0b0008;
}
