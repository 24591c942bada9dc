// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the result callback of its API calls.
package com.ixrerex.core.mvp.model;

public interface Subscriber<T> {
    void onResult(T result);

    void onError(Throwable error);
}
