/*
 * Adds a lightning flash in front of the gathering clouds. While the bolt still has alpha it is
 * drawn fading; after that, each front pass has a 1 in 120 chance of starting a new one.
 */
package com.obtatec.quarivan.business.fullscreen;

import android.graphics.Canvas;

class LightningCloud extends GatheringCloud {
    final RainnyLineFullScreen owner;
    private LightningBolt lightning;

    public LightningCloud(RainnyLineFullScreen rainnyLineFullScreen, int cloudRows) {
        super(rainnyLineFullScreen, cloudRows);
        this.lightning = null;
        this.owner = rainnyLineFullScreen;
        this.lightning = new LightningBolt(rainnyLineFullScreen);
    }

    @Override
    public void drawFront(Canvas canvas) {
        if (this.lightning.mAlpha > 0) {
            canvas.drawBitmap(this.lightning.currentBitmap(), this.lightning.getPosition()[0], this.lightning.getPosition()[1], this.lightning.fadePaint());
        } else if (this.owner.mRandom.nextInt(120) < 1) {
            this.lightning.reset();
        }
    }

}
