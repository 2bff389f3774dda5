/*
 * Supplies the guide screen's ViewPager pages, one inflated page per image resource id. Each page
 * shows its image. Only the last page shows a styled try-now button, whose click listener receives
 * this adapter. The adapter adds pages to the pager and removes them itself, and each page object
 * is the view it returns, so isViewFromObject matches them by identity.
 */
package com.obtatec.quarivan;

import lorrotia.widget.AmigoButton;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obtatec.quarivan.business.activities.GuideActivity;
import com.obtatec.framework.image.BitmapUtils;
import com.obtatec.framework.log.Logger;

public class GuidePagerAdapter extends PagerAdapter {
	GuideActivity activity;

	private final int[] imageIds;
	private LayoutInflater inflater;

	public GuidePagerAdapter(int[] imageIds, GuideActivity activity) {
		// Copied so later changes to the caller's array don't alter the page count or the images.
		this.imageIds = imageIds.clone();
		this.activity = activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public Object instantiateItem(View viewPager, int position) {
		View view = inflater.inflate(R.layout.guide_pager_entry, null);
		View tryNowLayout = view.findViewById(R.id.guide_try_now_btn);
		// With 3 images only position 2 shows the button; INVISIBLE keeps the button's space on
		// the other pages.
		if (position == imageIds.length - 1) {
			tryNowLayout.setVisibility(View.VISIBLE);
			setupButton((AmigoButton) tryNowLayout);
		} else {
			tryNowLayout.setVisibility(View.INVISIBLE);
		}
		ImageView imageView = (ImageView) view
				.findViewById(R.id.guide_page_image);
		imageView.setImageResource(imageIds[position]);
		if (viewPager instanceof ViewPager) {
			((ViewPager) viewPager).addView(view);
		}
		Logger.verbose("xxxx", "position = " + position + "," + imageIds.length);
		return view;
	}

	private void setupButton(AmigoButton btn) {
		btn.setBackgroundDrawable(BitmapUtils.createStateDrawable(activity,
				activity.getResources().getDrawable(
						R.drawable.guide_try_now_btn_bg)));
		btn.setOnClickListener(new WeatherEntryClickListener(this));
	}

	@Override
	public int getCount() {
		// A null array reports zero pages instead of throwing.
		return imageIds != null ? imageIds.length : 0;
	}

	@Override
	public void destroyItem(android.view.View viewPager, int position, Object object) {
		if (viewPager instanceof ViewPager) {
			((ViewPager) viewPager).removeView((View) object);
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
