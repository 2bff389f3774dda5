/*
 * Reacts to system audio focus changes for an AudioController. Any gain, whether transient,
 * duckable or full, asks the controller to recompute its volume with updateVolume(false). Any loss
 * mutes the controller's player by setting both channels to zero; it neither pauses nor releases
 * the player. Every change, matched or not, is then logged with the current music volume.
 */
package com.obtatec.quarivan.business.background;

import android.media.AudioManager;

import com.obtatec.framework.audio.AudioManagerHelper;
import com.obtatec.framework.log.Logger;

class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final AudioController controller;

    AudioFocusListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        int musicVolume = AudioManagerHelper.getInstance().getMusicVolume();
        int maxVolume = AudioManagerHelper.getInstance().getMusicVolume();
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
                || focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            // 恢复播放
            controller.updateVolume(false);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager
                .AUDIOFOCUS_LOSS_TRANSIENT || focusChange == AudioManager
                .AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            // The controller's player can be null when nothing is loaded, so muting is skipped in
            // that case.
            if (controller.mediaPlayer != null)
                controller.mediaPlayer.setVolume(0.0F, 0.0F);
        }

        Logger.log("AudioController", "onAudioFocusChange " + (focusChange ==
                AudioManager.AUDIOFOCUS_GAIN) + ",focusChange = " + focusChange + ",music volume" +
                " is " + musicVolume + ",maxVolume " + maxVolume);
    }
}
