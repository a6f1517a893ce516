package androidx.databinding;

/** What the data-binding compiler generates per app: the runtime's entry to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Registers the app module's generated mapper so its layouts resolve to their bindings.
    addMapper(new com.renvitec.dd2002.DataBinderMapperImpl());
  }
}
