/*
 * One object plays whichever role the caller uses: each interface method casts value to the type
 * that role needs, so only the methods matching how the instance was built can run. Built with a
 * CallableContainer it is a descriptor visitor that turns functions, constructors, getters,
 * setters and properties into callable objects and returns null for every other node kind.
 * Otherwise value must be a fragment provider for findClass, a result function for toResult, a
 * record entry for the getters, or a file storage for onSuccess. The int constructor builds the
 * state names or a menu holder whose future complete() sets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * The other roles of ValueHolder4 (kotlin-reflect's descriptor visitor and class finder, the
 * connection state names of case 1, CameraX's async transform, an NFC record, the success listener
 * and task holder of play-services tasks), library internals the app never runs.
 */
public class ValueHolder4 implements DescriptorVisitor, ClassFinder, AsyncTransform, SuccessCallback, Payload2 {
    public final Object value;

    public ValueHolder4(CallableContainer container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.value = container;
    }

    public ValueHolder4(int i) {
        // Case 1 holds a StateNames; any other number builds a menu holder with a fresh CacheTask
        // as its future, the one complete() later sets to null.
        switch (i) {
            case 1:
                this.value = new StateNames();
                return;
            default:
                MenuViewHolder menuViewHolder = new MenuViewHolder();
                menuViewHolder.future = new CacheTask<>();
                this.value = menuViewHolder;
                return;
        }
    }

    /**
     * Type parameters, classes, modules, type aliases, value parameters, receivers, package
     * fragments and variables yield no callable, so each of these visits returns null.
     */
    @Override
    public Object visitTypeParameter(TypeParameterNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitClass(ClassNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitConstructor(ConstructorNode node, Object obj) {
        // Constructors, getters and setters all go through visitFunction and so become
        // FunctionCallable objects.
        return visitFunction(node, obj);
    }

    @Override
    public Object visitModule(ModuleNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitGetter(GetterNode node, Object obj) {
        return visitFunction(node, obj);
    }

    @Override
    public ClassSymbol findClass(ClassKey classKey) {
        Intrinsics.checkNotNullParameter(classKey, "classId");
        QualifiedName packageName = classKey.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageFqName(...)");
        // Returns the first class found among the fragments of the key's package, in the order
        // they are collected, or null if none has it.
        for (PackageFragmentNode fragment : (ArrayList<PackageFragmentNode>) PackageFragments.collect((FragmentProvider) this.value, packageName)) {
            // Fragments that cannot hold classes are skipped, and a fragment whose finder returns
            // null passes the search on to the next one.
            if (fragment instanceof ClassBearingFragment) {
                ClassSymbol symbol = ((ClassBearingFragment) fragment).getClassFinder().findClass(classKey);
                if (symbol != null) {
                    return symbol;
                }
            }
        }
        return null;
    }

    @Override
    public Object visitFunction(FunctionNode descriptor, Object data) {
        VisitorData visitorData = (VisitorData) data;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(visitorData, "data");
        // The data is only cast and checked for null; the callable depends on the container and
        // descriptor alone.
        return new FunctionCallable((CallableContainer) this.value, descriptor);
    }

    @Override
    public Object visitTypeAlias(TypeAliasNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitValueParameter(ValueParameterNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitProperty(PropertyNode descriptor, Object data) {
        VisitorData visitorData = (VisitorData) data;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(visitorData, "data");
        // Counts the extra parameters: receiver and owner each add one, so 0 to 2. That count,
        // with mutability, picks the callable variant.
        int i2 = (descriptor.getReceiverParameter() != null ? 1 : 0) + (descriptor.getOwnerParameter() != null ? 1 : 0);
        boolean mutable = descriptor.isMutable();
        CallableContainer container = (CallableContainer) this.value;
        // For example a mutable property with a receiver and no owner counts 1 and yields a
        // MutablePropertyCallable1; a read-only one with both counts 2 and yields a
        // PropertyCallable2.
        if (mutable) {
            if (i2 == 0) {
                return new MutablePropertyCallable0<>(container, descriptor);
            }
            if (i2 == 1) {
                return new MutablePropertyCallable1<>(container, descriptor);
            }
            if (i2 == 2) {
                return new MutablePropertyCallable2<>(container, descriptor);
            }
        } else {
            if (i2 == 0) {
                return new PropertyCallable0<>(container, descriptor);
            }
            if (i2 == 1) {
                return new PropertyCallable1<>(container, descriptor);
            }
            if (i2 == 2) {
                return new PropertyCallable2<>(container, descriptor);
            }
        }
        // Reached only if the count falls outside 0 to 2.
        throw new CallableCreationError("Unsupported property: " + descriptor);
    }

    @Override
    public Object visitSetter(SetterNode node, Object obj) {
        return visitFunction(node, obj);
    }

    @Override
    public Object visitReceiver(ReceiverNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitPackageFragment(PackageFragmentNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitVariable(VariableNode node, Object obj) {
        return null;
    }

    @Override
    public PendingFuture toResult(Object obj) {
        // The function runs at once on the calling thread and its result is wrapped in an already
        // completed future; an exception from apply leaves toResult before any future is made.
        return FutureUtils.immediate(((ResultFunction) this.value).apply(obj));
    }

    @Override
    public int getLength() {
        // The four record getters read the entry's fields as they are, with no copy of the data
        // array.
        return ((RecordEntry) this.value).length;
    }

    @Override
    public int getType() {
        return ((RecordEntry) this.value).type;
    }

    @Override
    public byte[] getData() {
        return ((RecordEntry) this.value).data;
    }

    @Override
    public String getLabel() {
        return ((RecordEntry) this.value).label;
    }

    /**
     * Only an instance built by the int constructor with a number other than 1 holds a menu
     * holder, so only that one can complete.
     */
    public void complete() {
        ((CacheTask) ((MenuViewHolder) this.value).future).set(null);
    }

    @Override
    public void onSuccess(Object obj) {
        // The Void result is ignored; success only completes the storage backend's pending task.
        Void result = (Void) obj;
        ((PendingResult) ((FileStorage) this.value).backend).task.complete();
    }
}
