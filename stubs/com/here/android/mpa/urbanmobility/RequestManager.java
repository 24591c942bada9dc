// Stand-in for the HERE map SDK (not served by a registry): requests of the public transport service.
package com.here.android.mpa.urbanmobility;

public final class RequestManager {
    public interface ResponseListener<T> {
        void onSuccess(T response);

        void onError(ErrorCode errorCode, String details);
    }

    private RequestManager() {}
}
