/*
 * Launches MainActivity through the package's launcher intent and reads which URL its WebView
 * loaded last. The main looper is idled after launch and before each read, so loads that were
 * posted rather than run at once are counted. The second test sends three new intents in turn: an
 * external https redirect and an intent with no redirect both leave the start page in place, and a
 * redirect to another bundled asset page is loaded.
 */
package com.dorritia.android2_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String START_PAGE = "file:///android_asset/www/index.html";

    private ActivityController<MainActivity> launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dorritia.android2_2");
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static String lastLoadedUrl(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The view with this id must be a WebView; otherwise the assignment throws
        // ClassCastException.
        WebView webView = activity.findViewById(100);
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void launchLoadsStartPageFromConfig() {
        MainActivity activity = launch().get();

        assertEquals(START_PAGE, lastLoadedUrl(activity));
        assertSame(activity, StaticData.currentActivity);
    }

    @Test
    public void newIntentLoadsOnlyAnAllowedRedirectUrl() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();

        controller.newIntent(new Intent().putExtra("redirectUrl", "https://example.com/"));
        assertEquals(START_PAGE, lastLoadedUrl(activity));

        controller.newIntent(new Intent());
        assertEquals(START_PAGE, lastLoadedUrl(activity));

        String other = "file:///android_asset/www/other.html";
        controller.newIntent(new Intent().putExtra("redirectUrl", other));
        assertEquals(other, lastLoadedUrl(activity));
    }
}
