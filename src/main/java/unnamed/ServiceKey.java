/*
 * Value key for services: equals and hashCode both combine the class and the extra string. Two
 * keys match only when each part is equal or null on both sides.
 */
package unnamed;

/**
 * Ключ сервиса: класс сервиса и дополнительная строка идентификация экземпляра сервиса
 */
public final class ServiceKey {

    public final Class<?> clazz;
    public final String extra;

    public ServiceKey(Class<?> t) {
        // The one-argument form uses an empty extra string, so it does not equal a key whose extra
        // is null.
        this("", t);
    }

    public ServiceKey(String extra, Class t) {
        clazz = t;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ServiceKey.class != o.getClass()) return false;

        ServiceKey key = (ServiceKey) o;

        if (clazz != null ? !clazz.equals(key.clazz) : key.clazz != null) return false;
        return extra != null ? extra.equals(key.extra) : key.extra == null;
    }

    @Override
    public final int hashCode() {
        int result = clazz != null ? clazz.hashCode() : 0;
        // Null parts contribute 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (extra != null ? extra.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ServiceKey{" +
            "clazz=" + clazz +
            ", extra='" + extra + '\'' +
            '}';
    }

}
