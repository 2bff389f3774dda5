/*
 * Fills the manage-city list from the activity's cityDisplayList, where each entry is a Map keyed
 * by "cityName", "weather", "weatherimg", "temperature" and "isLocation". getView picks the edit
 * or normal row layout from activity.editing, keeps a holder in each row's tag, and rebinds every
 * child view on each call. The holder field is shared state that every getView call overwrites,
 * and getItem returns it through getHolder.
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
import com.obtatec.quarivan.framework.utils.LanguageUtils;

import java.util.Map;

/**
 * 管理城市界面的视图填充器，负责把数据填充到城市列表中。
 */
class ManageCityAdapter extends BaseAdapter {
    final ManageCityActivity activity;
    private LayoutInflater mInflater;
    private ManageCityItemHolder holder;
    
    /**
     * 初始化管理城市列表填充器。
     * 
     * @param activity 使用该适配器的Activity
     * @param context 上下文
     */
    public ManageCityAdapter(ManageCityActivity activity, Context context) {
        this.activity = activity;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * 获取当前的视图持有者。
     * @return 最近一次填充使用的视图持有者
     */
    public ManageCityItemHolder getHolder(int position) {
        return holder;
    }
    
    @Override
    public int getCount() {
        // The row count follows cityDisplayList directly, so any change to that list must be
        // followed by notifyDataSetChanged, as the delete, move and update code do.
        return activity.cityDisplayList.size();
    }

    @Override
    public Object getItem(int position) {
        return getHolder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // A fresh row gets the layout for the current mode, and the holder's class records
            // which layout the row was built with.
            if (activity.editing) {
                view = mInflater.inflate(R.layout.city_list_item_edit, null);
                holder = new ManageCityEditHolder(activity);
            } else {
                view = mInflater.inflate(R.layout.city_list_item_normal, null);
                holder = new ManageCityNormalHolder(activity);
            }
            view.setTag(holder);
        } else {
            holder = (ManageCityItemHolder) view.getTag();
            // A recycled row built for the other mode is not reused. For example, a normal row
            // handed back after enterEditMode fails the instanceof check and is replaced by a
            // newly inflated edit row.
            if (activity.editing) {
                if (!(holder instanceof ManageCityEditHolder)) {
                    view = mInflater.inflate(R.layout.city_list_item_edit, null);
                    holder = new ManageCityEditHolder(activity);
                    view.setTag(holder);
                }
            } else {
                if (holder instanceof ManageCityEditHolder) {
                    view = mInflater.inflate(R.layout.city_list_item_normal, null);
                    holder = new ManageCityNormalHolder(activity);
                    view.setTag(holder);
                }
            }
        }
        
        // Children are looked up on every call, not only when a holder is created, so both fresh
        // and reused holders end up pointing at this row's views.
        holder.cityNameView = (TextView) view.findViewById(R.id.cityName);
        holder.weatherView = (TextView) view.findViewById(R.id.textView);
        holder.weatherIcon = (ImageView) view.findViewById(R.id.imageView);
        holder.temperatureView = (TextView) view.findViewById(R.id.temperature);
        holder.locationIcon = (ImageView) view.findViewById(R.id.locationIcon);
        holder.topBadge = (ImageView) view.findViewById(R.id.setTopView);
        if (LanguageUtils.isChineseLanguage()) {
            holder.topBadge.setImageResource(R.drawable.city_list_top_badge_localized);
        } else {
            holder.topBadge.setImageResource(R.drawable.city_list_top_badge);
        }
        
        // Each value is read with toString, so a missing key throws NullPointerException instead
        // of showing blank text.
        holder.cityNameView.setText(((Map) activity.cityDisplayList.get(position)).get("cityName").toString());
        holder.weatherView.setText(((Map) activity.cityDisplayList.get(position)).get("weather").toString());
        // "weatherimg" must hold the decimal string of a drawable resource id; any other text
        // makes parseInt throw NumberFormatException.
        holder.weatherIcon.setImageResource(Integer.parseInt(((Map) activity.cityDisplayList.get(position)).get("weatherimg").toString()));
        holder.cityNameView.setSelected(true);
        holder.weatherView.setSelected(true);
        holder.temperatureView.setText(((Map) activity.cityDisplayList.get(position)).get("temperature").toString());
        
        holder.deleteButton = (ImageView) view.findViewById(R.id.delete_city);
        // The delete listener is set only in edit mode. It captures position now, so it stays
        // correct only until the list changes and getView runs again.
        if (activity.editing) {
            holder.deleteButton.setOnClickListener(new ManageCityDeleteClickListener(this, position));
        }
        
        // Only the first row shows the badge; INVISIBLE keeps the badge's space in the other rows.
        if (position == 0) {
            holder.topBadge.setVisibility(View.VISIBLE);
        } else {
            holder.topBadge.setVisibility(View.INVISIBLE);
        }

        // "isLocation" must hold a Boolean, because a missing value fails when it is unboxed.
        if ((Boolean) ((Map) activity.cityDisplayList.get(position)).get("isLocation")) {
            holder.locationIcon.setVisibility(View.VISIBLE);
        } else {
            holder.locationIcon.setVisibility(View.INVISIBLE);
        }
        
        return view;
    }
}
