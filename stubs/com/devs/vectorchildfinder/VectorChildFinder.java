// Stand-in for the VectorChildFinder library (devs): loads a vector drawable resource into an
// ImageView so that its paths can be found by their android:name and changed one by one.
// Written from its callers: findPathByName(name) returns the path, whose fill alpha can be set;
// the view is redrawn with the changed path.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import androidx.core.graphics.PathParser;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads only the vector's size, its viewport and each path's name, path data, fill colour and fill
 * alpha, and draws the paths as plain fills in order. Strokes, group transforms, fill type and
 * trimming are never drawn, whereas the VectorDrawableCompat used by VectorChildFinder draws them.
 */
public class VectorChildFinder {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final VectorPathsDrawable drawable;

    public VectorChildFinder(Context context, int vectorResId, ImageView imageView) {
        drawable = VectorPathsDrawable.inflate(context, vectorResId);
        imageView.setImageDrawable(drawable);
    }

    /** The path with this android:name, or null when the vector has none. */
    public VectorDrawableCompat.VFullPath findPathByName(String name) {
        for (VectorDrawableCompat.VFullPath path : drawable.paths) {
            if (name.equals(path.getPathName())) {
                return path;
            }
        }
        return null;
    }

    /** The vector's paths in drawing order, each with its fill colour and alpha. */
    public static final class VectorDrawableCompat {
        private VectorDrawableCompat() {
        }

        public static final class VFullPath {
            private final String pathName;
            private final Path path;
            private final int fillColor;
            private float fillAlpha;
            private Drawable owner;

            VFullPath(String pathName, Path path, int fillColor, float fillAlpha) {
                this.pathName = pathName;
                this.path = path;
                this.fillColor = fillColor;
                this.fillAlpha = fillAlpha;
            }

            public String getPathName() {
                return pathName;
            }

            public float getFillAlpha() {
                return fillAlpha;
            }

            public void setFillAlpha(float fillAlpha) {
                this.fillAlpha = fillAlpha;
                if (owner != null) {
                    owner.invalidateSelf();
                }
            }
        }
    }

    static final class VectorPathsDrawable extends Drawable {
        final List<VectorDrawableCompat.VFullPath> paths = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private float viewportWidth = 24f;
        private float viewportHeight = 24f;
        private int intrinsicWidth = -1;
        private int intrinsicHeight = -1;

        static VectorPathsDrawable inflate(Context context, int resId) {
            VectorPathsDrawable result = new VectorPathsDrawable();
            float density = context.getResources().getDisplayMetrics().density;
            try (XmlResourceParser parser = context.getResources().getXml(resId)) {
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("vector".equals(parser.getName())) {
                        // A vector without a viewport size gets 24 here, whereas
                        // VectorDrawableCompat rejects a vector whose viewport width or height is
                        // not above zero.
                        result.viewportWidth = parser.getAttributeFloatValue(ANDROID_NS, "viewportWidth", 24f);
                        result.viewportHeight = parser.getAttributeFloatValue(ANDROID_NS, "viewportHeight", 24f);
                        result.intrinsicWidth = dimension(parser.getAttributeValue(ANDROID_NS, "width"), density);
                        result.intrinsicHeight = dimension(parser.getAttributeValue(ANDROID_NS, "height"), density);
                    } else if ("path".equals(parser.getName())) {
                        String data = parser.getAttributeValue(ANDROID_NS, "pathData");
                        VectorDrawableCompat.VFullPath path = new VectorDrawableCompat.VFullPath(
                                parser.getAttributeValue(ANDROID_NS, "name"),
                                data == null ? new Path() : PathParser.createPathFromPathData(data),
                                parser.getAttributeIntValue(ANDROID_NS, "fillColor", 0xFF000000),
                                parser.getAttributeFloatValue(ANDROID_NS, "fillAlpha", 1f));
                        path.owner = result;
                        result.paths.add(path);
                    }
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("Vector drawable " + resId + " could not be read", e);
            }
            return result;
        }

        private static int dimension(String value, float density) {
            if (value == null) {
                return -1;
            }
            // compiled dimensions read as text like "240.0dip"
            String number = value.replaceAll("[^0-9.]", "");
            return number.isEmpty() ? -1 : Math.round(Float.parseFloat(number) * (value.contains("dip") ? density : 1f));
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            Matrix matrix = new Matrix();
            matrix.setScale(bounds.width() / viewportWidth, bounds.height() / viewportHeight);
            matrix.postTranslate(bounds.left, bounds.top);
            Path scaled = new Path();
            for (VectorDrawableCompat.VFullPath path : paths) {
                paint.setColor(path.fillColor);
                paint.setAlpha(Math.round(Color.alpha(path.fillColor) * path.fillAlpha));
                path.path.transform(matrix, scaled);
                canvas.drawPath(scaled, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return intrinsicWidth;
        }

        @Override
        public int getIntrinsicHeight() {
            return intrinsicHeight;
        }

        @Override
        public void setAlpha(int alpha) {
            // Each draw overwrites this alpha with the path's own alpha, so it has no effect,
            // unlike VectorDrawableCompat, where it scales the whole drawable.
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
