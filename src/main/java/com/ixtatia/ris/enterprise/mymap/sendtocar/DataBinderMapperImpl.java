/*
 * Maps the six data-bound layouts of the sendtocar module between resource ids, root tags and
 * binding classes, and turns bindable property ids into their names. getDataBinder converts a
 * resource id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's
 * tag names the same layout, and then constructs the matching binding. getLayoutId takes the
 * reverse path from tag to resource id. The lookup tables are static and filled once, so no call
 * order is needed. Ids this module does not own give null or 0, so that a mapper from
 * collectDependencies can answer for them.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layout ids to binding classes. Any id it does not own returns null, so a
 * mapper listed in collectDependencies can answer instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 6 and must stay above 0, because SparseIntArray.get returns 0 for an
   * unknown key and getDataBinder treats 0 as not owned. The switch compares only values, so their
   * order need not match the put order below.
   */
  private static final int LAYOUT_CUSTOMTOAST = 1;
  private static final int LAYOUT_FRAGMENTSENDTOCARERROR = 2;
  private static final int LAYOUT_FRAGMENTSENDTOCAROVERVIEW = 3;
  private static final int LAYOUT_FRAGMENTSENDTOCARSELECTVEHICLE = 4;
  private static final int LAYOUT_ITEMVEHICLE = 5;
  private static final int LAYOUT_ACTIVITYSENDTOCARSHARE = 6;

  /**
   * Keyed by resource id, not local id. Each entry needs a matching case in getDataBinder and a
   * tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.activity_sendtocar_share, LAYOUT_ACTIVITYSENDTOCARSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.custom_toast, LAYOUT_CUSTOMTOAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_error, LAYOUT_FRAGMENTSENDTOCARERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_overview, LAYOUT_FRAGMENTSENDTOCAROVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_select_vehicle, LAYOUT_FRAGMENTSENDTOCARSELECTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_vehicle, LAYOUT_ITEMVEHICLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id gives 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout the view was inflated from. A missing tag means the view
      // was not prepared for binding, so this throws rather than guess.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case checks the tag as well as the id, so a view from another layout passed with
        // this id throws IllegalArgumentException instead of being bound to the wrong class.
        case LAYOUT_ACTIVITYSENDTOCARSHARE: {
          if ("layout/activity_sendtocar_share_0".equals(tag)) {
            return new com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ActivitySendtocarShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sendtocar_share is invalid. Received: " + tag);
        }
        // Calling equals on the constant also rejects a non-String tag without a cast.
        case LAYOUT_CUSTOMTOAST: {
          if ("layout/custom_toast_0".equals(tag)) {
            return new com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.CustomToastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toast is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSENDTOCARERROR: {
          if ("layout/fragment_sendtocar_error_0".equals(tag)) {
            return new com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sendtocar_error is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSENDTOCAROVERVIEW: {
          if ("layout/fragment_sendtocar_overview_0".equals(tag)) {
            return new com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sendtocar_overview is invalid. Received: " + tag);
        }
        case LAYOUT_FRAGMENTSENDTOCARSELECTVEHICLE: {
          if ("layout/fragment_sendtocar_select_vehicle_0".equals(tag)) {
            return new com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarSelectVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sendtocar_select_vehicle is invalid. Received: " + tag);
        }
        // Adding a layout here takes four matching edits: a local constant, a lookup entry, a case
        // in this switch and a tag entry in InnerLayoutIdLookup.
        case LAYOUT_ITEMVEHICLE: {
          if ("layout/item_vehicle_0".equals(tag)) {
            return new com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ItemVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of this module's layouts has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags give 0; for example "layout/custom_toast_0" gives
    // R.layout.custom_toast.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Unknown ids give null; for example 8 gives "isSuccessful" and 19 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of seven fresh mapper instances, in the order added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbcarkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbingresskit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.shared.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names indexed by the same ints as the BR constants; the nested holder is loaded only on first
   * use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "bottomDivider");
      sKeys.put(3, "checkState");
      sKeys.put(4, "checked");
      sKeys.put(5, "config");
      sKeys.put(6, "enabled");
      sKeys.put(7, "icon");
      sKeys.put(8, "isSuccessful");
      sKeys.put(9, "item");
      sKeys.put(10, "model");
      sKeys.put(11, "preSelectedId");
      sKeys.put(12, "sortBy");
      sKeys.put(13, "stringProvider");
      sKeys.put(14, "stringRes");
      sKeys.put(15, "title");
      sKeys.put(16, "topShadow");
      sKeys.put(17, "viewModel");
      sKeys.put(18, "viewmodel");
    }
  }

  /**
   * Must be the exact inverse of the tag checks in getDataBinder. If a key differed, getLayoutId
   * would return 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_sendtocar_share_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.activity_sendtocar_share);
      sKeys.put("layout/custom_toast_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.custom_toast);
      sKeys.put("layout/fragment_sendtocar_error_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_error);
      sKeys.put("layout/fragment_sendtocar_overview_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_overview);
      sKeys.put("layout/fragment_sendtocar_select_vehicle_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_select_vehicle);
      sKeys.put("layout/item_vehicle_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_vehicle);
    }
  }
}
