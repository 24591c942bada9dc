/*
 * Connects layout resources to their generated bindings for the data binding library. A
 * SparseIntArray turns the R.layout id of capture_cc_activity into a local constant, and
 * getDataBinder then checks the root view's tag before building CCViewDataBindingImpl. getLayoutId
 * and convertBrIdToString answer reverse lookups from two lazily loaded nested tables, and
 * collectDependencies adds the base adapters mapper.
 */
package com.drasazo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CAPTURECCACTIVITY = 1;

  /**
   * SparseIntArray.get returns 0 for missing keys, so the positive-value checks below mean "layout
   * known to this mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_cc_activity, LAYOUT_CAPTURECCACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The binding tag written into the layout's root selects the class: a null tag throws
      // RuntimeException, "layout/capture_cc_activity_0" builds the binding, and any other tag
      // throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CAPTURECCACTIVITY: {
          if ("layout/capture_cc_activity_0".equals(tag)) {
            return new CCViewDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for capture_cc_activity is invalid. Received: " + tag);
        }
      }
    }
    // Unknown layout ids yield null and not an exception, which leaves the caller free to consult
    // other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For multi-root layouts only the first view's tag is checked; a null tag throws, and every
    // other path returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags map to 0, matching the "not found" value of the id lookup above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids are local to this table, where 1 gives "stringProvider" and 2 gives "viewmodel"; any id
    // other than 0 to 2 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "stringProvider");
      sKeys.put(2, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/capture_cc_activity_0", R.layout.capture_cc_activity);
    }
  }
}
