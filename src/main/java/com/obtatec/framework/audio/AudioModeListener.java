package com.obtatec.framework.audio;

/**
 * 当用户改变audio模式的时候，
 * audio管理类会调用<code>onAudioModeChanged</code>方法来通知用户
 *
 */
public interface AudioModeListener {
	/**
	 * audio模式切换
	 * @param oldMode 改变audio模式前的模式
	 * @param newMode 改变audio模式后的模式
	 */
	void onAudioModeChanged(AudioManagerHelper.AudioMode oldMode, AudioManagerHelper.AudioMode newMode);
}
