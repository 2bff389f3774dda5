/*
 * One-method contract for views that clear their shown state; WeatherChartView implements it.
 */
package com.obtatec.quarivan.business.views;

/**
 * 天气显示空间，实现该接口去重置当前的布局
 */
public interface Resettable {
	public void reset();
}
