package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}.
 * The data binding compiler normally generates this class in the app; the runtime AAR does not ship it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welriza.viya.DataBinderMapperImpl());
    }
}
