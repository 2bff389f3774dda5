/*
 * Lists a fixed set of options, taken from paired label and value string arrays, as rows that each
 * have a radio button. The row whose value equals the stored update URL is checked. Tapping a
 * radio calls an ItemClickListener, which records the index and dismisses the host dialog before
 * calling applySelection. applySelection stores the chosen value, saves the settings, reloads
 * weather data and notifies the host's listener if one is set.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.WeatherDataManager;
import com.obtatec.quarivan.framework.settings.UserSettings;

class SettingsOptionAdapter extends BaseAdapter {
    final OptionPickerHost owner;
    private String[] labels;
    private String[] values;
    private LayoutInflater inflater;
    private UserSettings settings;

    public SettingsOptionAdapter(OptionPickerHost host, Context context) {
        this.owner = host;
        // Labels and values are matched by index, so both arrays need the same order and length;
        // getCount counts only the labels.
        labels = host.context.getResources().getStringArray(
                R.array.settingsOptionLabels);
        values = host.context.getResources().getStringArray(
                R.array.settingsOptionValues);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        settings = AppRuntime.getInstance().getConfig().getSettings();
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;
        if (convertView == null) {
            // The row is inflated without a parent, so the layout root's own layout params are not
            // applied.
            convertView = inflater.inflate(R.layout.settings_item, null);
            holder = new OptionViewHolder(this);
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
            convertView.setTag(holder);
        }

        holder.label = (TextView) convertView
                .findViewById(R.id.settings_item_text);
        holder.radio = (CustomRadioButton) convertView
                .findViewById(R.id.settings_item_radio);
        holder.label.setText(labels[position]);
        final String updateUrl = settings.getUpdateUrl();
        // One row is checked when the stored URL matches one of the values; if it matches none, no
        // row is checked.
        if (updateUrl.equals(values[position])) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }

        holder.radio.setOnClickListener(new ItemClickListener(this, position));

        return convertView;
    }

    final void applySelection(final int position) {
        settings.setUpdateUrl(values[position]);
        AppRuntime.getInstance().getConfig().save(settings);
        WeatherDataManager.getInstance().reload();
        // The listener is optional; when none is set, the settings are still saved and the data is
        // still reloaded.
        if (owner.listener != null) {
            owner.listener.onSelectionChanged();
        }
    }
}
