/*
 * Supplies the city-management list from activity.cityList, where each entry is a map of row
 * values. getView picks one of two row layouts by the activity's edit mode and reuses a recycled
 * row only when its holder type matches that mode. It then binds the name, weather text, icon and
 * temperature, marks the first row as the default city, and flags located cities.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.util.FeatureGate;

/**
 * Adapter for city management.
 */
class ManageCityAdapter2 extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Holds the holder bound by the latest getView call; getItem returns it for any position.
     */
    private BaseViewHolder currentHolder;

    final ManageCityActivity activity;

    public ManageCityAdapter2(ManageCityActivity activity, Context context) {
        super();
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public BaseViewHolder getItem(int position) {
        return currentHolder;
    }

    @Override
    public int getCount() {
        // Returns one row per cityList entry; the list is read live, so the adapter must be
        // notified after the list changes.
        return activity.cityList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;

        // Edit mode uses manage_city_fragment2 with a ObviTecItemHolder; normal mode uses
        // manage_city_fragment with a ManageCityDefaultHolder. The holder is stored as the view's
        // tag so recycled rows can be told apart.
        if (convertView == null) {
            if (activity.isEditMode) {
                convertView = inflater.inflate(R.layout.manage_city_fragment2, null);
                holder = new ObviTecItemHolder(activity);
            } else {
                convertView = inflater.inflate(R.layout.manage_city_fragment, null);
                holder = new ManageCityDefaultHolder(activity);
            }
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
            // A recycled row built for the other mode is re-inflated. For example, after switching
            // to edit mode, a row tagged with ManageCityDefaultHolder fails the instanceof test
            // and gets the edit layout.
            if (activity.isEditMode) {
                if (!(holder instanceof ObviTecItemHolder)) {
                    convertView = inflater.inflate(R.layout.manage_city_fragment2, null);
                    holder = new ObviTecItemHolder(activity);
                    convertView.setTag(holder);
                }
            } else {
                if (holder instanceof ObviTecItemHolder) {
                    convertView = inflater.inflate(R.layout.manage_city_fragment, null);
                    holder = new ManageCityDefaultHolder(activity);
                    convertView.setTag(holder);
                }
            }
        }
        currentHolder = holder;

        // Views are looked up again on every bind, so the holder always points at this row's
        // current views.
        holder.cityNameView = (TextView) convertView.findViewById(R.id.cityName);
        holder.weatherView = (TextView) convertView.findViewById(R.id.weather);
        holder.weatherIconView = (ImageView) convertView.findViewById(R.id.weatherIcon);
        holder.temperatureView = (TextView) convertView.findViewById(R.id.temperature);
        holder.locationIconView = (ImageView) convertView.findViewById(R.id.locationIcon);
        holder.defaultIconView = (ImageView) convertView.findViewById(R.id.defaultCity);
        if (FeatureGate.isFeatureEnabled()) {
            holder.defaultIconView.setImageResource(R.drawable.ic_city_default);
        } else {
            holder.defaultIconView.setImageResource(R.drawable.ic_city_default_amigo);
        }

        holder.cityNameView.setText(activity.cityList.get(position)
                .get("cityName").toString());
        holder.weatherView.setText(activity.cityList.get(position).get("weather")
                .toString());
        // weatherimg holds a drawable resource id stored as text; parseInt turns it back into an
        // int, and a non-numeric value throws NumberFormatException.
        holder.weatherIconView.setImageResource(Integer.parseInt(activity.cityList.get(position)
                .get("weatherimg").toString()));
        holder.cityNameView.setSelected(true);
        holder.weatherView.setSelected(true);
        holder.temperatureView.setText(activity.cityList.get(position)
                .get("temperature").toString());
        holder.deleteView = (ImageView) convertView.findViewById(R.id.deleteCity);
        if (activity.isEditMode) {
            // Only edit-mode rows get a delete listener, built with this adapter and the row's
            // position.
            holder.deleteView.setOnClickListener(new ManageCityItemClickListener(this, position));
        }

        // Row 0 is treated as the default city. INVISIBLE on the other rows keeps the icon's
        // space, so rows stay aligned.
        if (position == 0) {
            holder.defaultIconView.setVisibility(View.VISIBLE);
        } else {
            holder.defaultIconView.setVisibility(View.INVISIBLE);
        }
        // isLocation must be stored as a Boolean; a missing value fails when unboxed.
        if ((Boolean) activity.cityList.get(position).get("isLocation")) {
            holder.locationIconView.setVisibility(View.VISIBLE);
        } else {
            holder.locationIconView.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
