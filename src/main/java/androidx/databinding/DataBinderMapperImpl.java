/*
 * Registers the app's generated mapper with the merged mapper, so binding lookups for the app's
 * layouts go through it.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.example.projectcollection2.DataBinderMapperImpl());
  }
}
