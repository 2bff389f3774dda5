/*
 * Keeps the connection alive by sending a heartbeat packet and asking the scheduler to fire again
 * one interval later. tryHeartBeat sends only while connected, start sends unconditionally, and
 * every send schedules the next one. The HeartBeatListener held here also reschedules from its
 * packet callbacks.
 */
package com.obtatec.cloud.gpe.core.connection.subprocess;

import com.obtatec.cloud.gpe.core.Connection;
import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.TaskScheduler;
import com.obtatec.cloud.gpe.core.connection.packet.HeartBeatPacket;
import com.obtatec.cloud.gpe.utils.Logger;

import org.jivesoftware.smack.PacketListener;

/**
 * 心跳保活
 * 
 */
public class HeartBeatManager {

	private static final String TAG = HeartBeatManager.class.getSimpleName();

	/**
	 * Intervals are milliseconds, since scheduleNextHeartBeat adds them to currentTimeMillis: four
	 * minutes by default, with a floor of thirty seconds.
	 */
	public static final int DEFAULT_INTERVAL = 240000;

	public static final int MIN_INTERVAL = 30000;

	private int interval = DEFAULT_INTERVAL;

	private Connection connection;

	private TaskScheduler threadHolder;

	private PacketListener listener = new HeartBeatListener(this);

	public HeartBeatManager(AppContext appContext, Connection connection) {
		if (connection == null) {
			throw new NullPointerException("connection is null.");
		}
		this.connection = connection;

		threadHolder = appContext.getScheduler();
		if (threadHolder == null) {
			throw new NullPointerException("ThreadHolder is null.");
		}
	}

	final void scheduleNextHeartBeat() {
		long time = System.currentTimeMillis();
		Logger.logTime(time);
		// The scheduler gets an absolute time: at 1000000 with the default interval, the next
		// heartbeat is due at 1240000.
		time += interval;
		threadHolder.scheduleHeartbeat( time);
	}

	private void sendHeartBeat() {
		Logger.verbose(TAG, "SEND KeepHeartBeat");
		HeartBeatPacket msg = new HeartBeatPacket();
		connection.sendPacketAsync(msg, null);
		scheduleNextHeartBeat();
	}

	public void tryHeartBeat() {
		Logger.trace();
		if (connection.getState() == Connection.State.CONNECTED) {
			sendHeartBeat();
		}
	}

	/**
	 * 设置心跳时间间隔
	 * 
	 * @param interval
	 *            间隔
	 */
	public void setInterval(int interval) {
		// Values below the floor are raised, so setInterval(10000) stores 30000.
		this.interval = Math.max(interval, MIN_INTERVAL);
	}

	public void start() {
		Logger.trace();
		connection.addPacketListener(listener);
		sendHeartBeat();
	}

	public void stop() {
		Logger.trace();
		connection.removePacketListener(listener);
	}

}
