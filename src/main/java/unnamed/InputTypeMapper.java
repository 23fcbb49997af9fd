/*
 * Turns a parameter's protocol input type into one of four keyboard kinds. A Resolver pairs a
 * lookup table with a fallback kind.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.InputTypeMto;

import java.util.EnumMap;
import java.util.Map;

/**
 * The keyboard a parameter's input type asks for.
 */
public final class InputTypeMapper {

    /**
     * No instances; the class only groups Kind and Resolver.
     */
    private InputTypeMapper() {
    }

    public enum Kind {
        NUMERIC,
        TEXT,
        EMAIL,
        PHONE
    }

    /**
     * Looks the input type up in its table; a type that is not there, or none, gives the fallback.
     */
    public static final class Resolver {
        /**
         * Maps each protocol type to the kind of the same name.
         */
        public static final Map<InputTypeMto, Kind> DEFAULT_TABLE = new EnumMap<>(InputTypeMto.class);

        static {
            DEFAULT_TABLE.put(InputTypeMto.NUMERIC, Kind.NUMERIC);
            DEFAULT_TABLE.put(InputTypeMto.TEXT, Kind.TEXT);
            DEFAULT_TABLE.put(InputTypeMto.EMAIL, Kind.EMAIL);
            DEFAULT_TABLE.put(InputTypeMto.PHONE, Kind.PHONE);
        }

        public final Map<InputTypeMto, Kind> table;
        public final Kind fallback;

        public Resolver(Map<InputTypeMto, Kind> table, Kind fallback) {
            this.table = table;
            this.fallback = fallback;
        }

        public Kind resolve(InputTypeMto type) {
            // A null type skips the lookup, and a missing entry gives null too, so both end at the
            // fallback. For example, a type absent from the table with fallback TEXT gives TEXT.
            Kind kind = type != null ? table.get(type) : null;
            return kind != null ? kind : fallback;
        }
    }
}
