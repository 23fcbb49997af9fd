/*
 * Supplies the fixed argument map of a deprecated annotation: one entry that maps the message name
 * to the string "Deprecated in Java".
 */
package unnamed;

import java.util.Map;

public final class DeprecatedArgumentsFactory extends sX implements wJ {

    /**
     * Shared instance, created with arity 0, which matches c taking no arguments.
     */
    public static final DeprecatedArgumentsFactory INSTANCE = new DeprecatedArgumentsFactory(0);

    public DeprecatedArgumentsFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object c() {

        PropertyName messageName = AnnotationNames.MESSAGE;
        StringValue message = new StringValue("Deprecated in Java");
        Map k = MapFactory.mapOf(new Pair5<>(messageName, message));
        return k;
    }
}
