/*
 * Creates a new KClassImpl for a class and is passed to ClassCacheHolder for kClassCache.
 */
package unnamed

object KClassImplFactory : Function1<Class<*>, KClassImpl<*>> {
    override fun invoke(jClass: Class<*>): KClassImpl<*> {
        return KClassImpl(jClass)
    }
}
