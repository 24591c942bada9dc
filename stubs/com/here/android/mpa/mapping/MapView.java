// Stand-in for the HERE map SDK (not served by a registry): the view that shows a Map. A renderer is not rebuilt:
// it paints a plain background with the map's shapes, routes and marker pictures at their projected pixels, hosts the
// views of map overlays, and turns taps, long presses, drags and double taps into the map's gesture events.
package com.here.android.mpa.mapping;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.here.android.mpa.common.GeoCoordinate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Only one-finger input reaches the listeners: taps, double taps, long presses and drags. The
 * pinch, rotate, tilt and two-finger tap callbacks are never called, while the SDK's view raises
 * them and lets the user zoom and turn the map by hand.
 */
public class MapView extends FrameLayout {
    private static final int BACKGROUND = Color.rgb(232, 236, 229);

    private Map map;
    private final MapGesture mapGesture = new MapGesture();
    private final List<OnMapRenderListener> renderListeners = new CopyOnWriteArrayList<>();
    private final List<View> hostedViews = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector detector;
    private boolean panning;
    private boolean longPressed;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) { return true; }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                PointF p = new PointF(e.getX(), e.getY());
                if (map != null) {
                    for (MapGesture.OnGestureListener l : mapGesture.listeners) l.onMapObjectsSelected(map.getSelectedObjects(p));
                }
                for (MapGesture.OnGestureListener l : mapGesture.listeners) if (l.onTapEvent(p)) break;
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!mapGesture.doubleTapEnabled) return false;
                PointF p = new PointF(e.getX(), e.getY());
                for (MapGesture.OnGestureListener l : mapGesture.listeners) if (l.onDoubleTapEvent(p)) return true;
                if (map != null) map.setZoomLevel(map.getZoomLevel() + 1);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (!mapGesture.longPressEnabled) return;
                longPressed = true;
                PointF p = new PointF(e.getX(), e.getY());
                for (MapGesture.OnGestureListener l : mapGesture.listeners) if (l.onLongPressEvent(p)) break;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (map == null || !mapGesture.panningEnabled) return false;
                if (!panning) {
                    panning = true;
                    for (MapGesture.OnGestureListener l : mapGesture.listeners) l.onPanStart();
                }
                GeoCoordinate moved = map.pixelToGeo(new PointF(map.getWidth() / 2f + dx, map.getHeight() / 2f + dy));
                map.setCenter(moved, Map.Animation.NONE);
                return true;
            }
        });
    }

    public Map getMap() { return map; }

    public void setMap(Map map) {
        if (this.map != null) this.map.onChanged = null;
        this.map = map;
        if (map != null) {
            map.setSize(getWidth(), getHeight());
            map.onChanged = () -> post(this::invalidate);
        }
        invalidate();
    }

    public MapGesture getMapGesture() { return mapGesture; }

    public void addOnMapRenderListener(OnMapRenderListener listener) { renderListeners.add(listener); }

    public void removeOnMapRenderListener(OnMapRenderListener listener) { renderListeners.remove(listener); }

    public void onResume() { invalidate(); }

    /**
     * Does nothing, whereas the SDK's view stops rendering while it is paused.
     */
    public void onPause() {}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (map != null) map.setSize(w, h);
        for (OnMapRenderListener l : renderListeners) l.onSizeChanged(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (panning) {
                panning = false;
                for (MapGesture.OnGestureListener l : mapGesture.listeners) l.onPanEnd();
            }
            if (longPressed) {
                longPressed = false;
                for (MapGesture.OnGestureListener l : mapGesture.listeners) l.onLongPressRelease();
            }
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (OnMapRenderListener l : renderListeners) l.onPreDraw();
        canvas.drawColor(BACKGROUND);
        if (map != null) {
            List<MapObject> objects = map.getMapObjects();
            Collections.sort(objects, (a, b) -> Integer.compare(a.getZIndex(), b.getZIndex()));
            List<MapOverlay> overlays = new ArrayList<>();
            for (MapObject o : objects) {
                if (!o.isVisible()) continue;
                if (o instanceof MapOverlay) overlays.add((MapOverlay) o);
                else draw(canvas, o);
            }
            placeOverlays(overlays);
        }
        super.onDraw(canvas);
        for (OnMapRenderListener l : renderListeners) l.onPostDraw(true, SystemClock.uptimeMillis());
    }

    private void draw(Canvas canvas, MapObject o) {
        if (o instanceof MapMarker) {
            MapMarker m = (MapMarker) o;
            if (m.getIcon() == null || m.getIcon().getBitmap() == null) return;
            PointF at = map.projectToPixel(m.getCoordinate()).getResult();
            canvas.drawBitmap(m.getIcon().getBitmap(), at.x - m.getAnchorPoint().x, at.y - m.getAnchorPoint().y, null);
        } else if (o instanceof MapCircle) {
            MapCircle c = (MapCircle) o;
            PointF at = map.projectToPixel(c.getCenter()).getResult();
            GeoCoordinate edge = new GeoCoordinate(c.getCenter().getLatitude() + c.getRadius() / 111_320.0, c.getCenter().getLongitude());
            PointF edgeAt = map.projectToPixel(edge).getResult();
            float r = (float) Math.hypot(edgeAt.x - at.x, edgeAt.y - at.y);
            fill(c.getFillColor());
            canvas.drawCircle(at.x, at.y, r, paint);
            stroke(c, c.getPatternStyle() == MapCircle.PatternStyle.DASH_PATTERN);
            canvas.drawCircle(at.x, at.y, r, paint);
        } else if (o instanceof MapPolygon) {
            MapPolygon p = (MapPolygon) o;
            Path path = path(p.getPolygon().getAllPoints(), true);
            fill(p.getFillColor());
            canvas.drawPath(path, paint);
            stroke(p, p.getPatternStyle() == MapPolygon.PatternStyle.DASH_PATTERN);
            canvas.drawPath(path, paint);
        } else if (o instanceof MapPolyline) {
            MapPolyline p = (MapPolyline) o;
            stroke(p, p.getPatternStyle() == MapPolyline.PatternStyle.DASH_PATTERN);
            canvas.drawPath(path(p.getPolyline().getAllPoints(), false), paint);
        } else if (o instanceof MapRoute) {
            MapRoute r = (MapRoute) o;
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setColor(r.getColor());
            paint.setStrokeWidth(8f);
            canvas.drawPath(path(r.getRoute().getRouteGeometry(), false), paint);
        }
    }

    private void placeOverlays(List<MapOverlay> overlays) {
        for (MapOverlay overlay : overlays) {
            View view = overlay.getView();
            if (view.getParent() == null) {
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                hostedViews.add(view);
            }
            Map.PixelResult at = map.projectToPixel(overlay.getCoordinate());
            view.setTranslationX(at.getResult().x - overlay.getAnchorPoint().x);
            view.setTranslationY(at.getResult().y - overlay.getAnchorPoint().y);
            view.setVisibility(at.getError() == Map.PixelResult.Error.NONE ? VISIBLE : INVISIBLE);
        }
        for (View view : new ArrayList<>(hostedViews)) {
            boolean stillOnMap = false;
            for (MapOverlay overlay : overlays) stillOnMap |= overlay.getView() == view;
            if (!stillOnMap) {
                removeView(view);
                hostedViews.remove(view);
            }
        }
    }

    private Path path(List<GeoCoordinate> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            PointF p = map.projectToPixel(points.get(i)).getResult();
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    private void fill(int color) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        paint.setColor(color);
    }

    private void stroke(PatternedObject o, boolean dashed) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(o.getLineColor());
        paint.setStrokeWidth(Math.max(1, o.getLineWidth()));
        paint.setPathEffect(dashed && o.getDashPrimaryLength() > 0
                ? new DashPathEffect(new float[] {o.getDashPrimaryLength(), Math.max(1, o.getDashSecondaryLength())}, 0) : null);
    }
}
