/*
 * Immutable option key made of an id, a value class and an optional token, compared by value
 * against any Config.Option. The id and value class are required and rejected as null at
 * construction; the token may be null.
 */
package unnamed;

public final class TypedOption<T> extends Config.Option<T> {
    public final String id;
    public final Class<T> valueClass;
    public final Object token;

    public TypedOption(String str, Class<T> cls, Object obj) {
        if (str == null) {
            throw new NullPointerException("Null id");
        }
        this.id = str;
        if (cls == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueClass = cls;
        this.token = obj;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final Object getToken() {
        return this.token;
    }

    @Override
    public final Class<T> getValueClass() {
        return this.valueClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Config.Option) {
            Config.Option option = (Config.Option) obj;
            Object token = this.token;
            // Compares through the Option getters, so another Option implementation with the same
            // three values is equal, and two null tokens match.
            return this.id.equals(option.getId()) && this.valueClass.equals(option.getValueClass()) && (token != null ? token.equals(option.getToken()) : option.getToken() == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields with the multiplier 1000003 and XOR, with a null token adding 0,
        // so TypedOptions that are equal hash alike.
        int iHashCode = (((this.id.hashCode() ^ 1000003) * 1000003) ^ this.valueClass.hashCode()) * 1000003;
        Object obj = this.token;
        return iHashCode ^ (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
