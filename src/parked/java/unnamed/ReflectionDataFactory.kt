/*
 * Builds reflection data from the class's shared KClassImpl and passes false to createData.
 */
package unnamed

object ReflectionDataFactory : Function1<Class<*>, ReflectionDataContainer> {
    override fun invoke(jClass: Class<*>): ReflectionDataContainer {
        return ReflectionDataFactoryHelper.createData(getOrCreateKClass(jClass), false)
    }
}
