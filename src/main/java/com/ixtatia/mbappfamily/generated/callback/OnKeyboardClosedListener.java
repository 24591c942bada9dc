package com.ixtatia.mbappfamily.generated.callback;

/**
 * Hands the OnKeyboardClosedListener event to the binding with the source id given at construction, so that one
 * binding tells its event sources apart.
 */
public final class OnKeyboardClosedListener implements com.ixtatia.mbappfamily.utils.bindings.OnKeyboardClosedListener {
    final Listener mListener;
    final int mSourceId;
    public OnKeyboardClosedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onKeyboardClosed() {
        mListener._internalCallbackOnKeyboardClosed(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnKeyboardClosed(int sourceId);
    }
}
