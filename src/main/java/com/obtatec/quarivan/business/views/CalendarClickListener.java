package com.obtatec.quarivan.business.views;

import android.content.Intent;
import android.view.View;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.desktopwidget.WidgetUtils;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.util.PackageUtils;

/**
 * When auto refresh is disabled, uses the widget calendar intent. Otherwise it launches the named
 * calendar app if installed, and opens a download URL if not.
 */
class CalendarClickListener implements View.OnClickListener
{
	final WeatherblockView owner;

	CalendarClickListener(WeatherblockView weatherblockView)
	{
		owner = weatherblockView;
	}

	@Override
	public void onClick(View view)
	{
		if (AppConfig.isAutoRefreshDisabled())
		{
			owner.mContext.startActivity(WidgetUtils.getDefaultCalendarIntent());
		}
		else
		{
			if (PackageUtils.isInstalled("com.obtatec.amicalendar"))
			{
				// Launch errors are swallowed, so the tap then has no visible effect.
				try
				{
				    Intent intent = WidgetUtils.getLaunchIntent(owner.mContext, "com.obtatec.amicalendar");
				    intent.setAction(Intent.ACTION_MAIN);
				    intent.addCategory("android.intent.category.APP_CALENDAR");
				    intent.addCategory(Intent.CATEGORY_DEFAULT);
					owner.mContext.startActivity(intent);
				}
				catch (Exception e)
				{
				}
			}
			else
			{
				owner.openUrl("http://assets.example/attachs/weather/holiday/Calendar.apk");
			}
		}

		// The calendar tip is turned off after every tap, whichever path ran.
		AppDataHolder.getInstance().getSettings().setCalendarTipEnabled(false);

	}
}
