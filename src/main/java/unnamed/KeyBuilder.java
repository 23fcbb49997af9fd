/*
 * Plain concatenation with no separator: build(".id", Foo.class) for a class Foo in package a
 * gives "a.Foo.id".
 */
package unnamed;

/**
 * Builds the keys of bundle extras and stored attributes: the owner class's name and the key's
 * suffix, so keys of different classes never clash.
 */
public final class KeyBuilder {

    private KeyBuilder() {
    }

    public static String build(String suffix, Class<?> owner) {
        return owner.getName() + suffix;
    }
}
