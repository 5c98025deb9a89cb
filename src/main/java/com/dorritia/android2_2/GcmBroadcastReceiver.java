/*
 * Subclasses the GCM receiver and passes every broadcast unchanged to GcmReceiver's own handling.
 */
package com.dorritia.android2_2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.gcm.GcmReceiver;

public class GcmBroadcastReceiver extends GcmReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		super.onReceive(context, intent);
	}

}
