package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's own mapper, which in turn lists the libraries'
 * mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvolio.berich.DataBinderMapperImpl());
  }
}
