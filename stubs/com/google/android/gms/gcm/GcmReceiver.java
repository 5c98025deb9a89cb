/*
 * Stand-in for GcmReceiver of Google Play services' GCM library, which no registry here serves.
 * It hands each message on to the app's own service for the message's action.
 */
package com.google.android.gms.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent message = new Intent(intent.getAction());
        message.putExtras(intent);
        message.setPackage(context.getPackageName());
        // This starts the service directly and holds no wake lock, unlike Play services'
        // GcmReceiver, which starts it as a wakeful service.
        context.startService(message);
    }
}
