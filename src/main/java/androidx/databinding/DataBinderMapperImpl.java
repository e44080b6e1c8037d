package androidx.databinding;

/**
 * DataBindingUtil creates this class by name (new DataBinderMapperImpl()); it hands every layout
 * lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obderex.DataBinderMapperImpl());
    }
}
