package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil looks up: it merges the module mappers. The app module's
 * mapper adds every module it depends on; the kits are named too, so that the layouts of the modules
 * in the build are found while the app module is not. Each mapper is loaded by its package name
 * (package + ".DataBinderMapperImpl") when a layout is not found in those already loaded.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.ixtatia.mycar");
    addMapper("com.ixtatia.mbuikit");
    addMapper("com.ixtatia.mbreachmekit");
    addMapper("com.drasazo.android");
    addMapper("com.ixtatia.ris.enterprise.core");
    addMapper("com.ixtatia.ris.enterprise.mymap");
    addMapper("com.ixtatia.ris.enterprise.mymap.categorysearch");
    addMapper("com.ixtatia.ris.enterprise.mymap.geofencing");
    addMapper("com.ixtatia.ris.enterprise.mymap.map.here");
    addMapper("com.ixtatia.ris.enterprise.mymap.predictive");
    addMapper("com.ixtatia.ris.enterprise.mymap.route");
    addMapper("com.ixtatia.ris.enterprise.mymap.search");
    addMapper("com.ixtatia.ris.enterprise.mymap.sendtocar");
    addMapper("com.ixtatia.ris.enterprise.mymap.settings");
    addMapper("com.ixtatia.ris.enterprise.mymap.shared");
  }
}
