// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the presenter base of its MVP screens.
package com.ixrerex.core.mvp.presenter;

public abstract class Presenter<V> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void onCreate() {
    }

    public abstract void onStart();

    public abstract void onStop();
}
