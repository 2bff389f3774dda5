/*
 * Animates a view's height. On each animation frame it writes the animator's current value into
 * the held layout params and sets them back on the view, so the view lays out again at the new
 * height.
 */
package lorrotia.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

class LayoutHeightUpdater implements ValueAnimator.AnimatorUpdateListener {
  final ToolbarAnimator owner;
  final ViewGroup.LayoutParams layoutParams;
  final View view;

  LayoutHeightUpdater(ToolbarAnimator toolbarAnimator, ViewGroup.LayoutParams params, View target) {
    owner = toolbarAnimator;
    layoutParams = params;
    view = target;
  }

  public void onAnimationUpdate(ValueAnimator animator) {
    // The cast needs the animator to produce Integer values; any other value type throws
    // ClassCastException here.
    layoutParams.height = (((Integer)animator.getAnimatedValue()).intValue());
    view.setLayoutParams(layoutParams);
  }
}
