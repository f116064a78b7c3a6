package com.meltarel.app.IMEI;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

/**
 * Network addresses of the current Wi-Fi connection.
 */
public class WifiAddress {

    // IP address of the Wi-Fi connection, as dotted text
    public static String getIpAddress(Context context) {
        return Formatter.formatIpAddress(connectionInfo(context).getIpAddress());
    }

    // MAC address of the Wi-Fi connection
    public static String getMacAddress(Context context) {
        return connectionInfo(context).getMacAddress();
    }

    private static WifiInfo connectionInfo(Context context) {
        // Taken from the application context, so the WifiManager never holds on to an activity.
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
    }
}
