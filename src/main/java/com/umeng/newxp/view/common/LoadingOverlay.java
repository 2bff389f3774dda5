/*
 * Shows an animated loading image centered over a container. The constructor builds a full-size
 * relative layout holding a 60dp image once; show attaches it to the container and starts the
 * loading animation, and hide detaches it. The shown flag is the only state shared between calls
 * and makes repeated show or hide calls do nothing. OverlayAnimationListener calls hide when the
 * animation ends, so the overlay removes itself after the animation finishes unless hidden
 * earlier.
 */
package com.umeng.newxp.view.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.common.util.DensityUtils;
import com.umeng.newxp.res.AnimIds;
import com.umeng.newxp.res.DrawableIds;

public class LoadingOverlay {
	private ViewGroup container;
	/**
	 * True only while overlayLayout is attached to container; it prevents adding a view that
	 * already has a parent, which ViewGroup.addView rejects.
	 */
	private boolean shown;

	private Context context;

	private ImageView image;

	private RelativeLayout overlayLayout;

	public LoadingOverlay(Context context, ViewGroup container) {
		this.container = container;
		this.context = context;

		image = new ImageView(this.context);
		Drawable drawable = this.context.getResources().getDrawable(
				DrawableIds.loading(this.context));
		image.setImageDrawable(drawable);

		shown = false;

		new DensityUtils(this.context);
		// Side length of the image in pixels, 60dp converted; DensityUtil is constructed just
		// before the static dipToPx call.
		int length = DensityUtils.dipToPx(60);
		RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(length, length);
		ll.addRule(RelativeLayout.CENTER_IN_PARENT);
		overlayLayout = new RelativeLayout(this.context);
		overlayLayout.addView(image, ll);
	}

	public void show() {
		if (!shown) {
			shown = true;
			final ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// MATCH_PARENT in both directions makes the overlay cover the whole container, so the
			// CENTER_IN_PARENT rule centers the image in it.
			container.addView(overlayLayout, lparams);
			overlayLayout.setVisibility(View.VISIBLE);
			Animation anim = AnimationUtils.loadAnimation(context,
					AnimIds.loading(context));
			// A linear interpolator runs the animation at a constant rate.
			anim.setInterpolator(new LinearInterpolator());
			anim.setAnimationListener(new OverlayAnimationListener(this));
			image.startAnimation(anim);
		}
	}

	public void hide() {
		if (shown) {
			shown = false;
			// Only the overlay layout is removed; the image and layout are kept for the next show.
			container.removeView(overlayLayout);
		}
	}
}
