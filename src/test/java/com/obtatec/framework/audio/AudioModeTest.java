package com.obtatec.framework.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.component.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The ringer mode: listeners hear each real change, from the old mode to the new.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AudioModeTest {

    private static void ringerChanged() {
        AppComponents.appContext.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringerModeChangesReachTheListeners() {
        AudioManagerHelper helper = new AudioManagerHelper();
        final List changes = new ArrayList();
        helper.addAudioModeListener(new AudioModeListener() {
            @Override
            public void onAudioModeChanged(AudioManagerHelper.AudioMode oldMode, AudioManagerHelper.AudioMode newMode) {
                changes.add(oldMode + ">" + newMode);
            }
        });
        assertTrue(helper.isNormalMode());

        helper.mAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        ringerChanged();
        ringerChanged();
        helper.mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        ringerChanged();

        assertTrue(helper.isSilentMode());
        assertEquals("[NORMAL>VIBRATE, VIBRATE>SILENT]", changes.toString());
    }
}
