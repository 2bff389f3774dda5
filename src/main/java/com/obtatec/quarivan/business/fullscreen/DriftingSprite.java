/*
 * Moves one raindrop sprite down the rain area on a tilted, speeding-up path, and may leave splash
 * particles where it lands. `step` advances the sprite and rebuilds its matrix as a −15° rotation
 * followed by a move to the current position. `draw` applies the parent's camera matrix on top and
 * then resets it, so `step` has to run before every `draw`. When a sprite is built with spawning
 * on, each landing makes `FloatingIcon` and `FallingIcon` pieces through a `ParticleFactory`.
 * Those pieces are updated and pruned on every `step` and drawn with the sprite.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

class DriftingSprite {
    private static final int
            TILT_DEGREES =-15;

    final RainEffect owner;
    private Drawable drawable;
    private int height;
    private int fallSpeed;
    private int driftX;
    /**
     * Largest y the sprite may reach; it puts the sprite's bottom 5 px above the bottom of the
     * rain area.
     */
    private int fallLimit;
    private Point position;
    private int frameCount;
    /**
     * Added to the speed once every 7 frames, which makes the drop speed up.
     */
    private int fallStep;
    private Matrix matrix;
    private boolean spawnEnabled;//是否要产生粒子
    private ParticleFactory spawner;//粒子工厂__关于擦边和落地时候的粒子
    private ArrayList particles;//粒子
    private ArrayList deadParticles;//死掉的粒子
    private ArrayList pieces;//擦边或者落地的粒子
    private ArrayList deadPieces;//死掉的擦边或者落地的粒子


    DriftingSprite(RainEffect owner, Drawable drawable, int driftX, int fallSpeed,
                   boolean spawnEnabled) {
        this.owner = owner;
        frameCount = 0;
        position = new Point();
        resetPosition();
        this.drawable = drawable;
        height = this.drawable.getIntrinsicHeight();
        this.driftX = driftX;
        this.fallSpeed = fallSpeed;
        matrix = new Matrix();
        fallLimit = FullscreenLayer.SCREEN_HEIGHT - owner.statusBarHeight - height - 5;
        fallStep = 1;
        // The particle lists are created only when spawning is enabled, so every later use checks
        // them for null.
        if (spawnEnabled) {//关于擦边和落地时候的粒子
            spawner = new ParticleFactory(owner,owner.context.getResources().getDrawable(2130838230),
                    owner.context.getResources().getDrawable(2130838229));
            this.spawnEnabled = spawnEnabled;
            particles = new ArrayList();
            deadParticles = new ArrayList();
            pieces = new ArrayList();
            deadPieces = new ArrayList();
        }
    }

    /**
     * Starts at a random x anywhere across the screen and a y between −69 and 0, so new drops
     * enter from just above the top. Acceleration also starts over.
     */
    private void resetPosition() {
        position.x = owner.random.nextInt(FullscreenLayer.SCREEN_WIDTH);
        position.y = -1 * owner.random.nextInt(70);
        frameCount = 0;
    }

    final void draw(Canvas canvas, Paint paint, Matrix parentMatrix) {
        matrix.preConcat(parentMatrix);
        // The drop itself is hidden until y passes 10, but its splash particles are still drawn.
        if (position.y > 10) {
            canvas.drawBitmap(((BitmapDrawable)this.drawable).getBitmap(), matrix, paint);
        }
        if (particles != null) {
            for (FloatingIcon i : (ArrayList<FloatingIcon>)particles) {
                i.draw(canvas, paint);
            }
        }
        if (pieces != null) {
            for (FallingIcon p : (ArrayList<FallingIcon>)pieces) {
                p.draw(canvas, paint);
            }
        }
        // Clearing the matrix here stops the parent matrix from being concatenated again on the
        // next frame.
        matrix.reset();
    }

    final void recycle() {
        drawable = null;
        matrix = null;
        if (particles != null) {
            for (FloatingIcon i : (ArrayList<FloatingIcon>)particles) {
                i.release();
            }
            particles.clear();
            particles = null;
            if (deadParticles != null) {
                for (FloatingIcon i : (ArrayList<FloatingIcon>)deadParticles) {
                    i.release();
                }
                deadParticles.clear();
                deadParticles = null;
            }
        }
        if (pieces != null) {
            for (FallingIcon p : (ArrayList<FallingIcon>)pieces) {
                p.release();
            }
            pieces.clear();
            pieces = null;
        }
    }

    final int getY() {
        return position.y;
    }

    final void step() {
        matrix.reset();
        if (position.y < fallLimit) {
            // For example, speed 10 at frame 20 gives 10 + (20/7)·1 = 12 px this step.
            int step = fallSpeed
                    + (frameCount / 7) * fallStep;
            driftX = (int) (Math.tan(0.2617993833333333) * step);
             //tanθ=对边/邻边,邻为step,tanθ=15度,将得出每次落下的斜率。 
            position.y += step;
            position.x += driftX;
            //旋转-15度
            matrix.preRotate(TILT_DEGREES);
        } else {//到达下边界

            // The landing point is the bottom of the rain area, not the sprite's current y.
            if (spawnEnabled) {//关于擦边和落地时候的粒子
                Point p = new Point();
                p.x = position.x;
                p.y = FullscreenLayer.SCREEN_HEIGHT - owner.statusBarHeight;
                particles.addAll(spawner.createFloatingIcons(p));
                pieces.addAll(spawner.createFallingIcons(p));
            }
            //复位
            resetPosition();
        }

        if (particles != null) {
            for (FloatingIcon q : (ArrayList<FloatingIcon>)particles) {
                q.update();
                if (!q.isAlive()) {
                    deadParticles.add(q);
                }
            }
            // Dead entries are removed after the loop, not during it, so the list is never changed
            // while it is being iterated.
            particles.removeAll(deadParticles);
            for (FloatingIcon q : (ArrayList<FloatingIcon>)deadParticles) {
                q.release();
            }
            deadParticles.clear();
        }

        if (pieces != null) {
            for (FallingIcon q : (ArrayList<FallingIcon>)pieces) {
                q.update();
                if (!q.isAlive()) {
                    deadPieces.add(q);
                }
            }
            pieces.removeAll(deadPieces);
            for (FallingIcon q : (ArrayList<FallingIcon>)deadPieces) {
                q.release();
            }
            deadPieces.clear();
        }
        // Any sprite pushed outside the screen is sent back to the top. After such a reset, or
        // after a landing, the matrix carries only the translation for this frame, with no tilt.
        if (position.x < 0 || position.x > FullscreenLayer.SCREEN_WIDTH
                || position.y > FullscreenLayer.SCREEN_HEIGHT) {
            resetPosition();
        }
        matrix.postTranslate(position.x, position.y);
        frameCount++;
    }
}
