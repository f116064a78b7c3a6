package com.meltarel.app.IMEI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.tabs.TabPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.meltarel.app.IMEI.ui.main.CpuInfoFragment;
import com.meltarel.app.IMEI.ui.main.ImeiFragment;
import com.meltarel.app.IMEI.ui.main.RandomImeiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test starts its own fully set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Counts log lines matching both tag and exact message. The ad classes log one line per call,
     * so this counts calls. Public because RandomImeiFragmentTest counts the same way.
     */
    public static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(message)).count();
    }

    private void selectTab(int position) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(position).select();
    }

    @Test
    public void startShowsThreeTabsInOrder() {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        TabPagerAdapter adapter = (TabPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(3, tabs.getTabCount());
        assertEquals("IMEI", tabs.getTabAt(0).getText().toString());
        assertEquals("Random IMEI", tabs.getTabAt(1).getText().toString());
        assertEquals("CPU Info", tabs.getTabAt(2).getText().toString());
        assertTrue(adapter.getItem(0) instanceof ImeiFragment);
        assertTrue(adapter.getItem(1) instanceof RandomImeiFragment);
        assertTrue(adapter.getItem(2) instanceof CpuInfoFragment);
    }

    @Test
    public void grantedAnswerFillsTheFields() {
        // Granted before the answer is sent, so the app's permission state agrees with the Allow
        // answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // As from API 29 on, where an ordinary app's IMEI, SIM serial and MEID reads throw.
        shadowOf(activity.getSystemService(TelephonyManager.class)).setReadPhoneStatePermission(false);
        // Request code 1 is the code the activity uses when it asks, and 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{0});
        assertEquals("Access IMEI is deny in Android10", ((TextView) activity.findViewById(R.id.tv1)).getText().toString());
        assertEquals("35", ((TextView) activity.findViewById(R.id.tv3)).getText().toString());
        assertEquals(android.os.Build.MODEL, ((TextView) activity.findViewById(R.id.tv17)).getText().toString());
    }

    @Test
    public void deniedEmptyOrOtherAnswerFillsNoField() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};
        // Three answers that must fill nothing, even though the permission is granted: -1 is
        // PERMISSION_DENIED, then empty arrays, then Allow under another request code.
        activity.onRequestPermissionsResult(1, permissions, new int[]{-1});
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        activity.onRequestPermissionsResult(2, permissions, new int[]{0});
        for (int id : new int[]{R.id.tv3, R.id.tv6, R.id.tv17}) {
            assertEquals("", ((TextView) activity.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void secondAndThirdTabsShowAnAdButNotTheFirst() {
        // Counts add up from start: tab 1 gives 1, tab 2 gives 2, and going back to tab 0 adds
        // nothing.
        selectTab(1);
        assertEquals(1, logged("StartApp", "showAd"));
        selectTab(2);
        assertEquals(2, logged("StartApp", "showAd"));
        selectTab(0);
        assertEquals(2, logged("StartApp", "showAd"));
    }

    @Test
    public void adsAreSetUp() {
        selectTab(2);
        // Reaching the third tab gives exactly two banner loads. The interstitial and init counts
        // are only checked as at least one.
        assertEquals(2, logged("AdMob", "banner load"));
        assertTrue(logged("AdMob", "interstitial load") >= 1);
        assertTrue(logged("StartApp", "init YOUR_STARTAPP_APP_ID") >= 1);
        assertEquals(1, logged("StartApp", "disableSplash"));
    }

    @Test
    public void fabOpensTheAppSettings() {
        activity.findViewById(R.id.fab).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The URI is "package:" followed by the app's own package name.
        assertEquals("package:com.meltarel.app.IMEI", intent.getDataString());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void backTellsStartAppThenFinishes() {
        // StartApp is told once, and the activity must still finish.
        activity.onBackPressed();
        assertEquals(1, logged("StartApp", "onBackPressed"));
        assertTrue(activity.isFinishing());
    }
}
