/*
 * Resolves all six id-bearing views of the main layout in one walk of the inflated tree. It casts
 * each slot to its concrete view type for the parent constructor, then registers the binding on
 * the root.
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.R;

public class ActivityMbAppFamilyBindingImpl extends ActivityMbAppFamilyBinding {
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here fix both the cast and the argument position in the private
        // constructor. For example, recycler_menu maps to 3, so bindings[3] is cast to
        // RecyclerView and passed third.
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.menu_header, 2);
        sViewsWithIds.put(R.id.recycler_menu, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_icons, 5);
        sViewsWithIds.put(R.id.tv_footer, 6);
    }

    public ActivityMbAppFamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, plus the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMbAppFamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatch between a slot's view and the type it is cast to throws ClassCastException
        // here, at construction.
        super(bindingComponent, root, (android.widget.FrameLayout) bindings[1], (com.ixtatia.mbappfamily.views.MBProfileMenuHeader) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[3], (androidx.appcompat.widget.Toolbar) bindings[4], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a full first rebind.
        invalidateAll();
    }
}
