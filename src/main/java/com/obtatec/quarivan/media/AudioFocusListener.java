/*
 * Handles audio focus changes for the soundtrack.
 */
package com.obtatec.quarivan.media;

import android.media.AudioManager;

import com.obtatec.framework.log.Logger;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final AudioController controller;

    AudioFocusListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Any of the three gain codes resets the volume to half on both channels; a focus loss
        // only reaches the log line below.
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_GAIN
                || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) {
            controller.mediaPlayer.setVolume(0.5F, 0.5F);
        }
        Logger.verbose("Weather_AudioController", "onAudioFocusChange " + (focusChange == AudioManager.AUDIOFOCUS_GAIN) + ",focusChange = " + focusChange);
    }
}
