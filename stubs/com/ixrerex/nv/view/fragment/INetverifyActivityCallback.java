// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: what the verification activity calls on its current screen.
package com.ixrerex.nv.view.fragment;

public interface INetverifyActivityCallback {
    void internalError(int errorCode);
}
