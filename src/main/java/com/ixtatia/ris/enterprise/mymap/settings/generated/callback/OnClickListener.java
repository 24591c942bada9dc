package com.ixtatia.ris.enterprise.mymap.settings.generated.callback;

import android.view.View;

/**
 * A callback class for responding to {@link android.view.View.OnClickListener}
 * callbacks. When the callback occurs, it calls {@link Listener#_internalCallbackOnClick(int, android.view.View)}.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * Handed back on every click so one Listener can tell apart the views it serves.
     */
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View p0) {
        // A null listener is accepted by the constructor and fails only here.
        mListener._internalCallbackOnClick(mSourceId, p0);
    }

    /**
     * Receives the click callback together with the source id it was created for.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View p0);
    }
}
