/*
 * Runs on the guide activity's handler. It clears the guide image background and updates the
 * show-guide setting through incrementShowGuide(false). It then opens ObviTecWeatherActivity when
 * at least one city is stored, or ChooseCityActivity when none is, and finishes the guide.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.city.City;
import com.obtatec.quarivan.city.CityDataController;
import com.obtatec.framework.component.BaseActivity;

import java.util.List;

/**
 * 引导页点击后延迟执行的导航任务。将背景换成透明后，
 * 已有城市时导航至首页，否则导航至城市选择页。
 */
class NewGuideNavigateTask implements Runnable {
    final NewGuideClickListener parent;

    /**
     * 构造函数。
     * 
     * @param parent 使用该任务的监听器
     */
    NewGuideNavigateTask(NewGuideClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        parent.activity.guideImage.setBackgroundResource(android.R.color.transparent);
        AppDataHolder.getInstance().getSettings().incrementShowGuide(false);
        BaseActivity activity = parent.activity;
        List<City> cityList = CityDataController.getInstance().getCities(activity);

        // An empty city list sends the user to the city chooser instead of the main weather page.
        if (cityList.size() != 0) {
            activity.startActivity(new Intent(activity, ObviTecWeatherActivity.class));
        } else {
            activity.startActivity(new Intent(activity, ChooseCityActivity.class));
        }
        
        // finish runs after either start, which removes the guide from the back stack.
        activity.finish();
    }
}
