// Stand-in for QRCodeReaderView (not served by a registry): a camera preview that reads QR codes. The camera is a
// device and is not rebuilt: the view keeps the camera, torch and decoding settings and reports a code when one is
// read (onCodeRead), only while decoding is on and the camera runs.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeReaderView extends FrameLayout {
    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;
    private boolean cameraRunning;
    private boolean torchEnabled;
    private boolean backCamera = true;
    private long autofocusInterval;

    public QRCodeReaderView(Context context) { this(context, null); }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) { this.listener = listener; }

    public void setQRDecodingEnabled(boolean enabled) { decodingEnabled = enabled; }

    public void setAutofocusInterval(long intervalMillis) { autofocusInterval = intervalMillis; }

    public void setTorchEnabled(boolean enabled) { torchEnabled = enabled && cameraRunning; }

    public void setBackCamera() { backCamera = true; }

    public void setFrontCamera() { backCamera = false; }

    public void startCamera() { cameraRunning = true; }

    public void stopCamera() {
        cameraRunning = false;
        torchEnabled = false;
    }

    public boolean isTorchEnabled() { return torchEnabled; }

    public boolean isCameraRunning() { return cameraRunning; }

    /** A code that the camera has read; reported only while decoding is on and the camera runs. */
    public boolean onCodeRead(String text) {
        if (!decodingEnabled || !cameraRunning || listener == null) return false;
        listener.onQRCodeRead(text, new PointF[0]);
        return true;
    }
}
