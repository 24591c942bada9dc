package androidx.databinding;

/**
 * The app's data-binding mapper, as the data-binding compiler makes it: it merges the mapper of
 * each module that has bound layouts. DataBindingUtil loads it by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.drasazo.android.DataBinderMapperImpl());
  }
}
