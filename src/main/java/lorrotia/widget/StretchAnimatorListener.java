/*
 * Tracks one stretch animation's life on its manager. Start sets animating. End resets the
 * animation, restores the view's original layout height, clears animating and sets finished.
 */
package lorrotia.widget;

import android.animation.Animator;

class StretchAnimatorListener implements Animator.AnimatorListener {
    final StretchAnimationManager owner;
    final StretchAnimation animation;

    StretchAnimatorListener(StretchAnimationManager manager, StretchAnimation animation) {
        this.owner = manager;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The tracked height goes back to the measured start height, while the layout height goes
        // to the originally supplied value. The two can differ, for example when the original
        // layout height was a wrap or match constant.
        this.animation.currentHeight = this.animation.startHeight;
        this.animation.restoreOriginalHeight();
        owner.animating = false;
        owner.finished = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }
}
