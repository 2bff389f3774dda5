/*
 * Follows audio mode changes from AudioManagerHelper by storing the new mode on the controller and
 * applying its volume rule again; the old mode is ignored.
 */
package com.obtatec.amiweatherlock.media;

import com.obtatec.framework.audio.AudioManagerHelper.AudioMode;
import com.obtatec.framework.audio.AudioModeListener;

class AudioPlayStateListener implements AudioModeListener {
    
    final AudioController audioController;
    
    AudioPlayStateListener(AudioController controller) {
        audioController = controller;
    }
    
    @Override
    public void onAudioModeChanged(AudioMode oldMode, AudioMode newMode) {
        audioController.playState = newMode;
        audioController.updateVolumeForState();
    }
}
