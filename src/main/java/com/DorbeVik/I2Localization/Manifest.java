/*
 * Holds one constant permission name inside a nested class named permission.
 */
package com.DorbeVik.I2Localization;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.OblaVo.DriftZone2.permission.C2D_MESSAGE";
    }
}
