/*
 * Classifies the current connection through ConnectivityManager and WifiManager.
 * getBufferSizeByNetwork picks a read-buffer size by link type and stores it in the shared static
 * bufferSize, so later readers of that field see the last choice. getNetworkType maps the
 * connection to a code from 0 to 5, relying on isWifiConnected and on the subtype checks.
 * isNetworkAvailable gives a plain yes or no.
 */
package com.download.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * 网络工具类
 */
public class NetworkUtils {

	/** 下载缓冲区大小（字节），随网络类型调整 */
	public static int bufferSize = 1024;

	/** 同一个文件，分多少线程下载 */
	public static int threadCount = 4;

	/**
	 * 根据网络环境，获取buffer
	 */
	public static int getBufferSizeByNetwork(Context context){
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		// With no active network the previous bufferSize, initially 1024, is returned unchanged.
		if (activeNetwork != null) {
			if(activeNetwork.getType()== ConnectivityManager.TYPE_WIFI){
				// Wi-Fi gets 102400 bytes, slow mobile subtypes 2048, and other mobile subtypes
				// 5120.
				bufferSize = 100*1024;
			}else {
				if(isSlowNetworkSubtype(activeNetwork.getSubtype())){
					bufferSize = 2*1024;
				}else{
					bufferSize = 5*1024;
				}
			}
		}
		return bufferSize;
	}

	/**
	 * 判断移动网络子类型是否为慢速网络
	 * @param subType
	 * @return boolean <code>true</code> if subType is one of
	 * NETWORK_TYPE_GPRS, NETWORK_TYPE_EDGE, NETWORK_TYPE_UMTS, NETWORK_TYPE_1xRTT
	 */
	public static boolean isSlowNetworkSubtype(int subType) {
		return subType == TelephonyManager.NETWORK_TYPE_GPRS
				|| subType == TelephonyManager.NETWORK_TYPE_EDGE
				|| subType == TelephonyManager.NETWORK_TYPE_UMTS
				|| subType == TelephonyManager.NETWORK_TYPE_1xRTT;
	}

	/** Return <code>true</code> if the mobile subtype is LTE */
	private static boolean isLteNetworkSubtype(int subType) {
		// Only subtype 13 matches, so getNetworkType reports every other non-slow mobile subtype
		// as 2.
		return subType == 13;
	}

	/**
	 * 获取当前网络的类型
	 */
	public static int getNetworkType(Context context) {
		int networkType = 0; // 0为其他，1为慢速移动网络，2为其他移动网络，3为WIFI，4为无网络，5为4G

		// 当context为空时
		if (context == null)
			return networkType;

		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

			// A network that exists but is not connected counts as no network (4).
			if (activeNetInfo == null || !activeNetInfo.isConnected()) {
				networkType = 4;
			} else {
				// for wifi
				if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					// A Wi-Fi type with Wi-Fi disabled or no assigned IP is also reported as no
					// network.
					if (isWifiConnected(context))
						networkType = 3;
					else {
						networkType = 4;
					}
				}
				// For Mobile
				else {
					int nSubType = activeNetInfo.getSubtype();
					// The slow check runs before the subtype-13 check, so a subtype found slow is
					// always reported as 1.
					if (isSlowNetworkSubtype(nSubType)) {
						networkType = 1;
					} else if (isLteNetworkSubtype(nSubType)) {
						networkType = 5;
					} else {
						networkType = 2;
					}

				}
			}
		}
		// 未知异常
		catch (Exception e) {
			// Any failure, such as a null system service, returns 0, the same code as an
			// unrecognized connection.
			networkType = 0;
		}
		return networkType;
	}

	/**
	 * wifi是否打开，通过判断localip和是否wifi打开得到结果
	 * @param context
	 * @return 是否wifi打开
	 */
	public static boolean isWifiConnected(Context context) {
		if (context == null)
			return false;

		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		int iLocalIp = 0;

		if (wifiInfo == null)
			iLocalIp = 0;
		else
			iLocalIp = wifiInfo.getIpAddress();

		// Both conditions are required; an IP of 0 means no address has been assigned yet.
		return (wifiManager.isWifiEnabled() && iLocalIp != 0) ? true : false;
	}

	/**
	 * 检测当的网络（WIFI、3G/2G）状态
	 * @param context Context
	 * @return true 表示网络可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		if (context == null) {
			return false;
		}
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
				// Requires the network to be both available and connected; any exception is
				// swallowed and reported as false.
				return ((activeNetInfo != null) && (activeNetInfo.isAvailable()) && (activeNetInfo
						.isConnected()));
			}
		} catch (Exception e) {
		}

		return false;
	}
}
