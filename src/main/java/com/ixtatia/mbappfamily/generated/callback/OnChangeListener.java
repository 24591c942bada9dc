package com.ixtatia.mbappfamily.generated.callback;

/**
 * Hands the OnChangeListener event to the binding with the source id given at construction, so that one
 * binding tells its event sources apart.
 */
public final class OnChangeListener implements com.ixtatia.mbappfamily.views.ModelNumberPicker.OnChangeListener {
    final Listener mListener;
    final int mSourceId;
    public OnChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onChange(com.ixtatia.mbappfamily.views.ModelNumberPicker.Pickable callbackArg_0) {
        mListener._internalCallbackOnChange(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnChange(int sourceId, com.ixtatia.mbappfamily.views.ModelNumberPicker.Pickable callbackArg_0);
    }
}
