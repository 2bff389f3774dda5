/*
 * Animates a menu item's icon by drawing the original bitmap rotated one degree further at each
 * step and setting that as the item's icon. Steps are driven by MSG_ROTATE messages sent 50 ms
 * apart to a handler built around this object. start() resets the angle and begins the chain;
 * stop() removes pending messages and restores the original icon. On the weather activity, the
 * options menu is updated after every icon change.
 */
package com.obtatec.quarivan.business.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;

import com.obtatec.quarivan.R;
import com.obtatec.framework.image.BitmapUtils;
import com.obtatec.framework.log.Logger;

/**
 * Rotates menu icon.
 */
public final class MenuIconRotator {

    private static final String TAG = "RotateMenuIcon";

    private static final int MSG_ROTATE = 1;

    private static final int[] MENU_ICON_FRAMES = {
        R.drawable.menu_refresh_1, R.drawable.menu_refresh_2, R.drawable.menu_refresh_3,
        R.drawable.menu_refresh_4, R.drawable.menu_refresh_5, R.drawable.menu_refresh_6
    };

    private static final int ROTATE_INTERVAL_MS = 50;

    private Handler handler;

    private Activity activity;

    private MenuItem menuItem;

    private Drawable currentIcon;

    /**
     * Angle of the current frame in degrees: 1 to 360 while rotating, and 0 only before the first
     * step and after stop().
     */
    private int rotationAngle = 0;

    private Drawable originalIcon;

    private boolean running;

    /**
     * Constructs a menu icon rotator.
     * @param activity The parent activity.
     * @param menuItem The menu item whose icon is rotated.
     */
    public MenuIconRotator(Activity activity, MenuItem menuItem) {
        this.menuItem = menuItem;
        this.activity = activity;
        handler = new ActivityHandler(this);
        // Captured once; every frame is drawn from this icon rather than the previous frame, so
        // rotations do not compound.
        originalIcon = this.menuItem.getIcon();
        Logger.verbose(TAG, "first " + (originalIcon instanceof BitmapDrawable) + "," + originalIcon);
        currentIcon = originalIcon;
        running = false;
    }

    /**
     * Draws one frame and schedules the next. It advances the angle, renders the original bitmap
     * rotated about its centre into a new bitmap of the same size, sets it on the menu item, then
     * sends MSG_ROTATE after 50 ms.
     */
    final void rotateIcon() {
        rotationAngle += 1;
        // The angle runs from 1 to 360: the step after 360 gives 361, which becomes 1, so 0
        // degrees (the same as 360) is never drawn twice.
        if (rotationAngle == 361) {
            rotationAngle = 1;
        }
        PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(0,
                2);
        // The original icon must be a BitmapDrawable; any other drawable makes this cast throw
        // ClassCastException.
        BitmapDrawable bd = (BitmapDrawable) originalIcon;
        Bitmap bitmap = bd.getBitmap();
        // The result has the same size as the source, so rotated corners that fall outside it are
        // clipped.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Logger.verbose(TAG, "2 draw x " + bitmap.getWidth() + ", y = " + bitmap.getHeight());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.setDrawFilter(filter);
        canvas.rotate(rotationAngle * 1.0f, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        currentIcon = BitmapUtils.bitmapToDrawable(result);
        Logger.verbose(TAG, "3 draw x " + currentIcon.getIntrinsicWidth() + ", y = " + currentIcon.getIntrinsicHeight());
        menuItem.setIcon(currentIcon);
        if (this.activity instanceof ObviTecWeatherAmigoActivity) {
            ((ObviTecWeatherAmigoActivity) activity).updateOptionsMenu(((ObviTecWeatherAmigoActivity)activity).getOptionMenu());
        }
        Message msg = handler.obtainMessage(MSG_ROTATE);
        handler.sendMessageDelayed(msg, ROTATE_INTERVAL_MS);
    }

    /**
     * Starts rotating the icon.
     */
    public void start() {
        running = true;
        rotationAngle = 0;
        rotateIcon();
    }

    /**
     * Stops rotating the icon.
     */
    public void stop() {
        running = false;
        rotationAngle = 0;
        // Removing the pending MSG_ROTATE messages ends the chain, because each frame only
        // schedules the next one.
        handler.removeMessages(MSG_ROTATE);
        menuItem.setIcon(originalIcon);
        if (this.activity instanceof ObviTecWeatherAmigoActivity) {
            ((ObviTecWeatherAmigoActivity) activity).updateOptionsMenu(((ObviTecWeatherAmigoActivity)this.activity).getOptionMenu());
        }
        currentIcon = originalIcon;
    }

    /**
     * Checks if the rotator is running.
     * @return True if it is running, false otherwise.
     */
    public boolean isRunning() {
        return running;
    }
}
