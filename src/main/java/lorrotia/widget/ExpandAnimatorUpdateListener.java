/*
 * Applies each animated int as the view's layout height and hides the view while it is more than 8
 * below the connector's targetHeight.
 */
package lorrotia.widget;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

class ExpandAnimatorUpdateListener
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

    final ViewGroup.LayoutParams params;
    final View view;
    final ExpandListConnector connector;

    ExpandAnimatorUpdateListener(ExpandListConnector expandlistconnector, ViewGroup.LayoutParams layoutparams, View view1)
    {
        connector = expandlistconnector;
        params = layoutparams;
        view = view1;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        params.height = ((Integer)valueanimator.getAnimatedValue()).intValue();
        Log.v("AmigoExpandListConnector", (new StringBuilder()).append("createExpandAnimaForView onAnimationUpdate lp.height = ").append(params.height).toString());
        // Alpha is all or nothing: with targetHeight 100 the view is invisible at 91 and visible
        // from 92.
        if(params.height < connector.targetHeight - 8)
            view.setAlpha(0.0F);
        else
            view.setAlpha(1.0F);
        // Reassigning the params is what makes the new height take effect in layout.
        view.setLayoutParams(params);
    }
}
