/*
 * Resolves this module's layouts to their binding classes. A layout resource id is first narrowed
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local key from 1 to 8. The root view's tag is then
 * checked against the expected layout/<name>_0 string before the matching *BindingImpl is built.
 * getLayoutId goes the other way, from tag to resource id, and convertBrIdToString maps BR ids
 * back to property names. collectDependencies lists the mappers of other modules, so layout ids
 * this mapper does not know can be resolved by them.
 */
package com.ixtatia.ris.enterprise.mymap.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.settings.databinding.FragmentTitledListBindingImpl;
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsCategoryBindingImpl;
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsDisclaimerBindingImpl;
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsSliderBindingImpl;
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsSwitchBindingImpl;
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsSwitchWithDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.settings.databinding.SettingsTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an unknown resource id, so 0
   * can mean "not one of ours".
   */
  private static final int LAYOUT_FRAGMENTTITLEDLIST = 1;

  private static final int LAYOUT_SETTINGSBUTTON = 2;

  private static final int LAYOUT_SETTINGSCATEGORY = 3;

  private static final int LAYOUT_SETTINGSDISCLAIMER = 4;

  private static final int LAYOUT_SETTINGSSLIDER = 5;

  private static final int LAYOUT_SETTINGSSWITCH = 6;

  private static final int LAYOUT_SETTINGSSWITCHWITHDETAILS = 7;

  private static final int LAYOUT_SETTINGSTITLE = 8;

  /**
   * Capacity 8 matches the eight layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.settings.R.layout.fragment_titled_list, LAYOUT_FRAGMENTTITLEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_button, LAYOUT_SETTINGSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_category, LAYOUT_SETTINGSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_disclaimer, LAYOUT_SETTINGSDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_slider, LAYOUT_SETTINGSSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_switch, LAYOUT_SETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_switch_with_details, LAYOUT_SETTINGSSWITCHWITHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_title, LAYOUT_SETTINGSTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.settings_slider gives 5 and reaches the slider case, while a layout id
    // from another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Without a tag the layout variant can't be checked, so a null tag on a known layout is an
      // error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTITLEDLIST: {
          // Only the _0 variant is accepted for each layout; any other tag on a known layout id
          // throws instead of falling back to another case.
          if ("layout/fragment_titled_list_0".equals(tag)) {
            return new FragmentTitledListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_titled_list is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSBUTTON: {
          if ("layout/settings_button_0".equals(tag)) {
            return new SettingsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCATEGORY: {
          if ("layout/settings_category_0".equals(tag)) {
            return new SettingsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_category is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSDISCLAIMER: {
          if ("layout/settings_disclaimer_0".equals(tag)) {
            return new SettingsDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSLIDER: {
          if ("layout/settings_slider_0".equals(tag)) {
            return new SettingsSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSWITCH: {
          if ("layout/settings_switch_0".equals(tag)) {
            return new SettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSWITCHWITHDETAILS: {
          if ("layout/settings_switch_with_details_0".equals(tag)) {
            return new SettingsSwitchWithDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_switch_with_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSTITLE: {
          if ("layout/settings_title_0".equals(tag)) {
            return new SettingsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_title is invalid. Received: " + tag);
        }
      }
    }
    // A null result lets the library try the dependency mappers from collectDependencies for this
    // layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. For a known id a missing tag throws; in every
      // other case the method ends with null and builds no binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets, so callers can't tell the two
    // cases apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/settings_title_0" yields R.layout.settings_title, while a tag with any
    // other variant suffix is absent from sKeys and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0–18, because SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the seven mappers added below, and the list keeps the order in which they
    // are added.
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
   * Holder class: the JVM initializes it only when convertBrIdToString first reads sKeys, so the
   * name table is built lazily.
   */
  private static class InnerBrLookup {
    /**
     * Each key must equal the matching BR constant (3 is checkState, 4 is checked), so a change to
     * the BR values must be made here as well.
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
   * Built lazily in the same way as InnerBrLookup. Its keys must match the tag strings that
   * getDataBinder accepts, or getLayoutId and binding would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_titled_list_0", com.ixtatia.ris.enterprise.mymap.settings.R.layout.fragment_titled_list);
      sKeys.put("layout/settings_button_0", com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_button);
      sKeys.put("layout/settings_category_0", com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_category);
      sKeys.put("layout/settings_disclaimer_0", com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_disclaimer);
      sKeys.put("layout/settings_slider_0", com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_slider);
      sKeys.put("layout/settings_switch_0", com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_switch);
      sKeys.put("layout/settings_switch_with_details_0", com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_switch_with_details);
      sKeys.put("layout/settings_title_0", com.ixtatia.ris.enterprise.mymap.settings.R.layout.settings_title);
    }
  }
}
