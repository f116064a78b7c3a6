package com.meltarel.app.IMEI;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app in its host, Robolectric, as a user would: the permission request answered with
 * Allow, then each tab tapped in turn, and Generate once on the second. For each tab it prints the
 * texts shown and writes a PNG of the window under target/. Not a test: the README's start
 * command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Marked as a test only so the Robolectric runner can start it.
     */
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Application application = RuntimeEnvironment.getApplication();
        // Answers with the code and permissions the activity actually asked for, so the answer
        // matches its request whatever they are.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        TabLayout tabs = activity.findViewById(R.id.tabs);
        View window = activity.getWindow().getDecorView();
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            tabs.getTabAt(tab).select();
            // Generate is on the second tab, index 1, and is pressed before the page is drawn.
            if (tab == 1) {
                activity.findViewById(R.id.g).performClick();
            }
            // The pager scrolls to the page on the draws that follow the tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // createBitmap throws if the window has zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawn twice because the pager moves to the page during draws, so the first draw may
            // still show the old page.
            window.draw(new Canvas(bitmap));
            window.draw(new Canvas(bitmap));
            System.out.println("== Tab " + (tab + 1) + ": " + tabs.getTabAt(tab).getText());
            printTexts(window);
            // The path is relative to the working directory. FileOutputStream throws if target/
            // does not exist there.
            try (FileOutputStream out = new FileOutputStream("target/tab" + (tab + 1) + ".png")) {
                // PNG is lossless, so the quality of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    // Prints the text of each text view that is on screen
    private static void printTexts(View view) {
        // Views with no on-screen part are skipped along with their children, such as pager pages
        // off to the side.
        if (!view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Buttons extend TextView, so their labels print too.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
