/*
 * Keeps an AudioController in step with the framework's audio mode. The new mode is always stored
 * on the controller, but the volume is only reapplied when audio is enabled in the settings and
 * playback is not in the PAUSE state.
 */
package com.obtatec.quarivan.business.background;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.background.VideoBackgroundController.PlayStatus;
import com.obtatec.framework.audio.AudioManagerHelper.AudioMode;

class AudioModeListener implements com.obtatec.framework.audio.AudioModeListener {
    final AudioController controller;
    AudioModeListener(AudioController controller) {
        this.controller = controller;
    }
    @Override
    public void onAudioModeChanged(AudioMode oldMode, AudioMode newMode) {
        boolean isCloseAudio = !AppDataHolder.getInstance().getSettings().isOpenAudio();
        controller.audioMode = newMode;
        if (!isCloseAudio)
            if (controller.playStatus != PlayStatus.PAUSE)
                controller.updateVolume(false);
    }
}
