/*
 * Chains the search view's animations: when the search frame's out animation ends, the edit frame
 * is shown and animated in; when that ends, the search frame is shown again and animated in. Other
 * animations are ignored.
 */
package lorrotia.widget;

import android.view.animation.Animation;

class SearchAnimationListener
    implements android.view.animation.Animation.AnimationListener
{

    final AmigoSearchView searchView;

    SearchAnimationListener(AmigoSearchView amigosearchview)
    {
        searchView = amigosearchview;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        if(animation == searchView.searchFrameOutAnimation)
        {
            searchView.searchFrame.setVisibility(8);
            searchView.editFrame.setVisibility(0);
            // onEditFrameShown runs before the edit frame's in animation starts.
            searchView.onEditFrameShown();
            searchView.editFrame.startAnimation(searchView.editFrameInAnimation);
        } else
        if(animation == searchView.editFrameInAnimation)
        {
            searchView.searchFrame.setVisibility(0);
            searchView.editFrame.setVisibility(0);
            // The extra button appears only when enabled and present.
            if(searchView.extraButtonEnabled && searchView.extraButton != null)
                searchView.extraButton.setVisibility(0);
            searchView.searchFrame.startAnimation(searchView.searchFrameInAnimation);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
