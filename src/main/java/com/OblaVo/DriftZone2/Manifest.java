/*
 * Exposes one custom permission name as a constant in a nested class.
 */
package com.OblaVo.DriftZone2;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.OblaVo.DriftZone2.permission.C2D_MESSAGE";
    }
}
