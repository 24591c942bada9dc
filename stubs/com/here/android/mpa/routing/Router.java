// Stand-in for the HERE map SDK (not served by a registry): a route calculator and its listener.
package com.here.android.mpa.routing;

public interface Router<T, E> {
    interface Listener<T, E> {
        void onProgress(int percentage);

        void onCalculateRouteFinished(T result, E error);
    }

    void cancel();

    boolean isBusy();
}
