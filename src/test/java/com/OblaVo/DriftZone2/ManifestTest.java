package com.OblaVo.DriftZone2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
    @Test
    public void eachC2dMessageNamesTheSignaturePermissionTheAppDeclaresAndUses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        String[] requested = packageManager
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        for (String name : new String[] {Manifest.permission.C2D_MESSAGE,
                com.Company.ProductName.Manifest.permission.C2D_MESSAGE,
                com.DorbeVik.I2Localization.Manifest.permission.C2D_MESSAGE}) {
            PermissionInfo info = packageManager.getPermissionInfo(name, 0);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
            assertTrue(Arrays.asList(requested).contains(name));
        }
    }
}
