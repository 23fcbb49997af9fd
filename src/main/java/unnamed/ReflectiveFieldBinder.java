/*
 * Field binding that reads one JSON value through the field's type adapter and stores it into the
 * target object with reflection. Serialization flags and the name go to the base binding; the Gson
 * instance, field type and primitive flag passed to the constructor are not kept.
 */
package unnamed;

import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class ReflectiveFieldBinder extends ReflectiveBinding.FieldBinding {
    public ReflectiveFieldBinder(
            String serializedName,
            boolean serialized,
            boolean deserialized,
            Field field,
            boolean primitive,
            TypeAdapter elementTypeAdapter,
            Gson gson,
            TypeToken fieldType,
            boolean skipNullValues
    ) {
        super(
                serializedName,
                serialized,
                deserialized
        );
        
        this.field = field;
        this.converter = elementTypeAdapter;
        this.skipNull = skipNullValues;
    }

    @Override
    public final void readField(
        JsonReader2 reader,
        Object target
    ) throws IllegalAccessException, MalformedURLException, UnknownHostException, JsonReadException {
        Object value;
        // The adapter consumes the value from the reader even when the result is later discarded,
        // so the reader stays positioned after this field.
        value = this.converter.read(reader);

        // A null value leaves the field untouched when skipNull is set or the field is primitive
        if(value == null && (this.skipNull || this.field.getType().isPrimitive())) {
            return;
        }

        // Field.set needs an accessible field and a target of the declaring class; a value of the
        // wrong type throws IllegalArgumentException.
        this.field.set(
            target,
            value
        );
    }
    
    public final Field field;
    public final TypeAdapter converter;
    public final boolean skipNull;
}
