package com.ixtatia.mbappfamily.generated.callback;

/**
 * Hands the OnButtonClickedListener event to the binding with the source id given at construction, so that one
 * binding tells its event sources apart.
 */
public final class OnButtonClickedListener implements com.ixtatia.mbuikit.widgets.toolbar.MBToolbar.OnButtonClickedListener {
    final Listener mListener;
    final int mSourceId;
    public OnButtonClickedListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onButtonClicked() {
        mListener._internalCallbackOnButtonClicked(mSourceId);
    }

    public interface Listener {
        void _internalCallbackOnButtonClicked(int sourceId);
    }
}
