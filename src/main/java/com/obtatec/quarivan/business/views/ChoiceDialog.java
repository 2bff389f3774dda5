/*
 * Builds and shows a single-choice settings dialog as soon as it is constructed. loadChoices picks
 * the label array, the value array, the title and the current value from prefKey. The adapter then
 * reads those arrays, so loadChoices must run before the adapter is created. The click listeners
 * write selectedIndex and call the adapter's applySelection.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoListView;

import android.content.Context;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.settings.UserSettings;

public class ChoiceDialog
{
    /**
     * May be null; the adapter checks for null before casting it to the fragment type for prefKey.
     */
    lorrotia.preference.y prefFragment;

    int entriesResId;

    int valuesResId;

    private int titleResId; 

    private Context mContext;

    private AmigoListView listView;

    lorrotia.app.q dialog;

    /**
     * Loaded once in the constructor; the adapter edits this object and saves it back.
     */
    UserSettings settings;

    ChoiceAdapter adapter;

    /**
     * Stored value of the chosen setting at open time; used to check the matching row and to skip
     * re-applying an unchanged choice from a radio tap.
     */
    String currentValue;

    /**
     * Written by both click listeners just before the dialog is dismissed.
     */
    int selectedIndex;

    /**
     * Only "temperature_unit", "animation_duration" and "update_frequency" are mapped; any other
     * key leaves the resource ids at 0 and currentValue null.
     */
    String prefKey;

    public ChoiceDialog(Context context, lorrotia.preference.y fragment, String key)
    {
        this.mContext = context;
        this.prefFragment = fragment;
        this.prefKey = key;
        this.settings = AppDataHolder.getInstance().getSettings().getSettings();
        init();
    }

    private void init()
    {
        loadChoices();

        listView = new AmigoListView(mContext);
        adapter = new ChoiceAdapter(this, mContext);
        listView.setAdapter(adapter);

        lorrotia.app.r builder = new lorrotia.app.r(mContext);

        builder.d(mContext.getResources().getString(titleResId))
                .f(listView)
                .b(R.string.cancel, new DismissListener(this));
        dialog = builder.ep();

        listView.setOnItemClickListener(new ItemClickListener(this));

        // Shown from inside the constructor, so creating a ChoiceDialog is enough to display it.
        dialog.show();
    }

    private void loadChoices()
    {
        if (prefKey.equals("temperature_unit"))
        {
            entriesResId = R.array.temperature_entries;
            valuesResId = R.array.temperature_values;
            titleResId = R.string.temperature_unit;
            currentValue = settings.getTemperatureUnit();
        }
        else if (prefKey.equals("animation_duration"))
        {
            entriesResId = R.array.animation_duration_entries;
            valuesResId = R.array.animation_duration_values;
            titleResId = R.string.animation_durations_title;
            currentValue = settings.getAnimationDuration();
        }
        else if (prefKey.equals("update_frequency"))
        {
            entriesResId = R.array.update_frequency_entries;
            valuesResId = R.array.update_frequency_values;
            titleResId = R.string.update_frequency;
            currentValue = settings.getUpdateFrequency();
        }
    }
}
