/*
 * Holds display settings for the icon list as a fluent builder, where each setter returns this so
 * calls can chain. Some setters clamp their input into range.
 */
package com.umeng.newxp.view.iconlist;

import android.graphics.drawable.Drawable;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.view.ViewOptions;

public class IconListOptions
	implements ViewOptions
{

	Drawable backgroundDrawable;
	Drawable foregroundDrawable;
	public int maxPageCount;
	public int numColumns;
	boolean showLabels;
	boolean showIndicator;
	public int verticalSpacing;

	public IconListOptions()
	{
		// Defaults are 15 pages, 3 columns, a vertical spacing of 7, and both labels and the
		// indicator shown.
		maxPageCount = 15;
		numColumns = 3;
		verticalSpacing = 7;
		showLabels = true;
		showIndicator = true;
	}

	public IconListOptions setBackgroundDrawable(Drawable drawable)
	{
		backgroundDrawable = drawable;
		return this;
	}

	public IconListOptions setForegroundDrawable(Drawable drawable)
	{
		foregroundDrawable = drawable;
		return this;
	}

	/**
	 * Clamps the value to the range 1 to 15. For example, 0 becomes 1, and 20 becomes 15 and logs
	 * a warning.
	 */
	public IconListOptions setMaxPageCount(int i)
	{
		if (i < 1)
		{
			i = 1;
		}
		if (i > 15)
		{
			i = 15;
			UfpLogger.warn(AdConstants.LOG_TAG, "IconList max page count is 15...");
		}
		maxPageCount = i;
		return this;
	}

	/**
	 * Raises values below 1 to 1 and sets no upper limit.
	 */
	public IconListOptions setNumColumns(int i)
	{
		if (i < 1)
		{
			i = 1;
		}
		numColumns = i;
		return this;
	}

	public IconListOptions setShowIndicator(boolean flag)
	{
		showIndicator = flag;
		return this;
	}

	public IconListOptions setShowLabels(boolean flag)
	{
		showLabels = flag;
		return this;
	}

	/**
	 * Stored as given, with no range check.
	 */
	public IconListOptions setVerticalSpacing(int i)
	{
		verticalSpacing = i;
		return this;
	}
}
