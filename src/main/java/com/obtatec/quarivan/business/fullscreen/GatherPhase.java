/*
 * Moves the inherited gather state through its phases according to the scene's shared frame
 * counter. Each call checks for exact frame numbers, so the state changes only on those frames and
 * holds between them.
 */
package com.obtatec.quarivan.business.fullscreen;

class GatherPhase extends RainLayer {
    private static final int STAY_FRAME = 40;
    final SceneAnimation scene;

    public GatherPhase(SceneAnimation sceneAnimation, int index) {
        super(sceneAnimation, index);
        scene = sceneAnimation;
        state = GatherState.GATHER;
    }

    // Steps through gather, stay and separate on a 1000-frame cycle
    @Override
    public void reset() {
        // Frame 0 and every multiple of 1000 zero the shared counter, which is what restarts the
        // cycle at GATHER.
        if (scene.frameCount % 1000 == 0) {
            scene.frameCount = 0;
            state = GatherState.GATHER;
        } else if (scene.frameCount == STAY_FRAME) {
            state = GatherState.STAY;
        } else if (scene.frameCount == 920) {
            state = GatherState.SEPERATEING;
        } else if (scene.frameCount == 960) {
            state = GatherState.SEPERATE;
        }
    }
}
