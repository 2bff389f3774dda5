/*
 * Draws bands of falling cloud puffs and advances their positions as part of drawing, since update
 * does nothing here. The puff list and bitmaps come from CloudSprites, and the camera and matrix
 * are shared fields of the owning RainnyLineFullScreen. The state field decides which bands run:
 * front rows move and draw only in STAY, and back rows in every state except SEPERATE.
 * GatheringCloud changes state in its own update.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Paint;

class FallingCloudLayer implements Layer {
    final RainnyLineFullScreen owner;
    public CloudSprites sprites;
    /**
     * Set to STAY here, so unless a subclass or caller changes it, both bands draw on every call.
     */
    public RainnyLineFullScreen.cloudstate state;
    private Paint mPaint;

    public FallingCloudLayer(RainnyLineFullScreen rainnyLineFullScreen, int cloudRows) {
        this.owner = rainnyLineFullScreen;
        this.state = RainnyLineFullScreen.cloudstate.STAY;
        this.mPaint = new Paint();
        this.sprites = new CloudSprites(rainnyLineFullScreen, cloudRows);
    }

    @Override
    public void drawOverlay(Canvas canvas, Paint paint) {
    }

    @Override
    public void drawBack(Canvas canvas) {
        // The rotation here and the second pass's matrix below stay until the restore in
        // RainnyLineFullScreen.draw, the caller.
        canvas.rotate(-3.0f);
        // offset of the back-layer particles; only counted while the clouds stay
        int frontTotal;
        if (this.state == RainnyLineFullScreen.cloudstate.STAY) {
            frontTotal = 0;
            for (int row = 0; row < 6; row++) {
                for (int column = 0; column < this.sprites.getFrontCount(); column++) {
                    // Index row*frontCount + column walks the front puffs at the start of the
                    // list. A puff that has fallen past maxY goes back near the top instead of
                    // moving this frame.
                    Particle particle = (Particle) this.sprites.particles.get((this.sprites.getFrontCount() * row) + column);
                    if (particle.getPosition()[1] > ((float) this.sprites.maxY)) {
                        particle.reset();
                    } else {
                        particle.update();
                    }
                    // Puffs at or above y 0 are moved but not drawn. Alpha grows with height down
                    // the screen, from 50 to 255: with maxY 1920, a puff at y 960 gets
                    // 960*205/1920 + 50 = 152.
                    if (particle.getPosition()[1] > 0.0f) {
                        this.mPaint.setAlpha(((int) ((particle.getPosition()[1] * 205.0f) / ((float) this.sprites.maxY))) + 50);
                        canvas.drawBitmap(this.sprites.getBitmap(1), particle.getPosition()[0], particle.getPosition()[1], this.mPaint);
                    }
                    frontTotal++;
                }
            }
        } else {
            frontTotal = 0;
        }
        if (this.state != RainnyLineFullScreen.cloudstate.SEPERATE) {
            this.owner.mCamera.save();
            // The same back rows are drawn twice, once at z +80 and once at z -180. The first
            // pass's matrix is undone before the second, so the second pass does not carry it. Each
            // back puff is updated in both passes, so it falls 2 × BACK_SPEED = 10 per frame.
            this.owner.mCamera.translate(0.0f, 0.0f, 80.0f);
            this.owner.mCamera.getMatrix(this.owner.mMatrix);
            canvas.save();
            canvas.concat(this.owner.mMatrix);
            for (int row = 0; row < CloudSprites.BACK_ROWS; row++) {
                for (int column = 0; column < this.sprites.getBackCount(); column++) {
                    Particle particle = (Particle) this.sprites.particles.get((this.sprites.getBackCount() * row) + frontTotal + column);
                    if (particle.getPosition()[1] > ((float) this.sprites.maxY)) {
                        particle.reset();
                    } else {
                        particle.update();
                    }
                    if (particle.getPosition()[1] > 0.0f) {
                        // Back puffs are fainter, with alpha from 50 to 125: at y 960 of 1920 it
                        // is 37 + 50 = 87.
                        this.mPaint.setAlpha(((int) ((particle.getPosition()[1] * 75.0f) / ((float) this.sprites.maxY))) + 50);
                        canvas.drawBitmap(this.sprites.getBitmap(0), particle.getPosition()[0], particle.getPosition()[1], this.mPaint);
                    }
                }
            }
            canvas.restore();
            // Restoring the camera before the second save makes the -180 translation start from
            // the saved camera. Without it, the translation would stack on +80 and give -100.
            this.owner.mCamera.restore();
            this.owner.mCamera.save();
            this.owner.mCamera.translate(0.0f, 0.0f, -180.0f);
            this.owner.mCamera.getMatrix(this.owner.mMatrix);
            canvas.concat(this.owner.mMatrix);
            for (int row = 0; row < CloudSprites.BACK_ROWS; row++) {
                for (int column = 0; column < this.sprites.getBackCount(); column++) {
                    Particle particle = (Particle) this.sprites.particles.get((this.sprites.getBackCount() * row) + frontTotal + column);
                    if (particle.getPosition()[1] > ((float) this.sprites.maxY)) {
                        particle.reset();
                    } else {
                        particle.update();
                    }
                    if (particle.getPosition()[1] > 0.0f) {
                        this.mPaint.setAlpha(((int) ((particle.getPosition()[1] * 75.0f) / ((float) this.sprites.maxY))) + 50);
                        canvas.drawBitmap(this.sprites.getBitmap(0), particle.getPosition()[0], particle.getPosition()[1], this.mPaint);
                    }
                }
            }
            this.owner.mCamera.restore();
        }
    }

    @Override
    public void drawFront(Canvas canvas) {
    }

    @Override
    public void update() {
    }
}
