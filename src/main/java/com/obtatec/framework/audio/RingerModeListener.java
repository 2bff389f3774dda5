/*
 * Called with the previous and new ringer mode, only when the mode actually differs.
 */
package com.obtatec.framework.audio;

public interface RingerModeListener {

    void onModeChanged(AudioMode oldMode, AudioMode newMode);
}
