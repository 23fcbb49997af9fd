/*
 * Encodes an ErrorResponse2 into an ObjectEncoderContext by writing its errorCode under a shared
 * descriptor named "errorCode", which carries field number 1 with default encoding.
 */
package unnamed;

import java.io.IOException;

public final class ErrorCodeEncoder implements TypedListener2 {

    public static final FieldDescriptor2 errorCodeField = new FieldDescriptor2("errorCode", ViewScaleAnimator.unmodifiableCopy(PropertyMaps.build(MessageType.class, new FieldDescriptor(1, FieldEncoding.DEFAULT))));

    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();

    @Override
    public void encode(Object object, Object encoderContext) throws IOException {
        ErrorResponse2 errorResponse = (ErrorResponse2) object;
        ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
        ErrorCode code = errorResponse.errorCode;
        context.add(errorCodeField, code);
    }
}
