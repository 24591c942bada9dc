// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the presenter of the face (liveness) scan; the camera and the liveness check are a device's work and are not rebuilt.
package com.ixrerex.nv.liveness.presentation;

import com.ixrerex.core.mvp.presenter.Presenter;
import com.ixrerex.sdk.exception.IxrerexError;

public class LivenessPresenter extends Presenter<Object> {
    private IxrerexError error;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    public void cancel(IxrerexError error) {
        this.error = error;
    }

    public IxrerexError getError() {
        return error;
    }
}
