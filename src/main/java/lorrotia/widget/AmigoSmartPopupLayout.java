/*
 * A popup layout that hides when touched and adjusts its display threshold by how long it stayed
 * up. The threshold is kept in the system settings table under POPUP_DEGREE_KEY, so it outlives
 * the view. A touch records goneTime, and updateDegree then compares the showing length with
 * idleTimeout and saves the new threshold. The base class reloads that threshold the next time the
 * view is asked to become visible.
 */
package lorrotia.widget;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class AmigoSmartPopupLayout extends AmigoSmartLayout {
    public static String POPUP_DEGREE_KEY = "user_popup_degree";
    private long idleTimeout = 2500;

    public AmigoSmartPopupLayout(Context context) {
        super(context);
    }

    public AmigoSmartPopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // lorrotia.widget.AmigoSmartLayout
    protected void updateDegree() {
        // Lower the threshold when the popup stayed shown long, raise it when dismissed quickly
        if (this.goneTime - this.lastShowTime > this.idleTimeout) {
            // For example, degree 60 and threshold 30 give 30 - (120 - 60) / 6 = 20, which makes
            // later showings easier.
            this.threshold -= (120 - this.degree) / 6;
            if (this.threshold < 0) {
                this.threshold = 0;
            }
        } else {
            // For example, degree 60 and threshold 30 give 30 + 60 / 6 = 40. Capping at 99 keeps a
            // degree of MAX_DEGREE (100) able to show.
            this.threshold += this.degree / 6;
            if (this.threshold >= 100) {
                this.threshold = 99;
            }
        }
        saveDegree(this.threshold);
    }

    @Override // lorrotia.widget.AmigoSmartLayout
    protected boolean saveDegree(int degree) {
        return Settings.System.putInt(this.context.getContentResolver(), POPUP_DEGREE_KEY, degree);
    }

    @Override // lorrotia.widget.AmigoSmartLayout
    protected int loadDegree() {
        // This is the fallback when the key is absent. The catch also stores 30, so later reads
        // find a value.
        int degree = 30;
        try {
            degree = Settings.System.getInt(this.context.getContentResolver(), POPUP_DEGREE_KEY);
        } catch (Settings.SettingNotFoundException e) {
            Settings.System.putInt(this.context.getContentResolver(), POPUP_DEGREE_KEY, 30);
            e.printStackTrace();
        }
        return degree;
    }

    @Override // android.view.ViewGroup
    public boolean dispatchTouchEvent(MotionEvent event) {
        // This runs once per gesture, on its first event. The view hides and the threshold is
        // saved before the event still goes on to the children through super.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            setVisibility(GONE);
            this.goneTime = System.currentTimeMillis();
            Log.d("test", "mGoneTime = " + this.goneTime);
            updateDegree();
        }
        return super.dispatchTouchEvent(event);
    }
}
