/*
 * Scroll listener that rebuilds the bottom bar's TOP tab when the MainFragment's content leaves or
 * returns to the top. It keeps the last position in the fragment's shared pendingIndex field.
 */
package com.taobao.munion.ewall2;

import com.umeng.common.ufp.ResourceHelper;

class TopButtonVisibilityListener implements ScrollListener
{
	final MainFragment fragment;

	TopButtonVisibilityListener(MainFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onScrollExtentChanged(int scrollX, int top)
	{
		// Resources and the activity are only touched while the fragment is attached.
		if (fragment.isAdded())
		{
			if (top > 0)
			{
				// A pendingIndex at or below zero marks the top-of-page state, so the tab is
				// rebuilt only on the first scroll away, not on every scroll event.
				if (fragment.pendingIndex <= 0)
				{
					fragment.pendingIndex = top;
					fragment.bottomBar.updateTab(new TabItem("TOP", 4).setLabelAndIcon("回顶部",
							fragment.getResources().getDrawable(
									ResourceHelper.getInstance(fragment.getActivity()).getDrawable("munion_bottombar_top"))));
				}
			}
			else if (fragment.pendingIndex > 0)
			{
				fragment.pendingIndex = top;
				fragment.bottomBar.updateTab(new TabItem("TOP", 4).setLabelAndIcon("回顶部",
						fragment.getResources().getDrawable(
								ResourceHelper.getInstance(fragment.getActivity()).getDrawable("munion_bottombar_top"))));
			}
		}
	}

}
