/*
 * Defines an Entity subclass keyed by one shared static TypeToken, with a mutable ready flag.
 */
package unnamed;

public final class TypedEntity extends Entity {
    public static final TypeToken TOKEN = new TypeToken();
    public boolean ready;

    public TypedEntity() {
        super(TOKEN);
    }

    public static final class TypeToken implements Events.Key2<TypedEntity> {
    }
}
