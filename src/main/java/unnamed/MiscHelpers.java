/*
 * Gathers unrelated static helpers: coroutine launching and context switching, list and animation
 * utilities, chunked processing through a Crypter, and cursor column lookup. It also holds storage
 * helpers for a chained hash table whose bucket heads live in a byte, short or int array. Those
 * helpers share one layout: allocateHashTable picks the array, readTableEntry and writeTableEntry
 * access it as unsigned values, and findInHashTable walks and unlinks chains through an entries
 * array. The class also holds named ActivityCallback markers, two BooleanFlag constants and two
 * instances whose interface methods do nothing or return new objects.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MiscHelpers implements Mapper, OperationCallback, Observer {
    public static final MiscHelpers INSTANCE = new MiscHelpers();
    public static final ActivityCallback COMPLETING_ALREADY = new ActivityCallback(3, "COMPLETING_ALREADY");
    public static final ActivityCallback COMPLETING_WAITING_CHILDREN = new ActivityCallback(3, "COMPLETING_WAITING_CHILDREN");
    public static final ActivityCallback COMPLETING_RETRY = new ActivityCallback(3, "COMPLETING_RETRY");
    public static final ActivityCallback TOO_LATE_TO_CANCEL = new ActivityCallback(3, "TOO_LATE_TO_CANCEL");
    public static final ActivityCallback SEALED = new ActivityCallback(3, "SEALED");
    public static final BooleanFlag FALSE_FLAG = new BooleanFlag(false);
    public static final BooleanFlag TRUE_FLAG = new BooleanFlag(true);
    public static final ActivityCallback NULL_VALUE = new ActivityCallback(3, "NULL");
    public static final ActivityCallback UNINITIALIZED_VALUE = new ActivityCallback(3, "UNINITIALIZED");
    public static final MiscHelpers ALTERNATE_INSTANCE = new MiscHelpers();

    public static final void addIfNotNull(AbstractCollection abstractCollection, Object obj) {
        if (obj != null) {
            abstractCollection.add(obj);
        }
    }

    /**
     * Derives the context from shapeModelProvider plus an empty context and builds a
     * ScopedJobCoroutine for CoroutineStart.LAZY or an active SuspendReceiveChannel otherwise; it
     * starts that object with itself as receiver before returning it.
     */
    public static SuspendReceiveChannel createDeferred(ShapeModelProvider shapeModelProvider, final Function2 block) {
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        Events newCoroutineContext = ContextOpsKt.applyInterceptor(shapeModelProvider, emptyCoroutineContext);
        start.getClass();
        SuspendReceiveChannel suspendReceiveChannel = (start == CoroutineStart.LAZY ? new ScopedJobCoroutine(newCoroutineContext, block) : new SuspendReceiveChannel(newCoroutineContext, true));
        suspendReceiveChannel.start(start, suspendReceiveChannel, block);
        return suspendReceiveChannel;
    }

    /**
     * Empty input yields the shared EmptyList and one element yields a single-element list; larger
     * input is trimmed and returned as the same ArrayList, so later changes to the argument show
     * through.
     */
    public static final List toReadOnlyList(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter("<this>", arrayList);
        int size = arrayList.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size != 1) {
            arrayList.trimToSize();
            return arrayList;
        }
        return ParameterUtils.singletonList2(CollectionsKt.single(arrayList));
    }

    @Override
    public void onChanged(StateText state) {
    }

    @Override
    public void onMessage(String str) {
    }

    public void validateResponse(Route route, Response response) {
        Intrinsics.checkNotNullParameter("response", response);
    }

    /**
     * Returns a new DependencyImpl on every call.
     */
    @Override
    public Object map(TypeRegistry typeRegistry) {
        typeRegistry.get(Dependency.class);
        return new DependencyImpl();
    }

    @Override
    public Object createMap() {
        return new ConcurrentHashMap();
    }

    // Processes the input in chunks of i / 8 bytes unless it fits into a single block
    public static byte[] transformBlocks(Crypter crypter, int i, byte[] bArr) {
        // i is a size in bits, compared against the input's bit length; with i = 1024, up to 128
        // bytes go through one process call.
        if (bArr.length * 8 <= i) {
            return crypter.process(bArr);
        }
        int i2 = i / 8;
        byte[] bArr2 = new byte[0];
        // Counts whole chunks: with i = 1024 the chunk is 128 bytes, so a 256-byte input makes two
        // process calls whose outputs are concatenated in order.
        int length = bArr.length / i2;
        int i3 = 0;
        while (i3 < length) {
            int i4 = i3 * i2;
            i3++;
            bArr2 = CommonUtils2.concat(bArr2, crypter.process(Arrays.copyOfRange(bArr, i4, i3 * i2)));
        }
        return bArr2;
    }

    // Processes the input in chunks of i / 16 bytes, the last chunk may be shorter
    public static byte[] transformBlocksPadded(Crypter crypter, int i, byte[] bArr) {
        // Unlike transformBlocks, this test is strict, so input of exactly i / 8 bytes still goes
        // through the chunk loop.
        if (bArr.length * 8 < i) {
            return crypter.processPadded(bArr);
        }
        int i2 = i / 16;
        byte[] bArr2 = new byte[0];
        // One extra pass covers a short tail: i = 2048 gives 128-byte chunks, and 300 bytes become
        // the chunks [0,128), [128,256) and [256,300).
        int length = (bArr.length / i2) + 1;
        int i3 = 0;
        while (i3 < length) {
            int i4 = i3 * i2;
            i3++;
            int min = Math.min(bArr.length, i3 * i2);
            // An empty final chunk appears when the length is a multiple of the chunk size, such
            // as 256 bytes on the third pass, and it ends the loop without a processPadded call.
            if (min == i4) {
                break;
            }
            bArr2 = CommonUtils2.concat(bArr2, crypter.processPadded(Arrays.copyOfRange(bArr, i4, min)));
        }
        return bArr2;
    }

    /**
     * Looks the name up as given, then wrapped in backticks, then by suffix match on API 25 and
     * below; when all of these fail, it throws IllegalArgumentException listing the cursor's
     * columns.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String name) {
        Intrinsics.checkNotNullParameter("c", cursor);
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + '`');
            if (columnIndex < 0) {
                int i2 = Build.VERSION.SDK_INT;
                columnIndex = -1;
                // On API 25 and below, also look for column names qualified with a prefix
                if (i2 <= 25 && name.length() != 0) {
                    String[] columnNames = cursor.getColumnNames();
                    Intrinsics.checkNotNullExpressionValue("columnNames", columnNames);
                    final String str = "." + name;
                    final String str2 = "." + name + '`';
                    for (int i3 = 0; i3 < columnNames.length; i3++) {
                        String columnName = columnNames[i3];
                        // The length check leaves room for a prefix and the dot; for the name "id"
                        // this matches "t.id" or "`t.id`" and takes the first such column.
                        if (columnName.length() >= name.length() + 2 && (columnName.endsWith(str) || (columnName.charAt(0) == '`' && columnName.endsWith(str2)))) {
                            columnIndex = i3;
                            break;
                        }
                    }
                }
            }
        }
        if (columnIndex >= 0) {
            return columnIndex;
        }
        String arrays;
        // Collecting names for the message is best-effort: any exception is logged and replaced by
        // "unknown", so the IllegalArgumentException below is still thrown.
        try {
            String[] columnNames2 = cursor.getColumnNames();
            Intrinsics.checkNotNullExpressionValue("c.columnNames", columnNames2);
            arrays = ArraysKt.joinToString(columnNames2, null, null, null, null, 63);
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            arrays = "unknown";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + arrays);
    }

    /**
     * Runtime exceptions and errors are rethrown unchanged; any other throwable is wrapped in
     * IllegalStateException with itself as cause.
     */
    public static final void rethrowUnchecked(Throwable th) {
        if (th instanceof RuntimeException) {
            throw ((RuntimeException) th);
        }
        if (th instanceof Error) {
            throw ((Error) th);
        }
        throw new IllegalStateException("Checked exception of type '" + th.getClass() + "' passed to handleThrowable()", th);
    }

    /**
     * Works like createDeferred but returns an ErrorLoggingTask; bit 1 of i replaces events with
     * the empty context.
     */
    public static ErrorLoggingTask createDeferredWithDefaults(ShapeModelProvider shapeModelProvider, Events events, final Function2 function2, int i) {
        Events coroutineContext = (i & 1) != 0 ? EmptyCoroutineContext.INSTANCE : events;
        CoroutineStart start = CoroutineStart.DEFAULT;
        Events newCoroutineContext = ContextOpsKt.applyInterceptor(shapeModelProvider, coroutineContext);
        start.getClass();
        ErrorLoggingTask lazyErrorLoggingTask = start == CoroutineStart.LAZY ? new LazyErrorLoggingTask(newCoroutineContext, function2) : new ErrorLoggingTask(newCoroutineContext, true);
        lazyErrorLoggingTask.start(start, lazyErrorLoggingTask, function2);
        return lazyErrorLoggingTask;
    }

    public static String interleave(String str, String str2) {
        // str must be as long as str2 or exactly one longer; characters alternate starting with
        // str, so "abc" and "xy" give "axbyc".
        if (str.length() - str2.length() < 0 || str.length() - str2.length() > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Inserts at index 0 of the caller's list a ValueAnimator that changes nothing but lasts until
     * the latest start delay plus duration. One animator with delay 100 and duration 200 and
     * another with duration 250 give a 300 ms placeholder.
     */
    public static void playAfterAll(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long j = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            j = Math.max(j, animator.getStartDelay() + animator.getDuration());
        }
        Animator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(j);
        arrayList.add(0, ofInt);
        animatorSet.playTogether(arrayList);
    }

    /**
     * A Failure wrapper becomes a result failure holding its exception; any other value passes
     * through.
     */
    public static final Object unwrapResult(Object obj) {
        return obj instanceof Failure ? ResultKt.createFailure(((Failure) obj).exception) : obj;
    }

    /**
     * Low bits of i mark defaulted arguments: bit 1 clears z, bit 2 clears z2 and bit 4 drops job;
     * a non-null job is passed on as a one-element set.
     */
    public static FlowWrapper createFlowWrapper(Flow flow, boolean z, boolean z2, Job job, int i) {
        boolean z3 = (i & 1) != 0 ? false : z;
        boolean z4 = (i & 2) != 0 ? false : z2;
        if ((i & 4) != 0) {
            job = null;
        }
        Intrinsics.checkNotNullParameter("<this>", flow);
        return new FlowWrapper(flow, z4, z3, job != null ? CollectionsUtils.singletonSet(job) : null, 34);
    }

    public static final Class loadClassOrNull(ClassLoader classLoader, String fqName) {
        Intrinsics.checkNotNullParameter("<this>", classLoader);
        Intrinsics.checkNotNullParameter("fqName", fqName);
        try {
            // initialize is false, so static initializers do not run here; a missing class gives
            // null instead of an exception.
            return Class.forName(fqName, false, classLoader);
        } catch (ClassNotFoundException unused) {
            return null;
        }
    }

    /**
     * Returns the non-null cause of a CompletedExceptionally value, and otherwise the value
     * itself.
     */
    public static final Object unwrapCancellation(Object obj) {
        CompletedExceptionally completedExceptionally = obj instanceof CompletedExceptionally ? (CompletedExceptionally) obj : null;
        if (completedExceptionally != null) {
            CancelCause cancelCause = completedExceptionally.cause;
            return cancelCause == null ? obj : cancelCause;
        }
        return obj;
    }

    /**
     * Runs block in the caller's context combined with events and returns either its result or
     * COROUTINE_SUSPENDED; every throwable escapes unchanged through sneakyThrow.
     */
    public static final Object runWithContext(Events events, final Function2 block, Continuation continuation) {
        try {
            SuspendCoroutine suspendCoroutine;
            Events plus;
            Object callSafely;
            Events callerFrame = continuation.getContext();
            // When the fold over events with OrAccumulator gives false, the contexts are simply
            // added; otherwise mergeContexts combines them.
            if (!((Boolean) events.fold(Boolean.FALSE, OrAccumulator.INSTANCE)).booleanValue()) {
                plus = callerFrame.plus(events);
            } else {
                plus = ContextOpsKt.mergeContexts(callerFrame, events, false);
            }
            // Fails fast with the job's cancellation exception when the combined context carries a
            // job that is no longer active.
            CancelHandle job = plus.get(CancelHandle.Key.INSTANCE);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            // An unchanged context lets block run directly in the caller's frame, without dispatch
            // or thread-context changes.
            if (plus == callerFrame) {
                ChannelCollector channelCollector = new ChannelCollector(continuation, plus);
                callSafely = ClassUtils.callSafely(channelCollector, channelCollector, block);
            } else {
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key.INSTANCE;
                // A different interceptor means block is dispatched. The state then decides the
                // outcome: 0 is moved to 1 by compare-and-set and the call reports suspension,
                // while 2 means the result is already there and is returned or its failure thrown.
                // Any other state throws.
                if (!Intrinsics.areEqual(plus.get(key), callerFrame.get(key))) {
                    suspendCoroutine = new SuspendCoroutine(continuation, plus);
                    CollectionsUtils.runCoroutine(block, suspendCoroutine, suspendCoroutine);
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
                    do {
                        atomicIntegerFieldUpdater = SuspendCoroutine.stateUpdater;
                        int i = atomicIntegerFieldUpdater.get(suspendCoroutine);
                        if (i != 0) {
                            if (i != 2) {
                                throw new IllegalStateException("Already suspended".toString());
                            }
                            Object unwrapCancellation = unwrapCancellation(suspendCoroutine.getResult());
                            if (unwrapCancellation instanceof Failure) {
                                throw ((Failure) unwrapCancellation).exception;
                            }
                            return unwrapCancellation;
                        }
                    } while (!atomicIntegerFieldUpdater.compareAndSet(suspendCoroutine, 0, 1));
                    callSafely = CoroutineSingletons.COROUTINE_SUSPENDED;
                } else {
                    // The interceptor is the same but other elements differ: block runs on this
                    // thread with the thread context updated for it and restored in finally, even
                    // when block throws.
                    ScopedCoroutine scopedCoroutine = new ScopedCoroutine(continuation, plus);
                    Events events2 = scopedCoroutine.context;
                    Object updateThreadContext = ThreadContext.updateThreadContext(events2, null);
                    try {
                        callSafely = ClassUtils.callSafely(scopedCoroutine, scopedCoroutine, block);
                    } finally {
                        ThreadContext.restoreThreadContext(events2, updateThreadContext);
                    }
                }
            }
            return callSafely;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Inputs 0 to 14 map to one more and 16 maps to 17; every other input, 15 included, returns 0.
     */
    public static int incrementIndex(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 16:
                return 17;
            default:
                return 0;
        }
    }

    /**
     * Inputs 0 to 13 map to one more; anything else, 14 included, returns 0.
     */
    public static int incrementBoundedIndex(int i) {
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            default:
                return 0;
        }
    }

    // Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent
    public static int findInHashTable(@NullableDecl Object obj, @NullableDecl Object obj2, int i, Object obj3, int[] iArr, Object[] objArr, @NullableDecl Object[] objArr2) {
        // i acts as a bit mask: hash & i picks the bucket, and the bits above the mask are kept in
        // each entry as a hash prefix. With i = 7 and a smeared hash of 0x2B, the bucket is 3 and
        // the prefix is 0x28.
        int hash = HashUtils.smearedHash(obj);
        int bucket = hash & i;
        int readTableEntry = readTableEntry(bucket, obj3);
        if (readTableEntry != 0) {
            int hashMask = ~i;
            int hashPrefix = hash & hashMask;
            int i2 = -1;
            while (true) {
                // Bucket heads and next-links hold 1-based entry numbers with 0 ending the chain,
                // hence the minus one.
                int i3 = readTableEntry - 1;
                int i4 = iArr[i3];
                // An entry matches only when its hash prefix, its key and, if objArr2 is given,
                // its value all agree.
                if ((i4 & hashMask) == hashPrefix && ViewFinder.equalsNullable(obj, objArr[i3]) && (objArr2 == null || ViewFinder.equalsNullable(obj2, objArr2[i3]))) {
                    int next = i4 & i;
                    // i2 is the previous entry, and -1 means the match heads its chain, so the
                    // bucket is pointed at the successor; otherwise the predecessor's link bits
                    // are replaced and its prefix bits kept.
                    if (i2 == -1) {
                        writeTableEntry(obj3, bucket, next);
                    } else {
                        iArr[i2] = (next & i) | (iArr[i2] & hashMask);
                    }
                    return i3;
                }
                readTableEntry = i4 & i;
                if (readTableEntry == 0) {
                    return -1;
                }
                i2 = i3;
            }
        }
        return -1;
    }

    /**
     * Reads the slot as unsigned: a byte 0xFF gives 255, and the short cast through char gives 0
     * to 65535.
     */
    public static int readTableEntry(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return (char) ((short[]) obj)[i];
        }
        return ((int[]) obj)[i];
    }

    /**
     * Sizes must be a power of two from 2 to 2^30; up to 256 slots use byte[], up to 65536 use
     * short[], and larger sizes use int[], so 512 gives short[512].
     */
    public static Object allocateHashTable(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(CommonHelpers.formatKey("must be power of 2 between 2^1 and 2^30: ", 52, i));
        }
        if (i <= 256) {
            return new byte[i];
        }
        if (i <= 65536) {
            return new short[i];
        }
        return new int[i];
    }

    /**
     * Narrows i2 to the array's element type; readTableEntry reverses this by reading the slot
     * back unsigned.
     */
    public static void writeTableEntry(Object obj, int i, int i2) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
        } else if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions pass, and the RuntimeException return
        // type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
