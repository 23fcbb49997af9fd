/*
 * Builds a new ClassReference for a class and is passed to ClassCacheHolder for
 * classReferenceCache.
 */
package unnamed

object ClassReferenceFactory : Function1<Class<*>, ClassReference> {
    override fun invoke(jClass: Class<*>): ClassReference {
        return ClassReference(jClass)
    }
}
