// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the reporting data of a verification: where the user left and how long the face scan took.
package com.ixrerex.nv.models;

import com.ixrerex.analytics.Screen;
import com.ixrerex.core.data.document.ScanSide;

import java.io.Serializable;

public class ReportingModel implements Serializable {
    private Screen dropOffScreen;
    private ScanSide dropOffSide;
    private long faceMs;

    public void setDropOff(Screen screen, ScanSide side) {
        dropOffScreen = screen;
        dropOffSide = side;
    }

    public void addFaceMs(long ms) {
        faceMs += ms;
    }

    public Screen getDropOffScreen() {
        return dropOffScreen;
    }

    public ScanSide getDropOffSide() {
        return dropOffSide;
    }

    public long getFaceMs() {
        return faceMs;
    }
}
