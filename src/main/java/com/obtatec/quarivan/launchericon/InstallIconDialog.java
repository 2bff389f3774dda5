/*
 * Builds the icon-APK install prompt once, in the constructor, from an inflated layout with close,
 * negative and positive buttons. Each button listener and the dismiss listener gets this wrapper
 * and nulls its package-visible dialog field. The positive button's listener also queues the
 * install task. show() displays the window and then widens it to nearly the full screen width.
 */
package com.obtatec.quarivan.launchericon;

import lorrotia.widget.AmigoButton;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

/**
 * Dialog that offers to install the launcher icon APK.
 */
class InstallIconDialog {

	private static final String TAG = "Weather_InstallIconApkDialog";

	/**
	 * Set only by buildDialog and cleared by the listeners. show() therefore works only before any
	 * dismissal; once the field is cleared it would dereference null.
	 */
	Dialog dialog;
	private Context context;

	InstallIconDialog(Context context) {
		this.context = context;
		buildDialog();

	}

	private void buildDialog() {
		dialog = new Dialog(context, R.style.CustomerDialog);
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater
				.inflate(R.layout.install_icon_apk_dialog_layout, null);
		final ImageButton btnClose = (ImageButton) view
				.findViewById(R.id.btn_close);
		final Drawable btnCloseBackground = context.getResources().getDrawable(
				R.drawable.dialog_close_button);
		btnClose.setBackgroundDrawable(DisplayUtils.createStateDrawable(
				context, btnCloseBackground));
		btnClose.setOnClickListener(new CloseClickListener(this));
		dialog.setOnDismissListener(new DialogDismissListener(this));

        AmigoButton negativeButton = (AmigoButton) view.findViewById(R.id.negativeButton);
        negativeButton.setOnClickListener(new DialogDismissClickListener(this));
        final AmigoButton positiveButton = (AmigoButton) view.findViewById(R.id.positiveButton);
        positiveButton.setOnClickListener(new InstallClickListener(this));
		dialog.setContentView(view);

	}

	void show() {
		dialog.show();
		final WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		final Display display = wm.getDefaultDisplay();

		WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
		// Leaves a 20 dp margin in total. If dipToPx returns 60 for 20 dp, a 1080 px wide display
		// gives a 1020 px window.
		wl.width = display.getWidth() - DisplayUtils.dip2px(context, 20.0F);
		dialog.getWindow().setAttributes(wl);
	}
}
