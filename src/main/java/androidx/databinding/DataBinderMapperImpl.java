/*
 * Registers the app package's generated mapper so data binding can resolve its layouts.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talraren.p406.DataBinderMapperImpl());
  }
}
