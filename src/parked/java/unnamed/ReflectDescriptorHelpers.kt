/*
 * Gathers stateless helpers for kotlin-reflect descriptors: subtype and annotation handling on
 * types, star-projecting type arguments, override resolution with @NotNull argument checks, and
 * value class support for calls made through reflection. The value class path runs from
 * unboxIfInline through getUnboxedType, toRawType and toJavaClass to getUnboxMethod, while
 * getUnboxMethods builds on the recursive getUnboxNames for multi-field value classes. The three
 * override resolution functions share reportNull, whose numeric codes each stand for one parameter
 * of one method. containsTypeParameter backs hasUpperBoundMatching, and collectUpperBoundClasses
 * walks type arguments the same way with a visited set. No function keeps state between calls.
 */
package unnamed

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.apps.common.proguard.SideEffectFree
import com.elvonix.messaging.CompressedObject
import com.elvonix.messaging.ErrorResponse
import com.elvonix.messaging.MessageImpl
import com.google.common.base.Preconditions
import com.google.common.io.ByteStreams
import com.google.common.io.Closeables

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.zip.GZIPInputStream

import ru.belnovia.dbo.client.android.UserSession
import ru.belnovia.dbo.client.protocol.Errors
import ru.belnovia.dbo.client.protocol.card.CardMto

class ReflectDescriptorHelpers {

    companion object {

        @JvmStatic
        fun isSubtypeOf(subType: AbstractType, superType: AbstractType): Boolean {
            return TypeCheckerProvider.DEFAULT.isSubtypeOf(subType, superType)
        }

        @JvmStatic
        fun lowerBoundIfFlexible(type: AbstractType): TypeResolver {
            return TypeNullability.makeNullable(type, true)
        }

        /**
         * When neither the type nor the new set carries annotations, the same type instance comes
         * back untouched. Otherwise the unwrapped type gets attributes rebuilt by
         * addAnnotationsTo, so any existing annotations entry is replaced, not merged. For
         * example, an unannotated type given an empty set returns itself, while one given any
         * annotation returns a new type.
         */
        @JvmStatic
        fun withAnnotations(type: AbstractType, annotations: PackageFragmentProvider2): AbstractType {
            return if (type.annotations().isEmpty() && annotations.isEmpty()) {
                type
            } else type.unwrap().replaceAttributes(
                addAnnotationsTo(type.attributes(), annotations)
            )
        }

        /**
         * Works in three steps on the attribute holder: return early when it already holds this
         * very annotations object, strip any existing annotations entry, then add a fresh
         * AnnotationsKey if the set is non-empty. Each step either keeps the current holder or
         * builds a new one through ClassDescriptorHolder.create, so when nothing changes the
         * caller gets its own holder back.
         */
        @JvmStatic
        fun addAnnotationsTo(attributes: ClassDescriptorHolder, annotations: PackageFragmentProvider2): ClassDescriptorHolder {
            var result = attributes
            // This is an identity check: when the holder already carries this exact annotations
            // object, it is returned as is.
            if (AnnotationsAttributes.annotations(result) === annotations) {
                return result
            }
            // Drop the annotations entry that is already present
            val existing = result.arrayMap().get(AnnotationsAttributes.ACCESSOR.index) as AnnotationsKey?
            if (existing != null) {
                val withoutExisting: ClassDescriptorHolder?
                if (!result.isEmpty()) {
                    val remaining = ArrayList<Any?>()
                    for (item in result.attributeArray) {
                        // Entries are compared with equals, so every entry equal to the found one
                        // is dropped, not only the one stored at the annotations index.
                        if (item != existing) {
                            remaining.add(item)
                        }
                    }
                    // A new holder is built only when removing the old entry actually shrank the
                    // attribute list; otherwise the original instance is kept.
                    withoutExisting = if (remaining.size != result.attributeArray.entryCount()) {
                        ClassDescriptorHolder.create(remaining)
                    } else {
                        result
                    }
                } else {
                    withoutExisting = result
                }
                if (withoutExisting != null) {
                    result = withoutExisting
                }
            }
            // Empty annotations leave the result with the old annotations entry removed and no new
            // one added.
            if (!annotations.iterator().hasNext() && annotations.isEmpty()) {
                return result
            }
            val annotationsKey = AnnotationsKey(annotations)
            val keyClass = annotationsKey.getKey()
            val registry = ClassDescriptorHolder.Companion
            // The slot id is registered per key class name, so every AnnotationsKey shares one
            // slot.
            val id = registry.getId(registry.idPerType, keyClass.qualifiedName()!!, IdCounter(2, registry))
            // The new key is added only when that slot is still free, so a holder never ends up
            // with two annotation entries.
            if (result.attributeArray.get(id) == null) {
                // An empty holder becomes a one-entry holder directly; a non-empty one is copied
                // to a list, the key is appended at the end, and a new holder is created from that
                // list.
                result = if (result.isEmpty()) {
                    ClassDescriptorHolder(ParameterUtils.singletonList(annotationsKey))
                } else {
                    ClassDescriptorHolder.create(
                        CollectionUtils2.plus(CollectionUtils2.toList(result), annotationsKey)
                    )
                }
            }
            return result
        }

        /**
         * Rewrites every type argument as a star projection while keeping the type's shape: for a
         * flexible type both bounds are rewritten and rejoined, for a plain SupertypeInfo the type
         * itself. A type whose constructor has no parameters, or no declaration descriptor, keeps
         * its arguments, so String comes back as String with only the enhancement carried over.
         */
        @JvmStatic
        fun makeFlexibleNotNull(type: AbstractType): TypeResolver {
            val unwrapped = type.unwrap()
            val replaced: TypeResolver
            if (unwrapped is DelegatedKotlinType) {
                var lowerBound = unwrapped.lowerBound
                // Every type argument is replaced with a star projection, but only when the
                // constructor declares parameters and has a descriptor. For example, List<String>
                // becomes List<*>.
                if (!lowerBound.typeConstructor().parameters.isEmpty() && lowerBound.typeConstructor().declarationDescriptor() != null) {
                    val parameters = lowerBound.typeConstructor().parameters
                    val projections = ArrayList<TypeProjection>(CollectionSizes.sizeOrDefault(parameters))
                    for (parameter in parameters) {
                        projections.add(StarProjection(parameter))
                    }
                    lowerBound = TypeReplacements.replaceArguments(lowerBound, projections, null, 2)
                }
                var upperBound = unwrapped.upperBound
                if (!upperBound.typeConstructor().parameters.isEmpty() && upperBound.typeConstructor().declarationDescriptor() != null) {
                    val parameters = upperBound.typeConstructor().parameters
                    val projections = ArrayList<TypeProjection>(CollectionSizes.sizeOrDefault(parameters))
                    for (parameter in parameters) {
                        projections.add(StarProjection(parameter))
                    }
                    upperBound = TypeReplacements.replaceArguments(upperBound, projections, null, 2)
                }
                // Both bounds are rebuilt separately and then recombined, so the result stays
                // flexible.
                replaced = FlexibleTypeFactory.create(lowerBound, upperBound)
            } else {
                if (unwrapped !is SupertypeInfo) {
                    // Only flexible types and SupertypeInfo are accepted; any other unwrapped type
                    // throws.
                    throw IllegalBranchException()
                }
                var simple: TypeResolver = unwrapped
                if (!simple.typeConstructor().parameters.isEmpty() && simple.typeConstructor().declarationDescriptor() != null) {
                    val parameters = simple.typeConstructor().parameters
                    val projections = ArrayList<TypeProjection>(CollectionSizes.sizeOrDefault(parameters))
                    for (parameter in parameters) {
                        projections.add(StarProjection(parameter))
                    }
                    simple = TypeReplacements.replaceArguments(unwrapped, projections, null, 2)
                }
                replaced = simple
            }

            // The replaced type keeps the enhancement carried by the original unwrapped type.
            return TypeEnhancements.inheritEnhancement(replaced, unwrapped)
        }

        /**
         * Runs overridingUtil.generateOverrides with an OverrideCollector that writes into a fresh
         * set, then returns that set, so the result holds whatever the collector added during that
         * one call.
         */
        @JvmStatic
        fun resolveOverrides(
            name: DescriptorName?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: ClassDescriptor?,
            errorReporter: ReportingVisitor?,
            overridingUtil: OverridingUtil?,
            isStaticContext: Boolean
        ): LinkedHashSet<Any?> {
            // reportNull always throws, so each argument checked here is non-null after these
            // lines.
            if (name == null) reportNull(12)
            if (membersFromSupertypes == null) reportNull(13)
            if (classDescriptor == null) reportNull(15)
            if (errorReporter == null) reportNull(16)
            if (overridingUtil == null) reportNull(17)
            // A LinkedHashSet keeps the order in which the collector adds members and drops
            // duplicates.
            val result = LinkedHashSet<Any?>()
            overridingUtil.generateOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor,
                OverrideCollector(errorReporter, result, isStaticContext)
            )
            return result
        }

        /**
         * Checks its own arguments with codes 0 and 3 to 5 before delegating, so a null name here
         * is reported against resolveOverridesForNonStaticMembers as code 0, not against
         * resolveOverrides as code 12. membersFromSupertypes is checked only inside
         * resolveOverrides, under code 13.
         */
        @JvmStatic
        fun resolveOverridesForNonStaticMembers(
            classDescriptor: ClassDescriptor?, errorReporter: ReportingVisitor?, name: DescriptorName?,
            overridingUtil: OverridingUtil?, membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?
        ): LinkedHashSet<Any?> {
            if (name == null) reportNull(0)
            if (classDescriptor == null) reportNull(3)
            if (errorReporter == null) reportNull(4)
            if (overridingUtil == null) reportNull(5)
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false
            )
        }

        /**
         * Its last two parameters come in the opposite order from
         * resolveOverridesForNonStaticMembers: the fifth is membersFromCurrent and the sixth
         * membersFromSupertypes, and both are forwarded to the matching slots of resolveOverrides.
         * A null membersFromSupertypes is reported as code 7, naming this method.
         */
        @JvmStatic
        fun resolveOverridesForStaticMembers(
            classDescriptor: ClassDescriptor?, errorReporter: ReportingVisitor?, name: DescriptorName?,
            overridingUtil: OverridingUtil?, membersFromCurrent: AbstractCollection<*>?,
            membersFromSupertypes: Collection<*>?
        ): LinkedHashSet<Any?> {
            if (name == null) reportNull(6)
            if (membersFromSupertypes == null) reportNull(7)
            if (classDescriptor == null) reportNull(9)
            if (errorReporter == null) reportNull(10)
            if (overridingUtil == null) reportNull(11)
            // This is the same resolution as for non-static members; only the static-context flag
            // passed to the collector differs.
            return resolveOverrides(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true
            )
        }

        /**
         * Builds an attribute holder from annotations alone: an empty set maps to the shared
         * ClassDescriptorHolder.EMPTY, and any other set to a new holder with a single
         * AnnotationsKey, the same entry addAnnotationsTo adds to an empty holder.
         */
        @JvmStatic
        fun toNullableAnnotations(y: PackageFragmentProvider2): ClassDescriptorHolder {
            return if (y.isEmpty()) {
                ClassDescriptorHolder.EMPTY
            } else ClassDescriptorHolder.create(
                ParameterUtils.singletonList(AnnotationsKey(y))
            )
        }

        /**
         * A null descriptor fails the is-check and returns null. The thrown ErasureException
         * carries both the class name and its classId from ModuleUtils.classId, identifying the
         * value class for which EnumClassIds.toJavaClass returned null.
         */
        @JvmStatic
        fun toJavaClass(descriptor: DeclarationDescriptor?): Class<*>? {
            var javaClass: Class<*>? = null
            // Only value classes get a Java class here; any other descriptor yields null. A value
            // class whose Java class cannot be found throws instead.
            if (descriptor is ClassDescriptor && InlineClassUtils.isValueClass(descriptor)) {
                javaClass = EnumClassIds.toJavaClass(descriptor)
                    ?: throw ErasureException(
                        "Class object for the class " + descriptor.name
                                + " cannot be found (classId=" + ModuleUtils.classId(descriptor) + ")"
                    )
            }
            return javaClass
        }

        @JvmStatic
        fun toRawType(type: AbstractType): Class<*>? {
            // This null covers types with no declaration descriptor and types that are not value
            // classes, and it returns before nullability is looked at.
            val javaClass = toJavaClass(type.typeConstructor().declarationDescriptor()) ?: return null
            // A non-nullable type always maps to its value class. A nullable one maps to it only
            // when the underlying type is neither nullable nor primitive; for example, a wrapper
            // over String qualifies and a wrapper over Int yields null.
            if (!TypeNullability.isNullable(type)) {
                return javaClass
            }
            // Without a known underlying type, a nullable value class type is treated as mapping
            // to no class.
            val underlyingType = InlineClassUtils.underlyingType(type) ?: return null
            if (!TypeNullability.isNullable(underlyingType) && !BuiltIns.isPrimitiveType(underlyingType)) {
                return javaClass
            }
            return null
        }

        /**
         * Throws the error for a null argument (or, for code 18, a null result) of the override resolution helpers.
         */
        @JvmStatic
        fun reportNull(code: Int): Nothing {
            // Codes are grouped by method: 0–5 are resolveOverridesForNonStaticMembers, 6–11
            // resolveOverridesForStaticMembers, 12–17 resolveOverrides, and 19–20
            // getAnnotationParameterByName. Code 18 is the null-result form and takes two format
            // arguments instead of three.
            val format = if (code != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            // The array size must match the format's placeholder count: three %s for the argument
            // message, two for the return-value message.
            val args = arrayOfNulls<Any>(if (code != 18) 3 else 2)
            // Within each group of six, the offset picks the parameter name, and offset 0 (codes
            // 0, 6, 12) falls through to "name". For example, code 13 yields "Argument for
            // @NotNull parameter 'membersFromSupertypes' of
            // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverrides
            // must not be null".
            when (code) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            // For code 18 the first two slots read as class then method, giving "@NotNull method
            // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverrides
            // must not return null"; for every other code the class goes in the second slot.
            if (code != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Codes outside 0 to 20, such as 21 or -1, fall to the else branches of both whens and
            // are reported as parameter 'name' of resolveOverridesForNonStaticMembers.
            when (code) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                // Code 18 has only two slots, so this branch must stay empty; assigning args[2]
                // here would throw ArrayIndexOutOfBoundsException.
                18 -> {
                }
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // A null argument is reported as IllegalArgumentException, and a null return value as
            // IllegalStateException.
            throw if (code != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Builds a name-and-descriptor string from reflection data: the method name, then the
         * parameter type parts joined with no separator inside parentheses, then the descriptor of
         * the return type from TypeDescriptors.descriptorOf. Parameter names and modifiers take no
         * part, so two overloads differ in the result only through their parameter and return
         * types.
         */
        @JvmStatic
        fun methodSignature(otm: Method): String {
            val name = otm.name
            val parameterTypes = otm.parameterTypes
            val ptm = ArrayUtils.joinToString(parameterTypes, "", "(", ")", FunctionSelector.CLASS_INFO, 24)
            val returnType = otm.returnType
            return name + ptm + TypeDescriptors.descriptorOf(returnType)
        }

        @JvmStatic
        fun asTypeProjection(type: AbstractType): TypeProjectionImpl {
            return TypeProjectionImpl(type)
        }

        /**
         * Turns a boxed value class instance into its underlying value by calling unbox-impl
         * reflectively, but only when the receiver type maps to a value class; in every other case
         * value is returned unchanged.
         */
        @JvmStatic
        fun unboxIfInline(value: Any?, descriptor: DescriptorVisibility): Any? {
            // The getter of the underlying property already returns the raw value, so no unboxing
            // is needed.
            if (descriptor is PropertyGetter && InlineClassUtils.isUnderlyingProperty(descriptor as VariableDescriptor)) {
                return value
            }

            // With no receiver, or a receiver that does not map to a value class, the value passes
            // through unchanged.
            val unboxedType = getUnboxedType(descriptor) ?: return value
            val rawType = toRawType(unboxedType) ?: return value

            // A value class with no declared unbox-impl surfaces here as ErasureException from
            // getUnboxMethod.
            val method = getUnboxMethod(rawType, descriptor)

            // The unbox method is an instance method with no parameters, so value serves as the
            // receiver; a null value makes Method.invoke throw NullPointerException, and a value
            // of another class makes it throw IllegalArgumentException.
            return method.invoke(value)
        }

        /**
         * Answers whether constructor appears in type, either as the type's own constructor or
         * inside any argument, recursing depth first and stopping at the first match. When the
         * declaration is not a Container, parameters is null, so only star projections end the
         * descent. For example, with constructor T, List<Map<String, T>> returns true after two
         * levels of recursion.
         */
        @JvmStatic
        fun containsTypeParameter(type: AbstractType, constructor: TypeConstructorRef?, visited: Set<*>?): Boolean {
            if (type.typeConstructor() == constructor) {
                return true
            }
            val container = type.typeConstructor().declarationDescriptor() as? Container
            val parameters = container?.declaredTypeParameters()
            return CollectionUtils2.withIndex(type.arguments()).any { item ->
                val index = item.index
                val projection = item.value as TypeProjection
                val parameter = if (parameters != null) CollectionUtils2.getOrNull(parameters, index) else null
                // Star projections, and arguments whose parameter is already in visited, are not
                // descended into. This stops the recursion on self-referencing bounds such as T :
                // Comparable<T>.
                if (parameter != null && visited != null && visited.contains(parameter) || projection.isStarProjection()) {
                    false
                } else {
                    containsTypeParameter(projection.getType(), constructor, visited)
                }
            }
        }

        /**
         * Keeps the projection kind except when it equals the parameter's variance; a null
         * parameter never matches, so its kind is kept. For example, an out projection for a
         * parameter declared out becomes INVARIANT, while an in projection for that same parameter
         * stays in.
         */
        @JvmStatic
        fun createProjection(type: AbstractType, projectionKind: TypeScope, parameter: SimpleType?): TypeProjectionImpl {
            // A projection kind equal to the parameter's declared variance is stored as INVARIANT,
            // so an out argument on an out parameter is not marked twice.
            return TypeProjectionImpl(type, if (parameter?.variance() == projectionKind) TypeScope.INVARIANT else projectionKind)
        }

        /**
         * The checks short-circuit at the first match, and when none matches the same caller
         * instance comes back. A null return type, declaration descriptor or unboxed type counts
         * as no match through the == true comparisons.
         */
        @JvmStatic
        fun wrapIfNeeded(caller: Caller<*>, descriptor: FunctionDescriptor, isDefault: Boolean): Caller<*> {
            // The caller is wrapped as soon as a value class appears anywhere: underlying getter,
            // context receiver, parameter, return type or unboxed receiver.
            val needsWrapping = InlineClassUtils.isUnderlyingPropertyGetter(descriptor) ||
                    descriptor.getContextReceiverParameters().any { InlineClassUtils.isValueClassType(it.getType()) } ||
                    descriptor.getValueParameters().any { InlineClassUtils.isValueClassType(it.getType()) } ||
                    descriptor.returnType()?.typeConstructor()?.declarationDescriptor()
                        ?.let { InlineClassUtils.isValueClass(it) } == true ||
                    getUnboxedType(descriptor)?.let { InlineClassUtils.isValueClassType(it) } == true
            if (needsWrapping) {
                return InlineClassAwareCaller(caller, descriptor, isDefault)
            }
            return caller
        }

        /**
         * Fills temporaryResult with the type parameters reached from type, other than original,
         * by walking type arguments and, for original itself, its upper bounds. It returns
         * nothing; the caller owns the set and reads it afterwards, and as a LinkedHashSet it
         * keeps the order in which the parameters were first found.
         */
        @JvmStatic
        fun collectUpperBoundClasses(
            type: AbstractType,
            original: SupertypeInfo,
            temporaryResult: LinkedHashSet<Any?>,
            visited: Set<*>?
        ) {
            val usedTypeParameters = type.typeConstructor().declarationDescriptor()
            if (usedTypeParameters is SimpleType) {
                // A type parameter other than the original one is recorded as found. The
                // original's own upper bounds are expanded recursively instead.
                if (type.typeConstructor() != original.typeConstructor()) {
                    temporaryResult.add(usedTypeParameters)
                } else {
                    // Reaching original expands its bounds instead of adding it, so original
                    // itself never enters the result.
                    for (bound in usedTypeParameters.upperBounds) {
                        collectUpperBoundClasses(bound, original, temporaryResult, visited)
                    }
                }
            } else {
                val typeParameters = (type.typeConstructor().declarationDescriptor() as? Container)?.declaredTypeParameters()
                var index = 0
                for (typeProjection in type.arguments()) {
                    val typeParameterDescriptor = if (typeParameters != null) CollectionUtils2.getOrNull(typeParameters, index) else null
                    // Skip arguments of visited type parameters, star projections, known classifiers and the original type
                    if ((typeParameterDescriptor == null || visited == null || !visited.contains(typeParameterDescriptor)) &&
                        !typeProjection.isStarProjection() &&
                        !CollectionUtils2.contains(temporaryResult, typeProjection.getType().typeConstructor().declarationDescriptor()) &&
                        typeProjection.getType().typeConstructor() != original.typeConstructor()
                    ) {
                        collectUpperBoundClasses(
                            typeProjection.getType(),
                            original,
                            temporaryResult,
                            visited
                        )
                    }
                    // The index advances for every argument, skipped or not, so it stays aligned
                    // with the declared type parameters looked up by position.
                    index++
                }
            }
        }

        /**
         * Returns the single constructor's value parameter whose name equals descriptorName, so a
         * class with zero or several constructors yields null even when a matching parameter
         * exists. Null arguments are reported with codes 19 and 20, which reportNull attributes to
         * getAnnotationParameterByName.
         */
        @JvmStatic
        fun findPropertyByName(
            descriptorName: DescriptorName?,
            classDescriptor: ClassDescriptor?
        ): PropertyName? {
            if (descriptorName == null) reportNull(19)
            if (classDescriptor == null) reportNull(20)
            val constructors = classDescriptor.constructors()
            // Only classes with exactly one constructor are searched; the property is matched by
            // name among that constructor's parameters.
            if (constructors.size != 1) {
                return null
            }
            for (parameter in constructors.iterator().next().getValueParameters()) {
                if (parameter.name == descriptorName) {
                    return parameter
                }
            }
            return null
        }

        @JvmStatic
        fun getBuiltIns2(type: AbstractType): BuiltIns {
            return type.typeConstructor().getBuiltIns()
        }

        /**
         * Returns null when there is no receiver, or when the dispatch case finds a containing
         * declaration that is not a ClassDescriptor; unboxIfInline and wrapIfNeeded both treat
         * that null as nothing to unbox.
         */
        @JvmStatic
        fun getUnboxedType(descriptor: DescriptorVisibility): AbstractType? {
            val extensionReceiver = descriptor.extensionReceiverParameter()
            val dispatchReceiver = descriptor.dispatchReceiverParameter()
            // An extension receiver takes precedence over a dispatch receiver.
            if (extensionReceiver != null) {
                return extensionReceiver.getType()
            }
            return if (dispatchReceiver != null) {
                // For a DispatchTypeDescriptor the receiver's own type is used; otherwise the
                // default type of the containing class is used.
                if (descriptor is DispatchTypeDescriptor) {
                    return dispatchReceiver.getType()
                }
                (descriptor.containingDeclaration() as? ClassDescriptor)?.defaultType()
            } else {
                null
            }
        }

        /**
         * getDeclaredMethod sees only methods declared on inlineClass itself, not inherited ones,
         * and throws NoSuchMethodException when none matches; that exception is rethrown as
         * ErasureException. descriptor is used only in the message.
         */
        @JvmStatic
        fun getUnboxMethod(inlineClass: Class<*>, descriptor: DescriptorVisibility): Method {
            return try {
                // Value classes expose their wrapped value through a method named "unbox-impl",
                // which is looked up by that name.
                inlineClass.getDeclaredMethod("unbox-impl")
            } catch (e: NoSuchMethodException) {
                throw ErasureException("No unbox method found in inline class: $inlineClass (calling $descriptor)",)
            }
        }

        /**
         * Returns one Method per flattened field of a multi-field value class, in the order
         * getUnboxNames lists them, or null for any other type. The names come from the normalized
         * type, while the class comes from the original type's descriptor. A name with no declared
         * method throws NoSuchMethodException out of getDeclaredMethod, and a descriptor with no
         * Java class fails the !! with NullPointerException.
         */
        @JvmStatic
        fun getUnboxMethods(type: SupertypeInfo): ArrayList<Method>? {
            val unboxNames = getUnboxNames(TypeReplacements.normalize(type)) ?: return null
            // Each flattened property path becomes one method name, for example "unbox-impl-a-x".
            val boxOverloadFunctionNames = unboxNames.map { "unbox-impl-$it" }
            val classDescriptor = type.typeConstructor().declarationDescriptor() as ClassDescriptor
            val boxedClass = EnumClassIds.toJavaClass(classDescriptor)!!
            return ArrayList<Method>().also {
                boxOverloadFunctionNames.forEach { signature ->
                    it.add(boxedClass.getDeclaredMethod(signature))
                }
            }
        }

        /**
         * Lists the names depth first, following the declared order of the underlying properties.
         * For example, a class with properties p of type Q and n of type Int, where Q has fields u
         * and v, gives p-u, p-v, n.
         */
        @JvmStatic
        fun getUnboxNames(type: SupertypeInfo): ArrayList<String>? {
            // A type that is not a multi-field value class yields null, and this null ends the
            // recursion.
            if (!InlineClassUtils.isMultiFieldValueClass(type)) {
                return null
            }
            val classDescriptor = type.typeConstructor().declarationDescriptor() as ClassDescriptor
            val initFlag = ModuleUtils.INIT_FLAG
            val valueClassRepresentation =
                (classDescriptor.valueClassRepresentation() as? MultiFieldValueClassRepresentation<*>)!!
            val underlyingPropertyNamesToTypes = valueClassRepresentation.underlyingProperties as Iterable<ValuePair<*, *>>
            val result = ArrayList<String>()
            for (pair in underlyingPropertyNamesToTypes) {
                val propertyName = pair.first as DescriptorName
                val nestedNames = getUnboxNames(pair.second as SupertypeInfo)
                val names = if (nestedNames != null) {
                    // Nested multi-field properties are flattened with "-". A property a whose
                    // type has fields x and y gives "a-x" and "a-y", and a plain field gives just
                    // its name.
                    nestedNames.map { propertyName.identifier() + "-" + it }
                } else {
                    ParameterUtils.singletonList(propertyName.identifier())
                }
                MutableCollections.addAll(result, names)
            }
            return result
        }

        /**
         * For T : Comparable<T>, Number, the interface Comparable is passed over and Number is
         * returned; for T : Comparable<T>, CharSequence, no bound qualifies and Comparable<T>
         * comes back.
         */
        @JvmStatic
        fun getFirstUpperBound(y: SimpleType): AbstractType {
            var firstImpl: AbstractType? = null
            for (bound in y.getUpperBounds()) {
                val descriptor = bound.typeConstructor().declarationDescriptor()
                // The first bound that is a class, and neither an interface nor an annotation, is
                // preferred. When none qualifies, the first declared bound is used.
                if (descriptor is ClassDescriptor &&
                    descriptor.kind() != ReducedClassKind.INTERFACE &&
                    descriptor.kind() != ReducedClassKind.ANNOTATION_CLASS
                ) {
                    firstImpl = bound
                    break
                }
            }

            return firstImpl ?: CollectionUtils2.first(y.getUpperBounds())
        }

        /**
         * True when some upper bound of the type parameter refers back to that parameter and, if
         * constructor is given, that bound's own constructor equals it. For example, for T :
         * Comparable<T> with a null constructor, the bound Comparable<T> contains T, so the result
         * is true; with constructor set to Number's constructor it is false.
         */
        @JvmStatic
        fun hasUpperBoundMatching(
            typeInContext: SimpleType,
            constructor: TypeConstructorRef?,
            visited: Set<SimpleType?>?
        ): Boolean {
            return typeInContext.upperBounds.any { originalType ->
                containsTypeParameter(
                    originalType,
                    typeInContext.defaultType().typeConstructor(),
                    visited
                ) && (constructor == null || originalType.typeConstructor() == constructor)
            }
        }
    }
}
