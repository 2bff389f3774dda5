/*
 * Collects device and network identifiers as strings, mostly static reads of Build and the default
 * Locale. Lookups that need system services use AppComponents.appContext, and most of them catch
 * every exception and fall back to an empty string; getSimSerialNumber does not catch. The
 * TelephonyManager is fetched once when the class loads, so appContext must already be set before
 * any member is first used.
 */
package com.obtatec.framework;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.http.conn.util.InetAddressUtils;

import com.obtatec.framework.component.AppComponents;

public final class PhoneDevice implements AppComponents {

    private static final String TAG = "PhoneDevice";

    private static final boolean DEBUG = false;

    private static final TelephonyManager telephonyManager;

    static {
        telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getDeviceId() {
        String uid = "";
        try {
            // An exception here, such as a denied permission, leaves the empty string; a null
            // returned by the manager is passed through.
            uid = telephonyManager.getDeviceId();
        } catch (final Exception e) {
        }
        return uid;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getAndroidId() {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(appContext.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (final Exception e) {
        }
        return androidId;
    }

    /**
     * Walks every interface and address in system order, skips loopback addresses and returns the
     * first upper-cased match: with ipv4 true, the first IPv4 text; otherwise, the first address
     * that InetAddressUtils does not accept as IPv4. Returns the empty string when nothing matches
     * or enumeration throws.
     */
    public static String getLocalIpAddress(final boolean ipv4) {
        String ip = "";
        NetworkInterface nif;
        List<NetworkInterface> nifs;
        InetAddress iAddr;
        List<InetAddress> iAddrs;
        String rawIp;

        try {
            nifs = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (final Iterator it = nifs.iterator(); it.hasNext();) {
                nif = (NetworkInterface) it.next();
                iAddrs = Collections.list(nif.getInetAddresses());
                for (final Iterator iter = iAddrs.iterator(); iter.hasNext();) {
                    iAddr = (InetAddress) iter.next();
                    if (!iAddr.isLoopbackAddress()) {
                        rawIp = iAddr.getHostAddress().toUpperCase();
                        if (InetAddressUtils.isIPv4Address(rawIp)) {
                            if (ipv4) {
                                return rawIp;
                            }
                        } else {
                            if (!ipv4) {
                                // strip the IPv6 zone index
                                final int pos = rawIp.indexOf('%');
                                // For example, FE80::1%WLAN0 becomes FE80::1.
                                if (pos >= 0) {
                                    rawIp = rawIp.substring(0, pos);
                                }
                                return rawIp;
                            }
                        }
                    }
                }
            }
        } catch (final Exception ex) {
        }

        return ip;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * Shorthand for the first non-loopback IPv4 address.
     */
    public static String getIPAddress() {
        return getLocalIpAddress(true);
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getMacAddress() {
        String macId = "";
        try {
            final WifiManager wifi = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE));
            WifiInfo info = null;
            info = wifi == null ? null : wifi.getConnectionInfo();
            // Each null along the way, from a missing service, connection info or MAC, ends as the
            // empty string.
            macId = info != null ? info.getMacAddress() : null;
        } catch (final Exception ex) {
        }
        return macId == null ? "" : macId;
    }

    public static String getSimSerialNumber() {
        // Unlike the other lookups, exceptions from the manager reach the caller.
        return telephonyManager.getSimSerialNumber();
    }
}
