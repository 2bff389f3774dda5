/*
 * Binds overseas city rows through SimpleAdapter, then marks the rows whose name matches a city
 * already added. The added-city list is read once in the constructor, so cities added later are
 * not marked until a new adapter is created. Each row's "overseas_cities" value is compared by
 * exact string equality with City.getName.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.CityDataController;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 海外城市列表的视图填充器，已添加的城市会显示标记图标。
 */
class OverseasCityAdapter extends SimpleAdapter {
    final OverseasCityActivity activity;
    /**
     * Same list as the SimpleAdapter data; getView reads the row names from it by position.
     */
    List cities = null;
    private List cityItems;
    
    /**
     * 公共构造函数,在Activity视图列表中使用。
     * 
     * @param activity 使用该填充器的Activity
     * @param context 所使用该ListView列表视图填充器的上下文
     * @param data 使用在列表视图中的数据
     * @param resource 指定列表项使用的布局（XML文件）
     * @param from 对应data中的元素
     * @param to 显示的UI控件
     */
    public OverseasCityAdapter(OverseasCityActivity activity, Context context, 
            List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
        this.activity = activity;
        cities = data;
        cityItems = CityDataController.getInstance().getCities(context);
        
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class handles recycling and the from/to text binding; only the mark and the
        // label width are adjusted here.
        View view = super.getView(position, convertView, parent);
        String citiesName = (String) ((Map) cities.get(position)).get("overseas_cities");
        Iterator iter = cityItems.iterator();
        // On the first match the mark is shown, the label gets width_2 and the loop stops. Each
        // non-match sets width_1 and hides the mark, so a row with no match ends up hidden with
        // width_1. With no added cities the loop body never runs, and the views keep their current
        // state.
        while (iter.hasNext()) {
            City cityItem = (City) iter.next();
            ImageView image = (ImageView) view.findViewById(R.id.image_info);
            TextView textview = (TextView) view.findViewById(R.id.text_info);
            if (cityItem.getName().equals(citiesName)) {
                image.setVisibility(View.VISIBLE);
                textview.setMaxWidth((int) activity.getResources().getDimension(R.dimen.add_citybutton_width_2));
                break;
            } else {
                textview.setMaxWidth((int) activity.getResources().getDimension(R.dimen.add_citybutton_width_1));
                image.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
