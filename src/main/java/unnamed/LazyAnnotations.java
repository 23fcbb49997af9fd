/*
 * Holds a list of annotations that is computed on first use through a lazy value from the storage
 * manager. isEmpty and iterator both read that list through the property reference built in the
 * static block. Lookup and presence checks by name go through Annotations.DefaultImpls, which
 * relies on this class's iterator.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public class LazyAnnotations implements Annotations {
    public static final KProperty<Object>[] properties;

    public final NotNullLazyValue annotations;

    static {
        ReflectionResolver factory = ReflectionSupport.resolver;
        Descriptor descriptor = factory.classReference(LazyAnnotations.class);
        // One property reference for the annotations getter; both list readers use it as element
        // 0.
        properties = new KProperty[]{factory.propertyReference(new PropertyRef(descriptor, "annotations", "getAnnotations()Ljava/util/List;"))};
    }

    public LazyAnnotations(StorageManager storageManager, Function0<? extends List<? extends ProfileSource>> computation) {
        Preconditions.checkParameterNotNull("storageManager", storageManager);
        // The computation does not run here; the lazy value runs it when the list is first read.
        this.annotations = storageManager.createLazyValue(computation);
    }

    @Override
    public final ProfileSource findAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    public boolean isEmpty() {
        KProperty<Object> property = properties[0];
        return ((List) SecurityHelper.callWith(this.annotations, property)).isEmpty();
    }

    @Override
    public final Iterator<ProfileSource> iterator() {
        KProperty<Object> property = properties[0];
        return ((List) SecurityHelper.callWith(this.annotations, property)).iterator();
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.hasAnnotation(this, fqName);
    }
}
