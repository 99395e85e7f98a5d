// Stand-in for the Easemob chat demo UI: small helpers (top activity name, SD card present).
package com.easemob.chatuidemo.utils;

import java.util.List;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

public class CommonUtils {

    /**
     * Whether external storage is mounted and writable.
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Class name of the activity on top of this app's task, or "" when it is not known.
     */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
            return tasks.get(0).topActivity.getClassName();
        }
        return "";
    }
}
