/*
 * Cancel handler for the choice dialog: it closes the dialog and changes no setting.
 */
package com.obtatec.quarivan.business.views;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener
{
	final ChoiceDialog owner;

	DismissListener(ChoiceDialog choiceDialog)
	{
		owner = choiceDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
