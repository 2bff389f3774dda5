/*
 * Static accessors for device identifiers, build properties, default locale and network addresses.
 * Each reads the platform on every call, except the TelephonyManager, which is fetched once.
 * Methods that catch exceptions report failure as an empty string rather than throwing.
 */
package com.obtatec.framework;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.obtatec.framework.component.AppConstants;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * Utility class for retrieving device information.
 * 
 * <p>Provides static methods for accessing device identifiers,
 * hardware info, network addresses, and locale settings.
 */
public final class DeviceInfo implements AppConstants {

    private static final String TAG = "PhoneDevice";
    private static final boolean DEBUG_ENABLED = false;
    
    /**
     * Looked up once when the class initializes, so appContext must already be usable when any
     * method here is first used.
     */
    private static final TelephonyManager telephonyManager = 
            (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * Returns whatever the TelephonyManager reports; unlike getAndroidId and getMacAddress, there
     * is no exception handling here.
     */
    public static String getDeviceId() {
        return telephonyManager.getDeviceId();
    }

    /**
     * Scans every interface and address in enumeration order and returns the first non-loopback
     * address of the requested family. The result is upper-cased, so hex digits and zone names
     * appear in capitals.
     */
    public static String getIpAddress(boolean useIPv4) {
        String address = "";

        try {
            List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator interfaceIterator = interfaces.iterator();

            while (interfaceIterator.hasNext()) {
                NetworkInterface networkInterface = (NetworkInterface) interfaceIterator.next();
                List addresses = Collections.list(networkInterface.getInetAddresses());
                Iterator addressIterator = addresses.iterator();

                while (addressIterator.hasNext()) {
                    InetAddress inetAddress = (InetAddress) addressIterator.next();

                    if (!inetAddress.isLoopbackAddress()) {
                        address = inetAddress.getHostAddress().toUpperCase();
                        boolean isIPv4 = InetAddressUtils.isIPv4Address(address);

                        if (useIPv4) {
                            if (isIPv4) {
                                return address;
                            }
                        } else if (!isIPv4) {
                            // Strip the IPv6 scope id
                            int delimIndex = address.indexOf('%');
                            if (delimIndex < 0) {
                                return address;
                            }

                            // Trims the zone suffix: fe80::1%wlan0 becomes FE80::1%WLAN0 after
                            // upper-casing and FE80::1 here.
                            return address.substring(0, delimIndex);
                        }
                    }
                }
            }
            // Cleared because address may still hold the last non-matching candidate from the
            // loop; no match means an empty result.
            address = "";
        } catch (Exception e) {
            // Any failure while enumerating interfaces also yields an empty string.
            address = "";
        }

        return address;
    }

    public static String getSimSerialNumber() {
        return telephonyManager.getSimSerialNumber();
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Reads Locale.getDefault() on every call, so a changed default locale is reflected
     * immediately.
     */
    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry2() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Gets the Android ID for this device.
     * @return Android ID or empty string on failure
     */
    public static String getAndroidId() {
        // Stays empty only if the lookup throws; otherwise the resolver's value is returned as is.
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(
                    appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        return androidId;
    }

    /**
     * Gets the MAC address of WiFi interface.
     * @return MAC address or empty string on failure
     */
    public static String getMacAddress() {
        String address = "";
        try {
            WifiManager wifiManager = (WifiManager) appContext
                    .getSystemService(Context.WIFI_SERVICE);
            // A missing WifiManager or missing connection info leaves address null, which the
            // return below maps to an empty string, as it does a null MAC.
            WifiInfo wifiInfo = (wifiManager == null)
                    ? null
                    : wifiManager.getConnectionInfo();

            address = (wifiInfo != null)
                    ? wifiInfo.getMacAddress()
                    : null;
        } catch (Exception ignored) {
            // Handle exception and use empty string
        }

        return (address == null) ? "" : address;
    }

    /**
     * Gets the IPv4 address of this device.
     * @return IPv4 address or empty string on failure
     */
    public static String getIpv4Address() {
        return getIpAddress(true);
    }
}
