/*
 * Moves a cloud layer through its states using the owner's shared frame counter, in a cycle of
 * 1000 frames.
 */
package com.obtatec.quarivan.business.fullscreen;

class GatheringCloud extends FallingCloudLayer {
    private static final int DELAY = 40;
    final RainnyLineFullScreen owner;

    public GatheringCloud(RainnyLineFullScreen rainnyLineFullScreen, int cloudRows) {
        super(rainnyLineFullScreen, cloudRows);
        this.owner = rainnyLineFullScreen;
        this.state = RainnyLineFullScreen.cloudstate.GATHER;
    }

    @Override
    public void update() {
        // This check runs first, so a counter of 0 or any multiple of 1000 restarts the cycle and
        // writes 0 back to the owner. The state becomes STAY when the counter equals 40,
        // SEPERATEING at 920 and SEPERATE at 960.
        if (this.owner.mFrameCount % 1000 == 0) {
            this.owner.mFrameCount = 0;
            this.state = RainnyLineFullScreen.cloudstate.GATHER;
        } else if (this.owner.mFrameCount == DELAY) {
            this.state = RainnyLineFullScreen.cloudstate.STAY;
        } else if (this.owner.mFrameCount == 920) {
            this.state = RainnyLineFullScreen.cloudstate.SEPERATEING;
        } else if (this.owner.mFrameCount == 960) {
            this.state = RainnyLineFullScreen.cloudstate.SEPERATE;
        }
    }
}
