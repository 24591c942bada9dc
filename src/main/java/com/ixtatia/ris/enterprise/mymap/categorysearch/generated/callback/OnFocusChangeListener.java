/*
 * Turns a view focus change into a Listener call carrying the construction-time source id, the
 * view and its new focus state, so one receiver can route focus events from several views.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback;

public final class OnFocusChangeListener implements android.view.View.OnFocusChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnFocusChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(android.view.View view, boolean hasFocus) {
        mListener._internalCallbackOnFocusChange(mSourceId, view, hasFocus);
    }
    public interface Listener {
        void _internalCallbackOnFocusChange(int sourceId, android.view.View view, boolean hasFocus);
    }
}
