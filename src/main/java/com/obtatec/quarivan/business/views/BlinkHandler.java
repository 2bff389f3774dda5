/*
 * Runs a blink loop that reschedules itself on the blink view's alpha: each message whose what is
 * 3 flips blinkView between fully and half opaque, then queues the next flip 500 ms later through
 * owner.mHandler.
 */
package com.obtatec.quarivan.business.views;

import android.os.Handler;
import android.os.Message;

import com.obtatec.quarivan.application.AppDataHolder;

class BlinkHandler extends Handler
{
	final WeatherblockView owner;

	BlinkHandler(WeatherblockView weatherblockView)
	{
		owner = weatherblockView;
	}

	@Override
    public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			case 3:
				if (1.0f == owner.blinkView.getAlpha())
				{
					owner.blinkView.setAlpha(0.5f);
				}
				else
				{
					owner.blinkView.setAlpha(1.0f);
				}

				// When the setting is off, no further message is queued, so the loop stops and the
				// view is left fully opaque.
				if (AppDataHolder.getInstance().getSettings().isDateviewBlinkable())
				{
					owner.mHandler.sendEmptyMessageDelayed(3, 500);
				}
				else
				{
					owner.blinkView.setAlpha(1.0f);
				}

				break;
			default:
				break;
		}
	}
}
