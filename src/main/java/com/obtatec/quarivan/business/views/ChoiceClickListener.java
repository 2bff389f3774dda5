/*
 * Handles a tap on a row's radio button. It records the position and closes the dialog, and it
 * applies the value only when it differs from the one already stored.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener
{
	final int position;

	final String value;

	final ChoiceAdapter adapter;

	ChoiceClickListener(ChoiceAdapter adapter, int position, String value)
	{
		this.adapter = adapter;
		this.position = position;
		this.value = value;
	}

	@Override
	public void onClick(View view)
	{
		adapter.owner.selectedIndex = position;
		adapter.owner.dialog.dismiss();

		// Tapping the already checked option closes the dialog and leaves the settings and the
		// schedule untouched.
		if (!adapter.owner.currentValue.equals(value))
		{
			adapter.applySelection(position);
		}
	}
}
