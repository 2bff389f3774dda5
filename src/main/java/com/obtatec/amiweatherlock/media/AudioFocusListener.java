/*
 * Mutes or unmutes the audio player as audio focus changes, without ever pausing or stopping it.
 */
package com.obtatec.amiweatherlock.media;

import android.media.AudioManager;

import com.obtatec.framework.audio.AudioManagerHelper.AudioMode;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    
    final AudioController audioController;
    
    AudioFocusListener(AudioController controller) {
        this.audioController = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Any kind of focus gain restores full volume, but only in NORMAL mode, which matches the
        // rule in updateVolumeForState.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_GAIN
                || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) {
            if (audioController.player != null && audioController.playState == AudioMode.NORMAL) {
                audioController.player.setVolume(1.0f,1.0f);
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
                || focusChange == AudioManager.AUDIOFOCUS_LOSS
                || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (audioController.player != null) {
                audioController.player.setVolume(0.0f,0.0f);
            }
        }
    }
    
}
