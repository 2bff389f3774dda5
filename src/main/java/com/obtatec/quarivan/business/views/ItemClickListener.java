/*
 * Handles a tap anywhere on a choice row. It records the position, closes the dialog and always
 * applies the selection, even when the value is unchanged.
 */
package com.obtatec.quarivan.business.views;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener
{
	final ChoiceDialog owner;

	ItemClickListener(ChoiceDialog choiceDialog)
	{
		owner = choiceDialog;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        owner.selectedIndex = position;
        owner.dialog.dismiss();
        owner.adapter.applySelection(owner.selectedIndex);
    }
}
