package androidx.databinding;

/**
 * Loaded by DataBindingUtil by this name; hands the lookups to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jaldavo.all.documentreader.documentapp.DataBinderMapperImpl());
  }
}
