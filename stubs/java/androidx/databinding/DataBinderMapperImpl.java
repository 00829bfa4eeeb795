package androidx.databinding;

/** Stand-in for the app-level mapper the data binding compiler generates: it merges the app's module mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalvavia.mytv.DataBinderMapperImpl());
    }
}
