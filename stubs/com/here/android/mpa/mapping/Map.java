// Stand-in for the HERE map SDK (not served by a registry): the map's state (centre, zoom, orientation, tilt, size),
// its objects, and the Web Mercator geometry between coordinates and the view's pixels. No map tiles are drawn.
package com.here.android.mpa.mapping;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.common.ViewObject;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every move takes effect at once and the Animation argument is never read, whereas the SDK
 * animates a move given BOW or LINEAR; the listeners still get one start call and one end call for
 * each move.
 */
public class Map {
    public enum Animation { NONE, BOW, LINEAR }

    /** Passed for zoom, orientation or tilt in setCenter: keep the current value. */
    public static final float MOVE_PRESERVE_ORIENTATION = -1f;
    public static final float MOVE_PRESERVE_TILT = -1f;
    public static final double MOVE_PRESERVE_ZOOM_LEVEL = -1.0;

    private static final double TILE_SIZE = 256.0;
    private static final double MIN_ZOOM = 0.0;
    private static final double MAX_ZOOM = 20.0;
    /** How far from a line, in pixels, a tap still selects it. */
    private static final float LINE_TOUCH_SLOP = 12f;

    public interface OnTransformListener {
        void onMapTransformStart();

        void onMapTransformEnd(MapState mapState);
    }

    /** The map's position after a transformation. */
    public static class MapState {
        private final GeoCoordinate center;
        private final double zoomLevel;
        private final float orientation;
        private final float tilt;

        MapState(GeoCoordinate center, double zoomLevel, float orientation, float tilt) {
            this.center = center;
            this.zoomLevel = zoomLevel;
            this.orientation = orientation;
            this.tilt = tilt;
        }

        public GeoCoordinate getCenter() { return center; }

        public double getZoomLevel() { return zoomLevel; }

        public float getOrientation() { return orientation; }

        public float getTilt() { return tilt; }
    }

    public static class PixelResult {
        public enum Error { NONE, NOT_IN_VIEW }

        private final PointF result;
        private final Error error;

        PixelResult(PointF result, Error error) {
            this.result = result;
            this.error = error;
        }

        public PointF getResult() { return result; }

        public Error getError() { return error; }
    }

    private final List<MapObject> objects = new CopyOnWriteArrayList<>();
    private final List<OnTransformListener> transformListeners = new CopyOnWriteArrayList<>();
    private GeoCoordinate center = new GeoCoordinate(0, 0);
    private double zoomLevel = 2;
    private float orientation;
    private float tilt;
    private int width;
    private int height;
    Runnable onChanged;

    public GeoCoordinate getCenter() { return center; }

    public double getZoomLevel() { return zoomLevel; }

    public double getMinZoomLevel() { return MIN_ZOOM; }

    public double getMaxZoomLevel() { return MAX_ZOOM; }

    public float getOrientation() { return orientation; }

    public float getTilt() { return tilt; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        changed();
    }

    public void setCenter(GeoCoordinate center, Animation animation) {
        setCenter(center, animation, MOVE_PRESERVE_ZOOM_LEVEL, MOVE_PRESERVE_ORIENTATION, MOVE_PRESERVE_TILT);
    }

    public void setCenter(GeoCoordinate center, Animation animation, double zoomLevel, float orientation, float tilt) {
        transformStart();
        this.center = new GeoCoordinate(clampLatitude(center.getLatitude()), wrapLongitude(center.getLongitude()));
        if (zoomLevel >= 0) this.zoomLevel = clampZoom(zoomLevel);
        if (orientation >= 0) this.orientation = orientation % 360f;
        if (tilt >= 0) this.tilt = tilt;
        transformEnd();
    }

    public void setZoomLevel(double zoomLevel) {
        transformStart();
        this.zoomLevel = clampZoom(zoomLevel);
        transformEnd();
    }

    public void setZoomLevel(double zoomLevel, Animation animation) { setZoomLevel(zoomLevel); }

    public void setOrientation(float orientation) {
        transformStart();
        this.orientation = ((orientation % 360f) + 360f) % 360f;
        transformEnd();
    }

    public void setOrientation(float orientation, Animation animation) { setOrientation(orientation); }

    public void setTilt(float tilt) {
        transformStart();
        this.tilt = tilt;
        transformEnd();
    }

    /** Centres the box and takes the largest zoom at which it fits the whole view. */
    public void zoomTo(GeoBoundingBox box, Animation animation, float orientation) {
        zoomTo(box, width, height, animation, orientation);
    }

    /** Centres the box and takes the largest zoom at which it fits a viewport of the given size. */
    public void zoomTo(GeoBoundingBox box, int viewportWidth, int viewportHeight, Animation animation, float orientation) {
        double west = worldX(box.getTopLeft().getLongitude(), 0), east = worldX(box.getBottomRight().getLongitude(), 0);
        double north = worldY(box.getTopLeft().getLatitude(), 0), south = worldY(box.getBottomRight().getLatitude(), 0);
        double spanX = Math.abs(east - west), spanY = Math.abs(south - north);
        double zoom = MAX_ZOOM;
        if (viewportWidth > 0 && viewportHeight > 0) {
            double zx = spanX > 0 ? log2(viewportWidth / spanX) : MAX_ZOOM;
            double zy = spanY > 0 ? log2(viewportHeight / spanY) : MAX_ZOOM;
            zoom = Math.min(zx, zy);
        }
        setCenter(box.getCenter(), animation, clampZoom(zoom), orientation, MOVE_PRESERVE_TILT);
    }

    /**
     * Tilt is stored but not used here, so the pixels are always the flat top-down projection,
     * whereas the SDK draws a tilted map in perspective.
     */
    public PixelResult projectToPixel(GeoCoordinate coordinate) {
        double scale = worldSize(zoomLevel);
        double dx = worldX(coordinate.getLongitude(), zoomLevel) - worldX(center.getLongitude(), zoomLevel);
        if (dx > scale / 2) dx -= scale; else if (dx < -scale / 2) dx += scale;
        double dy = worldY(coordinate.getLatitude(), zoomLevel) - worldY(center.getLatitude(), zoomLevel);
        double angle = Math.toRadians(-orientation);
        float x = (float) (dx * Math.cos(angle) - dy * Math.sin(angle) + width / 2.0);
        float y = (float) (dx * Math.sin(angle) + dy * Math.cos(angle) + height / 2.0);
        boolean inView = x >= 0 && y >= 0 && x <= width && y <= height;
        return new PixelResult(new PointF(x, y), inView ? PixelResult.Error.NONE : PixelResult.Error.NOT_IN_VIEW);
    }

    public GeoCoordinate pixelToGeo(PointF point) {
        double px = point.x - width / 2.0, py = point.y - height / 2.0;
        double angle = Math.toRadians(orientation);
        double dx = px * Math.cos(angle) - py * Math.sin(angle);
        double dy = px * Math.sin(angle) + py * Math.cos(angle);
        double x = worldX(center.getLongitude(), zoomLevel) + dx;
        double y = worldY(center.getLatitude(), zoomLevel) + dy;
        double scale = worldSize(zoomLevel);
        double longitude = wrapLongitude(x / scale * 360.0 - 180.0);
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / scale))));
        return new GeoCoordinate(latitude, longitude);
    }

    /** The area the view shows (its corners, ignoring orientation). */
    public GeoBoundingBox getBoundingBox() {
        return new GeoBoundingBox(pixelToGeo(new PointF(0, 0)), pixelToGeo(new PointF(width, height)));
    }

    public boolean addMapObject(MapObject object) {
        if (object == null || objects.contains(object)) return false;
        objects.add(object);
        object.map = this;
        changed();
        return true;
    }

    public boolean addMapObjects(List<MapObject> list) {
        boolean all = true;
        for (MapObject o : list) all &= addMapObject(o);
        return all;
    }

    public boolean removeMapObject(MapObject object) {
        boolean removed = objects.remove(object);
        if (removed) {
            object.map = null;
            changed();
        }
        return removed;
    }

    public boolean removeMapObjects(List<MapObject> list) {
        boolean all = true;
        for (MapObject o : list) all &= removeMapObject(o);
        return all;
    }

    public List<MapObject> getMapObjects() { return new ArrayList<>(objects); }

    /** The visible objects under the point: markers by their icon, circles and polygons by their area, lines by nearness. */
    public List<ViewObject> getSelectedObjects(PointF point) {
        List<ViewObject> selected = new ArrayList<>();
        if (point == null) return selected;
        GeoCoordinate geo = pixelToGeo(point);
        for (MapObject o : objects) {
            if (!o.isVisible()) continue;
            if (o instanceof MapMarker && hitsMarker((MapMarker) o, point)
                    || o instanceof MapCircle && ((MapCircle) o).getCenter().distanceTo(geo) <= ((MapCircle) o).getRadius()
                    || o instanceof MapPolygon && ((MapPolygon) o).getPolygon().contains(geo)
                    || o instanceof MapPolyline && nearLine(((MapPolyline) o).getPolyline(), point)
                    || o instanceof MapRoute && nearLine(new GeoPolyline(((MapRoute) o).getRoute().getRouteGeometry()), point)) {
                selected.add(o);
            }
        }
        return selected;
    }

    public void addTransformListener(OnTransformListener listener) { transformListeners.add(listener); }

    public void removeTransformListener(OnTransformListener listener) { transformListeners.remove(listener); }

    private boolean hitsMarker(MapMarker marker, PointF point) {
        PointF at = projectToPixel(marker.getCoordinate()).getResult();
        int w = marker.getIcon() == null ? 0 : marker.getIcon().getWidth();
        int h = marker.getIcon() == null ? 0 : marker.getIcon().getHeight();
        float left = at.x - marker.getAnchorPoint().x, top = at.y - marker.getAnchorPoint().y;
        return point.x >= left && point.x <= left + Math.max(w, 1) && point.y >= top && point.y <= top + Math.max(h, 1);
    }

    private boolean nearLine(GeoPolyline line, PointF p) {
        List<GeoCoordinate> points = line.getAllPoints();
        for (int i = 1; i < points.size(); i++) {
            PointF a = projectToPixel(points.get(i - 1)).getResult(), b = projectToPixel(points.get(i)).getResult();
            double lx = b.x - a.x, ly = b.y - a.y, len = lx * lx + ly * ly;
            double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * lx + (p.y - a.y) * ly) / len));
            double cx = a.x + t * lx - p.x, cy = a.y + t * ly - p.y;
            if (Math.sqrt(cx * cx + cy * cy) <= LINE_TOUCH_SLOP) return true;
        }
        return false;
    }

    private void transformStart() {
        onMainThread(() -> {
            for (OnTransformListener l : transformListeners) l.onMapTransformStart();
        });
    }

    private void transformEnd() {
        MapState state = new MapState(center, zoomLevel, orientation, tilt);
        onMainThread(() -> {
            changed();
            for (OnTransformListener l : transformListeners) l.onMapTransformEnd(state);
        });
    }

    /** The listeners hear of a move on the main thread, whichever thread moved the map. */
    private static void onMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    void changed() {
        Runnable r = onChanged;
        if (r != null) r.run();
    }

    private static double worldSize(double zoom) { return TILE_SIZE * Math.pow(2, zoom); }

    private static double worldX(double longitude, double zoom) { return (longitude + 180.0) / 360.0 * worldSize(zoom); }

    private static double worldY(double latitude, double zoom) {
        double sin = Math.sin(Math.toRadians(clampLatitude(latitude)));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize(zoom);
    }

    private static double clampLatitude(double latitude) { return Math.max(-85.05, Math.min(85.05, latitude)); }

    private static double wrapLongitude(double longitude) { return ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0; }

    private static double clampZoom(double zoom) { return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)); }

    private static double log2(double v) { return Math.log(v) / Math.log(2); }
}
