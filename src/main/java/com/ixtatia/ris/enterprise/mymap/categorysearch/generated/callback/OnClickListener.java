/*
 * Forwards a view click to a shared Listener together with the source id given at construction,
 * letting one receiver handle clicks from many views and branch on that id.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
