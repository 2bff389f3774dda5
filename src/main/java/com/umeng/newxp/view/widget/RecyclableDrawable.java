package com.umeng.newxp.view.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * 可回收的位图：显示它的视图用setRecycled(true)登记、setRecycled(false)放下（见RecyclingImageView）；
 * 显示过之后再没有视图显示它时，位图被回收。
 */
public class RecyclableDrawable extends BitmapDrawable {
	private int displayCount;
	private boolean hasBeenDisplayed;

	public RecyclableDrawable(Resources res, Bitmap bitmap) {
		super(res, bitmap);
	}

	public synchronized void setRecycled(boolean displayed) {
		if (displayed) {
			displayCount++;
			hasBeenDisplayed = true;
		} else {
			displayCount--;
		}
		Bitmap bitmap = getBitmap();
		if (displayCount <= 0 && hasBeenDisplayed && bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
}
