/*
 * Two static tables are filled together on class load: VALIDATORS pairs each restriction class
 * with its validator class, and CONVERTERS registers the converter that builds that validator from
 * a restriction, for regex, compare and parameter-compare restrictions.
 */
package unnamed;

import com.welrotec.dbo.client.protocol.operation.CompareRestrictionMto;
import com.welrotec.dbo.client.protocol.operation.ParameterCompareRestrictionMto;
import com.welrotec.dbo.client.protocol.operation.RegexRestrictionMto;

import java.util.HashMap;

/**
 * The validators of a parameter's restrictions: the validator class for each restriction class, and
 * the converters that build the validator from the restriction.
 */
public final class ValidatorRegistry {

    /**
     * Raw Class keys and values, so lookups are not type checked; both tables are public and can
     * be changed by any caller.
     */
    public static final HashMap<Class, Class> VALIDATORS = new HashMap<>();

    public static final ConverterRegistry CONVERTERS = new ConverterRegistry();

    static {
        VALIDATORS.put(RegexRestrictionMto.class, RegexRestriction.class);
        VALIDATORS.put(CompareRestrictionMto.class, CompareRestriction.class);
        VALIDATORS.put(ParameterCompareRestrictionMto.class, ParameterCompareValidator.class);
        CONVERTERS.register(RegexRestrictionMto.class, RegexRestriction.class, new ConverterFunction(1));
        CONVERTERS.register(CompareRestrictionMto.class, CompareRestriction.class, new MtoConverter(2));
        CONVERTERS.register(ParameterCompareRestrictionMto.class, ParameterCompareValidator.class,
                new ParameterCompareConverter());
    }

    private ValidatorRegistry() {
    }

    public static final class ParameterCompareConverter
            implements Converter<ParameterCompareRestrictionMto, ParameterCompareValidator> {

        @Override
        public ParameterCompareValidator convert(ParameterCompareRestrictionMto restriction) {
            // Copies the message, operator and parameter id of the restriction into a new
            // validator on every call.
            return new ParameterCompareValidator(restriction.getMessage(), restriction.getOperator(),
                    restriction.getParameterId());
        }
    }

    /**
     * The message resource of the required-value error by step hint; a hint with no entry gets the
     * common message.
     */
    public static final class RequiredMessages {

        /**
         * Nothing in this class fills the map, so it starts empty.
         */
        public static final HashMap<String, Integer> MESSAGES = new HashMap<>();

        private RequiredMessages() {
        }
    }
}
