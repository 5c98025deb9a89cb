/*
 * Hosts the Cordova web app: it loads the launch page on creation, stores itself in StaticData,
 * and opens a redirect URL passed in a later intent.
 */
package com.dorritia.android2_2;

import android.content.Intent;
import android.os.Bundle;

import com.adobe.phonegap.push.PushConstants;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity implements PushConstants
{
    public static String TAG = "MainActivity";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
        StaticData.currentActivity = this;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        String url = intent.getStringExtra("redirectUrl");

        // Navigates only if the extra is set, the web view exists, and the plugins permit that
        // URL.
        if (url != null && appView != null && appView.getPluginManager().shouldAllowNavigation(url)) {
            this.loadUrl(url);
        }

    }

}
