/*
 * Keeps a sorted cache of chat messages and pushes them into the chat screen's load-more adapter.
 * Server replies come back through the nested callbacks, which CallbackFactory pairs with this
 * loader. Most replies end in applyMessages, which merges them into the cache under the loader's
 * monitor, updates the visible list, and keeps asking for pages while full pages arrive. Sending a
 * file runs upload, then send, then a reload whose callback clears the input box. Every load is
 * anchored on getFirstMessage, so the cache must stay in ChatMessageComparator order for the
 * anchor to be right.
 */
package unnamed;

import com.elvonix.messenger.weak.AbstractWeakSendListener;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ru.belnovia.dbo.client.android.ui.messages.chat.AttachmentsView;
import ru.belnovia.dbo.client.android.ui.messages.chat.InputMessageView;
import ru.belnovia.dbo.client.android.ui.view.CustomStateTextView;
import ru.belnovia.dbo.client.android.ui.view.IconedEditText;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesRequest;
import ru.belnovia.dbo.client.protocol.chat.GetMessagesResponse;
import ru.belnovia.dbo.client.protocol.chat.UploadFileResponse;
import ru.belnovia.dbo.client.protocol.chat.message.ChatMessageMto;
import ru.belnovia.dbo.client.protocol.chat.message.FileReferenceMto;

public final class ChatMessageLoader implements ChatDataSource {
    /**
     * Sorted by ChatMessageComparator in the constructor and in applyMessages, which swaps in a
     * new list rather than changing this one.
     */
    public List<ChatMessageMto> messages;

    public ChatMessageLoader(List<ChatMessageMto> messages) {
        // Sorts the caller's list in place and keeps that same list, so the caller sees the new
        // order and later changes it makes show up here too.
        Collections.sort(messages, new ChatMessageComparator());
        this.messages = messages;
    }

    /**
     * Merges one page of messages into the cache and the visible list. With removeAll true the
     * list always jumps to the top; with false it keeps its scroll position unless the first item
     * was already fully visible. It also starts the next page request itself when the page is
     * full.
     */
    public static void applyMessages(ChatMessageLoader loader, ChatViewModel controller, List<ChatMessageMto> messages, boolean removeAll) {
        synchronized (loader) {
            // The LinkedHashSet drops any message equal to one already cached and keeps the cached
            // instance, since addAll never replaces an existing element. Sorting after the merge
            // restores comparator order, and the swap happens under the same monitor that
            // getFirstMessage uses.
            Set<ChatMessageMto> combinedSet = new LinkedHashSet<>(loader.messages);
            combinedSet.addAll(messages);
            List<ChatMessageMto> combinedList = new ArrayList<>(combinedSet);
            Collections.sort(combinedList, new ChatMessageComparator());
            loader.messages = combinedList;
        }
        ChatFragment fragment = (ChatFragment) controller.view;
        if (fragment != null) {
            // Sorts the incoming list in place; a list from Arrays.asList allows this because
            // sorting only sets elements.
            Collections.sort(messages, new ChatMessageComparator());
            LoadMoreAdapter<ChatMessageMto, HolderBase<ChatMessageMto>> reloadable = fragment.reloadable;
            if (reloadable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reloadable");
                throw null;
            }
            List<ChatMessageMto> itemsCopy = new ArrayList<>(reloadable.state.items);
            if (reloadable.itemComparator != null) {
                // With an item comparator, the current items are filtered against the incoming
                // page, and anything filtered out goes into itemsForRemove below. Without one,
                // every current item is kept.
                itemsCopy = new ArrayList<>(CommonUtils2.filter(reloadable.state.items, new ClientFactory(1, messages, reloadable.itemComparator)));
            }
            List<ChatMessageMto> itemsForRemove = new ArrayList<>(reloadable.state.items);
            itemsForRemove.removeAll(itemsCopy);
            // Incoming messages go first, ahead of the kept items, which is why the insert
            // notification below starts at position 0.
            List<ChatMessageMto> items = new ArrayList<>(messages);
            items.addAll(itemsCopy);
            // This is the net growth of the list. For example, 5 shown items, 3 incoming and 1
            // filtered out give 3 + 4 = 7 items and an addedCount of 2.
            int addedCount = items.size() - reloadable.state.items.size();
            // items always holds the kept items, so this is false only when the page is empty, the
            // current list is empty and nothing was filtered out.
            boolean hasChanges = !items.isEmpty() || !itemsForRemove.isEmpty();
            if (hasChanges) {
                reloadable.state.items.clear();
                reloadable.state.items.addAll(items);
                reloadable.adapter.setItems(reloadable.state.items);
                reloadable.items2 = reloadable.adapter.items;
                reloadable.items.clear();
                // The display rows are rebuilt from the items just set, through buildItems, using
                // the current hasMore flag.
                reloadable.items.addAll(reloadable.buildItems(reloadable.adapter.items, reloadable.state.hasMore));
                RecyclerView.Adapter adapter = reloadable;
                adapter.notifyItemRangeInserted(0, addedCount);
                // Each filtered-out message gets a change notification at its index in the rebuilt
                // rows.
                for (ChatMessageMto message : itemsForRemove) {
                    int position = reloadable.items.indexOf(message);
                    adapter.notifyItemChanged(position);
                }
            }
            // stay at the top only while the first item is the first fully visible one
            boolean scrollToTop = true;
            if (!removeAll) {
                EmptyViewAdapter viewAdapter = fragment.reloadable;
                // A missing or empty adapter counts as being at the top, so the first page of an
                // empty chat scrolls to position 0.
                if (viewAdapter == null || !viewAdapter.isEmpty()) {
                    LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                    if (linearLayoutManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                    // When no item is fully visible, the position lookup finds no view, so
                    // firstVisible becomes -1 and the list is not scrolled.
                    View view = linearLayoutManager.findViewByPosition(linearLayoutManager.findFirstCompletelyVisibleItemPosition());
                    int firstVisible = view == null ? -1 : linearLayoutManager.getPosition(view);
                    scrollToTop = firstVisible == 0;
                }
            }
            if (scrollToTop) {
                LinearLayoutManager linearLayoutManager = fragment.layoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
            }
        }
        // A page exactly pageSize long is taken as a sign that more messages exist. The next page
        // is requested from the new first message, and this repeats until a shorter page arrives.
        // This runs even when no fragment is attached.
        if (messages.size() == controller.pageSize) {
            ChatMessageMto firstMessage = loader.getFirstMessage();
            // ApplyCallback passes removeAll false, so these follow-up pages do not force a
            // scroll.
            SendListener callback = CallbackFactory.create(new ApplyCallback(controller), loader);
            controller.loadMessages(firstMessage.getId(), callback, false);
        }
    }

    /**
     * Sends a message that refers to an uploaded file. On success, ReloadCallback fetches the
     * messages again and then has the input cleared.
     */
    @Override
    public final void sendFileReference(ChatViewModel controller, String text, FileReferenceMto fileReference) {
        SendListener callback = CallbackFactory.create(new ReloadCallback(controller), this);
        controller.sendFileMessage(text, fileReference, callback);
    }

    @Override
    public final void uploadFile(ChatViewModel controller, String text, String fileName, byte[] content) {
        // The upload result becomes a file reference that is then sent as a message with the typed
        // text as its text.
        SendListener callback = CallbackFactory.create(new UploadCallback(controller, text), this);
        // UploadCallback receives the server's file reference and passes it, with text, to
        // sendFileReference.
        controller.uploadFile(fileName, content, callback);
    }

    /**
     * Replaces the whole adapter content with the cached messages. It then resets the saved
     * attachment state, scrolls to position 0 and sets the empty-view text. The cached list itself
     * is passed to submitItems, not a copy.
     */
    @Override
    public final void bindView(ChatViewModel controller, ChatFragment fragment) {
        List<ChatMessageMto> items = messages;
        LoadMoreAdapter listBackedAdapter = fragment.reloadable;
        if (listBackedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reloadable");
            throw null;
        }
        // Clearing first drops any rows left over from an earlier binding.
        listBackedAdapter.clear();
        LoadMoreAdapter<ChatMessageMto, HolderBase<ChatMessageMto>> reloadable = fragment.reloadable;
        if (reloadable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reloadable");
            throw null;
        }
        reloadable.submitItems(items);
        ChatBinding binding = fragment.binding;
        // Without a binding only the adapter is refreshed, because the remaining steps need the
        // inflated layout.
        if (binding != null) {
            FragmentActivity activity = fragment.getActivity();
            InputMessageView messageView = (InputMessageView) binding.inputMessageView;
            InputMessageBinding views = messageView.views;
            AttachmentsView attachmentsView = (AttachmentsView) views.attachmentsView;
            attachmentsView.clearSavedState(activity);
            RecyclerView chatList = (RecyclerView) binding.recyclerView;
            chatList.scrollToPosition(0);
            ((CustomStateTextView) binding.emptyView).setText(2131886334);
        }
    }

    /**
     * Anchors on the first cached message's id and passes true; with an empty cache it falls back
     * to loadMessagesPage. Replies go through ApplyCallback into applyMessages.
     */
    @Override
    public final void loadNext(ChatViewModel controller) {
        SendListener callback = CallbackFactory.create(new ApplyCallback(controller), this);
        ChatMessageMto message = getFirstMessage();
        if (message != null) {
            controller.loadMessages(message.getId(), callback, true);
            return;
        }
        controller.loadMessagesPage(callback, true);
    }

    /**
     * Same as loadNext, except that false is passed to both load calls.
     */
    @Override
    public final void loadPrevious(ChatViewModel controller) {
        SendListener callback = CallbackFactory.create(new ApplyCallback(controller), this);
        ChatMessageMto message = getFirstMessage();
        if (message != null) {
            controller.loadMessages(message.getId(), callback, false);
            return;
        }
        controller.loadMessagesPage(callback, false);
    }

    /**
     * Does nothing while no fragment is attached to the controller.
     */
    public final void refreshView(ChatViewModel controller) {
        ChatFragment fragment = (ChatFragment) controller.view;
        if (fragment != null) {
            bindView(controller, fragment);
        }
    }

    /**
     * Synchronized on this, the same monitor applyMessages holds while it swaps the list, so it
     * reads the latest list reference. Returns null when the cache is empty.
     */
    public final synchronized ChatMessageMto getFirstMessage() {
        return (!messages.isEmpty() ? this.messages.get(0) : null);
    }

    /**
     * Handles the reload after a message is sent. It applies the page with removeAll true so the
     * list jumps to the top, and it clears the input whether or not the request succeeded.
     */
    public static final class ClearInputCallback extends AbstractWeakSendListener {
        public final ChatViewModel controller;

        public ClearInputCallback(ChatViewModel controller) {
            this.controller = controller;
        }

        @Override
        public final void onSuccess(Object loader, Object response) {
            ChatMessageLoader chatMessageLoader = (ChatMessageLoader) loader;
            GetMessagesResponse getMessagesResponse = (GetMessagesResponse) response;
            List<ChatMessageMto> messages = Arrays.asList(getMessagesResponse.getMessages());
            applyMessages(chatMessageLoader, controller, messages, true);
            controller.applyChatConfig(getMessagesResponse.getChatConfig());
        }

        /**
         * Ignores both success and the loader. It clears the typed text and all attachments, then
         * refreshes the buttons, skipping everything when the view, binding or input view is gone.
         */
        @Override
        public final void onFinish(Object loader, boolean success) {
            ChatFragment fragment = (ChatFragment) controller.view;
            if (fragment != null) {
                ChatBinding binding = fragment.binding;
                if (binding != null) {
                    InputMessageView messageView = (InputMessageView) binding.inputMessageView;
                    if (messageView != null) {
                        InputMessageBinding views = messageView.views;
                        IconedEditText editText = (IconedEditText) views.messageInput;
                        editText.setText("");
                        AttachmentsView attachmentsView = (AttachmentsView) views.attachmentsView;
                        attachmentsView.attachments.clear();
                        attachmentsView.refreshViews(attachmentsView.attachments);
                        messageView.updateButtonsState();
                    }
                }
            }
        }
    }

    /**
     * Default reply handler for page loads. It merges with removeAll false, so the scroll position
     * is kept unless the list is already at the top.
     */
    public static final class ApplyCallback extends AbstractWeakSendListener {
        public final ChatViewModel controller;

        public ApplyCallback(ChatViewModel controller) {
            this.controller = controller;
        }

        @Override
        public final void onSuccess(Object loader, Object response) {
            ChatMessageLoader chatMessageLoader = (ChatMessageLoader) loader;
            GetMessagesResponse getMessagesResponse = (GetMessagesResponse) response;
            List<ChatMessageMto> messages = Arrays.asList(getMessagesResponse.getMessages());
            applyMessages(chatMessageLoader, controller, messages, false);
            controller.applyChatConfig(getMessagesResponse.getChatConfig());
        }
    }

    /**
     * Carries the typed text from uploadFile to the follow-up send, which runs only after a
     * successful upload.
     */
    public static final class UploadCallback extends AbstractWeakSendListener {
        public final ChatViewModel controller;
        public final String text;

        public UploadCallback(ChatViewModel controller, String text) {
            this.controller = controller;
            this.text = text;
        }

        @Override
        public final void onSuccess(Object loader, Object response) {
            ChatMessageLoader chatMessageLoader = (ChatMessageLoader) loader;
            UploadFileResponse uploadFileResponse = (UploadFileResponse) response;
            FileReferenceMto fileReference = uploadFileResponse.getFileReference();
            chatMessageLoader.sendFileReference(controller, text, fileReference);
        }
    }

    /**
     * Unlike the other callbacks, this one writes the page straight into the adapter without
     * merging it into the loader's cache, so getFirstMessage is not changed by it.
     */
    public static final class LoadCallback extends AbstractWeakSendListener {
        public final ChatViewModel controller;

        public LoadCallback(ChatViewModel controller) {
            this.controller = controller;
        }

        @Override
        public final void onSuccess(Object loader, Object response) {
            ChatMessageLoader chatMessageLoader = (ChatMessageLoader) loader;
            GetMessagesResponse getMessagesResponse = (GetMessagesResponse) response;
            List<ChatMessageMto> messages = Arrays.asList(getMessagesResponse.getMessages());
            ChatFragment fragment = (ChatFragment) controller.view;
            if (fragment != null) {
                Collections.sort(messages, new ChatMessageComparator());
                LoadMoreAdapter<ChatMessageMto, HolderBase<ChatMessageMto>> reloadable = fragment.reloadable;
                if (reloadable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reloadable");
                    throw null;
                }
                reloadable.submitItems(messages);
            }
            controller.applyChatConfig(getMessagesResponse.getChatConfig());
        }

        /**
         * After a failed load, decides whether the list still expects more pages or stops paging,
         * and rebuilds the rows to match.
         */
        @Override
        public final void onError(Object loader, Object request, Throwable throwable) {
            ChatMessageLoader chatMessageLoader = (ChatMessageLoader) loader;
            GetMessagesRequest getMessagesRequest = (GetMessagesRequest) request;
            boolean isRemoteError = throwable instanceof RemoteErrorException;
            ChatFragment fragment = (ChatFragment) controller.view;
            if (fragment != null) {
                LoadMoreAdapter<ChatMessageMto, HolderBase<ChatMessageMto>> reloadable = fragment.reloadable;
                if (reloadable == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reloadable");
                    throw null;
                }
                // True only when items are shown, no load is running and more pages were expected.
                // For example, an empty list always ends paging here.
                int canEnable = !reloadable.state.items.isEmpty()
                        && !reloadable.state.loading
                        && reloadable.state.hasMore ? 1 : 0;
                LoadMoreAdapter.State state = reloadable.state;
                // The first error ends the initial-load phase in either branch.
                if (state.initialLoad) {
                    state.initialLoad = false;
                }
                // Marks the state as failed while keeping hasMore, and rebuilds the rows with
                // true. The else branch clears both flags and rebuilds the rows with false.
                if (canEnable != 0) {
                    state.failed = true;
                    state.hasMore = true;
                    reloadable.submitList(reloadable.buildItems(state.items, true));
                } else {
                    state.hasMore = false;
                    state.failed = false;
                    reloadable.submitList(reloadable.buildItems(state.items, false));
                }
            }
        }
    }

    /**
     * Runs after a file message is sent. It reloads from the first cached message, or the first
     * page when the cache is empty, and ClearInputCallback handles the reply.
     */
    public static final class ReloadCallback extends AbstractWeakSendListener {
        public final ChatViewModel controller;

        public ReloadCallback(ChatViewModel controller) {
            this.controller = controller;
        }

        @Override
        public final void onSuccess(Object loader, Object response) {
            ChatMessageLoader chatMessageLoader = (ChatMessageLoader) loader;
            SendListener callback = CallbackFactory.create(new ClearInputCallback(controller), chatMessageLoader);
            ChatMessageMto firstMessage = chatMessageLoader.getFirstMessage();
            if (firstMessage != null) {
                controller.loadMessages(firstMessage.getId(), callback, false);
            } else {
                controller.loadMessagesPage(callback, false);
            }
        }
    }
}
