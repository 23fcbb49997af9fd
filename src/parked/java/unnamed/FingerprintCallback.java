/*
 * Checks ASN.1 objects read from context-specific tags against an expected class, caches values
 * made by the subclass's createValue per key, and returns held text. The single ref field serves
 * all three: the constructor stores a HashMap for getOrCreate, while checkType casts ref to Class
 * and getText to String, so those need ref replaced first.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;

/**
 * The other roles of FingerprintCallback (Bouncy Castle's ASN.1 universal type check, the lazy
 * instance map of play-services, a text holder), library internals the app never runs.
 */
public abstract class FingerprintCallback implements AuthCallback, TagCallback {

    /**
     * Always 0, since the only constructor sets it.
     */
    public final int type;
    public Object ref;

    public FingerprintCallback() {
        this.type = 0;
        this.ref = new HashMap();
    }

    @Override
    public String getText() {
        return (String) ref;
    }

    public void checkType(Asn1Object objectAsn1) {
        // ref must hold the expected Class; any other object fails with its class name in the
        // message.
        if (!((Class) this.ref).isInstance(objectAsn1)) {
            throw new IllegalStateException("unexpected object: " + objectAsn1.getClass().getName());
        }
    }

    public Asn1Object rejectConstructed(ConstructedObject constructedObject) {
        throw new IllegalStateException("unexpected implicit constructed encoding");
    }

    public Asn1Object rejectPrimitive(ValueSource primitiveObject) {
        throw new IllegalStateException("unexpected implicit primitive encoding");
    }

    @RecentlyNonNull
    public Object getOrCreate(@RecentlyNonNull Object obj) {
        Object computeIfAbsent;
        synchronized ((HashMap) this.ref) {
            if (!((HashMap) this.ref).containsKey(obj)) {
                computeIfAbsent = createValue(obj);
                ((HashMap) this.ref).put(obj, computeIfAbsent);
            } else {
                computeIfAbsent = ((HashMap) this.ref).get(obj);
            }
        }
        return computeIfAbsent;
    }

    public Asn1Object readContextSpecific(TagInfo tagInfo, boolean explicit) {
        // 128 is the context-specific class bits of the identifier octet, so any other class is
        // refused.
        if (128 != tagInfo.tagClass) {
            throw new IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags");
        }
        Asn1Convertible encodable = tagInfo.encodable;
        Asn1Object checkType;
        if (explicit) {
            if (!tagInfo.isConstructed()) {
                throw new IllegalStateException("object explicit - implicit expected.");
            }
            checkType = encodable.toAsn1Object();
            checkType(checkType);
        } else {
            // Implicit reads reject tag number 1; numbers 3 and 4 go to the reject hooks, which
            // throw unless a subclass overrides them; every other number is type-checked.
            int i = tagInfo.tagNumber;
            if (1 == i) {
                throw new IllegalStateException("object explicit - implicit expected.");
            }
            checkType = encodable.toAsn1Object();
            if (3 != i) {
                if (4 != i) {
                    checkType(checkType);
                } else if (checkType instanceof ConstructedObject) {
                    checkType = rejectConstructed((ConstructedObject) checkType);
                } else {
                    checkType = rejectPrimitive((ValueSource) checkType);
                }
            } else {
                checkType = rejectConstructed(tagInfo.constructedFrom(checkType));
            }
        }
        // On the explicit path this repeats the check already made above.
        checkType(checkType);
        return checkType;
    }

    @RecentlyNonNull
    public abstract Object createValue(@RecentlyNonNull Object obj);
}
