/*
 * Ties the page background's alpha to how far the city list has scrolled. It reports the value,
 * together with the list's city tag, to the hosting ObviTecWeatherActivity.
 */
package com.obtatec.quarivan;

import android.view.View;
import android.widget.AbsListView;

import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.framework.log.Logger;

class PaperScrollListener implements AbsListView.OnScrollListener
{
	final SourcePaperAdapter adapter;

	PaperScrollListener(SourcePaperAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		View currentView = view.getChildAt(0);
		if (currentView != null) {
			// A height of 0 before layout is skipped, which avoids dividing by zero below.
			int left = view.getHeight();
			Logger.V("SourcePaperAdapter", "height = " + left + ", " +currentView.getBottom()+", "+firstVisibleItem);
			// alpha follows the bottom edge of the first visible child relative to the list height
			if (left > 0) {
				// Once the header row has scrolled off, the alpha is 0. With two rows and a height
				// of 800, alpha = (bottom - 600) / 200, so a bottom of 700 gives 0.5. With three
				// rows it is (bottom - 200) / 600, so a bottom of 500 gives 0.5.
				if (firstVisibleItem == 1) {
					((ObviTecWeatherActivity)adapter.mContext).applyBackgroundAlpha(0f, (String)view.getTag());
				} else if (totalItemCount == 2){
					((ObviTecWeatherActivity)adapter.mContext).applyBackgroundAlpha(((float)currentView.getBottom() - (float)left * 3/4) / ((float)left / 4), (String)view.getTag());
				} else {
					((ObviTecWeatherActivity)adapter.mContext).applyBackgroundAlpha(((float)currentView.getBottom() - (float)left/4) / ((float)left * 3/4), (String)view.getTag());
				}
			}
		}
	}

}
