/*
 * Computes once the gap between the usable screen height and the laid-out content height, then
 * applies it as the content's top margin. The value is kept in the static
 * WeatherblockView.scrollOffset, which every instance shares.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.graphics.BitmapUtils;

class LayoutMeasureTask implements Runnable
{
	final WeatherblockView owner;

	LayoutMeasureTask(WeatherblockView view)
	{
		owner = view;
	}

	@Override
	public void run()
	{
		int offset = WeatherblockView.scrollOffset.get();

		// Works only while no offset is stored and the layout has a height; after a nonzero offset
		// is set, later runs do nothing.
		if (0 == offset && owner.contentLayout.getHeight() != 0)
		{
		    DisplayMetrics dm = new DisplayMetrics();
		    WindowManager windowManager = (WindowManager) owner.mContext
		            .getSystemService(Context.WINDOW_SERVICE);

		    Display display = windowManager.getDefaultDisplay();
		    display.getMetrics(dm);

			int height = dm.heightPixels;                     
		    int offsetBottom = BitmapUtils.dip2px(owner.mContext, 49.0F);
		    int offsetTop = DisplayUtils.getStatusBarHeight(owner.mContext);
		    // Usable height is the screen height minus 49 dp and the status bar, e.g. 1920 - 147 -
		    // 72 = 1701 px. Content of 1500 px gives an offset of 201.
		    int actualHeight = height - offsetBottom - offsetTop;

		    int contentHeight = owner.contentLayout.getHeight();

			WeatherblockView.scrollOffset.set(actualHeight - contentHeight);

			owner.setContentTopMargin(WeatherblockView.scrollOffset.get());
		}
	}
}
