// Stand-in for the barcode-scanning SDK (com.microblink), which no registry serves: the camera view's states (the camera is a device and is not rebuilt).
package com.microblink.view;

public abstract class BaseCameraView {
    public enum CameraViewState { DESTROYED, CREATED, STARTED, RESUMED }
}
