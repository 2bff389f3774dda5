/*
 * One raindrop: a random position, a steady spin, and a horizontal drift and fall speed chosen by
 * which pass moves it.
 */
package com.obtatec.quarivan.business.fullscreen;

class Raindrop {
    private static final int RESET_Y = 30;
    public static final float SPEED_FAST = 8.0f;
    public static final float SPEED_MID = 6.0f;
    public static final int TYPE_3 = 3;
    public static final int TYPE_2 = 2;
    public static final int TYPE_1 = 1;
    public static final int TYPE_0 = 0;
    public static final int TYPE_1_ALT = 1;
    public static final int TYPE_3_ALT = 3;
    public static final int TYPE_2_ALT = 2;
    public static final float SPEED_SLOW = 4.0f;
    final RainScene owner;
    private float[] position;
    private float phase;
    private int driftBack;
    private int driftFront;
    private int driftMid;
    private float angle;

    public Raindrop(RainScene rainScene, int x, int y, int spread) {
        this.owner = rainScene;
        this.position = new float[2];
        this.phase = 0.0f;
        this.position[0] = rainScene.random.nextInt(FullScreenEffect.SCREEN_WIDTH);
        this.position[1] = rainScene.random.nextInt(FullScreenEffect.SCREEN_HEIGHT);
        // Each drop's drift per call stays fixed for its life: -1 to 1 for the back, -3 to 3 for
        // the front and -2 to 2 for the middle. reset does not change it.
        this.driftBack = rainScene.random.nextInt(TYPE_3) - 1;
        this.driftFront = rainScene.random.nextInt(7) - 3;
        this.driftMid = rainScene.random.nextInt(5) - 2;
        this.angle = rainScene.randomAngle();
        // phase in [0, 1) is added to every fall step, so a middle drop falls between 6 and 7 per
        // call.
        this.phase = rainScene.random.nextFloat();
    }

    public void move(int layer) {
        if (layer == 0) {
            this.position[0] += this.driftBack;
            this.position[1] += SPEED_SLOW + this.phase;
        } else if (layer == 1) {
            this.position[0] += this.driftMid;
            this.position[1] += SPEED_MID + this.phase;
        } else if (layer == 2) {
            this.position[0] += this.driftFront;
            this.position[1] += SPEED_FAST + this.phase;
        }
        // The angle grows by 5 per call and wraps only after passing 360: 358 becomes 363, then 0
        // + 5 = 5. A layer other than 0, 1 or 2 leaves the position unchanged but the drop still
        // spins.
        if (this.angle > 360.0f) {
            this.angle = 0.0f;
        }
        this.angle += 5.0f;
    }

    public void reset() {
        this.position[0] = this.owner.random.nextInt(FullScreenEffect.SCREEN_WIDTH);
        // y restarts in [0, 30); RainScene draws only y above 0, so a drop reset to 0 stays hidden
        // until it moves.
        this.position[1] = this.owner.random.nextInt(RESET_Y);
        this.angle = this.owner.randomAngle();
        this.phase = this.owner.random.nextFloat();
    }

    public float[] getPosition() {
        return this.position;
    }

    public float getAngle() {
        return this.angle;
    }

}
