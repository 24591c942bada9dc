// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the base of its face scan screens: presenter and activity callback wiring, the scan's duration and its steps; the camera itself is a device and is not rebuilt.
package com.ixrerex.face.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ixrerex.commons.utils.DeviceRotationManager;
import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.core.mvp.presenter.RequiresPresenter;

public abstract class ZoomFragment<P extends Presenter, C> extends Fragment {
    protected C callback;
    protected int detailCode;
    private P presenter;
    private long startedAt;

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (C) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RequiresPresenter requires = getClass().getAnnotation(RequiresPresenter.class);
        try {
            presenter = (P) requires.value().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        presenter.attachView(this);
        presenter.onCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        startedAt = SystemClock.elapsedRealtime();
        return new FrameLayout(inflater.getContext());
    }

    public P getPresenter() {
        return presenter;
    }

    /** How long the scan screen has been shown, in milliseconds. */
    public long getDuration() {
        return SystemClock.elapsedRealtime() - startedAt;
    }

    public boolean onBackButtonPressed() {
        return false;
    }

    public void onLayoutRotated(boolean force, boolean initialRotation, boolean orientationChanged) {
    }

    public abstract DeviceRotationManager getRotationManager();

    public void startZoom() {
    }

    public abstract void scanComplete(boolean isData);

    public abstract void userCanceled();

    public abstract void userClickBack();
}
