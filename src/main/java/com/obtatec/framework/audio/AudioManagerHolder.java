/*
 * Holds the AudioManagerHelper built when getInstance first touches this class.
 */
package com.obtatec.framework.audio;

/**
 * 用于加载实例
 *
 */
final class AudioManagerHolder {
	static final AudioManagerHelper instance = new AudioManagerHelper();

	private AudioManagerHolder(){
	}
}
