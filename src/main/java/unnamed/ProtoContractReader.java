/*
 * Callback for reading a protobuf message with its name and type tables through a type reader;
 * Companion supplies a do-nothing instance.
 */
package unnamed;

public interface ProtoContractReader {
    void deserialize(ProtoMessage proto, NameTable nameResolver, ProtoTypeTable typeTable, TypeReader typeDeserializer);

    final class Companion {
        /**
         * Passes proto, typeTable and typeDeserializer to the parameter checks and reads nothing;
         * nameResolver is not checked.
         */
        public static final ProtoContractReader NO_OP = new ProtoContractReader() {
            @Override
            public final void deserialize(ProtoMessage proto, NameTable nameResolver, ProtoTypeTable typeTable, TypeReader typeDeserializer) {
                Preconditions.requireParameter("proto", proto);
                Preconditions.requireParameter("typeTable", typeTable);
                Preconditions.requireParameter("typeDeserializer", typeDeserializer);
            }
        };

    }
}
