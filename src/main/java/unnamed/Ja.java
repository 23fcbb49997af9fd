/*
 * Immutable event value carrying an optional code, a payload, a priority and optional product
 * data, with value-based equals, hashCode and toString. The code field is always null here, while
 * payload and priority must be non-null.
 */
package unnamed;

public final class Ja<T> extends gE<T> {
    public final Integer a;
    public final T b;
    public final Fg0 c;
    public final lh0 d;

    /**
     * Payload is checked first: a null payload throws "Null payload" even if priority is also
     * null.
     */
    public Ja(Object payload, Fg0 priority, hb productData) {
        this.a = null;
        if (payload != null) {
            this.b = (T) payload;
            if (priority != null) {
                this.c = priority;
                this.d = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override // unnamed.gE
    public final Integer a() {
        return this.a;
    }

    @Override // unnamed.gE
    public final T b() {
        return this.b;
    }

    @Override // unnamed.gE
    public final Fg0 c() {
        return this.c;
    }

    @Override // unnamed.gE
    public final lh0 d() {
        return this.d;
    }

    @Override
    public final boolean equals(Object obj) {
        lh0 data;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof gE)) {
            return false;
        }
        // Equality holds against any gE whose fields, read through its accessors, are equal, not
        // only another Ja; code and productData count as equal when both are null.
        gE other = (gE) obj;
        Integer code = this.a;
        if (code == null ? other.a() == null : code.equals(other.a())) {
            if (this.b.equals(other.b()) && this.c.equals(other.c()) && ((data = this.d) == null ? other.d() == null : data.equals(other.d()))) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer code = this.a;
        int i = 0;
        int hashCode = code == null ? 0 : code.hashCode();
        int hashCode2 = this.b.hashCode();
        int hashCode3 = this.c.hashCode();
        lh0 data = this.d;
        if (data != null) {
            i = data.hashCode();
        }
        // Each field's hash is XORed into a running value that is multiplied by 1000003 between
        // fields; a null code or productData contributes 0.
        return ((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ i;
    }

    @Override
    public final String toString() {
        return "Event{code=" + this.a + ", payload=" + this.b + ", priority=" + this.c + ", productData=" + this.d + "}";
    }
}
