/*
 * Shows one centered icon that starts as the idle level-list drawable. It can display progress
 * through the image level or switch to a frame animation. setProgress only changes the level of
 * whatever drawable is current, so after startCallAnimation, showIdle must run before progress
 * shows on the idle icon again.
 */
package com.lorrotia.internal.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import lorrotia.widget.R;

public class AmigoIntellegentCallView extends RelativeLayout{

	ImageView icon;
	AnimationDrawable animation;
	
	private static final int MAX_LEVEL = 9;
	
	public AmigoIntellegentCallView(Context context) {
		this(context, null);
	}
	
	public AmigoIntellegentCallView(Context context, AttributeSet attrs) {
		super(context, attrs);
		icon = new ImageView(context);
		// idle level-list icon
		icon.setImageResource(R.drawable.city_list_top_badge);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		icon.setLayoutParams(lp);
		addView(icon);
	}
	
	public void showIdle() {
		icon.setImageResource(R.drawable.city_list_top_badge);
	}
	
	/**
	 * Maps progress onto levels 0 to 9 by scaling by ten and truncating. For example, 0.55 gives
	 * 5.5 and then 5, while 1.0 gives 10, which the check below clamps to 9.
	 */
	public void setProgress(float progress) {
		// progress : 0 - 1
		int level = (int)(progress * (MAX_LEVEL + 1));
		if (level > MAX_LEVEL) {
			level = MAX_LEVEL;
		}
		icon.setImageLevel(level);
	}
	
	/**
	 * This replaces the current drawable, and the cast below requires the resource to inflate to
	 * an AnimationDrawable.
	 */
	public void startCallAnimation() {
		// animation-list drawable
		icon.setImageResource(R.drawable.circl_button_share_pressed);
		((AnimationDrawable)icon.getDrawable()).start();
	}
	
	@Override
	public boolean isLayoutRequested() {
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable img = getResources().getDrawable(R.drawable.city_list_top_badge);
		setMeasuredDimension(img.getIntrinsicWidth(), img.getIntrinsicHeight());
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
