// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: what a verification screen calls on its activity.
package com.ixrerex.nv.view.fragment;

import androidx.fragment.app.Fragment;

import com.ixrerex.commons.utils.DeviceRotationManager;

public interface INetverifyFragmentCallback {
    void registerActivityCallback(INetverifyActivityCallback callback);

    void hideActionbar(boolean force, Runnable beforeHide, Runnable afterHide);

    void animateActionbar(boolean show, boolean animate, Runnable before, Runnable after, Runnable end);

    void startFragment(Fragment fragment, boolean addToBackStack, int enterAnimation, int exitAnimation);

    void setUiAutomationString(String value);

    void setBackgroundColor(int color);

    DeviceRotationManager getRotationManager();
}
