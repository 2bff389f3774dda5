/*
 * Dialog that shows a message in its own layout's text view. The message is kept in a field, so a
 * message set before onCreate inflates the view is applied there, and one set later updates the
 * view directly.
 */
package com.obtatec.quarivan.widget;

import lorrotia.app.x;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obtatec.quarivan.R;

public class MessageDialog extends x {

	private CharSequence mMessage;

	private TextView messageView;

	public MessageDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_message);
		messageView = (TextView) findViewById(R.id.message);
		
		if (mMessage != null)
			messageView.setText(mMessage);
	}

	@Override
	public void setMessage(CharSequence message) {
		super.setMessage(message);
		this.mMessage = message;
		if (messageView != null) {
			messageView.setText(mMessage);
		}
	}

}
