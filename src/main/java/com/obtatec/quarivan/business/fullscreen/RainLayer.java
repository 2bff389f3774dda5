/*
 * Draws a SceneAnimation's rain in drawOver. The far particles at the front of RainBitmapLayer's
 * list are advanced and drawn flat with one bitmap. The near particles are then advanced and drawn
 * twice, each pass under a depth translation of the owner's shared Camera and matrix. Moving a
 * particle happens inside the drawing loops, so each draw is also one simulation step. The other
 * FullscreenDrawable methods do nothing.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;
import android.graphics.Paint;

class RainLayer implements FullscreenDrawable {
	public RainBitmapLayer rain;
	public ParticleState state;
	final SceneAnimation owner;
	private Paint paint;

	public RainLayer(SceneAnimation owner, int kind) {
		this.owner = owner;
		rain = null;
		state = ParticleState.STAY;
		paint = new Paint();
		rain = new RainBitmapLayer(owner, kind);
	}

	@Override
	public void reset() {
	}

	@Override
	public void draw(Canvas canvas) {
	}

	@Override
	public void drawWith(Canvas canvas, Paint paint) {
	}

	@Override
	public void drawOver(Canvas canvas) {
		// The −3 degree rotation about the canvas origin is undone by the restore at the end of
		// this call.
		canvas.save();
		canvas.rotate(-3);
		// rainIndex counts the far particles so that near indexing starts after them. With kind 9
		// it ends at 6 × 9 = 54. Outside STAY it stays 0, and the near loops read from the start
		// of the list.
		int rainIndex = 0;
		if (state == ParticleState.STAY) {
			for (int i = 0; i < RainBitmapLayer.MAX_ROWS_FAR; i++) {
				for (int j = 0; j < rain.getCountA(); j++) {
					RainParticle droplet = (RainParticle) rain.elements.get(rain
							.getCountA()
							* i + j);

					// 雨点位置
					if (droplet.getPosition()[1] > rain.height) {
						// Each particle is either reset or moved in a frame, never both.
						droplet.reset();
					} else {
						droplet.move();
					}
					if (droplet.getPosition()[1] > 0) {
						// 雨点重绘
						paint.setAlpha((int) (droplet.getPosition()[1] * 205.0F
								/ rain.height) + 50);
						canvas.drawBitmap(rain.getBitmap(1), droplet
								.getPosition()[0], droplet.getPosition()[1],
								paint);
					}

					rainIndex++;

				}
			}

		}

		// The SEPERATE state skips the near rain entirely.
		if (state != ParticleState.SEPERATE) {
			owner.camera.save();
			// A positive z translation places the layer farther from the Camera, so it renders
			// smaller.
			owner.camera.translate(0, 0, 80);
			owner.camera.getMatrix(owner.matrix);
			// canvas.concat multiplies into the current canvas matrix. The canvas is restored between
			// the passes, so each pass is drawn with only its own camera transform applied.
			canvas.save();
			canvas.concat(owner.matrix);
			for (int i = 0; i < RainBitmapLayer.MAX_ROWS_NEAR; i++) {
				for (int j = 0; j < rain.getCountB(); j++) {
					RainParticle droplet = (RainParticle) rain.elements.get(rain
							.getCountB()
							* i + rainIndex + j);

					// 雨点位置
					if (droplet.getPosition()[1] > rain.height) {
						droplet.reset();
					} else {
						droplet.move();
					}
					if (droplet.getPosition()[1] > 0) {

						// 雨点重绘
						paint.setAlpha((int) (droplet.getPosition()[1] * 75.0F
								/ rain.height) + 50);
						canvas.drawBitmap(rain.getBitmap(0), droplet
								.getPosition()[0], droplet.getPosition()[1],
								paint);
					}
				}
			}
			canvas.restore();
			owner.camera.restore();
			owner.camera.save();
			// A negative z brings this pass toward the viewer, so it renders larger.
			owner.camera.translate(0, 0, -180);
			owner.camera.getMatrix(owner.matrix);
			canvas.concat(owner.matrix);
			// This loop visits the same near particles again, so each one moves twice per call: 2
			// × 18 = 36 px per frame at SLOW_SPEED.
			for (int i = 0; i < RainBitmapLayer.MAX_ROWS_NEAR; i++) {
				for (int j = 0; j < rain.getCountB(); j++) {
					RainParticle droplet = (RainParticle) rain.elements.get(rain
							.getCountB()
							* i + rainIndex + j);

					// 雨点位置
					if (droplet.getPosition()[1] > rain.height) {
						droplet.reset();
					} else {
						droplet.move();
					}
					if (droplet.getPosition()[1] > 0) {

						// 雨点重绘
						paint.setAlpha((int) (droplet.getPosition()[1] * 75.0F
								/ rain.height) + 50);
						canvas.drawBitmap(rain.getBitmap(0), droplet
								.getPosition()[0], droplet.getPosition()[1],
								paint);
					}
				}
			}
			owner.camera.restore();
		}
		canvas.restore();
	}

}
