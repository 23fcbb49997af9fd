package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * One holder whose interface methods each cast the stored value to the type that method expects.
 * Calling a method meant for another kind of value throws ClassCastException.
 */
public class ValueHolder4 implements DescriptorVisitor, ClassFinder, AsyncTransform, RecordInfo, SuccessCallback, Payload2 {
    public final Object value;

    public ValueHolder4(CallableContainer container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.value = container;
    }

    /**
     * Case 7 stores the start of the next day: today with the time cleared, plus one day (Calendar
     * field 5 is DAY_OF_MONTH).
     */
    public ValueHolder4(int i) {
        switch (i) {
            case 1:
                this.value = new StateNames();
                return;
            case 6:
                this.value = new HashMap<>();
                return;
            case 7:
                Calendar calendar = CalendarUtils.normalize(Calendar.getInstance());
                CalendarUtils.clearTime(calendar);
                calendar.add(5, 1);
                this.value = CalendarUtils.normalize(calendar).getTime();
                return;
            default:
                MenuViewHolder menuViewHolder = new MenuViewHolder();
                menuViewHolder.future = new CacheTask<>();
                this.value = menuViewHolder;
                return;
        }
    }

    public ValueHolder4(Object obj) {
        this.value = obj;
    }

    @Override
    public PendingFuture toResult(Object obj) {
        return FutureUtils.immediate(((ResultFunction) this.value).apply(obj));
    }

    @Override
    public int getLength() {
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
    public Object visitTypeParameter(TypeParameterNode node, Object obj) {
        return null;
    }

    @Override
    public Comparable get() {
        return (Date) this.value;
    }

    @Override
    public Object visitClass(ClassNode node, Object obj) {
        return null;
    }

    @Override
    public Object visitConstructor(ConstructorNode node, Object obj) {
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
    public String getLabel() {
        return ((RecordEntry) this.value).label;
    }

    @Override
    public ClassSymbol findClass(ClassKey classKey) {
        Intrinsics.checkNotNullParameter(classKey, "classId");
        QualifiedName packageName = classKey.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageName, "getPackageFqName(...)");
        // Returns the first class found among the fragments of the key's package, in the order
        // they are collected, or null if none has it.
        for (PackageFragmentNode fragment : (ArrayList<PackageFragmentNode>) PackageFragments.collect((FragmentProvider) this.value, packageName)) {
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

    public void complete() {
        ((CacheTask) ((MenuViewHolder) this.value).future).set(null);
    }

    /**
     * Returns the first float stored for obj and key. A missing key, a null map or array, or an
     * empty array all give NaN.
     */
    public float getFloat(String key, Object obj) {
        HashMap<Object, HashMap<String, float[]>> map = (HashMap) this.value;
        if (!map.containsKey(obj)) {
            return Float.NaN;
        }
        HashMap<String, float[]> map2 = map.get(obj);
        if (map2 == null || !map2.containsKey(key)) {
            return Float.NaN;
        }
        float[] fArr = map2.get(key);
        if (fArr == null) {
            return Float.NaN;
        }
        if (fArr.length > 0) {
            return fArr[0];
        }
        return Float.NaN;
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        ((PendingResult) ((FileStorage) this.value).backend).task.complete();
    }
}
