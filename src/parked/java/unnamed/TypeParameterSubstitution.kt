package unnamed

// Substitutes only the listed type parameters; every other key maps to null.
class TypeParameterSubstitution(typeParameters: ArrayList<MemberScopeHolder>) : TypeExpander() {

    private val typeParameters: List<MemberScopeHolder> = typeParameters

    override fun computeExpansion(key: MemberScopeHolder): TypeRef? {
        // Membership uses equals on the list, so duplicate entries change nothing.
        return if(key in typeParameters) {
            (key.descriptor() as TypeParameterDescriptor).toTypeRef()
        } else null
    }
}
