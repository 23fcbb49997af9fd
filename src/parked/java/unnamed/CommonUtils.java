/*
 * Gathers unrelated static helpers and callback methods. resolveSubtype walks from a type to its
 * constructor's simple type, or to an intersection's supertype, recursing until it reaches a type
 * that is neither; it records each constructor in a caller-supplied set so a cycle ends in null,
 * and it carries the input's nullability over to the result. checkIndex, checkFromToIndex and
 * boundsMessage validate indices and build the exception messages. The interface methods work
 * independently of each other: both report methods throw IllegalStateException, newMap returns an
 * insertion-ordered map, and map builds a pair from two registry lookups.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The other roles of CommonUtils (kotlin-reflect type resolving and error reporting, queue symbols,
 * work-spec ids, coroutine segments, Guava index checks, a byte converter, a component factory and a
 * map factory), whose types no class holds.
 */
public final class CommonUtils implements
        ReportingVisitor,
        Mapper,
        Converter,
        SerializableMarker,
        DismissCallback {
    /**
     * Created once when the class loads and shared by every user; both constants pass 3 and differ
     * only in their string tag.
     */
    public static final ActivityCallback removedTaskReason =
            new ActivityCallback(3, "REMOVED_TASK");

    public static final ActivityCallback closedEmptyReason =
            new ActivityCallback(3, "CLOSED_EMPTY");

    // Each type constructor is visited at most once; a repeated one yields null.
    public static final TypeNode resolveSubtype(TypeNode x,
                                                 HashSet supertype) {
        TypeSystemContext ctx = TypeSystemContext.INSTANCE;
        MemberScopeHolder mc = ctx
                .typeConstructor(
                        x);
        // HashSet.add returns false for a constructor already in the set, so reaching one a second
        // time yields null. Every recursive call below checks for null and returns null too, so
        // the whole walk fails: for A, then B, then A again, the second A returns null, and so do
        // B and the first A.
        if (!supertype
                .add(mc)) {
            return null;
        }
        // A non-null simple type sends the walk through its type-argument holder. A null one
        // leaves only the intersection branch further down.
        JavaTypeMapping simpleType = TypeChecks.INSTANCE
                .simpleTypeOf(mc);
        if (simpleType != null) {
            // Any value that is not a JavaTypeMapping stops the walk with an
            // IllegalArgumentException whose message shows the value and, through
            // KeyBuilder.describeClass, its class.
            if (!(simpleType instanceof JavaTypeMapping)) {
                StringBuilder sb = new StringBuilder();
                sb.append(
                        "ClassicTypeSystemContext couldn't handle: ");
                sb.append(simpleType);
                sb.append(", ");
                String message = KeyBuilder.describeClass(ReflectionHolder.INSTANCE
                        , simpleType.getClass(), sb);
                throw new IllegalArgumentException(
                        message.toString());
            }
            AbstractType typeRef1 = ViewFinder
                    .asTypeArgumentHolder((JavaTypeMapping) simpleType);
            TypeNode it = resolveSubtype(
                    typeRef1,
                    supertype);
            if (it == null) {
                return null;
            }
            // 1 when the holder's constructor is an intersection or the holder is a captured
            // TrackedLifecycle, and 0 otherwise. It is read only by the next test.
            int intersectionOrCaptured = TypeChecks.INSTANCE.isIntersection(
                            ctx.typeConstructor(typeRef1))
                    || ((typeRef1) instanceof TrackedLifecycle
                    && TypeChecks.INSTANCE
                    .isCapturedType((TrackedLifecycle) typeRef1))
                    ?
                    1 : 0;
            // If the recursion gave a captured type, x is nullable and the holder was an
            // intersection or captured, the holder itself is made nullable and returned in place
            // of the recursed type.
            if (it instanceof TrackedLifecycle
                    && TypeChecks.INSTANCE
                    .isCapturedType((TrackedLifecycle) it) && TypeChecks.INSTANCE
                    .isNullableType(x) && intersectionOrCaptured != 0) {
                return ctx.makeNullable(
                        typeRef1);
            }
            // Otherwise the recursed type is returned as it is, unless it is not nullable and x
            // can be made nullable; then its nullable form is returned. Example: x can be made
            // nullable and the recursion gives a non-null type T, so the result is T made
            // nullable.
            return !TypeChecks.INSTANCE
                    .isNullableType(it) && ctx.canMakeNullable(x) ?
                    ctx.makeNullable(
                            it)
                    : it;
        }
        // With no simple type and no intersection, x is its own result; this is where the
        // recursion stops.
        if (!TypeChecks.INSTANCE
                .isIntersection(mc)) {
            return x;
        }
        Intrinsics.checkNotNullParameter("$receiver", x);
        // The intersection path needs an AbstractType receiver and throws the same kind of
        // IllegalArgumentException for anything else.
        if (!(x instanceof AbstractType)) {
            StringBuilder sb = new StringBuilder();
            sb.append(
                    "ClassicTypeSystemContext couldn't handle: ");
            sb.append(x);
            sb.append(", ");
            String message = KeyBuilder.describeClass(ReflectionHolder.INSTANCE, x.getClass()
                    , sb);
            throw new IllegalArgumentException(
                    message.toString());
        }
        // An intersection with no supertype ends the walk with null.
        TypeNode interSupertype = SupertypeLookup
                .getSupertype((AbstractType) x);
        if (interSupertype == null) {
            return null;
        }
        TypeNode it = resolveSubtype(interSupertype, supertype);
        if (it == null) {
            return null;
        }
        // A non-nullable x returns the recursed type unchanged. A nullable x returns x itself when
        // the recursed type is already nullable or captured, and otherwise the recursed type made
        // nullable.
        return TypeChecks.INSTANCE
                .isNullableType(x) ? (TypeChecks.INSTANCE
                .isNullableType(it) || it instanceof TrackedLifecycle
                && TypeChecks.INSTANCE
                .isCapturedType((TrackedLifecycle) it) ?
                x
                : ctx.makeNullable(
                it)) : it;
    }

    public static final RangePair toRangeBounds(ConstraintsState
            state) {
        Intrinsics.checkNotNullParameter("<this>", state);
        // Copies the state's start and end fields, in that order, into a new RangePair.
        return new RangePair(state.start, state.end);
    }

    public static final Segment requireSegment(Object x) {
        // MISSING_SEGMENT is a sentinel compared by identity. Any other value is cast to Segment,
        // so a value of another type fails with ClassCastException.
        if (x == CollectionsUtils.MISSING_SEGMENT) {
            throw new IllegalStateException(
                    "Does not contain segment".toString());
        }
        return (Segment) x;
    }

    public static final boolean isMissingSegment(Object value) {
        return value == CollectionsUtils.MISSING_SEGMENT;
    }

    /**
     * Passes only for 0 <= index < size. Index 5 with size 5 gives "index (5) must be less than
     * size (5)". Index -1 gives the "must not be negative" message whatever the size is. A
     * negative size with a non-negative index throws IllegalArgumentException instead of
     * IndexOutOfBoundsException.
     */
    public static void checkIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            if (size < 0) {
                throw new IllegalArgumentException(
                        CommonHelpers.formatKey(
                                "negative size: ", 26, size));
            }
            message =
                    TextFormatter
                            .format(
                                    "%s (%s) must be less than size (%s)",
                                    "index", index,
                                    size);
        } else {
            message =
                    TextFormatter
                            .format(
                                    "%s (%s) must not be negative", "index",
                                    index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    public static void checkFromToIndex(int
                                                fromIndex, int toIndex, int size) {
        // Passes only for 0 <= fromIndex <= toIndex <= size. The start index is checked first,
        // then the end index, then their order. Example: from 3, to 2, size 5 leaves both bounds
        // inside the range, so the message is "end index (2) must not be less than start index
        // (3)".
        if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
            String message;
            if (fromIndex < 0 || fromIndex > size) {
                message =
                        boundsMessage("start index", fromIndex, size);
            } else if (toIndex < 0 || toIndex > size) {
                message =
                        boundsMessage("end index", toIndex, size);
            } else {
                message =
                        TextFormatter
                                .format(
                                        "end index (%s) must not be less than start index (%s)",
                                        Integer.valueOf(toIndex), Integer.valueOf(fromIndex));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * A negative index is reported before size is looked at. For a valid index, a negative size
     * throws IllegalArgumentException. Example: ("start index", 7, 5) gives "start index (7) must
     * not be greater than size (5)".
     */
    public static String boundsMessage(String name,
                                       int index, int size) {
        if (index < 0) {
            return TextFormatter
                    .format("%s (%s) must not be negative", name, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(
                    CommonHelpers.formatKey("negative size: ",
                            26,
                            size));
        }
        return TextFormatter
                .format("%s (%s) must not be greater than size (%s)", name, index,
                        size);
    }

    @Override
    public Object convert(Object x) {
        // Only casts; input that is not a byte array fails with ClassCastException.
        return (byte[]) x;
    }

    @Override
    public Object map(TypeRegistry registry) {
        // Looks up the ParcelableType entry and then the LinkedTypeMarker entry, and passes them
        // in that order to TypePairHolder.
        return new TypePairHolder(registry
                .get(
                        ParcelableType.class),
                registry
                        .get(
                                LinkedTypeMarker.class));
    }

    public void onSetup(EventSetup realObject) {
    }

    @Override
    public Object newMap() {
        // A LinkedHashMap iterates in insertion order.
        return new LinkedHashMap<>();
    }

    @Override
    public void reportInvisible(DescriptorVisibility d) {
        Intrinsics.checkNotNullParameter("descriptor", d);
        // Throws on every call that gets past the parameter check; there is no return path.
        String message = "Cannot infer visibility for " + d;
        throw new IllegalStateException(message);
    }

    @Override
    public void reportIncompleteHierarchy(Binding2
                                                  d, ArrayList unresolvedSuperClasses) {
        Intrinsics.checkNotNullParameter("descriptor", d);
        // The message joins the descriptor's name with the toString of the unresolved list, and
        // then the method throws unconditionally.
        String message = "Incomplete hierarchy for class " + d
                .getName() + ", unresolved classes " +
                unresolvedSuperClasses;
        throw new IllegalStateException(message);
    }

}
