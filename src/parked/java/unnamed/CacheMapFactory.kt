/*
 * Returns a new, empty ConcurrentHashMap on every call, whatever class it is given.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

object CacheMapFactory : Function1<Class<*>, ConcurrentHashMap<Class<*>, KClassImpl<*>>> {
    override fun invoke(jClass: Class<*>): ConcurrentHashMap<Class<*>, KClassImpl<*>> {
        return ConcurrentHashMap()
    }
}
