// Stand-in for the HERE map SDK (not served by a registry): the map view's gestures and their listeners.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import com.here.android.mpa.common.ViewObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only stores the listeners and flags for the map view to read. The priority and deliverEvents
 * arguments are dropped, so listeners run in the order they were added, not by priority as in the
 * SDK.
 */
public class MapGesture {
    public interface OnGestureListener {
        void onPanStart();

        void onPanEnd();

        void onMultiFingerManipulationStart();

        void onMultiFingerManipulationEnd();

        boolean onMapObjectsSelected(List<ViewObject> objects);

        boolean onTapEvent(PointF point);

        boolean onDoubleTapEvent(PointF point);

        void onPinchLocked();

        boolean onPinchZoomEvent(float scaleFactor, PointF point);

        boolean onRotateEvent(float rotateAngle);

        boolean onTiltEvent(float angle);

        boolean onLongPressEvent(PointF point);

        void onLongPressRelease();

        boolean onTwoFingerTapEvent(PointF point);
    }

    final List<OnGestureListener> listeners = new CopyOnWriteArrayList<>();
    boolean panningEnabled = true;
    boolean pinchEnabled = true;
    boolean rotateEnabled = true;
    boolean tiltEnabled = true;
    boolean doubleTapEnabled = true;
    boolean longPressEnabled = true;

    public void addOnGestureListener(OnGestureListener listener) { listeners.add(listener); }

    public void addOnGestureListener(OnGestureListener listener, int priority, boolean deliverEvents) { listeners.add(listener); }

    public void removeOnGestureListener(OnGestureListener listener) { listeners.remove(listener); }

    public void setPanningEnabled(boolean enabled) { panningEnabled = enabled; }

    public void setPinchEnabled(boolean enabled) { pinchEnabled = enabled; }

    public void setRotateEnabled(boolean enabled) { rotateEnabled = enabled; }

    public void setTiltEnabled(boolean enabled) { tiltEnabled = enabled; }

    public void setDoubleTapEnabled(boolean enabled) { doubleTapEnabled = enabled; }

    public void setLongPressEnabled(boolean enabled) { longPressEnabled = enabled; }

    public boolean isPanningEnabled() { return panningEnabled; }

    public boolean isPinchEnabled() { return pinchEnabled; }
}
