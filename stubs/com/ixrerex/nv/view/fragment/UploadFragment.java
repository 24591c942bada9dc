// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the screen that uploads a finished scan.
package com.ixrerex.nv.view.fragment;

import androidx.fragment.app.Fragment;

public class UploadFragment extends Fragment {
}
