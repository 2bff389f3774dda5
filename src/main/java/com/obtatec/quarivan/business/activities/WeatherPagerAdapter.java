/*
 * Supplies ViewPager pages from a list of text values. instantiateItem inflates a new
 * weather_pager_item view, sets its time text from the list entry and adds it to the pager, and
 * destroyItem removes that view again. The view itself serves as the key object, which is why
 * isViewFromObject compares by identity.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatec.quarivan.R;

import java.util.ArrayList;

/**
 * ViewPager的视图填充器，每一页显示数据集中对应的一段文本。
 */
class WeatherPagerAdapter extends PagerAdapter {
    @SuppressWarnings("unused")
    private static final String TAG = "Weather_PagerAdapterImpl";
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * This empty list is replaced by the constructor's argument. The caller's list is kept, not
     * copied, so changes to it must be followed by notifyDataSetChanged.
     */
    private ArrayList pages = new ArrayList();

    /**
     * 构造函数。
     * 
     * @param arraylist 初始化时ViewPager的数据集
     * @param context 该Adapter使用者所在的上下文
     */
    public WeatherPagerAdapter(ArrayList arraylist, Context context) {
        pages = arraylist;
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 销毁位于position位置的页面。
     * 
     * @param v ViewGroup对象，这里是ViewPager
     * @param position 位于数组中的位置
     * @param view 需要移除的页面视图
     */
    @Override
    public void destroyItem(ViewGroup v, int position, Object view) {
        ViewPager pager = (ViewPager) v;
        // The object passed in is the view returned by instantiateItem, so it can be removed
        // directly.
        pager.removeView((View) view);
    }

    /**
     * 获取页面数量。
     */
    @Override
    public int getCount() {
        return pages.size();
    }
    
    /**
     * 判断视图是否与给定的对象对应。
     * @param view 页面视图
     * @param object instantiateItem返回的对象
     * @return 两者相同时返回true
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * 初始化position位置的界面。
     * @param v ViewGroup，这里是ViewPager
     * @param position 数据项所在数据集中的位置
     * @return View，经由初始化得到的视图
     */
    @Override
    public Object instantiateItem(ViewGroup v, int position) {
        View view = mLayoutInflater.inflate(R.layout.weather_pager_item, null);
        
        TextView time = (TextView) view.findViewById(R.id.time);
        // Entries must be CharSequence values, or the cast throws ClassCastException.
        time.setText((CharSequence) pages.get(position));

        ViewPager pager = (ViewPager) v;
        pager.addView(view);
        return view;
    }
}
