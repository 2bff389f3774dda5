package com.lorrotia.internal.app;

import android.widget.ListView;

/**
 * 为将要显示在列表中的视图提供回调接口
 */
public interface OnListInflatedListener {
    /**
     * 这个回调告知客户端放置在列表中的视图数据，允许编辑查看数据是如何显示的
     *
     * @param list 在列表项中显示自定义视图的列表视图
     */
    public void onListInflated(ListView list);
}
