/*
 * Works like ReflectionDataFactory but passes true to createData, using the same shared
 * KClassImpl.
 */
package unnamed

object WeakReflectionDataFactory : Function1<Class<*>, ReflectionDataContainer> {
    override fun invoke(jClass: Class<*>): ReflectionDataContainer {
        return ReflectionDataFactoryHelper.createData(getOrCreateKClass(jClass), true)
    }
}
