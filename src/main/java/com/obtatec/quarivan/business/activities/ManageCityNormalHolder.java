/*
 * Holder that marks a row inflated with the normal layout; the adapter reuses such rows only
 * outside edit mode.
 */
package com.obtatec.quarivan.business.activities;

/**
 * 普通模式下用于管理城市列表项的持有者。
 */
class ManageCityNormalHolder extends ManageCityItemHolder {
    final ManageCityActivity activity;

    /**
     * 构造函数。
     * @param activity 使用该持有者的Activity
     */
    ManageCityNormalHolder(ManageCityActivity activity) {
        super(activity);
        this.activity = activity;
    }
}
