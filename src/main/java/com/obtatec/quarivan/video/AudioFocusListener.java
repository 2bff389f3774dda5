/*
 * Mutes the audio player on any loss of focus and restores the usual half volume on any gain,
 * logging each change; playback itself is never paused or stopped here. It uses
 * controller.mediaPlayer, which AudioController.release nulls only after unregistering this
 * listener.
 */
package com.obtatec.quarivan.video;

import android.media.AudioManager;

import com.obtatec.framework.log.Logger;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final AudioController controller;

    AudioFocusListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN ||
                focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT ||
                focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) {
            controller.mediaPlayer.setVolume(0.5f, 0.5f);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT ||
                        focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ||
                        focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            controller.mediaPlayer.setVolume(0f, 0f);
        }
        Logger.V("Weather_AudioController", "onAudioFocusChange " +
                (focusChange == AudioManager.AUDIOFOCUS_GAIN) + ",focusChange = " +
                focusChange);
    }

}
