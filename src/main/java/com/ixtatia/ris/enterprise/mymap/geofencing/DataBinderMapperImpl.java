/*
 * Chooses which binding class to create for a layout in this module. It first translates the
 * layout resource id to a private constant, then checks the root view's tag string before
 * constructing the matching BindingImpl. Layouts not in the table give null, which lets the data
 * binding runtime try the mappers returned by collectDependencies. The two nested tables serve the
 * reverse lookups, from tag string to layout id and from BR id to name, and are filled only when
 * first used.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentGeofencingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentGeofencingDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentNewAreaBehaviourBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentNewAreaLocationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentTutorialDialogBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentViolationDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentViolationsListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingFenceBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemGeofencingViolationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.ItemTutorialViewPagerBindingImpl;
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private constants start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout that is not this module's.
   */
  private static final int LAYOUT_FRAGMENTGEOFENCING = 1;

  private static final int LAYOUT_FRAGMENTGEOFENCINGDETAILS = 2;

  private static final int LAYOUT_FRAGMENTNEWAREABEHAVIOUR = 3;

  private static final int LAYOUT_FRAGMENTNEWAREALOCATION = 4;

  private static final int LAYOUT_FRAGMENTTUTORIALDIALOG = 5;

  private static final int LAYOUT_FRAGMENTVIOLATIONDETAILS = 6;

  private static final int LAYOUT_FRAGMENTVIOLATIONSLIST = 7;

  private static final int LAYOUT_ITEMGEOFENCINGFENCE = 8;

  private static final int LAYOUT_ITEMGEOFENCINGVIOLATION = 9;

  private static final int LAYOUT_ITEMTUTORIALVIEWPAGER = 10;

  private static final int LAYOUT_LAYOUTTITLEBAR = 11;

  /**
   * Initial capacity 11 matches the eleven layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofencing, LAYOUT_FRAGMENTGEOFENCING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofencing_details, LAYOUT_FRAGMENTGEOFENCINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_area_behaviour, LAYOUT_FRAGMENTNEWAREABEHAVIOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_area_location, LAYOUT_FRAGMENTNEWAREALOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_dialog, LAYOUT_FRAGMENTTUTORIALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_violation_details, LAYOUT_FRAGMENTVIOLATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_violations_list, LAYOUT_FRAGMENTVIOLATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofencing_fence, LAYOUT_ITEMGEOFENCINGFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofencing_violation, LAYOUT_ITEMGEOFENCINGVIOLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial_view_pager, LAYOUT_ITEMTUTORIALVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.layout_title_bar maps to 11, while an id from another module maps to 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag was not inflated as a binding layout, so no binding class can be
        // chosen for it.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGEOFENCING: {
          // The tag names the layout variant the view came from; a mismatch with the requested
          // layout throws rather than returning null.
          if ("layout/fragment_geofencing_0".equals(tag)) {
            return new FragmentGeofencingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofencing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOFENCINGDETAILS: {
          if ("layout/fragment_geofencing_details_0".equals(tag)) {
            return new FragmentGeofencingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofencing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWAREABEHAVIOUR: {
          if ("layout/fragment_new_area_behaviour_0".equals(tag)) {
            return new FragmentNewAreaBehaviourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_area_behaviour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWAREALOCATION: {
          if ("layout/fragment_new_area_location_0".equals(tag)) {
            return new FragmentNewAreaLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_area_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALDIALOG: {
          if ("layout/fragment_tutorial_dialog_0".equals(tag)) {
            return new FragmentTutorialDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIOLATIONDETAILS: {
          if ("layout/fragment_violation_details_0".equals(tag)) {
            return new FragmentViolationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_violation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIOLATIONSLIST: {
          if ("layout/fragment_violations_list_0".equals(tag)) {
            return new FragmentViolationsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_violations_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGEOFENCINGFENCE: {
          if ("layout/item_geofencing_fence_0".equals(tag)) {
            return new ItemGeofencingFenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_geofencing_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGEOFENCINGVIOLATION: {
          if ("layout/item_geofencing_violation_0".equals(tag)) {
            return new ItemGeofencingViolationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_geofencing_violation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALVIEWPAGER: {
          if ("layout/item_tutorial_view_pager_0".equals(tag)) {
            return new ItemTutorialViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorial_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if ("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts outside this module's table, or for a positive constant that matches no
    // case, which the table here cannot produce.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Handles layouts inflated as several root views; a null or empty array gives null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // After the tag check on the first view, every path returns null, so none of this module's
    // layouts is bound through this method.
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
    // Example: "layout/fragment_geofencing_0" yields R.layout.fragment_geofencing; an unknown tag
    // yields 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id without an entry, that is, any id outside 0 to 18.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven dependency mappers, and each call builds new instances of all
    // of them.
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
   * Holding the tables in nested classes means their static blocks run only when
   * convertBrIdToString or getLayoutId first touches them, not when the mapper class is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Entries mirror this package's BR constants one for one; a new BR id needs a matching entry
      // here, or convertBrIdToString returns null for it.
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

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so both must change
     * together if a layout is renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/fragment_geofencing_0", R.layout.fragment_geofencing);
      sKeys.put("layout/fragment_geofencing_details_0", R.layout.fragment_geofencing_details);
      sKeys.put("layout/fragment_new_area_behaviour_0", R.layout.fragment_new_area_behaviour);
      sKeys.put("layout/fragment_new_area_location_0", R.layout.fragment_new_area_location);
      sKeys.put("layout/fragment_tutorial_dialog_0", R.layout.fragment_tutorial_dialog);
      sKeys.put("layout/fragment_violation_details_0", R.layout.fragment_violation_details);
      sKeys.put("layout/fragment_violations_list_0", R.layout.fragment_violations_list);
      sKeys.put("layout/item_geofencing_fence_0", R.layout.item_geofencing_fence);
      sKeys.put("layout/item_geofencing_violation_0", R.layout.item_geofencing_violation);
      sKeys.put("layout/item_tutorial_view_pager_0", R.layout.item_tutorial_view_pager);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
    }
  }
}
