package com.umeng.newxp.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.umeng.newxp.common.codec.bytes.ByteEncoder;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceIdUtils {
	private static final Pattern INVALID_ID_PATTERN = Pattern
			.compile("[\\s0-]{0,15}");

	/**
	 * To generate a random id. The first 4 bytes are current time(in seconds),
	 * the next 4 bytes are taken from System.nanoTime() and the last 8 bytes
	 * are two random numbers.
	 */
	public static final String generateRandomId() {
		int time = (int) (System.currentTimeMillis() / 1000);
		int random = (int) System.nanoTime();
		int random2 = new Random().nextInt();
		int random3 = new Random().nextInt();
		byte[] b1 = IntBytes.intToBytes(time);
		byte[] b2 = IntBytes.intToBytes(random);
		byte[] b3 = IntBytes.intToBytes(random2);
		byte[] b4 = IntBytes.intToBytes(random3);
		byte[] id = new byte[16];
		System.arraycopy(b1, 0, id, 0, 4);
		System.arraycopy(b2, 0, id, 4, 4);
		System.arraycopy(b3, 0, id, 8, 4);
		System.arraycopy(b4, 0, id, 12, 4);
		return ByteEncoder.encode(id);
	}

	/**
	 * To get device's IMEI(International Mobile Station Equipment
	 * Identification)
	 * 
	 * @param ctx
	 *            Context
	 * @return IMEI or a generated random id;
	 */
	public static String getDeviceId(Context ctx) {
		String did = null;
		try {
			TelephonyManager tm = ctx != null ? (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE) : null;
			did = tm != null ? tm.getDeviceId() : null;
		} catch (Exception e) {

		}

		if (StringUtils.isEmpty(did)) {
			did = DeviceIdUtils.generateRandomId();
		} else {
			Matcher m = INVALID_ID_PATTERN.matcher(did);
			if (m.matches() || did.contains("|")) {
				did = DeviceIdUtils.generateRandomId();
			}
		}
		return did;

	}

	/**
	 * IMSI, International Mobile Subscriber Identification
	 * 
	 * @param ctx
	 *            Context
	 * @return String IMSI or a generated random id
	 */
	public static String getSubscriberId(Context ctx) {
		String imsi = null;
		try {
			TelephonyManager tm = ctx != null ? (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE) : null;
			imsi = tm != null ? tm.getSubscriberId() : null;
		} catch (Exception e) {
		}
		if (StringUtils.isEmpty(imsi)) {
			imsi = DeviceIdUtils.generateRandomId();
		} else {
			Matcher m = INVALID_ID_PATTERN.matcher(imsi);
			if (m.matches() || imsi.contains("|")) {
				imsi = DeviceIdUtils.generateRandomId();
			}
		}
		return imsi;
	}

}
