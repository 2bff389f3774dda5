/*
 * Converts between dip and pixel values with one shared static density factor, rounding to the
 * nearest integer by adding 0.5 before truncating.
 */
package com.umeng.common.util;

import android.content.Context;

/**
 * 屏幕适配的转换工具类，主要通过dip与px的等比例缩放实现。
 * 
 */
public class DensityUtils {
	/**
	 * Stays 1.0 until initDensity or the constructor reads the display density.
	 */
	private static float density = 1.0f;

	public DensityUtils(Context ctx) {
		initDensity(ctx);
	}

	/**
	 * dip值转px值
	 */
	public static int dipToPx(float dip) {
		// Example: density 1.5 and 10 dip give (int)(15 + 0.5) = 15.
		return (int) (density * dip + 0.5f);
	}

	/**
	 * px值转dip值
	 */
	public static int pxToDip(float px) {
		return (int) (px / density + 0.5f);
	}

	public static int dipToPxInt(float dip) {
		return (int) (density * dip + 0.5f);
	}

	/**
	 * 屏幕密度比例初始化
	 * 
	 * @param context
	 */
	public static void initDensity(Context context) {
		DensityUtils.density = context.getResources().getDisplayMetrics().density;
	}

	public static int pxToDipInt(float px) {
		return (int) (px / density + 0.5f);
	}
}
