package com.meltarel.app.IMEI.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.meltarel.app.IMEI.MainActivity;
import com.meltarel.app.IMEI.MainActivityTest;
import com.meltarel.app.IMEI.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomImeiFragmentTest {

    /**
     * The button is found even when tab 1 is not selected, since ViewPager keeps the page next to
     * the current one created.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String press() {
        activity.findViewById(R.id.g).performClick();
        return ((TextView) activity.findViewById(R.id.text1)).getText().toString();
    }

    @Test
    public void pressShowsAValidImei() {
        // Allowed 6-digit heads, 2-digit codes and 6-digit TACs, plus one check digit, make 15
        // digits.
        List<String> heads = Arrays.asList("355637", "992608", "455168", "864431");
        List<String> codes = Arrays.asList("17", "44", "47", "19", "30", "97", "80", "61", "62");
        List<String> tacs = Arrays.asList("685202", "220195", "352377", "335194");
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        // Fifty presses, so that many of the random choices are met.
        for (int n = 0; n < 50; n++) {
            String imei = press();
            assertTrue(imei, imei.matches("\\d{15}"));
            assertTrue(imei, heads.contains(imei.substring(0, 6)));
            assertTrue(imei, codes.contains(imei.substring(6, 8)));
            assertTrue(imei, tacs.contains(imei.substring(8, 14)));
            // Luhn sum over the first 14 digits. Odd positions are doubled and the digits of the
            // product are added, for example 7 gives 14, which gives 1+4=5.
            int sum = 0;
            for (int k = 0; k < 14; k++) {
                int digit = (imei.charAt(k) - '0') * (k % 2 + 1);
                sum += digit / 10 + digit % 10;
            }
            // The check digit brings the sum to a multiple of ten: a sum of 67 gives 3, and 70
            // gives 0.
            assertEquals(imei, (10 - sum % 10) % 10, imei.charAt(14) - '0');
        }
    }

    @Test
    public void everySixthPressShowsAnAd() {
        for (int n = 1; n <= 12; n++) {
            press();
            // Integer division: presses 1 to 5 expect 0 ads, 6 to 11 expect 1, and 12 expects 2.
            // No tab is selected, so no tab ad is counted.
            assertEquals("after press " + n, n / 6, MainActivityTest.logged("StartApp", "showAd"));
        }
    }
}
