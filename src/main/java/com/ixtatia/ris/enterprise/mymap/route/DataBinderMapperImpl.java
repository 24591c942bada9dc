/*
 * Resolves this package's thirteen layouts to their binding classes for the data-binding runtime.
 * A layout resource id is first turned into a private number through INTERNAL_LAYOUT_ID_LOOKUP.
 * The root view's tag is then compared with the single string expected for that layout, and only
 * on a match is the matching binding class built around the view. getLayoutId works in the other
 * direction, from tag string to resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns property ids 0 to 18 back into the names declared in BR. Layouts missing from these tables
 * get null or 0 here, and collectDependencies lists the mappers of seven other packages and
 * libraries.
 */
package com.ixtatia.ris.enterprise.mymap.route;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentWalkingNavigationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemEqOptimizedRouteBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemEqOptimizedRouteDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteDestinationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteManeuverBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteSearchResultBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteStartBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteWalkingNaviDestinationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteWalkingStartBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteWayPointBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemWalkingNaviExpandableRouteDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as meaning the layout is not one of this package's.
   */
  private static final int LAYOUT_FRAGMENTROUTE = 1;

  private static final int LAYOUT_FRAGMENTWALKINGNAVIGATION = 2;

  private static final int LAYOUT_ITEMEQOPTIMIZEDROUTE = 3;

  private static final int LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILS = 4;

  private static final int LAYOUT_ITEMROUTEDESTINATION = 5;

  private static final int LAYOUT_ITEMROUTEDETAILS = 6;

  private static final int LAYOUT_ITEMROUTEMANEUVER = 7;

  private static final int LAYOUT_ITEMROUTESEARCHRESULT = 8;

  private static final int LAYOUT_ITEMROUTESTART = 9;

  private static final int LAYOUT_ITEMROUTEWALKINGNAVIDESTINATION = 10;

  private static final int LAYOUT_ITEMROUTEWALKINGSTART = 11;

  private static final int LAYOUT_ITEMROUTEWAYPOINT = 12;

  private static final int LAYOUT_ITEMWALKINGNAVIEXPANDABLEROUTEDETAILS = 13;

  /**
   * Keyed by R.layout resource id, with the LAYOUT_ constants as values; capacity 13 matches the
   * puts below. Adding a layout needs a put here, a case in the switch in getDataBinder and a tag
   * entry in InnerLayoutIdLookup, and all three must stay in step.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walking_navigation, LAYOUT_FRAGMENTWALKINGNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eq_optimized_route, LAYOUT_ITEMEQOPTIMIZEDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eq_optimized_route_details, LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_destination, LAYOUT_ITEMROUTEDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_details, LAYOUT_ITEMROUTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_maneuver, LAYOUT_ITEMROUTEMANEUVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_search_result, LAYOUT_ITEMROUTESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_start, LAYOUT_ITEMROUTESTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_walking_navi_destination, LAYOUT_ITEMROUTEWALKINGNAVIDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_walking_start, LAYOUT_ITEMROUTEWALKINGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_way_point, LAYOUT_ITEMROUTEWAYPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_walking_navi_expandable_route_details, LAYOUT_ITEMWALKINGNAVIEXPANDABLEROUTEDETAILS);
  }

  /**
   * Single-root binder. It returns a binding when the layout is known and the tag matches, returns
   * null when the layout is unknown, and throws when a known layout's root has no tag or the wrong
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not put in the table, such as a layout from another package, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views of unrelated layouts never need a tag; a
      // known layout with no tag fails with a RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as layout/<name>_0, which is
      // the same string used as a key in InnerLayoutIdLookup.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTROUTE: {
          // Example: R.layout.item_route_start maps to 9, so the tag must equal
          // layout/item_route_start_0, and then an ItemRouteStartBindingImpl is built around the
          // view. Calling equals on the literal also returns false when the tag is not a String.
          if ("layout/fragment_route_0".equals(tag)) {
            return new FragmentRouteBindingImpl(component, view);
          }
          // A tag that is set but different, for instance the tag of another layout, ends here,
          // and the message includes the value received.
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKINGNAVIGATION: {
          if ("layout/fragment_walking_navigation_0".equals(tag)) {
            return new FragmentWalkingNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walking_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQOPTIMIZEDROUTE: {
          if ("layout/item_eq_optimized_route_0".equals(tag)) {
            return new ItemEqOptimizedRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eq_optimized_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILS: {
          if ("layout/item_eq_optimized_route_details_0".equals(tag)) {
            return new ItemEqOptimizedRouteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eq_optimized_route_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEDESTINATION: {
          if ("layout/item_route_destination_0".equals(tag)) {
            return new ItemRouteDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEDETAILS: {
          if ("layout/item_route_details_0".equals(tag)) {
            return new ItemRouteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEMANEUVER: {
          if ("layout/item_route_maneuver_0".equals(tag)) {
            return new ItemRouteManeuverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_maneuver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTESEARCHRESULT: {
          if ("layout/item_route_search_result_0".equals(tag)) {
            return new ItemRouteSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTESTART: {
          if ("layout/item_route_start_0".equals(tag)) {
            return new ItemRouteStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEWALKINGNAVIDESTINATION: {
          if ("layout/item_route_walking_navi_destination_0".equals(tag)) {
            return new ItemRouteWalkingNaviDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_walking_navi_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEWALKINGSTART: {
          if ("layout/item_route_walking_start_0".equals(tag)) {
            return new ItemRouteWalkingStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_walking_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEWAYPOINT: {
          if ("layout/item_route_way_point_0".equals(tag)) {
            return new ItemRouteWayPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_way_point is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALKINGNAVIEXPANDABLEROUTEDETAILS: {
          if ("layout/item_walking_navi_expandable_route_details_0".equals(tag)) {
            return new ItemWalkingNaviExpandableRouteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_walking_navi_expandable_route_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table, and also whenever a looked-up number has no
    // matching case, since the switch has no default.
    return null;
  }

  /**
   * Multi-root binder. For a known layout it only requires the first view to carry a tag, and it
   * returns null on every path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. For example, layout/fragment_route_0 gives
   * R.layout.fragment_route, which INTERNAL_LAYOUT_ID_LOOKUP then maps to 1.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; only the thirteen exact strings in InnerLayoutIdLookup
    // give a resource id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 18 give the names declared in BR, for example 17 gives viewModel and 18 gives
    // viewmodel; any other id returns SparseArray's default of null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list holding new mapper instances on every call, in the order of the adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the number of mappers added, so the list does not grow.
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
   * Index from property id to name, kept in step with the constants in this package's BR; a number
   * changed here alone makes convertBrIdToString return the wrong name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 19 equals the entries below. Keys are contiguous from 0.
     */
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
   * Maps tag string to layout resource id, the inverse of the tag literals tested in
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 13, one slot per layout. The keys must match the switch literals character for
     * character, because getDataBinder compares tags with equals.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Each value here is also a key in INTERNAL_LAYOUT_ID_LOOKUP, so the resource id returned by
      // getLayoutId can be passed straight to getDataBinder.
      sKeys.put("layout/fragment_route_0", R.layout.fragment_route);
      sKeys.put("layout/fragment_walking_navigation_0", R.layout.fragment_walking_navigation);
      sKeys.put("layout/item_eq_optimized_route_0", R.layout.item_eq_optimized_route);
      sKeys.put("layout/item_eq_optimized_route_details_0", R.layout.item_eq_optimized_route_details);
      sKeys.put("layout/item_route_destination_0", R.layout.item_route_destination);
      sKeys.put("layout/item_route_details_0", R.layout.item_route_details);
      sKeys.put("layout/item_route_maneuver_0", R.layout.item_route_maneuver);
      sKeys.put("layout/item_route_search_result_0", R.layout.item_route_search_result);
      sKeys.put("layout/item_route_start_0", R.layout.item_route_start);
      sKeys.put("layout/item_route_walking_navi_destination_0", R.layout.item_route_walking_navi_destination);
      sKeys.put("layout/item_route_walking_start_0", R.layout.item_route_walking_start);
      sKeys.put("layout/item_route_way_point_0", R.layout.item_route_way_point);
      sKeys.put("layout/item_walking_navi_expandable_route_details_0", R.layout.item_walking_navi_expandable_route_details);
    }
  }
}
