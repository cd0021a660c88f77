/*
 * Reads version and channel facts through the PackageManager of the given context; each lookup
 * catches NameNotFoundException and returns null, so callers must handle null rather than an
 * exception.
 */
package com.belvifen.kqjr.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Device and build facts that every request sends. A value that can't be read is null.
 */
public class ApkInfoUtil {
    /**
     * Read once when the class loads; Build.VERSION.RELEASE is the OS release string.
     */
    public static final String osVersion = Build.VERSION.RELEASE;

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    public static Integer getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Integer rather than int so that a failed lookup can give null; versionCode autoboxes.
        return info == null ? null : info.versionCode;
    }

    /**
     * The channel named by the UMENG_CHANNEL meta-data of the manifest.
     */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, and a missing
            // UMENG_CHANNEL key gives null from getString.
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info, enough for versionName and versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
