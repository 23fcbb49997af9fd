/*
 * Generic contract for parsing a message input, with an extension registry, into a message object.
 */
package unnamed;

public interface MessageParser<MessageType> {

    MessageType parse(MessageInput input, CallbackRegistry extensionRegistry);
}
