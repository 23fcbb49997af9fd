/*
 * Handles messages whose content is only unknown fields plus extensions, combining the
 * unknown-field set from unknownFieldSchema with the extension set from extensionSchema. Whether
 * extensions count is fixed once, in the constructor, by asking the extension schema about
 * messageInfo. Sizing, merging, equality and hashing skip extensions when that flag is false,
 * while isInitialized and writeTo always read them. parseFrom accepts both item groups and plain
 * length-delimited extension fields, and writeTo emits every extension through writer.writeField
 * before the unknown fields.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Schema for messages in MessageSet format: extensions are read and written as MessageSet items.
 *
 * @param <T> the message type
 */
public final class MessageSchemaImpl<T> implements ProtoSchema<T> {

  public final ProtoSchemaProvider<?, ?> unknownFieldSchema;
  public final boolean hasExtensions;
  public final SchemaValidator<?> extensionSchema;
  public final MessagePrototype messageInfo;

  public MessageSchemaImpl(
          ProtoSchemaProvider<?, ?> unknownFieldSchema,
          SchemaValidator<?> extensionSchema,
          MessagePrototype messageInfo) {
    this.unknownFieldSchema = unknownFieldSchema;
    this.hasExtensions = extensionSchema.hasExtensions(messageInfo);
    this.extensionSchema = extensionSchema;
    this.messageInfo = messageInfo;
  }

  @Override
  public final void clear(T message) {
    unknownFieldSchema.clearFields(message);
    extensionSchema.clearExtensions(message);
  }

  @Override
  public final boolean isInitialized(T message) {
    ExtensionSet<?> extensions = extensionSchema.getExtensions(message);
    // Only extensions are checked; unknown fields do not affect the result.
    return extensions.isInitialized();
  }

  @Override
  public final int getSerializedSize(T message) {
    ProtoSchemaProvider unknownFieldSchemaLocal = unknownFieldSchema;
    // Starts from the unknown-field size and adds each extension entry's computed size.
    int size = unknownFieldSchemaLocal.sizeOf(unknownFieldSchemaLocal.getFields(message));
    if (hasExtensions) {
      ExtensionSet<?> extensions = extensionSchema.getExtensions(message);
      int extensionsSize = 0;
      for (Map.Entry entry : extensions.fields.entrySet()) {
        extensionsSize += ExtensionSet.computeSize(entry);
      }
      size += extensionsSize;
    }
    return size;
  }

  @Override
  public final void mergeFrom(T message, T other) {
    Class<?> messageClass = SchemaProviders.messageClass;
    ProtoSchemaProvider unknownFieldSchemaLocal = unknownFieldSchema;
    // The other message's unknown fields are merged with this message's, and the result is set
    // back onto message.
    unknownFieldSchemaLocal.setFields(message, unknownFieldSchemaLocal.merge(unknownFieldSchemaLocal.getFields(message), unknownFieldSchemaLocal.getFields(other)));
    if (hasExtensions) {
      SchemaProviders.mergeExtensions(extensionSchema, message, other);
    }
  }

  @Override
  public final boolean messagesEqual(T message, T other) {
    ProtoSchemaProvider unknownFieldSchemaLocal = unknownFieldSchema;
    if (!unknownFieldSchemaLocal.getFields(message).equals(unknownFieldSchemaLocal.getFields(other))) {
      return false;
    }
    if (hasExtensions) {
      SchemaValidator<?> schema = extensionSchema;
      return schema.getExtensions(message).equals(schema.getExtensions(other));
    }
    return true;
  }

  @Override
  public final T newInstance() {
    return (T) messageInfo.getDefaultInstance().newInstance();
  }

  @Override
  public final void parseFrom(T message, byte[] data, int position, int limit, ParserContext context) throws ProtoParseException {
    final LiteMessage liteMessage;
    liteMessage = (LiteMessage) message;
    UnknownFields unknownFields = liteMessage.unknownFields;
    // The shared EMPTY set is swapped for a fresh one before anything is added, so parsed unknown
    // data never lands in the shared instance.
    if (unknownFields == UnknownFields.EMPTY) {
      unknownFields = UnknownFields.create();
      liteMessage.unknownFields = unknownFields;
    }
    ExtensionSet extensions = ((MessageBase) message).mutableUnknownFields();
    ExtensionEntry extension = null;
    int tag;
    // Each pass reads one tag into context.tag; tag 11 is field 1 with wire type 3, the start of a
    // group.
    while (position < limit) {
      position = WireDecoder.readVarint32(data, position, context);
      tag = context.tag;
      MessagePrototype fieldSet = this.messageInfo;
      SchemaValidator<?> schema = this.extensionSchema;
      ExtensionLookup registry = context.registry;
      if (tag == 11) {
        // MessageSet item group: type id in field 2, message bytes in field 3, ended by tag 12
        int number = 0;
        ByteData bytes = null;
        while (position < limit) {
          position = WireDecoder.readVarint32(data, position, context);
          int itemTag = context.tag;
          // The low three bits give the wire type and the rest the field number, e.g. tag 26 is
          // field 3 with wire type 2.
          int wireType = itemTag & 7;
          int fieldNumber = itemTag >>> 3;
          if (fieldNumber != 2) {
            if (fieldNumber == 3) {
              // If an extension is held, the payload is parsed as that extension's message type
              // and stored under its key; otherwise length-delimited bytes are kept raw.
              if (extension != null) {
                position = WireDecoder.readMessage(MessageSchemaCache.instance.getSchema(extension.defaultInstance.getClass()), data, position, limit, context);
                extensions.put(extension.key, context.value);
                continue;
              } else if (wireType == 2) {
                position = WireDecoder.readBytes(data, position, context);
                bytes = (ByteData) context.value;
                continue;
              }
            }
          } else if (wireType == 0) {
            position = WireDecoder.readVarint32(data, position, context);
            number = context.tag;
            extension = schema.findExtension(registry, fieldSet, number);
            continue;
          }
          // Tag 12 is field 1 with wire type 4 and closes the group; any other unhandled field,
          // including field 2 or 3 with an unexpected wire type, is skipped.
          if (itemTag == 12) {
            break;
          } else {
            position = WireDecoder.skipUnknownField(itemTag, data, position, limit, context);
          }
        }
        if (bytes != null) {
          // Raw bytes are re-keyed as a length-delimited unknown field numbered by the type id,
          // e.g. type id 5 gives (5 << 3) | 2 = 42.
          int itemKey = (number << 3) | 2;
          unknownFields.addField(itemKey, bytes);
        }
      } else if ((tag & 7) != 2) {
        position = WireDecoder.skipUnknownField(tag, data, position, limit, context);
      } else {
        extension = schema.findExtension(registry, fieldSet, tag >>> 3);
        if (extension != null) {
          position = WireDecoder.readMessage(MessageSchemaCache.instance.getSchema(extension.defaultInstance.getClass()), data, position, limit, context);
          extensions.put(extension.key, context.value);
        } else {
          position = WireDecoder.readUnknownField(tag, data, position, limit, unknownFields, context);
        }
      }
    }
    // Parsing must end exactly at limit; ending anywhere else throws.
    if (position != limit) {
      throw ProtoParseException.invalidWireType();
    }
  }

  @Override
  public final void writeTo(T message, FieldWriter writer) {
    ExtensionSet<?> extensions = extensionSchema.getExtensions(message);
    Iterator iterator = extensions.iterator();
    while (iterator.hasNext()) {
      Map.Entry next = (Map.Entry) iterator.next();
      ExtensionDescriptor extensionDescriptor = (ExtensionDescriptor) next.getKey();
      // Only message-typed extensions can be written; any other type throws.
      if (extensionDescriptor.getLiteJavaType() == JavaType.MESSAGE) {
        // Lazy entries are unwrapped to their parsed value before writing.
        if (next instanceof LazyEntry) {
          writer.writeField(extensionDescriptor.getNumber(), ((LazyMessage) ((LazyEntry) next).field.getValue()).getValue());
        } else {
          writer.writeField(extensionDescriptor.getNumber(), next.getValue());
        }
      } else {
        throw new IllegalStateException("Found invalid MessageSet item.");
      }
    }
    // Unknown fields are written after all extensions.
    ProtoSchemaProvider unknownFieldSchemaLocal = unknownFieldSchema;
    ((ProtoSchemaProvider) unknownFieldSchemaLocal).writeFields(unknownFieldSchemaLocal.getFields(message), writer);
  }

  @Override
  public final int computeHashCode(T message) {
    int hashCode = unknownFieldSchema.getFields(message).hashCode();
    if (hasExtensions) {
      // Extension hash plus 53 times the unknown-field hash, e.g. 3 + 53 × 2 = 109.
      return extensionSchema.getExtensions(message).fields.hashCode() + hashCode * 53;
    }
    return hashCode;
  }
}
