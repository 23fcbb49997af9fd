/*
 * Wraps one ChatFileMto. The empty constructor leaves it null, and only the one-argument
 * constructor supplies it.
 */
package ru.belnovia.dbo.client.protocol.chat;

import ru.belnovia.dbo.client.protocol.chat.message.ChatFileMto;

public class DownloadFileResponse {

    private ChatFileMto chatFile;

    public DownloadFileResponse() {
    }

    public ChatFileMto getChatFile() {
        return chatFile;
    }

    public DownloadFileResponse(ChatFileMto chatFile) {
        this.chatFile = chatFile;
    }
}
