/*
 * Declares the one callback a screen implements to receive a request's parsed results and codes.
 */
package com.evvinor.pedata.listener;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

/**
 * 网络请求结果的回调，由 DaoControler 按 actionId 分发
 */
public interface RequestResultListener {

    void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag);
}
