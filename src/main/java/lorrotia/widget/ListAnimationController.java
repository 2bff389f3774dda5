/*
 * Contract for a list animation controller: setters for configuration, playback control (pause,
 * resume, stop, reset, release), state queries, and restoring from a Bundle; adjustPositions maps
 * an array of positions to adjusted ones.
 */
package lorrotia.widget;

import android.os.Bundle;

public interface ListAnimationController
{

    public abstract int getHeight();

    public abstract void restoreState(Bundle bundle);

    public abstract void setVelocity(float velocity);

    public abstract void setOffset(int offset);

    public abstract int[] adjustPositions(int positions[]);

    public abstract void reset();

    public abstract void setMinHeight(int minHeight);

    public abstract boolean isAnimating();

    public abstract void setStart(int start);

    public abstract void stop();

    public abstract void setDuration(int duration);

    public abstract void pause();

    public abstract void setItemCount(int itemCount);

    public abstract void resume();

    public abstract void setSpacing(int spacing);

    public abstract void release();

    public abstract boolean isScrolling();
}
