package com.ixtatia.mbappfamily.generated.callback;

/**
 * Hands the PinListener event to the binding with the source id given at construction, so that one
 * binding tells its event sources apart.
 */
public final class PinListener implements com.ixtatia.mbuikit.widgets.edittexts.MBPinTextInput.PinListener {
    final Listener mListener;
    final int mSourceId;
    public PinListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onPinChanged(java.lang.String callbackArg_0) {
        mListener._internalCallbackOnPinChanged(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnPinChanged(int sourceId, java.lang.String callbackArg_0);
    }
}
