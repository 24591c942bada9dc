// Stand-in for the ID-scanning SDK (com.ixrerex), which no registry serves: the view of the country list screen.
package com.ixrerex.nv.view.interactors;

import android.content.Context;

public interface CountryListView {
    Context getContext();
}
