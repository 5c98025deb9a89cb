/*
 * Checks that the manifest wires up GCM delivery and that the receiver forwards each message. The
 * test first reads the app's C2D_MESSAGE permission and expects it to be signature-level and owned
 * by this package. It then resolves a RECEIVE broadcast and expects exactly one receiver,
 * GcmBroadcastReceiver, guarded by the SEND permission. Because the broadcast is never delivered
 * for real, the test calls that receiver itself and inspects the service intent it starts.
 */
package com.dorritia.android2_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GcmBroadcastReceiverTest {

    private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    @Test
    public void gcmMessageReachesReceiverAndIsHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PermissionInfo c2d = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(app.getPackageName(), c2d.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, c2d.getProtection());

        // The category is the package name, so only a receiver whose filter lists this app's
        // category resolves.
        Intent message = new Intent(RECEIVE).addCategory(app.getPackageName())
                .putExtra("message", "hello").putExtra("title", "news");
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(message, 0);
        assertEquals(1, receivers.size());
        ActivityInfo info = receivers.get(0).activityInfo;
        assertEquals(GcmBroadcastReceiver.class.getName(), info.name);
        assertEquals("com.google.android.c2dm.permission.SEND", info.permission);

        // Robolectric does not deliver broadcasts to manifest receivers: play the system's part.
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.name).newInstance();
        // Setting the class name makes the intent explicit, as a delivered one would be.
        receiver.onReceive(app, message.setClassName(app, info.name));

        // This returns the first intent passed to startService; if none was started it is null and
        // the next line fails.
        Intent handedOn = shadowOf(app).getNextStartedService();
        assertEquals(RECEIVE, handedOn.getAction());
        assertEquals("hello", handedOn.getStringExtra("message"));
        assertEquals("news", handedOn.getStringExtra("title"));
        assertEquals(app.getPackageName(), handedOn.getPackage());
        // The target is named by package only, so the service is chosen by its intent filter
        // inside this app.
        assertNull(handedOn.getComponent());
    }
}
