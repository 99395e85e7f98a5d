/*
 * Reads facts about the running app (label, package name, version code and name) and about the
 * device (brand, model, line number, IMEI, package of the top task) from the Android framework. A
 * single lazily created instance captures CMApplication's context in its constructor, which throws
 * if that context is still null, so getInstance must only be called once the application has been
 * created. App name and package name are cached in static fields after their first lookup. Version
 * data and device values are queried again on every call.
 */
package com.android.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.common.CMApplication;

import java.util.List;

/**
 * 文件名 : CMAppPhoneInformation.java
 * 描 述 : 对 我的app 和 手机信息 常用工具类
 */
public class CMAppPhoneInformation {
    private static final String TAG = CMAppPhoneInformation.class
            .getSimpleName();
    private static CMAppPhoneInformation mCMAppPhoneInformation = null;
    /**
     * Static and set by the constructor; every method reads the framework through it.
     */
    private static Application mApplication = null; // app中的application
    /**
     * Static caches; a null or empty value makes the next getter call look it up again.
     */
    private static String mAppName = null;
    private static String mAppPackageName = null;

    public static CMAppPhoneInformation getInstance() {
        if (mCMAppPhoneInformation == null) {
            mCMAppPhoneInformation = new CMAppPhoneInformation();
        }
        return mCMAppPhoneInformation;
    }

    private CMAppPhoneInformation() {
        if (CMApplication.getApplicationContext() == null) {
            throw new RuntimeException("CMApplication is not onCreate");
        }
        mApplication = CMApplication.getApplicationContext();
    }

    /**
     * @return 获取应用名
     */
    public String getMyAppName() {
        if (TextUtils.isEmpty(mAppName)) {
            PackageManager pm = mApplication.getApplicationContext()
                    .getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                // Flags 0 ask only for the basic application info needed to load the label.
                applicationInfo = pm.getApplicationInfo(
                        mApplication.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                CMLog.e(TAG, e.toString());
            }
            // loadLabel resolves the label declared in the manifest and converts it to a String
            // for the cache.
            mAppName = applicationInfo.loadLabel(pm).toString();
            if (mAppName == null) {
                throw new RuntimeException("can not get the app name!");
            }
        }
        return mAppName;
    }

    /**
     * @return 获取我App的包名
     */
    public String getMyAppPackageName() {
        if (TextUtils.isEmpty(mAppPackageName)) {
            // The package name of the application context, cached for later calls and reused by
            // the version getters.
            mAppPackageName = mApplication.getPackageName();
        }
        return mAppPackageName;
    }

    /**
     * @return 获取我的App 版本号
     */
    public int getMyAppVersionCode() {
        // Stays 0 when the package lookup fails, so callers see 0 as the result for an unknown
        // version.
        int versionCode = 0;
        PackageManager manager = mApplication.getApplicationContext()
                .getPackageManager();
        try {
            PackageInfo info = manager
                    .getPackageInfo(getMyAppPackageName(), 0);
            if (info != null) {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * @return 获取我的App版本名
     */
    public String getMyAppVersionName() {
        // Remains null when the lookup fails or the manifest declares no versionName.
        String versionName = null;
        PackageManager manager = mApplication.getApplicationContext()
                .getPackageManager();
        try {
            PackageInfo info = manager
                    .getPackageInfo(getMyAppPackageName(), 0);
            if (info != null) {
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * @return 获取本手机的号码
     */
    public String getMyPhoneNumber() {
        TelephonyManager mTm = (TelephonyManager) mApplication
                .getSystemService(Context.TELEPHONY_SERVICE);
        // The framework returns null when the line number is unavailable, and that null is passed
        // straight to the caller.
        return mTm.getLine1Number();
    }

    /**
     * @return 获取本设备的 产品品牌
     */
    public String getPhoneBrand() {
        String brand = Build.BRAND;
        if (brand == null) {
            throw new RuntimeException("can not get the phone brand!");
        }
        return brand;
    }

    /**
     * @return 获取本设备的IMEI 没有权限就返回""
     */
    public String getPhoneIMEI() {
        // Three outcomes: an empty string without READ_PHONE_STATE, the device id when granted, or
        // a fixed message string when the device id is null.
        String imei = "";
        // The permission is checked by name against this app's own package through PackageManager
        // and compared with PERMISSION_GRANTED.
        if (PackageManager.PERMISSION_GRANTED == CMApplication
                .getApplicationContext().getPackageManager()
                .checkPermission("android.permission.READ_PHONE_STATE",
                        CMApplication.getApplicationContext().getPackageName())) {
            imei = ((TelephonyManager) mApplication
                    .getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (imei == null) {
                imei = "无法取到IMEI";
            }
        } else {
            Log.e(TAG, "no permission");
        }
        return imei;
    }

    /**
     * @return 获取本设备的型号
     */
    public String getPhoneModel() {
        String phoneType = Build.MODEL;
        if (phoneType == null) {
            throw new RuntimeException("can not get the phone model!");
        }
        return phoneType;
    }

    /**
     * @return 获取栈顶应用的包名
     */
    public String getTopAppPackageName() {
        ActivityManager activityManager = (ActivityManager) mApplication
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = activityManager
                .getRunningTasks(1);
        ComponentName componentName = taskInfo.get(0).topActivity;
        return componentName.getPackageName();
    }
}
