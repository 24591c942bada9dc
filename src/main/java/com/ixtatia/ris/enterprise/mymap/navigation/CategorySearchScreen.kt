/*
 * Bottom-sheet screen state that remembers the displayed category and a weakly held fragment.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import java.lang.ref.WeakReference

class CategorySearchScreen(tag: String) : BottomSheetScreen(tag) {
    var displayedCategory: Categories? = null
    /**
     * The weak reference keeps this state object from holding the fragment in memory after it is
     * gone.
     */
    var categorySearchFragment: WeakReference<Fragment>? = null
}
