/*
 * Backs the list in a ChoiceDialog. Its rows come from the dialog's label and value string arrays,
 * and the row whose value equals the dialog's currentValue gets a checked radio button. When a
 * choice is made, applySelection writes the picked value into the dialog's settings object for the
 * dialog's prefKey, saves it through AppDataHolder, and refreshes the matching preference fragment
 * when one was given.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoRadioButton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.fragments.AnimationPrefsFragment;
import com.obtatec.quarivan.business.fragments.AutoUpdatePrefsFragment;
import com.obtatec.quarivan.business.fragments.SettingPrefsFragment;
import com.obtatec.quarivan.framework.HeartbeatManager;

class ChoiceAdapter extends BaseAdapter
{
	final ChoiceDialog owner;

	private LayoutInflater mInflater;

	/**
	 * Row labels, index-aligned with entryValues; its length sets the row count, so the two arrays
	 * must be the same size or getView reads past the end of entryValues.
	 */
	private String[] entryLabels;

	private String[] entryValues;

	public ChoiceAdapter(ChoiceDialog choiceDialog, Context context)
	{
		owner = choiceDialog;
		entryLabels = context.getResources().getStringArray(choiceDialog.entriesResId);
		entryValues = context.getResources().getStringArray(choiceDialog.valuesResId);
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return entryLabels.length;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// A recycled row keeps its holder in the view tag; the child views are still looked up
		// again on every bind.
		final String value = entryValues[position];
		ChoiceViewHolder holder;
		if (null == convertView)
		{
			convertView = mInflater.inflate(R.layout.settings_choice_dialog_item, null);
			holder = new ChoiceViewHolder(this);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ChoiceViewHolder) convertView.getTag();
			convertView.setTag(holder);
		}

		holder.titleView = (TextView) convertView.findViewById(R.id.title);
		holder.summaryView = (TextView) convertView.findViewById(R.id.summary);
		holder.radioButton = (AmigoRadioButton) convertView.findViewById(R.id.radio);

		// A label holding '#' is split into a title and a visible summary: "Celsius#Metric"
		// becomes title "Celsius" and summary "Metric". With "a#b#c" the "c" is not shown, and a
		// label ending in '#' throws on index 1.
		if (entryLabels[position].contains("#"))              
		{
		    holder.titleView.setText(entryLabels[position].split("#")[0]);
		    holder.summaryView.setText(entryLabels[position].split("#")[1]);
		    holder.summaryView.setVisibility(View.VISIBLE);
		}
		else                                                  
		{
		    holder.titleView.setText(entryLabels[position]);
		    holder.summaryView.setVisibility(View.GONE);
		}
		// Compared against the value, not the label, so the check mark follows the stored setting.
		if (owner.currentValue.equals(value))             
		{
			holder.radioButton.setChecked(true);
		}
		else
		{
			holder.radioButton.setChecked(false);
		}
		// A new listener is bound on each bind, so a recycled radio button always reports the
		// position and value of its current row.
		holder.radioButton.setOnClickListener(new ChoiceClickListener(this, position, value));
		return convertView;
	}

	/**
	 * Only the three keys that ChoiceDialog loads are handled; any other key changes nothing.
	 */
	final void applySelection(int index)
	{
		if (owner.prefKey.equals("temperature_unit"))
		{
			owner.settings.setTemperatureUnit(entryValues[index]);
			// The settings object is changed in place first and then saved, so the save picks up
			// the new value.
			AppDataHolder.getInstance().getSettings().saveSettings(owner.settings);

			if (null != owner.prefFragment)
			{
				((SettingPrefsFragment) owner.prefFragment).updateTemperatureSummary();
				// The data service is re-enabled only when a fragment was passed in.
				AppDataHolder.getInstance().setDataServiceEnabled(true);
			}
		}
		else if (owner.prefKey.equals("animation_duration"))
		{
			owner.settings.setAnimationDuration(entryValues[index]);
			AppDataHolder.getInstance().getSettings().saveSettings(owner.settings);

			if (null != owner.prefFragment)
			{
				((AnimationPrefsFragment) owner.prefFragment).refreshDurationSummary();
			}
		}
		else if (owner.prefKey.equals("update_frequency"))
		{
			owner.settings.setUpdateFrequency(entryValues[index]);
			AppDataHolder.getInstance().getSettings().saveSettings(owner.settings);

			// Rescheduling happens whether or not a fragment exists, so the new interval takes
			// effect even without a settings screen.
			HeartbeatManager.getInstance().scheduleFromInterval();

			if (null != owner.prefFragment)
			{
				((AutoUpdatePrefsFragment) owner.prefFragment).refreshFrequencySummary();
			}
		}
	}
}
