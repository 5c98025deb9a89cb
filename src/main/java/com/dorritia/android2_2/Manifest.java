/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant for code to reference.
 */
package com.dorritia.android2_2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.dorritia.android2_2.permission.C2D_MESSAGE";
    }
}
