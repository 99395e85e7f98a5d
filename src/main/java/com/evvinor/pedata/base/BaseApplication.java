/*
 * Application subclass that on start hands itself to CMApplication and to its own static instance.
 * It then serves three jobs: a list of live Activities kept up to date by BaseActivity,
 * startActivity helpers that add FLAG_ACTIVITY_NEW_TASK so callers that are not screens can launch
 * screens, and web image loading. Image loading goes from the main thread to a three-thread
 * download pool and back to the main thread. There a byte-sized LruCache stores each bitmap, and a
 * weak map from ImageView to url decides whether the view still wants that image.
 */
package com.evvinor.pedata.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.common.CMApplication;
import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.evvinor.pedata.net.HttpConnectionHelper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用的 Application：保存活着的界面列表，从非界面处启动界面，并提供全应用的网络图片加载
 */
public class BaseApplication extends Application {
    private static final String TAG = BaseApplication.class.getSimpleName();

    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    private static BaseApplication mInstance;

    /**
     * 已创建且未销毁的界面，由 BaseActivity 在 onCreate / onDestroy 中加入和移除
     */
    private final List<Activity> mActivityList = new LinkedList<Activity>();

    // ------------------------------ 网络图片加载
    private static final int IMAGE_CONNECT_TIMEOUT = 15000;
    private static final int IMAGE_READ_TIMEOUT = 20000;
    /**
     * Posts decoded bitmaps back to the main thread, the only thread that touches the cache and
     * the url map.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * At most three downloads run at once, and further requests wait in the pool's queue.
     */
    private final ExecutorService mImageExecutor = Executors.newFixedThreadPool(3);
    /**
     * 每个 ImageView 最后一次要显示的地址；列表复用 ImageView 时，早先请求的图片到达后不再覆盖它。
     * 只在主线程读写。
     */
    private final Map<ImageView, String> mImageViewUrls = new WeakHashMap<ImageView, String>();
    /**
     * 图片的内存缓存，按字节计，最多用可用内存的 1/8
     */
    private final LruCache<String, Bitmap> mImageCache = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // The size is bytes per row times the number of rows: a 100x100 ARGB_8888 bitmap is
            // 400 x 100 = 40,000 bytes, which matches the byte-based limit. With a 256 MB heap
            // that limit is 32 MB, and Math.min keeps it within int range.
            return value.getRowBytes() * value.getHeight();
        }
    };

    public static BaseApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        // CMApplication.init runs first, so PersistTool and CheckParamsStateControler work from
        // here on, while getInstance stays null until the last line.
        CMApplication.init(this);
        super.onCreate();
        mInstance = this;
    }

    // ------------------------------ 界面列表

    public void addActivity(Activity activity) {
        // There is no duplicate check: adding the same screen twice lists it twice, and
        // removeActivity removes one entry per call.
        mActivityList.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * @param simpleName 界面类的 getSimpleName()
     * @return 列表中该类的界面，没有则为 null
     */
    public Activity getActivityByName(String simpleName) {
        // Returns the first match in creation order, so when two screens share a class the older
        // one is returned.
        for (Activity activity : mActivityList) {
            if (activity.getClass().getSimpleName().equals(simpleName)) {
                return activity;
            }
        }
        return null;
    }

    /**
     * 关闭除 activity 以外的所有界面
     */
    public void clearActivityListExcept(Activity activity) {
        // Loops over a copy because entries are removed from mActivityList inside the loop. The
        // kept screen is compared by identity, so a null argument closes every screen.
        for (Activity other : new ArrayList<Activity>(mActivityList)) {
            if (other != activity) {
                other.finish();
                mActivityList.remove(other);
            }
        }
    }

    /**
     * 关闭所有界面
     */
    public void exitApp() {
        // finish does not remove entries here. The list is cleared once after the loop, so the
        // later onDestroy calls find nothing left to remove.
        for (Activity activity : new ArrayList<Activity>(mActivityList)) {
            activity.finish();
        }
        mActivityList.clear();
    }

    // ------------------------------ 启动界面（调用者多不是界面，所以用新任务标志）

    public void startActivity(Class<?> cls) {
        startActivity(newTaskIntent(cls));
    }

    public void startActivity(Class<?> cls, String key, String value) {
        startActivity(newTaskIntent(cls).putExtra(key, value));
    }

    public void startActivity(Class<?> cls, String key, int value) {
        startActivity(newTaskIntent(cls).putExtra(key, value));
    }

    public void startActivity(Class<?> cls, String key, boolean value) {
        startActivity(newTaskIntent(cls).putExtra(key, value));
    }

    private Intent newTaskIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // Starting an Activity from the Application context requires FLAG_ACTIVITY_NEW_TASK, and
        // without it the platform throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * @return 当前用户名（随账号一起清除），没有时为 ""
     */
    public String getUserName() {
        return PersistTool.getString("username", "");
    }

    // ------------------------------ 网络图片

    /**
     * 在后台线程下载 http(s) 图片（同其他请求一样经 HttpConnectionHelper.rewriteUrl）并显示到 imageView，下载过的图片从内存缓存取。url 为 null 或 "" 时不显示。
     * 须在主线程调用。
     */
    public void displayWebImage(final String url, final ImageView imageView) {
        if (url == null || url.length() == 0) {
            // 复用的 ImageView 不再接收它先前请求的图片
            mImageViewUrls.remove(imageView);
            return;
        }
        // Strings that are not web urls are rejected before the cache or the pool is touched, and
        // the view's pending url is dropped so an earlier download cannot land on it.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            mImageViewUrls.remove(imageView);
            CMLog.e(TAG, "displayWebImage() not a web url: " + url);
            return;
        }
        // The url is recorded before the cache lookup, so any older download for this view is
        // ignored when it arrives.
        mImageViewUrls.put(imageView, url);
        Bitmap cached = mImageCache.get(url);
        // A cache hit is shown synchronously, with no switch between threads.
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        mImageExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread. A failed download leaves the view as it was and caches
                // nothing, so a later call for the same url tries again.
                final Bitmap bitmap = loadWebImage(url);
                if (bitmap == null) {
                    return;
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is cached even if the view has moved on, so the next request
                        // for this url is served from memory.
                        mImageCache.put(url, bitmap);
                        // The bitmap is shown only if this url is still the view's latest request:
                        // if a recycled list row asked for A and then B, A's bitmap is cached but
                        // not displayed.
                        if (url.equals(mImageViewUrls.get(imageView))) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap loadWebImage(String url) {
        HttpURLConnection conn = null;
        try {
            // The address actually opened comes from rewriteUrl, while the cache keys and the log
            // lines keep the original url.
            conn = (HttpURLConnection) new URL(HttpConnectionHelper.rewriteUrl(url)).openConnection();
            conn.setConnectTimeout(IMAGE_CONNECT_TIMEOUT);
            conn.setReadTimeout(IMAGE_READ_TIMEOUT);
            // Any status other than 200 yields null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                CMLog.e(TAG, "loadWebImage() code=" + conn.getResponseCode() + " url=" + url);
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                // decodeStream returns null for data it cannot decode, and the caller treats that
                // exactly like a failed download.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Every exception, including timeouts and malformed urls, is logged and turned into
            // null.
            CMLog.e(TAG, "loadWebImage() " + e + " url=" + url);
            return null;
        } finally {
            // disconnect runs on every path, after the inner finally has closed the stream.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
