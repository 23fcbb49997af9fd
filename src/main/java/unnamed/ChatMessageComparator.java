/*
 * Compares chat messages by timestamp alone; equal timestamps compare as equal.
 */
package unnamed;

import java.util.Comparator;

import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;

/**
 * Orders the chat history newest first, so the first message is the one later messages are asked
 * after.
 */
public final class ChatMessageComparator implements Comparator<ChatMessageMto> {

    @Override
    public final int compare(ChatMessageMto first, ChatMessageMto second) {
        // Swapping the operands reverses the natural order, giving newest first.
        return second.getTimestamp().compareTo(first.getTimestamp());
    }
}
