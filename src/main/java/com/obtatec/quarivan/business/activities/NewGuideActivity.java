/*
 * Shows a single guide image and lets a touch through only when both its press and its release
 * fall inside the area that TouchRegionHelper.isInsideArea accepts. On such a release, it switches
 * the image to the last guide picture before the event reaches the image's click listener.
 */
package com.obtatec.quarivan.business.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.BaseActivity;

public class NewGuideActivity extends BaseActivity {

    Handler mHandler = new Handler();
    ImageView guideImage;

    /**
     * Raw screen coordinates of the latest ACTION_DOWN, checked again on ACTION_UP.
     */
    private float[] lastTouchDownPos = new float[2];

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchDownPos[0] = ev.getRawX();
            lastTouchDownPos[1] = ev.getRawY();
            if (!TouchRegionHelper.isInsideArea((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (!TouchRegionHelper.isInsideArea((int) lastTouchDownPos[0],
                    (int) lastTouchDownPos[1])
                    || !TouchRegionHelper.isInsideArea((int) ev.getRawX(), (int) ev.getRawY())) {
                return true;
            }
            // Set before super dispatches the release, so the new picture is already in place when
            // the click is handled.
            guideImage.setBackgroundResource(R.drawable.new_guide_last_pic);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.new_guide);
        guideImage = (ImageView) findViewById(R.id.new_guide_pic);
        guideImage.setOnClickListener(new NewGuideClickListener(this));
    }
}
