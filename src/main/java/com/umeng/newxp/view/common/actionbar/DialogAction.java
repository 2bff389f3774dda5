package com.umeng.newxp.view.common.actionbar;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.umeng.common.ufp.ResourceHelper;

/**
 * 对话框标题栏上的返回项：关闭对话框。
 */
public class DialogAction extends BaseActionItem {
	private final Dialog dialog;

	public DialogAction(Context context, Dialog dialog) {
		super(View.inflate(context, ResourceHelper.getInstance(context).getLayout("umeng_xp_cm_action_back"), null), true);
		this.dialog = dialog;
	}

	public void performAction(View view) {
		dialog.dismiss();
	}
}
