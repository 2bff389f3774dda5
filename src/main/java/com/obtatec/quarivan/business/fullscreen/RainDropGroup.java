/*
 * Manages SnowEffect's RainDrop sprites in batches of five. spawn adds five drops with random
 * speeds to drops and makes them the current batch in activeDrops. update steps every drop and
 * adds one copy for each newly dead drop. It spawns another batch once the current batch's deepest
 * drop passes a quarter of the screen height, until addedCount equals total. draw paints every
 * drop with one shared paint at the given alpha.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;

class RainDropGroup {
    final SnowEffect owner;
    private static final int MAX_DROPS = 5;
    private int addedCount;
    private Bitmap bitmap;
    private ArrayList<RainDrop> drops;
    private ArrayList<RainDrop> droppedDrops;
    private ArrayList<RainDrop> activeDrops;
    private Paint paint;
    private int total;

    RainDropGroup(SnowEffect owner, int total, Bitmap bitmap, Paint paint) {
        this.owner = owner;
        this.addedCount = 0;
        this.drops = new ArrayList<>();
        this.droppedDrops = new ArrayList<>();
        this.activeDrops = new ArrayList<>();
        this.paint = paint;
        this.total = total;
        this.bitmap = bitmap;
        spawn();
    }

    private void spawn() {
        this.activeDrops.clear();
        for (int i = 0; i < 5; i++) {
            // Horizontal speed ranges from −5 to 5 and vertical speed from 2 to 11 px per step.
            int speedX = 5 - this.owner.random.nextInt(11);
            int speedY = this.owner.random.nextInt(10) + 2;
            RainDrop drop = new RainDrop(this.owner, this.bitmap, speedX, speedY);
            this.drops.add(drop);
            this.activeDrops.add(drop);
        }
        // Only spawned drops are counted, not copies. Spawning stops only when addedCount equals
        // total exactly; for example, total 15 allows three batches.
        this.addedCount += 5;
    }

    final void draw(Canvas canvas, Matrix transformMatrix, int alpha) {
        // The paint is shared, so this alpha applies to every drop in the call.
        paint.setAlpha(alpha);
        for (RainDrop rainDrop : drops) {
            rainDrop.draw(canvas, paint, transformMatrix);
        }
    }

    private boolean hasDroppedBelow() {
        int y = 0;
        for (RainDrop rainDrop : activeDrops) {
            // The loop finds the largest y in the current batch, so the next batch waits on its
            // lowest drop.
            y = y < rainDrop.getY() ? rainDrop.getY() : y;
        }
        return y > FullscreenLayer.SCREEN_HEIGHT / 4;
    }

    final void update() {
        droppedDrops.clear();
        for (RainDrop rainDrop : drops) {
            rainDrop.step();
            // copy flags the dead drop, so each dead drop yields exactly one replacement. Dead
            // drops stay in drops, so the list only grows during updates.
            if (!rainDrop.isAlive() && !rainDrop.isRecycled())
                droppedDrops.add(rainDrop.copy());
        }
        // Copies are added after the loop, because adding to drops while iterating it would throw
        // ConcurrentModificationException.
        drops.addAll(droppedDrops);
        if (total != addedCount && hasDroppedBelow())
            spawn();
    }

    final void release() {
        for (RainDrop rainDrop : drops) {
            rainDrop.recycleBitmap();
        }
        for (RainDrop rainDrop : droppedDrops) {
            rainDrop.recycleBitmap();
        }
        for (RainDrop rainDrop : activeDrops) {
            rainDrop.recycleBitmap();
        }
        drops.clear();
        // After the lists are set to null, any later draw or update throws NullPointerException,
        // so release must be the last call.
        drops = null;
        droppedDrops.clear();
        droppedDrops = null;
        activeDrops.clear();
        activeDrops = null;
    }
}
