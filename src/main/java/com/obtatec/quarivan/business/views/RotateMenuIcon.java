package com.obtatec.quarivan.business.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.Button;

import com.obtatec.quarivan.business.activities.ObviTecWeatherActivity;
import com.obtatec.framework.graphics.BitmapUtils;

/**
 * Rotates an icon one degree every 50 ms, either on a menu item or as a button's top drawable.
 */
public final class RotateMenuIcon {

    private final static String TAG = "RotateMenuIcon";

    private final static int MSG_ROTATE = 1;

    private final static int ROTATE_DELAY_MS = 50;

    private int mRotationAngle = 0;

    private Handler mHandler;

    private MenuItem mMenuItem;

    private Drawable mOriginalIcon;

    private Drawable mCurrentIcon;

    private ObviTecWeatherActivity mActivity;

    private boolean mRunning;

    private Paint mPaint;

    private Button mButton;

    public RotateMenuIcon(final ObviTecWeatherActivity activity, final MenuItem item) {
        mMenuItem = item;
        mActivity = activity;
        // mButton stays null here, so rotateIcon and restore take the menu item branch.
        mHandler = new MenuIconHandler(this);
        mOriginalIcon = mMenuItem.getIcon();
        mCurrentIcon = mOriginalIcon;
        mRunning = false;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
    }

    public RotateMenuIcon(final ObviTecWeatherActivity activity, final Button button,
            final Drawable dra) {
        mButton = button;
        mActivity = activity;
        mHandler = new ButtonIconHandler(this);
        mOriginalIcon = dra;
        mCurrentIcon = mOriginalIcon;
        mRunning = false;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
    }

    final void rotateIcon() {
        // The angle cycles 1..360, wrapping from 360 back to 1.
        mRotationAngle = ++mRotationAngle >= 361 ? 1 : mRotationAngle;
        PaintFlagsDrawFilter pfdf = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG);
        // The original icon must be a BitmapDrawable or this cast throws.
        Bitmap bitmap = ((BitmapDrawable) mOriginalIcon).getBitmap();
        // The target bitmap is the same size as the source, so rotated corners that fall outside
        // it are clipped.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(rotatedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.setDrawFilter(pfdf);
        canvas.rotate(1.0f * mRotationAngle, bitmap.getWidth() / 2.0f,
                bitmap.getHeight() / 2.0f);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        mCurrentIcon = BitmapUtils.toDrawable(rotatedBitmap);

        if (mMenuItem != null) {
            mMenuItem.setIcon(mCurrentIcon);

            mActivity.updateOptionsMenu(mActivity.getOptionMenu());
        } else {
            mButton.setCompoundDrawablesWithIntrinsicBounds(null, mCurrentIcon, null, null);
        }
        // Each rotation queues the next, so the loop runs until restore removes pending messages.
        Message msg = mHandler.obtainMessage(MSG_ROTATE);
        mHandler.sendMessageDelayed(msg, ROTATE_DELAY_MS);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void restore() {
        mRunning = false;
        mRotationAngle = 0;
        // Removing the pending messages is what ends the rotation loop.
        mHandler.removeMessages(MSG_ROTATE);
        if (mMenuItem != null) {
            mMenuItem.setIcon(mOriginalIcon);
            mActivity.updateOptionsMenu(mActivity.getOptionMenu());
        } else {
            mButton.setCompoundDrawablesWithIntrinsicBounds(null, mOriginalIcon, null, null);
        }
        mCurrentIcon = mOriginalIcon;
    }

    public void start() {
        // Calling start again while running starts no second loop.
        if (!mRunning) {
            mRunning = true;
            mRotationAngle = 0;
            rotateIcon();
            mHandler.removeMessages(MSG_ROTATE);
            Message msg = mHandler.obtainMessage(MSG_ROTATE);
            mHandler.sendMessageDelayed(msg, ROTATE_DELAY_MS);
        }
    }
}
