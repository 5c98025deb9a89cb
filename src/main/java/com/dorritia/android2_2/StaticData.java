/*
 * One static slot for an Activity; launching MainActivity stores itself here.
 */
package com.dorritia.android2_2;

import android.app.Activity;

public class StaticData {
    public static Activity currentActivity;
}
