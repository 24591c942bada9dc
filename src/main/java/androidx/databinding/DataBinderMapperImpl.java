package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil looks up: it merges the module mappers. The app module's
 * mapper adds every module it depends on; the kits' own mappers are named too, so that the layouts of
 * the modules in the build are found while the app module is not.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.ixtatia.mycar.DataBinderMapperImpl");
    addMapper("com.ixtatia.mbuikit.DataBinderMapperImpl");
  }
}
