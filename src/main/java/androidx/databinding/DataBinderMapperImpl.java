// Written as the data-binding build generates it (this build has no data-binding compiler).
package androidx.databinding;

/**
 * The app's merged mapper, as the data-binding build generates it: DataBindingUtil asks it, and it hands
 * on to the app module's mapper and that mapper's dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only classes in androidx.databinding, such as DataBindingUtil, can
     * create this mapper.
     */
    DataBinderMapperImpl() {
        // Registered once here, in the constructor, so every later lookup sees it.
        addMapper(new in.nic.bhopal.koushalam2.DataBinderMapperImpl());
    }
}
