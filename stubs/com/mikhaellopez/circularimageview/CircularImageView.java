// Stand-in for the CircularImageView library (mikhaellopez): an image view that the library draws
// as a circle with a border. The drawing is left to ImageView; the border settings are kept so
// callers can set and read them.
package com.mikhaellopez.circularimageview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class CircularImageView extends android.widget.ImageView {

    private float borderWidth;
    private int borderColor = Color.WHITE;

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }
}
