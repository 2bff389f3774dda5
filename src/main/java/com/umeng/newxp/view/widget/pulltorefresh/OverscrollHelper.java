package com.umeng.newxp.view.widget.pulltorefresh;

/**
 * 可刷新视图自己滚动越界时（如WebView在顶部再往下拉），把越界的距离交给外面的PullToRefreshBase显示为下拉。
 */
public class OverscrollHelper {

	/**
	 * @param scrollRange 内容可滚动的范围
	 * @param fuzzyThreshold 越界不到这么多时不算下拉
	 * @param scaleFactor 越界距离换算成下拉距离的比例
	 */
	public static void overScrollBy(PullToRefreshBase view, int deltaX, int scrollX, int deltaY, int scrollY,
			int scrollRange, int fuzzyThreshold, float scaleFactor, boolean isTouchEvent) {
		boolean vertical = view.getPullToRefreshScrollDirection() == PullToRefreshBase.Orientation.VERTICAL;
		int delta = vertical ? deltaY : deltaX;
		int scroll = vertical ? scrollY : scrollX;
		int newScroll = scroll + delta;
		if (isTouchEvent && !view.isRefreshing() && newScroll < -fuzzyThreshold && view.getMode().canPullFromStart()) {
			view.showPull((int) (-newScroll * scaleFactor));
		} else if (!isTouchEvent && newScroll > scrollRange + fuzzyThreshold) {
			view.showPull(0);
		}
	}
}
