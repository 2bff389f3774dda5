/*
 * Draws falling rain in three depth passes, each with its own speed, alpha and bitmap. The
 * constructor maps a weather code to a RainColumn of drops. draw then moves, resets and paints
 * every drop, since update is empty. Each pass takes a consecutive slice of the drop list: the
 * first firstCount drops form the front, the next secondCount the middle, and the remainder the
 * back.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.Random;

public class RainScene implements FullScreenEffect {
    private static final int LAYER_TWO = 2;
    private static final int LAYER_ONE = 1;
    private static final int LAYER_ZERO = 0;
    private RainColumn columns;
    Random random;
    private Paint paint;
    private Camera camera;

    public RainScene(Context context, int weatherCode) {
        this.random = new Random();
        this.paint = new Paint();
        this.camera = new Camera();
        this.paint.setAntiAlias(true);
        configure(weatherCode);
    }

    private void configure(int weatherCode) {
        // Only codes 19, 24, 26, 29, 4 and 1 build a RainColumn. Any other code leaves columns
        // null, and draw reads columns with no check, so draw needs one of these codes.
        switch (weatherCode) {
            case 19 :
                this.columns = new RainColumn(this, 55, LAYER_ZERO);
                return;
            case 24 :
                this.columns = new RainColumn(this, 65, LAYER_ONE);
                return;
            case 26 :
                this.columns = new RainColumn(this, 65, LAYER_ONE);
                return;
            case 29 :
                this.columns = new RainColumn(this, 65, LAYER_ONE);
                return;
            case 4 :
                this.columns = new RainColumn(this, 75, LAYER_TWO);
                return;
            case 1 :
                this.columns = new RainColumn(this, 85, Raindrop.TYPE_3);
                return;
            default :
                return;
        }
    }

    final float randomAngle() {
        // Returns an angle in [0, 360) degrees, used as a drop's starting spin.
        return this.random.nextFloat() * 360.0f;
    }

    @Override
    public void update(int frameCount) {
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        // The 2-degree canvas rotation tilts all three passes and is undone by the canvas restore
        // at the end.
        canvas.rotate(2.0f);
        this.paint.setAlpha(255);
        this.camera.save();
        this.camera.rotateZ(45.0f);
        int size = this.columns.drops.size();
        int firstCount = this.columns.getFirstCount();
        for (int i = 0; i < firstCount; i++) {
            Raindrop drop = (Raindrop) this.columns.drops.get(i);
            // A drop below maxY, or outside [0, SCREEN_WIDTH] horizontally, is sent back near the
            // top instead of moving. Otherwise move(LAYER_TWO) gives it the fastest fall.
            if (drop.getPosition()[1] > this.columns.maxY || drop.getPosition()[0] < 0.0f || drop.getPosition()[0] > SCREEN_WIDTH) {
                drop.reset();
            } else {
                drop.move(LAYER_TWO);
            }
            if (drop.getPosition()[1] > 0.0f) {
                // Translating and then rotating about the drop's own position spins the bitmap
                // around its top-left corner, which stays at the drop.
                Matrix matrix = new Matrix();
                matrix.postTranslate(drop.getPosition()[0], drop.getPosition()[1]);
                matrix.postRotate(drop.getAngle(), drop.getPosition()[0], drop.getPosition()[1]);
                canvas.drawBitmap(this.columns.getBitmap(LAYER_TWO), matrix, this.paint);
            }
        }
        this.camera.save();
        this.camera.translate(0.0f, 0.0f, -100.0f);
        // Alpha is set before each pass because all three passes share one Paint: 255 for the
        // front, 150 for the middle and 100 for the back.
        this.paint.setAlpha(150);
        int firstCount2 = this.columns.getFirstCount();
        int firstCount3 = this.columns.getFirstCount();
        int secondCount = this.columns.getSecondCount();
        for (int i = firstCount2; i < firstCount3 + secondCount; i++) {
            Raindrop drop = (Raindrop) this.columns.drops.get(i);
            if (drop.getPosition()[1] > this.columns.maxY || drop.getPosition()[0] < 0.0f || drop.getPosition()[0] > SCREEN_WIDTH) {
                drop.reset();
            } else {
                drop.move(LAYER_ONE);
            }
            if (drop.getPosition()[1] > 0.0f) {
                Matrix matrix = new Matrix();
                matrix.postTranslate(drop.getPosition()[0], drop.getPosition()[1]);
                matrix.postRotate(drop.getAngle(), drop.getPosition()[0], drop.getPosition()[1]);
                // postScale after the rotation scales about the canvas origin, so the drawn spot
                // moves too: a drop at x 500, y 400 is drawn at 600, 480.
                matrix.postScale(1.2f, 1.2f);
                canvas.drawBitmap(this.columns.getBitmap(LAYER_ONE), matrix, this.paint);
            }
        }
        this.camera.save();
        this.camera.restore();
        this.camera.translate(0.0f, 0.0f, -50.0f);
        this.paint.setAlpha(100);
        // The back pass runs from firstCount + secondCount to the end of the list, so it covers
        // whatever drops the first two passes leave.
        for (int i = this.columns.getFirstCount() + this.columns.getSecondCount(); i < size; i++) {
            Raindrop drop = (Raindrop) this.columns.drops.get(i);
            if (drop.getPosition()[1] > this.columns.maxY || drop.getPosition()[0] < 0.0f || drop.getPosition()[0] > SCREEN_WIDTH) {
                drop.reset();
            } else {
                drop.move(0);
            }
            if (drop.getPosition()[1] > 0.0f) {
                Matrix matrix = new Matrix();
                matrix.postTranslate(drop.getPosition()[0], drop.getPosition()[1]);
                matrix.postRotate(drop.getAngle(), drop.getPosition()[0], drop.getPosition()[1]);
                matrix.postScale(1.2f, 1.2f);
                canvas.drawBitmap(this.columns.getBitmap(0), matrix, this.paint);
            }
        }
        canvas.restore();
        this.camera.restore();
        this.camera.restore();
    }

    @Override
    public void onPointsChanged(int[] pointCounts) {
    }

    @Override
    public void recycle() {
    }

}
