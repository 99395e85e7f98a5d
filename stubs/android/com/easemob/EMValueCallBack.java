// Stand-in for the Easemob chat SDK: result callback of an operation that returns a value (contact and blacklist fetch).
package com.easemob;

public interface EMValueCallBack<T> {

    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
