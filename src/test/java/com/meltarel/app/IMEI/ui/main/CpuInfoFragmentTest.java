package com.meltarel.app.IMEI.ui.main;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.meltarel.app.IMEI.MainActivity;
import com.meltarel.app.IMEI.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CpuInfoFragmentTest {

    @Test
    public void thirdTabShowsCpuInfo() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(2).select();
        String shown = ((TextView) activity.findViewById(R.id.textView)).getText().toString();
        // Robolectric runs on the host JVM, so the fragment reads the host's /proc/cpuinfo. The
        // test fails where that file is missing or empty.
        String firstLine = Files.readAllLines(Paths.get("/proc/cpuinfo")).get(0);
        // The shown text doubles as the failure message.
        assertTrue(shown, shown.startsWith(firstLine + "\n"));
    }
}
