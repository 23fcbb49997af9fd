/*
 * Declares the contract for driving a chat: lifecycle transitions, configuration through a
 * listener, a config and a filter set, queries for state and current items, binding an entry view,
 * loading and restoring history.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Controls the chat and its UI.
 */
public interface ChatController {

    void start();

    void stop();

    void pause();

    void resume();

    void refresh();

    void setListener(ChatLifecycleListener listener);

    void setConfig(ChatConfig config);

    void setFilters(Set<? extends ChatFilter> filters);

    void reset();

    boolean isActive();

    Set<ChatItem> getItems();

    boolean isEnabled();

    void bind(ChatEntryView chatEntryLabel);

    void load();

    void restoreState(LinkedHashSet historyStack);
}
