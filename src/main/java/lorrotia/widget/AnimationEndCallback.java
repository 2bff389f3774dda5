/*
 * Waits for an animation to finish and then hands the owning ToolbarAnimator the list of items
 * that were animated, so the owner can settle them. The start, repeat and cancel callbacks do
 * nothing.
 */
package lorrotia.widget;

import android.animation.Animator;

import java.util.List;

class AnimationEndCallback implements Animator.AnimatorListener {
    final ToolbarAnimator owner;
    final List items;

    AnimationEndCallback(ToolbarAnimator toolbarAnimator, List animatedItems) {
        owner = toolbarAnimator;
        items = animatedItems;
    }

    public void onAnimationCancel(Animator animator) {
    }

    /**
     * Android's Animator also calls onAnimationEnd after a cancel, so the items are finished in
     * that case too.
     */
    public void onAnimationEnd(Animator animator) {
        owner.finishItemAnimation(items);
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
