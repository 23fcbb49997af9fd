/*
 * Computes the supertypes of function class descriptors. Plain and suspend kinds each get one
 * supertype built by FunctionTypeFactory with the matching suspend flag, and any other kind gets
 * none.
 */
package unnamed

class FunctionClassTypeConstructor(
    storageManager: StorageManager,
    descriptor: ClassDescriptor,
) : AbstractTypeConstructor(storageManager, descriptor) {
    override fun computeSupertypes(): List<KotlinType> {
        val descriptor = declarationDescriptor as FunctionClassDescriptor
        return when (descriptor.functionKind) {
            FunctionKind.Function -> listOf(FunctionTypeFactory.create(descriptor, false))
            FunctionKind.Suspend -> listOf(FunctionTypeFactory.create(descriptor, true))
            else -> listOf()
        }
    }
}
