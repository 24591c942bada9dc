// Stand-in for the HERE map SDK (not served by a registry): told when a search request has finished.
package com.here.android.mpa.search;

public interface ResultListener<T> {
    void onCompleted(T data, ErrorCode error);
}
