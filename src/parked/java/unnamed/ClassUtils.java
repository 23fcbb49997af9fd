/*
 * Groups static helpers that are unrelated to each other. They cover annotation lookups over Java
 * annotation arrays, checks on type and member descriptors, a barcode scanner factory that also
 * logs its creation, the view-tree lifecycle tag, a coroutine start that runs a block and
 * completes its coroutine, and index checks that throw with formatted messages. The helpers share
 * no state of their own and read only their arguments and static tables such as BuiltinMethods and
 * BuiltinPackages. create returns a new, empty, insertion-ordered set on each call.
 */
package unnamed;

import android.view.View;

import androidx.annotation.RecentlyNonNull;
import androidx.lifecycle.runtime.R$id;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The other roles of ClassUtils (kotlin-reflect annotation and builtin checks, the ML Kit scanner
 * factory, the default notification channel, the view-tree lifecycle tag, a coroutine start and
 * Guava index checks), whose types no class holds.
 */
public final class ClassUtils implements SerializableMarker, ObjectFactory {
    /**
     * A linear scan returns the first annotation whose class's fully qualified name equals fqName,
     * wrapped. It returns null when none matches or the array is empty.
     */
    public static final JavaAnnotation findAnnotation(Annotation[] annotationArr,final FqName fqName) {
        Intrinsics.checkParameterNotNull("<this>", annotationArr);
        Intrinsics.checkParameterNotNull("fqName", fqName);
        int length = annotationArr.length;
        int i2 = 0;
        while (i2 < length) {
            Annotation annotation = annotationArr[i2];
            if (Intrinsics.areEqual(ClassIdResolver.getClassId(Preconditions.javaClassOf(Preconditions.annotationClass(annotation))).asFqName(), fqName)) {
                return new JavaAnnotation(annotation);
            }
            i2++;
        }
        return null;
    }

    /**
     * Wraps every annotation in array order into a list presized to the array length; an empty
     * array gives an empty list.
     */
    public static final ArrayList wrapAnnotations(final Annotation[] annotationArr) {
        Intrinsics.checkParameterNotNull("<this>", annotationArr);
        ArrayList arrayList = new ArrayList(annotationArr.length);
        for (Annotation annotation : annotationArr) {
            arrayList.add(new JavaAnnotation(annotation));
        }
        return arrayList;
    }

    public static final int getCount(final Countable countable) {
        Intrinsics.checkParameterNotNull("<this>", countable);
        return countable.items().size();
    }

    @Override
    public Object create() {
        return new LinkedHashSet();
    }

    /**
     * Reuses or creates the model for these options and takes the options' executor when one is
     * set, otherwise the holder's default. The creation event is logged on a background executor,
     * so the scanner is returned without waiting for the log.
     */
    public static ScannerHandle createScanner(@RecentlyNonNull ScannerOptions barcodeScannerOptions) {
        TypePairHolder typePairHolder = (TypePairHolder) ComponentContext.getInstance().get(TypePairHolder.class);
        // getClass only forces a NullPointerException if the lookup returned null.
        typePairHolder.getClass();
        ModelInfo modelInfo = (ModelInfo) typePairHolder.instances.getOrCreate(barcodeScannerOptions);
        Executor executor = barcodeScannerOptions.executor;
        if (executor != null) {
            typePairHolder.executors.getClass();
        } else {
            executor = typePairHolder.executors.executor.get();
        }
        // The event sink is chosen by client kind, with one name for a thin client and the other
        // for a thick one.
        ThrottledRequester sharedEventSink = SecurityHelper.lookup(true != BarcodeFormatMaps.isThickClient() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        ScannerHandle scanner = new ScannerHandle(modelInfo, executor);
        ScannerOptionsRecord optionsRecord = new ScannerOptionsRecord();
        optionsRecord.options = BarcodeFormatMaps.buildOptions(barcodeScannerOptions);
        ScannerOptionsEvent optionsEvent = new ScannerOptionsEvent(optionsRecord);
        ViewConfig viewConfig = new ViewConfig();
        viewConfig.type = BarcodeFormatMaps.isThickClient() ? ClientType.TYPE_THICK : ClientType.TYPE_THIN;
        viewConfig.options = optionsEvent;
        Event2 event2 = new Event2(viewConfig, 1);
        EventName eventName = EventName.ON_DEVICE_BARCODE_CREATE;
        String sessionId = sharedEventSink.getSessionId();
        BackgroundExecutor.INSTANCE.execute(new LogEventTask(sharedEventSink, event2, eventName, sessionId));
        return scanner;
    }

    /**
     * Recursive. A member counts when its name is a builtin method name and either its signature
     * is a known builtin one with no parameters, or it overrides a member that passes this same
     * check. A signature match with parameters falls through to the override search.
     */
    public static boolean isBuiltinOverride( DescriptorVisibility callableMemberDescriptor) {
        Intrinsics.checkParameterNotNull("callableMemberDescriptor", callableMemberDescriptor);
        if (!BuiltinMethods.methodNames.contains(callableMemberDescriptor.getName())) {
            return false;
        }
        if (CollectionUtils.containsElement(BuiltinMethods.signatures, DescriptorUtils.signatureOf(callableMemberDescriptor))) {
            if (callableMemberDescriptor.getValueParameters().isEmpty()) {
                return true;
            }
        }
        if (!UnitSource.isOverride(callableMemberDescriptor)) {
            return false;
        }
        Collection callableMemberDescriptors = callableMemberDescriptor.getOverriddenDescriptors();
        Intrinsics.checkExpressionNotNull("getOverriddenDescriptors(...)", callableMemberDescriptors);
        Iterable descriptors =callableMemberDescriptors;
        if (((Collection) descriptors).isEmpty()) {
            return false;
        }
        Iterator iterator = descriptors.iterator();
        // Stops at the first overridden member that passes; an exhausted iterator means none did.
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            callableMemberDescriptor = (DescriptorVisibility) iterator.next();
            Intrinsics.checkNotNull(callableMemberDescriptor);
        } while (!isBuiltinOverride(callableMemberDescriptor));
        return true;
    }

    /**
     * True when the expanded type is itself a function type, or is a delegating type whose
     * delegate is one.
     */
    public static final boolean isFunctionType(final AbstractType type) {
        Intrinsics.checkParameterNotNull("<this>", type);
        RefinedDescriptor expandedType = type.getExpandedType();
        if (!(expandedType instanceof FunctionTypeMarker)) {
            if ((expandedType instanceof DelegatedKotlinType) && (((DelegatedKotlinType) expandedType).getDelegate() instanceof FunctionTypeMarker)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public static final boolean isInCollectionsPackage( Binding2 descriptor) {
        LinkedHashSet collectionPackages = BuiltinPackages.collectionPackages;
        // Only top-level declarations can qualify; a nested one returns false without its class id
        // being looked up.
        if (DescriptorChecks.isTopLevel(descriptor)) {
            LinkedHashSet collectionPackages2 = BuiltinPackages.collectionPackages;
            ClassId classId = DescriptorUtils.classIdOf(descriptor);
            if (CollectionUtils.containsElement(collectionPackages2, classId != null ? classId.packageFqName() : null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the owner under the lifecycle runtime's view-tree tag, so later lookups of that tag
     * on this view find it; passing null clears it.
     */
    public static final void setViewTreeLifecycleOwner(final View view, final LifecycleOwner value) {
        Intrinsics.checkParameterNotNull("<this>", view);
        view.setTag(R$id.view_tree_lifecycle_owner, value);
    }

    /**
     * Calls block with receiver and coroutine as its continuation, and a thrown error becomes a
     * failed result instead of escaping. If the block suspended, the suspension marker is returned
     * and the coroutine completes later. Otherwise the coroutine is completed with the result. A
     * still-pending state also returns the marker, a failed state rethrows its cause, and any
     * other state is unboxed and returned.
     */
    public static final Object callSafely(final ScopedCoroutine coroutine, final ScopedCoroutine receiver, final Function2 block) {
        try {
            Object result;
            try {
                TypeIntrinsics.checkArity(2, block);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable failure) {
                result = new FailedResult(failure, false);
            }

            Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != obj) {
                Object state = coroutine.completeWith(result);
                if (state != BuildersKt.PENDING) {
                    if (state instanceof FailedResult) {
                        throw ((FailedResult) state).cause;
                    }

                    obj = BuildersKt.unboxState(state);
                }
            }

            return obj;
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged without wrapping, checked ones included.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The valid range is 0 <= index < size. For example, index 5 with size 5 fails with "index (5)
     * must be less than size (5)", and index -1 fails with the negative message. A negative size
     * with a non-negative index throws IllegalArgumentException instead.
     */
    public static void checkElementIndex(final int index, final int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String badIndex;
        if(index >= 0){
            if (size < 0) {
                throw new IllegalArgumentException(StringHelper.concat("negative size: ", 26, size));
            }
            badIndex = Assertions.format("%s (%s) must be less than size (%s)", "index", index, size);
        }else{
            badIndex = Assertions.format("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(badIndex);
    }

    /**
     * Accepts 0 <= start <= end <= size. The message names the first bad part: start out of range,
     * then end out of range, then end before start. For example, start 3, end 2 and size 5 report
     * "end index (2) must not be less than start index (3)".
     */
    public static void checkPositionIndexes(final int start, final int end, final int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start >= 0 && start <= size ? (end >= 0 && end <= size ? Assertions.format("end index (%s) must not be less than start index (%s)", new Object[]{Integer.valueOf(end), Integer.valueOf(start)}) : badPositionIndex("end index", end, size)) : badPositionIndex("start index", start, size));
        }
    }

    /**
     * A negative index is reported before size is checked, so only a non-negative index with a
     * negative size throws IllegalArgumentException.
     */
    public static String badPositionIndex(final String description, final int index, final int size) {
        if (index < 0) {
            return Assertions.format("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(StringHelper.concat("negative size: ", 26, size));
        }
        return Assertions.format("%s (%s) must not be greater than size (%s)", description, Integer.valueOf(index), Integer.valueOf(size));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
