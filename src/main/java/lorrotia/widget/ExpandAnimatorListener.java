/*
 * When the animation ends, makes the view opaque and sets its layout height to the connector's
 * finalHeight, whatever value was last animated. Animator.cancel also reports end, so a cancelled
 * animation still lands on finalHeight. Start, repeat and cancel callbacks do nothing.
 */
package lorrotia.widget;

import android.animation.Animator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

class ExpandAnimatorListener
    implements android.animation.Animator.AnimatorListener
{

    final ViewGroup.LayoutParams params;
    final View view;
    final ExpandListConnector connector;

    ExpandAnimatorListener(ExpandListConnector expandlistconnector, View view1, ViewGroup.LayoutParams layoutparams)
    {
        connector = expandlistconnector;
        view = view1;
        params = layoutparams;
    }

    @Override
    public void onAnimationCancel(Animator animator)
    {
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        Log.v("AmigoExpandListConnector", "createExpandAnimaForView onAnimationEnd");
        view.setAlpha(1.0F);
        params.height = connector.finalHeight;
        view.setLayoutParams(params);
    }

    @Override
    public void onAnimationRepeat(Animator animator)
    {
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
    }
}
