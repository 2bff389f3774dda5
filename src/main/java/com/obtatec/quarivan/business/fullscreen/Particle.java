/*
 * One cloud puff: its position falls at a fixed speed for its kind and returns to a random spot
 * near the top of its column band.
 */
package com.obtatec.quarivan.business.fullscreen;

class Particle {
    private static final int SPREAD = 10;
    public static final int TYPE_BACK = 0;
    public static final int TYPE_FRONT = 1;
    public static final float FRONT_SPEED = 7.5f;
    public static final float BACK_SPEED = 5.0f;
    final RainnyLineFullScreen owner;
    private int spread;
    private float[] position;
    private int baseX;
    private int kind;

    public Particle(RainnyLineFullScreen rainnyLineFullScreen, int baseX, int startY, int spread, int kind) {
        this.owner = rainnyLineFullScreen;
        this.spread = SPREAD;
        this.position = new float[2];
        this.spread = spread;
        this.baseX = baseX;
        // x lies in [baseX, baseX + spread) and y in [startY, startY + 10); nextInt throws if
        // spread is 0 or less.
        this.position[0] = this.baseX + rainnyLineFullScreen.mRandom.nextInt(this.spread);
        this.position[1] = rainnyLineFullScreen.mRandom.nextInt(SPREAD) + startY;
        this.kind = kind;
    }

    public void reset() {
        this.position[0] = this.baseX + this.owner.mRandom.nextInt(this.spread);
        this.position[1] = this.owner.mRandom.nextInt(SPREAD);
    }

    public void update() {
        // Kind 0 falls 5 per call, and every other kind falls 7.5.
        if (this.kind == 0) {
            this.position[1] += BACK_SPEED;
            return;
        }
        this.position[1] += FRONT_SPEED;
    }

    public float[] getPosition() {
        return this.position;
    }

}
