package com.ixtatia.mbappfamily.generated.callback;

/**
 * Hands the OnSnapChangedListener event to the binding with the source id given at construction, so that one
 * binding tells its event sources apart.
 */
public final class OnSnapChangedListener implements com.ixtatia.mbappfamily.utils.OnSnapChangedListener {
    final Listener mListener;
    final int mSourceId;
    public OnSnapChangedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onSnapPositionChanged(int callbackArg_0) {
        mListener._internalCallbackOnSnapPositionChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnSnapPositionChanged(int sourceId, int callbackArg_0);
    }
}
