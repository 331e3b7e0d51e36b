// Stand-in for the mapper that data binding generates for its base adapters library
// (androidx.databinding:databinding-adapters, not served): it maps no layouts and builds on nothing.
package androidx.databinding.library.baseAdapters;

import java.util.Collections;
import java.util.List;

import unnamed.DataBinderMapper;

/** The base adapters' binder mapper: no layouts of its own, no dependencies. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
