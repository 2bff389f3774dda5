/*
 * Reacts to a platform choice from the selection listener. It either shows the controller's popup
 * window anchored at the bottom of the activity's window, or starts authorization for the chosen
 * platform. When login fails, it shows a short toast instead.
 */
package com.umeng.socialize.controller.auth;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.controller.listener.PlatformSelectListener;

class AuthDialogCallback extends PlatformSelectListener
{
	private final Activity activity;
	final ShareController2 controller;

	AuthDialogCallback(ShareController2 controller, Activity activity)
	{
		this.controller = controller;
		this.activity = activity;
	}

	@Override
	public void onSelected(SHARE_MEDIA smedia, boolean showDialog)
	{
		if (showDialog)
		{
			controller.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,
					0, 0);
		}
		else
		{
			// When showDialog is false, a null platform falls back to showing the popup, so the
			// user can still pick a target.
			if (smedia != null)
			{
				// smedia是用户点击的要授权的目标
				controller.startAuthorization(activity, smedia, null);
			}
			else
			{
				controller.popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,
						0, 0);
			}
		}
	}

	@Override
	public void onLoginFailed(int errorCode)
	{
		// The message is found by its resource name at runtime through ResContainer, not through a
		// compiled resource id.
		String toast = activity.getResources().getString(
				ResContainer.getResourceId(activity, ResContainer.ResType.STRING, "umeng_socialize_tip_loginfailed"));
		Toast.makeText(activity, toast, Toast.LENGTH_SHORT).show();
	}

}
