/*
 * Action item that opens an activity with a fixed intent. The drawable argument is stored as the
 * item's index, and the view stays null.
 */
package com.umeng.newxp.view.common.actionbar;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class IntentActionItem extends BaseActionItem {

	private Context context;
	private Intent intent;

	public IntentActionItem(Context context, Intent intent, int drawable) {
		super(drawable);

		this.context = context;
		this.intent = intent;
	}

	@Override
	public void performAction(View view) {
		try {
			// Only ActivityNotFoundException is caught and shown as a toast; any other exception
			// from startActivity propagates to the caller.
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "failed to open intent",
					Toast.LENGTH_SHORT).show();
		}
	}

}
