/*
 * One rain particle for RainBitmapLayer. It keeps x and y in a float array, starting at its column
 * base plus a random offset within range and at its row plus 0 to 19. Each move drops it by a
 * fixed speed chosen by type, and reset returns it near the top of its column.
 */
package com.obtatec.quarivan.business.fullscreen;

class RainParticle {

	public static final int TYPE_NEAR = 0; // 近处雨点
	public static final int TYPE_FAR = 1; // 远处雨点

	public static final float FAST_SPEED = 25;
	public static final float SLOW_SPEED = 18;

	private static final int RANDOM_RANGE = 20;

	final SceneAnimation owner;
	private float[] position; // 雨点位置
	private int baseX;
	private int range;
	private int type = 0;

	public RainParticle(SceneAnimation owner, int column, int row, int range, int type) {
		this.owner = owner;
		this.range = 10;
		this.position = new float[2];
		this.range = range;
		this.baseX = column;
		// range must be positive, or nextInt throws IllegalArgumentException. x falls between
		// baseX and baseX + range − 1.
		this.position[0] = baseX + owner.random.nextInt(this.range);
		this.position[1] = owner.random.nextInt(RANDOM_RANGE) + row;
		this.type = type;
	}

	public void move() {
		// TYPE_NEAR falls 18 px per move; any other type falls 25.
		if (type == TYPE_NEAR) {
			position[1] += SLOW_SPEED;
		} else {
			position[1] += FAST_SPEED;
		}
	}

	/**
	 * The array returned is the particle's own state, not a copy.
	 */
	public float[] getPosition() {
		return position;
	}

	/**
	 * 当雨点落出屏幕时 重置到屏幕上方
	 */
	public void reset() {
		position[0] = baseX + owner.random.nextInt(range);
		// After a reset y lies between 0 and 19; the original row offset is not reapplied.
		position[1] = owner.random.nextInt(RANDOM_RANGE);
	}
}
