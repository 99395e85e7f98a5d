/*
 * Every screen subclass is tracked by BaseApplication from onCreate to onDestroy, and it hears
 * DaoControler results during that span. Subclasses supply the view setup, click, observer and
 * network-result handlers.
 */
package com.evvinor.pedata.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.listener.RequestResultListener;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 所有界面的基类
 * <p>
 * 界面自己就是点击、观察者和网络结果的监听器：点击转给 onClickView，DaoControler 的结果到
 * onResponseResult，BaseObservable 的通知到 update。onCreate 不调用 initView，子类在
 * setContentView 之后自己调用。
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener, Observer,
        RequestResultListener {

    /**
     * 日志标签，为子类的类名
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * 子类请求时显示的进度框，由 CMDialogUtil.destoryDialog 关闭
     */
    protected ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adding the screen here lets getActivityByName, clearActivityListExcept and exitApp find
        // it.
        BaseApplication.getInstance().addActivity(this);
        // 注册为 DaoControler 的监听器，网络结果才会回到 onResponseResult
        DaoControler.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before the screen leaves the list and before super.onDestroy, so
        // DaoControler stops holding a screen that is being destroyed.
        DaoControler.removeListener(this);
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // All clicks are routed to the abstract handler, so a subclass sets this Activity as the
        // listener and tells views apart by v inside onClickView.
        onClickView(v);
    }

    /**
     * 查找并初始化界面的控件，在 setContentView 之后调用
     */
    protected abstract void initView();

    /**
     * 处理以本界面为监听器的控件的点击
     */
    protected abstract void onClickView(View v);

    /**
     * Redeclared abstract so that every screen must handle observer updates, even one that
     * subscribes to none.
     */
    @Override
    public abstract void update(Observable observable, Object data);

    /**
     * Redeclared abstract so that every screen must handle DaoControler results, filtering them by
     * actionId itself.
     */
    @Override
    public abstract void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode,
                                          int otherFlag);
}
