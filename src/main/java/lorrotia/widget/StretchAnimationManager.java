/*
 * Drives height animations for a list of views. setViews wraps each view in a StretchAnimation
 * with a base height, captured once per index and mode (expanding or collapsing) and reused later.
 * onScroll steps heights while scrolling, start animates them back to each startHeight over 200
 * ms, and cancelAll restores original heights and marks the run finished for consumeFinished to
 * report once.
 */
package lorrotia.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

public class StretchAnimationManager
{

    boolean animating;
    private boolean expanding;
    boolean finished;
    private final int DURATION = 200;
    private final String tag = "AmigoStretchAnimationa->";
    private final int THRESHOLD = 40;
    private Interpolator interpolator;
    private int lastPosition;
    private List collapsedHeights;
    /**
     * Base heights by index per mode; entries are only appended, so a view's height is captured
     * the first time its index is seen in that mode.
     */
    private List expandedHeights;
    private List items;

    public StretchAnimationManager()
    {
        animating = false;
        expanding = true;
        items = new ArrayList();
        finished = false;
        lastPosition = -1;
        expandedHeights = new ArrayList();
        collapsedHeights = new ArrayList();
        interpolator = new LinearInterpolator();
    }

    private Animator createAnimator(StretchAnimation animation, int fromHeight)
    {
        // Animates from the given height to the item's startHeight.
        ValueAnimator valueanimator = ValueAnimator.ofInt(new int[] {
            fromHeight, animation.startHeight
        });
        valueanimator.setInterpolator(new LinearInterpolator());
        valueanimator.addListener(new StretchAnimatorListener(this, animation));
        valueanimator.addUpdateListener(new StretchUpdateListener(this, animation));
        return valueanimator;
    }

    private void collectHeights(List views, List heights)
    {
        int count = views.size();
        // Only indexes not yet recorded are read; earlier values stay even if layouts change.
        for(int j = heights.size(); j < count; j++)
            heights.add(Integer.valueOf(((View)views.get(j)).getLayoutParams().height));

    }

    public void cancelAll()
    {
        for(int i = 0; i < items.size(); i++)
        {
            StretchAnimation stretchanimation = (StretchAnimation)items.get(i);
            // Each item is set back to startHeight before restoring, and items is emptied, so
            // start does nothing until setViews runs again.
            stretchanimation.currentHeight = stretchanimation.startHeight;
            stretchanimation.restoreOriginalHeight();
        }

        animating = false;
        finished = true;
        items.clear();
    }

    public void start(float heightScale, boolean halfItems)
    {
        int count;
        if(halfItems)
            count = items.size() / 2;
        else
            count = items.size();
        if(count == 0)
            return;
        Animator animators[] = new Animator[count];
        for(int j = 0; j < animators.length; j++)
        {
            StretchAnimation stretchanimation = (StretchAnimation)items.get(j);
            if(halfItems)
                animators[j] = createAnimator(stretchanimation, (int)(stretchanimation.startHeight * heightScale));
            else
                animators[j] = createAnimator(stretchanimation, stretchanimation.currentHeight);
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200L);
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    public void onScroll(int position, int count, int velocityY)
    {
        animating = true;
        // Steps only when the position moved more than 40 since the last step and count is below the
        // item count; e.g. from -1, position 30 is skipped and 50 steps. animating is set even on
        // early return.
        if(Math.abs(position - lastPosition) <= 40 || count >= items.size())
            return;
        lastPosition = position;
        for(int l = 0; l < count; l++)
        {
            StretchAnimation stretchanimation = (StretchAnimation)items.get(l);
            // Views that are GONE are skipped.
            if(stretchanimation != null && stretchanimation.view.getVisibility() != View.GONE)
            {
                stretchanimation.stepHeight(velocityY);
                stretchanimation.applyCurrentHeight();
            }
        }

    }

    public void setExpanding(boolean expanding)
    {
        this.expanding = expanding;
    }

    public void setViews(List views)
    {
        if(views.size() > 0)
        {
            // Heights are captured only when more views arrive than are recorded for the current
            // mode, so every index read below has an entry.
            if(expanding && views.size() > expandedHeights.size())
                collectHeights(views, expandedHeights);
            if(!expanding && views.size() > collapsedHeights.size())
                collectHeights(views, collapsedHeights);
            items.clear();
            int count = views.size();
            for(int index = 0; index < count; index++)
            {
                View view = (View)views.get(index);
                int height;
                if(expanding)
                    height = ((Integer)expandedHeights.get(index)).intValue();
                else
                    height = ((Integer)collapsedHeights.get(index)).intValue();
                items.add(new StretchAnimation(this, view, index, count, height));
            }

        }
    }

    public boolean isAnimating()
    {
        return animating;
    }

    public boolean isExpanding()
    {
        return expanding;
    }

    public boolean consumeFinished()
    {
        boolean wasFinished = finished;
        if(finished)
            finished = false;
        return wasFinished;
    }
}
