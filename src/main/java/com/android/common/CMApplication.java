/*
 * Holds the running Application in a static field: init stores it and getApplicationContext
 * returns it, null until init runs, for helpers that are given no context.
 */
package com.android.common;

import android.app.Application;

/**
 * 应用上下文的持有者。应用的 Application（BaseApplication）在 onCreate 中调用 init，之后各处通过
 * getApplicationContext() 取得它。它不继承 Application：一个静态的 getApplicationContext()
 * 不能与 Context 的同名实例方法并存。
 */
public class CMApplication {

    private static Application mApplication;

    public static void init(Application application) {
        mApplication = application;
    }

    /**
     * @return 应用的 Application，init 之前为 null
     */
    public static Application getApplicationContext() {
        return mApplication;
    }
}
