/*
 * Holder that marks a row inflated with the edit layout; ManageCityAdapter tests for this class to
 * decide whether a recycled row can be reused.
 */
package com.obtatec.quarivan.business.activities;

/**
 * 编辑模式下管理城市列表项使用的数据持有者。
 */
class ManageCityEditHolder extends ManageCityItemHolder {
    final ManageCityActivity activity;

    /**
     * 构造函数，初始化管理城市的编辑模式列表项。
     * 
     * @param activity 使用该持有者的Activity
     */
    ManageCityEditHolder(ManageCityActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
