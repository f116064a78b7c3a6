package com.meltarel.app.IMEI.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.meltarel.app.IMEI.MainActivity;
import com.meltarel.app.IMEI.R;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ImeiFragmentTest {

    /**
     * Shadows set on this context's services before the activity starts are what the fragment
     * reads when it first fills the fields.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Granted before setup, so the activity fills the fields on start without any request being
     * answered.
     */
    private MainActivity startGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void grantedFirstTabShowsTheIdentifiers() {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        shadowOf(telephony).setNetworkOperatorName("Operator");
        // From API 29 on, IMEI, MEID and SIM serial reads throw for an ordinary app, even when granted.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        MainActivity activity = startGranted();
        assertEquals("Access IMEI is deny in Android10", text(activity, R.id.tv1));
        assertEquals("Access IMEI2 is deny in Android10", text(activity, R.id.tv2));
        assertEquals("35", text(activity, R.id.tv3));
        assertEquals("Operator", text(activity, R.id.tv8));
        assertEquals("", text(activity, R.id.tv10));
        assertEquals("", text(activity, R.id.tv15));
        assertEquals(android.os.Build.MODEL, text(activity, R.id.tv17));
        // Compared with the adapter's own name, not with a fixed value.
        assertEquals(BluetoothAdapter.getDefaultAdapter().getName(), text(activity, R.id.tv18));
    }

    @Test
    public void ipAndMacComeFromTheWifiConnection() throws Exception {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
        shadowOf(wifiInfo).setMacAddress("12:34:56:78:9a:bc");
        shadowOf(context.getSystemService(WifiManager.class)).setConnectionInfo(wifiInfo);
        MainActivity activity = startGranted();
        assertEquals("127.0.0.1", text(activity, R.id.tv5));
        assertEquals("12:34:56:78:9a:bc", text(activity, R.id.tv9));
    }

    @Test
    public void notGrantedFirstTabFillsNothing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the grant, the activity asks for READ_PHONE_STATE under request code 1, the code
        // MainActivityTest answers with.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("", text(activity, R.id.tv3));
        assertEquals("", text(activity, R.id.tv17));
    }
}
