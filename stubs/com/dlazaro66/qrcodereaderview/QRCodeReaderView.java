// Stand-in for the QRCodeReaderView library (dlazaro66): a camera preview view that decodes QR
// codes. The camera is a device and is not rebuilt: this view keeps the settings and the camera
// state that its callers set and hands decoded texts to the listener; no frames are ever decoded.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class QRCodeReaderView extends SurfaceView {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private long autofocusIntervalMillis;
    private boolean backCamera;
    private boolean cameraRunning;
    private boolean decodingEnabled = true;
    private boolean torchEnabled;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setAutofocusInterval(long autofocusIntervalMillis) {
        this.autofocusIntervalMillis = autofocusIntervalMillis;
    }

    public void setBackCamera() {
        backCamera = true;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        decodingEnabled = enabled;
    }

    public void setTorchEnabled(boolean enabled) {
        torchEnabled = enabled;
    }

    public void startCamera() {
        cameraRunning = true;
    }

    public void stopCamera() {
        cameraRunning = false;
    }
}
