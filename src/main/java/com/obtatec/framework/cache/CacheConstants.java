/*
 * Defines the sentinel that tells getScaledResource to keep one side's decoded size.
 */
package com.obtatec.framework.cache;

/**
 * 缩放时传入此值表示该方向的尺寸保持不变。
 */
public class CacheConstants {
	public static final int NO_SCALE = -100;

}
