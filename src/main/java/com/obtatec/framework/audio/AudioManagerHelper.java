/*
 * Tracks the phone's ringer mode and reads stream volumes through the system AudioManager, using
 * one shared instance. On the first getInstance call, AudioManagerHolder builds the instance. Its
 * init registers RingerModeReceiver for ringer-mode broadcasts and seeds ringerMode from the
 * current mode. When a broadcast arrives and the current mode differs, the receiver overwrites
 * ringerMode. It then calls each listener under listenerLock, passing the old and new modes
 * converted by toAudioMode. The mode getters read that cached field, while the volume getters and
 * setMusicVolumeRatio query AudioManager directly.
 */
package com.obtatec.framework.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.obtatec.framework.component.AppComponents;

import java.util.ArrayList;
import java.util.List;

/**
 * audio管理类.
 * 可以监听切换的音频模式。
 * 音频音量调整的管理
 *
 */
public final class AudioManagerHelper {
	private static final String TAG = "AudioManagerHelper";
	/**
	 * Built with this instance so the receiver can update ringerMode and read listeners and
	 * mAudioManager on it; init registers it with the application context.
	 */
	private BroadcastReceiver ringerModeReceiver = new RingerModeReceiver(this);
	AudioManager mAudioManager;
	/**
	 * Last ringer mode seen, as an AudioManager RINGER_MODE_* value; only init and
	 * RingerModeReceiver write it.
	 */
	int ringerMode;
	/**
	 * Duplicates are allowed, so a listener added twice is notified twice per change, and each
	 * removeAudioModeListener call drops one copy.
	 */
	List listeners;
	/**
	 * Lock shared by add and remove here and by RingerModeReceiver while it notifies.
	 */
	static final Object listenerLock = new Object();

	AudioManagerHelper() {
		init();
	}

	/**
	 * 获取<code>AudioManagerHelper</code>的实例
	 * @return 实例
	 */
	public static AudioManagerHelper getInstance() {
		return AudioManagerHolder.instance;	
	}
	
	/**
	 * 获取audio模式
	 * @param mode 系统的铃声模式
	 * @return 对应的audio模式，未知模式按正常模式处理
	 */
	final AudioMode toAudioMode(int mode) {
		AudioMode result;
		switch(mode) {
		case AudioManager.RINGER_MODE_SILENT:
			result = AudioMode.SILENT;
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			result = AudioMode.VIBRATE;
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			result = AudioMode.NORMAL;
			break;
	    default:
	    	result = AudioMode.NORMAL;
	    	break;
		}
		return result;
	}
	
	/**
	 * 获取音量
	 * @param streamType 音频流类型
	 * @return 当前音量
	 */
	private int getVolume(int streamType) {
				return mAudioManager.getStreamVolume(streamType);
			}
	
	/**
	 * 音量最大值
	 * @param streamType 音频流类型
	 * @return 最大音量
	 */
	private int getMaxVolume(int streamType) {
			return mAudioManager.getStreamMaxVolume(streamType);
		}
	
	/**
	 * Creates listeners and mAudioManager, which every other method uses. AppComponents.appContext
	 * must already be set when getInstance is first called, because it is read here.
	 */
	private void init() {
			listeners = new ArrayList();

			Context context = AppComponents.appContext;
			mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			IntentFilter intent = new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION);
			context.registerReceiver(ringerModeReceiver, intent);
			// Seeded once so the mode getters give an answer before any broadcast arrives.
			ringerMode = mAudioManager.getRingerMode();
		}	
		
	/**
	 * 此时手机是否是正常模式
	 * @return 是否是正常模式
	 */
	public boolean isNormalMode() {
			return ringerMode == AudioManager.RINGER_MODE_NORMAL;
		}		
	
	/**
	 * 此时手机是否是振动模式
	 * @return 是否是振动模式
	 */
	public boolean isVibrateMode() {
			return ringerMode == AudioManager.RINGER_MODE_VIBRATE;
		}
		
	/**
	 * 此时手机是否是静音模式
	 * @return 是否是静音模式
	 */
	public boolean isSilentMode() {
			return ringerMode == AudioManager.RINGER_MODE_SILENT;
		}

    /**
     * 获取audio管理类中手机模式
     *
     */
	 public enum AudioMode {
	        /**
	         * 静音模式
	         */
	        SILENT,
	        /**
	         * 振动模式
	         */
	        VIBRATE,
	        /**
	         * 正常模式
	         */
	        NORMAL
	    }
	
	/**
	 * 获取audio模式
	 * @return 当前的audio模式
	 */
	public AudioMode getAudioMode() {
		return toAudioMode(ringerMode);
	}
	
	/**
	 * 当前语音通信音量
	 * @return 当前音量
	 */
	public int getVoiceCallVolume() {
		return getVolume(AudioManager.STREAM_VOICE_CALL);
	}

	/**
	 * 语音通话音量最大值
	 * @return 最大音量
	 */
	public int getVoiceCallMaxVolume() {
		return getMaxVolume(AudioManager.STREAM_VOICE_CALL);
	}
	
	/**
	 * 多媒体当前音量
	 * @return 当前音量
	 */
	public int getMusicVolume() {
		return getVolume(AudioManager.STREAM_MUSIC);
	}
	
	/**
	 * 多媒体音量最大值
	 * @return 最大音量
	 */
	public int getMusicMaxVolume() {
		return getMaxVolume(AudioManager.STREAM_MUSIC);
	}

	/**
	 * 系统音量
	 * @return 当前音量
	 */
	public int getSystemVolume() {
		return getVolume(AudioManager.STREAM_SYSTEM);
	}

	/**
	 * 系统音量最大值
	 * @return 最大音量
	 */
	public int getSystemMaxVolume() {
		return getMaxVolume(AudioManager.STREAM_SYSTEM);
	}
	
	/**
	 * 铃声音量
	 * @return 当前音量
	 */
	public int getRingVolume() {
		return getVolume(AudioManager.STREAM_RING);
	}
	
	/**
	 * 铃声音量最大值
	 * @return 最大音量
	 */
	public int getRingMaxVolume() {
		return getMaxVolume(AudioManager.STREAM_RING);
	}

	/**
	 * 闹钟音量
	 * @return 当前音量
	 */
	public int getAlarmVolume() {
		return getVolume(AudioManager.STREAM_ALARM);
	}
	
	/**
	 * 闹钟音量最大值
	 * @return 最大音量
	 */
	public int getAlarmMaxVolume() {
		return getMaxVolume(AudioManager.STREAM_ALARM);
	}
	
	/**
	 * 增加 audio模式的监听者
	 * @param audioModeChange 接口 
	 */
	public void addAudioModeListener(AudioModeListener audioModeChange) {
		// Null is refused here because the receiver calls every entry without checking for null.
		if(audioModeChange == null) {
			throw new IllegalArgumentException("The audioModeChange is null!");
		}
		
		synchronized (listenerLock) {
		    listeners.add(audioModeChange);
		}
	}
	
	/**
	 * 设置多媒体音量
	 * @param radio 比例，取值范围是从0.0-->1.0
	 */
	public void setMusicVolumeRatio(float radio) {
		if(radio > 1.0f || radio < 0.0f) {
			return ;
		}
		
		
		int volume = getMusicVolume();
		int maxVolume = getMusicMaxVolume();
		// The target step count is truncated: with max 15 and ratio 0.5 it is (int)7.5 = 7. From
		// volume 4 the loop raises three steps, but from 9 nothing changes, since the volume is
		// only ever raised.
		int adjustVolume = (int)(maxVolume * radio);
		// 只去加
		if(volume < adjustVolume) {
			int delta = adjustVolume - volume;
			for(int index = 0; index < delta; index++) {
				// Each ADJUST_RAISE call moves the stream up one step; flags 0 passes no extra
				// flags.
				mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
			}
		}
	}
	
	/**
	 * 取消 audio模式的监听者
	 * @param audioModeChange 接口 
	 */
	public void removeAudioModeListener(AudioModeListener audioModeChange) {
		synchronized (listenerLock) {
		    // Removes only the first equal entry; a listener that was never added leaves the list
		    // unchanged.
		    listeners.remove(audioModeChange);
		}		
	}
}
