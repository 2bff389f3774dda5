/*
 * Hosts a full-screen overlay. On creation it takes the current controller from the
 * FullscreenAnimationManager singleton, hands itself to that controller and shows the controller's
 * content view, or finishes at once if there is none. Every exit path (certain keys, pausing, any
 * touch) goes through finish, which stops the manager's animation before the activity closes.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.obtatec.framework.log.Logger;

public class FullScreenActivity extends Activity {
    @Override
    public void finish() {
        // Stopping the manager first ties the animation's lifetime to this activity, so each exit
        // path below also ends the animation.
        FullscreenAnimationManager.getInstance().stop();
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.verbose("cccc", "---------------------------------11");
        // The cast expects the overlay to be an ActivityAnimationController; any other non-null
        // type throws ClassCastException here.
        ActivityAnimationController controller = (ActivityAnimationController) FullscreenAnimationManager.getInstance().getAnimation();
        if (controller == null) {
            finish();
        } else {
            // With FLAG_NOT_TOUCHABLE the window does not receive touch events, and they pass to
            // the window behind it; FLAG_NOT_FOCUSABLE keeps key focus off this window.
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            controller.setActivity(this);
            setContentView( controller.contentView );
            Logger.verbose("cccc", "---------------------------------22");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_MENU ||
                keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN ||
                keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            finish();
        }
        // Returning false leaves the key unconsumed, so default handling still runs after finish.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pause, such as another activity coming to the front, closes the overlay.
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                finish();
                break;
            case MotionEvent.ACTION_UP:
                finish();
                break;
            case MotionEvent.ACTION_MOVE:
                finish();
                break;
            default:break;
        }
        return false;
    }
}
