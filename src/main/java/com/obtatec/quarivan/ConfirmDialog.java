/*
 * Builds an alert whose content view holds a no-reminder checkbox, and keeps the state that its
 * two button listeners act on. ConfirmClickListener and CancelClickListener read and write the
 * package-private fields confirmed, dialog and callback directly, and both set dialog to null
 * after dismissing it. Callers construct it and then call show; getConfirmed reports whether the
 * confirm button was pressed.
 */
package com.obtatec.quarivan;

import lorrotia.app.q;
import lorrotia.app.r;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.views.CustomCheckBox;

public class ConfirmDialog {
	boolean confirmed = false;
	q dialog = null;
	ConfirmCallback callback;
	private Context mContext;
	private CustomCheckBox remindCheckBox;

	public ConfirmDialog(Context context, ConfirmCallback callback) {
		mContext = context;
		this.callback = callback;
		initDialog();
	}

	private void initDialog() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.traffic_alert_dialog_content, null);
		remindCheckBox = (CustomCheckBox) view.findViewById(R.id.no_reminder_checkbox);
		
		r builder = new r(mContext);
		// Each listener receives this dialog as its owner, so a click writes back into confirmed
		// and dialog here.
		builder.a(R.string.traffic_alert_dialog_confirm,
				new ConfirmClickListener(this));
		builder.b(R.string.traffic_alert_dialog_cancel,
				new CancelClickListener(this));
		builder.t(R.string.traffic_alert_dialog_title).f(view).g(false);
		dialog = builder.ep();
		// Touches outside the alert don't close it.
		dialog.setCanceledOnTouchOutside(false);
	}

	final void saveCheckState() {
		// Records whether no-reminder was ticked at the moment confirm is pressed;
		// ConfirmClickListener calls it before markAgreed.
		AppDataHolder.getInstance().getSettings().setTrafficAlertDialog(remindCheckBox.isChecked());
	}

	final void markAgreed() {
		AppDataHolder.getInstance().getSettings().setAuthNetConnect(true);
	}

	public boolean getConfirmed() {
		return confirmed;
	}

	public void show() {
		dialog.show();
	}

}
