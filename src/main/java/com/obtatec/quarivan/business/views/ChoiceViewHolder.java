/*
 * Holds the title, summary and radio views of one choice row; ChoiceAdapter keeps it in that row's
 * tag.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoRadioButton;

import android.widget.TextView;

class ChoiceViewHolder
{
	AmigoRadioButton radioButton;

	TextView titleView;

	TextView summaryView;

	final ChoiceAdapter owner;

	ChoiceViewHolder(ChoiceAdapter choiceAdapter)
	{
		owner = choiceAdapter;
	}
}
