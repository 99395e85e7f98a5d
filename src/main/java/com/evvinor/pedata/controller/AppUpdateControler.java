/*
 * Checks for an app update, fetches the size of the new APK, prompts the user, then downloads and
 * installs the APK while showing progress in a notification. onResponseResult stores the update
 * info from action 62 and asks for the file size. Once action 64 reports a positive size, it
 * notifies onAppUpdate observers. showPromptDialog and showPromptDialogCustom compare version
 * codes, save the has-new-version flag and show a forced or optional dialog whose accept button
 * calls executeDownAppFile. The download's progress is tracked by mHandler, which re-reads the
 * file length every second until it reaches app_file_size and then launches the installer.
 */
package com.evvinor.pedata.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMAppPhoneInformation;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AppUpdateResultInfo;
import com.evvinor.pedata.info.FileSizeResultInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.observer.BaseObservable;
import com.evvinor.pedata.ui.main.MainTabActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 请求 更新 管理类
 */
public class AppUpdateControler implements RequestResultListener {
    private static final String TAG = "AppUpdateControler";
    public static final String DOWNLOAD_NEW_APK_FILE_SIZE_PERSIST_NAME = "DOWNLOAD_NEW_APK_FILE_SIZE_PERSIST_NAME";// 最新新版本的文件大小
    public static final String IS_AUTO_CHECK_UPDATE_ON = "IS_AUTO_CHECK_UPDATE_ON";

    /**
     * Created by the first getInstance call and reused after that, so all callers share
     * mUpdateInfo, app_file_size and the notification.
     */
    private static AppUpdateControler mControler;
    private RemoteViews contentView;
    private NotificationManager mNotificationManager;
    private LayoutInflater mInflater;
    private Notification notification;
    /**
     * Set only by onResponseResult for action 62. executeDownAppFile, getFileSize and
     * checkIsHasApkInstall cast it to AppUpdateResultInfo, so they need that response first.
     */
    private BaseInfo mUpdateInfo;
    /**
     * Parsed from the action 64 response and stays 0 until one arrives. It is the target length
     * that marks the download as complete.
     */
    private long app_file_size;

    /**
     * Static and overwritten by every getInstance call, including the dialog buttons' calls with
     * UPDATE_BY_USER, so checks always see the most recently requested type.
     */
    private static UpdateType mCurrentUpdateType;
    /**
     * Receives mUpdateInfo either at once from executeCheckUpdate when cached info is reused, or
     * after a positive file size arrives.
     */
    public static BaseObservable onAppUpdate = new BaseObservable();

    /**
     * 设置当前升级的类型
     */
    public static enum UpdateType {
        /**
         * 自动升级
         */
        UPDATE_BY_AUTO,
        /**
         * 检查升级
         */
        UPDATE_BY_CHECK,
        /**
         * 用户手动升级
         */
        UPDATE_BY_USER

    }

    /**
     * Used both as the polling interval for the download's file length and as the delay before the
     * final notification cancel.
     */
    private static final int DELAYMILLIS_GET_FILE_SIZE = 1000;

    private static final String SP_KEY_NAME_UPDATE_CONTROLLER_IS_HAS_NEW_VERSION = "SP_KEY_NAME_UPDATE_CONTROLLER_IS_HAS_NEW_VERSION";
    /**
     * Message 0 carries the current local file length in arg1 and the expected total in obj as a
     * Long. Message 1 only removes notification 0. Created without a Looper argument, so it runs
     * on the looper of the thread that built the singleton.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 0) {
                long nowFileSize = msg.arg1;
                long fileTotalSize = (Long) msg.obj;//总大小
                // While the file is short, the next poll is scheduled and progress is shown. For
                // example, arg1 2,500,000 and total 10,000,000 give 25% and another check 1000 ms
                // later.
                if (nowFileSize < fileTotalSize) {
                    runGetFileSize(fileTotalSize);
                    showChangeNotification(getProgressPercent(nowFileSize, fileTotalSize));
                } else {
                    // Once the length reaches the total, the notification is removed now and again
                    // after a second. checkIsHasApkInstall then re-reads the length and launches
                    // the installer.
                    mNotificationManager.cancel(0);
                    mHandler.sendEmptyMessageDelayed(1, DELAYMILLIS_GET_FILE_SIZE);
                    checkIsHasApkInstall(fileTotalSize);
                }
            } else if (msg.what == 1) {
                mNotificationManager.cancel(0);
            }
        }
    };

    /**
     * 清除最新apk 的大小 也就意味着 没有最新的apk文件
     *
     * @param KEY_NEW_APK_SIZE
     */
    public static void clearNewApkSize(String KEY_NEW_APK_SIZE) {
        // -1 marks "no new APK". getNewApkSize also returns -1 when nothing was ever saved, so the
        // two cases look the same to callers.
        PersistTool.saveLong(KEY_NEW_APK_SIZE, -1L);
    }

    /**
     * 拿到新版本的文件大小
     *
     * @param KEY_NEW_APK_SIZE
     * @return
     */
    public static long getNewApkSize(String KEY_NEW_APK_SIZE) {
        return PersistTool.getLong(KEY_NEW_APK_SIZE, -1L);
    }

    /**
     * 保存更新文件大小
     *
     * @param KEY_NEW_APK_SIZE
     * @param size
     */
    public static void saveNewApkSize(String KEY_NEW_APK_SIZE, long size) {
        // 有更新
        PersistTool.saveLong(KEY_NEW_APK_SIZE, size);
    }

    /**
     * 修改文件的权限 格式为：chmod <权限值> [文件]
     */
    public void chmod(String permission, String path) {
        try {
            // The command is built by plain concatenation and run without a shell. exec returns
            // without waiting for the process, and only the IOException from starting it is
            // handled, by printing it.
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拿到 AppUpdateControler 实例对象，并设置当前升级的类型
     *
     * @param mUpdateType
     * @return
     */
    public static AppUpdateControler getInstance(UpdateType mUpdateType) {
        // The type is assigned before the null check, so even a call that reuses the existing
        // instance changes the shared type.
        mCurrentUpdateType = mUpdateType;
        if (null == mControler) {
            mControler = new AppUpdateControler();
        }
        return mControler;
    }

    private AppUpdateControler() {
        // The application-context inflater is later used by showPromptDialogCustom to build its
        // dialog view.
        mInflater = (LayoutInflater) BaseApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 执行检查 升级
     *
     * @return true 需要从网络检查 false 使用已有的更新信息
     */
    public boolean executeCheckUpdate() {
        CMLog.d(TAG, " executeCheckUpdate()");
        boolean isNeedUpdateFromNet;
        // Cached info whose error is -1 is reused: observers are notified right away and false
        // tells the caller no network check is needed.
        if (mUpdateInfo != null && mUpdateInfo.error == -1) {
            isNeedUpdateFromNet = false;
            onAppUpdate.notifyObservers(mUpdateInfo);
        } else {
            isNeedUpdateFromNet = true;

            CMAppPhoneInformation.getInstance().getMyAppVersionName();
            String.valueOf(CMAppPhoneInformation.getInstance().getMyAppVersionCode());
            CMAppPhoneInformation.getInstance().getPhoneIMEI();
            CMAppPhoneInformation.getInstance().getPhoneBrand();
            String model = CMAppPhoneInformation.getInstance().getPhoneModel();
            String model2 = Build.MODEL;
            CMLog.d(TAG, "model=" + model + "  model2=" + model2);

            // Otherwise DaoControler is reached with this controller passed to getInstance, the
            // same way onResponseResult issues its follow-up file-size request.
            DaoControler.getInstance(this).releaseDomain();
        }
        return isNeedUpdateFromNet;
    }

    /**
     * 执行下载
     */
    public void executeDownAppFile() {
        // Save folder and file name are derived from the download URL the same way getFileSize and
        // checkIsHasApkInstall derive them, so all three point at one file.
        AppUpdateResultInfo mInfo = (AppUpdateResultInfo) mUpdateInfo;
        String downUrl = mInfo.app_download_url;
        String savePath = getDownAppFileAbsolutePath();
        String saveName = getDownAppFileName(downUrl);

        /** 读取本地文件 大小 */
        boolean isHasNew = checkIsHasApkInstall(app_file_size);
        if (!isHasNew) {
            ToastUtil.show("开始下载……");
            String mobile_flag = "3";
            String app_version_name = CMAppPhoneInformation.getInstance().getMyAppVersionName();
            String app_version_code = CMAppPhoneInformation.getInstance().getMyAppVersionCode() + "";
            String terminal_type = "0";
            String terminal_id = CMAppPhoneInformation.getInstance().getPhoneIMEI();
            String brand = CMAppPhoneInformation.getInstance().getPhoneBrand();
            String model = CMAppPhoneInformation.getInstance().getPhoneModel();
            String model2 = Build.MODEL;
            CMLog.d(TAG, "执行下载  model=" + model + "  model2=" + model2);
            // The request sends fixed values "3" and "0" plus version and device data. model2
            // appears only in the log above.
            DaoControler.getInstance(this).executeDownAppFile(downUrl, savePath, saveName, mobile_flag, app_version_name,
                    app_version_code, terminal_type, terminal_id, brand, model);
            // Must run before the first poll message, because the handler's showChangeNotification
            // and cancel calls use the notification and mNotificationManager set here.
            showNotification();
            // The first poll is posted immediately with the current length; after that the handler
            // reschedules itself every second. A fresh download gives 0 bytes, which shows 0%.
            Message msg = mHandler.obtainMessage();
            msg.arg1 = (int) getFileSize();
            msg.obj = app_file_size;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 获取 是否有最新版本信息 true 有新版本 false 没有
     *
     * @return 是否有最新版本
     */
    public boolean getIsHasNewVersion() {
        // Returns false when the flag has never been saved.
        return PersistTool.getBoolean(SP_KEY_NAME_UPDATE_CONTROLLER_IS_HAS_NEW_VERSION, false);
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int state, int count) {
        // 62: 获取新版本信息  64: 获取文件大小
        if (actionId == 62) {
            if (state == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {
                    // Only state 1 with a non-empty list is handled, and only the first element is
                    // used. Observers are not told yet; they wait for the file-size reply
                    // requested next.
                    mUpdateInfo = resultInfoList.get(0);
                    AppUpdateResultInfo appUpdateResultInfo = (AppUpdateResultInfo) mUpdateInfo;
                    DaoControler.getInstance(this).getFileSize(appUpdateResultInfo.app_download_url);
                }
            }
        } else if (actionId == 64) {
            if (state == 1) {
                if (resultInfoList != null && resultInfoList.size() > 0) {

                    FileSizeResultInfo mFileSizeResultInfo = (FileSizeResultInfo) resultInfoList.get(0);
                    if (mFileSizeResultInfo != null && CMTextUtils.isNotEmpty(mFileSizeResultInfo.app_file_size))
                    {
                        // Long.parseLong throws NumberFormatException on non-numeric text, and
                        // this callback does not catch it.
                        app_file_size = Long.parseLong(mFileSizeResultInfo.app_file_size);
                        CMLog.e(TAG, "FileSizeResultInfo app_file_size=" + app_file_size);
                        // A size of 0 or less still overwrites app_file_size but leaves observers
                        // unnotified.
                        if (app_file_size > 0) {
                            onAppUpdate.notifyObservers(mUpdateInfo);
                        }
                    }
                }
            }

        }
    }

    /**
     * 保存是否有新版本
     *
     * @param isHasNewVersion
     */
    public void saveIsHasNewVersion(boolean isHasNewVersion) {
        PersistTool.saveBoolean(SP_KEY_NAME_UPDATE_CONTROLLER_IS_HAS_NEW_VERSION, isHasNewVersion);
    }

    /**
     * 显示升级对话框
     * <p>
     * false 代表 没有新版本 true 代表有新版本
     */
    public boolean showPromptDialog(final Activity activity, AppUpdateResultInfo mAppUpdateResultInfo,
                                    boolean isShowDialog) {
        // A finishing activity returns false at once, without changing the saved has-new-version
        // flag.
        if (activity.isFinishing()) {
            return false;
        }
        int currentAppCode = CMAppPhoneInformation.getInstance().getMyAppVersionCode();
        int serviceCode = mAppUpdateResultInfo.app_version_code;
        // For example, current code 12 and server code 12 count as no update: the flag is saved
        // false, and the toast appears only for UPDATE_BY_USER with isShowDialog. A server code of
        // 13 saves the flag true.
        if (currentAppCode >= serviceCode) {
            if (mCurrentUpdateType == UpdateType.UPDATE_BY_USER && isShowDialog) {
                ToastUtil.show("已是最新版本");
            }
            saveIsHasNewVersion(false);
            return false;
        } else {
            saveIsHasNewVersion(true);
        }
        int min_version_code = mAppUpdateResultInfo.min_version_code;
        // The forced dialog ignores isShowDialog. For example, current 10, minimum 11, server 13
        // and force flag "1", under any type except UPDATE_BY_CHECK, block use: the second button
        // exits the app.
        if (min_version_code > currentAppCode && mAppUpdateResultInfo.app_force_upgrade.equals("1")
                && mCurrentUpdateType != UpdateType.UPDATE_BY_CHECK) {
            String content = "您的软件版本过低，需要更新版本才能继续使用";
            CMDialogUtil.showDialog(activity, "版本升级", content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getInstance switches the shared type to UPDATE_BY_USER and returns the same
                    // singleton, whose stored update info drives the download.
                    AppUpdateControler.getInstance(UpdateType.UPDATE_BY_USER).executeDownAppFile();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.getInstance().exitApp();
                }
            }, true, false);
        } else if (isShowDialog) {
            // The optional dialog cannot be closed by the back key or an outside touch, so only
            // the three buttons wired below close it.
            final Dialog mDialog = new Dialog(activity, R.style.MMTheme_DataSheet);
            LinearLayout upgrade_tip_view = (LinearLayout) ((LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                            R.layout.layout_input_upgrade_tip, null);

            String updateTitle = "新版  " + mAppUpdateResultInfo.app_version_name + "  更新";
            String updateContent = mAppUpdateResultInfo.app_update_cotent;

            TextView titalTextView = (TextView) upgrade_tip_view.findViewById(R.id.textView_new_version_title);
            TextView contentTextView = (TextView) upgrade_tip_view.findViewById(R.id.textView_update_content);
            titalTextView.setText(updateTitle);
            // "<br>" tags are removed, not turned into line breaks.
            contentTextView.setText(updateContent.replace("<br>", ""));

            /** 确定升级 */
            TextView tv_ok = (TextView) upgrade_tip_view.findViewById(R.id.tv_ok);
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The download starts before the dialog closes, so the first progress
                    // notification appears while it is still on screen.
                    getInstance(UpdateType.UPDATE_BY_USER).executeDownAppFile();
                    mDialog.dismiss();
                }
            });

            /** 暂不升级按钮   右上角*/
            ImageView iv_cancel = (ImageView) upgrade_tip_view.findViewById(R.id.iv_cancel);
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            /** 暂不升级按钮  底下 */
            TextView iv_cancel_bottom = (TextView) upgrade_tip_view.findViewById(R.id.iv_cancel_bottom);
            iv_cancel_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            // The window's own attribute object is edited and then passed back through
            // onWindowAttributesChanged so the centering takes effect.
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.x = 0;
            lp.gravity = Gravity.CENTER;
            mDialog.onWindowAttributesChanged(lp);
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.setCancelable(false);

            mDialog.setContentView(upgrade_tip_view);
            mDialog.show();
        }
        // True whenever the server code is higher, even when neither dialog was shown because
        // isShowDialog was false.
        return true;
    }

    /**
     * 显示升级对话框 自定义 风格
     * <p>
     * false 代表 没有新版本 true 代表有新版本
     */
    public boolean showPromptDialogCustom(final Activity activity, AppUpdateResultInfo mAppUpdateResultInfo,
                                          boolean isShowDialog) {
        // Makes the same version and force decisions as showPromptDialog, but has no isFinishing
        // check. Its optional prompt is an AlertDialog whose body comes from the
        // application-context inflater.
        int currentAppCode = CMAppPhoneInformation.getInstance().getMyAppVersionCode();
        int serviceCode = mAppUpdateResultInfo.app_version_code;
        if (currentAppCode >= serviceCode) {
            if (mCurrentUpdateType == UpdateType.UPDATE_BY_USER && isShowDialog) {
                ToastUtil.show("已是最新版本");
            }
            saveIsHasNewVersion(false);
            return false;
        } else {
            saveIsHasNewVersion(true);
        }
        int min_version_code = mAppUpdateResultInfo.min_version_code;
        if (min_version_code > currentAppCode && mAppUpdateResultInfo.app_force_upgrade.equals("1")
                && mCurrentUpdateType != UpdateType.UPDATE_BY_CHECK) {
            String content = "您的软件版本过低，需要更新版本才能继续使用";
            CMDialogUtil.showDialog(activity, "版本升级", content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUpdateControler.getInstance(UpdateType.UPDATE_BY_USER).executeDownAppFile();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseApplication.getInstance().exitApp();
                }
            }, true, false);
        } else if (isShowDialog) {

            String updateTitle = "新版  " + mAppUpdateResultInfo.app_version_name + "  更新";
            String updateContent = mAppUpdateResultInfo.app_update_cotent;
            final View sh;
            sh = mInflater.inflate(R.layout.dialog_show_update_new_version, null);
            TextView titalTextView = (TextView) sh.findViewById(R.id.textView_new_version_title);
            TextView contentTextView = (TextView) sh.findViewById(R.id.textView_update_content);
            final CheckBox checkBoxNext = (CheckBox) sh.findViewById(R.id.checkBox_id_checked_update);

            titalTextView.setText(updateTitle);
            contentTextView.setText(updateContent.replace("<br>", ""));
            // The "don't remind" checkbox is shown only for automatic checks.
            if (mCurrentUpdateType != UpdateType.UPDATE_BY_AUTO) {
                checkBoxNext.setVisibility(View.GONE);
            }

            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setIconAttribute(android.R.attr.alertDialogIcon)
                    .setTitle("版本升级")
                    .setView(sh)
                    .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AppUpdateControler.getInstance(UpdateType.UPDATE_BY_USER).executeDownAppFile();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The type is checked again at click time because another getInstance
                            // call may have changed it while the dialog was open. Only then does
                            // cancelling turn automatic checks off.
                            if (checkBoxNext.isChecked() && mCurrentUpdateType == UpdateType.UPDATE_BY_AUTO) {
                                PersistTool.saveBoolean(IS_AUTO_CHECK_UPDATE_ON, false);
                            }
                        }
                    }).create();
            dialog.show();
        }
        return true;
    }

    /**
     * 匹配本地文件和最新版本文件大小 true 为成功 false 为失败
     *
     * @param fileTotalSize 最新版本文件大小
     */
    private boolean checkIsHasApkInstall(long fileTotalSize) {
        // Returns true when the local length is at least fileTotalSize and, as a side effect,
        // opens the installer. It runs both before a download and when polling reaches the total.
        boolean isHasNew = false;
        long fileSize = getFileSize();
        if (fileSize >= fileTotalSize) {
            isHasNew = true;
            AppUpdateResultInfo mInfo = (AppUpdateResultInfo) mUpdateInfo;
            String downUrl = mInfo.app_download_url;
            String savePath = getDownAppFileAbsolutePath();
            String saveName = getDownAppFileName(downUrl);
            installApk(savePath, saveName);
        }
        return isHasNew;
    }

    /**
     * 获取下载保存的绝对路径
     *
     * @return
     */
    private String getDownAppFileAbsolutePath() {
        final String appName = CMAppPhoneInformation.getInstance().getMyAppName();
        // The result is external storage root / app name / app name + "_Package". Missing folders
        // are created, and the mkdirs result is not checked.
        String savePath = Environment.getExternalStorageDirectory().getPath() + "/" + appName + "/" + appName
                + "_Package";
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return savePath;
    }

    /**
     * 拿到文件名称
     *
     * @param url
     * @return
     */
    private String getDownAppFileName(String url) {
        String[] strs = url.split("/");
        return strs[strs.length - 1];
    }

    /**
     * 获取文件 大小
     *
     * @return
     */
    private long getFileSize() {
        AppUpdateResultInfo mInfo = (AppUpdateResultInfo) mUpdateInfo;
        String downUrl = mInfo.app_download_url;
        String savePath = getDownAppFileAbsolutePath();
        String saveName = getDownAppFileName(downUrl);
        File file = new File(savePath, saveName);
        // File.length returns 0 when the file does not exist, so a download not yet started reads
        // as 0 bytes.
        return file.length();
    }

    private int getProgressPercent(long num, long total) {
        // For example, 3,000,000 of 12,000,000 gives 25. Values are capped at 100. A zero total
        // gives Infinity, which casts to Integer.MAX_VALUE and is capped to 100; 0 of 0 gives NaN,
        // which casts to 0.
        int size = (int) ((num * 1.0 / total * 1.0) * 100);
        if (size > 100) {
            size = 100;
        }
        return size;
    }

    /**
     * 安装apk
     *
     * @param savePath
     * @param saveName
     */
    private void installApk(String savePath, String saveName) {
        // 很重要 要不安装 程序会出错
        chmod("777", savePath + "/" + saveName);
        // The File points at the same path string that was just passed to chmod.
        File install = new File(savePath, saveName);
        CMLog.d(TAG, "installApk()  file exists=" + install.exists() + " savePath=" + savePath);
        Intent intent = new Intent();
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        // A file Uri with the APK MIME type asks the system to open the package installer for the
        // downloaded file.
        intent.setDataAndType(Uri.fromFile(install), "application/vnd.android.package-archive");
        BaseApplication.getInstance().startActivity(intent);
    }

    /**
     * 请求 查看文件大小
     *
     * @param fileTotalSize
     */
    private void runGetFileSize(long fileTotalSize) {
        Message msg = mHandler.obtainMessage();
        // The length is read now but handled after the delay, so each progress update shows the
        // size from one second earlier.
        msg.arg1 = (int) getFileSize();
        msg.obj = fileTotalSize;
        mHandler.sendMessageDelayed(msg, DELAYMILLIS_GET_FILE_SIZE);
    }

    /**
     * 显示更新提示
     */
    private void showChangeNotification(int pos) {
        // pos is 0 to 100 from getProgressPercent. It updates notification id 0 in place, both in
        // the text and in the bar.
        notification.contentView.setTextViewText(R.id.tv_update,
                "正在下载" + CMAppPhoneInformation.getInstance().getMyAppName() + "升级文件(" + pos + "%)");
        notification.contentView.setProgressBar(R.id.pg_update, 100, pos, false);
        mNotificationManager.notify(0, notification);
    }

    /**
     * 显示 升级提示
     */
    private void showNotification() {
        // The manager is obtained only here, so mHandler's cancel calls depend on showNotification
        // having run first.
        mNotificationManager = (NotificationManager) BaseApplication.getInstance().getSystemService(
                Context.NOTIFICATION_SERVICE);
        // Any earlier notification 0 is removed before a new one is posted under the same id.
        mNotificationManager.cancel(0);

        notification = new Notification();
        notification.icon = R.drawable.ic_launcher;
        notification.tickerText = "开始下载" + CMAppPhoneInformation.getInstance().getMyAppName() + "升级文件";
        // The ongoing flag keeps the user from swiping it away; only the handler's cancel(0)
        // removes it.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notification.defaults = Notification.DEFAULT_LIGHTS;
        this.contentView = new RemoteViews(BaseApplication.getInstance().getPackageName(),
                R.layout.xiaoma_down_apk_notify_view);

        notification.contentView = contentView;
        contentView.setTextViewText(R.id.tv_update, "开始下载");
        contentView.setProgressBar(R.id.pg_update, 100, 0, false);
        // Tapping the notification opens MainTabActivity; FLAG_UPDATE_CURRENT reuses any existing
        // PendingIntent for request code 0.
        Intent notificationIntent = new Intent(BaseApplication.getInstance(), MainTabActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(BaseApplication.getInstance(), 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        mNotificationManager.notify(0, notification);
        CMLog.d(TAG, "showNotification()");
    }
}
