package com.ixtatia.ris.enterprise.mymap.settings.generated.callback;

import android.widget.CompoundButton;

/**
 * A callback class for responding to {@link android.widget.CompoundButton.OnCheckedChangeListener}
 * callbacks. When the callback occurs, it calls {@link Listener#_internalCallbackOnCheckedChanged(int, android.widget.CompoundButton, boolean)}.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    /**
     * One Listener can serve several buttons; mSourceId, fixed at construction, tells it which one
     * changed.
     */
    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        // Passes the button and new state through unchanged. A null listener is accepted by the
        // constructor and fails only here.
        mListener._internalCallbackOnCheckedChanged(mSourceId, p0, p1);
    }

    /**
     * Receives the checked-change callback together with the source id it was created for.
     */
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton p0, boolean p1);
    }
}
