/*
 * Feeds each animation frame's Integer value into the stretch animation's currentHeight and
 * applies it to the view.
 */
package lorrotia.widget;

import android.animation.ValueAnimator;

class StretchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
      final StretchAnimationManager owner;
      final StretchAnimation animation;

      StretchUpdateListener(StretchAnimationManager manager, StretchAnimation animation) {
          this.owner = manager;
          this.animation = animation;
      }

      public void onAnimationUpdate(ValueAnimator animator) {
          // Assigning the field before calling applyCurrentHeight is required, because that method
          // reads currentHeight to decide whether to relayout.
          this.animation.currentHeight = ((Integer)animator.getAnimatedValue()).intValue();
          this.animation.applyCurrentHeight();
      }
  }
