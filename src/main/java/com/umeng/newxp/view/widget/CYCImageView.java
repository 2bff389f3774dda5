package com.umeng.newxp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 墙上商品格里的图片：setRecyclable(true)时，视图离开窗口（行被滚出、被回收）就放下它的图片；
 * 行再被绑定时由ImageLoader重新加载。
 */
public class CYCImageView extends ImageView {
	private boolean recyclable;

	public CYCImageView(Context context) {
		super(context);
	}

	public CYCImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRecyclable(boolean recyclable) {
		this.recyclable = recyclable;
	}

	@Override
	protected void onDetachedFromWindow() {
		if (recyclable) {
			setImageDrawable(null);
		}
		super.onDetachedFromWindow();
	}
}
