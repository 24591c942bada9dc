// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the document scan screen (a camera device's work, not rebuilt).
package com.ixrerex.nv.view.fragment;

import androidx.fragment.app.Fragment;

public class NVScanFragment extends Fragment {
}
