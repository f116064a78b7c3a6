package b.b.b.c.f0;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.Formatter;

/**
 * Network addresses of the current Wi-Fi connection.
 */
public class i {

    // IP address of the Wi-Fi connection, as dotted text
    public static String a(Context context) {
        return Formatter.formatIpAddress(connectionInfo(context).getIpAddress());
    }

    // MAC address of the Wi-Fi connection
    public static String b(Context context) {
        return connectionInfo(context).getMacAddress();
    }

    private static WifiInfo connectionInfo(Context context) {
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
    }
}
