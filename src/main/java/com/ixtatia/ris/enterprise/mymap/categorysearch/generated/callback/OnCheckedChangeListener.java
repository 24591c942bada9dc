/*
 * Adapts a RadioGroup checked-change event into a call on a shared Listener. The call is tagged
 * with the integer source id fixed at construction, so one listener object can serve several radio
 * groups and tell them apart.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback;

public final class OnCheckedChangeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.RadioGroup radioGroup, int checkedId) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, radioGroup, checkedId);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, android.widget.RadioGroup radioGroup, int checkedId);
    }
}
