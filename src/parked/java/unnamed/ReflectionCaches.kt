/*
 * Pairs each ClassCacheHolder with a factory that builds one value per class. getOrCreateKClass
 * reads kClassCache. On a miss it builds a KClassImpl with the holder's compute function, then
 * stores it with putIfAbsent, so concurrent callers end up sharing one instance.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

private val cacheMode: Int = Constants2.cacheMode

@JvmField
val kClassCache: ClassCacheHolder<KClassImpl<*>> = ClassCacheHolder(KClassImplFactory)
@JvmField
val classReferenceCache: ClassCacheHolder<ClassReference> = ClassCacheHolder(ClassReferenceFactory)
private val dataFactoryCache: ClassCacheHolder<ReflectionDataContainer> = ClassCacheHolder(ReflectionDataFactory)
private val weakDataFactoryCache: ClassCacheHolder<ReflectionDataContainer> =
        ClassCacheHolder(WeakReflectionDataFactory)
private val cacheMapFactoryCache: ClassCacheHolder<ConcurrentHashMap<Class<*>, KClassImpl<*>>> =
        ClassCacheHolder(CacheMapFactory)

@Suppress("UNCHECKED_CAST")
fun <T : Any> getOrCreateKClass(jClass: Class<T>): KClassImpl<T> {
    val cache = kClassCache
    // The casts rely on kClassCache holding KClassImpl values keyed by their Class.
    val map = cache.map as ConcurrentHashMap<Class<*>, Any>
    var kClass = map[jClass]
    if (kClass == null) {
        kClass = (cache.compute as Function1<Class<*>, Any>).invoke(jClass)
        // another thread may have stored a value meanwhile; that one wins
        val previous = map.putIfAbsent(jClass, kClass)
        // On a lost race, the value built here is dropped and the stored one is returned.
        if (previous != null) {
            kClass = previous
        }
    }
    return kClass as KClassImpl<T>
}
