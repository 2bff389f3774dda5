/*
 * A LinearLayout base class that shows itself only when its degree reaches a threshold, which
 * subclasses store and adjust. Subclasses supply loadDegree, saveDegree and updateDegree. init
 * loads the threshold inside the constructor, so loadDegree runs before any subclass field
 * initializers. Every request to become visible reloads the threshold and is dropped while degree
 * is below it. lastShowTime and goneTime mark the start and end of each showing.
 */
package lorrotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class AmigoSmartLayout extends LinearLayout {
    public static final int MAX_DEGREE = 100;
    public static final int HIGH_DEGREE = 90;
    public static final int DEFAULT_DEGREE = 60;
    public static final int LOW_DEGREE = 30;
    protected Context context;
    protected int degree = DEFAULT_DEGREE;
    protected long goneTime;
    protected long lastShowTime;
    protected int threshold;

    protected abstract boolean saveDegree(int degree);

    protected abstract int loadDegree();

    protected abstract void updateDegree();

    public AmigoSmartLayout(Context context) {
        super(context);
        // This value is replaced at once when init loads the stored threshold.
        this.threshold = 30;
        init(context);
    }

    public AmigoSmartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.threshold = 30;
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.threshold = loadDegree();
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getDegree() {
        return this.degree;
    }

    public long getIdleTime() {
        // This is the length of the last showing. For example, shown at 2000 and gone at 5000
        // gives 3000. A goneTime not later than lastShowTime, such as the initial 0, gives 0.
        return this.goneTime > this.lastShowTime ? this.goneTime - this.lastShowTime : 0;
    }

    @Override // android.view.View
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With the default degree 60, a threshold of 30 keeps the view shown, while a threshold of
        // 61 or more hides it at attach time.
        if (this.degree < this.threshold) {
            setVisibility(GONE);
        }
        this.lastShowTime = System.currentTimeMillis();
    }

    @Override // android.view.View
    public void setVisibility(int visibility) {
        switch (visibility) {
            case 0:
                // Only become visible when the degree reaches the stored threshold
                this.threshold = loadDegree();
                if (this.degree >= this.threshold) {
                    this.lastShowTime = System.currentTimeMillis();
                    break;
                } else {
                    return;
                }
        }
        // GONE, INVISIBLE and accepted VISIBLE calls reach the platform here. A refused VISIBLE
        // has already returned, leaving visibility and lastShowTime unchanged.
        super.setVisibility(visibility);
    }
}
