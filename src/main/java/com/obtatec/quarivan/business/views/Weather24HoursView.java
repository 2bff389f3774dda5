/*
 * Shows hourly forecast rows in a horizontal strip. bindWeather walks the time-sorted hour
 * entries, puts live temperature and condition into the hour containing the update time, and fills
 * missing hours with copies of the previous entry stamped at each absent hour. A row is rebound in
 * place if a child already exists at that index, else inflated, and leftover children are removed.
 * onFinishInflate must run first to get the inflater and container; until then bindWeather returns
 * early.
 */
package com.obtatec.quarivan.business.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarivan.library.data.DailyForecast;
import com.quarivan.library.data.DataUtils;
import com.quarivan.library.data.HourlyList;
import com.quarivan.library.data.WeatherTypeMatcher;
import com.quarivan.library.info.CurrentConditions;
import com.quarivan.library.info.HourlyInfo;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.resources.WeatherIconMapper;
import com.obtatec.quarivan.framework.utils.TimeDefinition;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * 自定义View，显示24小时气温变化情况。基于HorizontalScrollView设计，允许水平方向滑动。
 * 时间已经从小到大排序
 */
public class Weather24HoursView extends HorizontalScrollView {

    private static final int ONE_HOUR_SECONDS = 60 * 60;    //一个小时秒

    private static final String TAG = "Weather24HoursView";

    private LinearLayout hoursContainer;

    private LayoutInflater mLayoutInflater;                 //转换器

    /**
     * Field initializers run after the super constructor, so this holds the context given to the
     * constructor.
     */
    private Context mContext = getContext();

    public Weather24HoursView(Context context) {
        super(context);
    }

    public Weather24HoursView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Weather24HoursView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 找到并保存用来存放24小时item的容器
     */
    private void findHoursContainer() {
        this.hoursContainer = (LinearLayout) findViewById(R.id.hours_container);
    }

    private void addHourItem(HourlyInfo hourInfo, int index) {
        // Rows at existing indexes are rebound and only missing ones are inflated; extra children
        // beyond the new count are removed by bindWeather.
        View viewAt = hoursContainer.getChildAt(index);
        if (viewAt != null) {
            bindHourItem(hourInfo, index, viewAt);
        } else {
            LinearLayout newItem = createHourItem(hourInfo, index);
            hoursContainer.addView(newItem, index);
        }
    }

    private void bindHourItem(HourlyInfo hourInfo, int index, View bindItem) {
        String hourStr = "";
        // Seconds elapsed since the hour began, by the device clock.
        long diff = (System.currentTimeMillis() / 1000) - hourInfo.getTime();
        try {
            // An hour that began less than an hour ago shows the "now" label and schedules a
            // scroll to its row 100 ms later. Any other hour shows its formatted time. An
            // exception leaves the label empty.
            if (diff <= 0 || diff >= ONE_HOUR_SECONDS) {
                hourStr = DataUtils.formatHourMinute(hourInfo.getTime());
            } else {
                hourStr = mContext.getResources().getString(R.string.now);
                AppDataHolder.getInstance().getHandler().postDelayed(new ScrollToPositionTask(Weather24HoursView.this, index, bindItem), 100);
            }
        } catch (Exception e) {
        }

        // Hours that began an hour or more ago are dimmed to half opacity. For an hour at 10:00, a
        // clock of 10:30 gives diff 1800, "now" and full opacity; at 11:15, diff 4500 gives the
        // formatted time and 0.5.
        bindItem.setAlpha(diff >= ONE_HOUR_SECONDS ? 0.5F : 1.0F);
        ((TextView) bindItem.findViewById(R.id.hour)).setText(hourStr);        //时间
        ((TextView) bindItem.findViewById(R.id.temp)).setText(hourInfo.getTemperature());  //温度
        //天气图片
        Date date = new Date(hourInfo.getTime() * 1000L);
        int hour = date.getHours();
        WeatherTypeMatcher matcher = WeatherTypeMatcher.getInstance();
        int type = matcher.classify(hourInfo.getWeatherType());
        int iconRes = TimeDefinition.getInstance().isDaytimeAt(hour, true)
                ? WeatherIconMapper.getInstance().getDayIcon(type)
                : WeatherIconMapper.getInstance().getNightIcon(type);
        ((ImageView) bindItem.findViewById(R.id.image)).setImageResource(iconRes);

    }

    /**
     * 创建Item对象
     *
     * @param hourInfo
     * @param index
     * @return
     */
    private LinearLayout createHourItem(HourlyInfo hourInfo, int index) {
        // Inflated without a parent; addHourItem attaches it at the right index.
        LinearLayout hourItem = (LinearLayout) mLayoutInflater.inflate(
                R.layout.hour_item, null);
        bindHourItem(hourInfo, index, hourItem);
        return hourItem;
    }

    public void bindWeather(DailyForecast dailyForecast) {
        HourlyList hourList = dailyForecast.getTwentyFourInfo();
        if (hourList == null || hoursContainer == null) {
            return;
        }
        int count = 0;
        List<HourlyInfo> sortedInfos = hourList.getSortedInfos();
        // The reference time is the forecast's update time, parsed with the GMT+8 format and kept
        // in seconds. If parsing fails it stays 0, so no hour gets live data.
        long now = 0;
        try {
            DateFormat iso8601DateFormat = DataUtils.createGmt8Format(null);
            now = iso8601DateFormat.parse(dailyForecast.getUpdateTime()).getTime() / 1000;
        } catch (ParseException e) {
        }
        // Requires at least one sorted entry; the first one anchors the hourly grid.
        HourlyInfo lastHour = sortedInfos.get(0);//第一个
        long start = lastHour.getTime();
        int size = sortedInfos.size();
        for (int i = 0; i < size && count < 24; i++) {
            HourlyInfo hour = sortedInfos.get(i);           //第（i+1）个小时
            long diff = now - hour.getTime();
            // Only the entry whose hour contains the update time takes the live temperature and
            // weather state.
            if (diff >= 0 && diff < ONE_HOUR_SECONDS) {
                CurrentConditions conditions = dailyForecast.getLiveData();
                if (conditions != null) {
                    hour.setTemperature(conditions.getTemperature());   //更新温度
                    hour.setWeatherState(conditions.getWeatherStateRaw());   //天气代码
                }
            }
            // Expected time of row count on a one-hour grid from the first entry. With entries at
            // 10:00, 11:00 and 14:00, the 14:00 entry finds last at 12:00, so copies of the 11:00
            // entry are added at 12:00 and 13:00, giving 5 rows. The 24-row cap is checked only
            // before each entry, so filled gaps are not capped by it.
            long last = start + count * ONE_HOUR_SECONDS;   //按整小时推算的时间，数据中可能缺少某些小时
            long slutTilTime = hour.getTime();
            while (slutTilTime > last) {
                HourlyInfo tempHour = lastHour.copy();    //补齐缺少的小时
                tempHour.setTime(last);                 //修改时间，温度用上一个温度补齐
                addHourItem(tempHour, count);
                last = last + ONE_HOUR_SECONDS;
                count++;
            }
            addHourItem(hour, count);
            count++;
            lastHour = hour;
        }
        // Removes rows left from an earlier, longer bind.
        if (hoursContainer.getChildCount() > count) {
            hoursContainer.removeViews(count, hoursContainer.getChildCount() - count);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Renders the view without an offscreen layer.
        setLayerType(View.LAYER_TYPE_NONE, null);
        this.mLayoutInflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        findHoursContainer();
    }
}
